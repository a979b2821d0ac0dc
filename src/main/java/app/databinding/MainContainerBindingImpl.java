/*
 * Binds a layout whose root is a RelativeLayout and which has one view with the mainContainer id.
 * mapBindings fills a two-slot array: slot 0 is the root, kept privately, and slot 1 goes to the
 * superclass field. The binding has no variables or observed fields, so dirtyFlags is its only
 * state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class MainContainerBindingImpl extends MainContainerBinding  {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {

        viewIdIndices.put(R.id.mainContainer, 1);
    }

    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value reads as dirty in hasPendingBindings(), so -1 and the later 1 are equivalent.
     */
    private long dirtyFlags = -1L;

    public MainContainerBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        // Two slots are needed: 0 for the root and 1 for the mainContainer view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }
    private MainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1]);


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests a rebind, so hasPendingBindings() is true until
        // executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

}
