/*
 * Concrete binding that fills the fields of ToolbarScreenBinding for the payment screen. The
 * static id table tells mapBindings which slot each view goes in, mapBindings walks the inflated
 * tree once, and the private constructor casts each slot into a superclass field. One dirty bit
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.activity_phone_pe: the root at slot 0 and the views with ids at 1 to 8.
 * Nothing is bound through variables.
 */
public class ActivityPhonePeBinding extends ToolbarScreenBinding {

    /**
     * Maps a view id to the array index its view gets from mapBindings; index 0 is never used here
     * because mapBindings gives it to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.tvRetryBtn, 2);
        sViewsWithIds.put(R.id.ivCancelBtn, 3);
        sViewsWithIds.put(R.id.llHeaderContainer, 4);
        sViewsWithIds.put(R.id.llRetryContainer, 5);
        sViewsWithIds.put(R.id.rlProgressContainer, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvPaymentModes, 8);
    }

    private final android.widget.RelativeLayout mRoot;

    public ActivityPhonePeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, one for the root plus one for each of the eight ids; an id the inflated
        // layout lacks leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPhonePeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root. setRootTag then attaches this binding to the
        // root so DataBindingUtil.bind can return it later.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it now, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists on the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Java runs this initializer after the superclass constructor
     * returns and before the constructor body, so invalidateAll in the body still sets the flag to
     * 1 even though the field is declared at the end.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
