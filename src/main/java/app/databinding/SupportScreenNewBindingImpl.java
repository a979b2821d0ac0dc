/*
 * Concrete binding for the support screen: the public constructor maps a single slot for the root
 * FrameLayout, the private one clears the root's tag and marks the binding dirty, and
 * executeBindings later only resets the dirty flag, because setVariable and onFieldChange accept
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of activity_support_screen_new.xml. It binds no view and has no variables, so it holds only the root and a dirty flag.
 */
public class SupportScreenNewBindingImpl extends SupportScreenNewBinding {

    /**
     * Left empty, so mapBindings looks up no view by id.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    private final FrameLayout rootView;

    /**
     * -1 makes hasPendingBindings true before invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public SupportScreenNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIdIndices));
    }

    private SupportScreenNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a FrameLayout; another root type throws
        // ClassCastException here.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
