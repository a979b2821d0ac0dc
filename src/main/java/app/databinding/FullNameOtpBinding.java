package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;
import in.priretec.app.plugins.CTextInputLayout;

/**
 * Views of the recover-account OTP sheet: the code (as an OtpView and as a text input), the
 * address it went to, a resend control, a progress indicator and continue and close buttons.
 */
public abstract class FullNameOtpBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final TextView titleText;
    public final ImageView imageView;
    public final TextInputEditText otpInput;
    public final OtpView otpView;
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final CTextInputLayout inputLayout;
    public final TextView textFirst;
    public final TextView textSecond;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected FullNameOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton,
            TextView titleText,
            ImageView imageView,
            TextInputEditText otpInput,
            OtpView otpView,
            CircularProgressIndicator progressIndicator,
            LinearLayout layoutFirst,
            LinearLayout layoutSecond,
            CTextInputLayout inputLayout,
            TextView textFirst,
            TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.otpInput = otpInput;
        this.otpView = otpView;
        this.progressIndicator = progressIndicator;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.inputLayout = inputLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
