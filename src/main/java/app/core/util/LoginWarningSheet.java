/*
 * Bottom sheet that shows a message from the caller and offers a login action. It is a
 * BottomSheetDialog built directly from a context and theme rather than a fragment. onCreate
 * inflates the layout, fills the label, wires the login and back views, and sets the content
 * before calling super.onCreate.
 */
package app.core.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;

public class LoginWarningSheet extends BottomSheetDialog {

    private LoginWarningListener listener;
    private String message;

    public LoginWarningSheet(Context context, String message, int theme, LoginWarningListener listener) {
        super(context, theme);
        this.listener = listener;
        this.message = message;
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup layout
        View contentView = getLayoutInflater().inflate(R.layout.bottom_sheet_login_warning, null);

        // Setup message
        TextView messageTextView = contentView.findViewById(R.id.tvLabel);
        messageTextView.setText(message);

        // Attach Click Listeners
        contentView.findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before onLoginClicked runs. The listener is called directly, so
                // a non-null one must be passed to the constructor.
                dismiss();
                listener.onLoginClicked();
            }
        });
        // Back only closes the sheet and reports nothing to the listener.
        contentView.findViewById(R.id.ivBackBtn).setOnClickListener(v -> onBackClicked(v));

        setContentView(contentView);

        super.onCreate(savedInstanceState);
    }

    public interface LoginWarningListener {
        void onLoginClicked();
    }
}
