/*
 * Binds the SMS verification sheet: mapBindings places the root and eight views by id into nine
 * slots, and the private constructor casts slots 1 to 8 and passes them to the superclass in that
 * order, keeping the root LinearLayout itself. No variables or observed fields exist, so rebinding
 * only clears the dirty flag, which invalidateAll sets at the end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_verify_sms: the root at index 0 and 8 views with ids at 1 to 8. It has no
 * variables and observes no fields.
 */
public class BottomSheetForVerifySmsBinding extends OtpVerifyDialogBinding {

    /**
     * Slot numbers decide the superclass argument order; for example pbVerifySms at 5 is the fifth
     * argument, a ProgressBar, and btnVerifySmsCancel at 8 the last, a MaterialButton.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.ivCloseVerifySms, 1);
        viewIdIndices.put(R.id.tvVerifySmsTitle, 2);
        viewIdIndices.put(R.id.tvVerifySmsMessage, 3);
        viewIdIndices.put(R.id.llVerifySmsCountdown, 4);
        viewIdIndices.put(R.id.pbVerifySms, 5);
        viewIdIndices.put(R.id.tvVerifySmsTimer, 6);
        viewIdIndices.put(R.id.llVerifySmsExpired, 7);
        viewIdIndices.put(R.id.btnVerifySmsCancel, 8);
    }

    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public BottomSheetForVerifySmsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndices));
    }

    private BottomSheetForVerifySmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The countdown and expired layouts at 4 and 7 are both LinearLayouts, so swapping their
        // ids in the table would still cast but give the superclass the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock hasPendingBindings uses, then requestRebind queues the pass.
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
