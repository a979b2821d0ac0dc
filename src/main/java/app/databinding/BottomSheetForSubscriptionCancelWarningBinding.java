/*
 * Binds the subscription cancel warning sheet: mapBindings fills seven slots, the RelativeLayout
 * root at 0 and six views at 1 to 6, and the private constructor hands slots 1 to 6 to the
 * superclass in order. With no variables or observed fields, the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_subscription_cancel_warning: the root at slot 0 and the views with ids at 1 to 6.
 * Nothing is bound through variables.
 */
public class BottomSheetForSubscriptionCancelWarningBinding extends CancelWarningSheetBinding {

    /**
     * Slot order is the superclass argument order: btnCancel at 1 and btnContinue at 2 are the two
     * MaterialButtons, ivDes1 at 5 the second ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.cvImageIcon, 3);
        sViewsWithIds.put(R.id.ivCloseBtn, 4);
        sViewsWithIds.put(R.id.ivDes1, 5);
        sViewsWithIds.put(R.id.tvLabel, 6);
    }

    private final android.widget.RelativeLayout mRoot;

    public BottomSheetForSubscriptionCancelWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BottomSheetForSubscriptionCancelWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to root; invalidateAll comes
        // last so all views are set when the rebind is queued.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized to -1 right after the superclass constructor, despite its place, so the 1 from
     * invalidateAll in the body stands.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
