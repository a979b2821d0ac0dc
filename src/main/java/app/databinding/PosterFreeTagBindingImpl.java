/*
 * Binds a poster image and a free-tag container, both found by id, to the ImageCardBinding fields
 * under a RelativeLayout root. Construction maps the views, casts them, and requests one rebind;
 * executeBindings only clears mDirtyFlags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class PosterFreeTagBindingImpl extends ImageCardBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ivPoster, 1);
        sViewIdMap.put(R.id.rlFreeTag, 2);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public PosterFreeTagBindingImpl(DataBindingComponent $component, View view) {
        // Three slots: root at 0, ivPoster at 1 and rlFreeTag at 2, following sViewIdMap.
        this($component, view, ViewDataBinding.mapBindings($component, view, 3, null, PosterFreeTagBindingImpl.sViewIdMap));
    }

    private PosterFreeTagBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (RoundedImageView) bindings[1], (RelativeLayout) bindings[2]);
        mDirtyFlags = -1L;
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock, then asks for a rebind outside it; the rebind reaches
     * executeBindings, which clears the bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
