/*
 * Binds the login OTP sheet: mapBindings places the root and ten views by id into an 11-slot
 * array, and the private constructor casts slots 1 to 10 into the superclass's view fields in the
 * same order. invalidateAll runs last in the constructor so the first rebind is queued once all
 * views are set; executeBindings then only clears the dirty flag, since nothing is bound from
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_login_otp: the root at index 0 and 10 views with ids at 1 to 10. It has no
 * variables and observes no fields.
 */
public class BottomSheetForLoginOtpBinding extends BottomSheetOtpBinding {

    /**
     * Slot numbers fix the superclass argument order; for example tvResendOtp at 10 becomes the
     * last argument and so the btnResend field of BottomSheetOtpBinding, while ivCloseOtp at 1
     * becomes btnClose.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.ivCloseOtp, 1);
        viewIdIndices.put(R.id.tvOtpMobileNumber, 2);
        viewIdIndices.put(R.id.llOtpUserName, 3);
        viewIdIndices.put(R.id.tvOtpUserName, 4);
        viewIdIndices.put(R.id.otpViewLogin, 5);
        viewIdIndices.put(R.id.tilOtpFullName, 6);
        viewIdIndices.put(R.id.etOtpFullName, 7);
        viewIdIndices.put(R.id.btnVerifyOtp, 8);
        viewIdIndices.put(R.id.pbOtp, 9);
        viewIdIndices.put(R.id.tvResendOtp, 10);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public BottomSheetForLoginOtpBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndices));
    }

    private BottomSheetForLoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The OtpView at slot 5 and the full-name input at 6 and 7 go to otpView, tilFullName and
        // etFullName; any type mismatch fails with ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.mukesh.OtpView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[10]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
