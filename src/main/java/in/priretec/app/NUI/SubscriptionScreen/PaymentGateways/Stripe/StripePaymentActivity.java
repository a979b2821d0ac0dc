/*
 * Runs a Stripe card payment for one subscription package. onCreate sets up the Stripe client with
 * the publishable key, loads the stored UserInfo and calls startPaymentFlow. That method hides the
 * card form, fills the price views and asks the server to prepare an order; the returned client
 * secret is kept and the form is shown. The payment outcome comes back as a new intent whose data
 * URI holds payment_intent_client_secret. onNewIntent then fetches that PaymentIntent on a worker
 * thread and returns SUCCESS only for status "succeeded". finishWithResult sends the outcome to
 * the caller as RESULT_OK with a JSON result named STRIPE.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentIntentParams;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe.Pojos.StripePaymentPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import toast.ToastUtils;

public class StripePaymentActivity extends AppCompatActivity {

    /**
     * Filled from the prepare-order response; a null or empty value there ends the screen.
     * onNewIntent reads its own local secret from the URI, which hides this field.
     */
    String clientSecret = "";
    /**
     * Built in onCreate and used in onNewIntent to fetch the PaymentIntent.
     */
    Stripe stripe;
    /**
     * Read from preferences in onCreate and returned to the caller only when the payment
     * succeeded; failures return a fresh UserInfo.
     */
    UserInfo userInfo;

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.llCardInfoContainer)
    LinearLayout llCardInfoContainer;

    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;

    private void showToast(String message) {
        Toast.makeText(StripePaymentActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Falls back to a single space as the currency symbol when the package has no category. The
     * base price is struck through with a paint flag rather than a span.
     */
    private void bindPackageViews(SubscriptionPackage subscriptionPackage) {
        TextView tvPrice = findViewById(R.id.tvPrice);
        TextView tvDescp = findViewById(R.id.tvDescp);
        TextView tvDuration = findViewById(R.id.tvDuration);
        TextView tvDiscountPrice = findViewById(R.id.tvDiscountedPrice);

        tvDescp.setText(subscriptionPackage.getDescription());

        String currencySymbool = " ";
        if (subscriptionPackage.getCategory() != null){
            currencySymbool = subscriptionPackage.getCategory().getCurrencySymbol();
        }
        tvPrice.setText(currencySymbool +" "+subscriptionPackage.getBasePrice());

        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        SpannableString discountPrice = new SpannableString(currencySymbool+ " " + subscriptionPackage.getListedPrice());
        // Both spans start at index 1, so only the first character stays plain. For example,
        // symbol "$" and listed price 9.99 give "$ 9.99", and " 9.99" is drawn 1.4 times larger in
        // Exo2 Bold.
        discountPrice.setSpan(new RelativeSizeSpan(1.4f), 1, discountPrice.length(), 0);
        discountPrice.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 1, discountPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiscountPrice.setText(discountPrice);

        String subDuration = subscriptionPackage.getTitle();
        CalligraphyTypefaceSpan newSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Courgette-Regular.ttf"));
        SpannableString spannablePackageDuration = new SpannableString(subDuration);
        // The title must be at least two characters long, or these setSpan calls throw. For
        // example, "12 Months" shows "12" in Courgette at 1.7 times size and " Months" in Exo2
        // Bold.
        spannablePackageDuration.setSpan(newSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePackageDuration.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
        spannablePackageDuration.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 2, spannablePackageDuration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDuration.setText(spannablePackageDuration);
    }

    /**
     * The card form stays hidden behind the progress bar until a client secret arrives.
     */
    private void startPaymentFlow() {
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);

        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        bindPackageViews(subscriptionPackage);
        createPaymentIntent(subscriptionPackage);
    }

    /**
     * Sends the same device details as the other gateways to the Stripe prepare-order URL, which
     * takes the package id and then the promo code.
     */
    public void createPaymentIntent(SubscriptionPackage subscriptionPackage) {
        HashMap<String, Object> requestBody = new HashMap<>();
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
        String url = String.format(ApiConstants.stripePrepareOrderUrl, subscriptionPackage.getId());
        url = AppUtils.appendPromoCode(url, subscriptionPackage.getPromoCode());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Gson gson = new Gson();
                StripePaymentPojo stripePaymentPojo = gson.fromJson(response.toString(), StripePaymentPojo.class);

                clientSecret = stripePaymentPojo.getStripeClientSecret();
                // Without a secret no payment can be confirmed, so the screen ends as FAILED
                // instead of showing the form.
                if (clientSecret == null || clientSecret.equalsIgnoreCase("")) {
                    finishWithResult(new UserInfo(),"FAILED");
                    return;
                }

                llCardInfoContainer.setVisibility(View.VISIBLE);
                llProgressBarContainer.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in the other gateways, every branch ends as FAILED; the two status and code
                // pairs only add a toast. Checking getCode for null first avoids unboxing a null.
                if (error != null && error.networkResponse != null) {
                    VolleyErrorPojo errorObj = AppUtils.parseVolleyError(error);
                    if (errorObj == null) {
                        finishWithResult(new UserInfo(),"FAILED");
                        return;
                    }
                    // handling promocode exception
                    if (error.networkResponse.statusCode == 422 && errorObj.getCode() != null && errorObj.getCode() == 119) {
                        ToastUtils.showMessage(StripePaymentActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }

                    // handling promocode exception
                    if (error.networkResponse.statusCode == 400 && errorObj.getCode() != null && errorObj.getCode() == 101) {
                        ToastUtils.showMessage(StripePaymentActivity.this, "Oops! Invalid promoCode!!");
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }

                    finishWithResult(new UserInfo(),"FAILED");
                } else {
                    finishWithResult(new UserInfo(),"FAILED");
                }
            }
        }) {
            // Both parse overrides only hand off to Volley's own parsing, so responses and errors
            // are parsed the default way.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response2) {
                return super.parseNetworkResponse(response2);
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // The bearer token is read when Volley builds the headers for sending.
                params.put("authorization", "bearer " + OauthTokenStore.getToken(StripePaymentActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Any status other than "SUCCESS", ignoring case, is reported as failure. RESULT_OK is set
     * either way, so the caller must check the success flag in the JSON.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("STRIPE");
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
     * Wrapping the context with ViewPump lets the Calligraphy font setup apply to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The worker thread in onNewIntent cannot show a toast directly, so the toast is posted to the
     * main thread.
     */
    public void showToastOnUiThread(String message) {
        runOnUiThread(() -> showToast(message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_payment);
        ButterKnife.bind(this);

        // Configure the SDK with your Stripe publishable key so it can make requests to Stripe from your app
        PaymentConfiguration.init(getString(R.string.stripe_key));

        stripe = new Stripe(
                this,
                PaymentConfiguration.getInstance().getPublishableKey()
        );

        // If nothing is stored under this key, the empty default string is what Gson parses.
        String userInfoJson = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this);
        userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);

        // Runs last because the payment flow relies on the Stripe client and the bound views being
        // ready.
        startPaymentFlow();
    }

    /**
     * Only an intent whose data URI has a query string is handled; any other new intent is ignored
     * and the screen stays open.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getData() != null && intent.getData().getQuery() != null) {
            String clientSecret = intent.getData().getQueryParameter("payment_intent_client_secret");

            // retrievePaymentIntentSynchronous makes a blocking network call, and Android forbids
            // network calls on the main thread, so it runs on a new thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PaymentIntentParams paymentIntentParams = PaymentIntentParams.createRetrievePaymentIntentParams(clientSecret);

                    try {
                        PaymentIntent paymentIntent = stripe.retrievePaymentIntentSynchronous(paymentIntentParams, getString(R.string.stripe_key));

                        // "requires_source" and every other status except "succeeded" end as
                        // FAILED. Only "succeeded" returns the stored userInfo.
                        if(paymentIntent.getStatus().equalsIgnoreCase("requires_source")){
                            finishWithResult(new UserInfo(), "FAILED");
                        }else if(paymentIntent.getStatus().equalsIgnoreCase("succeeded")){
                            finishWithResult(userInfo,"SUCCESS");
                        }else {
                            finishWithResult(new UserInfo(), "FAILED");
                        }

                        // finish() does not stop this thread, so the status is still logged after
                        // the result has been set.
                        Log.e("STRIPE  RETURN STATUS", paymentIntent.getStatus());
                    } catch (AuthenticationException e) {
                        showToastOnUiThread(e.getMessage());
                        finishWithResult(new UserInfo(), "FAILED");
                        e.printStackTrace();
                    } catch (InvalidRequestException e) {
                        showToastOnUiThread(e.getMessage());
                        finishWithResult(new UserInfo(), "FAILED");
                    } catch (APIConnectionException e) {
                        showToastOnUiThread(e.getMessage());
                        finishWithResult(new UserInfo(), "FAILED");
                    } catch (APIException e) {
                        showToastOnUiThread(e.getMessage());
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }
            });

            thread.start();
        }

    }
}
