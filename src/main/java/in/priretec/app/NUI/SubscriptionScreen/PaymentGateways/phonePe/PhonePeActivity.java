/*
 * Runs one checkout through the PhonePe SDK and hands the outcome back to the activity that
 * launched it. onCreate reads a JSON subscription package and a payment option from the launching
 * intent. On the card path, preparePaymentOrder posts the package id to the server. onOrderCreated
 * then initialises the SDK with the returned merchant id, stores the transaction id and starts the
 * SDK intent. When that intent returns, onActivityResult asks the server for the transaction's
 * status. Success, server failure and network failure all finish through finishWithResult, which
 * serialises a PaymentResultResponsePojo into the result intent.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import api.RequestManager;
import app.databinding.ToolbarScreenBinding;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeStatusPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class PhonePeActivity extends AppCompatActivity {

    private ToolbarScreenBinding binding;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Holds either upiOption or cardOption once onCreate has run; the comparison against them
     * ignores letter case.
     */
    private String paymentOption;
    private final String upiOption = "PHONE_PE";
    private final String cardOption = "PHONE_PE_CARD";
    /**
     * Set from the order response in onOrderCreated, and read by verifyPaymentStatus to build the
     * status URL, so it links the order step to the status check.
     */
    private String transactionId;


    private void showUpiOption() {
    }

    /**
     * Called only after the server has confirmed a successful payment, so every branch here
     * reports SUCCESS; the branches differ only in where the user details come from.
     */
    private void fetchUserInfo() {
        String url = String.format(ApiConstants.myDetailsUrl,"ANDROID_PLAY");
        String TAG_REQUEST_COUNTRY = "GET_PRODUCT_REVIEWS";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // If the response cannot be mapped to UserInfo, the cached copy is used
                        // instead, so the payment is not reported as failed.
                        try {
                            UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                            finishWithResult(userInfo,"SUCCESS");
                        }catch (Exception e){
                            loadCachedUserInfo(null);
                        }
                    }
                }, error -> {
            // A network error also falls back to the cached user details rather than failing the
            // payment.
            loadCachedUserInfo(error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The current OAuth access token is sent as a bearer token; the same header is
                // built for all three requests in this class.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(jsonObjectRequest);
        RequestManager.getInstance(PhonePeActivity.this).addToRequestQueue(jsonObjectRequest, TAG_REQUEST_COUNTRY);
    }

    /**
     * mainContainer serves as the loading overlay, and hiding it means setting GONE.
     */
    private void hideLoader() {
        try {
            if (binding.mainContainer.getVisibility() != View.GONE) {
                binding.mainContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The order's data, checksum and endpoint reach the SDK exactly as the server returned them.
     */
    private void launchPhonePeSdk(PhonePeOrderPojo orderPojo) {
        B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                .setData(orderPojo.getData())
                .setChecksum(orderPojo.getChecksum())
                .setUrl(orderPojo.getApiEndPoint())
                .build();

        try {
            Intent intent = PhonePe.getImplicitIntent(
                    PhonePeActivity.this,
                    b2BPGRequest,
                    "");
            // The request code is not inspected when the result comes back; any return from this
            // intent leads to the status check.
            startActivityForResult(intent, 777);
        } catch (Exception e) {
            e.printStackTrace();
            // If the SDK intent cannot be built, the caller gets a failed result with an empty
            // UserInfo.
            finishWithResult(new UserInfo(),"FAILED");
        }
    }

    private void loadCachedUserInfo(VolleyError error) {
        // Uses the user details JSON saved in preferences under the user-details key, and still
        // reports SUCCESS because the payment was already confirmed.
        finishWithResult(new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", PhonePeActivity.this), UserInfo.class),"SUCCESS");
    }

    /**
     * The order must be created before this runs. The steps must also stay in this order: the SDK
     * is initialised with this response's merchant id before launchPhonePeSdk builds an intent,
     * and transactionId is stored before launch because onActivityResult needs it for the status
     * check.
     */
    private void onOrderCreated(JSONObject response) {
        hideLoader();
        PhonePeOrderPojo phonePeOrderPojo = new Gson().fromJson(response.toString(), PhonePeOrderPojo.class);
        PhonePe.init(PhonePeActivity.this, PhonePeEnvironment.RELEASE, phonePeOrderPojo.getMerchantId(), "");
        transactionId = phonePeOrderPojo.getMerchantTransactionId();
        launchPhonePeSdk(phonePeOrderPojo);
    }

    /**
     * Wires the buttons and then picks a path. "PHONE_PE" shows the footer, while any other value
     * starts the order at once. The retry title view is hidden in both branches.
     */
    private void init() {
        bindClickListeners();

        boolean showUpiOption = paymentOption.equalsIgnoreCase(upiOption);

        try {
            if (showUpiOption) {
                binding.titleView.setVisibility(View.GONE);
                binding.footerContainer.setVisibility(View.VISIBLE);
                showUpiOption();
            } else {
                binding.titleView.setVisibility(View.GONE);
                binding.footerContainer.setVisibility(View.GONE);
                preparePaymentOrder(subscriptionPackage);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Any failure to create the order ends the activity with a failed result and an empty
     * UserInfo.
     */
    private void onPrepareOrderError(VolleyError error){
        hideLoader();
        finishWithResult(new UserInfo(),"FAILED");
    }

    /**
     * Sends a fresh prepare-order request for the same package, so each click posts another order.
     */
    private void onRetryClicked(View view){
        preparePaymentOrder(subscriptionPackage);
    }

    /**
     * Closes without calling setResult, so the caller receives Android's default RESULT_CANCELED
     * with no data.
     */
    private void onCancelClicked(View view){
        finish();
    }

    private void bindClickListeners(){
        binding.titleView.setOnClickListener(this::onRetryClicked);
        binding.iconView.setOnClickListener(this::onCancelClicked);
    }

    private void showLoader() {
        try {
            if (binding.mainContainer.getVisibility() != View.VISIBLE) {
                binding.mainContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Counts the payment as paid only when the server reports success and the code
     * PAYMENT_SUCCESS. In that case the user details are refreshed before finishing; any other
     * reply or a network error finishes as FAILED.
     */
    public void verifyPaymentStatus() {
        showLoader();
        String url = String.format(ApiConstants.phonePeCheckStatusUrl, transactionId);
        String TAG_REQUEST_COUNTRY = "FETCH_PAYMENT_STATUS";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PhonePeStatusPojo statusPojo = new Gson().fromJson(response.toString(), PhonePeStatusPojo.class);

                        if (statusPojo != null) {
                            // Example: a reply with success true but code PAYMENT_PENDING takes
                            // the else branch and is reported as FAILED; the code match ignores
                            // letter case.
                            if (statusPojo.isSuccess() && statusPojo.getCode().equalsIgnoreCase("PAYMENT_SUCCESS")) {
                                fetchUserInfo();
                            }else {
                                finishWithResult(new UserInfo(),"FAILED");
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(),"FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(jsonObjectRequest);
        RequestManager.getInstance(PhonePeActivity.this).addToRequestQueue(jsonObjectRequest, TAG_REQUEST_COUNTRY);
    }

    /**
     * Posts the pay-page choice, the app package name and the subscription package id. The reply
     * goes to onOrderCreated, and any Volley error goes to onPrepareOrderError.
     */
    public void preparePaymentOrder(SubscriptionPackage subscriptionPackage) {
        showLoader();
        String TAG_PREPARE_ORDER = "PREPARE_ORDER";
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("paymentClientRequestChoice", "PAY_PAGE");
            params.put("packageName", "in.priretec.app");
            params.put("subscriptionPackageId", subscriptionPackage.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map becomes the JSON request body, with one key per entry put above.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.phonePePrepareOrderAndroidUrl, jsonObject,
                this::onOrderCreated, this::onPrepareOrderError) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(jsonRequest);
        RequestManager.getInstance(PhonePeActivity.this).addToRequestQueue(jsonRequest, TAG_PREPARE_ORDER);
    }

    /**
     * Both outcomes return RESULT_OK, so callers must read paymentSucceeded inside the
     * "paymentResponse" JSON extra. Only the status "SUCCESS", in any letter case, sets it true.
     */
    public void finishWithResult(UserInfo userInfo,String status){
        PaymentResultResponsePojo resultResponsePojo = new PaymentResultResponsePojo();
        resultResponsePojo.setPaymentGetwayName("PHONE_PE");
        resultResponsePojo.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")){
            resultResponsePojo.setPaymentSucceeded(true);
        }else {
            resultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse",new Gson().toJson(resultResponsePojo));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment outcome is always taken from the server, whatever the SDK reports.
        verifyPaymentStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_pe);

        // Gson returns null when the extra is absent, and the null check below then closes the
        // activity without a result.
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        paymentOption = getIntent().getStringExtra("paymentOption");

        // A missing or empty option defaults to the card flow.
        if (paymentOption == null || paymentOption.equalsIgnoreCase("")) {
            paymentOption = cardOption;
        }

        if (subscriptionPackage == null) {
            finish();
            return;
        } else {
            // This literal is the same value as upiOption, so the subtitle matches the path init
            // will take.
            if (paymentOption.equalsIgnoreCase("PHONE_PE")) {
                binding.subtitleView.setText("PhonePe UPI/Google Pay/ UPI");
            } else {
                binding.subtitleView.setText("Cards / Netbanking / UPI");
            }

            init();
        }

    }
}
