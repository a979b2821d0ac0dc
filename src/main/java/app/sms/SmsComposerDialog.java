/*
 * Shows a bottom sheet that previews the SMS the user is about to send. It shows the request's
 * message body and sender number, plus an info line built from the country's dial code and the
 * request's contact. Send calls the listener's onConfirm and closes the sheet; cancel only closes
 * it. Both the request and the listener come from the three-argument constructor.
 */
package app.sms;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;
import in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;

import app.databinding.SmsComposerDialogBinding;

public class SmsComposerDialog extends BottomSheetDialogFragment {

    public interface Listener {
        void onConfirm();
    }
    private CreateSmsRequestResponse request;
    private SmsComposerDialogBinding binding;
    private int timeoutSeconds = 300;
    private Listener listener;
    private CountryISDPojo country;

    /**
     * Leaves request, country and listener null. This is how the system recreates the sheet, and
     * setupDialog then dismisses it, as there is no request to show.
     */
    public SmsComposerDialog() {

    }

    public SmsComposerDialog(CreateSmsRequestResponse request, CountryISDPojo country, Listener listener) {
        this.request = request;
        this.listener = listener;
        this.country =country;
    }


    @Override
    public int getTheme() {
        return R.style.CustomBottomSheerTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        // The early return comes before inflation, so binding stays null and no buttons are wired.
        if (request == null) {
            dismiss();
            return;
        }
        binding = SmsComposerDialogBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        try{
            // A null country or a null or empty dial code puts an empty string into the format's
            // first argument. Any exception from building this text is swallowed, so the info line
            // keeps its layout default.
            if(country != null && country.getDial_code() != null && !country.getDial_code().equalsIgnoreCase("")) {
                binding.infoText.setText(getString(R.string.you_will_now_see_a_sms_composer_screen, country.getDial_code(), request.getContact()));
            }else{
                binding.infoText.setText(getString(R.string.you_will_now_see_a_sms_composer_screen, "", request.getContact()));
            }
        }catch (Exception ignored){

        }
        // The message and sender fields are set outside the try, straight from the request.
        binding.messageText.setText(request.getMessage());
        binding.senderText.setText(request.getSenderContact());
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.sendButton.setOnClickListener(this::onSendClick);
    }



    private void onCancelClick(View view) {
        dismiss();
    }
    private void onSendClick(View view) {
        // The listener hears about the confirmation before the sheet is dismissed.
        listener.onConfirm();
        dismiss();
    }
}
