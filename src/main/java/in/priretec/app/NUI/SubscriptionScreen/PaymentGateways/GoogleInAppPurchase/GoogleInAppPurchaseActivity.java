/*
 * Runs a one-time in-app purchase for a subscription package through Google Play Billing and
 * reports the outcome to the screen that started it. onCreate reads the package from the intent
 * and posts a prepare-order request. The server's ConsumerOrder reply starts the billing
 * connection, which looks up the package's Play product and opens the purchase UI. Each purchase
 * delivered to onPurchasesUpdated is posted to the server with the consumer order id and then
 * consumed. The paths shown end in finishWithResult, which returns a JSON
 * PaymentResultResponsePojo under "paymentResponse".
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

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
import com.android.volley.AuthFailureError;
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
 * Registers itself as the PurchasesUpdatedListener, so results from the launched billing flow come
 * back to onPurchasesUpdated on this same instance.
 */
public class GoogleInAppPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Built in startBillingConnection, which only runs once the consumer order has arrived; until
     * then it is null, so every billing call below must come after that point.
     */
    private BillingClient billingClient;
    /**
     * Filled from the prepare-order response; its id links the Play purchase to the server-side
     * order when verification is posted.
     */
    ConsumerOrder consumerOrder;
    /**
     * Parsed from the "subscriptionDetails" intent extra in onCreate; it supplies the Play product
     * ID, age, package id and promo code used by the requests.
     */
    SubscriptionPackage subscriptionPackage;
    /**
     * Counts failed verification posts for the life of the activity; nothing here resets it
     * between purchases.
     */
    private int retryCount = 0;

    /**
     * Runs only after billing setup reports OK. It asks Play for the details of the single in-app
     * product named by getItunesProductId() and hands the answer to launchPurchaseFlow.
     */
    private void queryProducts() {
        final ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(subscriptionPackage.getItunesProductId()).setProductType("inapp").build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        this.billingClient.queryProductDetailsAsync(params, (billingResult, queryProductDetailsResult)
                -> GoogleInAppPurchaseActivity.this.launchPurchaseFlow
                (billingResult, queryProductDetailsResult));

        // Also queries the user's existing "inapp" purchases; this result goes only to
        // logQueryResult.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build(), (billingResult, queryPurchasesResult)
                -> GoogleInAppPurchaseActivity.logQueryResult
                (billingResult, queryPurchasesResult));
    }

    /**
     * Posts the purchase for server verification and, in the same call, asks Play to consume its
     * token so the product can be bought again; the consume result goes only to logConsumeResult.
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
                -> GoogleInAppPurchaseActivity.logConsumeResult(billingResult, purchaseToken));

    }

    /**
     * Builds the verification body from the consumer order id, the package name, the first product
     * ID and the purchase token. It posts that body with the user's bearer token. On success the
     * reply is parsed into a UserInfo and the activity finishes as SUCCESS.
     */
    private void sendPurchaseToServer(final Purchase purchase) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("consumerOrderId", consumerOrder.getId());
            params.put("packageName", purchase.getPackageName());
            // A purchase can list several products; only the first is sent, and the key is left
            // out when the list is empty.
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
                UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                finishWithResult(userInfo, "SUCCESS");
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Retries the same purchase until three attempts have failed. The first error sets
                // the count to 1 and resends, the second sets it to 2 and resends, and the third
                // sets it to 3 and finishes as FAILED.
                retryCount++;
                if (retryCount < 3) {
                    sendPurchaseToServer(purchase);
                } else {
                    finishWithResult(new UserInfo(), "FAILED");
                }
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
                // Reads the access token from OauthTokenStore each time Volley asks for headers,
                // so the header carries the token stored at that moment.
                hashMap.put("authorization", "bearer " + OauthTokenStore.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());
                return hashMap;
            }

        };
        AppUtils.setRequestTimeout(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * The billing library needs pending purchases enabled before build(). Setting this activity as
     * listener sends purchase updates to onPurchasesUpdated.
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
                    GoogleInAppPurchaseActivity.this.queryProducts();
                }
            }
        });
    }

    /**
     * Opens the Play purchase screen once for each returned ProductDetails. If the response code
     * is not OK, or the list is empty, no flow is started.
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
     * Receives Play's result for the launched flow. With code 0 and a non-null list, each purchase
     * in it is verified and consumed. Any other code, such as a user cancel, or a null list,
     * finishes at once as FAILED.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase>
            purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleContextWrapper before attaching it, so this activity's
        // resources and strings are looked up through the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Asks the server to prepare a consumer order for the package. The URL is the prepare-order
     * endpoint plus the package id, passed through AppUtils.appendPromoCode with the package's
     * promo code. The body carries device and platform details and the package age.
     */
    public void requestConsumerOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            // Adding an empty string turns SDK_INT into a JSON string, e.g. 33 is sent as "33".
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
                // A successful reply moves on to billing; any error is mapped by onOrderError.
                onConsConsumerOrderReceived(response);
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("authorization", "bearer " + OauthTokenStore.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());
                return hashMap;
            }

        };
        AppUtils.setRequestTimeout(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_SUBSCRIPTION_ORDER_ID");

    }

    /**
     * Every launch starts the chain right away: parse the package JSON from the intent, then
     * request the consumer order. Billing does not start until that reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_in_app);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
            requestConsumerOrder(subscriptionPackage);
        }
    }

    /**
     * Stores the order before connecting to billing, so consumerOrder is in place before any
     * purchase flow can be launched.
     */
    private void onConsConsumerOrderReceived(JSONObject Response) {
        consumerOrder = new Gson().fromJson(Response.toString(), ConsumerOrder.class);
        startBillingConnection();
    }

    /**
     * Turns a prepare-order failure into a FAILED result. Two promo code errors show a toast
     * first. With no network response, as on a timeout, or an error body that does not parse, it
     * finishes without a message.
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
            // getCode() is checked for null first, because comparing a null Integer with 119 would
            // unbox it and throw. Status 422 with code 119 is the unavailable promo discount;
            // status 400 with code 101 is the invalid promo code.
            if (error.networkResponse.statusCode == 422 && errorPojo.getCode() != null && errorPojo.getCode() == 119) {
                ToastUtils.showError(GoogleInAppPurchaseActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                finishWithResult(new UserInfo(), "FAILED");
            } else if (error.networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST && errorPojo.getCode() != null && errorPojo.getCode() == 101) {
                ToastUtils.showError(GoogleInAppPurchaseActivity.this, "Oops! Invalid promoCode!!");
                finishWithResult(new UserInfo(), "FAILED");
            } else {
                finishWithResult(new UserInfo(), "FAILED");
            }

        }

    }

    /**
     * Always sets RESULT_OK; the outcome is the paymentSucceeded flag inside the JSON extra. The
     * flag is true only when status equals "SUCCESS" ignoring case, so "success" also counts,
     * while "FAILED" or any other text gives false. The gateway name is always "GOOGLE_PLAY".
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
}
