/*
 * Binds a checkout layout that has no data variables. The static table maps eighteen view ids to
 * array slots; the public constructor has the data binding library collect the views into a
 * nineteen-slot array, and the private constructor hands them to the parent and keeps slot 0 as
 * the root. A single pending flag, guarded by the instance lock, connects invalidateAll(), which
 * sets it and asks for a rebind, hasPendingBindings(), which reports it, and executeBindings(),
 * which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class CheckoutBinding extends PlanOptionBinding{
  /**
   * Maps each layout view id to its slot in the array that mapBindings fills. Slots 1 to 18 stay
   * below the size of 19 passed below, which leaves slot 0 for the root. If the same id is put
   * twice, only the last slot is kept.
   */
  private static final SparseIntArray checkoutViewIds = new SparseIntArray();
  static {
    checkoutViewIds.put(in.priretec.app.R.id.abl, 1);
    checkoutViewIds.put(in.priretec.app.R.id.ivBackBtn, 2);
    checkoutViewIds.put(in.priretec.app.R.id.llFooter, 3);
    checkoutViewIds.put(in.priretec.app.R.id.tvRedeemBtn, 4);
    checkoutViewIds.put(in.priretec.app.R.id.btnApplyPromoCode, 5);
    checkoutViewIds.put(in.priretec.app.R.id.llTollFreeNoContainer, 6);
    checkoutViewIds.put(in.priretec.app.R.id.tvTollFreeNoText, 7);
    checkoutViewIds.put(in.priretec.app.R.id.rlSelectedPackageContainer, 8);
    checkoutViewIds.put(in.priretec.app.R.id.llFeatureContainer, 9);
    checkoutViewIds.put(in.priretec.app.R.id.llPromoCodeParentContainer, 10);
    checkoutViewIds.put(in.priretec.app.R.id.cardCurrentPromoCodeContainer, 11);
    checkoutViewIds.put(in.priretec.app.R.id.ivVoucherLogo2, 12);
    checkoutViewIds.put(in.priretec.app.R.id.tvPromoCodeDescription, 13);
    checkoutViewIds.put(in.priretec.app.R.id.btnRemovePromo, 14);
    checkoutViewIds.put(in.priretec.app.R.id.llBillSummeryContainer, 15);
    checkoutViewIds.put(in.priretec.app.R.id.llBillContainer, 16);
    checkoutViewIds.put(in.priretec.app.R.id.billPaymentGatewayLabel, 17);
    checkoutViewIds.put(in.priretec.app.R.id.llPaymentGatewaysContainer, 18);
  }
  private final RelativeLayout checkoutRoot;

  private long checkoutPendingFlags = -1L;
  public CheckoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // The size of 19 is the 18 mapped ids plus the root slot. Adding an id to the table means
    // raising this count as well.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, checkoutViewIds));
  }
  private CheckoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Views go to the parent in the order of its parameters, not in slot order. Each cast must
    // match the view in its slot, or construction throws ClassCastException. If an id is absent
    // from the layout, its slot stays null and the cast passes null through.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
    );
    // initialize components
    this.checkoutRoot = (android.widget.RelativeLayout) bindings[0];
    this.checkoutRoot.setTag(null);
    // setRootTag(root) ties this binding to its root view. invalidateAll() comes last, so the
    // first rebind is requested only after every field has been assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (checkoutPendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      checkoutPendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is declared, so every id is reported as not handled.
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
      // Clearing the flag makes hasPendingBindings() return false until invalidateAll runs again.
      checkoutPendingFlags = 0;
    }
  }
}
