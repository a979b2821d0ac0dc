/*
 * Maps the views of R.layout.fragment_cod_bill to their slots and hands them to CodBillBinding.
 * The layout binds no variables, so setVariable always returns false and executeBindings only
 * clears the dirty flag. invalidateAll and hasPendingBindings work on a single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.fragment_cod_bill: the root at slot 0 and the views with ids at 1 to 5.
 * Nothing is bound through variables.
 */
public class FragmentCodBillBinding extends CodBillBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPackageContainer, 1);
        sViewsWithIds.put(R.id.tvBillHeader, 2);
        sViewsWithIds.put(R.id.llBillContainer, 3);
        sViewsWithIds.put(R.id.tvCodNotice, 4);
        sViewsWithIds.put(R.id.btnContinue, 5);
    }

    private final android.widget.LinearLayout mRoot;

    public FragmentCodBillBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids in sViewsWithIds. A slot number above 5 would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCodBillBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the casts, with LinearLayouts at 1 and 3 and TextViews at 2
        // and 4. Swapping two slots of the same type would not fail and would bind the wrong
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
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
        // Returning false tells the caller that no variable with this id exists in the layout.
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
