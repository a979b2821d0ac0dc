/*
 * Binds a layout with a SliderView to the SliderBindingBase fields: the public constructor maps
 * views into a two-slot array, and the private one passes slot 0 as a RelativeLayout and slot 1 as
 * the slider to the base. Unlike IconTitleBinding and the other concrete bindings here, it keeps
 * no root field of its own and clears the tag through the base's layout field. Binding state is
 * only the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.smarteist.autoimageslider.SliderView;

import in.priretec.app.R;

public class SliderBinding extends SliderBindingBase {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliderView, 1);
    }

    /**
     * Nonzero means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    public SliderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 and slot 1, the only id registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (SliderView) bindings[1]
        );
        this.layout.setTag(null);
        setRootTag(root);
        // Mark everything dirty and request the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    @Override
    protected boolean onFieldChange(int localFieldIndex, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
