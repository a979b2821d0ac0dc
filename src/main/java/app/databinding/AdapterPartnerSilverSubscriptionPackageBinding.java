/*
 * Resolves the five views of a silver package row, passes them to SilverSubscriptionPackageBinding
 * and tracks a pending-rebind flag. mapBindings builds a six-slot array with the root at slot 0.
 * The private constructor casts slots 1 to 5 into the superclass, sets the flag, tags the root and
 * calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for adapter_ullu_silver_subscription_package, extending SilverSubscriptionPackageBinding: title, prices and the subscribe button with its label.
 */
public class AdapterPartnerSilverSubscriptionPackageBinding extends SilverSubscriptionPackageBinding {

    /**
     * Slot numbers 1 to 5 must stay below the array size of 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.tvListedPrice, 2);
        sViewIdMap.put(R.id.tvBasePrice, 3);
        sViewIdMap.put(R.id.rlSubscribe, 4);
        sViewIdMap.put(R.id.tvSubscribe, 5);
    }

    private final LinearLayout mRoot;
    /**
     * Defaults to 0 until the constructor sets -1 after super returns; invalidateAll then makes it
     * 1.
     */
    private long mDirtyFlags;

    public AdapterPartnerSilverSubscriptionPackageBinding(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 6, null, AdapterPartnerSilverSubscriptionPackageBinding.sViewIdMap));
    }

    private AdapterPartnerSilverSubscriptionPackageBinding(DataBindingComponent $component, View view, Object[] bindings) {
        // Slot 4 is cast to RelativeLayout and the others to TextView; a layout whose ids point at
        // other view types fails here with ClassCastException.
        super($component, view, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the view.
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag when it runs.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and again after each
        // invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
