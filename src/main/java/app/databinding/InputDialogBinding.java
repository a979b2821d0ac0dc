/*
 * Declares the input_dialog binding's three views, an edit text plus submit and cancel buttons,
 * and creates it through DataBindingUtil, which picks the concrete subclass for the layout id and
 * fills the fields in the constructor's order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of input_dialog: a text field with submit and cancel buttons (InputDialog).
 */
public abstract class InputDialogBinding extends ViewDataBinding {

    public final EditText inputText;
    public final Button submitButton;
    public final Button cancelButton;

    protected InputDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText inputText, Button submitButton, Button cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding of the newly inflated layout; whether it is added to root follows
        // attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.input_dialog, root, attachToRoot);
    }

    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.input_dialog, null, false);
    }

    public static InputDialogBinding bind(@NonNull View view) {
        // Reuses any binding already attached to the view; a view from a different layout makes
        // this cast fail.
        return (InputDialogBinding) DataBindingUtil.bind(view);
    }
}
