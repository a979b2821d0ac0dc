/*
 * Shows a one-button, non-cancelable message about a subscription upgrade. Back press and outside
 * taps are both disabled, so the continue button is the only way out. That button writes "NO" to
 * the IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG preference before dismissing, and the dialog reports
 * to no listener.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

public class SubscriptionUpgradeDialog extends Dialog {

    public Context context;

    Button continueButton;

    public SubscriptionUpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_subscription_upgrade_message_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setCancelable(false) on the next line, this blocks both outside taps and
        // back press, leaving only the button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        continueButton = findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as the string "NO", not a boolean, so readers of this key must compare
                // strings.
                AppUtils.putPref("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG","NO",context);
                SubscriptionUpgradeDialog.this.dismiss();
            }
        });

    }
}
