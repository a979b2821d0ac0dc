/*
 * Binds a layout of seven views, found by id, to the ListScreenBinding fields: two images, two
 * LinearLayouts, a RecyclerView, a RelativeLayout and a text view, all under a RelativeLayout
 * root. The public constructor collects them with mapBindings and the private one casts and
 * forwards them. No variables or fields are bound; mDirtyFlags only tracks whether the requested
 * rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class GoldRedeemBindingImpl extends ListScreenBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Seven ids map to slots 1 to 7; mapBindings is asked for 8 slots so slot 0 can hold the
        // root.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.imPlay, 1);
        sViewIdMap.put(R.id.imStop, 2);
        sViewIdMap.put(R.id.llFeatureContainer, 3);
        sViewIdMap.put(R.id.recViewGold, 4);
        sViewIdMap.put(R.id.rlRedeemCode, 5);
        sViewIdMap.put(R.id.tvRedeemBtn, 6);
        sViewIdMap.put(R.id.llNoRecordFound, 7);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public GoldRedeemBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 8, null, GoldRedeemBindingImpl.sViewIdMap));
    }

    private GoldRedeemBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // Slots are reordered for the superclass: llNoRecordFound in slot 7 is passed before the
        // RecyclerView in slot 4. A view whose type differs from its cast raises
        // ClassCastException here.
        super($component, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (RecyclerView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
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
     * True from construction until executeBindings runs, since invalidateAll leaves mDirtyFlags at
     * 1L; the shared lock keeps this read consistent with that reset.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
