/*
 * Binds a layout whose LinearLayoutCompat root holds one RecyclerView. mapBindings fills a
 * two-slot array: slot 0 becomes the root field and slot 1 goes to the parent binding. The
 * dirty-flag word is the only state. invalidateAll marks it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class RecyclerContainerBinding extends RecyclerContainerLayoutBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerContainerBinding(DataBindingComponent component, View root) {
        // Two slots are needed: index 0 for the root and index 1 for the recyclerView id mapped
        // above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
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

    private RecyclerContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as the last step, once every field is
        // assigned.
        invalidateAll();
    }
}
