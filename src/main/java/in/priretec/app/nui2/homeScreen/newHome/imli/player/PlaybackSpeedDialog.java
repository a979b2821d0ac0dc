/*
 * Dialog for picking a playback speed on a Material slider that starts at the caller's current
 * speed. The label follows the slider as it moves, shown as e.g. "1.5X". The listener hears the
 * slider's value only when the user lets go, while Reset reports 1.0 and closes; OK just closes,
 * since any choice was already reported.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import in.priretec.app.R;

public class PlaybackSpeedDialog extends Dialog {
    public Context context;
    private TextView speedLabel;

    private float initialSpeed;
    private OnSpeedChangeListener listener;

    public interface OnSpeedChangeListener {
        public void onSpeedSelected(float speed);
    }

    public PlaybackSpeedDialog(Context context, int themeResId, float initialSpeed, OnSpeedChangeListener listener) {
        super(context, themeResId);
        this.context = context;
        this.initialSpeed = initialSpeed;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_imli_play_back_speed);
        // Clear background so the layout's own shape shows, stretched to full width.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        speedLabel = findViewById(R.id.tvSpeedLabel);

        Slider speedSlider = findViewById(R.id.speedSlider);
        // Slider rejects a value outside its range or off its step, so initialSpeed must fit the
        // slider set up in the layout.
        speedSlider.setValue(initialSpeed);
        speedLabel.setText(initialSpeed + "X");

        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Button btnReset = findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSpeedSelected(1.0f);
                dismiss();
            }
        });

        Slider slider = findViewById(R.id.speedSlider);
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                listener.onSpeedSelected(slider.getValue());
            }
        });
        slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Added after setValue above, so the first label comes from the setText before,
                // not from here.
                speedLabel.setText(slider.getValue() + "X");
            }
        });
    }


}
