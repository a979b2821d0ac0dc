/*
 * Binds a package card layout by mapping the root and six id-tagged views into a seven-slot array
 * once. Slots 1 to 6 are passed in order to GoldSubscriptionPackageBinding, and the root
 * LinearLayout is kept here. Each pass only clears the dirty flag, since the layout declares no
 * variables or observed fields.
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
 * Binding for adapter_gold_subscription_package, extending GoldSubscriptionPackageBinding: the card, title, prices and the
 * subscribe button with its label.
 */
public class AdapterGoldSubscriptionPackageBinding extends GoldSubscriptionPackageBinding {

    /**
     * Maps each child view id to its slot index. Index 0 belongs to the root.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llCard, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvListedPrice, 3);
        sViewIdMap.put(R.id.tvBasePrice, 4);
        sViewIdMap.put(R.id.rlSubscribe, 5);
        sViewIdMap.put(R.id.tvSubscribe, 6);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public AdapterGoldSubscriptionPackageBinding(DataBindingComponent $component, View view) {
        // The count is 7: the root and the six ids in sViewIdMap.
        this($component, view, ViewDataBinding.mapBindings($component, view, 7, null, AdapterGoldSubscriptionPackageBinding.sViewIdMap));
    }

    private AdapterGoldSubscriptionPackageBinding(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        // The field has no initializer, so it is set to all ones here, after the superclass
        // constructor. invalidateAll below then narrows it to 1.
        mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the layout marker tag left on the root after mapping.
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this returns false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
