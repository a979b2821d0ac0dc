/*
 * Builds InputDialogBinding from an inflated input_dialog view. sViewIdMap sends etInput,
 * btnSubmit and btnCancel to slots 1 to 3 of a four-slot array. The private constructor casts them
 * for the parent and takes slot 0 as the LinearLayout root, then tags the root and requests a
 * first pass. With no variables, mDirtyFlags is the only state, and it only says whether that pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for input_dialog, extending InputDialogBinding: the code field and its two buttons.
 */
public class InputDialogBindingImpl extends InputDialogBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.etInput, 1);
        sViewIdMap.put(R.id.btnSubmit, 2);
        sViewIdMap.put(R.id.btnCancel, 3);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public InputDialogBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 4, null, InputDialogBindingImpl.sViewIdMap));
    }

    private InputDialogBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        super($component, view, 0, (EditText) bindings[1], (Button) bindings[2], (Button) bindings[3]);
        // Set after super returns, since Java runs the parent constructor first; invalidateAll
        // then narrows -1 to 1.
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
        // Clearing to 0 is the whole pass, after which hasPendingBindings reports false.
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
