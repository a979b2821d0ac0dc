package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the set-new-password screen: an app bar with back button and title, the OTP, password
 * and confirm-password inputs with their layouts, and the submit button.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final RelativeLayout appBar;
    public final Button submitButton;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText otpInput;
    public final TextInputEditText passwordInput;
    public final ImageButton cancelButton;
    public final TextInputLayout otpInputLayout;
    public final RelativeLayout firstPage;
    public final TextInputLayout confirmPasswordInputLayout;
    public final TextInputLayout passwordInputLayout;
    public final TextView titleText;

    /**
     * Three TextInputEditTexts and three TextInputLayouts share a type each, so a swapped argument
     * compiles and pairs an input with the wrong layout.
     */
    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout appBar, Button submitButton, TextInputEditText confirmPasswordInput,
            TextInputEditText otpInput, TextInputEditText passwordInput, ImageButton cancelButton,
            TextInputLayout otpInputLayout, RelativeLayout firstPage,
            TextInputLayout confirmPasswordInputLayout, TextInputLayout passwordInputLayout,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.otpInput = otpInput;
        this.passwordInput = passwordInput;
        this.cancelButton = cancelButton;
        this.otpInputLayout = otpInputLayout;
        this.firstPage = firstPage;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.titleText = titleText;
    }
}
