/*
 * Shows a two-button bottom sheet that passes the user's choice to an OptionCallbacks listener and
 * then closes itself. onCreate inflates the layout, stretches the window to full width, and wires
 * confirmButton to onSecondOptionSelected and cancelButton to onFirstOptionSelected.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;

import app.databinding.CancelWarningSheetBinding;

public class PhonePeOptionSheet extends BottomSheetDialog {
    private Context context;
    private OptionCallbacks listener;
    private CancelWarningSheetBinding binding;


    public PhonePeOptionSheet(Context context,OptionCallbacks listener) {
        super(context,R.style.TransparentDialog);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CancelWarningSheetBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        binding.confirmButton.setOnClickListener(this::onFirstOptionClicked);
        binding.cancelButton.setOnClickListener(this::onSecondOptionClicked);
    }

    private void onFirstOptionClicked(View v){
        // The listener is called before dismiss, so it runs while the sheet is still on screen.
        listener.onSecondOptionSelected();
        dismiss();
    }

    private void onSecondOptionClicked(View v){
        listener.onFirstOptionSelected();
        dismiss();
    }

    /**
     * Each button tap calls exactly one of these methods.
     */
    public interface OptionCallbacks{
        void onFirstOptionSelected();
        void onSecondOptionSelected();
    }
}
