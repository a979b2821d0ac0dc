/*
 * Shows the rental price of one media item, asks the backend to prepare a Stripe order for it, and
 * then handles the payment redirect that comes back to the activity. onCreate sets up Stripe and
 * the stored user, then loadPricingFromIntent draws the price and sends the prepare-order request.
 * The response listener stores the client secret in a field, and onNewIntent later compares the
 * redirect against that field. When they match, onNewIntent fetches the payment intent on a worker
 * thread. Every outcome, whether failure or success, goes through finishWithResult, which returns
 * a JSON result to the caller and closes the activity.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Stripe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.Stripe.Pojos.StripePrepareOrderResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.viewpump.LocaleContextWrapper;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

@SuppressWarnings("ALL")
public class PPVStripePaymentActivity extends AppCompatActivity {

    /**
     * Card-entry area; it stays hidden until the prepare-order response gives a non-empty client
     * secret.
     */
    @BindView(R.id.llCardInfoContainer)
    LinearLayout llCardInfoContainer;

    /**
     * Progress area, shown while the prepare-order request is in flight.
     */
    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;


    /**
     * Empty until the prepare-order response sets it, and onNewIntent ignores any redirect that
     * does not match it, so a redirect that arrives before that response is dropped.
     */
    String clientSecret = "";
    /**
     * Built in onCreate and used later from the worker thread started in onNewIntent.
     */
    Stripe stripe;

    /**
     * Parsed from stored preferences in onCreate and returned only on a successful payment;
     * failures return a fresh UserInfo instead.
     */
    UserInfo userInfo;

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The base price is shown struck through and the listed price enlarged. For example, symbol
     * "$" and listed price 5 give "$ 5", and the spans start at index 1, so only " 5" is enlarged
     * and bold while the one-character symbol keeps its normal size.
     */
    private void showPricing(PPVPricingPackage ppvPricingPackage) {
        TextView tvPrice, tvDescp, tvDuration, tvDiscountedPriceTv;
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvDescp = (TextView) findViewById(R.id.tvDescp);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        tvDiscountedPriceTv = (TextView) findViewById(R.id.tvDiscountedPrice);


        tvDescp.setText("Rent Movie");

        // When the package has no symbol, a single space takes its place, so the price text still
        // starts with one character before the separator space.
        String currencySymbol = " ";
        if (ppvPricingPackage.getCategoryPricing().getCurrencySymbol() != null)
            currencySymbol = ppvPricingPackage.getCategoryPricing().getCurrencySymbol();
        tvPrice.setText(currencySymbol + " " + ppvPricingPackage.getCategoryPricing().getBasePrice());
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        SpannableString spanString = new SpannableString(currencySymbol + " " + ppvPricingPackage.getCategoryPricing().getListedPrice());
        spanString.setSpan(new RelativeSizeSpan(1.4f), 1, spanString.length(), 0);
        spanString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiscountedPriceTv.setText(spanString);


        // In the title, the first two characters get the script font at 1.7 times size and the
        // rest are bold. For example, "Avatar" shows "Av" decorated and "atar" bold.
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Courgette-Regular.ttf"));
        SpannableString spannableString = new SpannableString(ppvPricingPackage.getMediaTitle());
        spannableString.setSpan(typefaceSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
        spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDuration.setText(spannableString);

    }


    /**
     * Uses the ButterKnife-bound views, so it must run after the bind call in onCreate. The
     * package comes from the "CATEGORY_PRICING_POJO" extra and is used both for display and for
     * the order request.
     */
    private void loadPricingFromIntent() {
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);
        PPVPricingPackage ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        showPricing(ppvPricingPackage);
        requestPaymentIntent(ppvPricingPackage);
    }

    /**
     * Posts a body of the form {"extraInfo": {device fields}} to the prepare-order URL for this
     * media item. A response with a usable client secret reveals the card area, while a missing
     * secret or any request error ends the activity with a failed result.
     */
    public void requestPaymentIntent(PPVPricingPackage ppvPricingPackage) {
        final HashMap<String, String> extraInfoHeaderMap = new HashMap<String, String>();
        JSONObject jsonObject = new JSONObject();
        try {
            extraInfoHeaderMap.put("Manufacturer", Build.MANUFACTURER);
            extraInfoHeaderMap.put("Model", Build.MODEL);
            extraInfoHeaderMap.put("Device", Build.DEVICE);
            extraInfoHeaderMap.put("Platform", "ANDROID");
            extraInfoHeaderMap.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            extraInfoHeaderMap.put("AppVersion", "2.0.25");
            // If building the JSON throws, the exception is only printed and the request still
            // goes out, possibly without extraInfo.
            jsonObject.put("extraInfo", new JSONObject(extraInfoHeaderMap));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String rentOrderUrl = String.format(ApiConstants.rentStripePrepareOrderUrl, ppvPricingPackage.getMediaID());


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, rentOrderUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                StripePrepareOrderResponse stripePrepareOrderResponse = new Gson().fromJson(response.toString(), StripePrepareOrderResponse.class);
                clientSecret = stripePrepareOrderResponse.getStripeClientSecret();
                // A null or empty secret would leave nothing to match in onNewIntent, so the flow
                // ends here as failed.
                if (clientSecret == null || clientSecret.equalsIgnoreCase("")) {
                    finishWithResult(new UserInfo(), "FAILED");
                    return;
                }
                llCardInfoContainer.setVisibility(View.VISIBLE);
                llProgressBarContainer.setVisibility(View.GONE);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failed result is set before the error body is logged, so the caller gets a
                // result even if decoding the body fails.
                finishWithResult(new UserInfo(), "FAILED");
                if (error != null && error.networkResponse != null) {
                    try {
                        Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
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
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenStore.getToken(PPVStripePaymentActivity.this).getAccessToken());
                return params;
            }
        };

        // The timeout is applied before the request is queued, and the shared Volley queue
        // receives it with a tag.
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(PPVStripePaymentActivity.this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }


    /**
     * The success flag is true only for the status "SUCCESS", in any letter case. The result code
     * is always RESULT_OK, so the caller must read paymentSucceeded from the "paymentResponse"
     * JSON rather than rely on the code.
     */
    public void finishWithResult(UserInfo user, String status) {
        PaymentResultResponsePojo resultResponse = new PaymentResultResponsePojo();
        resultResponse.setPaymentGetwayName("STRIPE");
        resultResponse.setUserInfo(user);


        if (status.equalsIgnoreCase("SUCCESS"))
            resultResponse.setPaymentSucceeded(true);
        else resultResponse.setPaymentSucceeded(false);


        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(resultResponse));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Called from the worker thread in onNewIntent; a Toast has to be shown from the UI thread.
     */
    public void showErrorToast(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_payment);
        ButterKnife.bind(this);

        // Must run before the Stripe constructor below, which reads the publishable key back
        // through PaymentConfiguration.getInstance().
        PaymentConfiguration.init(
                getString(R.string.stripe_key)
        );

        stripe = new Stripe(
                this,
                PaymentConfiguration.getInstance().getPublishableKey()
        );


        // With no stored value, the default empty string makes Gson return null, so userInfo can
        // be null when a success is reported.
        userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this), UserInfo.class);
        loadPricingFromIntent();
    }

    // Receives the redirect back from the payment flow and checks the payment intent status.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The redirect URI must carry a query; otherwise the intent is not a payment return and is
        // ignored.
        if (intent.getData() == null) return;
        if (intent.getData().getQuery() == null) return;
        final String returnedClientSecret = intent.getData().getQueryParameter(
                "payment_intent_client_secret"
        );
        // The field is copied to a final local so the worker thread checks the exact secret that
        // was matched.
        final String orderClientSecret = clientSecret;
        if (orderClientSecret == null || orderClientSecret.isEmpty()
                || !orderClientSecret.equals(returnedClientSecret)) return;


        // retrievePaymentIntentSynchronous blocks on the network, so it runs on a new thread
        // instead of the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PaymentIntentParams params = PaymentIntentParams.createRetrievePaymentIntentParams(orderClientSecret);
                try {
                    PaymentIntent paymentIntent = stripe.retrievePaymentIntentSynchronous(params, getString(R.string.stripe_key));
                    // Only "succeeded" counts as paid and returns the stored user.
                    // "requires_source" and every other status, such as a still-processing one,
                    // are reported as failed.
                    if (paymentIntent.getStatus().equalsIgnoreCase("requires_source")) {
                        finishWithResult(new UserInfo(), "FAILED");
                    } else if (paymentIntent.getStatus().equalsIgnoreCase("succeeded")) {
                        finishWithResult(userInfo, "SUCCESS");
                    } else {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                    // finish does not stop this thread, so the status is still logged after the
                    // result is set.
                    Log.e("STRIPE  RETURN STATUS", paymentIntent.getStatus());
                } catch (AuthenticationException e) {
                    showErrorToast(e.getMessage());
                    finishWithResult(new UserInfo(), "FAILED");
                    e.printStackTrace();
                } catch (InvalidRequestException e) {
                    showErrorToast(e.getMessage());
                    finishWithResult(new UserInfo(), "FAILED");
                } catch (APIConnectionException e) {
                    showErrorToast(e.getMessage());
                    finishWithResult(new UserInfo(), "FAILED");
                } catch (APIException e) {
                    showErrorToast(e.getMessage());
                    finishWithResult(new UserInfo(), "FAILED");
                }
            }
        }).start();
    }
}
