/*
 * Concrete binding of the recurring UPI app row: the public constructor maps three slots using the
 * id table, the private one passes the icon and name to the superclass, clears the root tag and
 * marks the binding dirty, and executeBindings only resets that mark, since no variable or
 * observable field is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.view_phonepe_recurring_upi_aps: the root at slot 0 and the views with ids at 1 to 2.
 * Nothing is bound through variables.
 */
public class ViewPhonepeRecurringUpiApsBinding extends PhonePeRecurringUpiAppBinding {

    /**
     * Maps ivAppIcon to slot 1 and tvAppName to slot 2; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAppIcon, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
    }

    private final android.widget.LinearLayout mRoot;

    public ViewPhonepeRecurringUpiApsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewPhonepeRecurringUpiApsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called after mRoot is set; it only writes mDirtyFlags, which is declared at the bottom
        // of the class but initialised before this constructor body runs.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
