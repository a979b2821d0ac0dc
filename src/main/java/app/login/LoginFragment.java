/*
 * Runs the phone-number login screen: the user picks a country and enters a number, which is then
 * verified by an outgoing SMS for the +91 dial code or by a server-sent OTP for any other code.
 * Submit leads to requestSmsVerification or requestOtp. The SMS request's response is kept in
 * smsRequest and drives the composer dialog, direct sending and OtpVerifyDialog. A failed or
 * cancelled SMS step falls back to requestOtp(false). Every successful path ends in fetchUserInfo,
 * which stores the user details and posts LoginSuccessAndRefreshPageEvent. Several fields are
 * package-visible so the listener classes in this package can read and change them.
 */
package app.login;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;

import app.auth.FullNameBottomSheet;
import app.auth.OtpBottomSheet;

import app.core.util.ConfirmationDialog;

import app.databinding.LoginFormBinding;

import app.sms.OtpVerifyDialog;
import app.sms.SmsComposerDialog;

import api.ErrorResponseParser;
import api.RequestBuilder;

import country.CountryPickerDialog;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import in.priretec.app.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.OtpResponse;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;
import in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;
import in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos.VerifySmsResponse;
import in.priretec.app.nui2.commonUtils.commonPojos.CountryPojo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import com.android.volley.VolleyError;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends Fragment {
    /**
     * Set in onCreateView; every handler reaches the views through it, so none of them can run
     * before the view exists.
     */
    LoginFormBinding binding;
    /**
     * The country whose dial code picks the SMS or OTP route and is sent with the OTP request; set
     * by loadCountries and replaced by CountrySelectionListener when the user picks another.
     */
    CountryISDPojo selectedCountry;
    /**
     * Filled from the countries.json asset by loadCountries and handed to CountryPickerDialog;
     * empty until then.
     */
    private ArrayList<CountryISDPojo> countries = new ArrayList<>();
    /**
     * Server response to the SMS request, holding the message and the sender contact it must be
     * sent to; read by the composer dialog, sendSmsDirectly, launchSmsApp and verifySms.
     */
    CreateSmsRequestResponse smsRequest;
    /**
     * When true, a successful SMS request goes straight to sending or asking for SEND_SMS instead
     * of showing the composer dialog.
     */
    private boolean smsFlowPending = false;

    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(requireContext());
        this.binding = (LoginFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_screen_fragment_new, container, false);
        setupViews();
        // Runs after the listeners are wired and fills editTextFirst with the preselected country.
        loadCountries();
        return binding.getRoot();
    }

    private void setupViews() {
        setupListeners();
    }

    private void onBackClicked(View v) {
        this.requireActivity().finish();
    }

    private void onCountryPickerClicked(View v) {
        new CountryPickerDialog(requireContext(), countries, new CountrySelectionListener(this)).show();
    }

    /**
     * Does nothing until validateMobileNumber passes; then the +91 dial code takes the SMS route
     * and every other code the OTP route, as a first send rather than a resend.
     */
    private void onSubmitClicked(View v) {
        if (!validateMobileNumber()) return;
        if (selectedCountry.getDial_code().equalsIgnoreCase("+91")) {
            requestSmsVerification();
        } else {
            requestOtp(false);
        }
    }

    /**
     * Each social card only posts a SocialLoginRequestEvent carrying a provider string; the login
     * itself is left to whichever EventBus subscriber receives it.
     */
    private static void onAppleClicked(View v) {
        EventBus.getDefault().post(new SocialLoginRequestEvent("APPLE"));
    }

    private static void onGoogleClicked(View v) {
        EventBus.getDefault().post(new SocialLoginRequestEvent("GOOGLE"));
    }

    private static void onFacebookClicked(View v) {
        EventBus.getDefault().post(new SocialLoginRequestEvent("FACEBOOK"));
    }


    /**
     * The country picker opens from the separator view, not from the country text field.
     */
    private void setupListeners() {
        binding.icon.setOnClickListener(this::onBackClicked);
        binding.separator.setOnClickListener(this::onCountryPickerClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.cardFirst.setOnClickListener(LoginFragment::onAppleClicked);
        binding.cardThird.setOnClickListener(LoginFragment::onGoogleClicked);
        binding.cardSecond.setOnClickListener(LoginFragment::onFacebookClicked);
        binding.cardFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SocialLoginRequestEvent("TRUECALLER"));
            }
        });
        binding.editTextSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error set by validateMobileNumber as soon as the user edits the
                // number.
                binding.inputLayoutSecond.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Both names are trimmed and compared ignoring case, so a saved name with stray spaces or
     * different capitals still matches.
     */
    private static boolean matchesCountryName(String countryName, CountryISDPojo pojo) {
        return pojo.getName().trim().equalsIgnoreCase(countryName.trim());
    }

    /**
     * Reads the whole asset, parses it with Gson, preselects the first entry, then tries to
     * replace it with the entry named by the saved location. If nothing matches, or the match has
     * an empty dial code, the first entry stays selected. With an empty list no country is
     * preselected and the text field is left unset; every failure is only logged.
     */
    public void loadCountries() {
        try {
            // stays null if the saved location can't be read; the lookup below then finds nothing
            String finalCountry = null;
            InputStream is = requireContext().getAssets().open("countries.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            countries = new Gson().fromJson(json, new TypeToken<ArrayList<CountryISDPojo>>() {
            }.getType());
            try {
                // Default choice; an empty list throws here and the exception is ignored, so
                // selectedCountry keeps its earlier value.
                selectedCountry = countries.get(0);
            } catch (Exception ex) {
            }

            try {
                CountryPojo countryPojo = AppUtils.getSavedLocation(requireContext());
                // A null location, a null country or an empty country name all fall back to
                // "india".
                if (countryPojo != null && countryPojo.getCountry() != null && !countryPojo.getCountry().equalsIgnoreCase("")) {
                    finalCountry = countryPojo.getCountry();
                } else {
                    finalCountry = "india";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Copied into an effectively final local so the lambda below can capture it.
                String finalCountry1 = finalCountry;
                Optional<CountryISDPojo> result = countries.stream()
                        .filter(pojo -> matchesCountryName(finalCountry1, pojo))
                        .findFirst();
                // Only a match with a non-empty dial code replaces the default, since the dial
                // code is shown in the field and sent with the OTP request.
                if (result.isPresent() && result.get().getDial_code() != null && !result.get().getDial_code().equalsIgnoreCase("")) {
                    selectedCountry = result.get();
                }
            } catch (Exception ex) {
            }
            binding.editTextFirst.setText(selectedCountry.getEmoji() + " " + selectedCountry.getDial_code());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sends only the typed number under "contact", without a country code; this method runs only
     * for the +91 dial code.
     */
    private void requestSmsVerification() {
        HashMap<String, String> mParam = new HashMap<>();
        try {
            mParam.put("contact", binding.editTextSecond.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new RequestBuilder<CreateSmsRequestResponse>(requireContext())
                .setUrl(ApiConstants.smsRequestUrl)
                .setMethod(1)
                .setType(CreateSmsRequestResponse.class)
                .setBody(new Gson().toJson(mParam))
                .setListener(this::onSmsRequestSuccess)
                .setErrorListener(this::onSmsRequestError)
                .execute();
    }

    /**
     * Stores the response for the later steps before branching; if either branch throws, the flow
     * falls back to a first-time OTP request.
     */
    private void onSmsRequestSuccess(CreateSmsRequestResponse response) {
        try {
            smsRequest = response;
            if (smsFlowPending) {
                this.sendSmsOrAskPermission();
            } else {
                this.showSmsConfirmation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            requestOtp(false);
        }
    }

    /**
     * A failed SMS request shows nothing to the user and switches to the OTP route.
     */
    private void onSmsRequestError(VolleyError error) {
        try {
            requestOtp(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Package-visible so the permission classes can fall back to it; the dialog calls
     * sendSmsIntentDone when the user chooses to send.
     */
    final void showSmsConfirmation() {
        new SmsComposerDialog(smsRequest, selectedCountry, this::sendSmsIntentDone)
                .show(this.getParentFragmentManager(), "BottomSheetForIntentSmsConformation");
    }

    /**
     * With SEND_SMS already granted, the SMS goes out at once and verification opens. If the
     * platform reports that no rationale is needed, which is also the case before the first
     * request, a ConfirmationDialog leads to the permission request. Otherwise the composer dialog
     * lets the user send the SMS by hand.
     */
    private void sendSmsOrAskPermission() {
        final Context context = this.requireContext();
        if (AppUtils.hasPermission(context, Manifest.permission.SEND_SMS)) {
            this.sendSmsDirectly();
            this.verifySms(this.smsRequest);
        } else if (!this.shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS)) {
            new ConfirmationDialog(
                    context,
                    new SmsPermissionDialogListener(this)
            ).show();
        } else {
            this.showSmsConfirmation();
        }
    }

    /**
     * Opens the SMS app prefilled with the server's message and sender contact, then opens the
     * verify dialog whether or not the app could be launched.
     */
    private void sendSmsIntentDone() {
        try {
            this.launchSmsApp(this.requireContext(), this.smsRequest.getMessage(), this.smsRequest.getSenderContact());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.verifySms(this.smsRequest);
    }

    /**
     * The sent and delivery intents are null, so the code gets no report of whether the message
     * went out; an exception from the call is only logged.
     */
    final void sendSmsDirectly() {
        try {
            android.telephony.SmsManager.getDefault()
                    .sendTextMessage(this.smsRequest.getSenderContact(), null, this.smsRequest.getMessage(), null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    final void verifySms(CreateSmsRequestResponse smsRequest) {
        new OtpVerifyDialog(smsRequest, new OtpVerifyDialog.OtpListener() {
            @Override
            public void onVerified(VerifySmsResponse response) {
                // Converts the response token to the app's Token type and saves it before any
                // user-details request is made.
                TokenNew tokenNew = response.getTokenNew();
                Token token = new Token(tokenNew.getExpiresIn(), tokenNew.getTokenType(), tokenNew.getRefreshToken(), tokenNew.getAccessToken());
                OauthTokenStore.saveToken(requireActivity(), token);
                try {
                    // When getUfn() is true, the full-name sheet is shown first and user details
                    // are fetched only after it completes; if this step throws, the details are
                    // fetched anyway.
                    if (response.getUfn()) {
                        new FullNameBottomSheet(
                                new FullNameBottomSheet.FullNameListener() {
                                    @Override
                                    public void onComplete() {
                                        fetchUserInfo();
                                    }
                                }
                        ).show(requireActivity().getSupportFragmentManager(), "FULL_NAME");
                    } else {
                        fetchUserInfo();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    fetchUserInfo();
                }
            }

            @Override
            public void onCancelled() {
                // Cancelling SMS verification falls back to the OTP route.
                requestOtp(false);
            }
        }).show(this.getParentFragmentManager(), "BottomSheetForVerifySms");
    }

    /**
     * Shows the divider while the request runs, and onOtpResponse or onOtpError hides it. isResend
     * is carried into the response handler, so a resend shows a toast instead of opening a second
     * OTP sheet.
     */
    private void requestOtp(boolean isResend) {
        binding.divider.setVisibility(View.VISIBLE);
        HashMap<String, String> mParam = new HashMap<>();
        try {
            mParam.put("mobileNumber", binding.editTextSecond.getText().toString());
            mParam.put("countryCode", selectedCountry.getDial_code());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new RequestBuilder<OtpResponse>(requireContext())
                .setUrl(ApiConstants.sendOtpCountryCodeUrl)
                .setMethod(1)
                .setType(OtpResponse.class)
                .setBody(new Gson().toJson(mParam))
                .setListener(response -> onOtpResponse(isResend, response))
                .setErrorListener(this::onOtpError)
                .execute();
    }

    private void onOtpResponse(boolean isResend, OtpResponse otpResponse) {

        binding.divider.setVisibility(View.GONE);
        if (!isResend) {
            try {
                showOtpDialog(otpResponse);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Confirms the resend with the dial code and the typed number.
            ToastUtils.showInfo(requireContext(), "Sent a new OTP at " + selectedCountry.getDial_code() + " " + binding.editTextSecond.getText().toString());
        }
    }

    private void onOtpError(VolleyError error) {
        try {
            // Error code 117 in the parsed response gets the too-many-attempts message, and any
            // other code gets the generic message. If parsing throws, no message is shown.
            if (ErrorResponseParser.parseError(error).code == 117) {
                ToastUtils.showError(requireContext(), getString(R.string.too_many_attempts_for_otp));
            } else {
                ToastUtils.showError(requireContext(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            }
            binding.divider.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the child fragment manager, unlike the SMS dialogs, which use the parent's. A resend
     * request calls requestOtp(true), and a verified OTP leads to fetchUserInfo.
     */
    private void showOtpDialog(OtpResponse otpResponse) {
        try {
            new OtpBottomSheet(binding.editTextSecond.getText().toString(), otpResponse, selectedCountry, new OtpBottomSheet.OtpListener() {
                @Override
                public void onResendOtp() {
                    requestOtp(true);
                }

                @Override
                public void onOtpVerified() {
                    fetchUserInfo();
                }
            }).show(getChildFragmentManager(), "OTP_DIALOG");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reached from every verification path and on each onResume; no method is set, so
     * RequestBuilder's default is used.
     */
    private void fetchUserInfo() {
        new RequestBuilder<UserInfo>(requireContext())
                .setUrl(ApiConstants.myDetailsUrl)
                .setType(UserInfo.class)
                .setListener(this::onUserInfoLoaded)
                .setErrorListener(this::onUserInfoError)
                .execute();
    }

    private void onUserInfoLoaded(UserInfo info) {
        try {
            binding.divider.setVisibility(View.GONE);
            // Stores the whole user info as JSON under the userDetailsHeaderName preference key.
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, new Gson().toJson(info), getActivity());
            // Analytics and the auth-status call are each wrapped so that a failure in either
            // never stops the success event below.
            try {
                AnalyticsEvents.newBuilder(requireContext())
                        .loginSuccess(info.getAuthServiceProvider())
                        .build()
                        .sendEvent();
            } catch (Exception ex) {
            }

            try {
                fetchAuthStatus();
            } catch (Exception ex) {
            }

            // Posted only after the details are saved.
            EventBus.getDefault().post(new LoginSuccessAndRefreshPageEvent());

        } catch (Exception ex) {
            // The fragment may already be detached when the response arrives; in that case no
            // toast is shown.
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), getString(R.string.Login_Failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void onUserInfoError(VolleyError error) {
        binding.divider.setVisibility(View.GONE);
    }

    private static void onAuthStatusLoaded(Object response) {
    }

    private static void logError(VolleyError error) {
        try {
            Log.e("ExampleRegistration", "Inerror");
        } catch (Exception ignored) {
        }
    }


    /**
     * Rejects an empty field with the Required error and text shorter than 10 characters with an
     * invalid-number error; e.g. "98765" fails and "9876543210" passes. Length counts raw
     * characters, so spaces count too.
     */
    private boolean validateMobileNumber() {
        ArrayList<String> lists = new ArrayList<>();
        try {
            if (!(binding.editTextSecond.getText() != null && !binding.editTextSecond.getText().toString().isEmpty())) {
                lists.add("Mobile Required !!");
                binding.inputLayoutSecond.setError(getString(R.string.Required));
            } else {
                if (binding.editTextSecond.getText().toString().length() < 10) {
                    lists.add("Invalid Mobile number !!");
                    binding.inputLayoutSecond.setError("Invalid Mobile Number !!");
                }
            }
        } catch (Exception ex) {
        }
        return lists.size() == 0;
    }

    /**
     * Builds an ACTION_SENDTO intent on an smsto: URI, puts the text under both EXTRA_TEXT and
     * "sms_body" and the number under "address", and targets the default SMS app when the platform
     * reports one.
     */
    public void launchSmsApp(Context context, String text, String smsPhoneNumber) {
        try {
            String number1 = "smsto:" + smsPhoneNumber;
            Uri uri = Uri.parse(number1);
            Intent smsApp = new Intent();
            smsApp.setData(uri);
            smsApp.putExtra(Intent.EXTRA_TEXT, text);
            smsApp.putExtra("sms_body", text);
            smsApp.putExtra("address", smsPhoneNumber);
            smsApp.putExtra("exit_on_sent", true);
            smsApp.setAction(Intent.ACTION_SENDTO);
            String defaultApplication = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultApplication != null) {
                smsApp.setPackage(defaultApplication);
            }
            try {
                // If no app handles the intent, the error is only logged, and sendSmsIntentDone
                // still opens the verify dialog.
                this.startActivityForResult(smsApp, 123);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fetches user details on every resume, so returning from the SMS app or any other screen
     * triggers a fresh request.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            fetchUserInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only when the consent check in AppUtils passes; the response is ignored and errors are
     * only logged.
     */
    private void fetchAuthStatus() {
        if (AppUtils.hasAcceptedUlluConsent(requireContext())) {
            new RequestBuilder<Object>(requireContext())
                    .setUrl(ApiConstants.integrationRegisterUrl)
                    .setMethod(0)
                    .setType(Object.class)
                    .setListener(LoginFragment::onAuthStatusLoaded)
                    .setErrorListener(LoginFragment::logError)
                    .execute();
        }
    }
}
