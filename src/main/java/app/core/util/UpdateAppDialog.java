/*
 * Asks the user to update the app, using a title and description the caller supplies. In forced
 * mode the update button is the only control left. The forced flag is set once in the constructor
 * and decides both whether the dialog can be cancelled and whether the cancel button is visible.
 * Update dismisses the dialog and then calls onUpdateClicked; cancel only dismisses and reports
 * nothing.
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
import android.widget.TextView;

import in.priretec.app.R;

public class UpdateAppDialog extends Dialog {

    private final UpdateListener listener;

    public Context context;
    Button updateButton, cancelButton;
    boolean forced;
    private final String title;
    private final String description;

    public UpdateAppDialog(Context context, String title, String description, boolean forced, UpdateListener listener){
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.description = description;
        this.forced = forced;
    }

    // Listeners
    private void onUpdateButtonClicked(View view) {
        // The dialog closes here even in forced mode, so keeping the user from going on without
        // updating is left to the listener.
        dismiss();

        listener.onUpdateClicked();
    }

    private void onCancelButtonClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_update_app_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // For example, forced true gives setCancelable(false) and a GONE cancel button, while
        // forced false keeps back presses and outside taps working and shows the cancel button.
        setCancelable(!forced);

        updateButton = (Button) findViewById(R.id.btnUpdate);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        if (forced) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        TextView titleTextView = findViewById(R.id.tvTitle);
        TextView descriptionTextView = findViewById(R.id.tvDescription);

        try {
            titleTextView.setText(title);
            descriptionTextView.setText(description);
        } catch (Exception e) {
        }

        // Attach Listeners
        updateButton.setOnClickListener(view -> onUpdateButtonClicked(view));

        cancelButton.setOnClickListener(view -> onCancelButtonClicked(view));
    }

    public interface UpdateListener {
        void onUpdateClicked();
    }
}
