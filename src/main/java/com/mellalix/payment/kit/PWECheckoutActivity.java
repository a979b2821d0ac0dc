/*
 * Runs a hosted checkout page in a WebView and turns its outcome into an activity result for the
 * caller. onCreate reads access_key and pay_mode from the intent extras and checks them; if they
 * pass, it registers the PwePayStatus JavaScript bridge and loads the payment page for that key.
 * The page reports its outcome through the bridge, and the status is mapped to a result string and
 * code that sendResponseToMerchant returns before finishing. PaymentWebViewClient intercepts
 * navigations and hands UPI, PSP-scheme, intent and package-named links to other apps. Back
 * presses go through a confirmation dialog whose cancel action calls one of two cancel services or
 * returns bank_back_pressed directly, depending on the key type and on isSubmitInitiated.
 */
package com.mellalix.payment.kit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.mellalix.payment.kit.PweConstants;
import in.priretec.app.R;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller reads the outcome from the "result" and "payment_response" extras and from the result
 * code; sendResponseToMerchant sets all three.
 */
public class PWECheckoutActivity extends AppCompatActivity {

    WebView webview_pwe_payment;
    /**
     * Filled from the "access_key" extra by getParameters; it stays "" when the intent carries no
     * extras, and validatePaymentParameters then rejects it.
     */
    String access_key = "";
    /**
     * getParameters overwrites this default whenever extras exist, and sets it to null if the
     * "pay_mode" extra is absent.
     */
    String pay_mode = "production";
    /**
     * Starts as PweConstants.baseUrl and is replaced with the pay_mode-specific URL in
     * loadHTMLFromAssets; sendUserCancelRequest builds its endpoint from whichever value is
     * current.
     */
    String base_url = PweConstants.baseUrl;

    boolean isBackRedirection = false;           //"if true then back redirection" "if false then show alert"
    /**
     * Title and text for the parameter error dialog: validatePaymentParameters sets the title, and
     * the last failing check sets the text.
     */
    private String client_error = "";
    private String client_error_description = "";
    private PweHelper generalHelper;
    /**
     * Written as a side effect of extractBajajUpiUrl and read right afterwards by the intent
     * branch of shouldOverrideUrlLoading.
     */
    private String upiPackageName = ""; // Store the package name for reuse
    private String error_json_response = "";
    /**
     * Set by onPageStarted and never reset; the cancel link of the confirmation dialog reads it to
     * choose between the cancel service and a direct bank_back_pressed result.
     */
    private boolean isSubmitInitiated = false; // Track if submitInitiatePayment request has been made

    /**
     * super.onBackPressed is never called, so back never closes the activity by itself. With
     * isBackRedirection it first walks back through WebView history, and it asks for confirmation
     * only when no history is left.
     */
    @Override
    public void onBackPressed() {
        if(isBackRedirection){
            if(webview_pwe_payment.canGoBack()){
                webview_pwe_payment.goBack();
            }else{
                showUserConfirmationDialog("Cancel Transaction", "Are you sure you want to cancel this transaction?");
            }
        }else {
            showUserConfirmationDialog("Cancel Transaction", "Are you sure you want to cancel this transaction?");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwecoupons);
        FrameLayout contents = findViewById(R.id.frame_layout);
        // Pads the frame by the top and bottom system-bar insets so the page sits between the
        // status and navigation bars; the insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(contents, (v, insets) -> {
            Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, systemBarInsets.top, 0, systemBarInsets.bottom);
            return insets;
        });
        // loadHTMLFromAssets needs this helper to resolve the base URL for pay_mode.
        generalHelper = new PweHelper(this);
        if (PweHelper.isInternetAvailable(this)) {

            // initViews must run first because it assigns webview_pwe_payment, which the client
            // setup below dereferences.
            initViews();
            getParameters();

            webview_pwe_payment.setWebChromeClient(new WebChromeClient() {
                // Returning true marks each console message as handled, so the page's console
                // output is dropped instead of being logged.
                @Override
                public boolean onConsoleMessage(ConsoleMessage cmsg) {
                    cmsg.message();
                    return true;
                }
            });

            PaymentWebViewClient webViewClient = new PaymentWebViewClient();
            webview_pwe_payment.setWebViewClient(webViewClient);

            // The bridge is exposed and the page is loaded only when both parameters pass;
            // otherwise the error dialog is the only way out.
            if (validatePaymentParameters()) {
                initializeJavaScriptInterfaces();
                loadHTMLFromAssets(webview_pwe_payment, access_key);
            } else {
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            }
        } else {
            // Offline: nothing is loaded, and the dialog's button returns error_server_error to
            // the caller.
            showErrorDialog(PweConstants.errorTitle, PweConstants.serverErrorDescription, "error_server_error");
        }
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so {"description":null}
     * yields the fallback rather than the text "null".
     */
    public static String optString(JSONObject json, String key, String fallback) {
        if (json.isNull(key)) {
            return fallback;
        } else {
            return json.optString(key, fallback);
        }
    }

    /**
     * Sends {"error":error,"error_msg":error_msg} with result code 0, the value of
     * Activity.RESULT_CANCELED, and finishes the activity.
     */
    protected void sendFailedResponseMerchant(String error,String error_msg,String call_back_status){
        JSONObject bundle_data = new JSONObject();
        try{
            bundle_data.put("error", error);
            bundle_data.put("error_msg", error_msg);
        }catch(JSONException e){

        }
        sendResponseToMerchant(call_back_status, bundle_data.toString(),0);
    }

    /**
     * The page calls these methods as window.PwePayStatus. JavascriptInterface methods run on a
     * WebView background thread, not the UI thread, so onResponse hops to runOnUiThread before
     * handling.
     */
    public class PwePayStatusBridge {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void onErrorResponse(String pwe_error_response) {

            // Keeps the raw payload before parsing, so even malformed JSON is stored.
            error_json_response = pwe_error_response;
            try {
                JSONObject error = new JSONObject(pwe_error_response);
                final String callBackStatus;
                // Only a payload whose "success" value is the string or boolean false acts;
                // optString gives "" for a missing key, so every other payload is ignored and the
                // activity stays open.
                if (error.optString("success").equals("false")) {
                    final String error_title = optString(error,"description","Transaction failed");
                    final String error_desc = optString(error,"message",  PweConstants.defaultErrorDescription);
                    callBackStatus = "trxn_not_allowed";

                    // The failure result is sent 3000 ms later, so the page stays on screen for
                    // three seconds before the activity finishes.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendFailedResponseMerchant(error_title, error_desc, callBackStatus);
                        }
                    }, 3000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void onResponse(String pwePaymentResponse) {
            // Parsing happens on the bridge thread; invalid JSON is only logged and no result is
            // sent.
            try {
                JSONObject resultJson = new JSONObject(pwePaymentResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleTransactionStatus(resultJson,pwePaymentResponse);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure displays;
     * any failure to set it is swallowed.
     */
    private void disableScreenRecording(){
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception | Error throwable) {
            // Intentional empty block
        }
    }

    /**
     * variable_name becomes the global object name that the page's JavaScript uses to reach
     * anyClassObj.
     */
    @SuppressLint("JavascriptInterface")
    private void addJavaScriptInterface(Object anyClassObj,String variable_name) {
        webview_pwe_payment.addJavascriptInterface(anyClassObj, variable_name);
    }

    private void initializeJavaScriptInterfaces() {
        PwePayStatusBridge pwePayStatusBridge = new PwePayStatusBridge();
        // "PwePayStatus" must match the name the page calls, or no status ever reaches this
        // activity.
        addJavaScriptInterface(pwePayStatusBridge, "PwePayStatus");
    }

    /**
     * Without extras, the defaults stay and validatePaymentParameters rejects the empty key. A
     * pay_mode of "staging" throws "Invalid pay_mode"; a missing pay_mode makes equals throw
     * NullPointerException, which the second catch reports as "Unable to parse parameters: ...".
     */
    private void getParameters() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                access_key = bundle.getString("access_key");
                pay_mode = bundle.getString("pay_mode");
                if (access_key == null || access_key.isEmpty()) {
                    throw new IllegalArgumentException("access_key is null or empty");
                }
                if (!pay_mode.equals("prod") && !pay_mode.equals("production") && !pay_mode.equals("test") && !pay_mode.equals("dev")) {
                    throw new IllegalArgumentException("Invalid pay_mode");
                }
            } catch (IllegalArgumentException e) {
                client_error_description = e.getMessage();
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            } catch (Exception | Error e) {
                client_error_description = "Unable to parse parameters: " + e.getMessage();
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            }
        }
    }


    /**
     * The dialog cannot be cancelled and offers one button. Despite its "Try Again" label, that
     * button hands the error to the caller through sendFailedResponseMerchant, which finishes the
     * activity.
     */
    protected void showErrorDialog(String error_title, String error_desc, final String result_code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PWECheckoutActivity.this,R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(PWECheckoutActivity.this);
        View alertCustomDialog = inflater.inflate(R.layout.pwe_error_dialog, null);
        builder.setView(alertCustomDialog);
        builder.setCancelable(false);
        final TextView ErrorTextView = alertCustomDialog.findViewById(R.id.text_error_title);
        final TextView ErrorDescTextView = alertCustomDialog.findViewById(R.id.text_error_desc);
        final Button button_ok = alertCustomDialog.findViewById(R.id.btn_alert_ok);
        final TextView button_cancel = alertCustomDialog.findViewById(R.id.btn_alert_cancel);
        button_ok.setText("Try Again");
        button_cancel.setVisibility(View.INVISIBLE);
        final AlertDialog alertDialog;

        // If show throws, the caller gets a generic error result right away, so the activity never
        // stays open with no dialog.
        try {
            alertDialog = builder.create();
            alertDialog.show();
        }catch(Exception ex){
            sendFailedResponseMerchant(PweConstants.errorTitle, PweConstants.defaultErrorDescription, "error_server_error");
            return;
        }

        // The texts and listener are set only after a successful show, because alertDialog is
        // definitely assigned only on that path.
        ErrorTextView.setText(error_title);
        ErrorDescTextView.setText(error_desc);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFailedResponseMerchant(error_title, error_desc, result_code);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The OK button only dismisses the dialog and leaves the user on the page; the underlined
     * cancel link carries out the cancellation.
     */
    protected void showUserConfirmationDialog(String title, String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PWECheckoutActivity.this,R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(PWECheckoutActivity.this);
        View alertCustomDialog = inflater.inflate(R.layout.pwe_error_dialog, null);
        builder.setView(alertCustomDialog);
        builder.setCancelable(false);
        final TextView ErrorTextView = alertCustomDialog.findViewById(R.id.text_error_title);
        final TextView ErrorDescTextView = alertCustomDialog.findViewById(R.id.text_error_desc);
        final Button button_ok = alertCustomDialog.findViewById(R.id.btn_alert_ok);
        final TextView button_cancel = alertCustomDialog.findViewById(R.id.btn_alert_cancel);
        button_cancel.setPaintFlags(button_cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        final AlertDialog userCancelAlertDialog;
        try {
            userCancelAlertDialog = builder.create();
            userCancelAlertDialog.show();
        }catch(Exception ex){
            // A dialog that cannot be shown ends the activity with a generic error instead of
            // leaving the back press unanswered.
            sendFailedResponseMerchant(PweConstants.errorTitle, PweConstants.defaultErrorDescription, "error_server_error");
            return;
        }
        ErrorTextView.setText(title);
        ErrorDescTextView.setText(description);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userCancelAlertDialog.dismiss();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-collect keys use their own cancel service. Other keys call the cancel
                // service only before any submitInitiatePayment page has started; after that the
                // result is returned at once with no network call.
                if(PweHelper.isAutoCollectKey(access_key)) {
                    autoCollectCancelRequest();
                }else{
                    if(!isSubmitInitiated){
                        sendUserCancelRequest();
                    }else{
                        JSONObject bundle_data = new JSONObject();
                        try {
                            bundle_data.put("error", PweConstants.bankBackErrorCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Returns bank_back_pressed with {"error": PweConstants.bankBackErrorCode}
                        // and result code 0, finishing the activity.
                        sendResponseToMerchant("bank_back_pressed",bundle_data.toString(),0);
                    }
                }
                // Both network paths are asynchronous, so the dialog closes before their replies
                // arrive, and the activity finishes only when a reply succeeds.
                userCancelAlertDialog.dismiss();
            }
        });
    }

    /**
     * Posts {"access_key": access_key} to PweConstants.apiBaseUrl. Retrofit on Android delivers
     * these callbacks on the main thread, so the Toast and dialog calls inside them can touch the
     * UI directly.
     */
    private void autoCollectCancelRequest(){
        Map<String, Object> params = new HashMap<>();
        params.put("access_key",access_key);

        PaymentApi api = ApiClientFactory.getClient(PweConstants.apiBaseUrl).create(PaymentApi.class);
        Call<ResponseBody> call = api.autoCollectCancelRequest(params);

        call.enqueue(new Callback<ResponseBody>() {
            // The body is read as text and passed on unwrapped, because handleUserCancelResponse
            // skips final_response extraction for auto-collect keys.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseJson = response.body().string();
                        handleUserCancelResponse(responseJson);
                    } catch (IOException e) {
                        Log.e("IOException", e.toString());
                    }
                } else {
                    // A non-2xx status or empty body leaves the activity open, so the user can
                    // press back and try cancelling again.
                    Toast.makeText(PWECheckoutActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure reopens the confirmation dialog titled "Failed", so the user can
            // retry the cancel.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Exception", t.getMessage());
                showUserConfirmationDialog("Failed", "Please check your internet connection.");
            }
        });
    }

    /**
     * The endpoint depends on base_url, which holds the pay_mode-specific URL only after
     * loadHTMLFromAssets has run.
     */
    private void sendUserCancelRequest(){
        PaymentApi api = ApiClientFactory.getClient(base_url + "/webservice/").create(PaymentApi.class);
        Call<String> call = api.userCancelRequest(access_key, 1, "");

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful() && response.body() != null) {
                    handleUserCancelResponse(response.body());
                } else {
                    Toast.makeText(PWECheckoutActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("Exception", t.getMessage());
                showUserConfirmationDialog("Failed", "Please check your internet connection.");
            }
        });
    }

    /**
     * For non-auto-collect keys the caller receives only the "final_response" field:
     * {"final_response":"X"} yields "X", a reply without that field yields "", and text that is
     * not JSON is passed on unchanged.
     */
    private void handleUserCancelResponse(String responseJson){
        if(!PweHelper.isAutoCollectKey(access_key)) {
            try {
                JSONObject responseObj = new JSONObject(responseJson);

                responseJson = responseObj.optString("final_response", "");
            } catch (JSONException e) {
                Log.e("JSONException", "Error parsing responseJson", e);
            }
        }
        sendResponseToMerchant("user_cancelled", responseJson, 0);
    }

    /**
     * The status text picks both the result string and the code, and the raw page payload is
     * passed through unchanged. For example, {"status":"dropped"} gives user_cancelled with code
     * 0, and any unlisted or empty status gives payment_failed.
     */
    private void handleTransactionStatus(JSONObject resultJson, String pwePaymentResponse) {
        String status = getTransactionStatus(resultJson);
        int resultCode;
        String result = "";
        String payment_response = pwePaymentResponse;
        switch (status) {
            case "success":
                result = "payment_successfull";
                resultCode = Activity.RESULT_OK;
                break;
            case "pending":
                result = "payment_pending";
                // -1 is the value of Activity.RESULT_OK, so pending and success share a result
                // code, and the caller must tell them apart by the "result" extra.
                resultCode = -1;
                break;
            case "userCancelled":
                result = "user_cancelled";
                resultCode = 0;
                break;
            case "failed":
                result = "payment_failed";
                resultCode = 0;
                break;
            case "failure":
                result = "payment_failed";
                resultCode = 0;
                break;
            case "dropped":
                result = "user_cancelled";
                resultCode = 0;
                break;
            case "bounced":
                result = "trxn_not_allowed";
                resultCode = 0;
                break;
            // Reached when the payload carries "success": false, since optString turns the boolean
            // into the text "false".
            case "false":
                result = "trxn_not_allowed";
                resultCode = 0;
                break;
            default:
                result = "payment_failed";
                resultCode = 0;
                break;
        }
        sendResponseToMerchant(result,payment_response,resultCode);
    }

    /**
     * A "success" key takes precedence over "status". If neither key is present, optString returns
     * "", and the caller's default branch reports payment_failed.
     */
    private String getTransactionStatus(JSONObject resultJson) {
        String status = "";
        try {
            if (resultJson.has("success")) {
                status = resultJson.optString("success");
            } else {
                status = resultJson.optString("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Every call ends the activity; resultCode is 0, -1 or Activity.RESULT_OK, as chosen by the
     * callers.
     */
    private void sendResponseToMerchant(String result,String payment_response,int resultCode){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", result);
        resultIntent.putExtra("payment_response", payment_response);
        setResult(resultCode, resultIntent);
        finish();
    }

    /**
     * For pay_mode "test" and key "abc", the page loaded is getPweAPIBaseURL("test") +
     * "/v2/pay/abc" with query parameters for platform_identifier, os_version (for example
     * "Android-14") and sdk_version; Uri.Builder encodes each value.
     */
    private void loadHTMLFromAssets(WebView webView, String key) {
        String pwe_app_identifier = PweHelper.identifyPlatform();

        // Reassigning base_url here also redirects later sendUserCancelRequest calls to the
        // pay_mode-specific host.
        base_url = generalHelper.getPweAPIBaseURL(pay_mode);

        String android_major_version = Build.VERSION.RELEASE;

        webView.loadUrl(Uri.parse(base_url + "/v2/pay/" + key).buildUpon()
                .appendQueryParameter("platform_identifier", pwe_app_identifier)
                .appendQueryParameter("os_version", "Android-"+android_major_version)
                .appendQueryParameter("sdk_version", "v2_06_25")
                .build()
                .toString());
    }

    /**
     * The checkout page needs JavaScript and DOM storage. The long-click listener returns true to
     * consume long presses, which suppresses text selection and the context menu.
     */
    private void initViews() {
        WebView webView = findViewById(R.id.webview_pwe_payment);
        webview_pwe_payment = webView;
        WebSettings web_settings = webview_pwe_payment.getSettings();
        web_settings.setJavaScriptEnabled(true);
        web_settings.setDomStorageEnabled(true);
        web_settings.setLoadWithOverviewMode(true);
        webview_pwe_payment.setHapticFeedbackEnabled(false);
        web_settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview_pwe_payment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * A URL that fails to parse, or one with no host, gives false, because equalsIgnoreCase(null)
     * is false.
     */
    private boolean isMellalixUrl(String url) {
        try {
            String host = android.net.Uri.parse(url).getHost();
            return "mellalix.in".equalsIgnoreCase(host);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return false;
    }
    private class PaymentWebViewClient extends WebViewClient {
        /**
         * The check runs on every page start, so any started URL containing
         * "submitInitiatePayment", on any host, sets the flag for the rest of the activity's life.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Track when submitInitiatePayment request is made
            if (url != null &&
                (url.startsWith(PweConstants.baseUrl + "/webservice/submitInitiatePayment/") ||
                 url.contains(PweConstants.baseUrl + "/webservice/submitInitiatePayment/") ||
                 url.contains("submitInitiatePayment"))) {
                isSubmitInitiated = true;
            }
        }
        
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                // An empty URL is left for the WebView to handle.
                if (PweHelper.isNullOrEmpty(url)) return false;

                // Only the exact host mellalix.in matches; subdomains do not. Returning true stops
                // the WebView from loading the page itself. If launching the browser throws, false
                // lets the WebView load it.
                if (isMellalixUrl(url)) {
                    try {
                        openInExternalBrowser(url);
                        return true;
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                        return false;
                    }
                }

                    // Handle UPI URLs
                    if (url.startsWith("upi://")) {
                        // A upi link without a package_name parameter gets an empty target, so
                        // handleUPIRedirection shows a chooser.
                        String packageName = extractPackageName(url);
                        String target = PweHelper.isNullOrEmpty(packageName) ? "" : packageName;
                        handleUPIRedirection(url, target);
                        return true;
                    }

                // Handle package-name specified URLs
                if (url.contains("&package_name=")) {
                    // A non-upi URL that names a package but gives no value falls back to loading
                    // in the WebView.
                    String packageName = extractPackageName(url);
                    if (PweHelper.isNullOrEmpty(packageName)) {
                        return false;
                    }
                    handleUPIRedirection(url, packageName);
                    return true;
                }

                // Handle app-specific URLs
                if (isAppSpecificPspUrl(url)) {
                    // Reached only after isAppSpecificPspUrl matched a scheme; if no package is
                    // found, the chooser is used.
                    String packageName = getPackageForPspUrl(url);
                    String target = PweHelper.isNullOrEmpty(packageName) ? "" : packageName;
                    handleUPIRedirection(url, target);
                    return true;
                }

                // Handle alternative UPI flows (e.g: bajaj flow)
                if (url.startsWith("intent")) {
                    // A null result means extraction threw, and the intent URL is then left to the
                    // WebView.
                    String upiUrl = extractBajajUpiUrl(url);
                    if (upiUrl != null) {
                        handleUPIRedirection(upiUrl, upiPackageName);
                        return true;
                    } else {
                        Log.e("Exception", "Failed to extract UPI URL");
                        return false;
                    }
                }

                // Handle Amazon intents
                if (url.contains(PweConstants.amazonIntentPrefix) || url.startsWith(PweConstants.amazonIntentPrefix)) {
                    // Matches URLs that contain or start with PweConstants.amazonIntentPrefix and
                    // launches them in PweConstants.amazonPackage.
                    handleAmazonIntent(url);
                    return true;
                }

                return false;
            } catch (Exception e) {
                // Any exception thrown while routing, including one from handleAmazonIntent, makes
                // the WebView load the URL itself.
                Log.e("Exception", e.getMessage());
                return false;
            }
        }
    }

    // Method to parse package name from the URL
    private String extractPackageName(String url) {
        // Returns null when the parameter is absent. For opaque URIs such as "upi:pay?x",
        // getQueryParameter throws UnsupportedOperationException, which is caught here and also
        // gives null.
        try {
            android.net.Uri uri = android.net.Uri.parse(url);
            return uri.getQueryParameter("package_name");
        } catch (Exception e) {
            Log.e("Exception", "Error extracting package name: " + e.getMessage(), e);
            return null;
        }
    }

private boolean isAppSpecificPspUrl(String url) {
  if (url == null) return false;
  String lower = url.toLowerCase();
  for (String scheme : PweConstants.pspPackages.keySet()) {
    if (lower.startsWith(scheme + "://")) return true;
  }
  return false;
}

/**
 * Matching is looser than in isAppSpecificPspUrl because a key appearing anywhere in the URL
 * counts, so the first entry in the map's iteration order that matches wins.
 */
private String getPackageForPspUrl(String url) {
  if (url == null) return null;
  String lower = url.toLowerCase();
  for (java.util.Map.Entry<String, String> entry : PweConstants.pspPackages.entrySet()) {
    if (lower.contains(entry.getKey()) || lower.startsWith(entry.getKey() + "://")) {
      return entry.getValue();
    }
  }
  return null;
}

    // Method to launch specific UPI app with error handling
    private void handleUPIRedirection(final String upiUrl, final String packageName) {
        // With a package the intent goes straight to that app; without one, the "Pay with..."
        // chooser opens. If no app can handle it, the exception is only logged and the page stays
        // as it is.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(upiUrl));

            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName); // Set the specific package
                startActivity(intent);
            } else {
                startActivity(Intent.createChooser(intent, "Pay with..."));
            }
        } catch (Exception e) {
            Log.e("Exception :",e.toString());
        }
    }

    // Extract UPI URL from Bajaj intent
    private String extractBajajUpiUrl(String url) {
        try {
            if (url.startsWith("intent")) {
                // Extract package name
                int startIndex = url.lastIndexOf(";package=") + ";package=".length();
                // If ";S.browser_fallback_url=" is missing, or comes before ";package=", substring
                // throws and the method returns null.
                int endIndex = url.lastIndexOf(";S.browser_fallback_url=");
                upiPackageName = url.substring(startIndex, endIndex);

                // Replace "intent" with "upi"
                String upiFormattedUrl = url.split("#Intent")[0];
                // The text before "#Intent" has each "intent" replaced with "upi", which turns the
                // scheme into upi.
                upiFormattedUrl = upiFormattedUrl.replace("intent", "upi");
                return upiFormattedUrl;
            }
        } catch (Exception exception) {
            Log.e("Exception",exception.getMessage());
            return null;
        }
        return "";
    }

    // Handle Amazon intents
    private void handleAmazonIntent(String url) {
        // Unlike handleUPIRedirection, this has no catch, so a missing target app throws back to
        // shouldOverrideUrlLoading, which then returns false.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage(PweConstants.amazonPackage); // Set Amazon package explicitly
        startActivity(intent);
    }

    /**
     * Validates the required payment parameters: access_key, pay_mode,
     *
     * @return true if the parameters are valid, false otherwise
     */
    private boolean validatePaymentParameters() {
        // client_error is set on every call, whether or not a check fails. Both checks always run,
        // so when both fail the pay_mode text overwrites the access_key text. A null access_key
        // makes the first equals throw NullPointerException before the null test is reached, and
        // the catch gives the same " access_key ," text.
        client_error = "Invalid Parameter";
        boolean validParameters = true;
        try {
            if (!access_key.equals("") && !access_key.isEmpty() && access_key != null) {
                validParameters = true;
            } else {
                client_error_description = " access_key ,";
                validParameters = false;
            }
        } catch (Exception | Error e) {
            client_error_description = " access_key ,";
            validParameters = false;
        }

        try {
            if (pay_mode == null || !pay_mode.equals("prod") && !pay_mode.equals("production") && !pay_mode.equals("test") && !pay_mode.equals("dev")) {
                client_error_description = " pay_mode ";
                validParameters = false;
            }
        } catch (Exception | Error e) {
            client_error_description = " pay_mode ";
            validParameters = false;
        }
        return validParameters;
    }

    /**
     * Wrapping the failure in a RuntimeException lets shouldOverrideUrlLoading catch it and return
     * false, so the WebView loads the page instead.
     */
    private void openInExternalBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            throw new RuntimeException("Error: " + e.getMessage());
        }
    }
}
