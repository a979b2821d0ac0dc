/*
 * Shows a PhonePe QR code for one subscription package and polls the server until the payment is
 * confirmed or three minutes pass. onCreate reads the package from the "subscriptionDetails"
 * extra, fills the header views, wires the cancel button and calls prepareOrder. A successful
 * order response goes to showQrCode, which stores consumerOrderId, draws the Base64 QR image and
 * starts the countdown; every tick on a multiple of five seconds calls checkPaymentStatus. Each
 * way out that the code triggers goes through finishWithResult, which returns RESULT_OK with a
 * JSON result whose success flag carries the outcome.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import api.RequestManager;

import com.bumptech.glide.Glide;

import app.databinding.ActivityPhonePeQrBinding;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo.PhonePeOrderOtherResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import toast.ToastUtils;

public class PhonePeQrActivity extends AppCompatActivity {

    private ActivityPhonePeQrBinding binding;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Set by showQrCode from the order response and sent by every status poll; it stays null until
     * that response arrives.
     */
    private String consumerOrderId;
    /**
     * Non-null once polling has begun; startCountdown uses it to refuse a second timer, and
     * onDestroy uses it to stop the timer.
     */
    private CountDownTimer countDownTimer;


    /**
     * The category code view is made visible only if reading the code throws nothing; otherwise it
     * keeps the layout's visibility.
     */
    private void showPackageDetails(SubscriptionPackage p) {
        binding.tvCurrencySymbol.setText(p.getCategory().getCurrencySymbol());
        binding.tvPlanTitle.setText(p.getTitle() + " subscription plan");

        try {
            binding.tvCategoryCode.setText("( " + p.getCategory().getCode() + " )");
            binding.tvCategoryCode.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty order id ends the screen as FAILED before any QR image is drawn or the
     * timer starts, so no poll is ever sent without an id.
     */
    private void showQrCode(JSONObject response) {
        binding.progressBar.setVisibility(View.GONE);
        String encodedQrData;
        byte[] data;

        PhonePeOrderOtherResponsePojo orderDetailsPojo = new Gson().fromJson(response.toString(), PhonePeOrderOtherResponsePojo.class);

        try {
            consumerOrderId = orderDetailsPojo.getConsumerOrder().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (consumerOrderId == null || consumerOrderId.equalsIgnoreCase("")) {
                finishWithResult(new UserInfo(),"FAILED");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The QR data arrives as Base64 text; decoding it with DEFAULT flags gives raw image
        // bytes, which Glide loads straight into the image view.
        encodedQrData = orderDetailsPojo.getData().getInstrumentResponse().getQrData();
        data = Base64.decode(encodedQrData, Base64.DEFAULT);
        Glide.with(this)
                .load(data)
                .centerCrop()
                .into(binding.ivQrCode);

        try {
            // Appending "" turns the amount into text; if any step of the chain throws, the amount
            // view keeps its old text and the countdown still starts.
            binding.tvAmount.setText(orderDetailsPojo.getConsumerOrder().getOrderDetails().getAmount()+"");
        }catch (Exception e){
            e.printStackTrace();
        }

        startCountdown();
    }


    /**
     * Every branch ends the screen as FAILED; the two status and code pairs only add a toast
     * first. getCode is checked for null before it is compared with an int, because unboxing a
     * null would throw.
     */
    private void handleOrderError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE); /* hide progrss bar */

        if (error != null && error.networkResponse != null) {
            VolleyErrorPojo errorObj = AppUtils.parseVolleyError(error);
            if (errorObj == null) {
                finishWithResult(new UserInfo(), "FAILED");
                return;
            }

            // handling promocode exception
            if (error.networkResponse.statusCode == 422 && errorObj.getCode() != null && errorObj.getCode() == 119) {
                ToastUtils.showMessage(this, "Oops! PromoCode discount not applicable at the moment !!");
                finishWithResult(new UserInfo(), "FAILED");
                return;
            }

            // handling promocode exception
            if (error.networkResponse.statusCode == 400 && errorObj.getCode() != null && errorObj.getCode() == 101) {
                ToastUtils.showMessage(this, "Oops! Invalid promoCode!!");
                finishWithResult(new UserInfo(), "FAILED");
                return;
            }

            finishWithResult(new UserInfo(), "FAILED");
        }else {
            finishWithResult(new UserInfo(), "FAILED");
        }

    }

    private void onCancelClick(View view) {
        finishWithResult(new UserInfo(), "FAILED");
    }


    /**
     * Any successful response counts as a paid order: its body is read as UserInfo and returned
     * with SUCCESS. A failed poll does nothing, and a later tick on a multiple of five seconds
     * sends the next one.
     */
    private void checkPaymentStatus() {
        String url = ApiConstants.phonePeQrConfirmOrderUrl;

        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("consumerOrderId", consumerOrderId);
        JSONObject params = new JSONObject(requestBody);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                UserInfo returnedUserInfo = gson.fromJson(response.toString(), UserInfo.class);
                finishWithResult(returnedUserInfo,"SUCCESS");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // Volley asks for headers when it sends the request, so each poll carries the
                // token stored at that moment.
                params.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeQrActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    private void bindListeners() {
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * The timer runs for 180000 ms and ticks about once a second. Integer division floors the time
     * left: 175400 ms gives 175, a multiple of five, so a poll is sent; 174400 ms gives 174, and
     * only the timer text changes.
     */
    private void startCountdown() {
        if (countDownTimer != null) return;

        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished/1000;
                if(secondsRemaining % 5 == 0){
                    checkPaymentStatus();
                }
                binding.tvTimer.setText(secondsRemaining +" seconds.");
            }

            @Override
            public void onFinish() {
                // This is reached only if no poll has finished the screen first, and onDestroy has
                // not cancelled the timer.
                finishWithResult(new UserInfo(),"FAILED");
            }
        }.start();
    }

    /**
     * Sends device details, the app version and the package's age value as the order body. The URL
     * takes the package id, and then the promo code is appended. The response goes to showQrCode
     * and any error goes to handleOrderError.
     */
    public void prepareOrder(SubscriptionPackage subscriptionPackage) {
        binding.progressBar.setVisibility(View.VISIBLE); /* show progress bar */

        HashMap<String, Object> requestBody = new HashMap<>();
        // If getAge throws, the keys already put stay in the body and the request is still sent.
        try {
            requestBody.put("Manufacturer", Build.MANUFACTURER);
            requestBody.put("Model", Build.MODEL);
            requestBody.put("Device", Build.DEVICE);
            requestBody.put("Platform", "ANDROID");
            requestBody.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            requestBody.put("AppVersion", "2.0.25");
            requestBody.put("Age", subscriptionPackage.getAge());

        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject params = new JSONObject(requestBody);
        String url = String.format(ApiConstants.phonePeQrPrepareOrderUrl, subscriptionPackage.getId());
        url = AppUtils.appendPromoCode(url, subscriptionPackage.getPromoCode());


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, response -> showQrCode(response), error -> handleOrderError(error)) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeQrActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);

        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.addToRequestQueue(jsonObjectRequest, "PREPARE_ORDER");
    }

    /**
     * The status is compared with "SUCCESS" ignoring case, and any other value counts as failure.
     * The result code is RESULT_OK even on failure, so the caller must read the success flag
     * inside the JSON.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("PHONE_PE");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Back does not just close the screen; it reports a failed payment like cancel does.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from polling or calling finishWithResult after the activity
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before the calls below, because each of them reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_pe_qr);

        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        showPackageDetails(subscriptionPackage);
        bindListeners();
        prepareOrder(subscriptionPackage);
    }
}
