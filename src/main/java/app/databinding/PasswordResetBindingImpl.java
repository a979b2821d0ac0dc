/*
 * Binds a password reset layout with an app bar, a back button, an OTP field, password and
 * confirm-password fields and a submit button, exposed through the ChangePasswordBinding parent
 * type. The constructor maps the root plus eleven views with ids into twelve slots, passes those
 * eleven to the parent in its own order and keeps slot 0 as a RelativeLayout. It then clears that
 * layout's tag, attaches this binding to root and marks it dirty. Rebinding has no variables to
 * apply, so it only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class PasswordResetBindingImpl extends ChangePasswordBinding {

    /**
     * Each entry maps a view id to its slot. For example, R.id.etOtp maps to slot 6, which reaches
     * the parent as the fourth view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.ibBackBtn, 2);
        sViewsWithIds.put(R.id.titletoolbar, 3);
        sViewsWithIds.put(R.id.rlFirstPage, 4);
        sViewsWithIds.put(R.id.inpRegOtp, 5);
        sViewsWithIds.put(R.id.etOtp, 6);
        sViewsWithIds.put(R.id.tilPassword, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.tilCPassword, 9);
        sViewsWithIds.put(R.id.etCPassword, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public PasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three text fields arrive in slot order 10, 6, 8: confirm-password, then OTP, then
        // password.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        // No variable id is accepted; every call returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
