/*
 * Binds a layout with a RelativeLayout root that holds a title and a LinearLayout container.
 * mapBindings fills a three-slot array with the root in slot 0. The private constructor passes the
 * container (slot 2) before the title (slot 1), to match the superclass parameter order. No
 * variables are bound, so the only state is dirtyFlags, guarded by the instance lock.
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

public class ListHeaderBindingImpl extends ListHeaderBinding  {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {

        viewIdIndices.put(R.id.tvTitle, 1);
        viewIdIndices.put(R.id.llContainer, 2);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts nonzero, so hasPendingBindings() is true from construction. Any nonzero value counts
     * as dirty, so this -1 and the 1 set by invalidateAll behave the same.
     */
    private long dirtyFlags = -1L;

    public ListHeaderBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }
    private ListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings() returns true until executeBindings() resets the flag to 0.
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
