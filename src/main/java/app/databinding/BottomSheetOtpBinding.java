package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

/**
 * Views of the OTP sheet: the number the code went to, the OtpView, a name input shown to new
 * users, verify and resend buttons, a progress bar and a close button.
 */
public abstract class BottomSheetOtpBinding extends ViewDataBinding {

    public final ImageView btnClose;
    public final TextView tvMobileNumber;
    public final LinearLayout layoutUserName;
    public final TextView tvUserName;
    public final OtpView otpView;
    public final TextInputLayout tilFullName;
    public final TextInputEditText etFullName;
    public final MaterialButton btnVerify;
    public final ProgressBar progressBar;
    public final TextView btnResend;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected BottomSheetOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose,
            TextView tvMobileNumber,
            LinearLayout layoutUserName,
            TextView tvUserName,
            OtpView otpView,
            TextInputLayout tilFullName,
            TextInputEditText etFullName,
            MaterialButton btnVerify,
            ProgressBar progressBar,
            TextView btnResend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tvMobileNumber = tvMobileNumber;
        this.layoutUserName = layoutUserName;
        this.tvUserName = tvUserName;
        this.otpView = otpView;
        this.tilFullName = tilFullName;
        this.etFullName = etFullName;
        this.btnVerify = btnVerify;
        this.progressBar = progressBar;
        this.btnResend = btnResend;
    }
}
