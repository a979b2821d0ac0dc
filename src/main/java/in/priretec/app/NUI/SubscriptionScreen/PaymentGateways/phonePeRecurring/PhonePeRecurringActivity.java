/*
 * Lets the user pay for a subscription package by recurring UPI, either through an installed UPI
 * app or by typing a UPI ID, and returns the outcome to the calling activity. onCreate reads the
 * package from the intent, starts the PhonePe SDK and lists the allowed UPI apps that are
 * installed. On the app path an order is prepared, the app's intent URL is opened, and the status
 * is checked once when the user returns. On the UPI ID path the ID is verified, an order is
 * prepared, and the merchant transaction id is handed to a polling status sheet. Both paths end in
 * finishWithResult, after refreshing user info when the payment succeeded.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.UPIApplicationInfo;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import api.ErrorResponseParser;
import api.RequestManager;

import model.ErrorResponse;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeStatusPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import app.databinding.PhonePeRecurringUpiAppBinding;
import app.databinding.UpiPaymentBinding;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class PhonePeRecurringActivity extends AppCompatActivity {

    private UpiPaymentBinding binding;
    /**
     * Values sent as paymentClientRequestChoice. prepareOrder and onOrderPrepared compare against
     * them, ignoring case, to choose between the app path and the UPI ID path.
     */
    private final String upiIntentChoice="UPI_INTENT";
    private final String upiCollectChoice="UPI_COLLECT";
    private SubscriptionPackage subscriptionPackage;
    /**
     * Only installed UPI apps whose package name is in this list are shown.
     */
    private ArrayList<String> allowedUpiPackages=new ArrayList<>();
    /**
     * Set from the prepared order and read later by checkPaymentStatus and the status sheet. It is
     * null until an order has been prepared.
     */
    private String merchantTransactionId;
    /**
     * The UPI ID most recently sent for verification; prepareOrder puts it in the collect payload.
     */
    private String verifiedUpiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_pe_recurring);
        // The extra holds the package as JSON. If the extra is missing, fromJson returns null and
        // the screen closes without setting a result.
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        if (subscriptionPackage == null) {
            finish();
            return;
        }
        try {
            // Shows the currency symbol followed by the integer part of the listed price, so 499.9
            // shows as 499 after the symbol. Any failure leaves the text as the layout set it.
            binding.priceText.setText(subscriptionPackage.getCategory().getCurrencySymbol().concat("" + subscriptionPackage.getListedPrice().intValue()));
        } catch (Exception ignored) {

        }
        allowedUpiPackages.add("in.org.npci.upiapp");
        allowedUpiPackages.add("net.one97.paytm");
        allowedUpiPackages.add("com.phonepe.app");
        allowedUpiPackages.add("com.google.android.apps.nbu.paisa.user");
        // The SDK is started before init() because setupUpiApps asks it for the installed UPI apps
        // and treats PhonePeInitException as fatal.
        PhonePe.init(this, PhonePeEnvironment.RELEASE,getString(R.string.phone_pe_payment_key), "");
        init();
    }

    private void init() {
        bindListeners();
        setupUpiApps();
    }

    private void setupUpiApps() {
        try {
            // Clearing first means a repeated call does not duplicate rows.
            binding.upiAppsContainer.removeAllViews();
            for (UPIApplicationInfo upiApplicationInfo : PhonePe.getUpiApps()) {
                if (allowedUpiPackages.contains(upiApplicationInfo.getPackageName())) {
                    PhonePeRecurringUpiAppBinding item = DataBindingUtil.inflate(LayoutInflater.from(PhonePeRecurringActivity.this), R.layout.view_phonepe_recurring_upi_aps, null, false);
                    item.appName.setText(upiApplicationInfo.getApplicationName());
                    try {
                        Drawable d = getPackageManager().getApplicationIcon(upiApplicationInfo.getPackageName());
                        item.appIcon.setImageDrawable(d);
                    } catch (PackageManager.NameNotFoundException e) {
                        // An allowed app whose icon cannot be found crashes the screen instead of
                        // showing without an icon.
                        throw new RuntimeException(e);
                    }
                    // Each row keeps its own UPIApplicationInfo, so a tap sends that app's package
                    // name and version.
                    item.getRoot().setOnClickListener(view -> onUpiAppSelected(upiApplicationInfo, view));
                    binding.upiAppsContainer.addView(item.getRoot());
                }
            }
            try {
                // The whole app section is hidden when no allowed app is installed, which leaves
                // only the UPI ID path.
                if (binding.upiAppsContainer.getChildCount() > 0) {
                    binding.upiAppsRoot.setVisibility(View.VISIBLE);
                } else {
                    binding.upiAppsRoot.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (PhonePeInitException e) {
            throw new RuntimeException(e);
        }
    }

    private void onUpiAppSelected(UPIApplicationInfo upiApplicationInfo, View view) {
        prepareOrder(upiIntentChoice,upiApplicationInfo);
    }

    private void bindListeners() {
        binding.upiAppsButton.setOnClickListener(this::onIntentOptionClicked);
        binding.upiIdButton.setOnClickListener(this::onCollectOptionClicked);
        binding.upiAppsRadio.setOnCheckedChangeListener(this::onIntentToggled);
        binding.upiIdRadio.setOnCheckedChangeListener(this::onCollectToggled);
        binding.payButton.setOnClickListener(this::onSubmitUpiId);
        // Back from the app bar finishes without setting a result.
        binding.appBar.setOnBackPressedListener(this::finish);
        binding.upiIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears any error set by onSubmitUpiId or onUpiIdVerifyError.
                binding.upiIdLayout.setError("");
                binding.upiIdLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void onIntentOptionClicked(View view) {
        binding.upiAppsRadio.setChecked(true);
    }

    private void onCollectOptionClicked(View view) {
        binding.upiIdRadio.setChecked(true);
    }

    /**
     * Each listener unchecks the other radio, which keeps the two exclusive. Checking upiIdRadio
     * calls onCollectToggled(true), which unchecks upiAppsRadio, which calls
     * onIntentToggled(false) and collapses the app list.
     */
    private void onIntentToggled(CompoundButton compoundButton, boolean b) {
        try {
            if (b) {
                binding.upiAppsContainer.expand();
                binding.upiIdRadio.setChecked(false);
                // The selected section gets tertiaryBackgroundColor and the unselected one
                // secondaryColor.
                binding.upiAppsButton.setBackgroundColor(ContextCompat.getColor(this, R.color.tertiaryBackgroundColor));
            } else {
                binding.upiAppsContainer.collapse();
                binding.upiAppsButton.setBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor));
            }
        } catch (Exception ignored) {
        }
    }

    private void onCollectToggled(CompoundButton compoundButton, boolean b) {
        try {
            if (b) {
                binding.upiIdContainer.expand();
                binding.upiAppsRadio.setChecked(false);
                try {
                    binding.upiIdInput.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.upiIdButton.setBackgroundColor(ContextCompat.getColor(this, R.color.tertiaryBackgroundColor));
            } else {
                binding.upiIdContainer.collapse();
                binding.upiIdButton.setBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty input shows the Required error and sends nothing. Any other text, including text that
     * is only whitespace, is sent for verification.
     */
    private void onSubmitUpiId(View view) {
        if (binding.upiIdInput.getText() != null) {
            if (!binding.upiIdInput.getText().toString().isEmpty()) {
                verifyUpiId(binding.upiIdInput.getText().toString());
            } else {
                binding.upiIdLayout.setError(getString(R.string.Required));
            }
        } else {
            binding.upiIdLayout.setError(getString(R.string.Required));
        }
    }

    public void verifyUpiId(String upiId) {
        // The pay button is hidden while the request is in flight, so it cannot be tapped again
        // until onUpiIdVerified or onUpiIdVerifyError brings it back.
        binding.upiProgressBar.setVisibility(View.VISIBLE);
        binding.payButton.setVisibility(View.GONE);
        // Stored before the answer arrives; a successful verification then places the order with
        // this value.
        verifiedUpiId = upiId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, String.format(ApiConstants.phonePeRecurringVerifyUpiUrl, upiId), null, this::onUpiIdVerified, this::onUpiIdVerifyError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> oauthHeader = new HashMap<>();
                oauthHeader.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeRecurringActivity.this).getAccessToken());
                return oauthHeader;
            }
        };
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "VERIFY_UPI_ID");
    }

    private void onUpiIdVerified(JSONObject jsonObject) {
        binding.upiProgressBar.setVisibility(View.GONE);
        binding.payButton.setVisibility(View.VISIBLE);
        // prepareOrder uses the UPI ID that was sent for verification, not the field's current
        // text.
        prepareOrder(upiCollectChoice,null);
    }

    /**
     * Only when volleyError.networkResponse.statusCode is 400 and the parsed errorCode is 101 does the field show an
     * inline error while the screen stays open. Every other error, or any parse failure, falls
     * through to the toast.
     */
    private void onUpiIdVerifyError(VolleyError volleyError) {
        // hideLoader does nothing when the full-screen loader was never shown for this request.
        hideLoader();
        binding.upiProgressBar.setVisibility(View.GONE);
        binding.payButton.setVisibility(View.VISIBLE);
        try {
            if (volleyError != null) {
                if (volleyError.networkResponse != null) {
                    if (volleyError.networkResponse.statusCode == 400) {
                        ErrorResponse error = ErrorResponseParser.parseError(volleyError);
                        if (error != null) {
                            if (error.code == 101) {
                                binding.upiIdLayout.setError("Invalid UPI ID !!");
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        ToastUtils.showToast(this,getString(R.string.Something_went_wrong_please_try_again_after_some_time));
    }

    /**
     * Any choice other than upiIntentChoice is sent as collect with the verified UPI ID. The intent
     * path needs a non-null upiApplicationInfo, because its package name and version go into the
     * payload.
     */
    public void prepareOrder(String clientRequest,UPIApplicationInfo upiApplicationInfo){
        // The loader stays up until onOrderPrepared or onOrderError hides it.
        showLoader();
        HashMap<String, Object> orderPayload = new HashMap<>();
        // An app payload holds subscriptionPackageId, isAndroid true, paymentClientRequestChoice
        // UPI_INTENT, isOpenIntent true, and the tapped app's packageName and versionCode. A
        // collect payload replaces the last three with upiId.
        orderPayload.put("subscriptionPackageId", subscriptionPackage.getId());
        orderPayload.put("isAndroid", true);
        orderPayload.put("paymentClientRequestChoice", clientRequest);
        if(clientRequest.equalsIgnoreCase(upiIntentChoice)){
            orderPayload.put("isOpenIntent",true);
            orderPayload.put("packageName",upiApplicationInfo.getPackageName());
            orderPayload.put("versionCode",upiApplicationInfo.getVersion());
        }else {
            orderPayload.put("upiId",verifiedUpiId);
        }
        JSONObject requestObj = new JSONObject(orderPayload);
        // The success lambda carries the choice and the app info through to onOrderPrepared, which
        // needs them to pick a branch and to target the intent.
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST,ApiConstants.phonePeRecurringPrepareUrl,requestObj, response -> onOrderPrepared(clientRequest,upiApplicationInfo,response),this::onOrderError){
            @Override
            public Map<String, String> getHeaders(){
                HashMap<String, String> oauthHeader = new HashMap<>();
                oauthHeader.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeRecurringActivity.this).getAccessToken());
                return oauthHeader;
            }
        };
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "PREPARE_ORDER");
    }

    private void onOrderError(VolleyError volleyError) {
        hideLoader();
        // For a 400 whose body parses, the server's error code is logged. Every error, parsed or
        // not, then shows a toast and finishes as failed.
        if(volleyError!=null){
            try {
                if(volleyError.networkResponse!=null){
                    if(volleyError.networkResponse.statusCode==400){
                        ErrorResponse error=ErrorResponseParser.parseError(volleyError);
                        if (error != null) {
                            android.util.Log.w("PhonePeRecurring", "order refused, code " + error.code);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        ToastUtils.showToast(this,getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        finishWithResult(new UserInfo(),"FAILED");
    }

    private void onOrderPrepared(String choice,UPIApplicationInfo upiApplicationInfo,JSONObject jsonObject) {
        hideLoader();
        // merchantTransactionId is saved before branching because both the status check after the
        // UPI app returns and the status sheet read it.
        PhonePeOrderPojo phonePeOrderPojo=new Gson().fromJson(jsonObject.toString(),PhonePeOrderPojo.class);
        merchantTransactionId=phonePeOrderPojo.getMerchantTransactionId();
        if(choice.equalsIgnoreCase(upiIntentChoice)){
           launchUpiIntent(phonePeOrderPojo,upiApplicationInfo);
        }else {
            showPaymentStatusSheet();
        }
    }



    private void launchUpiIntent(PhonePeOrderPojo phonePeOrderPojo, UPIApplicationInfo upiApplicationInfo) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW);
        // The server supplies the intent URL. setPackage sends it to the tapped app instead of
        // showing a chooser, and request code 777 is not checked when the app returns.
        upiIntent.setData(Uri.parse(phonePeOrderPojo.getIntentUrl()));
        upiIntent.setPackage(upiApplicationInfo.getPackageName());
        startActivityForResult(upiIntent, 777);
    }

    /**
     * The visibility checks make repeated calls to showLoader and hideLoader do nothing extra.
     */
    private void showLoader() {
        try {
            if (binding.progressContainer.getVisibility() != View.VISIBLE) {
                binding.progressContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {

        }
    }

    private void hideLoader(){
        try {
            if (binding.progressContainer.getVisibility() != View.GONE) {
                binding.progressContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard, then the touch is dispatched
        // normally.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return triggers one status check, whatever the request or result code, including
        // when the user backs out of the UPI app.
        checkPaymentStatus();
    }

    /**
     * Unlike the collect path's sheet, this asks only once. A success goes on to fetchUserInfo,
     * and any other parsed status finishes as failed.
     */
    public void checkPaymentStatus() {
        showLoader();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, String.format(ApiConstants.phonePeRecurringCheckAuthUrl, merchantTransactionId), null, this::onStatusFetched, this::onStatusFetchError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> oauthHeader = new HashMap<>();
                oauthHeader.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeRecurringActivity.this).getAccessToken());
                return oauthHeader;
            }
        };
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "FETCH_PAYMENT_STATUS");
    }

    private void onStatusFetchError(VolleyError volleyError) {
        hideLoader();
        // A network or server error on this single check is reported as a failure.
        finishWithResult(new UserInfo(),"FAILED");
    }

    private void onStatusFetched(JSONObject jsonObject) {
        PhonePeStatusPojo phonePeStatusPojo=new Gson().fromJson(jsonObject.toString(),PhonePeStatusPojo.class);
        if(phonePeStatusPojo!=null){
            if(phonePeStatusPojo.isSuccess()){
               fetchUserInfo();
            }else {
                finishWithResult(new UserInfo(),"FAILED");
            }
        }
    }

    private void showPaymentStatusSheet() {
        // The sheet polls with the saved merchantTransactionId. Its failure and success callbacks
        // lead to the same endings as the app path.
        BottomSheetForVerifyPhonePePaymentStatus phonePePaymentStatus=new BottomSheetForVerifyPhonePePaymentStatus(this, merchantTransactionId, new BottomSheetForVerifyPhonePePaymentStatus.PhonePePaymentStatusCallBacks() {
            @Override
            public void onPaymentFailed() {
                finishWithResult(new UserInfo(),"FAILED");
            }

            @Override
            public void onPaymentSuccess() {
                fetchUserInfo();
            }
        });
        phonePePaymentStatus.show();
    }

    /**
     * Runs only after a payment is confirmed, so every ending here reports SUCCESS. A fresh
     * profile is used when it arrives, and the stored one is the fallback after a parse or network
     * error.
     */
    private void fetchUserInfo() {
        String url= String.format(ApiConstants.myDetailsV2Url,"ANDROID_PLAY");
        JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    UserInfo newUserInfo = gson.fromJson(response.toString(), UserInfo.class);
                    finishWithResult(newUserInfo,"SUCCESS");
                } catch (Exception ignored) {
                    // A parse failure falls back to the stored profile, passing null because there
                    // is no VolleyError.
                    loadCachedUserInfo(null);
                }
            }
        }, this::loadCachedUserInfo) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PhonePeRecurringActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(volleyRequest);
        RequestManager.getInstance(PhonePeRecurringActivity.this).addToRequestQueue(volleyRequest, "GET_PRODUCT_REVIEWS");
    }

    private void loadCachedUserInfo(VolleyError volleyError) {
        Gson gson = new Gson();
        // Reads the profile JSON saved in app preferences under userDetailsHeaderName.
        UserInfo newUserInfo = gson.fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this), UserInfo.class);
        finishWithResult(newUserInfo,"SUCCESS");
    }

    /**
     * Any resultName other than SUCCESS, ignoring case, counts as a failure. The result code is
     * RESULT_OK in both cases, so the caller must read paymentSucceeded from the JSON under
     * paymentResponse.
     */
    public void finishWithResult(UserInfo userInfo,String resultName){
        PaymentResultResponsePojo paymentResultResponsePojo=new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PHONE_PE_RECURRING");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if(resultName.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent i = new Intent();
        i.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, i);
        finish();
    }
}
