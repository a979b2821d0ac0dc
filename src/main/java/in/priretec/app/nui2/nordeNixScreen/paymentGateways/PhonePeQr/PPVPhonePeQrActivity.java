/*
 * Shows a QR code for paying a pay-per-view rental through PhonePe, then waits for the payment to
 * be confirmed. onCreate reads the pricing package from the intent and fills in the title and
 * currency. prepareOrder posts the media id and device details. onOrderCreated then keeps the rent
 * order id, draws the QR image and starts a three-minute timer that calls checkPaymentStatus every
 * five seconds. The rent order id is the state that order creation and the status checks share.
 * Cancel, back, timeout, order errors and a confirmed payment all end in finishWithResult, which
 * returns a JSON PaymentResultResponsePojo to the caller.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.PhonePeQr;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo.PPVPhonePeOrderOtherResponsePojo;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import api.RequestManager;

import app.databinding.ActivityPhonePeQrPpvBinding;

import toast.ToastUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPVPhonePeQrActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any other method runs; every view is reached through it.
     */
    private ActivityPhonePeQrPpvBinding binding;
    PPVPricingPackage pricingPackage;

    /**
     * Unset until onOrderCreated. checkPaymentStatus sends it, and polling starts only after it is
     * known to be non-empty.
     */
    private String rentOrderId;
    /**
     * Stays null until polling starts; once it is set, startPollingTimer will not create a second
     * timer.
     */
    private CountDownTimer timer;

    private void bindPricingDetails() {

        binding.tvCurrencySymbol.setText(pricingPackage.getCategoryPricing().getCurrencySymbol());

        binding.tvMediaTitle.setText(pricingPackage.getMediaTitle());
        try {
            // The code label appears only when a code exists, wrapped as "( INR )" for "INR".
            // Otherwise the view keeps the visibility set in the layout.
            if (pricingPackage.getCategoryPricing().getCurrencyCode() != null) {
                binding.tvCurrencyCode.setText("( " + pricingPackage.getCategoryPricing().getCurrencyCode() + " )");
                binding.tvCurrencyCode.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onOrderCreated(JSONObject response)
    {
        // Hides the spinner first, because every path below either finishes the activity or leaves
        // the QR code on screen.
        binding.progressBar.setVisibility(View.GONE);
            PPVPhonePeOrderOtherResponsePojo orderResponse = new Gson().fromJson(response.toString(), PPVPhonePeOrderOtherResponsePojo.class);

                try {
                    // If the response has no rent order, the exception is logged and rentOrderId
                    // stays unset, so the check below ends the flow as failed.
                    rentOrderId = orderResponse.getRentOrder().getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A null or empty id leaves nothing to poll, so the activity finishes as
                    // FAILED and returns before drawing the QR code.
                    if (rentOrderId == null || rentOrderId.equalsIgnoreCase("")) {
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The QR code arrives as a Base64 encoded image.
                byte[] decodeBuffer= Base64.decode(orderResponse.getData().getInstrumentResponse().getQrData(), 0);
                // Glide decodes the image bytes and center-crops them into the QR view.
                Glide.with(PPVPhonePeQrActivity.this).load(decodeBuffer).centerCrop().into(binding.ivQrCode);

                try {
                    // The amount is turned into text by concatenating it with an empty string. If
                    // the order details are missing, the amount view is left unchanged.
                    binding.tvAmount.setText(""+orderResponse.getRentOrder().getOrderDetails().getAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Polling starts only after the QR code is shown and rentOrderId is set.
                startPollingTimer();

    }

    private void onOrderError(VolleyError error)
    {
        binding.progressBar.setVisibility(View.GONE);
        // Without a network response, such as after a timeout or lost connection, there is no
        // status code to inspect, so the flow fails directly.
        if (error != null && error.networkResponse != null) {
            VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);
            if (volleyErrorPojo == null) {
                finishWithResult(new UserInfo(), "FAILED");
            } else {
                // Every branch ends as FAILED; the status and server code only decide which toast
                // comes first. A 422 with code 119 gives the promo message, and a 400 with code
                // 101 gives the pricing message. The null check on the code comes before the
                // comparison, so a null is never unboxed.
                if (error.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 119) {
                    ToastUtils.showToast(PPVPhonePeQrActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                    finishWithResult(new UserInfo(), "FAILED");
                } else if (error.networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 101) {
                    ToastUtils.showToast(PPVPhonePeQrActivity.this, "Oops! Pricing could not be determined, try different media");
                    finishWithResult(new UserInfo(), "FAILED");
                } else {
                    finishWithResult(new UserInfo(), "FAILED");
                }
            }
        } else {
            finishWithResult(new UserInfo(), "FAILED");
        }

    }

    private void onCancelClicked(View view)
    {
        finishWithResult(new UserInfo(), "FAILED");
    }

    private void checkPaymentStatus() {

        String checkOutStatusCheckUrl = ApiConstants.rentPhonePeQrConfirmUrl;
        Map<String, String> createOrderDataMap = new HashMap<String, String>();
        // The status check body carries only the rent order id, under the key "rentOrderId".
        createOrderDataMap.put("rentOrderId", rentOrderId);
        JSONObject data = new JSONObject(createOrderDataMap);


        JsonObjectRequest getPaymentStatusRequest = new JsonObjectRequest(Request.Method.POST, checkOutStatusCheckUrl, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Any successful response counts as paid; its body is mapped onto UserInfo and
                // passed back.
                UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);

                finishWithResult(userInfo, "SUCCESS");


            }
        }, new Response.ErrorListener() {
            // A failed check is ignored, so polling goes on until a later check succeeds or the
            // timer runs out.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPhonePeQrActivity.this).getAccessToken());
                return headers;
            }

        };
        AppUtils.setRequestTimeout(getPaymentStatusRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getPaymentStatusRequest, "GET_PRODUCT_REVIEWS");
    }

    private void setupListeners()
    {
        // Cancel reports a failed payment and closes the screen.
        binding.btnCancel.setOnClickListener(v -> onCancelClicked(v));
    }

    private void startPollingTimer() {
        // Keeps a repeated call from starting a second timer that would double the status checks.
        if (timer != null)
            return;
        // Checks the payment status every 5 seconds for up to 3 minutes.
        timer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. At 60,700 ms this gives 60, so a check is sent
                // and the text reads "60 seconds."; at 59,700 ms it gives 59 and only the text
                // changes.
                long seconds = millisUntilFinished / 1000;
                if (seconds % 5 == 0) {
                    checkPaymentStatus();
                }
                binding.tvTimer.setText(seconds + " seconds.");
            }

            @Override
            public void onFinish() {
                // After 180 seconds without a successful check, the payment is reported as failed.
                finishWithResult(new UserInfo(), "FAILED");
            }
        }.start();


    }

    public void prepareOrder(String mediaId) {

        binding.progressBar.setVisibility(View.VISIBLE);
        Map<String, String> phoneDetails = new HashMap<>();

        try {
            phoneDetails.put("Manufacturer", Build.MANUFACTURER);
            phoneDetails.put("Model", Build.MODEL);
            phoneDetails.put("Device", Build.DEVICE);
            phoneDetails.put("Platform", "ANDROID");
            phoneDetails.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            phoneDetails.put("AppVersion", "2.0.25");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body holds the package name, the media id, the platform and a nested extraInfo
        // object with the device details.
        JSONObject data = new JSONObject();
        try {
            data.put("packageName", "in.priretec.app");
            data.put("mediaId", mediaId);
            data.put("platform", "ANDROID");
            data.put("extraInfo", new JSONObject(phoneDetails));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String prepOrderURL = ApiConstants.rentPhonePeQrPrepareUrl;

       JsonObjectRequest prepareOrderRequest = new JsonObjectRequest(Request.Method.POST, prepOrderURL, data, response -> onOrderCreated(response), error -> onOrderError(error)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPhonePeQrActivity.this).getAccessToken());
                return headers;
            }

        };
        AppUtils.setRequestTimeout(prepareOrderRequest);
        // Queued through RequestManager under the tag "PREPARE_ORDER", while the status checks go
        // through VolleySingleton.
        RequestManager.getInstance(PPVPhonePeQrActivity.this).addToRequestQueue(prepareOrderRequest, "PREPARE_ORDER");
    }

    public void finishWithResult(UserInfo userInfo, String resultCode) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PHONEPE");
        paymentResultResponsePojo.setUserInfo(userInfo);
        // Only the string "SUCCESS", in any letter case, marks the payment as succeeded.
        if (resultCode.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent returnResultIntent = new Intent();
        returnResultIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // The result is always RESULT_OK; the caller reads the success flag from the
        // "paymentResponse" extra. The timer is not cancelled here, but onDestroy stops it once
        // finish takes effect.
        setResult(RESULT_OK, returnResultIntent);
        finish();

    }

    @Override
    public void onBackPressed() {
            // Replaces the default back handling. finishWithResult still closes the activity, now
            // with a failure result for the caller.
            finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindPricingDetails and prepareOrder run, because both use
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_pe_qr_ppv);
        pricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        bindPricingDetails();
        setupListeners();
        // The order is prepared at once with the package's media id.
        prepareOrder(pricingPackage.getMediaID());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update binding views and post status checks
        // after the activity is gone.
        if(timer != null)
        {
            timer.cancel();
        }
    }
}
