/*
 * Holds one text view, found by id, inside a LinearLayout root for TitleTextBinding. Construction
 * maps the views, casts slot 1 to TextView, and starts the dirty-flag cycle that executeBindings
 * ends without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class FeatureItemBindingImpl extends TitleTextBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.tvFeature, 1);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public FeatureItemBindingImpl(DataBindingComponent $component, View view) {
        // Array of 2: slot 0 is the root and slot 1 the tvFeature view, as sViewIdMap gives.
        this($component, view, ViewDataBinding.mapBindings($component, view, 2, null, FeatureItemBindingImpl.sViewIdMap));
    }

    private FeatureItemBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (TextView) bindings[1]);
        // -1L sets every dirty bit; invalidateAll right after narrows it to 1L and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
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

    /**
     * Returns false for every id, telling callers no variable was accepted.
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
