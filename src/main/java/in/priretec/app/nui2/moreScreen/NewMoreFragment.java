/*
 * Builds the account ("more") screen: a header with the user's name and avatar, then menu sections
 * rebuilt from login state and Firebase Remote Config flags. Each menu entry opens another
 * activity, a dialer, a legal page, the rating dialog or a logout confirmation. In onCreateView
 * the binding and remote config are set before the observers subscribe and the menu is first
 * built. Later subscription changes from AppStateMonitor rebuild the menu, and purchase changes
 * scroll back to the top. Every onResume requests fresh user details over Volley, caches the raw
 * JSON in preferences under userDetailsHeaderName and redraws the header; the rating feedback
 * request reads that cached JSON back.
 */
package in.priretec.app.nui2.moreScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.analytics.AnalyticsEvents;
import app.dialog.RatingDialog;
import appstate.AppStateMonitor;
import app.databinding.ProfileScreenBinding;
import app.core.util.LoadingDialog;
import app.core.util.LogoutWarningSheet;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.CloseSideMenuEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.LegalScreen.Domains.LegalTypesEnum;
import in.priretec.app.nui2.LegalScreen.LegalDetailsViewActivity;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.appSettingScreen.AppSettingsActivity;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.orderHistory.OrderHistoryActivity;
import in.priretec.app.nui2.profileSettings.ProfileSettingsActivity;
import in.priretec.app.nui2.speedTestScreen.ui.SpeedTestActivity;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;
import in.priretec.app.nui2.supportScreen.SupportScreenNewActivity;
import in.priretec.app.nui2.ullu.UlluActivity;
import in.priretec.app.nui2.watchHistory.WatchHistoryActivity;
import in.priretec.app.nui2.watchLaterList.WatchLaterListActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import menu.MenuItemBuilder;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class NewMoreFragment extends Fragment {

    /**
     * Assigned in onCreateView; every method that touches views needs onCreateView to have run
     * first.
     */
    private ProfileScreenBinding binding;
    /**
     * Supplies the flags and text that decide which optional menu entries appear and what number
     * the helpline dials.
     */
    private FirebaseRemoteConfig remoteConfig;
    private LoadingDialog connectionMonitor;
    /**
     * Handles for the AppStateMonitor subscriptions made in initObservers, kept so onDestroy can
     * dispose them.
     */
    private Disposable subscriptionHandle, purchaseHandle;


    public NewMoreFragment() {
        // Required empty public constructor
    }

    private void fetchUserInfo() {
        // The token is read in getHeaders when the request is sent, and
        // requireContext there throws if the fragment has been detached by then.
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, ApiConstants.myDetailsUrl, null,
                response -> onUserInfoResponse(response), NewMoreFragment::onUserInfoError) {
            // Adds the bearer token as the only header on the request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String accessToken = OauthTokenStore.getToken(requireContext()).getAccessToken();
                params.put("authorization", "bearer " + accessToken);

                return params;
            }
        };
        // Applies the shared timeout policy before the request is queued under the tag
        // "getUserInfo".
        AppUtils.setRequestTimeout(jor);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(jor, "getUserInfo");
    }

    /**
     * Failures are dropped, so the header keeps whatever populateUserInfo drew last.
     */
    private static void onUserInfoError(VolleyError volleyError) {

    }

    private void onUserInfoResponse(JSONObject jsonObject) {
        try {
            // Parses first and caches second, so a body Gson cannot map is never written to
            // preferences; any exception, including requireContext failing after detachment, is
            // swallowed.
            UserInfo userInfo = (new Gson()).fromJson(jsonObject.toString(), UserInfo.class);
            // Stores the raw JSON under userDetailsHeaderName, the same key sendRatingFeedback
            // reads when building a logged-in payload.
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, jsonObject.toString(), requireContext());
            populateUserInfo(userInfo);
        } catch (Exception e) {
            // Do Nothing
        }
    }

    private void initObservers() {
        // Both streams deliver a Boolean; the subscriptions stay active until onDestroy disposes
        // them.
        subscriptionHandle = AppStateMonitor.getInstance().subscriptionChanges().subscribe(this::onSubscriptionChanged, NewMoreFragment::onSubscriptionError);
        purchaseHandle = AppStateMonitor.getInstance().purchaseChanges().subscribe(this::onPurchaseChanged, NewMoreFragment::onPurchaseError);
        try {
            // Writes a fixed version string into the label; a failure here does not undo the
            // subscriptions made above.
            binding.labelFour.setText("v2.0.25");
        } catch (Exception e) {
        }
    }

    private static void onPurchaseError(Throwable throwable) throws Throwable {

    }

    /**
     * Only scrolls the screen back to the top; the menu is not rebuilt on a purchase change.
     */
    private void onPurchaseChanged(Boolean aBoolean) throws Throwable {
        try {
            binding.scrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onSubscriptionError(Throwable throwable) throws Throwable {

    }

    /**
     * Rebuilds the menu first and then scrolls to the top. Each step has its own try, so a failed
     * rebuild still lets the scroll run.
     */
    private void onSubscriptionChanged(Boolean aBoolean) throws Throwable {
        try {
            refreshMenuItems();
        } catch (Exception ex) {
        }
        try {
            binding.scrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
        }
    }


    private void performLogout() {
        try {
            // The cancel event is posted only while the download service runs. Because it is
            // sticky, EventBus keeps it and hands it to subscribers that register later.
            if (AppUtils.isServiceRunning(DownloadBackgroundService.class, requireContext())) {
                EventBus.getDefault().postSticky(new DownloadCancelRequestEvent(-1, "", true));
            }
        } catch (Exception e) {
        }
        // Not wrapped in a try, unlike the steps around it; a failure here stops the state flags
        // below from being reset.
        AppUtils.logout(requireActivity());

        try {
            // Both state flags are cleared after logout, and each has its own try so a failure on
            // one still lets the other be cleared.
            AppStateMonitor.getInstance().setSubscriptionState(false);
        } catch (Exception e) {
        }
        try {
            AppStateMonitor.getInstance().setPurchaseState(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialHelpline() {
        // Reads the number from remote config; refreshMenuItems adds the entry that calls this
        // only when the number is non-empty and the helpline flag is on.
        String tollFree = remoteConfig.getString(ApiConstants.tollFreeNumberTextKey);
        if (tollFree != null) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
            dialIntent.setData(uri);
            startActivity(dialIntent);
        }
    }

    private void openSupport() {
        Intent intent = new Intent(requireActivity(), SupportScreenNewActivity.class);
        startActivity(intent);
    }

    /**
     * The three legal entries differ only in the enum name passed on, for example
     * "PRIVACY_POLICY".
     */
    private void openTermsAndConditions() {
        openLegalPage(LegalTypesEnum.TERMS_CONDITIONS.name());
    }

    private void openPrivacyPolicy() {
        openLegalPage(LegalTypesEnum.PRIVACY_POLICY.name());
    }

    private void openRefundPolicy() {
        openLegalPage(LegalTypesEnum.REFUND_POLICY.name());
    }

    private void openOrderHistory() {
        // Unlike the other open methods, failures while starting this activity are swallowed.
        try {
            Intent orderHistoryIntent = new Intent(requireActivity(), OrderHistoryActivity.class);
            startActivity(orderHistoryIntent);
        } catch (Exception e) {
        }
    }

    private void openSpeedTest() {
        startActivity(new Intent(requireActivity(), SpeedTestActivity.class));
    }

    private void showRateDialog() {
        try {
            showRatingDialog();
        } catch (Exception e) {
        }
    }

    private void confirmLogout() {
        showLogoutDialog();
    }

    private void openUllu() {
        startActivity(new Intent(requireActivity(), UlluActivity.class));
    }

    private void openWatchLater() {
        startActivity(new Intent(requireActivity(), WatchLaterListActivity.class));
    }

    private void openWatchHistory() {
        startActivity(new Intent(requireActivity(), WatchHistoryActivity.class));
    }

    private void openSyriRo() {
        startActivity(new Intent(requireActivity(), SyriRoActivity.class));
    }

    private void openProfileSettings() {
        startActivity(new Intent(requireActivity(), ProfileSettingsActivity.class));
    }

    private void openAppSettings() {
        startActivity(new Intent(requireActivity(), AppSettingsActivity.class));
    }

    /**
     * The sheet gets performLogout as its listener, so logout runs only after the user confirms
     * there.
     */
    private void showLogoutDialog() {
        try {
            LogoutWarningSheet logoutWarningSheet = new LogoutWarningSheet();
            logoutWarningSheet.setListener(this::performLogout);
            logoutWarningSheet.show(requireActivity().getSupportFragmentManager(), "Logout");
        } catch (Exception e) {
        }
    }

    private void openLegalPage(String legalType) {
        Intent browserIntent = new Intent(requireActivity(), LegalDetailsViewActivity.class);
        // LegalDetailsViewActivity receives the type as the string extra "legalType".
        browserIntent.putExtra("legalType", legalType);
        startActivity(browserIntent);
    }

    /**
     * Builds and posts the rating feedback. The logged-in check picks the URL, the payload field
     * names and whether a bearer header is sent. Logged-in users get mailContent and subject with
     * contact details from the cached user JSON; anonymous users get problemDescription and
     * problemTitle with empty contact fields.
     */
    private void sendRatingFeedback(String text, int rating) {
        String url;
        UserInfo userInfo = null;

        if (AppUtils.isLoggedIn(requireContext())) {
            url = ApiConstants.mailSupport2SecureUrl;

            // Reads back the JSON that onUserInfoResponse cached, so the details are as fresh as
            // the last successful fetch.
            String detailsStr = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", requireContext());
            Gson gson = new Gson();
            userInfo = gson.fromJson(detailsStr, UserInfo.class);
        } else {
            url = ApiConstants.mailSupport2UnloggedUrl;
        }

        // Device details sent with either payload as a nested extraInfo object; if any put throws,
        // the entries already added are still sent.
        Map<String, String> extraInfMap = new HashMap<>();
        try {
            extraInfMap.put("Make", Build.MANUFACTURER);
            extraInfMap.put("Platform", "ANDROID");
            extraInfMap.put("Device", Build.DEVICE);
            extraInfMap.put("Model", Build.MODEL);
            extraInfMap.put("App Version", "2.0.25");
            // Numeric values are turned into strings by concatenating with "", so every entry in
            // the map is a String.
            extraInfMap.put("OS Version", "" + Build.VERSION.SDK_INT);
            extraInfMap.put("Parm 1", "" + AppUtils.getTotalStorageMb());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject extraInfo = new JSONObject(extraInfMap);

        JSONObject payload = new JSONObject();
        try {
            //logged in user
            if (userInfo != null) {
                // Null and empty values are both sent as "", so the key is always present in the
                // payload.
                if (userInfo.getEmail() == null || userInfo.getEmail().equalsIgnoreCase("")) {
                    payload.put("emailId", "");
                } else {
                    payload.put("emailId", userInfo.getEmail());
                }
                if (userInfo.getContact() == null || userInfo.getContact().equalsIgnoreCase("")) {
                    payload.put("contactNumber", "");
                } else {
                    payload.put("contactNumber", userInfo.getContact());
                }
                // Given text "Great app" and rating 4, this gives "Great app<br /><br /> Rating
                // given by user  : 4/5", with two spaces before the colon.
                payload.put("mailContent", text + "<br />" + "<br /> Rating given by user " + " : " + rating + "/5");
                // Username "user1" gives the subject "user1_RatingFeedback".
                payload.put("subject", userInfo.getUsername() + "_RatingFeedback");
                payload.put("extraInfo", extraInfo);
            } else {
                //anonymous user
                payload.put("emailId", "");
                payload.put("contactNumber", "");
                payload.put("detailsOfConsumer", "NO DATA FOUND");
                payload.put("problemDescription", text + "<br />" + "<br /> Rating given by user " + " : " + rating + "/5");
                payload.put("problemTitle", "Anonymous_RatingFeedback");
                payload.put("extraInfo", extraInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A successful response is only logged.
        JsonObjectRequest supportReq = new JsonObjectRequest(Request.Method.POST, url, payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("TAG", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Logs the server's error body as UTF-8 text; any failure here, such as a
                    // missing network response, is swallowed.
                    String str = new String(error.networkResponse.data, "UTF-8");
                    Log.e("Tag", str);
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The logged-in check runs again when the request is sent, not when it was built.
                if (AppUtils.isLoggedIn(requireContext())) {
                    Map<String, String> params = new HashMap<>();

                    String accessToken = OauthTokenStore.getToken(requireContext()).getAccessToken();
                    params.put("authorization", "bearer " + accessToken);

                    return params;
                } else {
                    // Logged-out requests fall back to Volley's default headers.
                    return super.getHeaders();
                }
            }
        };
        AppUtils.setRequestTimeout(supportReq);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(supportReq, "support_feedback");
    }


    private void setClickListeners() {
        // Each of the three click targets starts its activity and then posts CloseSideMenuEvent so
        // the hosting screen can close its side menu.
        binding.actionButton.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), LoginOrRegistrationActivityNew.class));
            try {
                EventBus.getDefault().post(new CloseSideMenuEvent());
            } catch (Exception e) {
            }
        });

        binding.topCard.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), NewSubscriptionActivity.class));
            try {
                EventBus.getDefault().post(new CloseSideMenuEvent());
            } catch (Exception e) {
            }
        });

        binding.llSixth.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), ProfileSettingsActivity.class));
            try {
                EventBus.getDefault().post(new CloseSideMenuEvent());
            } catch (Exception e) {
            }
        });
    }

    private void showRatingDialog() {
        // Dialog type 3 and threshold 4.0 are passed to RatingDialog as given; the rating changed
        // and feedback callbacks decide what is sent.
        new RatingDialog.RatingDialogBuilder(requireContext())
                .setDialogType(3)
                .setThreshold(4.0F)
                .setProgressColor(R.color.accent)
                .setPlayStoreUrl(Uri.parse("market://details?id=" + requireActivity().getPackageName()).toString())
                .setRatingChangedListener(new RatingDialog.RatingDialogBuilder.RatingChangedListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean fromUser) {
                        // Only ratings the user picks send analytics; ratings set by code are
                        // ignored. The rating is cast to int, so 4.5 is reported as 4.
                        if (fromUser) {
                            try {
                                String userType = (AppUtils.isSubscribed(requireContext())) ? "Subscribed" : "Free";
                                AnalyticsEvents.EventSender analyticsEvents = AnalyticsEvents.newBuilder(requireContext())
                                        .rateUsSubmitted(userType, "ANDROID_PLAY", (int) rating).build();
                                analyticsEvents.sendEvent();
                            } catch (Exception e) {
                            }
                        }
                    }
                })
                .setFeedbackListener(new RatingDialog.RatingDialogBuilder.FeedbackListener() {
                    @Override
                    public void onFeedback(String feedback, float rating) {
                        try {
                            // The thank-you toast is shown before the request is queued, so it
                            // appears whether or not the send succeeds.
                            Toast.makeText(requireContext(), getString(R.string.thanks_for_your_response_we_will_work_on_it), Toast.LENGTH_SHORT).show();
                            sendRatingFeedback(feedback, (int) rating);
                            String userType = (AppUtils.isSubscribed(requireContext())) ? "Subscribed" : "Free";
                            AnalyticsEvents.EventSender analyticsEvents = AnalyticsEvents.newBuilder(requireContext())
                                    .rateUsFeedbackSubmitted(userType, "ANDROID_PLAY", (int) rating).build();
                            analyticsEvents.sendEvent();
                        } catch (Exception e) {
                        }
                    }
                })
                .build()
                .show();
        // The "shown" analytics event is sent after show() returns, so a build or show failure in
        // the chain above skips it.
        try {
            AnalyticsEvents.EventSender analyticsEvents = AnalyticsEvents.newBuilder(requireContext()).rateUsShown().build();
            analyticsEvents.sendEvent();
        } catch (Exception e) {
        }
    }

    private void populateUserInfo(UserInfo userInfo) {
        // A null user leaves the header as it was instead of clearing it.
        if (userInfo == null) {
            return;
        }
        try {
            binding.nameText.setText(userInfo.getFullName());
            // With an empty ISD code only the username is shown; ISD "+1" and username "user1"
            // give "+1 user1".
            if (userInfo.getISDCode().equalsIgnoreCase("")) {
                binding.labelThree.setText(userInfo.getUsername());
            } else {
                binding.labelThree.setText(userInfo.getISDCode().concat(" ").concat(userInfo.getUsername()));
            }
        } catch (Exception e) {
        }

        // A separate try from the text block above, so a failure while setting the text still lets
        // the avatar load.
        try {
            if (userInfo.getProfileImageId() != null && !userInfo.getProfileImageId().equalsIgnoreCase("")) {
                // Any id containing "http" is loaded as a full URL; otherwise it is treated as a
                // path under mediaFilesHost, so "abc.jpg" loads mediaFilesHost + "abc.jpg". Load
                // errors show the fallback drawable.
                if (userInfo.getProfileImageId().contains("http")) {
                    Glide.with(requireContext())
                            .load(userInfo.getProfileImageId())
                            .error(R.drawable.ullu_logo)
                            .into(binding.thumbImage);

                } else {
                    Glide.with(requireContext())
                            .load(ApiConstants.mediaFilesHost + userInfo.getProfileImageId())
                            .error(R.drawable.ullu_logo)
                            .into(binding.thumbImage);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Rebuilds the header and every menu section from the current login state and remote config.
     * It runs once from onCreateView and again on each subscription change.
     */
    private void refreshMenuItems() {

        try {
            populateUserInfo(AppUtils.getUserInfo(requireContext()));
        } catch (Exception e) {
        }
        // Logged-in users see the footer and no action button; logged-out users see the reverse.
        if (SessionChecker.isLoggedIn(requireContext())) {
            binding.actionButton.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
        }

        // Clears every section before adding entries, so repeated rebuilds do not stack duplicate
        // items.
        binding.llFourth.removeAllViews();
        binding.llSeventh.removeAllViews();
        binding.llFirst.removeAllViews();
        binding.llSecond.removeAllViews();
        binding.llFifth.removeAllViews();
        binding.llThird.removeAllViews();

        // This first entry in llFourth appears only when showPartnerInSideMenuKey is true, and its
        // icon keeps its own colours.
        if (remoteConfig.getBoolean(ApiConstants.showPartnerInSideMenuKey)) {
            new MenuItemBuilder(requireContext(), binding.llFourth)
                    .setTitle("Ullu")
                    .setIcon(R.drawable.u_logo)
                    .setIconTinted(false)
                    .setOnClick(this::openUllu)
                    .attach();
        }

        new MenuItemBuilder(requireContext(), binding.llFourth)
                .setTitle(getString(R.string.water_later))
                .setShowDivider(true)
                .setIcon(R.drawable.media_bookmark_added)
                .setOnClick(this::openWatchLater)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llFourth)
                .setTitle(getString(R.string.history))
                .setShowDivider(true)
                .setIcon(R.drawable.watch_history)
                .setOnClick(this::openWatchHistory)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llFourth)
                .setTitle(getString(R.string.my_rented_movies))
                .setShowDivider(true)
                .setIcon(R.drawable.media_rent)
                .setOnClick(this::openSyriRo)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llSeventh)
                .setTitle(getString(R.string.profile_Settings))
                .setShowDivider(true)
                .setIcon(R.drawable.profile_settings)
                .setOnClick(this::openProfileSettings)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llSeventh)
                .setTitle(getString(R.string.application_settings))
                .setIcon(R.drawable.app_settings)
                .setOnClick(this::openAppSettings)
                .attach();

        try {
            // The helpline entry needs the flag on and a non-empty number; any remote config
            // failure here just leaves the entry out.
            if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey) &&
                    remoteConfig.getString(ApiConstants.tollFreeNumberTextKey) != null &&
                    !remoteConfig.getString(ApiConstants.tollFreeNumberTextKey).equalsIgnoreCase("")) {
                new MenuItemBuilder(requireContext(), binding.llFirst)
                        .setTitle(getString(R.string.contact_helpline_tatkal_sewa))
                        .setIcon(R.drawable.contact_support)
                        .setOnClick(this::dialHelpline)
                        .attach();
            }
        } catch (Exception e) {
        }

        new MenuItemBuilder(requireContext(), binding.llFirst)
                .setTitle(getString(R.string.ask_a_question))
                .setIcon(R.drawable.question_icon)
                .setOnClick(this::openSupport)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llSecond)
                .setTitle(getString(R.string.terms_and_conditions))
                .setIcon(R.drawable.terms_and_conditions)
                .setOnClick(this::openTermsAndConditions)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llSecond)
                .setTitle(getString(R.string.privacy_policy_exact))
                .setIcon(R.drawable.privacy_policy)
                .setOnClick(this::openPrivacyPolicy)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llSecond)
                .setTitle(getString(R.string.refund_policy))
                .setIcon(R.drawable.refund_policy)
                .setOnClick(this::openRefundPolicy)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llFifth)
                .setTitle(getString(R.string.past_orders))
                .setIcon(R.drawable.transactions_new)
                .setShowDivider(true)
                .setOnClick(this::openOrderHistory)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llFifth)
                .setTitle(getString(R.string.speed_test))
                .setIcon(R.drawable.speed_test)
                .setOnClick(this::openSpeedTest)
                .attach();

        new MenuItemBuilder(requireContext(), binding.llFifth)
                .setTitle(getString(R.string.rate_us))
                .setIcon(R.drawable.rate_us)
                .setOnClick(this::showRateDialog)
                .attach();

        // The logout entry is drawn in dangerColor for title, icon and arrow, and goes through
        // confirmLogout rather than logging out at once.
        new MenuItemBuilder(requireContext(), binding.llThird)
                .setTitle(getString(R.string.logout))
                .setIcon(R.drawable.logout)
                .setTitleColor(R.color.dangerColor)
                .setIconColor(R.color.dangerColor)
                .setShowDivider(true)
                .setArrowColor(R.color.dangerColor)
                .setOnClick(this::confirmLogout)
                .attach();

        try {
            // Hides bottomCard when llFourth ends up with no children, and shows it otherwise.
            binding.bottomCard.setVisibility(((binding.llFourth.getChildCount() == 0) ? View.GONE : View.VISIBLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding and remoteConfig are assigned before initObservers and refreshMenuItems run,
        // because both use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_more, container, false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        connectionMonitor = new LoadingDialog(requireContext());

        initObservers();
        setClickListeners();
        refreshMenuItems();
        binding.avatarImage.setOnClickListener(v -> {
            EventBus.getDefault().post(new CloseSideMenuEvent());
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onCreateView never ran, the handles are null; the exception this throws is swallowed,
        // and any remaining dispose calls are skipped.
        try {
            subscriptionHandle.dispose();
            purchaseHandle.dispose();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so the header and the cached user JSON are refreshed each time
            // the screen returns to the foreground.
            fetchUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
