/*
 * Shows an OTP entry sheet for one mobile number, verifies the code against the registration
 * endpoint and stores the returned OAuth token. The OtpResponse from the earlier OTP request
 * decides between asking a new user for a full name and displaying an existing user's name. The
 * OTP view's completion listener stores the code, and verify checks it before posting the number,
 * the code and an optional name through RequestBuilder. On success the token is saved, the
 * listener's onOtpVerified runs and the sheet closes. On error the verify button returns and a
 * toast explains the failure. A 60-second countdown gates the resend button, and the listener's
 * onResendOtp does the resending itself.
 */
package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import api.RequestBuilder;

import app.analytics.AnalyticsEvents;
import app.databinding.BottomSheetOtpBinding;
import toast.ToastUtils;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.OtpResponse;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;

import java.util.HashMap;
import java.util.Map;

public class OtpBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetOtpBinding binding;
    private final OtpListener listener;
    /**
     * Starts empty, so tapping verify before the OTP view reports completion fails the length
     * check.
     */
    private String enteredOtp = "";
    private final OtpResponse otpResponse;
    private final String mobileNumber;
    private CountryISDPojo countryCode;
    /**
     * Holds at most one running countdown; startResendTimer cancels the previous one before
     * starting another, and onDismiss cancels it.
     */
    private CountDownTimer resendTimer;

    public OtpBottomSheet(String mobileNumber,
                          OtpResponse otpResponse,
                          CountryISDPojo countryCode,
                          OtpListener listener) {
        this.listener = listener;
        this.mobileNumber = mobileNumber;
        this.otpResponse = otpResponse;
        this.countryCode = countryCode;
    }

    private void verifyOtp(String otp, String fullName) {
        try {
            // Analytics failures are swallowed so they can never block verification.
            AnalyticsEvents.newBuilder(requireContext()).loginInit("MobileOTP").build().sendEvent();
        } catch (Exception ignored) {
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnVerify.setVisibility(View.GONE);

        Map<String, String> body = new HashMap<>();
        try {
            // The "fullname" key is added only for a non-empty name; existing users pass null, so
            // their body carries just mobileNumber and otpText.
            if (fullName != null && !fullName.equalsIgnoreCase("")) {
                body.put("fullname", fullName);
            }
            body.put("mobileNumber", mobileNumber);
            body.put("otpText", otp);
        } catch (Exception e) {
            e.printStackTrace();

        }

        new RequestBuilder<TokenNew>(requireContext())
                .setUrl(ApiConstants.registerOtpUrl)
                .setMethod(Request.Method.POST)
                .setType(TokenNew.class)
                .setBody(new Gson().toJson(body))
                .setListener(this::onVerifySuccess)
                .setErrorListener(this::onVerifyError)
                .execute();
    }


    private void hideKeyboard() {
        // Returns early unless the OTP view has focus, since its window token is used to hide the
        // keyboard.
        if (!binding.otpView.hasFocus()) return;

        InputMethodManager imm = (InputMethodManager)
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);
    }


    private void showKeyboard() {
        // Focus comes first so the forced keyboard attaches to the OTP view.
        binding.otpView.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void onVerifySuccess(TokenNew jsonObject) {
        try {
            AnalyticsEvents.newBuilder(requireContext()).loginSuccess("MobileOTP").build().sendEvent();
        } catch (Exception ignored) {
        }
        try {
            // Copies the response's expiry, type, refresh and access token into the Token that
            // OauthTokenStore persists.
            Token token = new Token(jsonObject.getExpiresIn(), jsonObject.getTokenType(), jsonObject.getRefreshToken(), jsonObject.getAccessToken());
            OauthTokenStore.saveToken(requireActivity(), token);
            // The token is saved before the listener runs, so onOtpVerified can already read the
            // stored session.
            listener.onOtpVerified();
            dismiss();
        } catch (Exception e) {
        }
    }

    private void onVerifyError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnVerify.setVisibility(View.VISIBLE);

        VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);
        // Error code 101 means a wrong OTP; any other code, or an error that can't be parsed,
        // shows the generic retry message.
        if (volleyErrorPojo != null && volleyErrorPojo.getCode() == 101) {
            ToastUtils.showToast(requireContext(), getString(R.string.invalid_otp));
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        }
    }

    /**
     * Closing does not notify the listener; onDismiss still stops the resend countdown.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onOtpCompleted(String otp) {
        enteredOtp = otp;
        try {
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVerifyClicked(View view) {

        // Fewer than six characters is rejected, e.g. "12345" shows a toast and sends nothing,
        // while six or more go on to verification.
        if (enteredOtp.length() < 6) {
            ToastUtils.showToast(requireContext(), "Invalid OTP !!");
        } else if (otpResponse.isNewUser()) {
            // An empty name and a whitespace-only name get different errors. For example, "  "
            // passes this check but fails the trimmed one below. An accepted name is sent
            // untrimmed.
            if (binding.etFullName.getText() == null || binding.etFullName.getText().toString().length() == 0) {
                binding.tilFullName.setError("Full Name Required !!");
            } else if (binding.etFullName.getText().toString().trim().length() == 0) {
                binding.tilFullName.setError("Invalid Full Name !!");

            } else {
                verifyOtp(enteredOtp, binding.etFullName.getText().toString());
            }
        } else {
            verifyOtp(enteredOtp, null);
        }
    }

    private void onResendClicked(View view) {
        // The listener performs the resend; this sheet only locks the button and restarts the
        // countdown.
        listener.onResendOtp();
        binding.btnResend.setEnabled(false);
        binding.btnResend.setClickable(false);

        startResendTimer();
    }

    public void startResendTimer() {

        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        // Runs 60 seconds with one-second ticks. The label uses integer division, so 59,400 ms
        // remaining shows "59 sec". onFinish unlocks the button and restores its text.
        resendTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                binding.btnResend.setText(sec + " sec");
            }

            @Override
            public void onFinish() {
                binding.btnResend.setEnabled(true);
                binding.btnResend.setClickable(true);
                binding.btnResend.setText("Resend OTP");
            }
        }.start();
    }

    @Override
    public int getTheme() {
        return R.style.TransparentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // Stops the countdown on close so later ticks don't update the binding of a dismissed
            // sheet.
            if (resendTimer != null) resendTimer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.bottom_sheet_for_login_otp,
                null,
                false
        );
        dialog.setContentView(binding.getRoot());
        View parent = (View) binding.getRoot().getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        setCancelable(false);

        int screenWidth = AppUtils.getScreenWidth(requireContext());
        // Splits the screen width into seven slots minus a 10dp gap. For example, a 1080px screen
        // with 10dp = 30px gives 1080 / 7 = 154, then 154 - 30 = 124px. That value serves as both
        // width and height, so the boxes are square.
        int boxWidth = screenWidth / 7 - AppUtils.dpToPx(10);
        binding.otpView.setItemWidth(boxWidth);
        binding.otpView.setItemHeight(boxWidth);
        // Everything optional is hidden first; the next lines reveal the name field for new users
        // and the name row for known users.
        binding.tilFullName.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutUserName.setVisibility(View.GONE);
        binding.tilFullName.setVisibility(otpResponse.isNewUser() ? View.VISIBLE : View.GONE);
        try {
            // Prefixes the dial code and a space when one is present; otherwise the bare number is
            // shown.
            if (countryCode != null && countryCode.getDial_code() != null && !countryCode.getDial_code().equalsIgnoreCase(""))
                binding.tvMobileNumber.setText(countryCode.getDial_code().concat(" ").concat(mobileNumber));
            else binding.tvMobileNumber.setText(mobileNumber);
        } catch (Exception ignored) {

        }
        binding.btnResend.setVisibility(View.VISIBLE);
        // The stored name is displayed only for an existing user whose name the OTP response
        // carries.
        if (!otpResponse.isNewUser() && otpResponse.getFullName() != null) {
            binding.layoutUserName.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(otpResponse.getFullName());
        }

        // Starting the countdown when the sheet opens keeps resend locked for the first 60
        // seconds, together with the disabling just below.
        startResendTimer();
        // Close button
        binding.btnClose.setOnClickListener(this::onCloseClicked);

        // OTP complete
        binding.otpView.setOtpCompletionListener(this::onOtpCompleted);
        binding.otpView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard();
                // Because the touch is consumed, the OTP view's own touch handling never runs, and
                // showKeyboard is what focuses it and raises the keyboard.
                return true; // IMPORTANT: consume touch
            }
        });
        binding.btnVerify.setOnClickListener(this::onVerifyClicked);

        binding.btnResend.setOnClickListener(this::onResendClicked);
        binding.btnResend.setEnabled(false);
        binding.btnResend.setClickable(false);

        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilFullName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Implemented by the host: onResendOtp must request a new code, and onOtpVerified runs after
     * the token is stored and before the sheet closes.
     */
    public interface OtpListener {
        void onResendOtp();
        void onOtpVerified();
    }
}
