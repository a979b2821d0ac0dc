package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import in.priretec.app.R;

/**
 * Views of the dialog that explains why the app asks to send an SMS: the explanation and allow and
 * deny buttons.
 */
public abstract class ConfirmationDialogBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton confirmButton,
            MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates R.layout.alert_dialog_for_sms_permission_request unattached, through the default binding component.
     */
    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.alert_dialog_for_sms_permission_request, null, false);
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.alert_dialog_for_sms_permission_request, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from R.layout.alert_dialog_for_sms_permission_request.
     */
    public static ConfirmationDialogBinding bind(@NonNull View view) {
        return (ConfirmationDialogBinding) DataBindingUtil.bind(view);
    }
}
