/*
 * Creates the fragment_download binding: mapBindings fills ten slots with the root at 0 and nine
 * id'd views at 1 to 9, slots 1 to 9 go by position to FragmentDownloadBindingBase's public
 * fields, and slot 0 is kept as the root layout. With no variables, rebinding is only mDirtyFlags
 * bookkeeping under the instance lock: invalidateAll sets it and requests a pass, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for fragment_download. No variables are bound.
 */
public class FragmentDownloadBinding extends FragmentDownloadBindingBase {

  /**
   * Keys are view ids and values the slot each view fills; they must match the casts below, e.g.
   * R.id.ivPauseResume is 8 and bindings[8] is cast to ImageView.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llDownloadAdContainer, 1);
    sViewsWithIds.put(R.id.dlProgress, 2);
    sViewsWithIds.put(R.id.tvDownloadTitle, 3);
    sViewsWithIds.put(R.id.recViewDownloads, 4);
    sViewsWithIds.put(R.id.llDownloadsEmpty, 5);
    sViewsWithIds.put(R.id.llMiniDownload, 6);
    sViewsWithIds.put(R.id.rlMiniDownloadView, 7);
    sViewsWithIds.put(R.id.ivPauseResume, 8);
    sViewsWithIds.put(R.id.tvQueueCount, 9);
  }

  // views
  private final android.widget.RelativeLayout mRootLayout;

  public FragmentDownloadBinding(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root at 0 and one per view id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
    );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it; setRootTag then stores this binding on
    // the root.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The field's all-ones initializer runs after super returns, so by here it is overwritten
      // with 1; both values mean a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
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
    // Nothing is bound from expressions; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
