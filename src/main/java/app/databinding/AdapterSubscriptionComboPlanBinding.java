/*
 * Holds the nine views of a combo-plan row for ComboPlanBinding and binds no values. One tree walk
 * in the public constructor finds the views, and the private constructor hands them up, keeps the
 * LinearLayout root, links the binding to it and marks it dirty. invalidateAll sets the single
 * dirty bit and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of adapter_subscription_combo_plan: the root at slot 0 and the 9 views with ids at 1 to 9.
 */
public class AdapterSubscriptionComboPlanBinding extends ComboPlanBinding {

    /**
     * bindings[0] is the root, so these ids use slots 1 to 9 and mapBindings is told 10 slots.
     * Slot 1 is cast to LinearLayout, slot 8 to a plain View and the others to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvBasePrice, 4);
        sViewsWithIds.put(R.id.tvBaseCurrency, 5);
        sViewsWithIds.put(R.id.tvListedPrice, 6);
        sViewsWithIds.put(R.id.tvListedCurrency, 7);
        sViewsWithIds.put(R.id.rlSelect, 8);
        sViewsWithIds.put(R.id.tvBuy, 9);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterSubscriptionComboPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AdapterSubscriptionComboPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than the slot order, for example
        // slot 8 (rlSelect) second and slot 2 (tvTitle) last. Changing either order means
        // rematching them, or a wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value, so hasPendingBindings stays true until
            // executeBindings runs.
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
}
