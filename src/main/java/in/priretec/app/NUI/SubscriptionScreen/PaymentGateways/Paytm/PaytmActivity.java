/*
 * Runs the Paytm SDK checkout for one subscription package and reports the outcome to the calling
 * activity. onCreate decodes the package, and createPaytmOrder posts device details to the
 * prepare-order endpoint. The returned paytmParams become the PaytmOrder that
 * startPaytmTransaction hands to the SDK, with this activity as the callback. When the SDK
 * delivers a transaction response, onTransactionResponse turns its Bundle into JSON and
 * fetchUserInfo posts it to the checkout endpoint; a successful reply is parsed as UserInfo and
 * returned as success. The SDK's failure callbacks and a failed prepare request end through
 * finishWithResult with a failed result, which closes the activity.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.google.gson.Gson;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm.Pojos.PaytmOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytmActivity extends AppCompatActivity implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        ButterKnife.bind(this);
        // The caller must pass the package as JSON in the subscriptionDetails extra; its id, age
        // and promo code feed the prepare-order request.
        SubscriptionPackage sp = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        createPaytmOrder(sp);
    }

    /**
     * The order must be built from the prepare-order response. This activity is passed both as the
     * context and as the PaytmPaymentTransactionCallback implementation, whose overrides below end the flow.
     */
    private void startPaytmTransaction(PaytmOrder paytmOrder) {
        PaytmPGService Service = PaytmPGService.getProductionService();
        Service.initialize(paytmOrder, null);
        Service.startPaymentTransaction(PaytmActivity.this, true, true, PaytmActivity.this);
    }

    /**
     * Posts the SDK's transaction response to the checkout endpoint as the request body. The
     * server's reply, parsed as UserInfo, is what the calling screen receives on success.
     */
    private void fetchUserInfo(JSONObject paytmParams) {

        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(
                1,
                ApiConstants.payTmCheckoutAppUrl,
                paytmParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject parsedResponse) {
                        UserInfo userInfo = new Gson().fromJson(parsedResponse.toString(), UserInfo.class);
                        finishWithResult(userInfo, "SUCCESS");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            // Decodes the raw error body as UTF-8 for the log, then returns a
                            // failed result carrying an empty UserInfo.
                            String body = new String(error.networkResponse.data, "UTF-8");
                            Log.e("BODYYYYYYY", body);
                            finishWithResult(new UserInfo(), "FAILED");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        ) {

            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                // Both parse overrides defer to JsonObjectRequest, so a success body must be a
                // JSON object.
                return super.parseNetworkError(error);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // The bearer token is read from OauthTokenStore each time Volley asks for headers,
                // so it is the token stored at send time.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmActivity.this).getAccessToken());

                return headers;
            }
        };


        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Any pointer-capture change ends the flow as a failed payment.
        Log.e("PAYTM", "on ponter capter change");
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    public void someUIErrorOccurred(String s) {
        // finish() does not return early, so the log line below still runs after the result is
        // set.
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on UI error Occur");
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {

        // Copies each Bundle entry into a JSON object under the same key; JSONObject.put throws
        // JSONException for a value it cannot hold, such as a non-finite number.
        JSONObject result = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                result.put(key, bundle.get(key));
            } catch (JSONException e) {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }

        fetchUserInfo(result);

    }

    /**
     * Like the other failure callbacks here, ends the payment as failed.
     */
    @Override
    public void networkNotAvailable() {
        Log.e("PAYTM", "on Network Not available");
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on cancel");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Leaving the SDK screen with the back key counts as a failed payment.
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on press cancel");
    }

    /**
     * Prepares a Paytm order on the server for the package and, on success, starts the SDK payment
     * with the returned parameters; every error path closes the activity with a failed result.
     */
    public void createPaytmOrder(SubscriptionPackage sp) {
        HashMap<String, Object> paytmParams = new HashMap<>();
        try {
            paytmParams.put("Manufacturer", Build.MANUFACTURER);
            paytmParams.put("Model", Build.MODEL);
            paytmParams.put("Device", Build.DEVICE);
            paytmParams.put("Platform", "ANDROID");
            paytmParams.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            paytmParams.put("AppVersion", "2.0.25");
            // Age is put last inside the try, so if sp.getAge() throws, only that key is lost and
            // the request is still sent.
            paytmParams.put("Age", sp.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(paytmParams);
        // The package id is appended to the prepare-order base URL, then AppUtils.appendPromoCode
        // adds the package's promo code.
        String url = AppUtils.appendPromoCode(ApiConstants.payTmPrepareOrderV2Url + sp.getId(), sp.getPromoCode());


        JsonObjectRequest tokenRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject parsedResponse) {
                PaytmOrderPojo paytmResponse = new Gson().fromJson(parsedResponse.toString(), PaytmOrderPojo.class);
                // The server's paytmParams map is passed straight to PaytmOrder, so its keys must
                // be the ones the Paytm SDK expects.
                PaytmOrder Order = new PaytmOrder(paytmResponse.getPaytmParams());
                startPaytmTransaction(Order);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Without a networkResponse, as with a timeout or no connection, there is no
                // status or body to inspect, so control skips to the plain failure at the end.
                if (error != null && error.networkResponse != null) {

                    VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);

                    if (volleyErrorPojo == null) {
                        // Something went wrong
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }

                    // getCode() is checked for null first because == 119 unboxes the code and
                    // would throw on null. For example, a 422 with code 119 shows the
                    // promo-not-applicable toast, while a 422 with any other code falls through to
                    // the plain failure.
                    if (error.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 119) {
                        toast.ToastUtils.showError(PaytmActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }
                    // Only the pair of status 400 and code 101 maps to the invalid-promo message;
                    // both must match.
                    if (error.networkResponse.statusCode == 400 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 101) {
                        toast.ToastUtils.showError(PaytmActivity.this, "Oops! Invalid promoCode!!");
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }

                    finishWithResult(new UserInfo(), "FAILED");
                    return;
                }
                finishWithResult(new UserInfo(), "FAILED");
            }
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

                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmActivity.this).getAccessToken());

                return headers;
            }

        };


        AppUtils.setRequestTimeout(tokenRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(tokenRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Packs the outcome for the calling activity as the JSON of a PaymentResultResponsePojo under
     * the paymentResponse extra, with gateway name PAYTM. paymentSucceeded is true only when
     * result equals SUCCESS, ignoring case. The result code is RESULT_OK either way, so the caller
     * must read paymentSucceeded to tell success from failure.
     */
    public void finishWithResult(UserInfo userInfo, String result) {
        PaymentResultResponsePojo responsePojo = new PaymentResultResponsePojo();
        responsePojo.setPaymentGetwayName("PAYTM");
        responsePojo.setUserInfo(userInfo);
        if (result.equalsIgnoreCase("SUCCESS")) {
            responsePojo.setPaymentSucceeded(true);
        } else {
            responsePojo.setPaymentSucceeded(false);
        }

        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(responsePojo));
        setResult(RESULT_OK, intent);
        finish();
    }
}
