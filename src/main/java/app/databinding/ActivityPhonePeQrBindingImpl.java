/*
 * Concrete binding for the QR payment layout that fills the eight view fields of
 * ActivityPhonePeQrBinding. The static id table gives each view's slot, mapBindings fills a
 * nine-entry array from the inflated tree, and the private constructor casts the slots into the
 * superclass. A single dirty bit, guarded by the object's lock, is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.activity_phone_pe_qr: the root at slot 0 and the views with ids at 1 to 8.
 * Nothing is bound through variables.
 */
public class ActivityPhonePeQrBindingImpl extends ActivityPhonePeQrBinding {

    /**
     * Value for each id is its index in the mapBindings array. Ids run from 1 to 8 because
     * mapBindings puts the root at 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlanTitle, 1);
        sViewsWithIds.put(R.id.tvCurrencySymbol, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tvCategoryCode, 4);
        sViewsWithIds.put(R.id.ivQrCode, 5);
        sViewsWithIds.put(R.id.tvTimer, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    private final android.widget.LinearLayout mRoot;

    public ActivityPhonePeQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 9 is the root plus the eight table entries; a listed id missing from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPhonePeQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read, then setRootTag stores this binding
        // on the root for later DataBindingUtil.bind calls.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so repeated calls before the next frame lead to a single
        // pass.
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
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at construction. The initializer runs before the constructor body, so
     * invalidateAll then leaves exactly bit 1 set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
