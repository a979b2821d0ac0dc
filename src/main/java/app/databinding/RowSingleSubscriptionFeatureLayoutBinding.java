/*
 * Binds one feature row of a subscription plan. The constructor maps the row's views into a
 * two-slot array, passes the feature TextView from slot 1 to TitleTextBinding2 and keeps the
 * LinearLayout root from slot 0. The layout has no variables, so setVariable and onFieldChange
 * always return false. A rebind only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for row_single_subscription_feature_layout, extending TitleTextBinding2: one feature line.
 */
public class RowSingleSubscriptionFeatureLayoutBinding extends TitleTextBinding2 {

    /**
     * Maps each view id to its index in the bindings array. It is shared by every instance and
     * filled once in the static block.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.tvFeature, 1);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public RowSingleSubscriptionFeatureLayoutBinding(DataBindingComponent $component, View view) {
        // Uses two slots: slot 0 for the root and slot 1 for the view whose id sViewIdMap maps to
        // 1.
        this($component, view, ViewDataBinding.mapBindings($component, view, 2, null, RowSingleSubscriptionFeatureLayoutBinding.sViewIdMap));
    }

    private RowSingleSubscriptionFeatureLayoutBinding(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (TextView) bindings[1]);
        // The value -1 marks everything dirty before invalidateAll sets the single bit 1. Either
        // value makes hasPendingBindings return true.
        mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the view, so
        // DataBindingUtil can later find the binding from the root.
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
