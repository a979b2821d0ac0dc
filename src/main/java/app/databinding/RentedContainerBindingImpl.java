/*
 * Binds a scrolling detail layout to the ScrollDetailBinding fields: a back poster image, four
 * LinearLayouts, a NestedScrollView, a progress view and a RelativeLayout. Unlike its sibling
 * bindings, slot 0 goes to the superclass and slot 1 becomes mRoot. Construction also clears the
 * tag on the superclass's containerLayout before attaching this binding to the root view. Binding
 * itself does nothing beyond the dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class RentedContainerBindingImpl extends ScrollDetailBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Ids start at slot 2; slots 0 and 1 are not filled from this map, and the array of 9
        // covers slots 0 to 8.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.progressBar, 2);
        sViewIdMap.put(R.id.ivBackPoster, 3);
        sViewIdMap.put(R.id.nsScrollView, 4);
        sViewIdMap.put(R.id.llMyRentedContainer, 5);
        sViewIdMap.put(R.id.llContainer, 6);
        sViewIdMap.put(R.id.llAdsContainerEndOfPage, 7);
        sViewIdMap.put(R.id.noRecordFound, 8);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public RentedContainerBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 9, null, RentedContainerBindingImpl.sViewIdMap));
    }

    private RentedContainerBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // bindings[0] goes to the superclass as a RelativeLayout, while bindings[1] becomes mRoot
        // below and must be non-null, since its tag is cleared without a check.
        super($component, view, 0, (ImageView) bindings[3], (LinearLayout) bindings[7],
                (LinearLayout) bindings[6], (LinearLayout) bindings[5],
                (LinearLayout) bindings[8], (NestedScrollView) bindings[4],
                (View) bindings[2], (RelativeLayout) bindings[0]);

        mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[1];
        this.mRoot.setTag(null);
        // The superclass's containerLayout has its tag cleared as well, so it must be non-null by
        // this point.
        this.containerLayout.setTag(null);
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
