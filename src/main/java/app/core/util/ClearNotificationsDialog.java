/*
 * Shows a full-width, title-less confirmation dialog with a clear-all-notifications layout, styled
 * by a theme the caller chooses. onCreate inflates the layout and wires two buttons. Each button
 * dismisses the dialog and then calls onContinued or onCancelled on the listener given to the
 * constructor. The dialog stays cancelable, so a back press or outside tap closes it without
 * calling either listener method.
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

public class ClearNotificationsDialog extends Dialog {

    private ClearNotificationsListener listener;

    public Context context;
    Button continueButton, cancelButton;

    /**
     * themeResId is passed straight to Dialog and sets the base styling. The transparent
     * background and full width set in onCreate are then applied to the window on top of that
     * theme.
     */
    public ClearNotificationsDialog(Context context, int themeResId, ClearNotificationsListener listener){
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_clear_all_notification_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        continueButton = (Button) findViewById(R.id.btnContinue);
        cancelButton = (Button) findViewById(R.id.btnCancel);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onCancelled();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onContinued();
            }
        });
    }

    public interface ClearNotificationsListener {
        void onContinued();

        void onCancelled();
    }
}
