/*
 * Full-width, title-less two-button dialog with a speed-test layout; the caller supplies the theme
 * and a listener. Each button dismisses the dialog and then calls onContinued or onCancelled. The
 * dialog stays cancelable, so a back press or outside tap closes it and the listener hears of
 * neither choice.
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

public class SpeedTestDialog extends Dialog {

    private SpeedTestListener listener;

    public Context context;
    Button continueButton, cancelButton;

    /**
     * The theme resource goes straight to Dialog; the width and transparent background set in
     * onCreate are applied on top of it.
     */
    public SpeedTestDialog(Context context, int themeResId, SpeedTestListener listener){
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_speed_test);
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
                // Dismissing before the callback lets the listener open another dialog or screen
                // with this one already gone.
                dismiss();
                listener.onContinued();
            }
        });
    }

    public interface SpeedTestListener {
        void onContinued();

        void onCancelled();
    }
}
