/*
 * Runs one pay-per-view rental payment through Paytm and hands the outcome back to the activity
 * that started it. On creation it posts device details to the server to prepare an order for the
 * chosen media. It then builds a PaytmOrder from the returned paytmParams and gives it to the
 * Paytm SDK, with this activity as the callback. A transaction response from the SDK is repacked
 * as JSON and posted to the rent checkout endpoint, and that reply is parsed as UserInfo. Every
 * outcome, success or any failure callback, ends in finishWithResult, and both server requests
 * carry the stored OAuth access token.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm.Pojos.PPVPaytmOrderPojo;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import java.util.HashMap;
import java.util.Map;

import app.viewpump.LocaleContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class PPVPaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {
    /**
     * Uses the SDK's production service, so a payment started here is a real one. The activity is
     * passed both as the launching context and as the PaytmPaymentTransactionCallback, so the
     * SDK's answer comes back through the overridden callback methods below.
     */
    private void startPaytmTransaction(PaytmOrder paytmOrder) {
        PaytmPGService paytmOrderStatus = PaytmPGService.getProductionService();
        paytmOrderStatus.initialize(paytmOrder, null);
        paytmOrderStatus.startPaymentTransaction(this, true, true, this);
    }

    /**
     * Sends the Paytm result to the rent checkout endpoint. Despite the name, it is a POST of the
     * transaction data, and the user info is whatever that endpoint returns.
     */
    private void fetchUserInfo(JSONObject paytmResultObject) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiConstants.rentMediaPaytmCheckoutUrl, paytmResultObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        // The whole reply body is mapped onto UserInfo, and any field missing from
                        // the JSON keeps its default value.
                        UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
                        finishWithResult(userInfo, "SUCCESS");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    String body;
                    // The error body is logged only when the server actually answered. A Volley
                    // timeout or connection error has no networkResponse, so it skips straight to
                    // the failure result.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        body = new String(error.networkResponse.data, "UTF-8");
                        Log.e("BODYYYYYYY",body);
                    }
                    finishWithResult(new UserInfo(), "FAILED");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            // Both parse overrides only delegate to JsonObjectRequest and leave its default
            // handling unchanged.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPaytmActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        // The tag groups this request in the shared queue so it can be cancelled by tag.
        VolleySingleton.getInstance(PPVPaytmActivity.this).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");

    }

    @Override
    public void someUIErrorOccurred(String s) {
        finishWithResult(new UserInfo(), "FAILED");

        Log.e("PAYTM", "on UI error Occur");
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        finishWithResult(new UserInfo(), "FAILED");

    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        JSONObject paytmResultObject = new JSONObject();

        for (String key : bundle.keySet()) {
            try {
                paytmResultObject.put(key, bundle.get(key));

            } catch (JSONException exception) {
                {
                    finishWithResult(new UserInfo(), "FAILED");

                }
            }
        }
        fetchUserInfo(paytmResultObject);


    }

    /**
     * First step of the flow, called from onCreate. The device map is wrapped as the extraInfo
     * object in the request body. The server's reply supplies the Paytm parameters, and on any
     * request error the activity finishes as FAILED without starting Paytm.
     */
    public void createPaytmOrder(PPVPricingPackage ppvPricingPackage) {
        Map<String, String> device_info = new HashMap<>();
        JSONObject params = new JSONObject();
        try {
            device_info.put("Manufacturer", Build.MANUFACTURER);
            device_info.put("Model", Build.MODEL);
            device_info.put("Device", Build.DEVICE);
            device_info.put("Platform", "ANDROID");
            // The SDK level is turned into a string by concatenating it with an empty string, so
            // 33 is sent as "33".
            device_info.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            device_info.put("AppVersion", "2.0.25");
            params.put("extraInfo", new JSONObject(device_info));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The media id is appended directly to the prepare-order URL with no separator added, so
        // the base constant must already end where the id belongs.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiConstants.rentMediaPrepareOrderAppUrl + ppvPricingPackage.getMediaID(), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply must carry paytmParams. If it does not, getPaytmParams returns
                        // null and that null is passed to PaytmOrder.
                        PPVPaytmOrderPojo paytmOrderPojo = new Gson().fromJson(response.toString(), PPVPaytmOrderPojo.class);
                        PaytmOrder paytmOrder = new PaytmOrder(paytmOrderPojo.getPaytmParams());
                        startPaytmTransaction(paytmOrder);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");

            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPaytmActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(PPVPaytmActivity.this).addToRequestQueue(request, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Single exit point for every path. Only the text SUCCESS, compared without regard to case,
     * marks the payment as succeeded; "FAILED" or any other text gives false.
     */
    public void finishWithResult(UserInfo userInfo, String errorMessage) {
        PaymentResultResponsePojo paymentResultResponse = new PaymentResultResponsePojo();
        paymentResultResponse.setPaymentGetwayName("PAYTM");
        paymentResultResponse.setUserInfo(userInfo);
        if (errorMessage.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponse.setPaymentSucceeded(true);
        } else {
            paymentResultResponse.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponse));
        // The result code is RESULT_OK even on failure, so the caller must read paymentSucceeded
        // from the JSON in the paymentResponse extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is handed to super, so resources this activity loads go through
        // LocaleContextWrapper.
        Context context = LocaleContextWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        ButterKnife.bind(this);
         // The caller must put a PPVPricingPackage in the intent under CATEGORY_PRICING_POJO,
         // because its media id is read at once to build the order URL.
         createPaytmOrder((PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO"));

    }

    /**
     * A change in pointer capture ends the payment as FAILED.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.e("PAYTM", "on ponter capter change");
        finishWithResult(new UserInfo(), "FAILED");

    }

    @Override
    public void networkNotAvailable() {

        // Ends the payment as failed, like a cancelled transaction.
        Log.e("PAYTM", "on Network Not available");
        finishWithResult(new UserInfo(), "FAILED");

    }

    @Override
    public void onTransactionCancel(String reason, Bundle bundle) {
        finishWithResult(new UserInfo(), "FAILED");
        // finish() only asks the system to close the activity and does not stop this method, so
        // the log line still runs.
        Log.e("PAYTM", "on cancel");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on press cancel");
    }


}
