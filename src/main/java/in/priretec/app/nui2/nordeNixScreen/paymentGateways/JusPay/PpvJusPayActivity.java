/*
 * Runs a pay-per-view checkout through the JusPay SDK and reports the outcome back to the calling
 * activity. onCreate creates the SDK holder, registers the event callback and initiates the SDK,
 * then prefills the form from the intent's pricing package and the cached user. Pressing pay
 * validates the form and posts an order request, and the SDK payload in the response is handed to
 * the SDK. The SDK's "process_result" event starts a three-minute countdown that polls the order
 * status. The poll result, the countdown running out, a poll error or a confirmed cancel each
 * reach finishWithResult, which returns a JSON result and closes the screen.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.google.gson.Gson;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.PaymentWarningDialog;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos.PpvJusPayPrepareOrderPojo;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos.PpvJusPaySdkPayload;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.juspay.hyperinteg.HyperServiceHolder;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import app.databinding.ActivityPpvJusPayBinding;

import session.SessionManager;
import api.RequestBuilder;

/**
 * Shows the checkout form and the waiting view in one layout and switches between them by
 * visibility.
 */
public class PpvJusPayActivity extends AppCompatActivity {

    //Ui Components variables
    private ActivityPpvJusPayBinding binding;
    /**
     * Non-null only while a countdown is running. startPaymentTimer relies on this to avoid
     * starting a second one, and handleStatusResponse and onDestroy set it back to null after
     * cancelling.
     */
    private CountDownTimer paymentTimer;

    //JusPay variables
    private HyperServiceHolder hyperServiceHolder;
    /**
     * Holds the initiate request built in initPaymentSdk; it is an empty object if the SDK was
     * already initialised.
     */
    private JSONObject sdkParams;

    /**
     * Read from the intent extra in prefillFromIntent; its media id is sent when the order is
     * prepared.
     */
    private PPVPricingPackage pricingPackage;

    /**
     * Set from the prepare-order response and appended to the status URL on every poll, so polling
     * is only meaningful after onOrderPrepared has run.
     */
    private String orderId;


    /**
     * Checks every field even after one fails, so all empty or invalid fields show their errors at
     * once. Returns true only when no error was collected.
     */
    private boolean  validateInputs(){
        ArrayList<String> errors=new ArrayList<>();
        //first name validation
        if(binding.firstNameInput.getText().toString().equalsIgnoreCase("")){
            binding.firstNameLayout.setError(getString(R.string.f_name_req));
            errors.add("First Name Required");
        }

        //mobile validation
        if(binding.mobileInput.getText().toString().equalsIgnoreCase("")){
            errors.add("Mobile Number Required");
            binding.mobileLayout.setError(getString(R.string.f_name_req));
        }

        //email validation
        if(binding.emailInput.getText().toString().equalsIgnoreCase("")){
            binding.emailLayout.setError(getString(R.string.f_name_req));
            errors.add("Email ID Required");
        }else
        if(  ! (binding.emailInput.getText().toString().contains("@")) ||  ! ( binding.emailInput.getText().toString().contains(".") ) || binding.emailInput.getText().toString().length()<5 ){
            binding.emailLayout.setError(getString(R.string.email_invalid));
            errors.add("Email ID invalid");
        }


        if(errors.isEmpty())
            return  true;
        else {
            return false;
        }
    }

    /**
     * Treats any status other than "FAILED", compared ignoring case, as a paid order, so any
     * successful poll response ends polling.
     */
    private void handleStatusResponse(Map response) {
        try {
            // Stop timer on final status
            if (paymentTimer != null) {
                paymentTimer.cancel();
                paymentTimer = null;
            }

            String status = (String) response.get("status");
            Objects.requireNonNull(status);

            if( (status).equalsIgnoreCase("FAILED") ){
                // Payment failed
                finishWithResult(new UserInfo(),"FAILED");
            } else {
                // Success — fetch full user info
                fetchUserInfo();
            }
        } catch (Exception e) {

        }
    }

    /**
     * A failed poll request ends the payment as failed instead of waiting for a later tick.
     */
    private void onStatusError(VolleyError error) {
        finishWithResult(new UserInfo(),"FAILED");
    }

    /**
     * Used when the profile cannot be fetched or parsed after payment. It still reports success,
     * using the user stored in preferences under the user-info key.
     */
    private void fallbackToCachedUser(VolleyError error) {
        String userJson=Utils.getPref(ApiEndpoints.USER_INFO_PREF_KEY,"",PpvJusPayActivity.this);
        // Fallback to cached user
        finishWithResult(new Gson().fromJson(userJson,UserInfo.class),"SUCCESS");
    }

    /**
     * Handles the prepare-order response: it hides the spinner, records the order id for polling,
     * and passes the server-built SDK payload to the SDK.
     */
    private void onOrderPrepared(PpvJusPayPrepareOrderPojo response) {
        binding.progressBar.setVisibility(View.GONE);
        orderId=response.getRentOrder().getId();
        try {


            // 1. Get the SDK payload from the response
            PpvJusPaySdkPayload sdkPayload=response.getJuspayResponse().getSdkPayload();
            // 2. Clear the return URL
            sdkPayload.getPayload().setReturnUrl(null);

            // 3. Convert POJO to JSONObject
            String jsonString=new Gson().toJson(sdkPayload);
            // With default Gson settings, the return URL cleared above is left out of the JSON
            // entirely rather than sent as null.
            JSONObject finalJsonObject = new JSONObject(jsonString);

            // 4. Now use it with JusPay SDK

            hyperServiceHolder.process(finalJsonObject);

        }catch (Exception e){

        }
    }

    /**
     * Only hides the spinner; the form stays visible so pay can be pressed again.
     */
    private void onOrderError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);

    }
    /**
     * Posts the media id together with the email and mobile number from the form; the first name
     * is not sent. The response goes to onOrderPrepared or onOrderError.
     */
    private void prepareOrder(){
        try  {
            // Shown here and hidden again by whichever listener handles the response.
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String,String> requestPayload=new HashMap<>();
            requestPayload.put("mediaId",pricingPackage.getMediaID());
            requestPayload.put("email",binding.emailInput.getText().toString());
            requestPayload.put("contact",binding.mobileInput.getText().toString());

            new RequestBuilder(this)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setParams(requestPayload)
                    .setUrl(ApiEndpoints.PPV_JUSPAY_PREPARE_ORDER_URL)
                    .setType(PpvJusPayPrepareOrderPojo.class)
                    .setListener(response->onOrderPrepared((PpvJusPayPrepareOrderPojo)response))
                    .setErrorListener(error->onOrderError(error))
                    .execute();

        } catch (Exception e){

        }
    }

    /**
     * The back button and the toolbar back action both open the cancel warning. Editing any field
     * clears that field's error, so a stale message disappears once the user corrects it.
     */
    private void setupListeners(){
        try{
            binding.backButton.setOnClickListener(v->onBackClicked(v));
            binding.toolbar.setOnBackPressedListener(()->showCancelWarning());
            binding.payButton.setOnClickListener(v->onPayClicked(v));

            binding.firstNameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    binding.firstNameLayout.setError("");
                    binding.firstNameLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.mobileInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    binding.mobileLayout.setError("");
                    binding.mobileLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.emailInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    binding.emailLayout.setError("");
                    binding.emailLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e){

        }
    }

    /**
     * Confirming the dialog ends the payment as failed and returns that result to the caller.
     */
    private void showCancelWarning() {
        try {
            PaymentWarningDialog warningDialog=new PaymentWarningDialog(new PaymentWarningDialog.OnWarningListener() {
                @Override
                public void onCancelConfirmed() {
                    finishWithResult(new UserInfo(),"FAILED");
                }
            });

            warningDialog.show(getSupportFragmentManager(),"jusPayWarning");
        } catch (Exception e){

        }
    }

    /**
     * Swaps the form for the waiting view, then starts a countdown unless one is already running.
     */
    private void startPaymentTimer(){
        try{
            binding.formLayout.setVisibility(View.GONE);
            binding.timerLayout.setVisibility(View.VISIBLE);

            // A repeated process_result event therefore only reapplies the visibility change and
            // does not reset the countdown.
            if(paymentTimer!=null)
                return;

            paymentTimer=
                    new CountDownTimer(3* 60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // Integer division truncates, so 174600 ms left gives 174 seconds.
                            int totalSeconds=(int)(millisUntilFinished/1000);

                            //poll after every 5 seconds
                            if(totalSeconds%5==0){
                                pollOrderStatus();
                            }
                            //updating UI
                            binding.timerText.setText(totalSeconds+" seconds.");
                        }

                        @Override
                        public void onFinish() {
                            // Reaching zero without a final status counts as a failed payment.
                            finishWithResult(new UserInfo(),"FAILED");
                        }
                    }.start();

        } catch (Exception e){

        }
    }

    /**
     * Requires the serializable pricing package extra, and finishes the activity without it.
     * Fields prefilled from the current user are disabled, so the order is placed with the stored
     * details.
     */
    private void prefillFromIntent(){
        try {
            if((getIntent()!=null) && (getIntent().getSerializableExtra("CATEGORY_PRICING_POJO")!=null)  ){

                pricingPackage=(PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");

                if(pricingPackage==null){
                    finish();
                    return;
                }

                UserInfo userInfo=Utils.getCurrentUser(PpvJusPayActivity.this);
                // Each field is filled only when the stored value is non-empty. A full name of "-"
                // counts as missing, so that field stays editable.
                if(userInfo != null){

                    //full name
                    if(userInfo.getFullName()!=null && !userInfo.getFullName().equalsIgnoreCase("") && !userInfo.getFullName().equalsIgnoreCase("-")){
                        try {
                            binding.firstNameInput.setText(userInfo.getFullName());

                            // Disabling the field only after reading the text back keeps it
                            // editable if nothing was actually set.
                            if(!binding.firstNameInput.getText().toString().equalsIgnoreCase(""))
                                binding.firstNameInput.setEnabled(false);
                        } catch (Exception e){

                        }
                    }

                    //mobile Number
                    if(userInfo.getContact()!=null && !userInfo.getContact().equalsIgnoreCase("")){
                        binding.mobileInput.setText(userInfo.getContact());

                        if(!binding.mobileInput.getText().toString().equalsIgnoreCase(""))
                            binding.mobileInput.setEnabled(false);
                    }

                    //email ID
                    if(userInfo.getEmail()!=null && !userInfo.getEmail().equalsIgnoreCase("")){
                        binding.emailInput.setText(userInfo.getEmail());

                        if(!binding.emailInput.getText().toString().equalsIgnoreCase(""))
                            binding.emailInput.setEnabled(false);
                    }

                }

            }else{
                // finish() only schedules the close, so onCreate still goes on to setupListeners
                // afterwards.
                finish();
            }

        } catch (Exception e){
        }
    }

    //Ui click Listeners
    private void onBackClicked(View v) {
        showCancelWarning();
    }

    /**
     * No request is sent until every field passes validation.
     */
    private void onPayClicked(View v) {
        if( validateInputs() )
            prepareOrder();
    }

    //Payment Handling code
    private HyperPaymentsCallbackAdapter createPaymentCallback() {
        // Acts only on a "process_result" event. Its error flag and status are read, but the
        // countdown starts either way, so the status polls decide the outcome. Other events are
        // ignored.
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject eventResult, JuspayResponseHandler uiResponseHandler) {
                try {
                    // A null event ends the payment as failed.
                    if (eventResult == null) {
                        finishWithResult(new UserInfo(),"FAILED");
                        return;
                    }
                    String event = eventResult.optString("event", "");
                    // ─── START TIMER on process result ──────────
                    if ("process_result".equalsIgnoreCase(event)) {
                        boolean error = eventResult.optBoolean("error", false);

                        // Get payload status if available
                        JSONObject payload = eventResult.optJSONObject("payload");
                        String status = "";
                        if (payload != null) {
                            status = payload.optString("status", "");
                        }

                        // Start 3 min timer + poll backend
                        startPaymentTimer();
                        return;
                    }

                } catch (Exception e) {
                    // An exception while handling an event also ends the payment as failed.
                    e.printStackTrace();
                    // On SDK exception → report failure
                    finishWithResult(new UserInfo(),"FAILED");
                }
            }
        };
    }

    /**
     * Builds the "initiate" request only when the SDK is not yet initialised, and otherwise
     * returns an empty object. Each call gets a fresh random request id.
     */
    private JSONObject buildSdkParams() {
        JSONObject sdkParams = new JSONObject();
        JSONObject innerPayload = new JSONObject();

        if (!hyperServiceHolder.isInitialised()) {
            try {
                innerPayload.put("action", "initiate");
                innerPayload.put("merchantId", "YOUR_MERCHANT_ID");
                innerPayload.put("clientId", "YOUR_CLIENT_ID");
                innerPayload.put("environment", "production");

                sdkParams.put("requestId", UUID.randomUUID().toString());
                sdkParams.put("service", "in.juspay.hyperpay");
                sdkParams.put("payload", innerPayload);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdkParams;
    }

    //Polling Code
    private void pollOrderStatus() {
        // Posts to the status URL with the stored order id appended. The response is read as a
        // generic map and goes to handleStatusResponse; errors go to onStatusError.
        try {
            new RequestBuilder(this)
                    .setUrl(ApiEndpoints.PPV_JUSPAY_ORDER_STATUS_URL+orderId)
                    .setType(Object.class)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setListener(response -> handleStatusResponse((java.util.Map) response))
                    .setErrorListener(error -> onStatusError(error))
                    .execute();

        } catch (Exception e) {
            // On error keep timer running, future ticks will retry
        }
    }

    /**
     * Runs after the backend reports a paid order. It loads the current profile with a bearer
     * token from the session, so the caller receives updated user info.
     */
    private void fetchUserInfo() {
        String url = String.format(ApiEndpoints.USER_PROFILE_URL_FORMAT, "ANDROID_PLAY");


        JsonObjectRequest profileRequest = new JsonObjectRequest(
                com.android.volley.Request.Method.GET,
                url,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response){
                        // The listener is raw-typed, so the response is cast back to the
                        // JSONObject that JsonObjectRequest delivers.
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        try {

                            // If parsing fails, the cached user is used instead, so success is
                            // still reported.
                            UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                            finishWithResult(userInfo,"SUCCESS");

                        } catch (Exception e) {
                            fallbackToCachedUser(null);
                        }
                    }
                },
                error -> fallbackToCachedUser(error)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer "
                        + SessionManager.getInstance(PpvJusPayActivity.this).getAccessToken());
                return params;
            }
        };

        Utils.applyRetryPolicy(profileRequest);
        // Both the response path and the error path end the screen through finishWithResult.
        VolleySingleton.getInstance(this)
                .addToRequestQueue(profileRequest, "GET_PRODUCT_REVIEWS");
    }

    //Initialization code
    private void initPaymentSdk() {
        // ─── Set callback for payment events ─────────────────────────────
        try {
            // The callback is registered before initiate so that events from both initiation and
            // later processing reach it.
            hyperServiceHolder.setCallback(createPaymentCallback());
        } catch (Exception e){

        }


        // Initiation runs only while the holder reports it is not initialised; buildSdkParams
        // checks the same flag.
        if (!hyperServiceHolder.isInitialised()) {
            sdkParams = buildSdkParams();
            hyperServiceHolder.initiate(sdkParams);
        }
    }

    //finish
    public void finishWithResult(UserInfo userInfo,String status) {

        // Always sets RESULT_OK. The outcome is carried by the success flag in the JSON
        // "paymentResponse" extra, which is true only when status equals "SUCCESS" ignoring case.
        PaymentResultResponsePojo paymentResultResponsePojo=new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("JUSPAY");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if(status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }
        else{
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }


        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    //Jus pay related
    @Override
    public void onBackPressed() {
        // The SDK gets the back press first; default handling runs only when the SDK does not
        // consume it.
        if (!hyperServiceHolder.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPpvJusPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //for edge to edge
        Utils.applyEdgeToEdgeInsets(this, binding.getRoot(), binding.toolbar);

        // The holder must exist before initPaymentSdk and onBackPressed use it, so it is created
        // before anything else touches the SDK.
        hyperServiceHolder = new HyperServiceHolder(this);
        // Set up the payment SDK
        initPaymentSdk();

        //prefill values
        prefillFromIntent();

        //setup all click Listeners
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{

            // Cancelling here stops ticks from polling or updating views after the activity is
            // destroyed.
            if(paymentTimer!=null) {
                paymentTimer.cancel();
                paymentTimer=null;
            }

        } catch (Exception e){

        }
    }
}
