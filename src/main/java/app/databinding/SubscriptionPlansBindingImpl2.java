/*
 * Binds the subscription plans layout, typed as the SubscriptionFragmentBinding parent. The layout
 * has a progress view, containers for current, special, combo and individual plans, a redeem-code
 * button and a toll-free number area. The constructor maps the root plus eleven views with ids
 * into twelve slots, passes those eleven to the parent and keeps slot 0 as a private
 * RelativeLayout. It then clears that root's tag, attaches this binding to root and schedules a
 * rebind, which only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class SubscriptionPlansBindingImpl2 extends SubscriptionFragmentBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This slot is cast to plain View below, so any View subclass can carry this id.
        sViewsWithIds.put(R.id.progressbar, 1);
        sViewsWithIds.put(R.id.llCurrentPlanPlanContainer, 2);
        sViewsWithIds.put(R.id.llUserSpecialPlanContainer, 3);
        sViewsWithIds.put(R.id.tvOtherPlansLabel, 4);
        sViewsWithIds.put(R.id.llComboPlanContainer, 5);
        sViewsWithIds.put(R.id.llIndividualPlanContainer, 6);
        sViewsWithIds.put(R.id.rlRedeemCodeBtn, 7);
        sViewsWithIds.put(R.id.tvRedeemBtn, 8);
        sViewsWithIds.put(R.id.btnRedeem, 9);
        sViewsWithIds.put(R.id.llTollFreeNoContainer, 10);
        sViewsWithIds.put(R.id.tvTollFreeNoText, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public SubscriptionPlansBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SubscriptionPlansBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the redeem button, is the first argument. Slot 1, the progress view, is the
        // seventh.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a caller setting any variable gets false back.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
