/*
 * Full-width dialog that collects a one-time password and passes it to the caller, which checks it
 * and decides when to close the dialog. onCreate shows the caller's message and wires cancel to
 * dismiss the dialog and call onCancelled. Continue shows a Required error when the field is
 * empty; otherwise it calls onSubmitted with the text and leaves the dialog open. The caller
 * reports a rejected code through showError, and typing in the field clears that error.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.priretec.app.R;

public class OtpDialog extends Dialog {

    private OtpListener listener;
    private String message;

    public Context context;
    Button continueButton, cancelButton;
    private TextInputLayout otpLayout;
    private TextInputEditText otpInput;

    /**
     * Call this only after the dialog has been shown, because otpLayout is assigned in onCreate.
     * The error stays visible until the user edits the field.
     */
    public void showError(String message) {
        otpLayout.setError(message);
    }

    public OtpDialog(Context context, String message, OtpListener listener) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_accept_otp_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do nothing, so the dialog closes only through cancel or a
        // dismiss call from the caller.
        setCancelable(false);

        continueButton = (Button) findViewById(R.id.btnContinue);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        otpInput = findViewById(R.id.etOtpText);
        otpLayout = findViewById(R.id.tilOtpText);

        TextView message = (TextView) findViewById(R.id.tvMsg);
        message.setText(this.message);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onCancelled();
            }
        });

        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                otpLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field counts as missing; spaces are passed to onSubmitted
                // unchanged.
                if (otpInput.getText().toString().equalsIgnoreCase("")) {
                    otpLayout.setError(context.getString(R.string.Required));
                } else {
                    // The dialog stays open after this call, so the caller must dismiss it after a
                    // successful check or call showError after a failed one.
                    listener.onSubmitted(otpInput.getText().toString());
                }
            }
        });
    }

    public interface OtpListener {
        void onSubmitted(String otp);

        void onCancelled();
    }
}
