/*
 * Shows a title-less, full-width confirmation dialog for account recovery and passes only the
 * confirm choice back to the caller. The caller gives an AccountRecoverListener to the
 * constructor. Once the dialog is shown, onCreate inflates the layout and wires the continue
 * button. Its click closes the dialog and then calls onRecoverConfirmed.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import in.priretec.app.R;

public class AccountRecoverDialog extends Dialog {

    private AccountRecoverListener listener;

    public Context context;
    Button continueButton, cancelButton;

    public AccountRecoverDialog(Context context, AccountRecoverListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_for_account_recover);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);

        continueButton = (Button) findViewById(R.id.btnContinue);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the listener can open
                // another screen or dialog with this one already gone.
                dismiss();
                listener.onRecoverConfirmed();
            }
        });
    }

    public interface AccountRecoverListener {
        void onRecoverConfirmed();
    }
}
