/*
 * Concrete data binding for the pay-per-view payment layout that fills the toolbar and progress
 * bar fields of PpvPhonePeBinding. The id table assigns slots 1 and 2, mapBindings fills a
 * three-entry array, and the private constructor casts the slots into the superclass. One dirty
 * flag, guarded by the object's lock, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_ppv_phone_pe.xml (the name DataBinderMapperImpl gives it). It has no
 * variables, so it holds only the views and a dirty flag.
 */
public class ActivityPpvPhonePeBinding extends PpvPhonePeBinding {

    /**
     * Each id maps to its index in the mapBindings array; index 0 belongs to the root.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.toolbar, 1);
        viewIdIndices.put(R.id.progressBar, 2);
    }

    private final RelativeLayout rootView;

    /**
     * Starts at -1; the constructor's invalidateAll leaves it at 1 until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityPpvPhonePeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 and 2 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private ActivityPpvPhonePeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose id the layout lacks reaches the superclass as null.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (ProgressBar) bindings[2]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock before requestRebind schedules executeBindings for the next
     * frame.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            return dirtyFlags != 0L;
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
            dirtyFlags = 0L;
        }
    }
}
