/*
 * Runs a Google Play one-time purchase for a rental and returns the outcome to the caller.
 * onCreate reads the pricing package and asks the server to prepare a rent order. When that
 * succeeds, rentOrder is stored and the billing client connects, queries the "inapp" SKU from
 * getItunesProductId and launches the purchase flow. onPurchasesUpdated sends each purchase to the
 * server for verification and consumes it. A server reply parsed as UserInfo finishes with
 * success. Every path ends in finishWithPaymentResult, which returns RESULT_OK with a JSON
 * "paymentResponse" whose success flag carries the outcome.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase;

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
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.Pojos.RentOrder;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PPVGoogleInAppPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Built only after the rent order is prepared, so onPurchasesUpdated can rely on rentOrder
     * being set.
     */
    private BillingClient billingClient;
    /**
     * Counts failed verification requests. It is never reset, so the limit covers all purchases
     * handled by this activity.
     */
    private int retryCount=0;
    PPVPricingPackage pricingPackage;
    /**
     * The server's prepared order. Its id links the Play purchase to that order during
     * verification.
     */
    RentOrder rentOrder;

    /**
     * Asks for one SKU of type "inapp" and launches a billing flow for each detail returned. A bad
     * product id or an empty result launches nothing.
     */
    private void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(pricingPackage.getCategoryPricing().getItunesProductId());
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Object skuDetailsObject : list) {
                        SkuDetails skuDetails = (SkuDetails) skuDetailsObject;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                        billingClient.launchBillingFlow(PPVGoogleInAppPurchaseActivity.this, flowParams);
                    }
                }
            }
        });
        billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
                int responseCode = billingResult.getResponseCode();

            }
        });

    }

    /**
     * Any code other than OK, including a user cancel, finishes with a failed result. Each
     * purchase in a successful update is verified and consumed separately.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                consumePurchase(purchase);
            }

        } else {
            finishWithPaymentResult(new UserInfo(),"FAILED");
        }
    }

    /**
     * Verification is queued before consumption is requested, and the two run independently.
     * Consuming a one-time product is what lets it be bought again for a later rental.
     */
    private void consumePurchase(Purchase purchase) {

        verifyPurchaseWithServer(purchase);

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                int responseCode = billingResult.getResponseCode();

            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Posts the order id, package name, first product id and purchase token. An exception while
     * filling the map stops the remaining puts, but the request is still sent with the fields
     * already added.
     */
    private void verifyPurchaseWithServer(Purchase purchase){

        Map<String, Object> params = new HashMap();
        try{
            params.put("rentOrderId", rentOrder.getId());
            params.put("packageName", purchase.getPackageName());
            if (purchase.getProducts().size() > 0) {
                params.put("productId", purchase.getProducts().get(0));
            }
            params.put("userPurchaseToken", purchase.getPurchaseToken());
        }catch (Exception e){
            e.printStackTrace();
        }

        JSONObject requestObject = new JSONObject(params);
        JsonObjectRequest requestObj = new JsonObjectRequest(Request.Method.POST,
                ApiConstants.rentGoogleInappSuccessUrl,
                requestObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The whole response body is parsed as UserInfo. The caller shows its
                        // success dialog only when that object is present.
                        UserInfo userPojo = new Gson().fromJson(response.toString(), UserInfo.class);
                        finishWithPaymentResult(userPojo,"SUCCESS");



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Worked example: the first error sets the count to 1 and retries, the
                        // second sets it to 2 and retries, and the third sets it to 3 and finishes
                        // as failed. That makes at most three requests per purchase.
                        retryCount = retryCount + 1;
                        if (retryCount < 3) {
                            verifyPurchaseWithServer(purchase);
                        } else {
                            finishWithPaymentResult(new UserInfo(),"FAILED");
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

            // Passing the authorization header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request reads the current access token from OauthTokenStore and sends it as
                // a bearer authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVGoogleInAppPurchaseActivity.this).getAccessToken());

                return headers;
            }
        };


        // Uses the app's shared timeout policy before queuing on the shared Volley queue.
        AppUtils.setRequestTimeout(requestObj);
        VolleySingleton.getInstance(PPVGoogleInAppPurchaseActivity.this).addToRequestQueue(requestObj, "GET_PRODUCT_REVIEWS");




    }

    /**
     * Pending purchases must be enabled before the client is built. The listener is this activity,
     * so purchase results arrive in onPurchasesUpdated. A setup result other than OK starts no
     * query.
     */
    private void startBillingConnection(){

        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is setup successfully, start to query SKU details which are the items for sale.
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so its interceptors apply to views inflated by this
        // activity.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sends device and platform details nested under "extraInfo" to the prepare-order URL with the
     * media id appended. A successful reply becomes rentOrder and starts billing; an error
     * finishes as failed before any Play purchase begins.
     */
    public void requestRentOrder(PPVPricingPackage pricingPackage){

        Map<String, String> params = new HashMap();
        JSONObject jsonExtraParams = new JSONObject();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.25");
            jsonExtraParams.put("extraInfo", new JSONObject(params));

        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.rentGoogleIapPrepareOrderUrl + pricingPackage.getMediaID(),
                jsonExtraParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                rentOrder = new Gson().fromJson(response.toString(), RentOrder.class);
                startBillingConnection();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithPaymentResult(new UserInfo(),"FAILED");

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

            // Passing the authorization header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVGoogleInAppPurchaseActivity.this).getAccessToken());

                return headers;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);

        VolleySingleton.getInstance(PPVGoogleInAppPurchaseActivity.this).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");




    }

    /**
     * Any status other than "SUCCESS", compared ignoring case, is reported as a failure. RESULT_OK
     * is set for both outcomes so the caller always reads the JSON. The user info is never null
     * here, which lets a success reach the caller's success dialog.
     */
    public void finishWithPaymentResult(UserInfo userPojo, String status){
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("GOOGLE_IN_APP");
        paymentResultResponsePojo.setUserInfo(userPojo);
        if (status.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    /**
     * Back returns a failed result instead of a plain cancel, so the caller shows its failure
     * dialog.
     */
    @Override
    public void onBackPressed() {
        finishWithPaymentResult(new UserInfo(),"FAILED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_in_app);
        ButterKnife.bind(this);
        // With no intent nothing is requested, and the screen stays open until back is pressed.
        if (getIntent()!=null){
            pricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
            requestRentOrder(pricingPackage);

        }


    }
}
