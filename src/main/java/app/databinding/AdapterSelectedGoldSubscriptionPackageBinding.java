/*
 * Holds the seven text views of a selected gold package row for SelectedPackageBinding and binds
 * no values. The public constructor finds the views in one tree walk, and the private one passes
 * them up in slot order, keeps the LinearLayout root and marks the binding dirty. invalidateAll
 * sets the one dirty bit, executeBindings clears it without writing any view, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.adapter_selected_gold_subscription_package: the root at slot 0 and the views with ids at 1 to 7.
 * Nothing is bound through variables.
 */
public class AdapterSelectedGoldSubscriptionPackageBinding extends SelectedPackageBinding {

    /**
     * bindings[0] is the root, so these ids fill slots 1 to 7 and mapBindings is told 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tvListedPrice, 3);
        sViewsWithIds.put(R.id.tvListedPriceCurrencyCode, 4);
        sViewsWithIds.put(R.id.tvBasePrice, 5);
        sViewsWithIds.put(R.id.tvBasePriceCurrencyCode, 6);
        sViewsWithIds.put(R.id.tvDiscountBadge, 7);
    }

    private final android.widget.LinearLayout mRoot;

    public AdapterSelectedGoldSubscriptionPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The walk runs inside this(...) because Java allows no statement before that call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AdapterSelectedGoldSubscriptionPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
            // Assigns rather than ORs, because 1 is the only flag, so any pending state collapses
            // to it.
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
     * Although declared last, this initializer runs right after the super call and before the
     * constructor body, whose invalidateAll then sets the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
