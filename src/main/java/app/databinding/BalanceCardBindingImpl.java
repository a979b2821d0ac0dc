/*
 * Binds a layout of five views, found by id, to the ActionItemBinding fields, with a
 * RelativeLayout root and no data variables. The public constructor has mapBindings collect the
 * views into an array, and the private one casts each slot and hands it to the superclass.
 * mDirtyFlags is the only mutable state: construction marks it dirty and requests a rebind, and
 * executeBindings only clears it, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class BalanceCardBindingImpl extends ActionItemBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
     * why mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rlBalanceContainer, 1);
        sViewIdMap.put(R.id.ivLogo, 2);
        sViewIdMap.put(R.id.tvBalance, 3);
        sViewIdMap.put(R.id.btnPay, 4);
        sViewIdMap.put(R.id.progressBar, 5);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public BalanceCardBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 6, null, BalanceCardBindingImpl.sViewIdMap));
    }

    private BalanceCardBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // Argument order follows the superclass, not slot order: btnPay sits in slot 4 yet is
        // passed first, cast to Button; a layout view of another type fails its cast here.
        super($component, view, 0, (Button) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3]);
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
