/*
 * Binds a layout with a ConstraintLayout root and six id-mapped views, among them an app bar, a
 * RecyclerView and a ProgressBar, and declares no data variables. mapBindings fills a seven-slot
 * array from the static id table, and the private constructor passes slots 1 to 6 to the parent
 * and keeps slot 0. One lock-guarded flag records whether executeBindings() still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class HistoryBinding extends ToolbarListBinding{
  /**
   * Slot numbers 1 to 6 are indexes into the array of size 7 built below. Index 0 is left for the
   * root.
   */
  private static final SparseIntArray historyViewIds = new SparseIntArray();
  static {

    historyViewIds.put(R.id.appBar, 1);
    historyViewIds.put(R.id.cvDelete, 2);
    historyViewIds.put(R.id.ivRemoveHistory, 3);
    historyViewIds.put(R.id.recView, 4);
    historyViewIds.put(R.id.llNoRecordFound, 5);
    historyViewIds.put(R.id.progressBar, 6);
  }
  private final ConstraintLayout historyRoot;

  private long historyPendingFlags = -1L;
  public HistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, historyViewIds));
  }
  private HistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The parent receives the views in its own parameter order, so slot 5 goes before slot 4. A
    // wrong cast fails with ClassCastException during construction.
    super(bindingComponent, root, 0
        , (in.priretec.app.plugins.MyAppBar) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
    );
    // initialize components
    this.historyRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.historyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (historyPendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // The flag is set to 1 before requestRebind(), so the rebind requested next sees pending
      // work.
      historyPendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      // nothing is bound, only the dirty flags are cleared
      synchronized (this) {
      // hasPendingBindings() reports false until invalidateAll runs again.
      historyPendingFlags = 0;
    }
  }
}
