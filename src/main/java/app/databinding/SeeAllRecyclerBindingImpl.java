/*
 * Binds a titled list section, a header row, a title and a view-more text, a see-all row with an
 * arrow image, and a RecyclerView, to the ListItemBinding fields under a LinearLayoutCompat root.
 * The public constructor finds the six views by id and the private one casts and forwards them. No
 * variables are accepted, so binding only runs the dirty-flag cycle started in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class SeeAllRecyclerBindingImpl extends ListItemBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Six ids take slots 1 to 6; slot 0 is the root, so mapBindings is asked for 7.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rlMain, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.llSeeAllBtn, 3);
        sViewIdMap.put(R.id.tvViewMore, 4);
        sViewIdMap.put(R.id.ivMoreArrow, 5);
        sViewIdMap.put(R.id.recyclerView, 6);
    }

    /**
     * The root is a LinearLayoutCompat, so the layout's top-level view must be of that type or the
     * cast below fails.
     */
    private final LinearLayoutCompat mRoot;
    private long mDirtyFlags;

    public SeeAllRecyclerBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 7, null, SeeAllRecyclerBindingImpl.sViewIdMap));
    }

    private SeeAllRecyclerBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // ivMoreArrow (slot 5) comes first and tvViewMore (slot 4) last, following the
        // superclass's parameter order.
        super($component, view, 0, (ImageView) bindings[5], (LinearLayout) bindings[3], (RecyclerView) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        this.mRoot = (LinearLayoutCompat) bindings[0];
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

    /**
     * True from construction until the requested rebind runs executeBindings and resets
     * mDirtyFlags to 0L.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
