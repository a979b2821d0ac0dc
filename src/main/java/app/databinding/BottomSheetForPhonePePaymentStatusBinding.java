/*
 * Binds the PhonePe payment status sheet: an 8-slot array from mapBindings holds the root
 * LinearLayout at 0 and seven views at 1 to 7, which the private constructor passes to the
 * superclass in slot order. The binding has no variables and observes no fields, so its only state
 * is mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_phone_pe_payment_status: the root at slot 0 and the views with ids at 1 to 7.
 * Nothing is bound through variables.
 */
public class BottomSheetForPhonePePaymentStatusBinding extends PhonePePaymentStatusBinding {

    /**
     * Ids to slots; for example tvTimer at 6 becomes the sixth view argument, a TextView, of the
     * superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCancelBtn, 1);
        sViewsWithIds.put(R.id.progressIndicator, 2);
        sViewsWithIds.put(R.id.rlStatusContainer, 3);
        sViewsWithIds.put(R.id.rlContentContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvTimer, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
    }

    private final android.widget.LinearLayout mRoot;

    public BottomSheetForPhonePePaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BottomSheetForPhonePePaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card, progress indicator and two RelativeLayouts must match these casts or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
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
     * Though declared last, this initializer runs right after the superclass constructor and
     * before the constructor body, so invalidateAll's 1 is not overwritten by -1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
