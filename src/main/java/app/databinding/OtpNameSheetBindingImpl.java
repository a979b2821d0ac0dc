/*
 * Binds an OTP and name-entry layout to the OtpVerificationBinding fields: a close image, a custom
 * text-input layout with its edit text, an OtpView, name and message rows, a continue button, a
 * progress indicator and a resend text. The public constructor finds the eleven views by id with
 * mapBindings, and the private one casts each slot and forwards it. The binding has no variables
 * or watched fields, so after construction it only runs one rebind that clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

import in.priretec.app.R;
import in.priretec.app.plugins.CTextInputLayout;

public class OtpNameSheetBindingImpl extends OtpVerificationBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Eleven ids fill slots 1 to 11 and slot 0 is the LinearLayout root, hence 12 in the
        // mapBindings call.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.closeBtn, 1);
        sViewIdMap.put(R.id.tilFullName, 2);
        sViewIdMap.put(R.id.etFullName, 3);
        sViewIdMap.put(R.id.rlNameContainer, 4);
        sViewIdMap.put(R.id.tvName, 5);
        sViewIdMap.put(R.id.otpText, 6);
        sViewIdMap.put(R.id.rlMsgContainer, 7);
        sViewIdMap.put(R.id.tvMessage, 8);
        sViewIdMap.put(R.id.btnContinue, 9);
        sViewIdMap.put(R.id.progressBar, 10);
        sViewIdMap.put(R.id.btnReSendOtp, 11);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public OtpNameSheetBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 12, null, OtpNameSheetBindingImpl.sViewIdMap));
    }

    private OtpNameSheetBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // The views reach the superclass in its own order: btnContinue (slot 9) first, then
        // btnReSendOtp (slot 11), closeBtn (slot 1) and so on; changing a view's type in the
        // layout breaks the matching cast.
        super($component, view, 0, (MaterialButton) bindings[9],
                (TextView) bindings[11], (ImageView) bindings[1],
                (TextInputEditText) bindings[3], (OtpView) bindings[6],
                (CircularProgressIndicator) bindings[10], (LinearLayout) bindings[7],
                (LinearLayout) bindings[4], (CTextInputLayout) bindings[2],
                (TextView) bindings[8], (TextView) bindings[5]);

        mDirtyFlags = -1L;
        mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    /**
     * No observable fields are registered (field count 0 went to the superclass), so there is
     * never a change to react to.
     */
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
