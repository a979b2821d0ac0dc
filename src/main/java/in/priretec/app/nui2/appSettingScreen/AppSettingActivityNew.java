/*
 * Account settings screen that shows the logged-in user's name, contact and avatar, toggles
 * notifications, light mode and passcode lock, and replaces the avatar. Changing the avatar runs
 * as a chain: a gallery or camera result in onActivityResult goes to startCrop, and the uCrop
 * result (request code 200) goes to handleCropResult. saveAndUploadAvatar then writes a JPEG,
 * uploadAvatarFile posts it as multipart, and updateProfile sends the returned file id with the
 * name. isUploading is set when the crop result arrives and cleared when that chain stops by
 * success or failure; while it is set, back navigation is blocked. The profile shown comes from
 * the user-details JSON in preferences, which updateProfile rewrites on success.
 */
package in.priretec.app.nui2.appSettingScreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.MultipartRequest;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.wordpress.passcodelock.PasscodeManagePasswordActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import imaging.ImageRequestListener;
import app.subscribe.SubscribeDialog;

public class AppSettingActivityNew extends AppCompatActivity {
    /**
     * Set when a crop result arrives and cleared when the save, upload or profile update ends.
     * While it is true, back shows a toast instead of setting RESULT_OK.
     */
    boolean isUploading = false;

    @BindView(R.id.tvUserFullName)
    TextView tvUserFullName;

    @BindView(R.id.tvUserEmailId)
    TextView tvUserEmailId;

    @BindView(R.id.ivUserProfileUser)
    ImageView ivUserProfileUser;

    @BindView(R.id.switchLightMode)
    SwitchCompat switchLightMode;

    @BindView(R.id.switchNotification)
    SwitchCompat switchNotification;

    @BindView(R.id.switchLockApp)
    SwitchCompat switchLockApp;

    @BindView(R.id.btnChangeAvatar)
    Button btnChangeAvatar;

    @BindView(R.id.etFullNameAppS)
    TextInputEditText etFullNameAppS;

    @BindView(R.id.tvSocialAccountWarningChangePassword)
    TextView tvSocialAccountWarningChangePassword;

    @BindView(R.id.btnUpdate)
    LinearLayout btnUpdate;

    @BindView(R.id.elAccountDetails)
    ExpandableLinearLayout elAccountDetails;

    @BindView(R.id.ivAccountDetailsArrow)
    ImageView ivAccountDetailsArrow;

    @BindView(R.id.rlAfterLoginProfView)
    LinearLayout rlAfterLoginProfView;

    @BindView(R.id.llChangePasswordContainer)
    LinearLayout llChangePasswordContainer;

    @BindView(R.id.llAfterLoginOptions)
    LinearLayout llAfterLoginOptions;

    @BindView(R.id.rlLoginToFireTv)
    RelativeLayout rlLoginToFireTv;

    @BindView(R.id.rlWatchHistoryViewContainer)
    RelativeLayout rlWatchHistoryViewContainer;

    @BindView(R.id.rlDeleteAccountViewContainer)
    RelativeLayout rlDeleteAccountViewContainer;

    /**
     * Parsed from the stored user-details JSON only when logged in; the upload and profile-update
     * paths dereference it without a check.
     */
    UserInfo userInfo;
    /**
     * Holds the last text returned by the upload endpoint, which is passed to updateProfile as the
     * new profile image id.
     */
    String avatarFileId;
    FirebaseRemoteConfig remoteConfig;
    private Uri cameraImageUri;


    /**
     * Request codes for onActivityResult. The crop uses the literal 200 in both startCrop and
     * onActivityResult, so none of these may be 200.
     */
    int cameraRequestCode = 109;
    int galleryRequestCode = 102;
    int passcodeRequestCode = 234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting_new);
        ButterKnife.bind(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Get the current state of the switch
        if (AppUtils.getPref(ApiConstants.notificationSwitchStateKey, "true", this).equals("true")) {
            switchNotification.setChecked(true);
        } else {
            switchNotification.setChecked(false);
        }
        styleNavigationBar();
        applyFeatureFlags();
        // The notification switch is set above before its listener is attached here, so restoring
        // the saved state does not write the preference back.
        setupSwitches();
        styleTitle();
        AppUtils.hideKeyboard(this);
        // Runs after ButterKnife.bind because it writes to the bound views; it either fills the
        // profile section or hides it, depending on login state.
        populateProfile();
        AppUtils.applyStatusBarStyle(getWindow(), this);
    }

    @Override
    public void onBackPressed() {
        // While a save or upload is running the screen stays open; otherwise the caller receives
        // RESULT_OK with an empty intent.
        if (isUploading) {
            Toast.makeText(this, getString(R.string.Work_is_progress), Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the stored locale first, then wraps that context with ViewPump so inflation
        // interceptors such as Calligraphy can apply fonts.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleUtils.getLocalizedContext(newBase)));
    }

    /**
     * Persists the choice, then sets AppCompat's process-wide default night mode: true maps to
     * MODE_NIGHT_NO and false to MODE_NIGHT_YES.
     */
    private void applyThemeMode(@NonNull CompoundButton switchView, boolean isLightMode) {
        AppUtils.setLightMode(this, isLightMode);
        if (isLightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    /**
     * Opens the passcode manager in whichever direction the switch moved; its result comes back to
     * onActivityResult under passcodeRequestCode.
     */
    private void startPasscodeScreen(@NonNull CompoundButton switchView, boolean isEnable) {
        Intent intent = new Intent(this, PasscodeManagePasswordActivity.class);
        // 0 for adding passcode
        // 1 for removing passcode
        if (isEnable) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        startActivityForResult(intent, passcodeRequestCode);
    }

    /**
     * Assumes the user-details JSON is present whenever AppUtils.isLoggedIn is true, since the
     * parsed object is used directly.
     */
    private void populateProfile() {
        if (AppUtils.isLoggedIn(this)) {

            String userDetails = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this);
            userInfo = new Gson().fromJson(userDetails, UserInfo.class);

            tvUserFullName.setText(userInfo.getFullName());

            // A non-empty contact is preferred; a null or empty contact falls back to the email.
            if (userInfo.getContact() != null && !userInfo.getContact().equals("")) {
                tvUserEmailId.setText(userInfo.getContact());

            } else {
                tvUserEmailId.setText(userInfo.getEmail());
            }

            etFullNameAppS.setText(userInfo.getFullName());

            // Ids containing "http" are loaded as full URLs; any other id is treated as a file id,
            // so "abc.jpg" loads ApiConstants.mediaFilesBaseUrl + "abc.jpg".
            if (userInfo.getProfileImageId() != null && userInfo.getProfileImageId().contains("http")) {
                com.bumptech.glide.Glide.with(this).load(userInfo.getProfileImageId()).error(R.drawable.user_avatar_placeholder)
                        .listener(new ImageRequestListener(this)).into(ivUserProfileUser);
            } else {
                com.bumptech.glide.Glide.with(this).load(ApiConstants.mediaFilesBaseUrl + userInfo.getProfileImageId()).error(R.drawable.user_avatar_placeholder)
                        .listener(new ImageRequestListener(this)).into(ivUserProfileUser);
            }


            rlAfterLoginProfView.setVisibility(View.VISIBLE);
            llAfterLoginOptions.setVisibility(View.VISIBLE);
            btnChangeAvatar.setVisibility(View.VISIBLE);
            // Only FIRESTIX accounts, matched case-insensitively, get the change-password row. Any
            // other provider hides it and shows a warning: "google" gets the Google text, while a
            // null provider fails this equality and then reaches the generic text below.
            if (!"FIRESTIX".equalsIgnoreCase(userInfo.getAuthServiceProvider())) {
                llChangePasswordContainer.setVisibility(View.GONE);
                tvSocialAccountWarningChangePassword.setVisibility(View.VISIBLE);

                if (userInfo != null && userInfo.getAuthServiceProvider() != null) {
                    if (userInfo.getAuthServiceProvider().equalsIgnoreCase("GOOGLE")) {
                        tvSocialAccountWarningChangePassword.setText(
                                getString(R.string.Change_password_facility_is_not_applicable_for_social_accounts_google));
                    } else if (userInfo.getAuthServiceProvider().equalsIgnoreCase("FACEBOOK")) {
                        tvSocialAccountWarningChangePassword.setText(
                                getString(R.string.Change_password_facility_is_not_applicable_for_social_accounts_facebook));
                    } else {
                        tvSocialAccountWarningChangePassword.setText(
                                getString(R.string.Change_password_facility_is_not_applicable_for_social_accounts));
                    }
                } else {
                    tvSocialAccountWarningChangePassword.setText(
                            getString(R.string.Change_password_facility_is_not_applicable_for_social_accounts));
                }
            } else {
                llChangePasswordContainer.setVisibility(View.VISIBLE);
                tvSocialAccountWarningChangePassword.setVisibility(View.GONE);


            }
        } else {
            // Logged out: the profile header, the logged-in options and the avatar button are all
            // hidden.
            rlAfterLoginProfView.setVisibility(View.GONE);
            llAfterLoginOptions.setVisibility(View.GONE);
            btnChangeAvatar.setVisibility(View.GONE);
        }

    }

    /**
     * Inserts the bitmap into the MediaStore images with the title "Title" and parses the returned
     * content URI string; the camera branch crops this copy.
     */
    public Uri bitmapToUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Circular dimmed overlay with no frame, no grid (zero rows and columns), black bars and an
     * empty title, plus a single 1:1 aspect option selected at index 0. The user therefore gets a
     * square crop shown as a circle.
     */
    private UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("");
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setAspectRatioOptions(0, new AspectRatio("1 : 1", 1, 1));
        return uCrop.withOptions(options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passcode results return here before the resultCode check, so they never reach the image
        // branches below, whatever their result code.
        if (requestCode == passcodeRequestCode) {
            try {
                sj.b_2.b().a();
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }


        // Cancelled gallery, camera or crop results are dropped; isUploading is untouched, since
        // only the crop branch sets it.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                Uri imageUri = data.getData();
                // Gallery results carry the picked image as the intent's data URI; a result
                // without one only shows a toast.
                if (imageUri != null) {
                    startCrop(imageUri);
                } else {
                    Toast.makeText(this, getString(R.string.Done), Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 200) {
                handleCropResult(data);

            } else if (requestCode == cameraRequestCode) {
                // Decodes the image at cameraImageUri, stores a MediaStore copy and crops that
                // copy. Any failure is only printed, so no crop starts and isUploading stays
                // false.
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), cameraImageUri);
                    Uri resultUri = bitmapToUri(this, bitmap);
                    startCrop(resultUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startCrop(@NonNull Uri filePath) {
        // Every crop writes to the same output file, "ACb" in the external storage root.
        UCrop uCrop = UCrop.of(filePath, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "ACb")));
        uCrop.useSourceImageAspectRatio();
        // Called after useSourceImageAspectRatio, so the fixed 1:1 ratio replaces it in the
        // request.
        uCrop.withAspectRatio(1, 1);
        uCrop = configureCrop(uCrop);
        uCrop.start(AppSettingActivityNew.this, 200);
    }

    private void handleCropResult(@NonNull Intent result) {
        // Set before anything else, so back is blocked from this point; each failure path further
        // down resets it.
        isUploading = true;
        // getOutput gives null when the result carries no output URI, and saveAndUploadAvatar
        // turns that into only clearing isUploading.
        final Uri resultUri = UCrop.getOutput(result);
        saveAndUploadAvatar(resultUri);
    }

    /**
     * Re-encodes the cropped image as JPEG at quality 100 into "img.jpg" in the external storage
     * root, overwriting it. Upload is skipped if the write throws. A null uri only clears
     * isUploading.
     */
    private void saveAndUploadAvatar(Uri uri) {
        Bitmap mBitmap;

        // write bitmap to a file
        if (uri != null) {
            try {
                // Decoding can throw IOException; the outer handler below catches it and clears
                // isUploading.
                mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                File sdCard = Environment.getExternalStorageDirectory();
                File image = new File(sdCard, "img.jpg");

                try {
                    OutputStream fOut = new FileOutputStream(image);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                } catch (Exception e) {
                    Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
                    isUploading = false;
                    return;
                }

                // Reached only after the write succeeded; isUploading stays true until the upload
                // or the profile update reports back.
                uploadAvatarFile(image, uri);

            } catch (IOException e) {
                isUploading = false;
                e.printStackTrace();
            }
        } else {
            isUploading = false;
        }
    }

    /**
     * Posts the file as a multipart POST (method 1 is Volley's POST). On success the response text
     * becomes the new file id, the avatar shows the local cropped image, and updateProfile sends
     * that id with the current full name. On failure isUploading is cleared and the error dialog
     * is shown.
     */
    public void uploadAvatarFile(final File file, final Uri uri) {
        MultipartRequest multipartRequest = new MultipartRequest(1, ApiConstants.fileUploadUrl, new Response.Listener<com.android.volley.NetworkResponse>() {
            @Override
            public void onResponse(com.android.volley.NetworkResponse response) {
                try {
                    String mRequestBody = new String(response.b);
                    // The decoded text, taken whole and untrimmed, is kept as avatarFileId.
                    avatarFileId = mRequestBody;
                    Log.e("FIleId", mRequestBody);

                    // A timestamp signature gives Glide a new cache key on each load, so a
                    // re-cropped image at the same URI is not served from cache.
                    com.bumptech.glide.Glide.with(AppSettingActivityNew.this).load(uri).signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()))).
                            error(R.drawable.user_avatar_placeholder).circleCrop().listener(new ImageRequestListener(AppSettingActivityNew.this)).into(ivUserProfileUser);
                    // Sends the stored name unchanged, so only the image id differs from what the
                    // server already has.
                    updateProfile(avatarFileId, userInfo.getFullName());

                } catch (Exception e) {
                    // An exception here ends the chain before updateProfile runs, so the flag has
                    // to be cleared at this point.
                    isUploading = false;
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Upload failure ends the chain: the flag is cleared and the error dialog is
                    // shown.
                    isUploading = false;
                    showErrorDialog();
                    error.printStackTrace();
                } catch (Exception e) {

                }
            }
        }, new MultipartRequest.ProgressListener() {

            @Override
            public void onProgress(long transferred) {

            }
        }) {
            @Override
            protected Map<String, MultipartFile> getFileParts() {
                Map<String, MultipartFile> params = new HashMap<>();

                // The part's type is guessed from the file name: "img.jpg" gives image/jpeg, and
                // an unknown extension gives null.
                String imageType = URLConnection.guessContentTypeFromName(file.getName());
                // Sent under the part name "firestixFile", carrying the file's own name.
                params.put("firestixFile", new MultipartFile(file.getName(), AppUtils.readFileBytes(file), imageType));

                return params;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // Only logs; the error is passed unchanged to the base parsing.
                try {
                    Log.e("VOL ERR", volleyError.toString());
                } catch (Exception e) {

                }
                return super.parseNetworkError(volleyError);
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // The token is read from OauthTokenStore each time headers are built, and sent
                // with the lowercase "bearer" scheme.
                String accessToken = OauthTokenStore.getToken(AppSettingActivityNew.this).getAccessToken();
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenStore.getToken(AppSettingActivityNew.this).getAccessToken());
                return params;
            }
        };

        AppUtils.setRequestTimeout(multipartRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(multipartRequest, "POST_COMMENTS");

    }

    /**
     * Sends fullName and profileImageId as a JSON POST to changeProfileUrl. On success both values
     * are copied into userInfo, the stored user-details JSON is rewritten, the header name is
     * updated, btnUpdate is re-enabled and a sticky UpdateUserInfoEvent is posted. On failure
     * isUploading is cleared and the error dialog is shown.
     */
    private void updateProfile(final String profileImageId, final String fullName) {
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("fullName", fullName);
        jsonParams.put("profileImageId", profileImageId);

        JSONObject jsonObject = new JSONObject(jsonParams);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiConstants.changeProfileUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared first, so back works again even if a later step throws.
                        isUploading = false;
                        userInfo.setFullName(fullName);
                        userInfo.setProfileImageId(profileImageId);
                        // Persisted under the same key that populateProfile parses, so the new
                        // name and image survive reopening the screen.
                        AppUtils.putPref(ApiConstants.userDetailsHeaderName, new Gson().toJson(userInfo), AppSettingActivityNew.this);
                        Toast.makeText(AppSettingActivityNew.this, getString(R.string.Profile_Successfully_Updated), Toast.LENGTH_SHORT).show();
                        tvUserFullName.setText(fullName);
                        enableLayout(btnUpdate);

                        if (elAccountDetails.k()) {
                            elAccountDetails.f();
                            ivAccountDetailsArrow.setRotation(270);
                        }

                        // Posted as sticky, so subscribers that register after this post still
                        // receive it.
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UpdateUserInfoEvent());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A profile-update failure also ends the avatar chain, so the flag is cleared
                    // before the dialog.
                    isUploading = false;
                    Log.e("RESPONSE.ERROR", error.toString());
                    showErrorDialog();
                    int statusCode = error.b.a;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenStore.getToken(AppSettingActivityNew.this).getAccessToken());
                return params;
            }
        };

        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "PROFILE_UPDATE");

    }

    private void enableLayout(LinearLayout layout) {
        layout.setEnabled(true);
    }

    /**
     * The notification and light-mode switches receive their stored state before their listeners
     * are attached, so restoring them writes nothing and changes no theme. The lock switch is not
     * restored here, and any toggle of it opens the passcode screen.
     */
    private void setupSwitches() {

        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Save the state of the switch

                if (isChecked) {
                    AppUtils.putPref(ApiConstants.notificationSwitchStateKey, "true", AppSettingActivityNew.this);
                } else {
                    AppUtils.putPref(ApiConstants.notificationSwitchStateKey, "false", AppSettingActivityNew.this);
                }
            }
        });

        switchLightMode.setChecked(AppUtils.isLightModeOn(this));
        switchLightMode.setOnCheckedChangeListener((buttonView, isChecked) -> applyThemeMode(buttonView, isChecked));

        switchLockApp.setOnCheckedChangeListener((buttonView, isChecked) -> startPasscodeScreen(buttonView, isChecked));
    }

    private void styleNavigationBar() {
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.bottom_soft_key_background));
    }

    /**
     * For English, the first character gets RockSalt with the accent color, and the rest gets
     * Exo2-Medium with newTextColor. Other languages get the accent color on the whole string. The
     * English branch needs a non-empty title, because a span ending at index 1 throws on an empty
     * one.
     */
    private void styleTitle() {

        // Spannable string allows us to edit the formatting of the text.
        SpannableString titleStringSpan = new SpannableString(getString(R.string.Settings));
        Log.e("current", LocaleUtils.getLanguage(this));
        {

            if (LocaleUtils.getLanguage(this).equalsIgnoreCase("en")) {
                titleStringSpan.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleStringSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleStringSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.newTextColor)), 1, titleStringSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleStringSpan.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 1, titleStringSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                titleStringSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, titleStringSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
    }

    /**
     * Each of three Remote Config booleans shows or hides its row: Fire TV login, delete account
     * and watch history.
     */
    private void applyFeatureFlags() {
        if (remoteConfig.getBoolean(ApiConstants.showFireTvKey)) {
            rlLoginToFireTv.setVisibility(View.VISIBLE);
        } else {
            rlLoginToFireTv.setVisibility(View.GONE);
        }

        if (remoteConfig.getBoolean(ApiConstants.deleteAccountFlowKey)) {
            rlDeleteAccountViewContainer.setVisibility(View.VISIBLE);
        } else {
            rlDeleteAccountViewContainer.setVisibility(View.GONE);
        }

        if (remoteConfig.getBoolean(ApiConstants.watchHistoryFlowKey)) {
            rlWatchHistoryViewContainer.setVisibility(View.VISIBLE);
        } else {
            rlWatchHistoryViewContainer.setVisibility(View.GONE);
        }

        try {
            sj.b_2.b().a();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for both upload and profile-update failures: a SubscribeDialog with a transparent
     * window background; if building or showing it fails, the failure is only logged.
     */
    private void showErrorDialog() {
        try {
            final Dialog dialog = new SubscribeDialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }

    }

}
