/*
 * Takes payment for a subscription package by showing a Paytm QR code and polling the server until
 * the order is confirmed or three minutes pass. onCreate decodes the package, fills the plan and
 * currency header, and calls fetchQrCodeOrder, whose POST returns the order id and a Base64 QR
 * image. A successful load starts startStatusTimer, whose ticks call verifyTransaction against the
 * confirm URL built from orderId. A successful confirmation, the timer running out, a back press
 * or a failed prepare request ends through finishWithResult, which also cancels the shared
 * countDownTimer.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos.PaytmQRCodePrepareOrderResponse;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaytmQrCodePaymentActivity extends AppCompatActivity {


    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.tvCurrencySymbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    /**
     * Null until the first successful QR load; startStatusTimer checks it to avoid a second timer,
     * and finishWithResult and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.tvSubscriptionDetails)
    TextView tvSubscriptionDetails;
    /**
     * Empty until the prepare response arrives; verifyTransaction appends it to the confirm URL,
     * and the timer that calls it starts only after it is set.
     */
    private String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_qr_code_payment);
        ButterKnife.bind(this);
        // The package arrives as JSON in the subscriptionDetails extra; userInfo is read from the
        // stored user-details preference, with an empty string as the default.
        SubscriptionPackage sp = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this), UserInfo.class);

        showPackageDetails(sp);
        fetchQrCodeOrder(sp);

    }

    @BindView(R.id.progressBar)
    View progressBar;
    private UserInfo userInfo;

    /**
     * Fills the currency symbol and plan title. The currency code is set in its own try, so a
     * failure reading it leaves that view as the layout has it while the rest still shows.
     */
    private void showPackageDetails(SubscriptionPackage sp) {
        tvCurrencySymbol.setText(sp.getCategory().getCurrencySymbol());
        tvSubscriptionDetails.setText(sp.getTitle() + " subscription plan");
        try {
            tvCurrencyCode.setText("( " + sp.getCategory().getCode() + " )");
            tvCurrencyCode.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server once whether the QR order is paid. A success reply, parsed as UserInfo,
     * closes the screen with success; an error is only logged, so the screen stays open and a
     * later tick checks again.
     */
    private void verifyTransaction() {
        String url = ApiConstants.paytmQrConfirmOrderUrl.concat(orderId);


        // POST with no body; the order id in the URL identifies which order to confirm.
        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject parsedResponse) {
                UserInfo userInfo = new Gson().fromJson(parsedResponse.toString(), UserInfo.class);
                finishWithResult(userInfo, "SUCCESS");

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    Log.e("ERROR PAYTM QR 1", "EROR on QR cod");
                    // Only an error with a networkResponse has a status and body to log.
                    if (error != null && error.networkResponse != null) {
                        String body = new String(error.networkResponse.data, "UTF-8");
                        Log.e("ERROR PAYTM QR 1", error.networkResponse.statusCode + "  -------   " + body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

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

                // The token is read from OauthTokenStore when Volley builds the headers, so once
                // per poll.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmQrCodePaymentActivity.this).getAccessToken());

                return headers;
            }
        };


        AppUtils.setRequestTimeout(orderRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(orderRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * Prepares the QR order for the package with the same device fields and promo handling as the
     * SDK flow, but the reply carries an order id and a QR image. Every error path closes the
     * screen with a failed result.
     */
    public void fetchQrCodeOrder(SubscriptionPackage sp) {

        HashMap<String, Object> paytmParams = new HashMap<>();
        try {
            paytmParams.put("Manufacturer", Build.MANUFACTURER);
            paytmParams.put("Model", Build.MODEL);
            paytmParams.put("Device", Build.DEVICE);
            paytmParams.put("Platform", "ANDROID");
            paytmParams.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            paytmParams.put("AppVersion", "2.0.25");
            // Age is last inside the try, so if sp.getAge() throws, only that key is lost.
            paytmParams.put("Age", sp.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(paytmParams);


        // The package id is appended to the QR prepare-order base URL before
        // AppUtils.appendPromoCode adds the promo code.
        String url = AppUtils.appendPromoCode(ApiConstants.paytmQrPrepareOrderUrl + sp.getId(), sp.getPromoCode());


        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject parsedResponse) {

                try {
                    PaytmQRCodePrepareOrderResponse order = new Gson().fromJson(parsedResponse.toString(), PaytmQRCodePrepareOrderResponse.class);
                    // orderId must be stored before startStatusTimer runs, since each poll builds
                    // its URL from it.
                    orderId = order.getConsumerOrder().getId();
                    // The QR image arrives as a Base64 string; decoding with Base64.DEFAULT gives
                    // the image bytes that Glide loads and centre-crops into ivQrCode.
                    byte[] decodedString = Base64.decode(order.getPaytmQrCodeResponse().getBody().getImage(), Base64.DEFAULT);

                    // Load the decoded QR image bytes into the view
                    com.bumptech.glide.Glide.with(PaytmQrCodePaymentActivity.this).load(decodedString)
                            .centerCrop().
                            into(ivQrCode);
                    progressBar.setVisibility(View.GONE);
                    try {
                        // The amount has its own try, so a response without order details still
                        // shows the QR and starts polling; only the price text stays unset.
                        tvPrice.setText(order.getConsumerOrder().getOrderDetails().getAmount() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startStatusTimer();
                } catch (Exception e) {
                    // Any other missing part of the response, such as the consumer order, the QR
                    // body or the image, lands here and ends the flow as failed before polling
                    // starts.
                    e.printStackTrace();
                    finishWithResult(new UserInfo(), "FAILED");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // With no networkResponse, control skips to the plain failure at the end.
                // Otherwise a 422 with code 119 shows the promo toast, a 400 with code 101 shows
                // the invalid-promo toast, and anything else fails without a message.
                if (error != null && error.networkResponse != null) {

                    VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);

                    if (volleyErrorPojo == null) {
                        // Something went wrong
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }

                    // getCode() is checked for null before == unboxes it, which would throw on
                    // null.
                    if (error.networkResponse.statusCode == 422 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 119) {
                        toast.ToastUtils.showError(PaytmQrCodePaymentActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }
                    if (error.networkResponse.statusCode == 400 && volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode() == 101) {
                        toast.ToastUtils.showError(PaytmQrCodePaymentActivity.this, "Oops! Invalid promoCode!!");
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

                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmQrCodePaymentActivity.this).getAccessToken());

                return headers;
            }
        };


        AppUtils.setRequestTimeout(orderRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(orderRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * The result code is RESULT_OK either way; the caller reads paymentSucceeded from the JSON in
     * the paymentResponse extra, tagged with gateway name PAYTM_QR.
     */
    public void finishWithResult(UserInfo userInfo, String result) {
        PaymentResultResponsePojo responsePojo = new PaymentResultResponsePojo();
        responsePojo.setPaymentGetwayName("PAYTM_QR");
        responsePojo.setUserInfo(userInfo);
        if (result.equalsIgnoreCase("SUCCESS")) {
            responsePojo.setPaymentSucceeded(true);
        } else {
            responsePojo.setPaymentSucceeded(false);
        }

        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(responsePojo));
        setResult(RESULT_OK, intent);
        try {
            // Cancelling stops further ticks, so a later onTick or onFinish cannot send another
            // check or call finishWithResult a second time.
            if (countDownTimer != null) countDownTimer.cancel();
        } catch (Exception e) {

            e.printStackTrace();
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // A back press reports a failed payment instead of simply closing, so the caller still
        // gets a result.
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    protected void onDestroy() {
        // Covers an activity destroyed without finishWithResult, so no tick goes on polling or
        // updating the views.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    // Polls the order status every 5 seconds for 3 minutes, then gives up
    private void startStatusTimer() {

        // A second successful prepare response does not start another timer.
        if (countDownTimer != null) return;
        // Runs 180000 ms in total (3 × 60 × 1000), with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division floors the time left: 175000 ms gives sec 175, a multiple of
                // five, so a check is sent, while 174000 gives 174 and no check. About one tick in
                // five sends a request.
                long sec = millisUntilFinished / 1000;
                if (sec % 5 == 0) verifyTransaction();
                // The countdown text shows the whole seconds left.
                tvTimer.setText("Verifying transaction\nplease wait for\n" + sec + " seconds.");
            }

            @Override
            public void onFinish() {
                // No confirmation within 180 s ends the flow as a failed payment.
                finishWithResult(new UserInfo(), "FAILED");
            }
        }.start();
    }


}
