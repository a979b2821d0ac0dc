/*
 * Shows a title-less dialog with the warning layout, whose subscribe button only dismisses it. The
 * activity passed in is kept in a public field.
 */
package app.subscribe;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import in.priretec.app.R;

public class SubscribeDialog extends Dialog {
    public Activity activity;
    Button subscribeButton;

    public SubscribeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_warning_dialog_view);

        subscribeButton = findViewById(R.id.btnGotoSubscribe);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the button only closes the dialog; no navigation or callback follows.
                dismiss();
            }
        });
    }

}
