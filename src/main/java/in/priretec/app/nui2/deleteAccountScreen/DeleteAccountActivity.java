/*
 * Runs an account-deletion screen. On creation it reads the saved user profile from preferences,
 * fills the profile card and subscription summary, and asks the server for the current deletion
 * request. A 400 reply with code 101 shows the remark form. A loaded request shows its status and
 * a minute-by-minute countdown to the deletion date, which fetches the status again when it ends.
 * A remark of 15 or more characters is posted, an OTP sheet opens, and a verified code loads the
 * status; the cancel path asks for an OTP, sends it in the URL and closes the screen once the
 * recovery dialog is confirmed.
 */
package in.priretec.app.nui2.deleteAccountScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;
import app.core.util.AccountRecoverDialog;
import app.databinding.CurrentSubscriptionBinding;
import app.databinding.FormScreenBinding;
import app.bottomsheet.DeleteAccountBottomSheet;
import app.bottomsheet.RecoverAccountBottomSheet;

import com.bumptech.glide.Glide;

import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;
import in.priretec.app.nui2.deleteAccountScreen.Pojos.DeletionAccountPojo;
import in.priretec.app.nui2.subscriptionScreen.ActiveSubscriptionsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

/**
 * All callbacks run through the shared Volley queue and write to the same binding, dialog and
 * timer fields, so they assume the activity is still alive when a response arrives.
 */
public class DeleteAccountActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any other call; every method reads views through it, so none of them
     * may run earlier.
     */
    private FormScreenBinding binding;
    /**
     * Parsed from the stored profile JSON; populateUserInfo and the OTP sheets read it without a
     * null check, while updateSubscriptionInfo checks for null.
     */
    UserInfo userInfo;
    /**
     * Kept as a field so onOtpVerified can dismiss the sheet after the server accepts the code.
     */
    DeleteAccountBottomSheet deleteAccountBottomSheet;
    /**
     * Kept as a field so onCancelDeletionSuccess can dismiss the recovery sheet once the
     * cancellation is accepted.
     */
    RecoverAccountBottomSheet otpDialog;
    /**
     * At most one timer is live: startCountdown cancels the old one before creating a new one, and
     * onDestroy cancels it so onTick no longer writes to views.
     */
    private CountDownTimer countdownTimer;

    /**
     * true ends the loading state: it hides loadingView and shows and enables cancelButton, which
     * setupListeners wires to onSubmitClick. false does the reverse, so the remark cannot be sent
     * twice while a request is in flight.
     */
    private void showSubmitLoading(boolean enabled){
        if(enabled){
            binding.loadingView.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setEnabled(true);
        }else {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.cancelButton.setEnabled(false);
            binding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showSubmitLoading, but for progressView and submitButton, which
     * setupListeners wires to onCancelClick.
     */
    private  void showCancelLoading(boolean enabled){
        if(enabled){
            binding.progressView.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(true);
        }else {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(false);
            binding.submitButton.setVisibility(View.GONE);
        }
    }

    // Creating the request and showing the otp
    private void onRemarkSubmitted(JSONObject response)
    {
        // The button comes back before the sheet opens, so closing the sheet without a code leaves
        // the form usable for another try.
        showSubmitLoading(true);
        try{

            String contactInfo = userInfo.getEmail()!=null && !userInfo.getEmail().equalsIgnoreCase("")
                    ?userInfo.getEmail()
                    :userInfo.getContact();

            // onVerify passes the typed code to verifyOtp; onCancel leaves the screen state as it
            // is.
            deleteAccountBottomSheet = new DeleteAccountBottomSheet(userInfo, new DeleteAccountBottomSheet.DeleteOtpListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onVerify(String otpCode) {
                    verifyOtp(otpCode);
                }
            });
            deleteAccountBottomSheet.show(getSupportFragmentManager(),"OTP_DIALOG");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Error path for the remark submission. The button is restored first, and the screen stays
     * open so the user can submit again.
     */
    private void showRequestError(VolleyError error)
    {
        try {
            showSubmitLoading(true);
            if(error!=null){
                try{
                    VolleyErrorPojo serverError = AppUtils.parseVolleyError(error);
                    // A 429 status with server code 117 means too many OTP requests. An error with
                    // no networkResponse throws here, lands in the inner catch and falls through
                    // to the generic message.
                    if(serverError!=null && error.networkResponse.statusCode==429 && serverError.getCode()==117){
                        Toast.makeText(this,getString(R.string.too_many_otp_request_wrng_msg),Toast.LENGTH_SHORT).show();
                        // Returning skips the generic message below, so only one toast is shown.
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Success path of the cancellation-OTP request. The response body is ignored; the server reply
     * only means the code was sent. A verified code goes on to cancelDeletion.
     */
    private void showOtpDialog(String response) {
        try {
            showCancelLoading(true);
            String contactInfo = userInfo.getEmail()!=null && !userInfo.getEmail().equalsIgnoreCase("")
                    ?userInfo.getEmail()
                    :userInfo.getContact();
            otpDialog = new RecoverAccountBottomSheet(userInfo, new RecoverAccountBottomSheet.RecoverOtpListener() {
                @Override
                public void onCancel() {}

                @Override
                public void onVerify(String otpCode) {
                    cancelDeletion(otpCode);
                }
            });
            otpDialog.show(getSupportFragmentManager(), "OTP_DIALOG");
        }catch (Exception e){
            // If the sheet cannot be built, the cancel flow cannot continue, so the screen reports
            // the failure and closes.
            showCancelLoading(true);
            Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Error path of the cancellation-OTP request. It restores submitButton first so the cancel
     * action can be tried again.
     */
    private void onOtpRequestError(VolleyError error) {
        showCancelLoading(true);

        if(error!=null){
            try{
                VolleyErrorPojo serverError = AppUtils.parseVolleyError(error);
                // Same rate-limit rule as in showRequestError: 429 with server code 117 gets its
                // own message and nothing else happens.
                if(serverError!=null && error.networkResponse.statusCode==429 && serverError.getCode()==117){
                    Toast.makeText(this,getString(R.string.too_many_otp_request_wrng_msg),Toast.LENGTH_SHORT).show();
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        try{
            // Only a missing error or a missing network response closes the screen. An HTTP error
            // other than 429/117 falls through here silently and leaves the screen open with the
            // button restored.
            if(error==null || error.networkResponse==null){
                Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
                finish();
            }

        }catch (Exception e){
            Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // Sending the request to validate the otp
    final void verifyOtp(final String otp)
    {
        // Sends the deletion OTP as a form-encoded POST body. Success loads the new status and
        // failure shows the invalid-OTP message.
        StringRequest validateOtpRequest = new StringRequest(Request.Method.POST, ApiConstants.validateDeleteRequestUrl,
                response -> onOtpVerified(response),
                error -> onOtpVerifyError(error)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // The bearer header is added only when a token and its access token are stored;
                // otherwise the request goes out with no authorization header.
                if (OauthTokenStore.getToken(DeleteAccountActivity.this)!=null&&
                        OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken()!=null)
                    params.put("authorization","bearer "+OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken());
                return params;
            }
            @Override
            protected Map<String, String> getParams() {
                // For a POST StringRequest, Volley encodes this map as the form body, so otpText
                // is the field the server reads.
                Map<String,String> params  = new HashMap<>();
                params.put("otpText",otp);
                return params;
            }
        };
        AppUtils.setRequestTimeout(validateOtpRequest);
        // Shares the tag "VERIFY_OTP_DELETION" with cancelDeletion, so anything acting on that tag
        // affects both OTP checks.
        VolleySingleton.getInstance(this).addToRequestQueue(validateOtpRequest,"VERIFY_OTP_DELETION");
    }

    final void cancelDeletion(final String otp)
    {
        // The OTP goes into the URL through String.format rather than into a body, so
        // validateCancellationUrl must contain a format specifier for it.
        StringRequest cancelDeletionUrlRequest = new StringRequest(Request.Method.GET, String.format(ApiConstants.validateCancellationUrl,otp),
                response -> onCancelDeletionSuccess(response),
                error -> onCancelDeletionError(error)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                if (OauthTokenStore.getToken(DeleteAccountActivity.this)!=null&&
                        OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken()!=null)
                    params.put("authorization","bearer "+OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.setRequestTimeout(cancelDeletionUrlRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(cancelDeletionUrlRequest,"VERIFY_OTP_DELETION");
    }

    // After successful verification of the otp reload the deletion status
    private void onOtpVerified(String response){
        try{
            // The null check covers a response that arrives without the sheet having been created.
            if(deleteAccountBottomSheet!=null){
                deleteAccountBottomSheet.dismiss();
            }
            // Analytics runs in its own try, so a failure there cannot stop the status reload
            // below.
            try{
                // Analytics event
                AnalyticsEvents.newBuilder(this)
                        .setEventName("Delete Account Requested")
                        .build()
                        .sendEvent();

            }catch (Exception ee){}
            // Loading the status again switches the screen to the pending-request panel and starts
            // the countdown.
            fetchDeletionStatus();
             }catch (Exception e){
            e.printStackTrace();
 
        }
    }
    /**
     * Every failure, including timeouts and server errors, is reported as an invalid OTP. The
     * sheet is not dismissed here.
     */
    private void onOtpVerifyError(VolleyError error){
        Toast.makeText(this,getString(R.string.Invalid_otp),Toast.LENGTH_SHORT).show();
    }
    private void onCancelDeletionSuccess(String response){
        try{
            // Only a visible sheet is dismissed; the call runs inside the try, so a failure here
            // also skips the dialog below.
            if(otpDialog.isVisible()) otpDialog.dismiss();

            try{
                // Analytics event
                AnalyticsEvents.newBuilder(this)
                        .setEventName("Delete Account Request Cancelled")
                        .build()
                        .sendEvent();

            }catch (Exception ee){}

            // Confirming the recovery dialog is the only step on this path that closes the screen.
            AccountRecoverDialog confirmDialog = new AccountRecoverDialog(this, new AccountRecoverDialog.AccountRecoverListener() {
                @Override
                public void onRecoverConfirmed() {
                   finish();
                }
            });
            confirmDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * As in onOtpVerifyError, every failure of the cancellation check shows the invalid-OTP
     * message and the sheet stays as it is.
     */
    private void onCancelDeletionError(VolleyError error){
        //On Cancel Deletion error

        Toast.makeText(this,getString(R.string.Invalid_otp),Toast.LENGTH_SHORT).show();
    }


    // Validate that the remark has at least 15 characters
    private boolean validateRemark(){
        // Errors are collected in a list and the result is true only when it stays empty. Right
        // now one rule feeds it: a 14-character remark sets the field error and returns false, and
        // 15 characters returns true.
        List<String> errorMessages = new ArrayList<>();
        // The remark is typed into phoneEditText; its error goes on phoneLayout and is cleared by
        // the watcher set up in setupListeners.
        String remark = binding.phoneEditText.getText().toString();


        if(remark.length()<15) {
            binding.phoneLayout.setError(getString(R.string.Length_should_be_15_or_more));
            errorMessages.add("Invalid details length");
        }

        return errorMessages.size()==0;
    }

    // Submit the remark once it is valid
    private void onSubmitClick(View view){
        // An invalid remark only shows the field error; no request is sent and the loading state
        // is unchanged.
        boolean isOk = validateRemark();
        if(isOk){
            submitDeletionRemark();
        }
    }

    private void onDeletionStatusLoaded(String response){
        // On Deletion status Loaded
        try{
            DeletionAccountPojo deletionAccountPojo = new Gson().fromJson(response,DeletionAccountPojo.class);


            // Minutes from now in UTC to the deletion date seed the countdown. A parse failure or
            // a date already passed gives 0 or less, which starts no countdown.
            startCountdown(minutesBetween(currentUtcTimestamp(),deletionAccountPojo.getDeletionDate()));
            // A loaded request always shows only the third panel, whether the screen came from
            // onCreate, OTP verification or a finished countdown.
            binding.rlFirst.setVisibility(View.GONE);
            binding.llSecond.setVisibility(View.GONE);
            binding.llThird.setVisibility(View.VISIBLE);

            // "created" is shown as PENDING, "ready_to_Delete" (any case) as the soon-deleted
            // text, and any other status is shown raw. A null status throws and lands in the catch
            // below.
            if(deletionAccountPojo.getDeleteStatus().equalsIgnoreCase("created")) {
                binding.subtitleText.setText("PENDING");
            }
            else if(deletionAccountPojo.getDeleteStatus().equalsIgnoreCase("ready_to_Delete")){
                binding.subtitleText.setText("Will be deleted soon");
            }else {
                binding.subtitleText.setText(deletionAccountPojo.getDeleteStatus());
            }

        }catch (Exception e){
            // Any parse or view failure leaves no usable status, so the screen reports it and
            // closes.
            Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }
    }
    /**
     * The only non-closing error is a 400 whose parsed body has code 101. For example, 400 with
     * code 101 shows the form; 400 with another code, a 500, or a timeout with no networkResponse
     * all show the generic message and finish.
     */
    private void onDeletionStatusError(VolleyError cError){
        try{
            if(cError!=null && cError.networkResponse!=null) {

                // The body is parsed only for status 400, so codes in other responses are never
                // read.
                if (cError.networkResponse.statusCode == 400) {
                    VolleyErrorPojo error = AppUtils.parseVolleyError(cError);
                    if (error != null) {
                        if (error.getCode() == 101) {
                            // No deletion request exists, show the request form
                            binding.rlFirst.setVisibility(View.GONE);
                            binding.llSecond.setVisibility(View.VISIBLE);
                            binding.llThird.setVisibility(View.GONE);
                            return;
                        }

                    }
                }
                Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
                finish();
            }

        }catch (Exception e){
            Toast.makeText(this,getString(R.string.Right_now_we_are_unable_to_process_request_Please_try_after_some_time),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns whole minutes from the first timestamp to the second. Both strings are parsed with
     * the same default-zone format, so the zone offset cancels out as long as both come in UTC as
     * "yyyy-MM-dd HH:mm". Example: now 10:00 and deletion 11:30 on the same day give 5,400,000 ms,
     * 5,400 s and 90 minutes.
     */
    private long minutesBetween(String previousDate,String laterData){
        DateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long difference = 0;
        try {
            Date d1 = dtf.parse(previousDate);
            Date d2 = dtf.parse(laterData);

            // A later date before the earlier one gives a negative difference, and startCountdown
            // treats that like zero.
            difference = d2.getTime() - d1.getTime();
            Log.e("time",""+difference/1000);

            // Integer division drops leftover seconds, so the count is rounded down to whole
            // minutes.
            return (difference/1000)/60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable date gives 0, and startCountdown then starts no timer.
        return 0;
    }
    /**
     * Formats the current time in UTC without seconds, so the seconds within the current minute
     * are dropped before minutesBetween compares it with the deletion date.
     */
    private String currentUtcTimestamp(){
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dtf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = Calendar.getInstance().getTime();
        return dtf.format(date);
    }

    /**
     * Shows the cancel progress first, then asks the server to send a cancellation OTP; success
     * opens the recovery sheet and failure goes to onOtpRequestError.
     */
    private void sendCancelDeletionRequest()
    {
        showCancelLoading(false);
        StringRequest requestOtp = new StringRequest(Request.Method.GET, ApiConstants.requestCancellationOtpUrl,
                response -> showOtpDialog(response),
                error -> onOtpRequestError(error)){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // As with the other GET requests, the bearer header is added only when a stored
                // access token exists.
                if (OauthTokenStore.getToken(DeleteAccountActivity.this)!=null&&
                        OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken()!=null)
                    params.put("authorization","bearer "+ OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.setRequestTimeout(requestOtp);
        VolleySingleton.getInstance(this).addToRequestQueue(requestOtp,"CANCEL_DELETION_REQUEST");
    }
    /**
     * Wired to submitButton in setupListeners.
     */
    private void onCancelClick(View view){
        // Request an otp to cancel the pending deletion
        sendCancelDeletionRequest();
    }


    private void submitDeletionRemark()
    {
        // The submit spinner replaces cancelButton until onRemarkSubmitted or showRequestError
        // restores it.
        showSubmitLoading(false);
        JSONObject jsonObject = new JSONObject();

       // JSONObject.put declares a checked JSONException, so the body is built inside a try; on
       // failure an empty object would be sent.
       try{
           jsonObject.put("remark",binding.phoneEditText.getText().toString());
       }catch (Exception e){
           e.printStackTrace();
       }

        JsonObjectRequest setNewPassWordRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.deleteAccountRequestUrl,jsonObject,
                response -> onRemarkSubmitted(response),
                error -> showRequestError(error)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // Unlike the other requests, this header reads the stored token without first
                // checking it for null.
                params.put("authorization","bearer "+ OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.setRequestTimeout(setNewPassWordRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(setNewPassWordRequest,"DELETE_ACCOUNT");
    }

    /**
     * Called from onCreate, after a verified deletion OTP and when the countdown finishes; the
     * reply either shows the pending request or, on code 101, the request form.
     */
    private void fetchDeletionStatus()
    {
        StringRequest getDeletionAccountRequest = new StringRequest(Request.Method.GET, ApiConstants.viewDeleteRequestUrl,
                response -> onDeletionStatusLoaded(response),
                error -> onDeletionStatusError(error)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                if (OauthTokenStore.getToken(DeleteAccountActivity.this)!=null&&
                        OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken()!=null)
                    params.put("authorization","bearer "+ OauthTokenStore.getToken(DeleteAccountActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.setRequestTimeout(getDeletionAccountRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getDeletionAccountRequest,"GET_DELETION_STATUS");
    }
    /**
     * The first panel is shown until the status reply switches to the form or the pending panel.
     */
    private void populateUserInfo(){
        binding.llSecond.setVisibility(View.GONE);
        binding.llThird.setVisibility(View.GONE);
        binding.rlFirst.setVisibility(View.VISIBLE);
        try{
            binding.labelFour.setText(userInfo.getFullName());

            // The contact line shows the ISD code and number separated by a space, or the email
            // when there is no number.
            if(userInfo.getContact()!=null && !userInfo.getContact().equals("")) {
                try{
                    // A null ISD code throws here, and the inner catch leaves labelThree unchanged
                    // instead of closing the screen.
                    if(userInfo.getISDCode().equalsIgnoreCase("")){
                        binding.labelThree.setText(userInfo.getContact());
                    }else {
                        binding.labelThree.setText(userInfo.getISDCode().concat(" ").concat(userInfo.getContact()));
                    }
                }catch (Exception ss){

                }

            }else {
                binding.labelThree.setText(userInfo.getEmail());
            }


            // An image id containing "http" is loaded as a full URL; any other value, including
            // null, is appended to mediaFilesHost. Glide shows the error drawable if loading
            // fails.
            if(userInfo.getProfileImageId() != null && userInfo.getProfileImageId().contains("http")){
                Glide.with(this).load(userInfo.getProfileImageId())
                        .error(R.drawable.ullu_logo)
                        .circleCrop()
                        .into(binding.avatarImage);
            }else {
                Glide.with(this).load(ApiConstants.mediaFilesHost + userInfo.getProfileImageId())
                        .error(R.drawable.ullu_logo)
                        .circleCrop()
                        .into(binding.avatarImage);
            }

            // Both read-only fields start hidden and are shown only for the data the profile has.
            binding.nameLayout.setVisibility(View.GONE);
            binding.emailLayout.setVisibility(View.GONE);

            // Unlike the contact check below, an empty but non-null email still shows this field.
            if(userInfo.getEmail()!=null){
                binding.nameEditText.setText(userInfo.getEmail());
                binding.nameEditText.setEnabled(false);
                binding.emailLayout.setVisibility(View.VISIBLE);
            }

            if(userInfo.getContact()!=null && !userInfo.getContact().equals("")) {
               binding.emailEditText.setEnabled(false);
               if(userInfo.getISDCode().equalsIgnoreCase("")){
                     binding.emailEditText.setText(userInfo.getContact());
               }else {
                   // Here the ISD code is joined to the number with no space, unlike the label
                   // above.
                   binding.emailEditText.setText(userInfo.getISDCode().concat(userInfo.getContact()));
               }
               binding.nameLayout.setVisibility(View.VISIBLE);
            }


        }catch (Exception e){
            // Any other profile failure, such as a null userInfo, closes the screen, since the
            // deletion flow needs the user's details.
            Toast.makeText(this,"Unable to fetch User data, please try after some time.",Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }
    }

    /**
     * cancelButton sends the remark and submitButton starts the cancel flow; the two are paired
     * with the loading helpers of the same names.
     */
    private void setupListeners(){
        binding.cancelButton.setOnClickListener(this::onSubmitClick);
        binding.appBar.setOnBackPressedListener(() -> {
           // Handles the back press
            finish();
        });
        binding.submitButton.setOnClickListener(this::onCancelClick);
        // Each watcher clears the error on the layout that populateUserInfo shows together with
        // that field, so an old error disappears as soon as the user types.
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remove the previous error message
                binding.nameLayout.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remove the previous error message
                binding.emailLayout.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remove the previous error message
                binding.phoneLayout.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    /**
     * The card starts 300 px to the left and slides to its place in 400 ms after a 100 ms delay.
     */
    private void slideInCard() {
        binding.cardView.setTranslationX(-300f);
        binding.cardView.animate()
                .translationX(0f)
                .setDuration(400)
                .setStartDelay(100)
                .start();
    }

    /**
     * Each tick fires once a minute, so titleText updates about once a minute.
     */
    private void startCountdown(long minutesToServer) {
        // For example, 90 minutes gives 5,400,000 ms. Zero or less starts no timer and shows
        // "NA".
        long totalMillis = minutesToServer * 60 * 1000;   // convert minutes → ms
        // The old timer is cancelled before a new one is set, so two timers cannot both write the
        // title and both load the status when they finish.
        if (countdownTimer != null) countdownTimer.cancel();
        if (totalMillis <= 0) {
            binding.titleText.setText(formatRemainingTime(0));
            return;
        }

        // The remaining time on each tick is formatted in whole minutes, so the last partial
        // minute shows "NA".
        countdownTimer = new CountDownTimer(totalMillis, 60000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String formatted = formatRemainingTime(millisUntilFinished);
                binding.titleText.setText(formatted);
            }

            @Override
            public void onFinish() {
                // When timer ends → hit status API again
                    fetchDeletionStatus();
            }

        }.start();
    }

    /**
     * Splits milliseconds into days, hours and whole minutes. Example: 90,061,000 ms gives 1 day
     * (86,400,000), then 3,661,000 left gives 1 hour, then 61,000 left gives 1 minute. Anything
     * under a minute, such as 59,000 ms, gives zero for all three and returns "NA".
     */
    private String formatRemainingTime(long ms) {
        try {
            // The factors multiply as int to 86,400,000, which fits an int, and the result is then
            // used in long arithmetic with ms.
            long days = ms / (24 * 60 * 60 * 1000);

            ms %= (24 * 60 * 60 * 1000);
            long hours = ms / (60 * 60 * 1000);

            ms %= (60 * 60 * 1000);
            long minutes = ms / (60 * 1000);

            // When days is greater than zero, hours and minutes are shown even if they are zero;
            // the shorter forms are used only when the larger units are zero.
            if(days>0){
                return String.format("%d "+getString(R.string.day_short)+"  %d "+getString(R.string.hour_short)+"  %d "+getString(R.string.min_short),days, hours, minutes);
            }
            else if(hours>0){
                return String.format("%d "+getString(R.string.hour)+"  %d "+getString(R.string.minute),hours, minutes);
            }
            else if(minutes>0){
                return String.format("%d "+getString(R.string.minute),minutes);
            }
        }catch (Exception e){
        }
        return "NA";
    }

    /**
     * With no profile or no active subscriptions, the summary row, its label and the divider are
     * all hidden.
     */
    public void updateSubscriptionInfo(){
        if( userInfo==null || userInfo.getActiveSubscriptions()==null || userInfo.getActiveSubscriptions().size()==0
        ){
            binding.llFirst.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }else {
            binding.llFirst.setVisibility(View.VISIBLE);
            binding.labelTwo.setVisibility(View.VISIBLE);

            binding.divider.setVisibility(View.VISIBLE);

            try {

                // The inflated row shows the number of active subscriptions, and tapping it opens
                // ActiveSubscriptionsActivity.
                CurrentSubscriptionBinding currentSubscriptionPlanLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(DeleteAccountActivity.this), R.layout.current_subscription_plan_layout, null, false);
                currentSubscriptionPlanLayoutBinding.countText.setText(""+userInfo.getActiveSubscriptions().size());

                currentSubscriptionPlanLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DeleteAccountActivity.this, ActiveSubscriptionsActivity.class));
                    }
                });

                // addView appends without clearing llFirst, so each call with subscriptions adds
                // one more row.
                binding.llFirst.addView(currentSubscriptionPlanLayoutBinding.getRoot());
            }catch (Exception e){
                e.printStackTrace();
            }



        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every getString call on this screen resolves through the context LocaleUtils returns.
        Context context = LocaleUtils.wrapContext(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard; the event is still passed on,
        // so taps reach their views as usual.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any helper below runs, and userInfo must be parsed before
        // populateUserInfo and updateSubscriptionInfo read it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_delete_account);
        String userString = AppUtils.getPref(ApiConstants.userDetailsHeaderName,"",DeleteAccountActivity.this);
        userInfo = new Gson().fromJson(userString,UserInfo.class);
        slideInCard();
        populateUserInfo();
        setupListeners();
        updateSubscriptionInfo();
        // The status request comes last; its reply replaces the first panel with the form or the
        // pending panel.
        fetchDeletionStatus();

        try{
            // Analytics event
            AnalyticsEvents.newBuilder(this)
                    .screenView("Delete Account Screen")
                    .build()
                    .sendEvent();

        }catch (Exception ee){}
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a finishing countdown from sending a status request after the
        // screen is gone.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }
}
