/*
 * Binds a category header, a title, a view-more text and an image SliderView, found by id, to the
 * SliderBannerBinding fields under a LinearLayout root. mapBindings collects the views and the
 * private constructor casts and forwards them. With no variables or watched fields, the binding
 * only marks itself dirty on construction and clears the mark on its first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import in.priretec.app.R;

public class SliderCategoryBindingImpl extends SliderBannerBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Four ids take slots 1 to 4; slot 0 holds the root, giving the 5 slots requested.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llCategoryTitleContainer, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvViewMoreBtn, 3);
        sViewIdMap.put(R.id.sliderView, 4);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public SliderCategoryBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 5, null, SliderCategoryBindingImpl.sViewIdMap));
    }

    private SliderCategoryBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // The SliderView in slot 4 is passed second, between the header row (slot 1) and the two
        // text views (slots 2 and 3).
        super($component, view, 0, (RelativeLayout) bindings[1], (SliderView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        mDirtyFlags = -1L;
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
     * Returns false for every id; there is no variable to store.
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
