/*
 * Shows a non-cancelable warning dialog over a blurred view of the caller's container, with
 * continue and cancel buttons and a "don't ask" checkbox. onCreate inflates the layout, tries to
 * attach the blur, and then wires the controls. The checkbox stores its state as a "true" or
 * "false" string preference on every toggle, whichever button is pressed later. Each button logs
 * an analytics event, dismisses the dialog and then calls one method of the listener given to the
 * constructor.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import eightbitlab.com.blurview.BlurView;

import app.analytics.AnalyticsEvents;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

public class CensorWarningDialog2 extends Dialog {

    public Context context;
    /**
     * The view hierarchy that the BlurView samples and blurs behind the dialog.
     */
    ViewGroup blurContainer;
    Button continueButton;
    Button cancelButton;
    CheckBox dontAskCheckBox;
    private CensorWarningListener listener;

    public CensorWarningDialog2(Context context, ViewGroup blurContainer, CensorWarningListener listener) {
        super(context);
        this.context = context;
        this.blurContainer = blurContainer;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_flaunt_censor_warning_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With cancel disabled, back press cannot close the dialog, so the user can close it only
        // through one of the two buttons.
        setCancelable(false);

        // Blur setup is best-effort: any exception is swallowed and the dialog still shows, just
        // without the blurred background.
        try {
            final View decorView = getWindow().getDecorView();
            BlurView blurView = findViewById(R.id.blurView);
            // The window's decor background is used as the frame-clear drawable, and radius 3
            // keeps the blur light.
            blurView.setupWith(blurContainer)
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(3);
        } catch (Exception exception) {
        }

        continueButton = findViewById(R.id.btnContinue);
        cancelButton = findViewById(R.id.btnCancel);
        dontAskCheckBox = findViewById(R.id.cbDontAsk);

        dontAskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every change, so only the last state counts; for example, checking
                // and then unchecking leaves "false" stored.
                if (isChecked)
                    AppUtils.putPref("IsCensorWarningChecked", "true", context);
                else
                    AppUtils.putPref("IsCensorWarningChecked", "false", context);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics failure is caught and discarded, so the dismissal and the callback
                // below still run.
                try {
                    AnalyticsEvents
                            .newBuilder(context)
                            .setEventName("Flaunt Popup Dismissed")
                            .build()
                            .sendEvent();
                } catch (Exception exception) {

                }
                // Dismissing before the callback lets the listener open other UI without this
                // dialog still on top.
                CensorWarningDialog2.this.dismiss();
                listener.onContinue();
            }
        });


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsEvents
                            .newBuilder(context)
                            .setEventName("Flaunt Popup Proceed")
                            .build()
                            .sendEvent();
                } catch (Exception exception) {

                }
                CensorWarningDialog2.this.dismiss();
                listener.onCancel();
            }
        });
    }

    public interface CensorWarningListener {
        void onContinue();

        void onCancel();
    }
}
