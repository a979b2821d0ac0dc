/*
 * Runs a subscription payment through an external checkout screen and reports the outcome to the
 * activity that started it. On creation it reads the chosen package from the intent, fills the
 * name, phone and email form from the stored user, and presses the pay button itself. Pressing pay
 * posts a prepare-order request, keeps the returned order id and opens the checkout with the
 * returned access key. When checkout reports success or a session timeout, a three-minute timer
 * polls the order status. The first status reply reloads the user profile and finishes with
 * success. Every other path finishes through finishWithResult with a failure, and the timer ending
 * also reports failure.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.mellaLix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mellalix.payment.kit.PWECheckoutActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.PaymentWarningDialog;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.mellaLix.pojo.MellaLixPrepareOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import toast.ToastUtils;
import session.SessionManager;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.EasebuzzActivityBinding;

public class MellaLixActivity extends AppCompatActivity {
    /**
     * Registered in a field initializer so the launcher exists before the activity is started,
     * which the activity result API requires; each checkout result is routed to onPaymentResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onPaymentResult(result)
    );
    /**
     * Assigned in onCreate before any listener or request runs, so the other methods assume it is
     * set.
     */
    private EasebuzzActivityBinding binding;
    /**
     * Parsed from the launching intent in initFromIntent; createOrder reads its id, age and promo
     * code.
     */
    private SubscriptionPackage subscriptionPackage;
    /**
     * Set from the prepare-order response and later formatted into the status URL by
     * fetchPaymentStatus, so polling depends on that response having succeeded.
     */
    private String orderId;
    /**
     * Non-null once polling has started; startPaymentTimer checks it so a second checkout result
     * cannot start a second timer.
     */
    private CountDownTimer countDownTimer;


    /**
     * Used when the fresh profile cannot be fetched or parsed: it reports success with the user
     * info cached in preferences, so a confirmed payment is not reported as failed because of that
     * request.
     */
    private void fallbackToCachedUserInfo(VolleyError error) {
        finishWithResult(new Gson().fromJson(Utils.getPref(ApiEndpoints.USER_INFO, "", this), UserInfo.class), "SUCCESS");
    }

    /**
     * A result with no data intent does nothing, and the activity stays open. Both
     * "payment_successfull" and "txn_session_timeout" start status polling instead of finishing at
     * once, so the server decides the outcome. Any other value, a missing "result" extra or an
     * exception reports failure.
     */
    private void onPaymentResult(ActivityResult result) {
        if (result.getData() != null) {
            String resultEasyPay = result.getData().getStringExtra("result");
            String payURecallResponse = result.getData().getStringExtra("payment_response");
            try {
                if (resultEasyPay != null) {
                    if (resultEasyPay.equalsIgnoreCase("payment_successfull") || resultEasyPay.equalsIgnoreCase("txn_session_timeout")) {

                        startPaymentTimer();
                        return;

                    } else {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                } else {
                    finishWithResult(new UserInfo(), "FAILED");
                }
            } catch (Exception ex) {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }
    }

    private void onBackClicked(View view) {
        showCancelWarning();
    }

    /**
     * Only empty fields block the order; their content is not checked here.
     */
    private void onPayClicked(View view) {
        if (validateInputs()) {
            createOrder();
        }
    }


    /**
     * Builds the request body from device details, the package age and the three form fields. The
     * URL is the prepare-order endpoint plus the package id, with the promo code added by
     * Utils.appendPromoCode. The request is queued with a retry policy and a bearer token header.
     */
    private void createOrder() {
        HashMap<String, Object> params = new HashMap<>();

        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            params.put("AppVersion", "2.0.29");
            params.put("Age", subscriptionPackage.getAge());
            params.put("email", binding.emailEditText.getText().toString());
            params.put("firstName", binding.nameEditText.getText().toString());
            params.put("phoneNumber", binding.phoneEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If filling the map throws, the JSON is built from whatever entries were added before the
        // exception.
        JSONObject jsonObject = new JSONObject(params);
        String endPoint = ApiEndpoints.MELLALIX_PREPARE_ORDER + subscriptionPackage.getId();
        String errorEndpoint = Utils.appendPromoCode(endPoint, subscriptionPackage.getPromoCode());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, errorEndpoint, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MellaLixPrepareOrderPojo prepareOrderPojo = new Gson().fromJson(response.toString(), MellaLixPrepareOrderPojo.class);
                        try {
                            // Fails the payment when any part needed later is missing: the order
                            // id for polling, or a non-empty access key for the checkout.
                            if (prepareOrderPojo == null || prepareOrderPojo.getConsumerOrder() == null ||
                                    prepareOrderPojo.getConsumerOrder().getId() == null || prepareOrderPojo.getInitiatePaymentResponseBody() == null
                                    || prepareOrderPojo.getInitiatePaymentResponseBody().getData() == null
                                    || prepareOrderPojo.getInitiatePaymentResponseBody().getData().equalsIgnoreCase(""))
                            {
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }

                            // Stored before launching checkout because fetchPaymentStatus needs it
                            // once checkout returns.
                            orderId = prepareOrderPojo.getConsumerOrder().getId();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        launchCheckout(prepareOrderPojo);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Server errors are told apart by HTTP status and the numeric code in the
                        // parsed body. For example, a 422 with code 119 shows the
                        // promo-not-applicable toast, and a 400 with code 101 shows the
                        // invalid-promo toast. Every branch, including a reply with no network
                        // response, ends with a failed result.
                        if (error != null && error.networkResponse != null) {
                            VolleyErrorPojo errorPojo = Utils.parseVolleyError(error);
                            if (errorPojo == null) {
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }
                            if (error.networkResponse.statusCode == 422 && errorPojo.getCode() != null && errorPojo.getCode() == 119) { //Promo code Discount not Applicable
                                ToastUtils.show(MellaLixActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            } else if (error.networkResponse.statusCode == 400 && errorPojo.getCode() != null && errorPojo.getCode() == 101) { //Invalid Promo Code
                                ToastUtils.show(MellaLixActivity.this, "Oops! Invalid promoCode!!");
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            } else //Default Message
                            {
                                finishWithResult(new UserInfo(), "FAILED");
                                return;
                            }
                        } else {
                            finishWithResult(new UserInfo(), "FAILED");
                            return;
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("authorization", "bearer " + SessionManager.getLoginResponse(MellaLixActivity.this).getAccessToken());
                return map;
            }
        };
        Utils.applyRetryPolicy(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }


    /**
     * The back arrow and toolbar back both go through the cancel dialog instead of closing
     * directly.
     */
    private void setupListeners() {
        binding.backButton.setOnClickListener(view -> onBackClicked(view));

        binding.toolbar.setOnBackPressedListener(() -> showCancelWarning());

        binding.payButton.setOnClickListener(view -> onPayClicked(view));
        // Typing in any field clears and disables that field's error, which validateInputs may
        // have set.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.nameInputLayout.setError("");
                binding.nameInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.phoneInputLayout.setError("");
                binding.phoneInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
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
    }


    /**
     * Only confirming the dialog ends the activity, with a failed result; dismissing it leaves the
     * payment flow where it was.
     */
    private void showCancelWarning() {
        PaymentWarningDialog dialog = new PaymentWarningDialog(new PaymentWarningDialog.OnWarningListener() {
            @Override
            public void onCancelConfirmed() {
                finishWithResult(new UserInfo(), "FAILED");
            }
        });
        dialog.show(this.getSupportFragmentManager(), "buzzWarning");


    }

    /**
     * The access key from the prepare-order response is passed to the checkout activity, and its
     * result comes back through resultLauncher.
     */
    private void launchCheckout(MellaLixPrepareOrderPojo prepareOrderPojo) {
        Intent intent = new Intent(MellaLixActivity.this, PWECheckoutActivity.class);
        // With FLAG_ACTIVITY_REORDER_TO_FRONT, a checkout activity already in the task is brought
        // forward rather than created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("access_key", prepareOrderPojo.getInitiatePaymentResponseBody().getData());
        intent.putExtra("pay_mode", "production");
        resultLauncher.launch(intent);
    }

    /**
     * The form is hidden and the waiting view shown on every call, even if a timer is already
     * running.
     */
    private void startPaymentTimer() {
        binding.formLayout.setVisibility(View.GONE);
        binding.waitingLayout.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            return;
        }
        // Runs for 3 × 60 × 1000 = 180000 ms and ticks about once a second. When it expires
        // without a status reply finishing the activity, the payment is reported as failed.
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division drops the sub-second part. For example, 175400 ms gives 175,
                // and 175 % 5 is 0, so a status request is sent, while 174300 ms gives 174 and no
                // request.
                long secondsRemaining = millisUntilFinished / 1000;
                // poll the order status every five seconds
                if (secondsRemaining % 5 == 0) {
                    fetchPaymentStatus();
                }
                binding.timerTextView.setText(secondsRemaining + " seconds.");
            }

            public void onFinish() {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }.start();
    }

    /**
     * A missing extra or an unparsable package closes the activity without setting a result. Known
     * name, phone and email are copied into the form, and each filled field is disabled so it
     * cannot be edited.
     */
    private void initFromIntent() {
        if (getIntent() != null && getIntent().getStringExtra("subscriptionDetails") != null) {
            subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
            if (subscriptionPackage == null) {
                finish();
                return;
            }
            UserInfo userInfo = Utils.getCurrentUser(this);
            if (userInfo != null) {
                // A name of "-" counts as absent and leaves the name field editable and empty.
                if (userInfo.getFullName() != null && !userInfo.getFullName().equalsIgnoreCase("") && !userInfo.getFullName().equalsIgnoreCase("-")) {
                    try {
                        binding.nameEditText.setText(userInfo.getFullName());

                        if (!binding.nameEditText.getText().toString().equalsIgnoreCase("")) {
                            binding.nameEditText.setEnabled(false);
                        }
                    } catch (Exception ex) {

                    }

                }
                try {
                    if (userInfo.getContact() != null && !userInfo.getContact().equalsIgnoreCase("")) {
                        binding.phoneEditText.setText(userInfo.getContact());
                        if (!binding.phoneEditText.getText().toString().equalsIgnoreCase("")) {
                            binding.phoneEditText.setEnabled(false);
                        }
                    }
                    if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")) {
                        binding.emailEditText.setText(userInfo.getEmail());
                        if (!binding.emailEditText.getText().toString().equalsIgnoreCase("")) {
                            binding.emailEditText.setEnabled(false);
                        }
                    }
                } catch (Exception ex) {

                }
                try {
                    if (binding.phoneEditText.getText().toString().equalsIgnoreCase("")) {
                        binding.phoneEditText.setText("9999999999");
                    }
                    if (binding.emailEditText.getText().toString().equalsIgnoreCase("")) {
                        binding.emailEditText.setText(binding.phoneEditText.getText().toString() + "@app.example");
                    }
                } catch (Exception ex) {

                }
            }
            // Starts the order straight away through onPayClicked. If no stored user was found,
            // the fields are still empty, validation fails and the form stays visible with errors.
            binding.payButton.performClick();
        } else {
            finish();
            return;
        }
    }

    /**
     * Posts to the status endpoint for the stored orderId. A reply is handled by onStatusFetched,
     * and an error is passed to onStatusError, leaving the timer to try again on a later multiple
     * of five seconds.
     */
    private void fetchPaymentStatus() {
        new RequestBuilder(this).setUrl(String.format(ApiEndpoints.MELLALIX_ORDER_STATUS, orderId)).setType(Object.class).setMethod(Request.Method.POST)
                .setListener(response -> {
                    onStatusFetched(response);
                }).setErrorListener(error -> onStatusError(error)).execute();
    }


    private void fetchUserInfo() {
        // The profile is requested for the "ANDROID_PLAY" platform. A parse failure or a request
        // error both fall back to the cached profile, so this request always ends in a success
        // result.
        String end_point = String.format(ApiEndpoints.USER_INFO_BY_PLATFORM, "ANDROID_PLAY");

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, end_point, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                            finishWithResult(userInfo, "SUCCESS");
                        } catch (Exception ex) {
                            fallbackToCachedUserInfo(null);
                        }
                    }
                },
                error -> fallbackToCachedUserInfo(error)

        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("authorization", "bearer " + SessionManager.getLoginResponse(MellaLixActivity.this).getAccessToken());
                return map;
            }
        };
        Utils.applyRetryPolicy(objectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Each empty field gets the required-fields error on its input layout. The strings added to
     * the list only serve as a count, and the result is true only when all three fields are
     * non-empty.
     */
    private boolean validateInputs() {
        ArrayList<String> errors = new ArrayList<>();
        if (binding.nameEditText.getText().toString().equalsIgnoreCase("")) {
            binding.nameInputLayout.setError(getString(R.string.required_fields));
            errors.add("First Name Required");
        }
        if (binding.phoneEditText.getText().toString().equalsIgnoreCase("")) {
            errors.add("Mobile Number Required");
            binding.phoneInputLayout.setError(getString(R.string.required_fields));
        }
        if (binding.emailEditText.getText().toString().equalsIgnoreCase("")) {
            binding.emailInputLayout.setError(getString(R.string.required_fields));
            errors.add("Email ID Required");
        }
        if (errors.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The reply body is not read: any successful status reply moves on to reloading the profile,
     * which ends the activity with success.
     */
    private void onStatusFetched(Object response) {
        fetchUserInfo();
    }

    /**
     * The activity result code is always RESULT_OK. Success or failure travels in the
     * "paymentResponse" JSON extra, along with the gateway name and the user info. Any status
     * other than "SUCCESS", compared case-insensitively, is recorded as a failed payment.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo result = new PaymentResultResponsePojo();
        result.setPaymentGetwayName("MELLALIX");
        result.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            result.setPaymentSucceeded(true);
        } else {
            result.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(result));
        setResult(RESULT_OK, intent);
        finish();
    }

    private static void onStatusError(VolleyError error) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mellalix_activity);
        Utils.applyEdgeToEdgeInsets(this, binding.getRoot(), binding.toolbar);
        setupListeners();
        initFromIntent();

    }
}
