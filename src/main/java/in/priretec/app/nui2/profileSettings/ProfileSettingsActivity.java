/*
 * Lets a signed-in user change the profile photo and full name, link a TV device by entering a
 * code, and open account deletion. On create it reads the stored user details JSON and fills the
 * views from it, and it closes itself if that yields no user. A new photo comes from the gallery
 * or the camera and gets a square uCrop crop. It is written as a JPEG to the app's external DCIM
 * folder and uploaded as multipart, and the relative URL the server returns is then posted with
 * the current name to the profile-change endpoint. A name save posts the existing image id with
 * the new name. The shared isUpdating flag is set for these requests and blocks back navigation
 * until a success or error callback clears it. A successful change rewrites the stored details and
 * posts a sticky UpdateUserInfoEvent.
 */
package in.priretec.app.nui2.profileSettings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import app.databinding.FormBinding;

import app.subscribe.SubscribeDialog;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.MultipartRequest;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;
import in.priretec.app.nui2.deleteAccountScreen.DeleteAccountActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.model.links.RelativeLinkModel;

import org.json.JSONObject;

import permissions.PermissionRequest;

import com.bumptech.glide.signature.ObjectKey;

import toast.ToastUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import widgets.ImagePickerSheet;
import app.core.util.LoaderDialog;

public class ProfileSettingsActivity extends AppCompatActivity {

    public UserInfo userInfo;
    /**
     * Request codes for the picker and camera results; the crop result uses the literal 200 in
     * startCrop and onActivityResult, so all three must stay distinct. galleryRequestCode is
     * package-visible because StoragePermissionCallback launches the picker with it.
     */
    int cameraRequestCode = 109, galleryRequestCode = 102;
    public String pendingImageUrl = "";
    private FormBinding binding;
    /**
     * The MediaStore entry created by openCamera that the camera app writes into; onActivityResult
     * crops from it because the camera result intent is not read for the image.
     */
    private Uri capturedImageUri;
    /**
     * True while a photo upload or a name save is in progress. It blocks back navigation and is
     * cleared when the upload or save succeeds or fails.
     */
    boolean isUpdating = false;
    private FirebaseRemoteConfig remoteConfig;
    private LoaderDialog progressDialog;


    /**
     * Hides the soft keyboard on every touch while any view has focus, then still dispatches the
     * event normally, so taps on buttons and fields keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick, photo or crop leaves the screen
        // unchanged and isUpdating untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                Uri returnUri = data.getData();
                if (returnUri != null) {
                    startCrop(returnUri);
                }
            } else if (requestCode == 200) {
                // 200 is the request code startCrop gives uCrop, so this is the finished crop,
                // which starts the save and upload.
                handleCropResult(data);
            } else if (requestCode == cameraRequestCode) {
                // The camera result intent is ignored: the photo was written to capturedImageUri
                // through EXTRA_OUTPUT, so that Uri is cropped instead.
                try {
                    startCrop(capturedImageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While an upload or save is running the press is swallowed and the screen stays open;
        // otherwise the caller receives RESULT_OK with an empty intent.
        if (!isUpdating) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and remoteConfig must exist before init, which attaches listeners to the
        // bound views and reads the delete-account flag.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_settings);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        progressDialog = new LoaderDialog(this);
        init();
        // Analytics failures are swallowed so they cannot stop the screen from opening.
        try {
            AnalyticsEvents.newBuilder(this).screenView("Settings Screen").build().sendEvent();
        } catch (Exception e) {

        }
        animateViews();
    }

    private void setupListeners() {
        binding.appBar.setOnBackPressedListener(this::onBackPressed);
        binding.firstButton.setOnClickListener(this::onPhotoClick);
        binding.thirdButton.setOnClickListener(this::onNameSaveClick);
        binding.secondButton.setOnClickListener(this::onVerifyClick);
        binding.secondLayout.setOnClickListener(this::onDeleteAccountClick);
        // Typing in either input turns its error off, so a message set by validation disappears on
        // the next edit.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    binding.secondInputLayout.setErrorEnabled(false);
                } catch (Exception e) {

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    binding.firstInputLayout.setErrorEnabled(false);
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onVerifyClick(View view) {
        validateAndVerifyOtp();
    }

    private void onNameSaveClick(View view) {
        validateAndSave();
    }

    private void onPhotoClick(View view) {
        showPhotoPicker();
    }

    private void onDeleteAccountClick(View view) {
        startActivity(new Intent(this, DeleteAccountActivity.class));
    }

    protected void validateAndVerifyOtp() {
        // An empty code shows the Required error; otherwise the button is disabled until
        // onOtpVerified or onOtpVerifyError enables it again, so the code cannot be submitted
        // twice while a request is pending.
        if (binding.secondInput.getText().toString().equalsIgnoreCase("")) {
            binding.secondInputLayout.setError(getString(R.string.Required));
        } else {
            binding.secondButton.setEnabled(false);
            sendOtpVerification();
        }
    }

    protected void showPhotoPicker() {
        ImagePickerSheet imagePicker = new ImagePickerSheet();
        imagePicker.setListener(new ImagePickerSheet.PickerListener() {
            @Override
            public void onGalleryPick() {
                // From Android 10 the picker is launched directly without a storage permission;
                // older versions first ask for read and write storage access, and
                // StoragePermissionCallback opens the picker once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                    pickPhoto.setType("image/*");
                    pickPhoto.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                    startActivityForResult(pickPhoto, galleryRequestCode);
                } else {
                    requestGalleryPermissionDelayed();
                }
            }

            @Override
            public void onCameraPick() {
                openCamera();
            }

            @Override
            public void onCancel() {
                imagePicker.dismiss();
            }
        });
        imagePicker.show(getSupportFragmentManager(), "Warning");
    }

    private void requestGalleryPermissionDelayed() {
        // Posts the permission request 100 ms later on a Handler tied to the calling thread's
        // Looper instead of running it right away.
        new Handler().postDelayed(this::requestStoragePermissions, 100);
    }

    private void requestStoragePermissions() {
        PermissionRequest.with(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withCallback(new StoragePermissionCallback(this));
    }

    private void openCamera() {
        // Creates an empty MediaStore image entry first and hands its Uri to the camera as
        // EXTRA_OUTPUT, so the full-size photo lands there and can be cropped after the result
        // returns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        capturedImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    private void validateAndSave() {
        // An empty name and a name rejected by AppUtils.isValidName each show their own error and
        // send nothing. Only a name that passes both checks sets isUpdating and is posted with the
        // current profile image id, so the photo stays unchanged.
        if (binding.firstInput.getText().toString().equals("")) {
            binding.firstInputLayout.setError(getString(R.string.Name_should_not_be_empty));
        } else if (!AppUtils.isValidName(binding.firstInput.getText().toString())) {
            binding.firstInputLayout.setError(getString(R.string.Please_enter_valid_full_name));
        }else{
            isUpdating = true;
            updateProfile(userInfo.getProfileImageId(), binding.firstInput.getText().toString());
        }

    }

    private void animateViews() {
        // The card slides in from 300 px to the left, the third layout from 300 px to the right
        // and the first layout from 300 px below, each over 400 ms after a 100 ms delay.
        binding.cardView.setTranslationX(-300);
        binding.cardView.animate().translationX(0).setDuration(400).setStartDelay(100).start();
        binding.thirdLayout.setTranslationX(300);
        binding.thirdLayout.animate().translationX(0).setDuration(400).setStartDelay(100).start();
        binding.firstLayout.setTranslationY(300);
        binding.firstLayout.animate().translationY(0).setDuration(400).setStartDelay(100).start();
    }

    private void init() {
        setupListeners();
        // The user details come from the JSON stored under userDetailsHeaderName; if parsing
        // yields no UserInfo the screen finishes, and the return stops the view setup from using a
        // null user.
        String userDataJson = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this);
        userInfo = new Gson().fromJson(userDataJson, UserInfo.class);
        if (userInfo == null) {
            finish();
            return;
        }
        // Each view step sits in its own try so a missing value, such as a null ISD code, skips
        // only that step.
        try {
            binding.nameText.setText(userInfo.getFullName());
            binding.firstInput.setText(userInfo.getFullName());
        } catch (Exception e) {

        }
        try {
            // With an ISD code the title joins it and the username with a space, so "+44" and "u1"
            // give "+44 u1"; without one only the username shows.
            if (userInfo.getISDCode().equalsIgnoreCase("")) {
                binding.titleText.setText(userInfo.getUsername());
            } else {
                binding.titleText.setText(userInfo.getISDCode().concat(" ").concat(userInfo.getUsername()));
            }
        } catch (Exception e) {

        }
        try {
            if (userInfo.getProfileImageId() != null && !userInfo.getProfileImageId().equalsIgnoreCase("")) {
                // An id containing "http" is loaded as a full URL; any other id is treated as a
                // relative path appended to mediaFilesHost. A failed load shows the app logo
                // instead.
                if (userInfo.getProfileImageId().contains("http")) {
                    Glide.with(this).load(userInfo.getProfileImageId())
                            .error(R.drawable.ullu_logo)
                            .into(binding.imageView);
                } else {
                    Glide.with(this).load(ApiConstants.mediaFilesHost + userInfo.getProfileImageId())
                            .error(R.drawable.ullu_logo)
                            .into(binding.imageView);
                }

            }
        } catch (Exception e) {

        }
        try {
            // The delete-account row shows only when the remote flag is true (the app's Remote
            // Config defaults set it true; FirebaseRemoteConfig returns false for an unknown key).
            binding.secondLayout.setVisibility(remoteConfig.getBoolean(ApiConstants.enableDeleteAccountButtonKey) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }
    }


    private void handleCropResult(Intent result) {
        // Set before the save starts, so back is blocked from the moment the crop returns until
        // the upload or profile change finishes or fails.
        isUpdating = true;
        final Uri resultUri = UCrop.getOutput(result);
        saveCroppedBitmap(resultUri);
    }

    /**
     * Decodes the cropped image, writes it as a JPEG at quality 100 to img.jpg in the app's
     * external DCIM folder, replacing any previous file, and uploads that file. A null crop Uri
     * does nothing, and a failure to decode clears isUpdating and shows the error dialog.
     */
    private void saveCroppedBitmap(Uri resultUri) {
        if (resultUri != null) {
            try {
                Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                File path = this.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                File file = new File(path, "img.jpg");
                try {
                    OutputStream stream = new FileOutputStream(file);
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
                }

                uploadProfileImage(file, resultUri);
            } catch (IOException e) {
                e.printStackTrace();
                isUpdating = false;
                showErrorDialog();
            }
        }
    }

    public void uploadProfileImage(final File file1, final Uri imageUri) {
        // The loader is shown only for the upload; it is hidden again before updateProfile runs,
        // so the second request runs without it.
        showProgress();
        // Method 1 is Volley's POST; the response listener, error handler and progress callback
        // follow the URL.
        MultipartRequest volleyMultipartRequest = new MultipartRequest(1, ApiConstants.uploadUserMetaDataUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The body is parsed as a RelativeLinkModel whose relative URL becomes
                            // the new profile image id. A parse failure or a null result lands in
                            // the catch, which hides the loader, clears isUpdating and shows the
                            // error dialog.
                            RelativeLinkModel relativeLinkModel = new Gson().fromJson(new String(response.data), RelativeLinkModel.class);
                            // Shows the local cropped image right away. The time-based signature
                            // gives Glide a new cache key on each load, since the crop always
                            // writes to the same file and the same Uri would otherwise reuse the
                            // cached picture.
                            Glide.with(ProfileSettingsActivity.this).load(imageUri)
                                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                                    .error(R.drawable.user_avatar_placeholder).circleCrop()
                                    .into(binding.imageView);
                            hideProgress();
                            updateProfile(relativeLinkModel.getRelativeUrl(), userInfo.getFullName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgress();
                            isUpdating = false;
                            showErrorDialog();
                        }
                    }
                },
                this::onUploadError, ProfileSettingsActivity::onUploadProgress) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                OauthTokenStore.getToken(ProfileSettingsActivity.this).getAccessToken();
                Map<String, String> params = new HashMap<>();
                // Sends the stored OAuth access token as a bearer authorization header.
                params.put("authorization", "bearer " + OauthTokenStore.getToken(ProfileSettingsActivity.this).getAccessToken());
                return params;
            }

            @Override
            protected Map<String, MultipartFile> getMultipartFiles() {
                Map<String, MultipartFile> params = new HashMap<>();
                // The MIME type is guessed from the file name, which is img.jpg from
                // saveCroppedBitmap, so it comes out as image/jpeg.
                String mimeType = URLConnection.guessContentTypeFromName(file1.getName());
                params.put("file", new MultipartFile(file1.getName(), AppUtils.readFileBytes(file1), mimeType));
                return params;
            }

        };
        AppUtils.setRequestTimeout(volleyMultipartRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest, "POST_COMMENTS");
    }

    private static void onUploadProgress(long progress) {

    }

    /**
     * Clears isUpdating and hides the loader before showing the error dialog, so back navigation
     * works again.
     */
    private void onUploadError(VolleyError error) {
        isUpdating = false;
        hideProgress();
        try {
            showErrorDialog();
            error.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Both the photo flow and the name flow end here. The body carries both fullName and
     * profileImageId, so the value not being changed is resent from userInfo, and the success and
     * error callbacks both clear isUpdating.
     */
    private void updateProfile(String imageId, final String fullName) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("fullName", fullName);
        requestParams.put("profileImageId", imageId);
        JSONObject object = new JSONObject(requestParams);
        JsonObjectRequest updateRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.changeProfileUrl, object,
                res -> onUpdateSuccess(fullName, imageId, res),
                this::onUpdateError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenStore.getToken(ProfileSettingsActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.setRequestTimeout(updateRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(updateRequest, "PROFILE_UPDATE");
    }

    private void onUpdateError(VolleyError error) {
        try {
            isUpdating = false;
            showErrorDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the in-memory user and saves it back under userDetailsHeaderName so a later init
     * reads the new values. It also refreshes both name views and posts the event as sticky, so
     * subscribers that register afterwards still receive it.
     */
    private void onUpdateSuccess(String name, String image, JSONObject res) {
        isUpdating = false;
        userInfo.setFullName(name);
        userInfo.setProfileImageId(image);
        AppUtils.putPref(ApiConstants.userDetailsHeaderName, new Gson().toJson(userInfo), this);
        Log.e("detail", "=======>" + new Gson().toJson(userInfo));
        ToastUtils.showSuccess(this, getString(R.string.Profile_Successfully_Updated));
        binding.nameText.setText(name);
        binding.firstInput.setText(name);
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
    }

    private void sendOtpVerification() {
        try {
            AnalyticsEvents.newBuilder(this).loginToTvStart().build().sendEvent();
        } catch (Exception e) {

        }
        // The typed code is placed into the associate URL template by String.format, so the code
        // travels in the URL.
        String url = String.format(ApiConstants.firetvAssociateUrl, binding.secondInput.getText().toString());
        StringRequest request = new StringRequest(Request.Method.POST, url, res -> onOtpVerified(res), this::onOtpVerifyError) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The authorization header is added only when a token and its access token exist;
                // otherwise the request goes out without one.
                if (OauthTokenStore.getToken(ProfileSettingsActivity.this) != null && OauthTokenStore.getToken(ProfileSettingsActivity.this).getAccessToken() != null)
                    headers.put("authorization", "bearer " + OauthTokenStore.getToken(ProfileSettingsActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "OTP_VERIFY_FOR_FIRE_TV");
    }

    private UCrop buildCropOptions(UCrop crop) {
        // Sets a circular dimmed overlay with no crop frame or grid, a blank black toolbar and a
        // black status bar. A single 1 : 1 ratio option at index 0 keeps the crop square.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("");
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);

        AspectRatio aspectRatio = new AspectRatio("1 : 1", 1, 1);
        options.setAspectRatioOptions(0, aspectRatio);
        return crop.withOptions(options);
    }

    /**
     * The response body is not read; any success re-enables the button and clears the typed code.
     */
    private void onOtpVerified(String res) {
        ToastUtils.showSuccess(this, getString(R.string.Successfully_Login_To_Fire_Tv));
        binding.secondButton.setEnabled(true);
        binding.secondInput.setText("");
        try {
            AnalyticsEvents.newBuilder(this).loginToTvSuccess().build().sendEvent();
        } catch (Exception e) {

        }
    }

    private void onOtpVerifyError(VolleyError e) {

        // Only an error body that parses to code 103 shows the OTP expired message in the field;
        // other failures show no message there. The failure analytics event is sent only when a
        // network response exists, and the button is enabled again on every path.
        if (e != null)
            if (e.networkResponse != null) {
                try {
                    String json = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                    VolleyErrorPojo volleyErrorPojo = new Gson().fromJson(json, VolleyErrorPojo.class);
                    if (volleyErrorPojo != null && volleyErrorPojo.getCode() == 103) {
                        binding.secondInputLayout.setError(getString(R.string.OTP_Expired));
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
                try {
                    AnalyticsEvents.newBuilder(this).loginToTvFailure().build().sendEvent();
                } catch (Exception ne) {

                }
            }
        binding.secondButton.setEnabled(true);
    }

    /**
     * Crops into ACb.jpg in the app's external DCIM folder at a 1:1 ratio, overwriting earlier
     * crops, and starts uCrop with request code 200 so the result returns to onActivityResult.
     * Exceptions from building or starting the crop are only printed, leaving the screen as it
     * was.
     */
    private void startCrop(Uri imageUri) {
        try {
            String destinationFileName = "ACb.jpg";
            UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), destinationFileName)));
            uCrop.useSourceImageAspectRatio();
            uCrop.withAspectRatio(1, 1);
            buildCropOptions(uCrop).start(this, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The upload and profile-change failure paths show this SubscribeDialog with a transparent
     * window background; an error while building or showing it is only logged.
     */
    private void showErrorDialog() {
        try {
            Dialog dialog = new SubscribeDialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }
    }

    private void showProgress() {
        // Skipped while the activity is finishing, and shown only when not already visible, so
        // repeated calls do not stack dialogs; hideProgress mirrors the same checks.
        try {
            if (!isFinishing()) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    private void hideProgress() {
        try {
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }
}
