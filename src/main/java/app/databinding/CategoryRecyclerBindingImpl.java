/*
 * Wraps a title row, two text views and a RecyclerView, found by id, into the RecyclerTextBinding
 * fields under a LinearLayout root. Views are collected once by mapBindings in the public
 * constructor and cast into place by the private one. The binding takes no variables and watches
 * no fields, so its only work is the dirty-flag cycle: set on construction, cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class CategoryRecyclerBindingImpl extends RecyclerTextBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llCategoryTitleContainer, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvViewMoreBtn, 3);
        sViewIdMap.put(R.id.recView, 4);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public CategoryRecyclerBindingImpl(DataBindingComponent $component, View view) {
        // Five slots: 0 for the root plus the four ids listed in sViewIdMap, so tvViewMoreBtn
        // lands in slot 3.
        this($component, view, ViewDataBinding.mapBindings($component, view, 5, null, CategoryRecyclerBindingImpl.sViewIdMap));
    }

    private CategoryRecyclerBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (RelativeLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view passed
        // in.
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to write to the views, so this only resets the flag that
     * hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
