/*
 * Runs one subscription payment through the Paytm SDK and hands the outcome back to the calling
 * activity. onCreate reads the chosen package and payment option, requestOrderId posts them to a
 * server endpoint, and onOrderCreated turns the reply into a PaytmOrder and starts the SDK
 * transaction. When the SDK reports a response, or the activity result for request code 123
 * carries data, fetchPaymentStatus asks the server for the order's status. orderId, set in
 * onOrderCreated, is the only state carried between these steps, and every path ends in
 * finishWithResult.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos.PaytmAllInOneOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import toast.ToastUtils;
import app.viewpump.LocaleContextWrapper;

public class PaytmAllInOneActivity extends AppCompatActivity {

    /**
     * Server order id saved by onOrderCreated; fetchPaymentStatus formats it into the verify URL,
     * so it must be set before any status check.
     */
    private String orderId;

    /**
     * A transaction response leads to a server status check; UI errors, proceed errors, lost
     * network and both kinds of cancel each finish at once as FAILED.
     */
    private void startTransaction(com.paytm.pgsdk.PaytmOrder order) {
        com.paytm.pgsdk.TransactionManager transactionManager = new com.paytm.pgsdk.TransactionManager(order,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void onTransactionResponse(Bundle bundle) {
                        Log.e("PAYTM", "onTransactionResponse");
                        fetchPaymentStatus();
                    }

                    @Override
                    public void someUIErrorOccurred(String s) {
                        Log.e("PAYTM", "someUIErrorOccurred");
                        finishWithResult(new UserInfo(),"FAILED");
                    }

                    @Override
                    public void onErrorProceed(String s) {
                        Log.e("PAYTM", "onErrorProceed");
                        finishWithResult(new UserInfo(),"FAILED");
                    }

                    @Override
                    public void networkNotAvailable() {
                        Log.e("PAYTM", "networkNotAvailable");
                        finishWithResult(new UserInfo(),"FAILED");
                    }

                    @Override
                    public void onTransactionCancel(String s, Bundle bundle) {
                        Log.e("PAYTM", "onTransactionCancel");
                        finishWithResult(new UserInfo(),"FAILED");

                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                        Log.e("PAYTM", "onBackPressedCancelTransaction");
                        finishWithResult(new UserInfo(),"FAILED");

                    }


                }
        );
        // With app invocation on, the SDK may complete the payment outside this activity and
        // report back through onActivityResult, so the request code passed next must match the 123
        // checked there.
        transactionManager.setAppInvokeEnabled(true);
        transactionManager.startTransaction(this, 123);
    }

    /**
     * Builds the SDK order from the consumer order id, the mid, the transaction token nested in
     * the token response body, the amount as a string and the callback URL; a missing nested
     * object in the reply throws here.
     */
    private void onOrderCreated(JSONObject response) {
        PaytmAllInOneOrderPojo razorpayOrderPojo = new Gson().fromJson(response.toString(), PaytmAllInOneOrderPojo.class);
        // Stored before the transaction starts because both completion paths, the SDK callback and
        // onActivityResult, need it for the status check.
        orderId = razorpayOrderPojo.getConsumerOrder().getId();
        com.paytm.pgsdk.PaytmOrder order = new com.paytm.pgsdk.PaytmOrder(razorpayOrderPojo.getConsumerOrder().getId(), razorpayOrderPojo.getMid(), razorpayOrderPojo.getPaymtmAllInTxnTokenResponse().getBody().getTxnToken(), "" + razorpayOrderPojo.getConsumerOrder().getOrderDetails().getAmount(), razorpayOrderPojo.getCallbackurl());
        {
            startTransaction(order);
        }
    }
    /**
     * Maps an order-creation failure to a FAILED result, adding a toast for only two server
     * errors: status 422 with code 119 means an inapplicable promo code, status 400 with code 101
     * an invalid one. With no error, no network response, or a body AppUtils cannot parse, it
     * fails without a message.
     */
    private void onOrderError(VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null) {
            VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(volleyError);
            if (volleyErrorPojo == null) {
                finishWithResult(new UserInfo(),"FAILED");
                return;
            }
            // getCode() is checked for null first so an absent code does not throw on unboxing; a
            // 422 with code 120, for example, skips both toasts and reaches the plain failure.
            if (volleyError.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 119) {
                ToastUtils.showToast(this,"Oops! PromoCode discount not applicable at the moment !!");
                finishWithResult(new UserInfo(),"FAILED");
                return;
            }
            if (volleyError.networkResponse.statusCode == 400 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 101) {
                ToastUtils.showToast(this,"Oops! Invalid promoCode!!");
                finishWithResult(new UserInfo(),"FAILED");
                return;
            }
            finishWithResult(new UserInfo(),"FAILED");
        } else {
            finishWithResult(new UserInfo(),"FAILED");
        }
    }

    /**
     * Any successful reply is parsed as UserInfo and reported as SUCCESS without further checks,
     * while any error reports FAILED.
     */
    private void fetchPaymentStatus() {
        String url = String.format(ApiConstants.paytmAllInVerifyUrl, orderId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                (Response.Listener<JSONObject>) response -> {
                    UserInfo responsePojo = new Gson().fromJson(response.toString(), UserInfo.class);
                    finishWithResult(responsePojo, "SUCCESS");
                },(Response.ErrorListener) error->{

                    // The raw error body is only logged; the try also absorbs the exception when
                    // the error has no network response, so the FAILED result below is still sent.
                    try {
                        Log.e("BODYYYYYYY",new String(error.networkResponse.data,"UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finishWithResult(new UserInfo(),"FAILED");

                }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmAllInOneActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(PaytmAllInOneActivity.this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Posts device details and the package age to an order endpoint chosen by the payment option;
     * the reply goes to onOrderCreated and failures to onOrderError.
     */
    private void requestOrderId(SubscriptionPackage chosenSubscription,String paymentOption) {
        Map<String, Object> otherParams = new HashMap<>();
        try {
            otherParams.put("Manufacturer", Build.MANUFACTURER);
            otherParams.put("Model", Build.MODEL);
            otherParams.put("Device", Build.DEVICE);
            otherParams.put("Platform", "ANDROID");
            otherParams.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            otherParams.put("AppVersion", "2.0.25");
            otherParams.put("Age", chosenSubscription.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject requestBody = new JSONObject(otherParams);
        String url="";
        // Matched ignoring case: "paytm_all_in_one_nb" picks the net-banking URL, while the
        // default "PAYTM_ALL_IN_ONE" or any unknown value falls to the prepare-order URL; the
        // package id is appended, then the promo code through AppUtils.
        if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI")){
            url = AppUtils.appendPromoCode(ApiConstants.paytmAllInUpiUrl + chosenSubscription.getId(), chosenSubscription.getPromoCode());
        }else if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB")){
            url = AppUtils.appendPromoCode(ApiConstants.paytmAllInNetbankingUrl + chosenSubscription.getId(), chosenSubscription.getPromoCode());
        }else if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS")){
            url = AppUtils.appendPromoCode(ApiConstants.paytmAllInCardsUrl + chosenSubscription.getId(), chosenSubscription.getPromoCode());
        }else{
            url = AppUtils.appendPromoCode(ApiConstants.paytmAllInPrepareOrderUrl + chosenSubscription.getId(), chosenSubscription.getPromoCode());
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                PaytmAllInOneActivity.this::onOrderCreated, PaytmAllInOneActivity.this::onOrderError) {
            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmAllInOneActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(PaytmAllInOneActivity.this).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleContextWrapper before it becomes the activity's
        // base, so resources are resolved through that wrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        finishWithResult(new UserInfo(),"FAILED");
    }

    /**
     * Packs the gateway name, user info and a success flag into a PaymentResultResponsePojo,
     * serialized with Gson under the "paymentResponse" extra. The result code is RESULT_OK even on
     * failure, so callers must read paymentSucceeded from the JSON; only a status equal to
     * "SUCCESS", ignoring case, sets it true.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if(status.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else{
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && data != null) {
            fetchPaymentStatus();
        } else if (requestCode == 123) {
            finishWithResult(new UserInfo(),"FAILED");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_all_in_one);
        SubscriptionPackage chosenSubscription = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        String paymentOption="";
        try{
            if(getIntent()!=null){
                paymentOption=getIntent().getStringExtra("paymentOption");
                if(paymentOption==null){
                    paymentOption="PAYTM_ALL_IN_ONE";
                }
            }
        }catch (Exception e){
        }
        requestOrderId(chosenSubscription,paymentOption);
    }
}
