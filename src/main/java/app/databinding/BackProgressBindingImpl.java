/*
 * Binds a layout with a RelativeLayout root that has no variables and no observed fields. The
 * static table maps two view ids to array slots. The public constructor has
 * ViewDataBinding.mapBindings fill a three-slot array from the view tree, and the private
 * constructor hands slots 1 and 2 to the superclass. After that, dirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class BackProgressBindingImpl extends BackProgressBinding {

    /**
     * Keys are view ids and values are slot indexes in the mapBindings array. Slot 0 holds the
     * root layout, as the private constructor reads it, so the mapped ids start at 1.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {

        viewIdIndices.put(R.id.ivBackBtn, 1);
        viewIdIndices.put(R.id.progress, 2);
    }

    private final RelativeLayout rootLayout;
    /**
     * hasPendingBindings() treats any nonzero value as dirty, so -1 here and 1 from invalidateAll are the same.
     */
    private long dirtyFlags = -1L;

    public BackProgressBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // The count 3 is the array length, one more than the highest index in viewIdIndices; with
        // a smaller count the progress bar would have no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private BackProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBar) bindings[2]);


        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can then attach this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings() is true until executeBindings() sets the flag to 0.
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
// Rejects every variable id, since this binding declares no variables to set.
return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

}
