/*
 * Runs a pay-per-view purchase through a PhonePe web checkout. onCreate reads the pricing package
 * and posts device details to prepare an order; the reply supplies the merchant transaction id,
 * kept in a field, and a redirect URL opened in a Custom Tab. When the user comes back, through
 * onResume, onNewIntent or the launcher callback, the stored id is used to ask the server for the
 * payment status. A confirmed payment leads to a user-details fetch, with cached details as the
 * fallback. Outcomes go back to the caller through finishWithResult as a JSON
 * PaymentResultResponsePojo.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo.PPVPhonePeOrderOtherResponsePojo;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.upiPaymentPojo.PPVPhonePeStatusPojo;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import app.databinding.PpvPhonePeBinding;
import api.RequestManager;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPVPhonePeActivity extends AppCompatActivity {
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; the returned ActivityResult is ignored and only triggers a
     * server status check.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPaymentResult(result));
    private PpvPhonePeBinding binding;
    /**
     * Null until onOrderPrepared runs; checkPaymentStatus formats it into the status URL, so a
     * check before the order is prepared queries without an id.
     */
    private String merchantTransactionId;
    /**
     * Set only after the Custom Tab is launched, so the onResume that follows onCreate does not
     * query a payment that was never opened.
     */
    private boolean paymentStarted = false;

    private void onPaymentResult(ActivityResult result) {
        checkPaymentStatus();
    }

    /**
     * Stores the transaction id before opening the payment page, so any status check triggered by
     * returning from the page already has it.
     */
    private void onOrderPrepared(JSONObject response) {
        PPVPhonePeOrderOtherResponsePojo orderResponse = new Gson().fromJson(response.toString(), PPVPhonePeOrderOtherResponsePojo.class);
        merchantTransactionId = orderResponse.getData().getMerchantTransactionId();
        openPaymentPage(orderResponse);
    }

    /**
     * Turns two known server errors into toasts before failing: status 422 with code 119 shows the
     * promo message, and status 400 with code 101 shows the pricing message. A 422 with code 101,
     * a parse failure or a timeout with no network response all fall through to a plain FAILED
     * result with no toast.
     */
    private void onOrderError(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);
            if (volleyErrorPojo == null) {
                finishWithResult(new UserInfo(), "FAILED");
                return;
            } else {
                // The null check guards the numeric comparison for error bodies that carry no
                // code.
                if (error.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 119) {
                    ToastUtils.showToast(this, "Oops! PromoCode discount not applicable at the moment !!");
                    finishWithResult(new UserInfo(), "FAILED");
                    return;
                } else if (error.networkResponse.statusCode == 400 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 101) {
                    ToastUtils.showToast(this, "Oops! Pricing could not be determined, try different media");
                    finishWithResult(new UserInfo(), "FAILED");
                    return;
                }
            }
        }
        finishWithResult(new UserInfo(), "FAILED");
    }

    private void init() {
        setupBackHandler();
    }

    /**
     * Finishing here sets no result, so the caller sees Android's default RESULT_CANCELED rather
     * than a payment response.
     */
    private void setupBackHandler() {
        binding.toolbar.setOnBackPressedListener(
                () -> finish()
        );
    }

    /**
     * Payment counts as successful only when the success flag is true and the code equals
     * PAYMENT_SUCCESS, ignoring case. Success moves on to loadUserInfo, and a network error or any
     * other code reports FAILED.
     */
    public void checkPaymentStatus() {
        String url = String.format(ApiConstants.rentPhonePeCheckStatusUrl, merchantTransactionId);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PPVPhonePeStatusPojo statusPojo = new Gson().fromJson(response.toString(), PPVPhonePeStatusPojo.class);
                        if (statusPojo != null) {
                            // isSuccess is tested first, so getCode is read only for responses
                            // flagged successful.
                            if (statusPojo.isSuccess() && statusPojo.getCode().equalsIgnoreCase("PAYMENT_SUCCESS")) {
                                loadUserInfo();
                            } else {
                                finishWithResult(new UserInfo(), "FAILED");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // Each request builds its header from the token store at send time, so a refreshed
                // token is picked up on the next call.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPhonePeActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "FETCH_PAYMENT_STATUS");
    }

    /**
     * Reached only after the payment is confirmed, so every outcome here reports SUCCESS. A parse
     * exception or network error falls back to the user details cached in preferences instead of
     * failing the purchase.
     */
    private void loadUserInfo() {
        String url = String.format(ApiConstants.myDetailsUrl, "ANDROID_PLAY");

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
                    finishWithResult(userInfo, "SUCCESS");
                } catch (Exception ignore) {
                    useCachedUserInfo(null);
                }
            }
        }, error -> useCachedUserInfo(error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPhonePeActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(PPVPhonePeActivity.this).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Reports SUCCESS with the user details cached under the user-details preference key.
     */
    private void useCachedUserInfo(VolleyError error) {
        String cachedUserDetails = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", PPVPhonePeActivity.this);
        UserInfo userInfo = new Gson().fromJson(cachedUserDetails, UserInfo.class);
        finishWithResult(userInfo, "SUCCESS");
    }

    /**
     * Posts a flat JSON body of device and app details to the prepare URL built from the media id.
     * The reply goes to onOrderPrepared and errors go to onOrderError, so each order attempt ends
     * either in the payment page or in a FAILED result.
     */
    public void prepareOrder(String mediaId) {
        Map<String, String> orderDetails = new HashMap<>();
        try {
            orderDetails.put("Manufacturer", Build.MANUFACTURER);
            orderDetails.put("Model", Build.MODEL);
            orderDetails.put("Device", Build.DEVICE);
            orderDetails.put("Platform", "ANDROID");
            // The map holds only strings, so the SDK level is concatenated to text, for example 34
            // becomes "34".
            orderDetails.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            orderDetails.put("AppVersion", "2.0.25");
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(orderDetails);
        String url = String.format(ApiConstants.rentPhonePeWebPrepareUrl, mediaId);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> onOrderPrepared(response), error -> onOrderError(error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPhonePeActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "PREPARE_ORDER");
    }

    /**
     * The URL comes from data.instrumentResponse.redirectInfo.url in the order reply. The flag is
     * set after the launch, so the next onResume runs the status check.
     */
    private void openPaymentPage(PPVPhonePeOrderOtherResponsePojo pojo) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(pojo.getData().getInstrumentResponse().getRedirectInfo().getUrl()));
        paymentStarted = true;
    }

    /**
     * Any status other than SUCCESS, compared ignoring case, is reported as a failed payment; for
     * example "success" sets paymentSucceeded to true and "FAILED" sets it to false.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo response = new PaymentResultResponsePojo();
        response.setPaymentGetwayName("PHONEPE");
        response.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            response.setPaymentSucceeded(true);
        } else {
            response.setPaymentSucceeded(false);
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentResponse", new Gson().toJson(response));
        // RESULT_OK is used for failures too, so the caller has to read paymentSucceeded from the
        // "paymentResponse" JSON extra rather than the result code.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ppv_phone_pe);

        init();

        // The caller must pass a serializable PPVPricingPackage under this key; its media id
        // selects what the order is prepared for.
        PPVPricingPackage ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        String mediaId = ppvPricingPackage.getMediaID();
        prepareOrder(mediaId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running activity also triggers a status check with the
        // stored transaction id.
        checkPaymentStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the payment page: ask the server how the payment ended
        if (paymentStarted) {
            checkPaymentStatus();
        }
    }
}
