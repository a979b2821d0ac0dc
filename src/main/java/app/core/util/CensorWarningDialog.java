/*
 * Shows a full-width warning dialog with continue and cancel buttons and a don't-ask-again check
 * box. The check box writes its state to the IsCensorWarningChecked preference as soon as it is
 * toggled, whichever button is pressed later. Each button dismisses the dialog and then calls the
 * matching CensorWarningListener method. The dialog stays cancelable, so a back press or outside
 * tap closes it without calling either listener method.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

public class CensorWarningDialog extends Dialog {

    private CensorWarningListener listener;

    public Context context;
    Button continueButton, cancelButton;
    CheckBox dontAskCheckBox;

    public CensorWarningDialog(Context context, CensorWarningListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_censor_movies_warning_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        continueButton = (Button) findViewById(R.id.btnContinue);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        dontAskCheckBox = (CheckBox) findViewById(R.id.cbDontAsk);
        // The preference is stored as the string "true" or "false", not as a boolean, so code that
        // reads IsCensorWarningChecked must compare strings. Unchecking the box after checking it
        // writes "false" again.
        dontAskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppUtils.putPref("IsCensorWarningChecked", "true", context);
                } else {
                    AppUtils.putPref("IsCensorWarningChecked", "false", context);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first and the callback runs second, the same order the
                // continue button uses.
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

    public interface CensorWarningListener {
        void onContinued();

        void onCancelled();
    }
}
