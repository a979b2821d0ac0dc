/*
 * Binds a selectable card layout, a card container, a radio button, an image card, an icon and a
 * title, found by id, to the RadioCardBinding fields under a RelativeLayout root. Views are
 * collected by mapBindings and cast into place in the private constructor. No variables or fields
 * are bound; mDirtyFlags only records whether the one requested rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class RadioCardBindingImpl extends RadioCardBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, giving the 6 slots requested from
        // mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.cvMain, 1);
        sViewIdMap.put(R.id.radio, 2);
        sViewIdMap.put(R.id.cvImage, 3);
        sViewIdMap.put(R.id.ivIcon, 4);
        sViewIdMap.put(R.id.tvTitle, 5);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public RadioCardBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 6, null, RadioCardBindingImpl.sViewIdMap));
    }

    private RadioCardBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // cvImage (slot 3) is passed first and cvMain (slot 1) second, matching the superclass's
        // parameter order; each view must be of its cast type.
        super($component, view, 0, (CardView) bindings[3], (RelativeLayout) bindings[1], (ImageView) bindings[4], (RadioButton) bindings[2], (TextView) bindings[5]);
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

    /**
     * Only resets the dirty flag; no view property is written.
     */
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
