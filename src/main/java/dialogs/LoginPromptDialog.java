package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import in.priretec.app.R;

/**
 * Asks a viewer of the partner section to sign in before watching: "Login" hands on to
 * {@link LoginPromptListener#onLoginRequested()}, "Cancel" (or backing out of the dialog) to
 * {@link LoginPromptListener#onCancelled()}. Each answer is reported once.
 */
public class LoginPromptDialog {

    public interface LoginPromptListener {
        void onCancelled();

        void onLoginRequested();
    }

    private final Context context;
    private final LoginPromptListener listener;

    public LoginPromptDialog(Context context, LoginPromptListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        final boolean[] answered = {false};
        new AlertDialog.Builder(context)
                .setTitle(R.string.partner_login_required)
                .setMessage(R.string.partner_login_to_watch)
                .setPositiveButton(R.string.partner_login, (dialog, which) -> {
                    answered[0] = true;
                    if (listener != null) {
                        listener.onLoginRequested();
                    }
                })
                .setNegativeButton(R.string.partner_cancel, (dialog, which) -> {
                    answered[0] = true;
                    if (listener != null) {
                        listener.onCancelled();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (!answered[0] && listener != null) {
                        answered[0] = true;
                        listener.onCancelled();
                    }
                })
                .show();
    }
}
