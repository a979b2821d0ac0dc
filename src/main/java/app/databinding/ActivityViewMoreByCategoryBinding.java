/*
 * Maps the root and four views found by id into a five-slot array and casts them to the app bar, a
 * LinearLayout empty view, a progress bar and a RecyclerView. It passes them to
 * ViewMoreByCategoryBinding in that order. It then clears the root's layout tag, records itself on
 * the root and requests a rebind that only resets its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of layout/activity_view_more_by_category: the root at index 0 and 4 views with ids at
 * 1 to 4. It binds no variables.
 */
public class ActivityViewMoreByCategoryBinding extends ViewMoreByCategoryBinding {

    /**
     * Each slot number must match the cast at the same index in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityViewMoreByCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityViewMoreByCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty view is cast to LinearLayout, so the view with id emptyView in this layout
        // must be a LinearLayout or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; false reports that the id is unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
