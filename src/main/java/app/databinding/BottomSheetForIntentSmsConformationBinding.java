/*
 * Binds the SMS composer sheet: mapBindings finds the root and five views by id, and the private
 * constructor casts each slot to its widget type and hands the five to the superclass in slot
 * order. No variables or observed fields exist, so the dirty flag is the only state and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_intent_sms_conformation: the root at index 0 and 5 views with ids at 1 to 5. It has no
 * variables and observes no fields.
 */
public class BottomSheetForIntentSmsConformationBinding extends SmsComposerDialogBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; for example
     * btnSmsComposerSend goes to slot 4 and becomes the fourth view argument of the superclass
     * constructor.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.tvSmsComposerInfo, 1);
        viewIdIndices.put(R.id.tvSmsComposerMessage, 2);
        viewIdIndices.put(R.id.tvSmsComposerSender, 3);
        viewIdIndices.put(R.id.btnSmsComposerSend, 4);
        viewIdIndices.put(R.id.btnSmsComposerCancel, 5);
    }

    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public BottomSheetForIntentSmsConformationBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndices));
    }

    private BottomSheetForIntentSmsConformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from the cast here throws ClassCastException at construction;
        // 0 is the count of observed fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
}
