/*
 * Runs one PayPal India checkout through Braintree and returns its outcome to the starting
 * activity. It follows the same path as PaypalActivity, but uses the India prepare-order and
 * checkout endpoints and the gateway name PAYPAL_INDIA. onCreate decodes the package and calls
 * createPaypalIndiaOrder, whose response sets paypalIndiaOrder and opens the one-time PayPal
 * payment. The resulting nonce goes to submitPaymentNonce. Request results, cancels and Braintree
 * errors end in finishWithResult.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.Pojos.PaypalIndiaOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import app.viewpump.LocaleContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import com.braintreepayments.api.exceptions.InvalidArgumentException;

import toast.ToastUtils;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;

/**
 * The listener interfaces let the Braintree fragment attached in createPaypalIndiaOrder call back
 * into this activity with a nonce, a cancel or an error.
 */
public class PaypalIndiaActivity extends AppCompatActivity implements
        PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {


    /**
     * Null until the India prepare-order response is parsed; submitPaymentNonce reads its consumer
     * order id, so it must be set before a nonce is posted.
     */
    PaypalIndiaOrderPojo paypalIndiaOrder;

    /**
     * Sends the nonce to the India checkout endpoint. The response body becomes UserInfo and a
     * SUCCESS result; any Volley error gives FAILED with an empty UserInfo.
     */
    private void submitPaymentNonce(final PayPalAccountNonce payPalAccountNonce) {


        // Request method 1 is POST in Volley, so getParams supplies a form-encoded body.
        StringRequest f1 = new StringRequest(
                1, // POST
                ApiConstants.braintreeIndiaCheckoutUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        finishWithResult(userInfo, "SUCCESS");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }) {


            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                // The token is looked up when Volley requests the headers and sent as bearer plus
                // the access token.
                String auth = "bearer " + OauthTokenStore.getToken(PaypalIndiaActivity.this).getAccessToken();
                params.put("authorization", auth);

                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                new Random().nextInt(61);

                Map<String, String> params = new HashMap<String, String>();

                params.put("paymentMethodNonce", payPalAccountNonce.getNonce());
                // Ties this payment to the India order prepared earlier.
                params.put("consumerOrderId", paypalIndiaOrder.getConsumerOrder().getId());
                // The PayPal payer id is sent under the key paymentID.
                params.put("paymentID", payPalAccountNonce.getPayerId());

                return params;
            }
        };

        // The shared timeout is set first; the request then joins the app-wide Volley queue under
        // a tag.
        AppUtils.setRequestTimeout(f1);
        VolleySingleton.getInstance(this).addToRequestQueue(f1, "GET_OTP");

    }


    /**
     * Prepares a server order for the package through the India endpoint, sending device details
     * and age as JSON. A parsed response starts the PayPal flow; any failure finishes as FAILED,
     * with a toast for two promo code cases.
     */
    public void createPaypalIndiaOrder(SubscriptionPackage subscriptionDetails){

        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("Manufacturer",Build.MANUFACTURER);
            params.put("Model",Build.MODEL);
            params.put("Device",Build.DEVICE);
            params.put("Platform","ANDROID");
            // The integer SDK level becomes text, for example 30 becomes "30".
            params.put("PlatformOSVersion",""+Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.25");
            params.put("Age",subscriptionDetails.getAge());
        }
        catch (Exception e){
            e.printStackTrace();
        }


        // The map entries become the JSON request body.
        JSONObject jsonParams = new JSONObject(params);

        // The package id is appended to the India prepare-order URL; the result is then passed to
        // AppUtils.appendPromoCode with the promo code.
        String url = AppUtils.appendPromoCode(ApiConstants.braintreeIndiaPrepareOrderUrl + subscriptionDetails.getId(),
                                                                        subscriptionDetails.getPromoCode());

        JsonObjectRequest f1 = new JsonObjectRequest(Request.Method.POST,
                    url,
                    jsonParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            // The parsed order is kept in the field for submitPaymentNonce.
                            paypalIndiaOrder = new Gson().fromJson(response.toString(), PaypalIndiaOrderPojo.class);

                            try {
                                // Attaches a Braintree fragment using the client token; a token
                                // rejected with InvalidArgumentException ends the activity as
                                // FAILED.
                                BraintreeFragment mBraintreeFragment = BraintreeFragment.newInstance(
                                        PaypalIndiaActivity.this,
                                        paypalIndiaOrder.getClientToken());

                                // The amount is passed as text, with the order's currency and the
                                // authorize intent, to start a one-time PayPal payment.
                                PayPal.requestOneTimePayment(mBraintreeFragment,
                                        new PayPalRequest(
                                                paypalIndiaOrder.getConsumerOrder().getOrderDetails().getAmount()+"")
                                                .currencyCode(paypalIndiaOrder.getConsumerOrder().getOrderDetails().getCurrency())
                                                .intent("authorize"));

                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                                finishWithResult(new UserInfo(), "FAILED");
                            }

                        }
                    },
                    new Response.ErrorListener() {


                        @Override
                        public void onErrorResponse(VolleyError error) {


                            // Without an error object or an HTTP response, as after a timeout, the
                            // activity fails without a message.
                            if(error==null || error.networkResponse==null){
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }


                            // A VolleyErrorPojo that cannot be produced from the response also
                            // fails quietly.
                            VolleyErrorPojo vep = AppUtils.parseVolleyError(error);
                            if(vep==null){
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }


                            // Status 422 with code 119 and status 400 with code 101 each show a
                            // promo code toast before failing; other cases fail silently. getCode
                            // is tested for null before the unboxing comparison.
                            if(error.networkResponse.statusCode == 422 && vep.getCode() != null && vep.getCode()==119){
                                ToastUtils.show(PaypalIndiaActivity.this,"Oops! PromoCode discount not applicable at the moment !!");
                                finishWithResult(new UserInfo(), "FAILED");
                            }
                            else if(error.networkResponse.statusCode == 400 && vep.getCode() != null && vep.getCode()==101){
                                ToastUtils.show(PaypalIndiaActivity.this,"Oops! Invalid promoCode!!");
                                finishWithResult(new UserInfo(), "FAILED");
                            }
                            else{
                                finishWithResult(new UserInfo(), "FAILED");
                            }
                        }


                    }) {

            // These overrides delegate to JsonObjectRequest unchanged.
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

                Map<String, String> params = new HashMap<String, String>();

                // Same bearer header as the checkout call.
                String auth = "bearer " + OauthTokenStore.getToken(PaypalIndiaActivity.this).getAccessToken();

                params.put("authorization", auth);

                return params;

            }
        };


        AppUtils.setRequestTimeout(f1);
        // Queued under its own tag, separate from the checkout request's tag.
        VolleySingleton.getInstance(this).addToRequestQueue(f1, "PAYPAL_ORDER_ID");

    }


    /**
     * Builds the result with gateway PAYPAL_INDIA and sets success only when result matches
     * SUCCESS ignoring case. result must be non-null. The result goes to the caller as Gson JSON
     * under paymentResponse, and the activity finishes.
     */
    public void finishWithResult(UserInfo userInfo, String result) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL_INDIA");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if(result.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }
        else{
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // The result code is RESULT_OK even on failure, so the JSON flag is the only signal of
        // success.
        setResult(RESULT_OK, returnIntent);

        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleContextWrapper before it is attached.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_paypal layout.
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // The package arrives as JSON text under subscriptionDetails and is decoded with Gson.
        String subscriptionDetails = intent.getStringExtra("subscriptionDetails");

        SubscriptionPackage subscriptionPackage = new Gson().fromJson(
                subscriptionDetails
                , SubscriptionPackage.class);

        // Starts the India order request as soon as the activity is created.
        createPaypalIndiaOrder(subscriptionPackage);

    }

    @Override
    public void onError(Exception error) {
        // The log call still runs after finishWithResult, since finish does not end the method.
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("Error", "Error");
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {

        String nonce = paymentMethodNonce.getNonce();

        // Only a PayPalAccountNonce is posted; other nonce types leave the activity open with no
        // result set.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce p = (PayPalAccountNonce) paymentMethodNonce;
            // Access additional information
            p.getEmail();
            p.getFirstName();
            p.getLastName();
            p.getPhone();
            p.getBillingAddress();
            p.getShippingAddress();

            submitPaymentNonce(p);

        }
    }

    @Override
    public void onCancel(int requestCode) {
        Log.e("Error", "Cancel");
        // A cancelled PayPal flow is returned to the caller as a failure.
        finishWithResult(new UserInfo(), "FAILED");
    }
}
