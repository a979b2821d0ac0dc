package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import in.priretec.app.R;

/**
 * Views of the sheet that previews the sign-in SMS before the SMS app opens: an explanation, the
 * message and the number it goes to, and send and cancel buttons.
 */
public abstract class SmsComposerDialogBinding extends ViewDataBinding {

    public final TextView infoText;
    public final TextView messageText;
    public final TextView senderText;
    public final MaterialButton sendButton;
    public final MaterialButton cancelButton;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected SmsComposerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView infoText,
            TextView messageText,
            TextView senderText,
            MaterialButton sendButton,
            MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.messageText = messageText;
        this.senderText = senderText;
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates R.layout.bottom_sheet_for_intent_sms_conformation unattached, through the default binding component.
     */
    @NonNull
    public static SmsComposerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_intent_sms_conformation, null, false);
    }

    @NonNull
    public static SmsComposerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_intent_sms_conformation, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from R.layout.bottom_sheet_for_intent_sms_conformation.
     */
    public static SmsComposerDialogBinding bind(@NonNull View view) {
        return (SmsComposerDialogBinding) DataBindingUtil.bind(view);
    }
}
