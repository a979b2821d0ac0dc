/*
 * Runs a Juspay checkout for one subscription package and returns the outcome to the caller as
 * JSON. onCreate starts the SDK, wires the form, pre-fills it from the intent and the stored user,
 * then clicks proceed itself. A valid form posts a prepare-order request, whose SDK payload goes
 * to hyperServiceHolder.process. A "process_result" event shows the processing view and starts a
 * 180-second PaymentTimer that polls the order status. A FAILED status, an error, the timeout or a
 * confirmed cancel finishes with a failure; any other status fetches fresh user info and finishes
 * with success.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos.JusPayPrepareOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos.SdkPayload;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.juspay.hyperinteg.HyperServiceHolder;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import app.databinding.ActivityJusPayBinding;

import toast.ToastUtils;
import session.SessionManager;
import api.RequestBuilder;

public class JusPayActivity extends AppCompatActivity {
    /**
     * Created in onCreate before anything else uses it, so the methods below assume it is
     * non-null.
     */
    private HyperServiceHolder hyperServiceHolder;
    private JSONObject initiatePayload;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Set when the order is prepared; checkOrderStatus formats it into the status URL, so polling
     * needs it set first.
     */
    private String orderId;
    /**
     * Non-null only while polling runs; each finishing path cancels it and sets it back to null so
     * no further ticks poll.
     */
    private CountDownTimer timer;
    /**
     * Package-private because PaymentTimer writes the countdown text through it.
     */
    ActivityJusPayBinding binding;

    /**
     * Runs only after the status check did not report FAILED, so every path from here ends in a
     * success result, using fresh data if possible.
     */
    private void fetchUserInfo() {
        String userInfoUrl = String.format(ApiEndpoints.USER_INFO_URL, "ANDROID_PLAY");
        JsonObjectRequest authenticatedJsonRequest = new JsonObjectRequest(
                0, // GET
                userInfoUrl,
                null,
                response -> {
                    try {
                        // A response that Gson cannot map falls back to the stored user, as a
                        // network error does.
                        UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                        finishPayment(userInfo, "SUCCESS");
                    } catch (Exception e) {
                        useCachedUserInfo(null);
                    }
                },
                this::useCachedUserInfo) {
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + SessionManager.getInstance(JusPayActivity.this).getAccessToken());
                return headers;
            }
        };
        Utils.applyRetryPolicy(authenticatedJsonRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(authenticatedJsonRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * The first setCallback runs even when the SDK is already initialised, so this activity
     * receives its events; a failure there is ignored and the block below still runs.
     */
    private void initHyperServices() {
        // Initialise HyperServices if not done already
        try{
            hyperServiceHolder.setCallback(createPaymentCallback());
        }catch (Exception e){
        }
        if (!hyperServiceHolder.isInitialised()) {
            initiatePayload = buildInitiatePayload();
            hyperServiceHolder.setCallback(createPaymentCallback());
            hyperServiceHolder.initiate(initiatePayload);
        }
    }

    private boolean validateInputs() {
        List<String> errors = new ArrayList<>();
        if (binding.nameInput.getText().toString().equalsIgnoreCase("")) {
            binding.nameInputLayout.setError(getString(R.string.msg_field_required));
            errors.add("First Name Required");
        }
        if (binding.mobileInput.getText().toString().equalsIgnoreCase("")) {
            errors.add("Mobile Number Required");
            binding.mobileInputLayout.setError(getString(R.string.msg_field_required));
        }
        if (binding.emailInput.getText().toString().equalsIgnoreCase("")) {
            binding.emailInputLayout.setError(getString(R.string.msg_field_required));
            errors.add("Email ID Required");
        } else if (!binding.emailInput.getText().toString().contains("@")
                || !binding.emailInput.getText().toString().contains(".")
                || binding.emailInput.getText().toString().length() < 5) {
            binding.emailInputLayout.setError(getString(R.string.invalid_email));
            errors.add("Email ID invalid");
        }
        return errors.isEmpty();
    }

    /**
     * The timer is cancelled before the decision so no further poll starts. The status is compared
     * ignoring case and only "FAILED" means failure; any other value, a pending one included,
     * moves on to fetchUserInfo. A missing status key throws and is ignored, leaving nothing to
     * restart polling.
     */
    private void handlePaymentStatus(Map status) {
        try {
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            if (((String) Objects.requireNonNull(status.get("status"))).equalsIgnoreCase("FAILED")) {
                finishPayment(new UserInfo(), "FAILED");
            } else {
                fetchUserInfo();
            }
        }
        catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    private void onStatusError(VolleyError error) {
        finishPayment(new UserInfo(), "FAILED");
    }

    /**
     * Also called with null from the parse failure in fetchUserInfo. Reads the user JSON stored
     * under USER_INFO_PREF_KEY and still reports SUCCESS.
     */
    private void useCachedUserInfo(VolleyError error) {
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson(Utils.getPref(ApiEndpoints.USER_INFO_PREF_KEY, "", JusPayActivity.this), UserInfo.class);
        finishPayment(userInfo, "SUCCESS");
    }

    /**
     * Hides the progress bar, keeps the order id for polling, and turns the typed SdkPayload back
     * into a JSONObject through Gson because process takes JSON.
     */
    private void onOrderPrepared(JusPayPrepareOrderPojo response) {
        binding.progressBar.setVisibility(View.GONE);
        orderId = response.getJuspayResponse().getOrderId();
        try {
            SdkPayload data = response.getJuspayResponse().getSdkPayload();
            JSONObject jsonObject = new JSONObject(new Gson().toJson(data));
            hyperServiceHolder.process(jsonObject);
        } catch (Exception e) {
            //DO NOT HANDLE EXCEPTION
        }
    }

    /**
     * Each branch ends with a failure result. Two status and code pairs show a toast first: 422
     * with code 119 uses payment_allow_error_msg, 400 with code 101 uses
     * subscription_already_active_error_msg. The null check on getCode comes before the numeric
     * compare.
     */
    private void onPrepareOrderError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);
        if (error == null || error.networkResponse == null) {
            finishPayment(new UserInfo(), "FAILED");
        } else {
            VolleyErrorPojo errorPojo = Utils.parseVolleyError(error);
            if (errorPojo == null) {
                finishPayment(new UserInfo(), "FAILED");
            } else if (error.networkResponse.statusCode == 422 && errorPojo.getCode() != null && errorPojo.getCode() == 119) {
                ToastUtils.showToast(this,getString(R.string.payment_allow_error_msg));
                finishPayment(new UserInfo(), "FAILED");
            } else if (error.networkResponse.statusCode == 400 && errorPojo.getCode() != null && errorPojo.getCode() == 101) {
                ToastUtils.showToast(this,getString(R.string.subscription_already_active_error_msg));
                finishPayment(new UserInfo(), "FAILED");
            } else {
                finishPayment(new UserInfo(), "FAILED");
            }
        }
    }

    /**
     * Reached only through finishPayment, so it runs on the UI thread. The result code is
     * RESULT_OK for success and failure alike; callers must read paymentSucceeded from the
     * "paymentResponse" JSON extra.
     */
    private void finishWithResult(UserInfo userInfo, String status) {
        try{
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            try{
                if(hyperServiceHolder != null){
                    // Passes a back press to the SDK, ignoring errors, before the activity
                    // finishes.
                    hyperServiceHolder.onBackPressed();
                }
            }catch (Exception e){
            }
            PaymentResultResponsePojo responsePojo = new PaymentResultResponsePojo();
            responsePojo.setPaymentGetwayName("JUSPAY");
            responsePojo.setUserInfo(userInfo);
            if(status.equalsIgnoreCase("SUCCESS")) {
                responsePojo.setPaymentSucceeded(true);
            } else {
                responsePojo.setPaymentSucceeded(false);
            }
            Intent intent  = new Intent();
            intent.putExtra("paymentResponse", new Gson().toJson(responsePojo));
            setResult(RESULT_OK, intent);
            finish();
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    private void onBackClicked(View v){
        showCancelWarning();
    }

    /**
     * prefillFromIntent also reaches this through performClick, so the order starts without a user
     * tap when validation passes.
     */
    private void onSubmitClicked(View v){
        if (validateInputs()) {
            preparePaymentOrder();
        }
    }

    /**
     * Called more than once if "process_result" repeats; the timer check keeps a single countdown
     * running.
     */
    private void showProcessingState(){
        try {
            if(binding == null){
                return;
            }
            binding.getRoot().requestLayout();
            binding.formLayout.setVisibility(View.GONE);
            binding.processingLayout.setVisibility(View.VISIBLE);
            binding.processingLayout.bringToFront();
            binding.progressBar.setVisibility(View.GONE);
            if(timer != null){
                return;
            }
            // 180000 ms with 1000 ms ticks gives a three-minute window of one-second ticks.
            timer = new PaymentTimer(JusPayActivity.this, 180000, 1000).start();
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    private void preparePaymentOrder() {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Proceed with payment process
            Map<String, String> payload = new HashMap<>();
            // The server receives the package id, email and contact; the name field is checked but
            // not sent.
            payload.put("subscriptionPackageId", subscriptionPackage.getId());
            payload.put("email", binding.emailInput.getText().toString());
            payload.put("contact", binding.mobileInput.getText().toString());
            // Adds the package's promo code to the URL through Utils.appendPromoCode.
            String ORDER_PREPARE_URL = Utils.appendPromoCode(ApiEndpoints.ORDER_PREPARE_URL, subscriptionPackage.getPromoCode());
            new RequestBuilder(this)
                    .setMethod(1) // POST
                    .setParams(payload)
                    .setUrl(ORDER_PREPARE_URL)
                    .setType(JusPayPrepareOrderPojo.class)
                    .setListener(response -> onOrderPrepared((JusPayPrepareOrderPojo) response))
                    .setErrorListener(this::onPrepareOrderError)
                    .execute();
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    private void setupListeners(){
        try{
            // Set up click listeners
            binding.backButton.setOnClickListener(this::onBackClicked);
            // The toolbar's back control and the back button open the cancel dialog; the system
            // back key goes to onBackPressed instead.
            binding.toolbar.setOnBackPressedListener(() -> showCancelWarning());
            binding.proceedButton.setOnClickListener(this::onSubmitClicked);

            // Set up input field listeners to clear errors and warnings
            binding.nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing in a field clears its error and turns error display off until the
                    // next validation.
                    binding.nameInputLayout.setError("");
                    binding.nameInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Set up input field listeners to clear errors and warnings
            binding.mobileInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.mobileInputLayout.setError("");
                    binding.mobileInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Set up input field listeners to clear errors and warnings
            binding.emailInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.emailInputLayout.setError("");
                    binding.emailInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    /**
     * Only the confirm callback ends the payment, with a failure; dismissing the dialog leaves the
     * checkout running.
     */
    private void showCancelWarning(){
        try {
            PaymentWarningDialog cancelConfirmationDialog = new PaymentWarningDialog(new PaymentWarningDialog.Listener() {
                @Override
                public void onWarningConfirmed() {
                    finishPayment(new UserInfo(), "FAILED");
                }
            });
            cancelConfirmationDialog.show(getSupportFragmentManager(), "jusPayWarning");
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
    }

    /**
     * Called from the SDK callback, so the view change is posted to the UI thread.
     */
    private void onProcessResultReceived(){
        runOnUiThread(this::showProcessingState);
    }

    /**
     * Needs a "subscriptionDetails" JSON extra; without it, or if it parses to null, the activity
     * finishes and returns before the auto-click.
     */
    private void prefillFromIntent(){
        try{
            if(getIntent() == null || getIntent().getStringExtra("subscriptionDetails") == null){
                finish();
                return;
            }
            subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
            if(subscriptionPackage == null){
                finish();
                return;
            }
            UserInfo userInfo = Utils.getCurrentUser(this);
            if (userInfo != null) {
                // A name of "" or "-" counts as absent and leaves the field editable; a field is
                // locked only after text was really set.
                if (userInfo.getFullName() != null &&
                        !userInfo.getFullName().equalsIgnoreCase("") &&
                        !userInfo.getFullName().equalsIgnoreCase("-")) {
                    try{
                        binding.nameInput.setText(userInfo.getFullName());
                        if (!binding.nameInput.getText().toString().equalsIgnoreCase("")) {
                            binding.nameInput.setEnabled(false);
                        }

                    }catch (Exception e){
                        //DO NOT HANDLE EXCEPTION
                    }
                }
                if (userInfo.getContact() != null &&
                        !userInfo.getContact().equalsIgnoreCase("")) {
                    binding.mobileInput.setText(userInfo.getContact());
                    if (!binding.mobileInput.getText().toString().equalsIgnoreCase("")) {
                        binding.mobileInput.setEnabled(false);
                    }
                }
                if (userInfo.getEmail() != null &&
                        !userInfo.getEmail().equalsIgnoreCase("")) {
                    binding.emailInput.setText(userInfo.getEmail());
                    if (!binding.emailInput.getText().toString().equalsIgnoreCase("")) {
                        binding.emailInput.setEnabled(false);
                    }
                }
            }
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
        try{
            if(binding.mobileInput.getText().toString().equalsIgnoreCase("")){
                binding.mobileInput.setText("9999999999");
            }
            if(binding.emailInput.getText().toString().equalsIgnoreCase("")){
                binding.emailInput.setText(binding.mobileInput.getText().toString()+"@mail.example");
            }
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION
        }
        binding.proceedButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJusPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.applyEdgeToEdgeInsets(this, binding.getRoot(), binding.toolbar);

        // Must exist before initHyperServices, which calls into it.
        hyperServiceHolder = new HyperServiceHolder(this);
        initHyperServices();

        // Listeners are added before prefilling because prefill ends with performClick on the
        // proceed button.
        setupListeners();
        prefillFromIntent();
    }

    private HyperPaymentsCallbackAdapter createPaymentCallback() {
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject eventData, JuspayResponseHandler handler) {
                try {
                    // Events that arrive after the activity is closing are dropped, so they cannot
                    // finish it twice.
                    if(isFinishing() || isDestroyed()) return;
                    if(eventData == null){
                        finishPayment(new UserInfo(), "FAILED");
                        return;
                    }
                    // getString throws when "event" is missing; the catch below turns that into a
                    // failure result. Events other than "process_result" are ignored.
                    String event = eventData.getString("event");
                    if ("process_result".equalsIgnoreCase(event)) {
                        onProcessResultReceived();
                    }
                } catch (Exception e) {
                    finishPayment(new UserInfo(), "FAILED");
                }
            }
        };
    }

    private JSONObject buildInitiatePayload() {
        JSONObject payload = new JSONObject();
        JSONObject innerPayload = new JSONObject();
        // Returns an empty object if the SDK is already initialised; initHyperServices calls this
        // only when it is not.
        if (!hyperServiceHolder.isInitialised()) {
            try {
                innerPayload.put("action", "initiate");
                innerPayload.put("merchantId", "YOUR_MERCHANT_ID");
                innerPayload.put("clientId", "YOUR_CLIENT_ID");
                innerPayload.put("environment", "production");
                payload.put("requestId", UUID.randomUUID().toString());
                payload.put("service", "in.juspay.hyperpay");
                payload.put("payload", innerPayload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    /**
     * Package-private so PaymentTimer can call it on its ticks. Each call sends a separate POST,
     * and the listener casts the untyped response to a Map for handlePaymentStatus.
     */
    void checkOrderStatus(){
        try{
            String checkStatusUrl = String.format(ApiEndpoints.ORDER_STATUS_URL, orderId);
            new RequestBuilder(this)
                    .setUrl(checkStatusUrl)
                    .setType(Object.class)
                    .setMethod(1) // POST
                    .setListener(status -> handlePaymentStatus((Map) status))
                    .setErrorListener(this::onStatusError)
                    .execute();
        } catch (Exception e){
            //DO NOT HANDLE EXCEPTION HERE
        }
    }

    /**
     * Public so PaymentTimer can report a timeout. It posts the work to the UI thread because SDK
     * callbacks and network listeners can call it.
     */
    public void finishPayment(UserInfo userInfo, String status) {
        runOnUiThread(()->finishWithResult(userInfo, status));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are not passed to the SDK.
        if(data != null) {
            hyperServiceHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The SDK gets the back key first; if it does not consume it, default handling finishes
        // the activity without the cancel dialog or a setResult call.
        if (!hyperServiceHolder.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback and cancelling the timer stops later SDK events and polls from
        // reaching this destroyed activity.
        try{
            if(hyperServiceHolder != null){
                try{
                    hyperServiceHolder.setCallback(null);
                }catch (Exception e){
                    //DO NOT HANDLE EXCEPTION HERE
                }
            }
            if(timer != null){
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){
            //DO NOT HANDLE EXCEPTION HERE
        }
    }
}
