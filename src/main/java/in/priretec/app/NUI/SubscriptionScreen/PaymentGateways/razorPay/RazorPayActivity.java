/*
 * Runs one subscription purchase through the Razorpay checkout and returns the outcome to the
 * calling activity. onCreate configures a Checkout, reads the subscriptionDetails extra as a
 * SubscriptionPackage, and posts device details to the create-order endpoint. The reply supplies
 * the consumer order id kept in orderId and the Razorpay order that opens the checkout. The SDK
 * then calls onPaymentSuccess or onPaymentError on this activity, and success leads to a verify
 * request followed by a profile fetch. Each path through finishWithResult returns RESULT_OK with a
 * JSON PaymentResultResponsePojo, while the early exits finish without setting any result.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PayloadHelper;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo.RazorPayPrepareOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo.RazorpayOrder;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.RazorPayBinding;

import api.RequestBuilder;
import session.SessionManager;
import toast.ToastUtils;

public class RazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private RazorPayBinding binding;
    private SubscriptionPackage subscriptionPackage;
    private Checkout checkout;
    /**
     * Consumer order id taken from the create-order reply. It stays null until that reply
     * succeeds, and verifyPayment formats it into the verify URL, so the verify call depends on
     * the order request completing first.
     */
    private String orderId;
    private String tag = "RazorPayActivity";

    /**
     * Load subscription data from intent.
     */
    private void loadSubscriptionFromIntent() {
        // A missing extra finishes without setting a result, so the caller receives
        // RESULT_CANCELED and no payment response.
        if (getIntent() == null || getIntent().getStringExtra("subscriptionDetails") == null) {
            finish();
            return;
        }
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        if (subscriptionPackage == null) {
            finish();
            return;
        }
        // Reached only once a package has been parsed, because createSubscriptionOrder reads its
        // age, id and promo code.
        createSubscriptionOrder();
    }

    /**
     * Verify payment.
     */
    private void verifyPayment() {
        // The verify response body is ignored; only whether the request succeeds or fails decides
        // the next step.
        String url = String.format(ApiEndpoints.VERIFY_PAYMENT_URL, orderId);
        new RequestBuilder(this).setUrl(url).setType(Object.class).setMethod(Request.Method.POST)
                .setListener(this::onVerifySuccess).setErrorListener(this::onVerifyError).execute();
    }

    /**
     * Fetch user profile.
     */
    private void fetchUserProfile() {
        String url = String.format(ApiEndpoints.USER_PROFILE_URL, "ANDROID_PLAY");
        // The profile is fetched only after verification succeeds, so every outcome here reports
        // SUCCESS. A parsed reply returns fresh user info, while a network error or a parse
        // failure falls back to the stored copy.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                    finishWithResult(userInfo, "SUCCESS");
                } catch (Exception e) {
                    // Passing null is harmless because onProfileFetchError never reads its
                    // argument.
                    onProfileFetchError(null);
                }
            }
        }, this::onProfileFetchError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the access token is read
                // at dispatch time, not when the request object is built.
                params.put("authorization", "bearer " + SessionManager.getSession(RazorPayActivity.this).getAccessToken());
                return params;
            }
        };
        Utils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * This method is called on verify success.
     *
     * @param response response.
     */
    private void onVerifySuccess(Object response) {
        fetchUserProfile();
    }

    /**
     * This method is called on verify error.
     *
     * @param error error.
     */
    private void onVerifyError(VolleyError error) {
        // A failed verification reports failure with an empty UserInfo, even though the checkout
        // itself reported success.
        UserInfo userInfo = new UserInfo();
        finishWithResult(userInfo, "FAILED");
    }

    /**
     * This method is called on profile fetch error; falls back to the stored user info.
     *
     * @param error error
     */
    private void onProfileFetchError(VolleyError error) {
        // Falls back to the user info saved in preferences and still reports SUCCESS, because this
        // runs only after the payment was verified.
        UserInfo userInfo = new Gson().fromJson(Utils.getPref(ApiEndpoints.USER_INFO_PREF_KEY, "", this), UserInfo.class);
        finishWithResult(userInfo, "SUCCESS");
    }

    /**
     * Create subscription order.
     */
    private void createSubscriptionOrder() {
        // The request body carries device details, the platform, a fixed app version string and
        // the package age, all converted to JSON below.
        Map parmsMap = new HashMap();
        try {
            parmsMap.put("Manufacturer", Build.MANUFACTURER);
            parmsMap.put("Model", Build.MODEL);
            parmsMap.put("Device", Build.DEVICE);
            parmsMap.put("Platform", "ANDROID");
            parmsMap.put("PlatformOSVersion", String.valueOf(Build.VERSION.SDK_INT));
            parmsMap.put("AppVersion", "2.0.29");
            parmsMap.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(parmsMap);
        String url = ApiEndpoints.CREATE_ORDER_URL + subscriptionPackage.getId();
        // The package id is appended directly to the base URL, and Utils.appendPromoCode then adds
        // the package's promo code.
        url = Utils.appendPromoCode(url, subscriptionPackage.getPromoCode());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                RazorPayPrepareOrderPojo razorPayPrepareOrderPojo = new Gson().fromJson(response.toString(), RazorPayPrepareOrderPojo.class);
                try {
                    // A reply without a consumer order id could not be verified later, so it ends
                    // as FAILED before the checkout opens.
                    if (razorPayPrepareOrderPojo == null || razorPayPrepareOrderPojo.getConsumerOrder() == null || razorPayPrepareOrderPojo.getConsumerOrder().getId() == null) {
                        UserInfo userInfo = new UserInfo();
                        finishWithResult(userInfo, "FAILED");
                        return;
                    }
                    orderId = razorPayPrepareOrderPojo.getConsumerOrder().getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The checkout opens only after orderId has been stored, so a later
                // onPaymentSuccess has an id to verify.
                openCheckout(razorPayPrepareOrderPojo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error path ends as FAILED, and the status and code only decide which
                // toast, if any, is shown. For example, a 400 with code 101 shows the
                // invalid-promo toast, a 422 with code 119 shows the not-applicable toast, and a
                // 400 with code 119 shows no toast.
                if (error != null && error.networkResponse != null) {
                    VolleyErrorPojo volleyErrorPojo = Utils.parseVolleyError(error);
                    if (volleyErrorPojo == null) {
                        UserInfo userInfo = new UserInfo();
                        finishWithResult(userInfo, "FAILED");
                        return;
                    }
                    if (error.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode().intValue() == 119) {
                        ToastUtils.showToast(RazorPayActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                        UserInfo userInfo = new UserInfo();
                        finishWithResult(userInfo, "FAILED");
                        return;
                    }
                    if (error.networkResponse.statusCode == 400 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode().intValue() == 101) {
                        ToastUtils.showToast(RazorPayActivity.this, "Oops! Invalid promoCode!!");
                        UserInfo userInfo = new UserInfo();
                        finishWithResult(userInfo, "FAILED");
                        return;
                    }
                    UserInfo userInfo = new UserInfo();
                    finishWithResult(userInfo, "FAILED");
                } else {
                    UserInfo userInfo = new UserInfo();
                    finishWithResult(userInfo, "FAILED");
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + SessionManager.getSession(RazorPayActivity.this).getAccessToken());
                return params;
            }
        };
        Utils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    private void openCheckout(RazorPayPrepareOrderPojo checkoutOptions) {

        // Without a Razorpay order id the activity finishes without setting a result, unlike the
        // FAILED paths, so the caller receives RESULT_CANCELED.
        if (checkoutOptions.getRazorpayOrder() == null || checkoutOptions.getRazorpayOrder().getOrderId() == null) {
            finish();
            return;
        }
        RazorpayOrder order = checkoutOptions.getRazorpayOrder();

        // Currency, amount and order id are passed from the server's Razorpay order to the
        // checkout payload without conversion.
        final PayloadHelper data = new PayloadHelper(order.getCurrency(), order.getAmount(), order.getOrderId());
        data.setName(order.getName());
        data.setColor("#FF8F12");
        // The outcome arrives later through onPaymentSuccess or onPaymentError, because this
        // activity implements PaymentResultWithDataListener.
        checkout.open(RazorPayActivity.this, data.getJson());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.razor_pay);
        // The Checkout must be set up before loadSubscriptionFromIntent, because that request
        // chain ends in openCheckout, which uses this instance.
        Checkout.sdkCheckIntegration(this);
        checkout = new Checkout();
        checkout.setKeyID(getString(R.string.razor_pay_key_id));
        checkout.setImage(R.drawable.app_icon);
        loadSubscriptionFromIntent();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // The error code, message and PaymentData are ignored; the caller learns only that the
        // payment failed.
        UserInfo userInfo = new UserInfo();
        finishWithResult(userInfo, "FAILED");
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The callback's string and PaymentData are not used; the server verifies the payment by
        // orderId instead.
        verifyPayment();
    }

    public void finishWithResult(UserInfo userInfo, String result) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("RAZORPAY");
        paymentResultResponsePojo.setUserInfo(userInfo);
        // Case-insensitive, so "SUCCESS" in any letter case sets the flag; callers in this class
        // pass only SUCCESS or FAILED.
        if (result.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // RESULT_OK is set for failures too, so the caller must read paymentSucceeded from the
        // JSON stored under paymentResponse, not rely on the result code.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
