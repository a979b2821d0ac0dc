/*
 * Binds a card layout with nine id-mapped views and no data variables. mapBindings builds a
 * ten-slot array from the static table, and the private constructor passes slots 1 to 9 to the
 * parent and keeps slot 0 as the card root. A flag under the instance lock tracks whether
 * executeBindings() is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class OrderDetailBinding extends InfoCardBinding{
  /**
   * Each of the nine ids gets a distinct slot from 1 to 9. Slot 0 is reserved for the root.
   */
  private static final SparseIntArray orderDetailViewIds = new SparseIntArray();
  static {

    orderDetailViewIds.put(R.id.cardRecurringTag, 1);
    orderDetailViewIds.put(R.id.txtPackage, 2);
    orderDetailViewIds.put(R.id.llPriceDetails, 3);
    orderDetailViewIds.put(R.id.txtAmount, 4);
    orderDetailViewIds.put(R.id.txtOffAmount, 5);
    orderDetailViewIds.put(R.id.txOrderId, 6);
    orderDetailViewIds.put(R.id.tvStatus, 7);
    orderDetailViewIds.put(R.id.tvDate, 8);
    orderDetailViewIds.put(R.id.llPdfDownload, 9);
  }
  private final CardView orderCardRoot;

  private long orderDetailPendingFlags = -1L;
  public OrderDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Ten slots: nine ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, orderDetailViewIds));
  }
  private OrderDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the parent's parameter order, which is why slot 9 comes second and slot 2
    // comes last. Each cast must match the view in that slot, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
    );
    // initialize components
    this.orderCardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.orderCardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (orderDetailPendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The flag is set to 1, not back to -1; any nonzero value counts as pending.
   */
  public void invalidateAll() {
    synchronized (this) {
      orderDetailPendingFlags = 1;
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
      orderDetailPendingFlags = 0;
    }
  }
}
