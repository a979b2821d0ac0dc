/*
 * Gives typed access to the views of an inflated list section. A 5-slot walk of the view tree
 * fills slots 1 to 4 from the id table. The private constructor passes those views to the parent
 * and keeps slot 0 as the root LinearLayout. With no variables or observable fields, the dirty
 * flag only shows whether a rebind pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class CategoryHeaderListBinding extends RecyclerSectionBinding {

    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llCategoryTitleContainer, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvViewMoreBtn, 3);
        // Slot 4 is the highest, so the map call below requests 5 slots.
        viewsWithIds.put(R.id.recView, 4);
    }

    public CategoryHeaderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The tree is walked once, and the resulting array feeds the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private CategoryHeaderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parent parameter order (slots 1, 4, 2, 3) differs from slot order. Each cast must match
        // the layout's view type or construction throws.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a LinearLayout in the layout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending until its first executeBindings.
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
        // With no variables declared, every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes; no view is touched.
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
