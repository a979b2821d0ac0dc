/*
 * Binds bill_entry_item_view to BillEntryItemBinding's four view fields while keeping the
 * LinearLayout root in this class. mapBindings fills five slots and the private constructor casts
 * slots 1 to 4 into the superclass. invalidateAll then sets the dirty flag, which executeBindings
 * resets because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bill_entry_item_view: the root at slot 0 and the views with ids at 1 to 4.
 * Nothing is bound through variables.
 */
public class BillEntryItemViewBinding extends BillEntryItemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here must match the casts in the private constructor; a mismatch hands a
        // view of the wrong class to a cast and throws.
        sViewsWithIds.put(R.id.rlBillEntry, 1);
        sViewsWithIds.put(R.id.tvBillAmount, 2);
        sViewsWithIds.put(R.id.tvBillTitle, 3);
        sViewsWithIds.put(R.id.billDivider, 4);
    }

    private final android.widget.LinearLayout mRoot;

    public BillEntryItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BillEntryItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits value set at construction with a single dirty bit, which
            // hasPendingBindings still reads as pending.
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
     * Declared last but still set before the constructor body: field initialisers run right after
     * super() returns, so invalidateAll then overwrites this -1 with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
