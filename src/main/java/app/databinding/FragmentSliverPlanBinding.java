/*
 * Wraps the silver-plan layout. mapBindings fills a 7-slot array from the id table, and the
 * private constructor passes slots 1 to 6 to RecyclerListBinding: two ImageViews, two
 * LinearLayouts, the RecyclerView and the redeem-code RelativeLayout. It keeps the RelativeLayout
 * root from slot 0. The constructor leaves a rebind pending, which executeBindings resolves by
 * clearing the flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

/**
 * Binding for fragment_sliver_plan, extending RecyclerListBinding: expand and collapse icons, the
 * feature rows, the hidden-plans note, the package list and the redeem-code bar.
 */
public class FragmentSliverPlanBinding extends RecyclerListBinding {

    /**
     * Assigns each view id its slot. The numbers match the casts in the private constructor, and
     * the highest (6) stays below the array size of 7.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.imPlay, 1);
        sViewIdMap.put(R.id.imStop, 2);
        sViewIdMap.put(R.id.llFeatureContainer, 3);
        sViewIdMap.put(R.id.llNoRecordFound, 4);
        sViewIdMap.put(R.id.recViewSilver, 5);
        sViewIdMap.put(R.id.rlRedeemCode, 6);
    }

    private final RelativeLayout mRoot;
    /**
     * Has no initializer. The private constructor sets it to -1 after super, and invalidateAll
     * then narrows it to 1.
     */
    private long mDirtyFlags;

    public FragmentSliverPlanBinding(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 7, null, FragmentSliverPlanBinding.sViewIdMap));
    }

    private FragmentSliverPlanBinding(DataBindingComponent $component, View view, Object[] bindings) {
        // The casts follow RecyclerListBinding's parameter order, which equals slot order. The two
        // ImageViews and the two LinearLayouts share types, so swapping their slots would not fail
        // a cast.
        super($component, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[6]);
        mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already used, before setRootTag
        // stores this binding there.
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
        // The layout has no variables, so false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no field change can be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks that no rebind is pending; no view is touched.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until executeBindings resets it.
            return mDirtyFlags != 0L;
        }
    }
}
