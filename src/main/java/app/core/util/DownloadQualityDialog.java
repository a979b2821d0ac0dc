/*
 * Lets the user pick one of four download qualities from radio buttons made at runtime, then
 * passes the chosen id and its label to a listener. Each radio button's id equals its key in the
 * quality map, so the RadioGroup's checked id maps directly onto selectedQuality. Continue refuses
 * to close the dialog until a quality is picked, and cancel closes it without calling the
 * listener.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import in.priretec.app.R;

import java.util.HashMap;

import toast.ToastUtils;

public class DownloadQualityDialog extends Dialog {

    public Context context;
    Button continueButton;
    Button cancelButton;
    /**
     * -1 means nothing is picked yet, and the continue button checks for it.
     */
    int selectedQuality = -1;
    private DownloadQualityListener listener;

    public DownloadQualityDialog(Context context, DownloadQualityListener listener) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies a checked id of 1 to 4 into selectedQuality; any other id, including the -1 that
     * RadioGroup reports when its selection is cleared, falls back to 1.
     */
    private void onQualityChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 1:
                selectedQuality = 1;
                break;
            case 2:
                selectedQuality = 2;
                break;
            case 3:
                selectedQuality = 3;
                break;
            case 4:
                selectedQuality = 4;
                break;
            default:
                selectedQuality = 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_download_quality_selection);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton = findViewById(R.id.btnContinue);
        cancelButton = findViewById(R.id.btnCancel);
        RadioGroup radioGroup = findViewById(R.id.rgLanguages);

        // Keys 1 to 4 become both the radio-button ids and the ids sent to the listener; for
        // example, picking "High ( 720P )" sends id 3 with that label.
        HashMap<Integer, String> qualities = new HashMap<>();
        qualities.put(1, "Low ( 320P )");
        qualities.put(2, "Medium ( 480P )");
        qualities.put(3, "High ( 720P )");
        qualities.put(4, "HD+ ( 1080P )");


        for (int qualityId : qualities.keySet()) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(qualities.get(qualityId));
            // Setting the id to the map key is what lets onQualityChecked read the quality
            // straight from checkedId.
            radioButton.setId(qualityId);
            radioButton.setTextColor(context.getResources().getColor(R.color.colorText));

            radioButton.setButtonTintList(new ColorStateList(
                    new int[][]{{context.getResources().getColor(R.color.textColor)}},
                    new int[]{context.getResources().getColor(R.color.textColor)}
            ));

            radioGroup.addView(radioButton);
        }

        radioGroup.setOnCheckedChangeListener(this::onQualityChecked);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice made yet, a toast asks for one and the dialog stays open.
                if (selectedQuality == -1) {
                    ToastUtils.show(context, "Please select a quality first.");
                    return;
                }
                // Dismiss runs before the label lookup and the callback, so the listener gets
                // control with the dialog already closed.
                dismiss();
                String qualityLabel = null;
                try {
                    qualityLabel = qualities.get(selectedQuality);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                listener.onQualitySelected(selectedQuality, qualityLabel);
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog, and the listener gets no notice.
                dismiss();
            }
        });
    }

    public interface DownloadQualityListener {
        void onQualitySelected(int qualityId, String qualityLabel);
    }
}
