/*
 * Runs a login screen that signs a user in by mobile number or hands off to social providers
 * through posted events. Countries load from a bundled JSON asset, with one preselected from the
 * detected location; Continue validates the number, then dial code "+91" asks the server for an
 * SMS request that the user sends before a verify sheet checks it, while other codes, and failures
 * on that path, use a server OTP and an OTP dialog. Both paths end in loadUserInfo, which saves
 * user info and posts a sticky login-success event. The package-private fields are also read and
 * written by the country and permission listener classes.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew;

import in.priretec.app.CommonUtils.AppUtils;

import analytics.LoginAnalytics;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import api.ApiErrorParser;
import api.ApiRequestBuilder;

import session.SessionManager;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import countrypicker.BottomSheetForCountrySelection;

import app.databinding.FragmentLoginNewBinding;

import dialogs.SmsPermissionDialog;

import events.EventDispatcher;

import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import in.priretec.app.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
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

import logindialogs.FullNameDialog;
import logindialogs.OtpDialog;

import errors.ApiError;

import smssheets.BottomSheetForIntentSmsConformation;
import smssheets.BottomSheetForVerifySms;

import toast.ToastUtils;

public class LoginScreenFragmentNew extends Fragment {
    FragmentLoginNewBinding binding;

    /**
     * Replaced wholesale by loadCountries; it stays empty if the asset cannot be read or parsed.
     */
    ArrayList<CountryISDPojo> countries = new ArrayList<>();
    /**
     * Null until loadCountries picks an entry; its dial code decides between the SMS and OTP login
     * paths and is sent with OTP requests.
     */
    CountryISDPojo selectedCountry;

    /**
     * Set by onSmsRequestReceived and read by the direct send, confirm sheet and verify sheet
     * steps, which all assume it has already been set.
     */
    CreateSmsRequestResponse smsResponse;

    // When true, a created SMS request goes straight to the SEND_SMS permission flow
    boolean sendSmsAfterConsent = false;

    // ----------------------------
    // MAIN VIEW CREATION
    // ----------------------------
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Initialises the Facebook SDK with the fragment's context before the layout, which
        // contains the Facebook login button, is inflated.
        FacebookSdk.sdkInitialize(requireContext());

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_login_new,
                container,
                false
        );
        // Listeners are attached before loadCountries runs, since that method writes into the same
        // binding (input length filter and country code text).
        initView();
        loadCountries();
        return binding.getRoot();
    }


    // ----------------------------
    // SMS PERMISSION + AUTO SEND FLOW
    // ----------------------------

    /**
     * Called once the SMS request has been created.
     */
    private void checkSmsPermissionAndSend() {

        // 1. Check if SEND_SMS already granted
        if (Utils.hasPermission(requireContext(), Manifest.permission.SEND_SMS)) {
            // Permission already granted: the message is sent in the background and the verify
            // sheet is shown at once, with no SMS app involved.
            sendSmsDirectly();
            showVerifySmsSheet(smsResponse);
            return;
        }

        // 2. Already denied once?
        boolean neverAskAgain = shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS);
        // When the platform reports that a rationale should be shown, the manual send sheet is
        // used instead of asking for the permission again.
        if (neverAskAgain) {
            showSmsConfirmSheet();
            return;
        }

        // 3. Show explanation dialog before system permission
        SmsPermissionDialog dialog =
                new SmsPermissionDialog(requireContext(), new PermissionCallback(LoginScreenFragmentNew.this));

        // The dialog's PermissionCallback either requests SEND_SMS or falls back to the manual
        // send sheet.
        dialog.show();
    }


    // ----------------------------
    // VALIDATION
    // ----------------------------
    private boolean validateMobile() {
        // Messages are collected only to be counted; what the user sees are the string resources
        // set as field errors.
        ArrayList<String> mExceptions = new ArrayList<>();

        try {
            if (binding.mobileInput.getText() == null ||
                    binding.mobileInput.getText().toString().isEmpty()) {

                mExceptions.add("Mobile Required !!");
                binding.mobileInputLayout.setError(
                        getString(R.string.loginscreen_2_mobile_required));

            } else if (binding.mobileInput.getText().toString().length() < 10) {

                // The 10-character minimum applies to every country, e.g. a 9-digit number is
                // rejected even when the selected code allows up to 25 characters.
                mExceptions.add("Invalid Mobile number !!");
                binding.mobileInputLayout.setError(
                        getString(R.string.loginscreen_2_invalid_mobile_number));
            }

        } catch (Exception ignored) {}

        // True only when neither check added a message; an exception thrown before either add
        // leaves the list empty and also yields true.
        return mExceptions.size() == 0;
    }


    // ----------------------------
    // API MESSAGE SENDING
    // ----------------------------
    private void fetchProfile() {
        // Skipped silently when offline; the response is discarded and errors are only logged, so
        // this call never changes the login flow.
        if (AppUtils.isNetworkConnected(requireContext())) {
            new ApiRequestBuilder(requireContext())
                    .url(ApiEndpoints.PROFILE_URL)
                    .method(0)
                    .responseType(Object.class)
                    .onSuccess(LoginScreenFragmentNew::ignoreResult)
                    .onError(LoginScreenFragmentNew::logRegistrationError)
                    .execute();
        }
    }

    private static void ignoreResult(Object response) {}

    private static void logRegistrationError(ApiError error) {
        try {
            Log.e("AppRegistration", "Inerror");
        } catch (Exception ignored) {}
    }

    private void loadUserInfo() {
        new ApiRequestBuilder(requireContext())
                .url(ApiEndpoints.USER_INFO_URL)
                .responseType(UserInfo.class)
                .onSuccess(response -> onUserInfoLoaded((UserInfo) response))
                .onError(this::onUserInfoError)
                .execute();
    }

    /**
     * Hides the progress bar and persists the user info as JSON under USER_INFO_PREF_KEY;
     * analytics and the profile fetch each have their own try, so a failure in either still lets
     * the success event be posted.
     */
    private void onUserInfoLoaded(UserInfo userInfo) {
        try {

            binding.progressBar.setVisibility(View.GONE);

            Utils.putPref(
                    ApiEndpoints.USER_INFO_PREF_KEY,
                    new Gson().toJson(userInfo),
                    getActivity()
            );

            // Optional analytics tracking
            try {
                LoginAnalytics.getInstance(requireContext())
                        .setAuthProvider(userInfo.getAuthServiceProvider())
                        .loginEvent()
                        .send();
            } catch (Exception ignored) {}

            // Fetch profile
            try {
                fetchProfile();
            } catch (Exception ignored) {}

            EventDispatcher.getInstance().postSticky(new LoginSuccessAndRefreshPageEvent());


        } catch (Exception e) {
            // Once the fragment is detached there is no activity for the toast, so the error is
            // dropped.
            if (getActivity() == null) return;

            Toast.makeText(getActivity(),
                    getString(R.string.something_wrong_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onUserInfoError(ApiError apiError) {
        binding.progressBar.setVisibility(View.GONE);
    }



    private void requestSmsCode() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        try {
            // Only the raw typed number is sent as "contact"; this path is reached only for "+91",
            // and no country code is added.
            bodyMap.put("contact", binding.mobileInput.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ApiRequestBuilder(requireContext())
                .url(ApiEndpoints.CREATE_SMS_REQUEST_URL)
                .method(1)
                .responseType(CreateSmsRequestResponse.class)
                .body(new Gson().toJson(bodyMap))
                .onSuccess(response -> onSmsRequestReceived((CreateSmsRequestResponse) response))
                .onError(this::onSmsRequestError)
                .execute();
    }

    private void onSmsRequestReceived(CreateSmsRequestResponse response) {
        try {
            // Kept in the field because the later send, confirm and verify steps read it from
            // there rather than taking it as a parameter.
            smsResponse = response;

            // sendSmsAfterConsent starts false, which leads to the manual confirm sheet; when
            // true, the permission flow may send the SMS directly instead.
            if (sendSmsAfterConsent) {
                checkSmsPermissionAndSend();
            } else {
                showSmsConfirmSheet();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while handling the response falls back to the OTP flow with its dialog.
            requestOtpWithLoader(false);
        }
    }

    private void onSmsRequestError(ApiError apiError) {

        try {

            // A failed SMS request also falls back to the OTP flow, so a "+91" user can still log
            // in.
            requestOtpWithLoader(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shouldShowLoader does not control the progress bar, which is always shown here; it picks the
     * success handling instead: false opens the OTP dialog, true (the resend path) only shows a
     * toast.
     */
    private void requestOtpWithLoader(boolean shouldShowLoader) {
        binding.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> bodyMap = new HashMap<>();
        try {
            bodyMap.put("mobileNumber", binding.mobileInput.getText().toString());
            // If selectedCountry is null this throws after the number was added, so the request
            // goes out with mobileNumber and no countryCode.
            bodyMap.put("countryCode", selectedCountry.getDial_code());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ApiRequestBuilder(requireContext())
                .url(ApiEndpoints.SEND_OTP_URL)
                .method(1)
                .responseType(OtpResponse.class)
                .body(new Gson().toJson(bodyMap))
                .onSuccess(resp -> onOtpResponse(shouldShowLoader, (OtpResponse) resp))
                .onError(this::onOtpError)
                .execute();
    }

    private void onOtpResponse(boolean shouldShowLoader, OtpResponse response) {
        binding.progressBar.setVisibility(View.GONE);

        if (!shouldShowLoader) {
            try {
                showOtpDialog(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Resend path: the OTP dialog is already open, so only a toast naming the dial code
            // and number is shown, e.g. "Sent a new OTP at +91 9876543210".
            ToastUtils.showSuccess(
                    requireContext(),
                    ("Sent a new OTP at " +
                            selectedCountry.getDial_code() + " " +
                            binding.mobileInput.getText().toString())
            );
        }
    }

    private void onOtpError(ApiError apiError) {
        try {
            int code = ApiErrorParser.parse(apiError).code;

            // Error code 117 gets its own limit-exceeded message; every other code, including a
            // parse result without a code match, gets the generic try-again message.
            if (code == 117) {
                ToastUtils.showError(
                        requireContext(),
                        getString(R.string.loginscreen_uid_limit_exceeded)
                );
            } else {
                ToastUtils.showError(
                        requireContext(),
                        getString(R.string.loginscreen_try_again_msg)
                );
            }

            binding.progressBar.setVisibility(View.GONE);

        } catch (Exception ignored) {}
    }



    // ----------------------------
    // SMS INTENT + NORMAL API SENDING
    // ----------------------------
    public void openSmsApp(Context context, String message, String mobile) {
        try {
            // An ACTION_SENDTO intent with an smsto: URI opens a composer addressed to the number,
            // with the body placed under both EXTRA_TEXT and the "sms_body" extra.
            Uri smsUri = Uri.parse("smsto:" + mobile);
            Intent intent = new Intent();
            intent.setData(smsUri);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra("sms_body", message);
            intent.putExtra("address", mobile);
            intent.putExtra("exit_on_sent", true);
            intent.setAction(Intent.ACTION_SENDTO);

            // Select default SMS app
            String defaultSmsPackageName =
                    Telephony.Sms.getDefaultSmsPackage(context);

            // If no default SMS app is reported, the intent stays unpinned and the system resolves
            // which app handles it.
            if (defaultSmsPackageName != null) {
                intent.setPackage(defaultSmsPackageName);
            }

            try {
                // A missing handler is caught and printed; onSmsIntentDone still goes on to show
                // the verify sheet.
                startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SMS using SmsManager API.
     */
    void sendSmsDirectly() {
        try {
            SmsManager smsManager = SmsManager.getDefault();

            // No sent or delivery PendingIntents are passed, so whether the SMS left the device is
            // not observed here; the verify sheet decides the outcome.
            smsManager.sendTextMessage(
                    smsResponse.getSenderContact(),   // Destination
                    null,                             // Default service center
                    smsResponse.getMessage(),         // SMS body from the server
                    null,
                    null
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // ----------------------------
    // UI CLICK HANDLERS
    // ----------------------------
    private void setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackPressed);
        binding.countryPicker.setOnClickListener(this::showCountryPicker);
        binding.continueButton.setOnClickListener(this::onContinueClicked);

        binding.appleLoginButton.setOnClickListener(LoginScreenFragmentNew::onAppleLoginClicked);
        binding.googleLoginButton.setOnClickListener(LoginScreenFragmentNew::onGoogleLoginClicked);
        binding.facebookLoginButton.setOnClickListener(LoginScreenFragmentNew::onFacebookLoginClicked);

        binding.truecallerLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDispatcher.getInstance().post(new SocialLoginRequestEvent("TRUECALLER"));
            }
        });

        // Any edit to the number clears the field error set by validateMobile.
        binding.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.mobileInputLayout.setErrorEnabled(false);
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private static void onAppleLoginClicked(View view) {
        EventDispatcher.getInstance().post(new SocialLoginRequestEvent("APPLE"));
    }

    private static void onGoogleLoginClicked(View view) {
        EventDispatcher.getInstance().post(new SocialLoginRequestEvent("GOOGLE"));
    }

    private static void onFacebookLoginClicked(View view) {
        EventDispatcher.getInstance().post(new SocialLoginRequestEvent("FACEBOOK"));
    }


    // ----------------------------
    // BACK PRESS
    // ----------------------------
    private void onBackPressed(View v) {
        // Finishes the whole host activity rather than popping this fragment.
        requireActivity().finish();
    }

    private void showCountryPicker(View v) {
        // Each tap builds a new sheet over the current countries list; a pick is handled by
        // CountrySelectListener.
        new BottomSheetForCountrySelection(requireContext(), countries, new CountrySelectListener(this)).show();
    }

    private void onContinueClicked(View v) {
        if (validateMobile()) {
            // Routing is by dial code: "+91" uses the SMS request flow, any other code goes
            // straight to the OTP flow.
            if (selectedCountry.getDial_code().equalsIgnoreCase("+91")) {
                requestSmsCode();
            } else {
                requestOtpWithLoader(false);
            }
        }
    }


    void showSmsConfirmSheet() {
        // Shown through the parent fragment manager; the sheet's done callback runs
        // onSmsIntentDone.
        new BottomSheetForIntentSmsConformation(
                smsResponse,
                selectedCountry,
                this::onSmsIntentDone
        ).show(getParentFragmentManager(), "BottomSheetForIntentSmsConformation");
    }

    private void onSmsIntentDone() {
        try{
            openSmsApp(
                    requireContext(),
                    smsResponse.getMessage(),
                    smsResponse.getSenderContact()
            );
        }catch(Exception e){
            e.printStackTrace();
        }

        // Shown even if the SMS app could not be opened, so the user can still reach verification
        // or its OTP fallback.
        showVerifySmsSheet(smsResponse);
    }



    // ----------------------------
    // BOTTOM SHEETS
    // ----------------------------
    private void showOtpDialog(OtpResponse response) {
        try {
            // The dialog gets the typed number, the OTP response and the selected country; its
            // resend callback passes true so a toast replaces a second dialog, and a verified OTP
            // loads user info.
            OtpDialog dialog = new OtpDialog(
                    binding.mobileInput.getText().toString(),
                    response,
                    selectedCountry,
                    new OtpDialog.Callback() {
                        @Override
                        public void onResendOtp() {
                            requestOtpWithLoader(true);
                        }

                        @Override
                        public void onVerified() {
                            loadUserInfo();
                        }
                    }
            );

            // Uses the child fragment manager, unlike the SMS sheets, which use the parent's.
            dialog.show(getChildFragmentManager(), "OTP_DIALOG");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showVerifySmsSheet(CreateSmsRequestResponse response) {
        new BottomSheetForVerifySms(response, new BottomSheetForVerifySms.Callback() {

            @Override
            public void onVerified(VerifySmsResponse verifySmsResponse) {
                // Success callback
                TokenNew tokens = verifySmsResponse.getTokenNew();

                // Repackages the response's TokenNew into a Token in the order expiresIn,
                // tokenType, refreshToken, accessToken before SessionManager saves it.
                Token token = new Token(
                        tokens.getExpiresIn(),
                        tokens.getTokenType(),
                        tokens.getRefreshToken(),
                        tokens.getAccessToken()
                );

                SessionManager.saveToken(requireActivity(), token);

                try{
                    // When getUfn is true the full-name dialog runs first and user info loads once
                    // it is saved; otherwise, and on any exception here, user info loads at once.
                    if(verifySmsResponse.getUfn()){

                        new FullNameDialog(new FullNameDialog.Callback() {
                            @Override
                            public void onSaved() {
                                loadUserInfo();
                            }
                        }).show(requireActivity().getSupportFragmentManager(), "FULL_NAME");

                    }else{
                        loadUserInfo();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    loadUserInfo();
                }


            }

            @Override
            public void onVerificationFailed() {
                // Fall back to the regular OTP flow
                requestOtpWithLoader(false);
            }

        }).show(getParentFragmentManager(), "BottomSheetForVerifySms");
    }


    // ----------------------------
    // COUNTRY LOADING
    // ----------------------------
    public void loadCountries() {
        try {
            // available() is taken as the full asset length and one read fills the buffer; the
            // text is decoded as UTF-8 and parsed by Gson into a list of CountryISDPojo.
            InputStream inputStream = requireContext().getAssets().open("countries.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            countries = new Gson().fromJson(json, new TypeToken<ArrayList<CountryISDPojo>>() {}.getType());




            try{
                // The first entry is the default choice; an empty list throws here, which is
                // ignored and leaves selectedCountry null.
                selectedCountry = countries.get(0);
            }catch (Exception ignore){}



            // Detect user country
            String userCountry = null;
            try {
                CountryPojo countryPojo = Utils.getMyLocation(requireContext());

                if (countryPojo != null &&
                        countryPojo.getCountry() != null &&
                        !countryPojo.getCountry().equalsIgnoreCase("")) {

                    userCountry = countryPojo.getCountry();
                } else {
                    // With no usable location the name "india" is used and matched
                    // case-insensitively below; an exception from the lookup leaves userCountry
                    // null, skipping all matching so the first entry stays selected.
                    userCountry = "india";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (userCountry != null) {
                try {
                    // Every name match reassigns selectedCountry and resets the length filter (10
                    // for "+91", 25 otherwise), so with duplicate names the last match wins in
                    // this loop.
                    for (CountryISDPojo countryISDPojo : countries) {
                        if (countryISDPojo.getName().trim().equalsIgnoreCase(userCountry.trim())) {

                            selectedCountry = countryISDPojo;

                            try {
                                if (selectedCountry.getDial_code().equalsIgnoreCase("+91")) {
                                    binding.mobileInput.setFilters(new InputFilter[]{
                                            new InputFilter.LengthFilter(10)
                                    });
                                } else {
                                    binding.mobileInput.setFilters(new InputFilter[]{
                                            new InputFilter.LengthFilter(25)
                                    });
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                } catch (Exception ignored) {}

                try {
                    // On API 24 and up, the first name match with a non-empty dial code replaces
                    // the loop's choice; the length filter set above is not recomputed for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        final String searchValue = userCountry;

                        Optional<CountryISDPojo> matchedCountry =
                                countries.stream()
                                        .filter(country -> matchesCountryName(searchValue, country))
                                        .findFirst();

                        if (matchedCountry.isPresent()) {
                            CountryISDPojo foundCountry = matchedCountry.get();

                            if (foundCountry.getDial_code() != null &&
                                    !foundCountry.getDial_code().equalsIgnoreCase("")) {

                                selectedCountry = foundCountry;
                            }

                        }
                    }
                } catch (Exception ignored) {}
            }

            // Shows the final choice as its emoji, a space, then its dial code.
            binding.countryCodeText.setText(selectedCountry.getEmoji() + " " + selectedCountry.getDial_code());

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean matchesCountryName(String value, CountryISDPojo country) {
        // Trimmed, case-insensitive equality, so " India " matches "india".
        return country.getName().trim().equalsIgnoreCase(value.trim());
    }

    private void initView() {

        setupClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Runs on every resume, including the first; success saves user info and posts the
            // sticky login-success event, and an error hides the progress bar.
            loadUserInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
