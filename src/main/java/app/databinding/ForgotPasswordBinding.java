package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the forgot-password screen: the e-mail or mobile number input with its layout, and next
 * and back buttons.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final TextInputLayout emailOrMobileInputLayout;
    public final TextInputEditText emailOrMobileInput;
    public final MaterialButton nextButton;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            TextInputLayout emailOrMobileInputLayout,
            TextInputEditText emailOrMobileInput,
            MaterialButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emailOrMobileInputLayout = emailOrMobileInputLayout;
        this.emailOrMobileInput = emailOrMobileInput;
        this.nextButton = nextButton;
    }
}
