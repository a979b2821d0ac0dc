/*
 * Starts password recovery: the user enters an email address or mobile number, which is checked
 * locally and then posted to the forgot-password endpoint. When the reply's status contains
 * "success", a toast confirms the code was sent and ChangePasswordActivity opens with the entered
 * text as USER_NAME. Error code 101 marks the input as not registered, and other errors show a
 * generic toast. Typing clears the field error, and touches anywhere hide the keyboard.
 */
package in.priretec.app.nui2.LoginAndRegistration.ForgotPasswordActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;

import app.databinding.ForgotPasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivityNew extends AppCompatActivity {


    private ForgotPasswordBinding binding;

    /**
     * contains is used, not equals, so any status with "success" inside it is accepted. The input
     * is read again when the reply arrives, so ChangePasswordActivity receives the field's text at
     * that moment; that activity closes itself if the text is empty.
     */
    private void handleOtpResponse(JSONObject response) {
        try {
            JSONObject message = new JSONObject(response.toString());

            if (message.getString("status").contains("success")) {
                Toast.makeText(getApplicationContext(), "Otp sent to your mobile number", Toast.LENGTH_LONG).show();
                Intent goForNextActivity = new Intent(ForgotPasswordActivityNew.this, ChangePasswordActivity.class);
                goForNextActivity.putExtra("USER_NAME", binding.emailOrMobileInput.getText().toString());
                startActivity(goForNextActivity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An error with no parsable code falls to the generic toast; code 101 is shown on the input
     * field rather than as a toast.
     */
    private void handleOtpError(VolleyError error) {

        try {
            VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);

            if (errorPojo == null || errorPojo.getCode() == null) {

                Toast.makeText(ForgotPasswordActivityNew.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
            } else {
                if (errorPojo.getCode() == 101) {
                    binding.emailOrMobileInputLayout.setError(getString(R.string.Email_ID_Mobile_number_not_registered));
                } else {
                    Toast.makeText(ForgotPasswordActivityNew.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Three outcomes: empty input shows Required, text accepted by AppUtils.isValidEmailOrMobile
     * sends the request, and anything else shows the invalid-input error.
     */
    private void onNextClicked(View view) {

        if (binding.emailOrMobileInput.getText().toString().isEmpty()) {
            binding.emailOrMobileInputLayout.setError(getString(R.string.Required));
        } else if (AppUtils.isValidEmailOrMobile(binding.emailOrMobileInput.getText().toString())) {
            requestOtp();
        } else {
            binding.emailOrMobileInputLayout.setError(getString(R.string.Invalid_Email_address_or_email));
        }

    }

    private void onBackClicked(View view) {
        finish();
    }


    private void requestOtp() {

        try {
            String url = String.format(ApiConstants.forgotPasswordUrl, Uri.encode(binding.emailOrMobileInput.getText().toString()));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    null,
                    this::handleOtpResponse,
                    this::handleOtpError
            );
            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_OTP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.emailOrMobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.emailOrMobileInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    private void applyNavigationBarColor() {
        Window window = this.getWindow();
        window.setNavigationBarColor(
                getResources().getColor(
                        R.color.bottom_soft_key_background
                )
        );

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the locale-applied context for ViewPump, as AppleSignInActivity does, so text
        // appears in the chosen language.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleUtils.applyLocale(newBase)));
    }

    /**
     * Hides the soft keyboard on any touch while a view has focus, then dispatches the event
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        boolean superTwo = super.dispatchTouchEvent(ev);
        return superTwo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached only after binding is set, because they reach views through it;
        // the status bar style is applied last.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_new);
        applyNavigationBarColor();
        setupListeners();
        AppUtils.applyStatusBarStyle(getWindow(), this);
    }


}
