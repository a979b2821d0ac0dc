/*
 * Binds a success-dialog layout, a close image, a Lottie animation view, an inner container and
 * two text views, to the OrderPlacedDialogBinding fields under a RelativeLayout root. Views are
 * found by id with mapBindings and cast into place in the private constructor. The binding has no
 * variables, so it only runs the dirty-flag cycle started at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.priretec.app.R;

public class SuccessDialogBindingImpl extends OrderPlacedDialogBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // The rootView id maps to slot 1, a separate view from the layout root kept in slot 0 as
        // mRoot.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rootView, 1);
        sViewIdMap.put(R.id.ivCloseBtn, 2);
        sViewIdMap.put(R.id.lottieTickBtn, 3);
        sViewIdMap.put(R.id.tvTitle, 4);
        sViewIdMap.put(R.id.tvDescription, 5);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public SuccessDialogBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 6, null, SuccessDialogBindingImpl.sViewIdMap));
    }

    private SuccessDialogBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // tvDescription (slot 5) is passed before tvTitle (slot 4), matching the superclass's
        // parameter order.
        super($component, view, 0, (ImageView) bindings[2], (LottieAnimationView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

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
    /**
     * No fields are observed (field count 0), so no change ever needs handling.
     */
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
