/*
 * Binds activity_pay_per_view into ActivityPayPerViewBinding's single container field. The
 * constructor maps the root and mainContainer into a two-slot array, passes slot 1 to the parent,
 * stores itself on the root and marks itself dirty. Since nothing is bound by expression,
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of activity_pay_per_view.xml (the name DataBinderMapperImpl gives it). It has no
 * variables, so it holds only the container and a dirty flag.
 */
public class ActivityNordeNixBinding extends ActivityPayPerViewBinding {

    /**
     * mainContainer goes to slot 1, which feeds the parent's only view argument.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.mainContainer, 1);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public ActivityNordeNixBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }

    private ActivityNordeNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mainContainer view that is not a FrameLayout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]);
        // The layout root must be a LinearLayout, or this cast fails.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flag to 1 under the lock and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the scheduled executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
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
