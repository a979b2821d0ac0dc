/*
 * Binds a layout of two ImageViews, two LinearLayouts, a RecyclerView and a RelativeLayout,
 * gathered by ViewDataBinding.mapBindings into a seven-slot array and handed to the base class by
 * the private constructor. A single dirtyFlags long, read and written only under
 * synchronized(this), tracks whether a rebind is pending: -1 at creation, 1 after invalidateAll(),
 * 0 after executeBindings(). setVariable() refuses every id.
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
 * Binding with no variables; executeBindings() only clears the pending flag and onFieldChange ignores every
 * field.
 */
public class GoldRedeemBinding extends GoldRedeemBindingBase {

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;



    /**
     * Starts at -1 (all bits set), so hasPendingBindings() is true before the first
     * executeBindings().
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.imPlay, 1);
        viewsWithIds.put(R.id.imStop, 2);
        viewsWithIds.put(R.id.llFeatureContainer, 3);
        viewsWithIds.put(R.id.recViewGold, 4);
        viewsWithIds.put(R.id.rlRedeemCode, 5);
        viewsWithIds.put(R.id.llNoRecordFound, 6);
    }

    public GoldRedeemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: index 0 is the root, 1 to 6 are the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after leaving the synchronized block, so the rebind request is not made while
        // this object's lock is held.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero value, e.g. both the initial -1 and the 1 set by
            // invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private GoldRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order rather than index order, so bindings[6] is
        // passed before bindings[4] and [5]; swapping bindings[3] and bindings[6], both
        // LinearLayouts, would still compile and run but put each view in the other's field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]

                , (LinearLayout) bindings[6]

                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[5]

        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the new binding pending until its first executeBindings().
        invalidateAll();
    }
}
