package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import in.priretec.app.R;

/**
 * Views of the sheet that waits while the server verifies the sent SMS: a title and message, a
 * countdown with its progress bar and time, the expired notice, and close and cancel buttons.
 */
public abstract class OtpVerifyDialogBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final LinearLayout countdownLayout;
    public final ProgressBar progressBar;
    public final TextView timerText;
    public final LinearLayout expiredLayout;
    public final MaterialButton cancelButton;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected OtpVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton,
            TextView titleText,
            TextView messageText,
            LinearLayout countdownLayout,
            ProgressBar progressBar,
            TextView timerText,
            LinearLayout expiredLayout,
            MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.countdownLayout = countdownLayout;
        this.progressBar = progressBar;
        this.timerText = timerText;
        this.expiredLayout = expiredLayout;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates R.layout.bottom_sheet_for_verify_sms unattached, through the default binding component.
     */
    @NonNull
    public static OtpVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_verify_sms, null, false);
    }

    @NonNull
    public static OtpVerifyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_verify_sms, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from R.layout.bottom_sheet_for_verify_sms.
     */
    public static OtpVerifyDialogBinding bind(@NonNull View view) {
        return (OtpVerifyDialogBinding) DataBindingUtil.bind(view);
    }
}
