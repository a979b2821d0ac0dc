/*
 * Gives typed access to a title view and a list view from an inflated layout. A 3-slot walk fills
 * slots 1 and 2 from the id table, and the private constructor hands both to the parent while
 * keeping slot 0 as the LinearLayout root. With nothing bound, the dirty flag only records whether
 * a pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class TitledRecyclerBinding extends RecyclerListBinding2 {

    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        // Slot 2 is the highest, so 3 slots are requested below.
        viewsWithIds.put(R.id.recView, 2);
    }

    public TitledRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private TitledRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The list (slot 2) is passed before the title (slot 1) to match the parent's parameters.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
