/*
 * Wraps the live-shows layout as a RecyclerLoadingBinding. mapBindings fills a 4-slot array from
 * the id table, and the private constructor passes the container, loading bar and list in the
 * parent's parameter order, which is not slot order. The FrameLayout root from slot 0 is kept. One
 * dirty flag is set by invalidateAll and cleared by executeBindings, since the layout binds
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.fragment_live_shows (the live-shows tab): the root at index 0 and 3 views with ids at 1 to 3.
 * It has no variables and observes no fields.
 */
public class FragmentQuavaVoBinding extends RecyclerLoadingBinding {

    /**
     * Slots follow this table, not RecyclerLoadingBinding's parameters: the list is slot 1 but the
     * last constructor argument.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.listView, 1);
        viewIdIndices.put(R.id.rootContainer, 2);
        viewIdIndices.put(R.id.loadingBar, 3);
    }

    private final android.widget.FrameLayout rootLayout;
    /**
     * Set to -1 here; the constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentQuavaVoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private FragmentQuavaVoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is container (slot 2), loading bar (slot 3), then list (slot 1).
        // Changing a cast without matching the parent's parameters would put views in the wrong
        // fields or throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root after mapBindings has used it, before setRootTag
        // attaches this binding.
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only sets the flag to 0.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
