/*
 * Runs a wallet payment for a subscription package inside a WebView and reports the outcome to the
 * calling screen. onCreate reads the package from the "subscriptionDetails" extra and calls
 * requestPaymentOrder, which POSTs device details to the prepare-order endpoint. The HTML returned
 * by that call is loaded by loadPaymentPage. Its WebView client watches for a URL containing
 * appPayment/mobikwik/subscribe: status=success triggers fetchUserInfo, and any other status
 * finishes as failed. Each outcome the code handles ends in finishWithResult, so the caller always
 * gets RESULT_OK and must read success from the JSON payload.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo.MobikwikPaymentPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import toast.ToastUtils;

public class MobikwikPaymentActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until setContentView and the
     * bind have run.
     */
    @BindView(R.id.ivBackbtn)
    ImageView ivBackbtn;

    @BindView(R.id.mobikwikWebView)
    WebView mobikwikWebView;

    /**
     * Set once in onCreate from the JSON in the "subscriptionDetails" intent extra, then passed to
     * requestPaymentOrder.
     */
    SubscriptionPackage subscriptionPackage;
    /**
     * Empty until the prepare-order response arrives, then holds the id of the consumer order it
     * returned.
     */
    private String consumerOrderId="";

    /**
     * Reloads the user's details after a successful payment, caches the raw JSON, then finishes
     * with SUCCESS. If the request or parsing fails, it still finishes with SUCCESS, without caching.
     */
    private void fetchUserInfo() {
        String urlInfo = ApiConstants.myDetailsUrl;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,urlInfo,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    Gson gson = new Gson();
                    UserInfo info = gson.fromJson(response.toString(),UserInfo.class);
                    // The lowercased value is not kept. The call throws when the id is null, so
                    // the catch skips caching for a response without an id.
                    info.getId().toLowerCase();
                    AppUtils.putPref(ApiConstants.userDetailsHeaderName,response.toString(),MobikwikPaymentActivity.this);
                    finishWithResult(info,"SUCCESS");
                }catch(Exception e){
                    finishWithResult(new UserInfo(),"SUCCESS");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(),"SUCCESS");
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read from OauthTokenStore each time Volley asks for headers, so a
                // refreshed token is picked up without rebuilding the request.
                headers.put("authorization","bearer "+ OauthTokenStore.getToken(MobikwikPaymentActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request,"GET_PRODUCT_REVIEWS");
    }

    /**
     * Installs the redirect-watching client before loading, so the result URL is caught even if
     * the payment page redirects at once. The argument is an HTML document, not a URL.
     */
    private void loadPaymentPage(String mobikwikParams) {
        mobikwikWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The result URL is also checked here because a page can finish loading without
                // passing through shouldOverrideUrlLoading. The match is a case-insensitive
                // substring test, so any host or query with that path counts.
                if(url.toLowerCase().contains("appPayment/mobikwik/subscribe".toLowerCase())) {
                    Uri uri = Uri.parse(url);
                    // A missing status gives null, which equalsIgnoreCase treats as not equal, so
                    // it ends as FAILED; e.g. "...subscribe?status=Success" succeeds and
                    // "...subscribe?status=pending" fails.
                    String status = uri.getQueryParameter("status");
                    if("success".equalsIgnoreCase(status))
                        fetchUserInfo();
                    else
                        finishWithResult(new UserInfo(),"FAILED");
                }
                Log.e("Finish","Finish"+url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("Finish","Started"+url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.toLowerCase().contains("appPayment/mobikwik/subscribe".toLowerCase())) {
                    Uri uri = Uri.parse(url);
                    String status = uri.getQueryParameter("status");
                    if("success".equalsIgnoreCase(status))
                        fetchUserInfo();
                    else
                        finishWithResult(new UserInfo(),"FAILED");
                    // Returning true keeps the WebView from loading the result page itself, since
                    // the activity is about to finish.
                    return true;
                }
                // All other URLs, such as the wallet's own pages, load normally inside the
                // WebView.
                return false;
            }
        });
        // Scripts in the returned HTML need JavaScript to run.
        mobikwikWebView.getSettings().setJavaScriptEnabled(true);
        // loadData renders the string as a text/html page in UTF-8 rather than fetching it from a
        // URL.
        mobikwikWebView.loadData(mobikwikParams, "text/html", "utf-8");
    }

    /**
     * Shared by the back button and the on-screen back arrow. Only "Yes" ends the flow as FAILED;
     * "No" dismisses the dialog and leaves the payment page as it was.
     */
    private void confirmCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning");
        builder.setMessage("Are you sure want to cancel this transaction ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishWithResult(new UserInfo(),"FAILED");
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The body carries device details and the package age. The URL template receives the package
     * id through String.format, and then the promo code is appended.
     */
    public void requestPaymentOrder(SubscriptionPackage subscriptionPackage) {
        Map<String,String> postBodyData = new HashMap<>();
        // An exception while filling the map is printed, and the request still goes out with
        // whatever entries were added before it.
        try{
            postBodyData.put("Manufacturer",Build.MANUFACTURER);
            postBodyData.put("Model",Build.MODEL);
            postBodyData.put("Device",Build.DEVICE);
            postBodyData.put("Platform","ANDROID");
            postBodyData.put("PlatformOSVersion",""+Build.VERSION.SDK_INT);
            postBodyData.put("AppVersion","2.0.25");
            postBodyData.put("Age",subscriptionPackage.getAge());
        } catch(Exception e){
            e.printStackTrace();
        }
        JSONObject jsonAddressBody = new JSONObject(postBodyData);
        // For example, with a template ending in "%s/order" and package id "42", the path becomes
        // ".../42/order".
        String mobikwikOrderId = String.format(ApiConstants.mobiKwikPrepareOrderUrl, subscriptionPackage.getId());
        String urlFinal = AppUtils.appendPromoCode(mobikwikOrderId,subscriptionPackage.getPromoCode());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,urlFinal,jsonAddressBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                MobikwikPaymentPojo paymentPojo = gson.fromJson(response.toString(),MobikwikPaymentPojo.class);
                String mobikwikParams = paymentPojo.getMobikwikParams();
                // With no HTML to show there is nothing to pay on, so the flow fails before
                // touching the WebView.
                if(mobikwikParams==null||mobikwikParams.equalsIgnoreCase("")){
                    finishWithResult(new UserInfo(),"FAILED");
                    return;
                }
                consumerOrderId = paymentPojo.getConsumerOrder().getId();
                loadPaymentPage(mobikwikParams);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A missing networkResponse means no HTTP reply was received, so it fails without
                // a toast.
                if(error==null||error.networkResponse==null)
                    finishWithResult(new UserInfo(),"FAILED");
                else {
                    VolleyErrorPojo pojo = AppUtils.parseVolleyError(error);
                    // An error body that AppUtils.parseVolleyError cannot turn into a pojo also
                    // fails silently.
                    if(pojo==null){
                        finishWithResult(new UserInfo(),"FAILED");
                        return;
                    }
                    // Only two server codes get a message: 422 with code 119 for an inapplicable
                    // promo code, and 400 with code 101 for an invalid one. The null check on
                    // getCode() comes first because comparing a null Integer with == 119 would
                    // throw on unboxing.
                    if (error.networkResponse.statusCode == 422 && pojo.getCode() != null && pojo.getCode() == 119) {
                        ToastUtils.show(MobikwikPaymentActivity.this,"Oops! PromoCode discount not applicable at the moment !!");
                        finishWithResult(new UserInfo(),"FAILED");
                    }else if (error.networkResponse.statusCode == 400 && pojo.getCode() != null && pojo.getCode() == 101){
                        ToastUtils.show(MobikwikPaymentActivity.this,"Oops! Invalid promoCode!!");
                        finishWithResult(new UserInfo(),"FAILED");
                    }
                    else
                        finishWithResult(new UserInfo(),"FAILED");
                }
            }
        }){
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
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization","bearer "+ OauthTokenStore.getToken(MobikwikPaymentActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request,"PAYPAL_ORDER_ID");
    }

    /**
     * The name "MOBIKWIK" lets the caller tell this gateway's result apart. The status comparison
     * ignores case, so any value other than "SUCCESS" marks the payment as failed.
     */
    public void finishWithResult(UserInfo info, String status) {
        PaymentResultResponsePojo resultResponsePojo = new PaymentResultResponsePojo();
        resultResponsePojo.setPaymentGetwayName("MOBIKWIK");
        resultResponsePojo.setUserInfo(info);
        if(status.equalsIgnoreCase("SUCCESS"))
            resultResponsePojo.setPaymentSucceeded(true);
        else
            resultResponsePojo.setPaymentSucceeded(false);
        Intent extras = new Intent();
        // The caller reads the "paymentResponse" key and parses the Gson JSON of
        // PaymentResultResponsePojo.
        extras.putExtra("paymentResponse",new Gson().toJson(resultResponsePojo));
        // The result code is RESULT_OK even for failures; the paymentSucceeded flag carries the
        // real outcome.
        setResult(RESULT_OK, extras);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Plain back navigation is intercepted, so leaving always goes through the confirmation
        // dialog.
        confirmCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobikwik_payment);
        // Must follow setContentView so ButterKnife can find the bound view ids in the inflated
        // layout.
        ButterKnife.bind(this);
        Gson gson = new Gson();
        subscriptionPackage = gson.fromJson(getIntent().getStringExtra("subscriptionDetails"),SubscriptionPackage.class);

        ivBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmCancel();
            }
        });

        // The order is requested as soon as the screen is created, with no user action needed.
        requestPaymentOrder(subscriptionPackage);
    }
}
