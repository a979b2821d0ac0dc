/*
 * Holds the ten views of a current-plan row for CurrentPlanBinding, among them a MaterialButton
 * and an ImageView, and binds no values. The public constructor finds them with one tree walk, and
 * the private one passes them up, keeps the LinearLayout root, links the binding to it and marks
 * it dirty. invalidateAll sets a one-bit dirty flag and requests a rebind, executeBindings clears
 * it without writing any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of adapter_subscription_current_plan: the root at slot 0 and the 10 views with ids at 1 to 10.
 */
public class AdapterSubscriptionCurrentPlanBinding extends CurrentPlanBinding {

    /**
     * bindings[0] is the root, so these ids take slots 1 to 10 and mapBindings is told 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tvPurchaseDate, 3);
        sViewsWithIds.put(R.id.ivExpiry, 4);
        sViewsWithIds.put(R.id.tvExpiryDate, 5);
        sViewsWithIds.put(R.id.tvBasePrice, 6);
        sViewsWithIds.put(R.id.tvBaseCurrency, 7);
        sViewsWithIds.put(R.id.tvListedPrice, 8);
        sViewsWithIds.put(R.id.tvListedCurrency, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterSubscriptionCurrentPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AdapterSubscriptionCurrentPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: slot 10 (btnCancel)
        // goes first, slot 4 (ivExpiry) second and slot 1 (tvTitle) last. A cast that meets a view
        // of another class throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value and leaves 1 until the first executeBindings.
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
