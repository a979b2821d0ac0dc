/*
 * Binds a layout with a name input, an OTP view, a message area and continue and resend controls.
 * The constructor maps the root and eleven views with ids into a twelve-slot array, passes those
 * eleven to the parent in its parameter order and keeps slot 0 as a private root LinearLayout. It
 * then clears that root's tag, attaches this binding to root and calls invalidateAll. That
 * schedules a rebind which only resets the dirty flag, because no variables exist.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class FullNameOtpBindingImpl extends FullNameOtpBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.tilFullName, 2);
        sViewsWithIds.put(R.id.etFullName, 3);
        sViewsWithIds.put(R.id.rlNameContainer, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.otpText, 6);
        sViewsWithIds.put(R.id.rlMsgContainer, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.btnReSendOtp, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public FullNameOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven ids above. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FullNameOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order. Slot 9, btnContinue, is the first view
        // argument, and slot 5, tvName, is the last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.mukesh.OtpView) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (in.priretec.app.plugins.CTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so this layout accepts no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
