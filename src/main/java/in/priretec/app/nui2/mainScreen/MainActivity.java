package in.priretec.app.nui2.mainScreen;

import Modder.Protection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.velvirel.android.interstitialDialog.pojos.config.InterstitialPopupDialogConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ads.AdTrackingUtils;
import app.analytics.AnalyticsEvents;
import app.databinding.MainActivityBinding;
import app.core.util.ExitAppSheet;
import app.core.util.FcmDialog;
import app.core.util.LoadingDialog;
import dialogs.NotificationPromptDialog;
import app.core.util.SubscriptionUpgradeDialog;
import app.downloadscreen.DownloadsFragment;
import home.HomeFragment;
import imaging.ImageLoader;
import interstitial.InterstitialCallback;
import interstitialcontent.InterstitialContent;
import app.model.FlaggedValue;
import io.reactivex.rxjava3.disposables.Disposable;
import app.reels.ReelsFragment;
import appstate.AppStateMonitor;
import tracking.AnalyticsParams;
import tracking.AnalyticsTracker;
import app.upcoming.UpcomingFragment;

import api.RequestBuilder;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.CloseSideMenuEvent;
import in.priretec.app.CommonUtils.EventBusEvents.RestartAppEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;
import in.priretec.app.nui2.appLockScreen.AppLockActivity;
import in.priretec.app.nui2.commonUtils.commonPojos.CountryPojo;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.homeScreen.pojos.HomeScreenType;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.notification.NotificationActivity;
import in.priretec.app.nui2.notification.pojos.NotificationPojo;
import in.priretec.app.nui2.searchScreen.SearchActivity;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;
import in.priretec.app.nui2.supportScreen.SupportScreenNewActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    private MainActivityBinding binding;
    private final List<HomeScreenType> homeScreenTypes = new ArrayList<>();
    private boolean sideMenuOpen = false;
    private FirebaseRemoteConfig remoteConfig;
    private LoadingDialog progressDialog;
    public static int instanceCount;
    private Disposable homeSubscription;

    private void loadCurrentCountry() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiConstants.ipAddressUrl,
                this::addCountryToSaved,
                error1 -> {

                });
        AppUtils.setRequestTimeout(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "getCurrentCountry");
    }

    private void signInWithVendor(String fullName, String mobileNumber, String otpText, String vendor) {
        HashMap<String, Object> loginRequestObj = new HashMap<>();
        try {
            if (fullName != null && !fullName.equalsIgnoreCase(""))
                loginRequestObj.put("fullname", fullName);
            loginRequestObj.put("mobileNumber", mobileNumber);
            loginRequestObj.put("otpText", otpText);
            loginRequestObj.put("vendor", vendor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestBuilder<TokenNew>(this)
                .setUrl(ApiConstants.otpVendorDeepLinkUrl)
                .setMethod(Request.Method.POST)
                .setType(TokenNew.class)
                .setBody(new Gson().toJson(loginRequestObj))
                .setListener(response -> {
                    try {
                        OauthTokenStore.saveToken(MainActivity.this, new Token(
                                response.getExpiresIn(),
                                response.getTokenType(),
                                response.getRefreshToken(),
                                response.getAccessToken()
                        ));
                        Toast.makeText(MainActivity.this, "Success! Signed in via " + vendor, Toast.LENGTH_SHORT).show();
                        AppUtils.openMainScreen(this);
                    } catch (Exception ignore) {

                    }
                }).setErrorListener(error -> {
                    try {
                        Toast.makeText(MainActivity.this, "Error Login-in via " + vendor, Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {

                    }
                }).execute();
    }

    private void fetchUserInfo() {
        // filled in by the request overrides so the error listener can react to 401
        final int[] statusCode = {0};
        JsonObjectRequest requestObject = new JsonObjectRequest(Request.Method.GET, ApiConstants.myDetailsUrl, null,
                result -> {
                    try {
                        UserInfo userInfo = new Gson().fromJson(result.toString(), UserInfo.class);
                        AppUtils.putPref(ApiConstants.userDetailsHeaderName, result.toString(), this);
                        applyUserAnalytics(userInfo);
                        showUpgradeDialog(userInfo.getConsumerSubscription());
                        sendUserProfile(userInfo);
                        trackUserProfile(userInfo);
                    } catch (Exception e) {

                    }
                },
                error -> {
                    if (statusCode[0] == 401) {
                        AppUtils.logout(this);
                    }
                }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    statusCode[0] = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    statusCode[0] = 400;
                }
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                statusCode[0] = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<>();
                headers.put(
                        "authorization",
                        "bearer " + OauthTokenStore.getToken(MainActivity.this).getAccessToken()

                );
                return headers;
            }
        };
        AppUtils.setRequestTimeout(requestObject);
        VolleySingleton.getInstance(this).addToRequestQueue(requestObject, "getUserInfo");
    }

    private void handlePushIntent() {
        if (getIntent() != null && getIntent().getBooleanExtra("fromPush", false)) {
            HashMap<String, String> dataFromFCM = (HashMap<String, String>) getIntent().getSerializableExtra("dataFromFCM");
            String type = dataFromFCM.get("type");
            if (type == null || !(type.equalsIgnoreCase("TAB_LANDING") || type.equalsIgnoreCase("LIVE_PAGE"))) {
                getIntent().removeExtra("fromPush");
            }
            if (type != null && type.equalsIgnoreCase("MEDIA_FCM_V2")) {
                String mediaId = dataFromFCM.get("mediaId");
                if (mediaId != null && mediaId.length() > 0) {
                    Intent intent = new Intent(this, MediaLandingActivity.class);
                    intent.putExtra("TITLE_YEAR_SLUG", mediaId);
                    startActivity(intent);
                    getIntent().removeExtra("fromPush");
                    getIntent().removeExtra("type");
                }
            } else if (type != null && type.equalsIgnoreCase("VIEW_UI_CATEGORY")) {
                try {
                    String uiCategorySlug = dataFromFCM.get("uiCategorySlug");
                    String uiCategoryTitle = dataFromFCM.get("uiCategoryTitle");
                    String canvasCode = dataFromFCM.get("canvasCode");
                    if (uiCategorySlug != null && uiCategoryTitle != null && !uiCategorySlug.isEmpty() && !uiCategoryTitle.isEmpty()) {
                        Intent intent = new Intent(this, ViewMoreByCategoryActivity.class);
                        intent.putExtra("UI_CATEGORY", uiCategorySlug);
                        intent.putExtra("UI_CATEGORY_TITLE", uiCategoryTitle);
                        intent.putExtra("CANVAS_CODE", canvasCode);
                        intent.putExtra("IS_PPV", "false");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && type.equalsIgnoreCase("SUBSCRIPTION_LANDING")) {
                String canvasCode = dataFromFCM.get("canvasCode");
                Intent intent = new Intent(this, NewSubscriptionActivity.class);
                intent.putExtra("CANVAS_CODE", canvasCode);
                startActivity(intent);
            } else if (type != null && type.equalsIgnoreCase("LINK")) {
                try {
                    String url = dataFromFCM.get("linkURL");
                    if (url != null && !url.equalsIgnoreCase("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && type.equalsIgnoreCase("DIALOG_FCM")) {
                String body = dataFromFCM.get("body");
                String title = dataFromFCM.get("title");
                String imageUrl = dataFromFCM.get("image");
                FcmDialog fcmDialog = new FcmDialog(this, title, body, imageUrl, new FcmDialog.FcmDialogListener() {
                    @Override
                    public void onFcmDismissed() {
                    }
                });
                fcmDialog.show();
            } else if (type != null && type.equalsIgnoreCase("RATE_NOW_FCM")) {
                AppUtils.showRatingDialog(this);
            } else if (type != null && type.equalsIgnoreCase("COMING_SOON_FCM")) {
                // nothing is opened for this type
            } else if (type != null && type.equalsIgnoreCase("SUPPORT_PAGE")) {
                Intent intent = new Intent(this, SupportScreenNewActivity.class);
                startActivity(intent);
            } else if (type != null && type.equalsIgnoreCase("UPCOMING_PAGE")) {
                new Handler().postDelayed(this::showUpcomingTab, 500);
            } else if (type != null && type.equalsIgnoreCase("DOWNLOADS_PAGE")) {
                new Handler().postDelayed(this::showDownloadsTab, 500);
            } else if (type != null && type.equalsIgnoreCase("REELS_PAGE")) {
                new Handler().postDelayed(() -> showReelsTab(dataFromFCM), 500);
            } else if (type != null && type.equalsIgnoreCase("LIVE_PAGE")) {
                new Handler().postDelayed(this::showHomeTab, 500);
            } else if (type != null && type.equalsIgnoreCase("TAB_LANDING")) {
                new Handler().postDelayed(() -> showTabLanding(dataFromFCM), 500);
            }
        }
    }

    private void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void addCurrentCountryToSaved(String s) {
        try {
            binding.ivWhatsAppBtn.setVisibility(View.GONE);
            CountryPojo countryPojo = new Gson().fromJson(s, CountryPojo.class);
            AppUtils.saveLocation(this, countryPojo);
            if (countryPojo != null) {
                if (countryPojo.getCountrySlug() != null && countryPojo.getCountrySlug().equalsIgnoreCase("india")) {
                } else {
                    binding.ivWhatsAppBtn.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivWhatsAppBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        applyWindowStyle();
        ImageLoader.with(this)
                .load(R.drawable.logo_full)
                .centerCrop()
                .into(binding.ivLogo);
        homeSubscription = AppStateMonitor.getInstance()
                .observeHomeTab()
                .subscribe(
                        this::onHomeTabUpdate,
                        MainActivity::onHomeTabError
                );
        if (AppUtils.isAppLockEnabled(this)) {
            Intent intent = new Intent(this, AppLockActivity.class);
            intent.putExtra(AppLockActivity.EXTRA_TYPE, AppLockActivity.MODE_UNLOCK);
            startActivity(intent);
        }
        try {
            loadCurrentCountry();
        } catch (Exception e) {
        }
        if (remoteConfig.getBoolean(ApiConstants.showWhatsAppButtonKey)) {
            String whatsAppNumber = remoteConfig.getString(ApiConstants.whatsAppNumberTextKey);
            if (whatsAppNumber == null || whatsAppNumber.equalsIgnoreCase("")) {
                // without a configured number the button stays hidden
                binding.ivWhatsAppBtn.setVisibility(View.GONE);
            } else if (AppUtils.isWhatsAppInstalled(this)) {
                fetchCurrentCountry();
            }
        } else {
            binding.ivWhatsAppBtn.setVisibility(View.GONE);
        }
        fetchDynamicLink();
        setupListeners();
        showHomeFragment();
        binding.bottomNavigation.setSelectedItemId(R.id.home);
        AdTrackingUtils.fetchAdvertisingId(this);
        try {
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext())) {
                startService(new Intent(getApplicationContext(), DownloadBackgroundService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handlePushIntent();
    }

    private void closeSideMenu() {
        sideMenuOpen = false;
        binding.viewBottom.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .setDuration(300)
                .setStartDelay(0)
                .start();

        binding.viewMiddle.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .setDuration(300)
                .setStartDelay(50)
                .start();

        binding.mainActivityContainer.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .setDuration(300)
                .setStartDelay(100)
                .start();
        try {
            AppStateMonitor.getInstance().reset();
        } catch (Exception ignore) {

        }
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            if (fragment instanceof ReelsFragment)
                AppStateMonitor.getInstance().setPlaybackAllowed(true);
        } catch (Exception ignore) {

        }
    }

    private void setLightStatusBar() {
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primaryColor));
        int flags = 0;
        if (AppUtils.isLightModeOn(this)) {
            flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private void showInterstitialPopup() {
        try {
            InterstitialPopupDialogConfig interstitialPopupDialogConfig = new InterstitialPopupDialogConfig();
            interstitialPopupDialogConfig.setHeaderBgColor(R.color.secondaryColor);
            interstitialPopupDialogConfig.setBackgroundColor(R.color.primaryColor);
            interstitialPopupDialogConfig.setCloseIconTint(R.color.colorAccent);
            AnalyticsTracker.getInstance(this).showInterstitial(this, interstitialPopupDialogConfig, new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onError(Throwable e, String errorMessage) {

                }

                @Override
                public void onClosed(String data) {

                }

                @Override
                public void onEvent(InterstitialContent content, String event, HashMap<String, Object> data, HashMap<String, Object> metaData) {
                    try {
                        if (data == null) data = new HashMap<>();
                        if (event != null && !event.isEmpty()) data.put("type", event);
                        NotificationPojo notificationPojo = new NotificationPojo();
                        String dataToShare = new Gson().toJson(data);
                        notificationPojo.setData(dataToShare);
                        EventBus.getDefault().postSticky(notificationPojo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDismissed() {

                }
            });
        } catch (Exception ignore) {

        }
    }

    private void fetchCurrentCountry() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiConstants.ipAddressUrl,
                this::addCurrentCountryToSaved,
                error1 -> {

                });
        AppUtils.setRequestTimeout(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "getCurrentCountry");
    }

    public void showDownloadFragment() {
        binding.appBar.setVisibility(View.VISIBLE);
        DownloadsFragment fragment = new DownloadsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainContainer, fragment, "DownloadFragment");
        fragmentTransaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    public void showHomeFragment() {
        try {
            binding.appBar.setVisibility(View.VISIBLE);
            Fragment fragment = new HomeFragment();
            if (getIntent() != null && getIntent().getBooleanExtra("fromPush", false)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromPush", true);
                try {
                    HashMap<String, String> dataFromFCM = (HashMap<String, String>) getIntent().getSerializableExtra("dataFromFCM");
                    bundle.putSerializable("dataFromFCM", dataFromFCM);
                } catch (Exception ignore) {

                }
                fragment.setArguments(bundle);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainContainer, fragment, "HomeNewFragment");
            fragmentTransaction.commit();
        } catch (Exception ignore) {

        }
    }

    public void showReelFragment(String reelId) {
        try {
            binding.appBar.setVisibility(View.GONE);
        } catch (Exception ignore) {

        }
        Fragment fragment = new ReelsFragment();
        try {
            if (reelId != null && !reelId.equalsIgnoreCase("")) {
                Bundle bundle = new Bundle();
                bundle.putString("REEL_ID", reelId);
                fragment.setArguments(bundle);
            }
        } catch (Exception ignore) {

        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainContainer, fragment, "ReelScreenFragment");
        fragmentTransaction.commit();
    }

    public void showUpcomingFragment() {
        binding.appBar.setVisibility(View.VISIBLE);
        UpcomingFragment fragment = new UpcomingFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainContainer, fragment, "UpcomingFragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        try {
            if (sideMenuOpen) {
                closeSideMenu();
                return;
            }
        } catch (Exception e) {

        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        if (fragment instanceof HomeFragment) {
            ExitAppSheet exitModal = new ExitAppSheet();
            exitModal.setListener(() -> finish());
            exitModal.show(getSupportFragmentManager(), "Warning");
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.home);
            showHomeFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Protection.ରାଧେ(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_v2);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        progressDialog = new LoadingDialog(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("ADMOB", "onInitializationComplete()");
            }
        });
        init();
        setLightStatusBar();
        try {
            AnalyticsEvents.newBuilder(this)
                    .appOpen()
                    .build()
                    .sendEvent();
        } catch (Exception ignore) {
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                maybeRequestNotificationPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showInterstitialPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (homeSubscription != null)
                homeSubscription.dispose();
        } catch (Exception ignore) {

        }
    }

    private void onSearchClick(View view) {
        String canvasCode = "DEFAULT";
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);

            if (fragment instanceof HomeFragment)
                canvasCode = HomeFragment.currentCanvasCode;

        } catch (Exception ignore) {
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("CANVAS_CODE", canvasCode);
        startActivity(
                intent,
                ActivityOptionsCompat.makeScaleUpAnimation(binding.ivSearchBtn, 0, 0, 0, 0)
                        .toBundle()
        );
    }

    private void openSideMenu() {
        sideMenuOpen = true;

        binding.mainActivityContainer.setTranslationX(0f);
        binding.mainActivityContainer.setScaleX(1f);
        binding.mainActivityContainer.setScaleY(1f);
        binding.mainActivityContainer.animate()
                .scaleX(0.90f)
                .scaleY(0.90f)
                .translationX(-(AppUtils.getScreenWidth(this)))
                .setDuration(300)
                .start();

        binding.viewMiddle.animate()
                .scaleX(0.90f)
                .scaleY(0.90f)
                .translationX(-(AppUtils.getScreenWidth(this)))
                .setDuration(300)
                .setStartDelay(50)
                .start();

        binding.viewBottom.animate()
                .scaleX(0.90f)
                .scaleY(0.90f)
                .translationX(-(AppUtils.getScreenWidth(this)))
                .setDuration(300)
                .setStartDelay(100)
                .start();
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            if (fragment instanceof ReelsFragment)
                AppStateMonitor.getInstance().setPlaybackAllowed(false);
        } catch (Exception ignore) {

        }
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onHelpClick(View view) {
        AppUtils.openWhatsApp(
                this,
                remoteConfig.getString(ApiConstants.whatsAppNumberTextKey)
        );
    }

    private void setTransparentStatusBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void fetchDynamicLink() {
        try {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, this::handleDynamicLink)
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        binding.ivShareAppBtn.setOnClickListener(this::onShareClick);
        binding.ivWhatsAppBtn.setOnClickListener(this::onHelpClick);
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                try {
                    AppStateMonitor.getInstance()
                            .publish(new HomeTabPojo());
                } catch (Exception ignore) {

                }
                switch (item.getItemId()) {
                    case R.id.home:
                        setLightStatusBar();
                        showHomeFragment();
                        break;
                    case R.id.download:
                        setLightStatusBar();
                        showDownloadFragment();
                        break;
                    case R.id.reels:
                        setTransparentStatusBar();
                        showReelFragment(null);
                        break;
                    case R.id.more:
                        openSideMenu();
                        return false;
                    case R.id.upcoming:
                        setLightStatusBar();
                        showUpcomingFragment();
                        break;
                }
                return true;
            }
        });
        binding.ivSearchBtn.setOnClickListener(this::onSearchClick);
        binding.notificationBtn.setOnClickListener(this::onNotificationsClick);
    }

    private void handleDynamicLink(PendingDynamicLinkData dynamicLink) {
        if (dynamicLink != null) {
            if (dynamicLink.getLink().getQueryParameter("titleYearSlug") != null) {
                if (dynamicLink.getLink().getQueryParameter("mediaMainType") != null &&
                        dynamicLink.getLink().getQueryParameter("mediaMainType").equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                    Intent intent = new Intent(this, ImliPlayerActivity.class);
                    intent.putExtra("TITLE_YEAR_SLUG", dynamicLink.getLink().getQueryParameter("titleYearSlug"));
                    startActivity(intent);
                    overridePendingTransition(
                            R.anim.fade_in,
                            R.anim.move_left
                    );
                } else {
                    Intent intent = new Intent(this, MediaLandingActivity.class);
                    intent.putExtra("TITLE_YEAR_SLUG", dynamicLink.getLink().getQueryParameter("titleYearSlug"));
                    startActivity(intent);
                    overridePendingTransition(
                            R.anim.fade_in,
                            R.anim.move_left
                    );
                }
            } else if (dynamicLink.getLink().getQueryParameter("reelId") != null) {
                binding.bottomNavigation.setSelectedItemId(R.id.reels);
                showReelFragment(dynamicLink.getLink().getQueryParameter("reelId"));
            } else if (dynamicLink.getLink().getQueryParameter("vendor") != null) {
                String vendor = dynamicLink.getLink().getQueryParameter("vendor");
                String t = dynamicLink.getLink().getQueryParameter("t");
                String uid = dynamicLink.getLink().getQueryParameter("uid");
                String fullName = dynamicLink.getLink().getQueryParameter("fn");
                signInWithVendor(fullName, uid, t, vendor);
            }
        }
    }

    private void onNotificationsClick(View view) {
        startActivity(new Intent(this, NotificationActivity.class),
                ActivityOptionsCompat.makeScaleUpAnimation(binding.notificationIcon, 0, 0, 0, 0)
                        .toBundle());
    }

    private void setAnalyticsProperties() {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setUserProperty("clientType", "android-cs");
            firebaseAnalytics.setUserProperty("tvsAnonId", AnalyticsTracker.getInstance(this).getAnonId());
        } catch (Exception ignore) {
        }
    }

    private void shareApp() {
        try {
            AnalyticsEvents.newBuilder(this)
                    .shareAppButtonClicked()
                    .build()
                    .sendEvent();
        } catch (Exception ignore) {
        }
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String appMetaUrl = "Check out the STREAMBOX App! Stream your favorite shows, series, and more. Join me and discover amazing content today!" + "\n\nDownload now:\n" + "https://streambox.example/shareApp";
            String appMetaTitle = "StreamBox";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, appMetaTitle);
            sendIntent.putExtra(Intent.EXTRA_TEXT, appMetaUrl);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception ex) {
            dismissProgress();
            ex.printStackTrace();
        }
    }

    private void trackUserProfile(UserInfo userInfo) {
        if (userInfo == null) return;
        try {
            HashMap<String, Object> user = new HashMap<>();
            user.put("Name", userInfo.getFullName());
            user.put("Identity", userInfo.getId());
            if (userInfo.getEmail() != null && userInfo.getEmail().length() > 0)
                user.put("Email", userInfo.getEmail());
            if (userInfo.getContact() != null && userInfo.getContact().length() > 0) {
                try {
                    if (userInfo.getISDCode().equalsIgnoreCase(""))
                        user.put("Phone", userInfo.getContact().length() == 10 ? "+91" + userInfo.getContact() : userInfo.getContact());
                    else
                        user.put("Phone", userInfo.getISDCode() + userInfo.getContact());
                } catch (Exception e) {

                }

            }
            try {
                user.put("Auth_Provider", userInfo.getAuthServiceProvider());
                ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();
                if (consumerSubscription == null) {
                    user.put("SubscriptionActive", false);
                    user.put("IsPaidUser", false);
                    user.put("SubscriptionDaysLeft", 0);
                    user.put("LastActiveSubscription", "");
                } else {
                    SubscriptionPackage subscriptionPackage = consumerSubscription.getSubscriptionPackage();
                    if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date endDate = simpleDateFormat.parse(consumerSubscription.getSubscriptionEndDateTime());
                            Date startDate = simpleDateFormat.parse(consumerSubscription.getSubscriptionStartDateTime());
                            user.put("SubscriptionStartTime", startDate);
                            user.put("SubscriptionEndTime", endDate);
                        } catch (Exception ignore) {
                        }
                        user.put("SubscriptionActive", false);
                        user.put("IsPaidUser", true);
                        user.put("SubscriptionDaysLeft", 0);
                        user.put("LastActiveSubscription", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date endDate = simpleDateFormat.parse(consumerSubscription.getSubscriptionEndDateTime());
                            Date startDate = simpleDateFormat.parse(consumerSubscription.getSubscriptionStartDateTime());
                            long days = (endDate.getTime() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
                            user.put("SubscriptionStartTime", startDate);
                            user.put("SubscriptionEndTime", endDate);
                            user.put("SubscriptionDaysLeft", (int) days);
                        } catch (Exception ignore) {
                        }
                        user.put("SubscriptionActive", true);
                        user.put("IsPaidUser", true);
                        user.put("LastActiveSubscription", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sendUserProfile(UserInfo userInfo) {
        if (userInfo == null) return;
        try {
            HashMap<String, Object> user = new HashMap<>();
            user.put("FullName", userInfo.getFullName());
            user.put("userId", userInfo.getId());
            user.put("username", userInfo.getUsername());
            if (userInfo.getEmail() != null && userInfo.getEmail().length() > 0)
                user.put("email", userInfo.getEmail());
            if (userInfo.getContact() != null && userInfo.getContact().length() > 0) {
                user.put("phone", userInfo.getContact());

            }
            try {
                SimpleDateFormat simpleDateFormat;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                } else {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                }
                user.put("authProvider", userInfo.getAuthServiceProvider());
                ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();
                if (consumerSubscription == null) {
                    user.put("subscriptionActive", false);
                    user.put("isPaidUser", false);
                    user.put("packageDaysRemaining", 0);
                } else {
                    SubscriptionPackage subscriptionPackage = consumerSubscription.getSubscriptionPackage();
                    user.put("packageCurrentStatus", consumerSubscription.getSubscriptionStatus());
                    user.put("packageTitleSlug", subscriptionPackage.getTitlePlatformSlug());
                    user.put("packageTitle", subscriptionPackage.getTitle());
                    user.put("isPaidUser", true);
                    user.put("subscriptionActive", consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE);
                    user.put("packageDaysTotal", subscriptionPackage.getDurationDays().intValue());
                    user.put("packageAmount", subscriptionPackage.getListedPrice().floatValue());
                    user.put("packageAmountCurr", subscriptionPackage.getCategory().getCode());
                    if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                        try {
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date endDate = simpleDateFormat1.parse(consumerSubscription.getSubscriptionEndDateTime());
                            Date startDate = simpleDateFormat1.parse(consumerSubscription.getSubscriptionStartDateTime());
                            user.put("packageStartDateEpochSec", startDate.getTime() / 1000);
                            user.put("packageEndDateEpochSec", endDate.getTime() / 1000);
                            user.put("packageStartDate", simpleDateFormat.format(startDate));
                            user.put("packageEndDate", simpleDateFormat.format(endDate));
                        } catch (Exception ignore) {
                        }
                        user.put("packageDaysRemaining", 0);
                        try {
                            if ((userInfo.getCurrentPackType() != null) && (subscriptionPackage.getPackType().equalsIgnoreCase("RECURRING"))) {
                                user.put("isRecurringPack", true);
                            } else {
                                user.put("isRecurringPack", false);
                            }
                        } catch (Exception err) {
                        }
                    } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                        try {
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date endDate = simpleDateFormat1.parse(consumerSubscription.getSubscriptionEndDateTime());
                            Date startDate = simpleDateFormat1.parse(consumerSubscription.getSubscriptionStartDateTime());
                            long days = (endDate.getTime() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
                            user.put("packageStartDateEpochSec", startDate.getTime() / 1000);
                            user.put("packageEndDateEpochSec", endDate.getTime() / 1000);
                            user.put("packageStartDate", simpleDateFormat.format(startDate));
                            user.put("packageEndDate", simpleDateFormat.format(endDate));
                            user.put("packageDaysRemaining", (int) days);
                        } catch (Exception ignore) {
                        }
                        try {
                            if ((userInfo.getCurrentPackType() != null) && (subscriptionPackage.getPackType().equalsIgnoreCase("RECURRING"))) {
                                user.put("isRecurringPack", true);
                            } else {
                                user.put("isRecurringPack", false);
                            }

                        } catch (Exception err) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            AnalyticsTracker.getInstance(MainActivity.this)
                    .trackUser(userInfo.getId(), new AnalyticsParams()
                            .putAll(user));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void applyUserAnalytics(UserInfo userInfo) {
        if (userInfo == null) return;
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setUserId(userInfo.getId());
            ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();
            if (consumerSubscription != null) {
                SubscriptionPackage subscriptionPackage = consumerSubscription.getSubscriptionPackage();

                if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                    firebaseAnalytics.setUserProperty("subPackage", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    firebaseAnalytics.setUserProperty("days", "-888");
                    FirebaseMessaging.getInstance().subscribeToTopic("AndroidExpired_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver_priretec");
                } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                    firebaseAnalytics.setUserProperty("subPackage", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    long days = (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(consumerSubscription.getSubscriptionEndDateTime()).getTime() - System.currentTimeMillis()) / (24 * 3600 * 1000);
                    firebaseAnalytics.setUserProperty("days", days + "");
                    FirebaseMessaging.getInstance().subscribeToTopic("AndroidSubscribed_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_priretec");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver_priretec");
                }
            } else {
                firebaseAnalytics.setUserProperty("subPackage", "fresh-never-subscribed");
                firebaseAnalytics.setUserProperty("days", "-999");
                FirebaseMessaging.getInstance().subscribeToTopic("AndroidNeverSubscribed_priretec");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_priretec");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_priretec");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpgradeDialog(ConsumerSubscription consumerSubscription) {
        if (consumerSubscription == null) return;
        try {
            if (consumerSubscription.getSubscriptionStatus().toString()
                    .equals(SubscriptionStatus.ACTIVE.toString())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date startDate = sdf.parse(consumerSubscription.getSubscriptionStartDateTime());
                Date oldSubDate = sdf.parse("2021-04-10 00:00");
                if (startDate != null && oldSubDate != null) {
                    if (startDate.before(oldSubDate))
                        if (!AppUtils
                                .getPref("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG", "", this)
                                .equalsIgnoreCase("NO")) {
                            new SubscriptionUpgradeDialog(this, R.style.customAlertDialogTheme).show();
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addCountryToSaved(String s) {
        try {
            CountryPojo countryPojo = new Gson().fromJson(s, CountryPojo.class);
            AppUtils.saveLocation(this, countryPojo);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private void maybeRequestNotificationPermission() {
        if (AppUtils.canPostNotifications(this))
            return;
        if (!AppUtils.shouldAskNotificationPermission(this)) {
            return;
        }
        try {
            int count = Integer.parseInt(AppUtils.getPref("NOTIFICATION_DENIED_TAP_COUNT", "0", MainActivity.this));
            if (count >= 2)
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int count = Integer.parseInt(AppUtils.getPref("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", "0", MainActivity.this));
            if (count >= 4)
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.saveNotificationAskedTime(MainActivity.this);
        NotificationPromptDialog notificationPromptDialog = new NotificationPromptDialog(this, new NotificationPromptListener(MainActivity.this));
        notificationPromptDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(RestartAppEvent result) {
        recreate();
        if (result != null) {
            EventBus.getDefault().removeStickyEvent(result);
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessage(CloseSideMenuEvent result) {
        if (result != null) {
            closeSideMenu();
            EventBus.getDefault().removeStickyEvent(result);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(NotificationPojo result) {
        if (result != null) {
            try {
                getIntent().putExtra("fromPush", true);
                Gson gson = new Gson();
                java.lang.reflect.Type actualType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                Map<String, String> extras = gson.fromJson(result.getData(), actualType);
                getIntent().putExtra("dataFromFCM", new HashMap<>(extras));
                handlePushIntent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().removeStickyEvent(result);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateNotificationCountEvent result) {
        if (result != null) {
            try {
                EventBus.getDefault().removeStickyEvent(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String notificationCountString = AppUtils.getPref("unreadNotificationCount", "0", this);
                int notificationCount = Integer.parseInt(notificationCountString);
                if (notificationCount <= 0) {
                    binding.rlNotificationBadgeContainer.setVisibility(View.GONE);
                } else {
                    binding.rlNotificationBadgeContainer.setVisibility(View.VISIBLE);
                    if (notificationCount >= 100) {
                        binding.tvUnreadNotificationCount.setText("99+");
                    } else {
                        binding.tvUnreadNotificationCount.setText("" + notificationCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent result) {
        if (OauthTokenStore.getToken(MainActivity.this) != null) {
            fetchUserInfo();
        }
        if (result != null) {
            EventBus.getDefault().removeStickyEvent(result);
        }
        setAnalyticsProperties();
    }

    private void onSettingsResult(ActivityResult result) {
        if ((result.getResultCode() == RESULT_OK) && (result.getData() != null)) {
            try {
                FlaggedValue userNameFlag = (FlaggedValue) result.getData().getSerializableExtra("USER_NAME");
                AppUtils.setLightMode(this, userNameFlag.isEnabled());
                try {
                    // light mode on means night mode off
                    AppCompatDelegate.setDefaultNightMode(userNameFlag.isEnabled() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            recreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void applyWindowStyle() {
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primaryColor));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int navColor = getResources().getColor(R.color.primaryColor);
        window.setNavigationBarColor(navColor);
        if (AppUtils.isLightModeOn(this)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private static void onHomeTabError(Throwable throwable) {
    }

    private void onHomeTabUpdate(HomeTabPojo pojo) {
        try {
            if (pojo == null || pojo.getIconPath() == null || pojo.getIconPath().equalsIgnoreCase("")) {
                ImageLoader.with(this)
                        .load(R.drawable.logo_full)
                        .centerCrop()
                        .into(binding.ivLogo);
            } else {
                ImageLoader.with(this)
                        .load(ApiConstants.mediaFilesHost + pojo.getIconPath())
                        .centerCrop()
                        .into(binding.ivLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onSettingsResult);

    private void showTabLanding(HashMap<String, String> data) {
        String canvasCode = data.get("canvasCode");
        if (canvasCode != null && !canvasCode.equalsIgnoreCase("")) {
            binding.bottomNavigation.setSelectedItemId(R.id.home);
            showHomeFragment();
        }
        getIntent().removeExtra("fromPush");
    }

    private void showReelsTab(HashMap<String, String> dataFromFCM) {
        binding.bottomNavigation.setSelectedItemId(R.id.reels);
        String reelId = dataFromFCM.get("reelId");
        if (reelId != null && reelId.length() > 0) {
            showReelFragment(reelId);
        } else {
            showReelFragment(null);
        }
    }

    private void showHomeTab() {
        showHomeFragment();
        binding.bottomNavigation.setSelectedItemId(R.id.home);
        getIntent().removeExtra("fromPush");
    }

    private void showDownloadsTab() {
        showDownloadFragment();
        binding.bottomNavigation.setSelectedItemId(R.id.download);
    }

    private void showUpcomingTab() {
        showUpcomingFragment();
        binding.bottomNavigation.setSelectedItemId(R.id.upcoming);
    }
}
