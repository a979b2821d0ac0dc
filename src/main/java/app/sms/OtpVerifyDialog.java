/*
 * Shows a bottom sheet that waits for the server to confirm an SMS login while a five-minute
 * countdown runs. setupDialog starts a CountDownTimer whose ticks update a progress bar and mm:ss
 * text. On ticks whose whole-second value is a multiple of three, it also posts the request's
 * contact and secret as JSON to ApiConstants.smsLoginUrl. The first success response stops the
 * timer, passes the response to the listener and closes the sheet. Errors go only to the shared
 * parser in AppUtils.
 */
package app.sms;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;
import in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos.VerifySmsResponse;

import java.util.HashMap;

import com.android.volley.VolleyError;

import app.databinding.OtpVerifyDialogBinding;

import api.RequestBuilder;

public class OtpVerifyDialog extends BottomSheetDialogFragment {

    public interface OtpListener {
        void onVerified(VerifySmsResponse response);
        void onCancelled();
    }

    private CreateSmsRequestResponse request;
    private OtpListener listener;
    private OtpVerifyDialogBinding binding;
    /**
     * Total wait in seconds. It is also the progress bar's maximum, so one progress unit equals
     * one remaining second.
     */
    private int timeoutSeconds = 300;
    private CountDownTimer timer;
    /**
     * Several polls can be in flight at once, so this flag makes sure only the first success is
     * handled.
     */
    private boolean verified = false;

    /**
     * A fragment needs a no-argument constructor so the framework can recreate it; request and
     * listener then stay null.
     */
    public OtpVerifyDialog() {

    }

    public OtpVerifyDialog(CreateSmsRequestResponse request, OtpListener listener) {
        this.request = request;
        this.listener = listener;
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
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling here stops further ticks, so no polls or view updates happen after the
            // fragment is destroyed.
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        binding = OtpVerifyDialogBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Back presses and outside touches do not close the sheet. Only the two buttons, or a
        // successful verification, close it.
        this.setCancelable(false);

        startCountdown();
        binding.progressBar.setMax(timeoutSeconds);
        binding.titleText.setText("Verifying Mobile Number");
        try {
            binding.messageText.setText(getString(R.string.verify_your_number_msg,request.getContact()));
        } catch (Exception ignore) {

        }

        // Close only dismisses, while cancel tells the listener through onCancelled before
        // dismissing.
        binding.closeButton.setOnClickListener(this::onDismissClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        try {
            if (listener != null) {
                listener.onCancelled();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * This method is used to send otp verification request to the server
     */
    private void sendVerificationRequest() {
        String url = String.format(ApiConstants.smsLoginUrl);
        HashMap<String, String> postData = new HashMap<>();
        try {
            postData.put("contact", request.getContact());
            postData.put("secret", request.getSecret());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestBuilder<VerifySmsResponse>(requireActivity())
                .setUrl(url)
                .setMethod(1)
                .setBody(new Gson().toJson(postData))
                .setType(VerifySmsResponse.class)
                .setListener((response)->onVerifySuccess(response))
                .setErrorListener(OtpVerifyDialog::handleError)
                .execute();
    }

    /**
     * Handle success response
     */
    private void onVerifySuccess(VerifySmsResponse response) {
        if (verified) {
            return;
        }
        verified = true;
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // dismiss runs only if onVerified returns without throwing.
            listener.onVerified(response);
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handle error response
     */
    private static void handleError(VolleyError error) {
        try {
            if(error != null) {
                AppUtils.parseVolleyError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to send verify API request every 3 seconds and also represent countdown timer
     */
    private void startCountdown() {
timer =        new CountDownTimer(timeoutSeconds * 1000L, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Holds the remaining milliseconds, cast to int; each use below divides by 1000 to
                // get whole seconds.
                int seconds = (int) millisUntilFinished;
                try {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.progressBar.setProgress(seconds / 1000, true);
                    }else{
                        binding.progressBar.setProgress(seconds / 1000);
                    }
                    // For example, 125,400 ms is 125 whole seconds, so the text shows 02:05.
                    long minutes = (millisUntilFinished / 1000) / 60;
                    long remainingSeconds = (millisUntilFinished / 1000) % 60;
                    String minitsformat = String.format("%02d",minutes);
                    String secondsformat = String.format("%02d",remainingSeconds);
                    binding.timerText.setText(minitsformat + ":" + secondsformat);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // For example, 297 seconds left gives 297 % 3 == 0, so a poll is sent; 296 and
                    // 295 send none.
                    if ((seconds / 1000) % 3 == 0) {
                        sendVerificationRequest();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Once the timer finishes, no more ticks arrive, so polling stops and the expired
                // layout replaces the countdown.
                binding.countdownLayout.setVisibility(View.GONE);
                binding.expiredLayout.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}
