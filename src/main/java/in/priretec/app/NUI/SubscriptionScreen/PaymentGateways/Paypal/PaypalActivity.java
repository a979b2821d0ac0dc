/*
 * Runs one PayPal checkout through Braintree and hands the outcome back to the activity that
 * started it. onCreate decodes the subscription package from the intent and calls
 * createPaypalOrder, which posts device details to the prepare-order endpoint. The response fills
 * the paypalOrder field, and its client token starts a Braintree fragment and a one-time PayPal
 * payment. The nonce callback passes the PayPal nonce to submitPaymentNonce, which posts it with
 * the order id to the checkout endpoint. Request results, cancels and Braintree errors end in
 * finishWithResult, which returns a JSON result and closes the activity.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal;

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
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal.Pojos.PaypalOrderPojo;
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
 * Implementing the three Braintree listener interfaces lets the fragment created in
 * createPaypalOrder deliver its nonce, cancel and error callbacks to this activity.
 */
public class PaypalActivity extends AppCompatActivity implements
        PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {


    /**
     * Order returned by the prepare-order call. It is null until that response arrives, and
     * submitPaymentNonce reads its order id, so nonce submission depends on this field already
     * being set.
     */
    PaypalOrderPojo paypalOrder;


    /**
     * Posts the nonce to the checkout endpoint. On an HTTP success the body is parsed by Gson as
     * UserInfo and reported as SUCCESS; any Volley error reports FAILED with an empty UserInfo.
     */
    private void submitPaymentNonce(final PayPalAccountNonce payPalAccountNonce) {


        // Method 1 is Volley's Request.Method.POST, so the map from getParams is sent as the
        // form-encoded body.
        StringRequest f1 = new StringRequest(
                1, // POST
                ApiConstants.braintreeCheckoutUrl,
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

                // Built when Volley asks for headers, from the token currently in OauthTokenStore,
                // as bearer followed by the access token.
                String auth = "bearer " + OauthTokenStore.getToken(PaypalActivity.this).getAccessToken();
                params.put("authorization", auth);

                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                new Random().nextInt(61);

                Map<String, String> params = new HashMap<String, String>();

                params.put("paymentMethodNonce", payPalAccountNonce.getNonce());
                // Links the nonce to the order created earlier; paypalOrder and its consumer order
                // must be non-null here.
                params.put("consumerOrderId", paypalOrder.getConsumerOrder().getId());
                // The payer id from the PayPal account nonce is sent under the key paymentID.
                params.put("paymentID", payPalAccountNonce.getPayerId());

                return params;
            }
        };

        // Applies the shared timeout before queuing; the request is then added to the single
        // Volley queue under a tag.
        AppUtils.setRequestTimeout(f1);
        VolleySingleton.getInstance(this).addToRequestQueue(f1, "GET_OTP");

    }


    /**
     * Asks the server to prepare an order for the chosen package. The body describes the device
     * and the subscriber's age, and the URL carries the package id and promo code. Success starts
     * the PayPal flow; failure ends the activity as FAILED, with a toast for two promo code
     * errors.
     */
    public void createPaypalOrder(SubscriptionPackage subscriptionDetails){

        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("Manufacturer",Build.MANUFACTURER);
            params.put("Model",Build.MODEL);
            params.put("Device",Build.DEVICE);
            params.put("Platform","ANDROID");
            // The SDK level is concatenated into a string, so 33 is sent as "33".
            params.put("PlatformOSVersion",""+Build.VERSION.SDK_INT);
            params.put("AppVersion","2.0.25");
            params.put("Age",subscriptionDetails.getAge());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // JSONObject copies the map entries into the JSON request body.
        JSONObject jsonParams = new JSONObject(params);

        // The package id is appended to the prepare-order base URL; the result is then passed with
        // the package's promo code to AppUtils.appendPromoCode.
        String url = AppUtils.appendPromoCode(ApiConstants.braintreePrepareOrderV2Url + subscriptionDetails.getId(),
                                                                        subscriptionDetails.getPromoCode());


        JsonObjectRequest f1 = new JsonObjectRequest(Request.Method.POST,
                    url,
                    jsonParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // Gson parses the response text into the order, which stays in the
                            // field for the later nonce submission.
                            paypalOrder = new Gson().fromJson(response.toString(), PaypalOrderPojo.class);

                            try {
                                // A Braintree fragment is attached to this activity with the
                                // server's client token; a token the library rejects throws
                                // InvalidArgumentException, which ends the activity as FAILED.
                                BraintreeFragment mBraintreeFragment = BraintreeFragment.newInstance(
                                        PaypalActivity.this,
                                        paypalOrder.getClientToken());

                                // The amount is turned into text by concatenation because
                                // PayPalRequest takes it as a string. The currency comes from the
                                // same order details, and the authorize intent requests an
                                // authorization rather than a sale.
                                PayPal.requestOneTimePayment(mBraintreeFragment,
                                        new PayPalRequest(
                                                paypalOrder.getConsumerOrder().getOrderDetails().getAmount()+"")
                                                .currencyCode(paypalOrder.getConsumerOrder().getOrderDetails().getCurrency())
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

                            // A null error or no HTTP response, as with a timeout or lost
                            // connection, leaves nothing to inspect, so it fails with no message.
                            if(error==null || error.networkResponse==null){
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }

                            // Reads the error body into a VolleyErrorPojo; a null result means it
                            // could not be read, so the activity fails without a message.
                            VolleyErrorPojo vep = AppUtils.parseVolleyError(error);
                            if(vep==null){
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }





                           // Only two status and code pairs show a toast: 422 with 119 and 400
                           // with 101, both about the promo code. Any other combination fails
                           // silently. getCode is checked for null first because the == comparison
                           // unboxes it.
                           if(error.networkResponse.statusCode == 422 && vep.getCode() != null && vep.getCode()==119){
                                ToastUtils.show(PaypalActivity.this,"Oops! PromoCode discount not applicable at the moment !!");
                               finishWithResult(new UserInfo(), "FAILED");
                            }
                            else if(error.networkResponse.statusCode == 400 && vep.getCode() != null && vep.getCode()==101){
                                    ToastUtils.show(PaypalActivity.this,"Oops! Invalid promoCode!!");
                                    finishWithResult(new UserInfo(), "FAILED");
                            }
                            else{
                                finishWithResult(new UserInfo(), "FAILED");
                           }

                        }


                    }) {

            // Both parse overrides only call the base class, so responses and errors are handled
            // exactly as in JsonObjectRequest.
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

                // Same bearer header as the checkout request, read from the token store when
                // Volley builds the request.
                String auth = "bearer " + OauthTokenStore.getToken(PaypalActivity.this).getAccessToken();

                params.put("authorization", auth);

                return params;

            }
        };


        AppUtils.setRequestTimeout(f1);
        // This request is queued under its own tag, separate from the one used for the checkout
        // request.
        VolleySingleton.getInstance(this).addToRequestQueue(f1, "PAYPAL_ORDER_ID");

    }


    /**
     * Reports the outcome with gateway name PAYPAL. Success is set only when result equals SUCCESS
     * ignoring case, so "success" also counts and FAILED or any other text counts as failure.
     * result must not be null. The pojo is stored as Gson JSON in the paymentResponse extra before
     * the activity finishes.
     */
    public void finishWithResult(UserInfo userInfo, String result) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if(result.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }
        else{
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // RESULT_OK is set for failures as well, so the caller must read paymentSucceeded from the
        // JSON rather than rely on the result code.
        setResult(RESULT_OK, returnIntent);

        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with LocaleContextWrapper before the activity is attached to
        // it.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // The caller passes the chosen package as a JSON string under subscriptionDetails.
        String subscriptionDetails = intent.getStringExtra("subscriptionDetails");

        SubscriptionPackage subscriptionPackage = new Gson().fromJson(
                subscriptionDetails
                , SubscriptionPackage.class);

        // The order request starts at once, so the PayPal flow begins without any user action on
        // this screen.
        createPaypalOrder(subscriptionPackage);

    }

    @Override
    public void onError(Exception error) {
        // finish only schedules the close, so the log call after it still runs.
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("Error", "Error");
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {

        String nonce = paymentMethodNonce.getNonce();

        // Only a PayPalAccountNonce is submitted; any other nonce type neither posts nor finishes
        // the activity.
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
        // Cancelling the PayPal sheet is reported to the caller as a failed payment.
        finishWithResult(new UserInfo(), "FAILED");
    }
}
