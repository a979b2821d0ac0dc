/*
 * Shows a titleless dialog with a message, an OK button and an optional cancel button. The
 * constructor only stores the texts and the listener. onCreate inflates the layout, fills the
 * views and wires the buttons, so the stored values take effect when the dialog is first created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.priretec.app.R;

public class CommonAlertDialog extends Dialog {

    private Context context;
    private AlertDialogListener listener;
    private Button cancelButton;
    private Button okButton;
    private TextView messageView;
    private String message, okText, cancelText;
    private boolean showCancel;

    /**
     * The listener must not be null, because both click handlers call it without a check.
     */
    public CommonAlertDialog(Context context, String message, boolean showCancel, String okText, String cancelText, AlertDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.message = message;
        this.showCancel = showCancel;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public interface AlertDialogListener {
        void onCancel(String extraData);

        void onConfirm(String extraData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_common_alert_dialog_box);
        cancelButton = findViewById(R.id.btnCancel);
        okButton = findViewById(R.id.btnOK);
        messageView = findViewById(R.id.tvMessage);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        messageView.setText(message);
        if (showCancel) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE means the hidden cancel button takes no space in the
            // layout.
            cancelButton.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told. Both callbacks always
                // receive an empty string as extraData.
                dismiss();
                listener.onConfirm("");
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel("");
            }
        });
    }
}
