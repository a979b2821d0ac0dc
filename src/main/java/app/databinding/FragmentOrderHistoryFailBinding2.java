/*
 * Builds the failed-orders binding from an inflated view tree. mapBindings fills a 5-slot array,
 * and the private constructor casts slots 1 to 4 into the FragmentOrderHistoryFailedBinding fields
 * while keeping slot 0 as the RelativeLayout root. The layout has no variables, so the dirty flag
 * is the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;

/**
 * Binding of fragment_order_history_failed.xml. It has no variables, so it holds only the views and a dirty flag.
 */
public class FragmentOrderHistoryFailBinding2 extends FragmentOrderHistoryFailedBinding {

    /**
     * Read by mapBindings to route each view id to a slot. The numbers here are the indices cast
     * in the private constructor, so the two must change together.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.noDataView, 1);
        viewIdIndices.put(R.id.progressBar, 2);
        viewIdIndices.put(R.id.recyclerView, 3);
        viewIdIndices.put(R.id.spinnerYear, 4);
    }

    private final RelativeLayout rootView;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with the single
     * flag bit 1.
     */
    private long dirtyFlags = -1L;

    public FragmentOrderHistoryFailBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private FragmentOrderHistoryFailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
                , (Spinner) bindings[4]);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already read. setRootTag then
        // records this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; any nonzero value means a rebind is pending.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change can be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
