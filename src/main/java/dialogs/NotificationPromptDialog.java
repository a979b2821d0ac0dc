package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import in.priretec.app.R;

/**
 * Asks, before the system's own prompt, whether the user wants notifications. "Allow" hands on to
 * the listener, which then requests the POST_NOTIFICATIONS permission; "Maybe later" lets the
 * listener count the refusal. Either button closes the dialog; back closes it without telling the
 * listener.
 */
public class NotificationPromptDialog extends Dialog {

    /** What the user chose. */
    public interface Listener {
        void onAllowClicked();

        void onMaybeLaterClicked();
    }

    private final Listener listener;

    public NotificationPromptDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_notification_prompt_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.btnAllowNotifications).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onAllowClicked();
        });
        findViewById(R.id.btnMaybeLater).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onMaybeLaterClicked();
        });
    }
}
