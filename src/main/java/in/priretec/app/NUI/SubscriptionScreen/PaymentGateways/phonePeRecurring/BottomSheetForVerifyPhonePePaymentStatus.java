/*
 * Shows a sheet that cannot be cancelled, with a countdown, while the server is polled for a
 * recurring payment's status, and reports the outcome through PhonePePaymentStatusCallBacks.
 * onCreate builds the view and starts a five-minute CountDownTimer. Each tick redraws the progress
 * bar and the mm:ss text, and on every third whole second it calls fetchPaymentStatus. Responses
 * go to handleStatusResponse or handleStatusError, which share the reported flag: only the first
 * success or error to arrive stops the timer and reaches the caller. When the countdown runs out
 * the caller is told the payment failed, and dismiss also cancels the timer.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import api.RequestManager;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeStatusPojo;
import in.priretec.app.R;

import app.databinding.PhonePePaymentStatusBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class BottomSheetForVerifyPhonePePaymentStatus extends BottomSheetDialog {

    private PhonePePaymentStatusBinding binding;
    private PhonePePaymentStatusCallBacks callbacks;
    private String orderId;
    /**
     * Total wait in seconds (5 × 60 = 300). It sets both the timer length and the progress bar
     * maximum, so progress runs from 300 down to 0.
     */
    private int timeoutSeconds = 5 * 60;
    private Context context;
    private CountDownTimer timer;
    /**
     * Set by whichever of the success or error handlers acts first. Responses to polls still in
     * flight then return early, so those handlers report a result at most once.
     */
    private boolean reported;


    /**
     * orderId is put into the status URL on every poll; the activity passes its merchant
     * transaction id here.
     */
    public BottomSheetForVerifyPhonePePaymentStatus(Context context, String orderId, PhonePePaymentStatusCallBacks callBacks) {
        super(context,R.style.TransparentDialog);
        this.context=context;
        this.orderId=orderId;
        this.callbacks=callBacks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhonePePaymentStatusBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Back presses and taps outside cannot close the sheet, so it only goes away through the
        // caller reacting to a callback or through dismiss.
        setCancelable(false);
        startCountdown();
        binding.progressIndicator.setMax(timeoutSeconds);
        // Tapping the card reports failure, and any exception thrown by the callback is swallowed.
        binding.card.setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View v) {
        try {
            callbacks.onPaymentFailed();
        }catch (Exception ignored){

        }
    }

    private void startCountdown() {
        timer = new CountDownTimer(1000L * timeoutSeconds, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the number of whole seconds remaining, to match the bar's maximum.
                // With 125 400 ms left it is 125, and the text reads 02:05.
                int progress = (int) millisUntilFinished;
                try {
                    progress = (progress / 1000);
                    // The animated setProgress overload exists only from API 24 (N); older devices
                    // get the plain call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.progressIndicator.setProgress(progress, true);
                    } else {
                        binding.progressIndicator.setProgress(progress);
                    }
                    long minutes = (millisUntilFinished / 1000) / 60;
                    long seconds = (millisUntilFinished / 1000) % 60;
                    String minutesInString = String.format("%02d", minutes);
                    String secondsInString = String.format("%02d", seconds);
                    binding.messageText.setText(minutesInString + ":" + secondsInString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Poll the payment status on every third second.
                try {
                    int secondsRemaining = (int) (millisUntilFinished / 1000);
                    // With 125 s left no request is sent, and at 123 s one is. A response slower
                    // than three seconds can therefore overlap the next poll, which is why the
                    // handlers check reported.
                    if (secondsRemaining % 3 == 0) {
                        fetchPaymentStatus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // Runs only if the timer ran out without being cancelled, meaning neither handler
                // reported and the sheet was not dismissed.
                callbacks.onPaymentFailed();
            }
        }.start();
    }


    @Override
    public void dismiss() {
        // Cancelling the timer here stops any further polls once the sheet is gone; requests
        // already queued are not cancelled.
        super.dismiss();
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fetchPaymentStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, String.format(ApiConstants.phonePeRecurringCheckAuthUrl, orderId),null,this::handleStatusResponse,this::handleStatusError){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> oauthHeader = new HashMap<>();
                // The token is read each time a poll is sent, so later polls use whatever token is
                // stored at that moment.
                oauthHeader.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                return oauthHeader;
            }
        };
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(context).addToRequestQueue(request,"FETCH_PAYMENT_STATUS");
    }

    private void handleStatusError(VolleyError volleyError) {
        // Any error, even one failed poll, ends the wait with a failure report.
        if (reported) return;
        reported = true;
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        callbacks.onPaymentFailed();
    }

    private void handleStatusResponse(JSONObject jsonObject) {
        Gson gson=new Gson();
        PhonePeStatusPojo phonePeStatusPojo=gson.fromJson(jsonObject.toString(),PhonePeStatusPojo.class);
        // A status that is not success is ignored, so polling goes on until a success, an error or
        // the timeout.
        if(phonePeStatusPojo!=null){
            if(phonePeStatusPojo.isSuccess()){
                if (reported) return;
                reported = true;
                try {
                    if (timer != null) {
                        timer.cancel();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                callbacks.onPaymentSuccess();
            }
        }
    }

    public interface PhonePePaymentStatusCallBacks {
        void onPaymentFailed();

        void onPaymentSuccess();
    }
}
