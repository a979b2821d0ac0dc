/*
 * Lets a user who has received a one-time code set a new password. onCreate requires a non-empty
 * USER_NAME extra and otherwise closes at once; only then are the button and text listeners
 * attached. Submit runs validateInputs, and only when it passes does requestPasswordChange post
 * the new password, code and user name to the reset endpoint. A "success" status shows the
 * server's message and returns to the login screen, while error codes map to a toast or an error
 * on the code field.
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
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;

import app.databinding.ChangePasswordBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    ChangePasswordBinding binding;
    /**
     * The empty default never reaches a request, because onCreate finishes when the extra is
     * missing or empty.
     */
    private String username = "";

    /**
     * Checks all three fields without returning early, so every problem shows its own field error
     * at once; the list only counts failures and the result is true when none were added. The 6 to
     * 14 length is inclusive: 5 characters fails, 6 and 14 pass, 15 fails. The confirmation must
     * equal the password exactly, case included, and is compared only when it is not empty.
     */
    private boolean validateInputs() {

        List<String> errorMessage = new ArrayList<>();
        if (binding.otpInput.getText().toString().equalsIgnoreCase("")) {

            binding.otpInputLayout.setError(getString(R.string.Invalid_otp));
            errorMessage.add("Invalid Otp");

        }
        if (binding.passwordInput.getText().toString().equalsIgnoreCase("")) {


            binding.passwordInputLayout.setError(getString(R.string.password_required));
            errorMessage.add("Password Required");
        } else if (binding.passwordInput.getText().toString().length() < 6 || binding.passwordInput.getText().toString().length() > 14) {

            binding.passwordInputLayout.setError(getString(R.string.Password_length_should_be_in_between_6_and_14));
            errorMessage.add("Invalid Password count");
        }

        if (binding.confirmPasswordInput.getText().toString().equalsIgnoreCase("")) {
            binding.confirmPasswordInputLayout.setError(getString(R.string.confirm_password_required));

            errorMessage.add("Invalid confirm password");

        } else if (!binding.confirmPasswordInput.getText().toString().equals(binding.passwordInput.getText().toString())) {
            binding.confirmPasswordInputLayout.setError(getString(R.string.Password_and_Confirm_password_doesnt_match));

            errorMessage.add("Password confirm password not matched");

        }
        return errorMessage.size() == 0;
    }

    /**
     * Only a status of exactly "success" acts: it shows the server's message and opens the login
     * screen with FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing login screen
     * in the task. Any other status shows nothing, and a missing key lands in the catch.
     */
    private void handleChangeResponse(JSONObject response) {
        try {
            JSONObject message = new JSONObject(response.toString());
            if (message.getString("status").equals("success")) {
                Toast.makeText(getApplicationContext(), message.getString("message"), Toast.LENGTH_LONG).show();
                Intent goForLogin = new Intent(ChangePasswordActivity.this, LoginOrRegistrationActivityNew.class);
                goForLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goForLogin);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the parsed error code: 101 shows the account-not-found toast, 113 marks the code field
     * invalid, and anything else, or an error with no code, shows the generic toast.
     */
    private void handleChangeError(VolleyError error) {
        try {
            VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
            if (errorPojo == null || errorPojo.getCode() == null) {
                Toast.makeText(ChangePasswordActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
            } else {
                if (errorPojo.getCode() == 101) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.email_id_or_mobile_no_not_exists), Toast.LENGTH_SHORT).show();
                } else if (errorPojo.getCode() == 113) {
                    binding.otpInputLayout.setError(getString(R.string.Invalid_otp));
                } else {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No request is sent until validateInputs passes; the field errors it set stay until the user
     * edits those fields.
     */
    private void onSubmitClicked(View view) {

        boolean validate = validateInputs();
        if (validate) {
            requestPasswordChange();
        }

    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void applyNavigationBarColor() {
        Window window = this.getWindow();
        window.setNavigationBarColor(
                getResources().getColor(
                        R.color.colorLightDark
                )
        );

    }

    /**
     * Arguments fill the format in the order password, code, user name, so this order must match
     * the placeholders in ApiConstants.validateAndResetPasswordUrl. Each value goes through
     * Uri.encode so characters cannot break the query, e.g. "a&b" becomes "a%26b"; the POST body
     * is null.
     */
    public void requestPasswordChange() {
        String url = String.format(ApiConstants.validateAndResetPasswordUrl,
                Uri.encode(binding.passwordInput.getText().toString()), Uri.encode(binding.otpInput.getText().toString()), Uri.encode(username));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                this::handleChangeResponse,
                this::handleChangeError
        );
        AppUtils.setRequestTimeout(jsonObjectRequest);

        // Queued under the tag "REQUEST_CHANGE_PASSWORD" in the shared Volley queue.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "REQUEST_CHANGE_PASSWORD");
    }

    /**
     * Any touch hides the soft keyboard when a view has focus, then the event is dispatched
     * normally so taps still reach their views.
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

    /**
     * Each text watcher clears its field's error as soon as the text changes, so an error from
     * validateInputs or handleChangeError disappears once the user edits that field.
     */
    void setupListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.otpInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.passwordInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.confirmPasswordInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before the user name check, so binding is set even when the activity
        // finishes straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password2);
        if (getIntent() != null && getIntent().getStringExtra("USER_NAME") != null) {
            username = getIntent().getStringExtra("USER_NAME");


            if (username == null || username.equalsIgnoreCase("")) {

                finish();

            } else {
                applyNavigationBarColor();
                setupListeners();


            }

        } else {
            finish();
        }


    }


}
