/*
 * Sells a subscription package as a one-time Google Play in-app product and passes the result back
 * to its caller. The flow is a strict chain. onCreate parses the package and requests a consumer
 * order from the server. The order reply opens the billing connection, which queries the product
 * and starts the purchase UI. onPurchasesUpdated sends each purchase to the server for
 * verification and consumes it. onVerifySuccess, onVerifyError and onOrderError lead to
 * finishWithResult, which sets the activity result and closes it.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.viewpump.LocaleContextWrapper;

import toast.ToastUtils;

/**
 * Registers itself as the purchase listener, so the billing flow it launches reports back through
 * onPurchasesUpdated on this instance.
 */
public class GoogleInAppPurchaseIndiaActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Created in startBillingConnection after the consumer order arrives; the billing methods
     * below rely on it being set by then.
     */
    private BillingClient billingClient;
    /**
     * Holds the server's prepare-order reply; its id is sent with each purchase so the server can
     * match it to this order.
     */
    ConsumerOrder consumerOrder;
    /**
     * Read from the "subscriptionDetails" extra; provides the product ID for Play and the age, id
     * and promo code for the order request.
     */
    SubscriptionPackage subscriptionPackage;
    /**
     * Number of failed verification attempts so far; it lives as long as the activity and is
     * shared by every purchase sent from it.
     */
    private int retryCount = 0;

    /**
     * Called once billing setup succeeds. It builds a product query for the one in-app ID from
     * getItunesProductId() and passes the resulting details to launchPurchaseFlow.
     */
    private void queryProducts() {
        final ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(subscriptionPackage.getItunesProductId()).setProductType("inapp").build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        this.billingClient.queryProductDetailsAsync(params, (billingResult, queryProductDetailsResult)
                -> GoogleInAppPurchaseIndiaActivity.this.launchPurchaseFlow
                (billingResult, queryProductDetailsResult));

        // Lists the user's owned "inapp" purchases as well; the answer goes only to
        // logQueryResult.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build(), (billingResult, queryPurchasesResult)
                -> GoogleInAppPurchaseIndiaActivity.logQueryResult
                (billingResult, queryPurchasesResult));
    }

    /**
     * Sends the purchase to the server and then asks Play to consume its token, which lets the
     * same product be bought again; the consume callback goes only to logConsumeResult.
     */
    private void handlePurchase(Purchase purchase) {
        // send purchase to server
        sendPurchaseToServer(purchase);

        // consume the purchase
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken)
                -> GoogleInAppPurchaseIndiaActivity.logConsumeResult(billingResult, purchaseToken));
    }

    /**
     * Posts the consumer order id, package name, first product ID and purchase token with a bearer
     * token. The reply is handed to onVerifySuccess, and a failure to onVerifyError with the same
     * purchase so it can be resent.
     */
    private void sendPurchaseToServer(final Purchase purchase) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("consumerOrderId", consumerOrder.getId());
            params.put("packageName", purchase.getPackageName());
            // Only the first product of the purchase is sent; with an empty product list the key
            // is omitted.
            if (purchase.getProducts().size() > 0) {
                params.put("productId", purchase.getProducts().get(0));
            }
            params.put("userPurchaseToken", purchase.getPurchaseToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, ApiConstants.googleInappSuccessUrl,
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onVerifySuccess(response);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                onVerifyError(purchase, error);
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                // The token is fetched from OauthTokenStore whenever headers are built, so a
                // resend uses the currently stored token.
                hashMap.put("authorization", "bearer " + OauthTokenStore.getToken(GoogleInAppPurchaseIndiaActivity.this).getAccessToken());
                return hashMap;
            }

        };
        AppUtils.setRequestTimeout(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Pending purchases must be enabled for the builder to build the client. The listener set here
     * is this activity, which receives purchase results.
     */
    private void startBillingConnection() {
        // Start a connection to Google Billing.
        this.billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases().build();

        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // when the connection to Google Play is lost.
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The BillingClient is setup successfully.
                if (billingResult.getResponseCode() == 0) {
                    GoogleInAppPurchaseIndiaActivity.this.queryProducts();
                }
            }
        });
    }

    /**
     * Launches one Play purchase screen for each ProductDetails in the list. A non-OK code or an
     * empty list launches none.
     */
    private void launchPurchaseFlow(BillingResult billingResult,
                                    List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails productDetails : productDetailsList) {
                // offerToken is required to launch the purchase flow for subscriptions
                // offerToken is not required to launch the purchase flow for in-app products
                final ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams
                                        .newBuilder()
                                        .setProductDetails(productDetails)
                                        .build());

                final BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                this.billingClient.launchBillingFlow(this, billingFlowParams);
            }
        }
    }

    private static void logQueryResult(BillingResult billingResult, final List<Purchase> purchases) {
        billingResult.getResponseCode();
    }

    private static void logConsumeResult(BillingResult billingResult, final String purchaseToken) {
        billingResult.getResponseCode();
    }

    /**
     * Handles the outcome of the purchase screen. Code 0 with a non-null list sends each purchase
     * through handlePurchase. Any other code, for example a cancel, or a null list, finishes as
     * FAILED.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase>
            purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    /**
     * The activity is attached to the context returned by LocaleContextWrapper.wrap, so its
     * resources resolve through that wrapper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Always returns RESULT_OK; success travels in the JSON extra "paymentResponse" instead.
     * status is compared to "SUCCESS" ignoring case, so "Success" gives true and "FAILED" or any
     * other text gives false. userInfo is stored as given, which is an empty UserInfo on the
     * failure paths.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo resultResponsePojo = new PaymentResultResponsePojo();
        resultResponsePojo.setPaymentGetwayName("GOOGLE_PLAY");
        resultResponsePojo.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            resultResponsePojo.setPaymentSucceeded(true);
        } else {
            resultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(resultResponsePojo));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Starts the purchase chain on creation: parse the package from the intent, then request the
     * consumer order; billing waits for that reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_in_app_purchase_india);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
            requestConsumerOrder(subscriptionPackage);
        }
    }

    /**
     * Requests a server-side consumer order for the package. The URL is the prepare-order endpoint
     * followed by the package id, passed through AppUtils.appendPromoCode with its promo code. The
     * JSON body lists device, platform, app version and the package age.
     */
    public void requestConsumerOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            // Appending an empty string sends the SDK level as text, e.g. 34 becomes "34".
            params.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            params.put("AppVersion", "2.0.25");
            params.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                AppUtils.appendPromoCode(ApiConstants.googleIapPrepareOrderUrl + subscriptionPackage.getId(), subscriptionPackage.getPromoCode()),
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onConsumerOrderReceived(response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                onOrderError(error);
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("authorization", "bearer " + OauthTokenStore.getToken(GoogleInAppPurchaseIndiaActivity.this).getAccessToken());
                return hashMap;
            }

        };
        AppUtils.setRequestTimeout(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_SUBSCRIPTION_ORDER_ID");

    }

    /**
     * Parses the verification reply into a UserInfo and returns it with a SUCCESS status.
     */
    private void onVerifySuccess(JSONObject response) {
        UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
        finishWithResult(userInfo, "SUCCESS");
    }

    /**
     * Allows three attempts in all. The count goes 1 and 2 on the first two errors, each followed
     * by a resend of the same purchase, and reaching 3 on the third finishes as FAILED.
     */
    private void onVerifyError(Purchase purchase, VolleyError error) {
        retryCount++;
        if (retryCount < 3) {
            sendPurchaseToServer(purchase);
        } else {
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    /**
     * The order is stored before billing starts, so its id is available to sendPurchaseToServer by
     * the time a purchase can be reported.
     */
    private void onConsumerOrderReceived(JSONObject Response) {
        consumerOrder = new Gson().fromJson(Response.toString(), ConsumerOrder.class);
        startBillingConnection();
    }

    /**
     * Maps a prepare-order failure to a FAILED result. If there is no network response, as on a
     * timeout, or the error body cannot be parsed, it finishes silently. Otherwise the status and
     * error code pick a toast.
     */
    private void onOrderError(VolleyError error) {
        if (error == null || error.networkResponse == null) {
            finishWithResult(new UserInfo(), "FAILED");
        } else {
            VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
            if (errorPojo == null) {
                finishWithResult(new UserInfo(), "FAILED");
                return;
            }
            // getCode() is null-checked before the comparison, since unboxing a null Integer would
            // throw. Status 422 with code 119 is the promo discount that cannot be applied; status
            // 400 with code 101 is the invalid promo code. Every other pair gets no toast.
            if (error.networkResponse.statusCode == 422 && errorPojo.getCode() != null && errorPojo.getCode() == 119) {
                ToastUtils.showError(GoogleInAppPurchaseIndiaActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                finishWithResult(new UserInfo(), "FAILED");
            } else if (error.networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST && errorPojo.getCode() != null && errorPojo.getCode() == 101) {
                ToastUtils.showError(GoogleInAppPurchaseIndiaActivity.this, "Oops! Invalid promoCode!!");
                finishWithResult(new UserInfo(), "FAILED");
            } else {
                finishWithResult(new UserInfo(), "FAILED");
            }

        }

    }
}
