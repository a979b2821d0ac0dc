/*
 * Runs the subscription screen. It decodes the cached user details, shows a warning banner chosen
 * by the "warningMessageForType" argument, and then asks the server for the applicable packs and
 * for the user's own details. When the packs arrive they are split into gold and silver by tier
 * title. A programmatic click on the matching row then swaps a silver or gold plan fragment into
 * rlMainContainer, passing that tier's packages as JSON arguments. Between onStart and onStop the
 * fragment receives sticky EventBus events for package selection and purchase success; a purchase
 * logs analytics, posts a sticky user-info refresh and finishes the activity.
 */
package app.subscription;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import api.RequestBuilder;
import api.RequestManager;

import app.core.util.CouponDialog;
import app.databinding.GridFormBinding;
import app.databinding.SubscriptionGoldCurrentBinding;
import app.databinding.SubscriptionSilverCurrentBinding;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UlluUpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.subscriptionScreen.pojos.ApplicablePacksResponse;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SubscriptionFragment extends Fragment {
    /**
     * Copied from the "warningMessageForType" argument and null when that argument is absent. It
     * picks both the banner text in showWarningMessage and the plan row that fetchApplicablePacks
     * clicks.
     */
    private String warningType;
    /**
     * Assigned at the start of onCreateView; every other method reads views through it, so they
     * all depend on inflation having happened first.
     */
    private GridFormBinding binding;
    /**
     * Decoded from the cached user-details preference when the view is created.
     */
    private UserInfo userInfo;
    /**
     * Filled from the applicable-packs response. Null means that tier was not in the response, or,
     * for silver, that it was cleared for JUMP_AND_ONLY_SHOW_GOLD; the plan fragment then gets
     * HIDE_SUBSCRIPTION_PLANS instead of a package list.
     */
    ApplicablePacksResponse silverPack = null, goldPack = null;

    /**
     * Order matters here: warningType must be read before showWarningMessage uses it, and both
     * click listeners must be bound before the packs response triggers performClick on a row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ullu_subscription, container, false);
        userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName2, "", requireActivity()), UserInfo.class);

        // A failure while reading the arguments is caught and printed, leaving warningType null,
        // which later selects the default silver plan.
        try {
            if (getArguments() != null && getArguments().getString("warningMessageForType") != null) {
                warningType = getArguments().getString("warningMessageForType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner and its trial analytics event are skipped for users the stored state marks as
        // subscribed.
        if (!AppUtils.isSubscribed(requireActivity())) {
            showWarningMessage();
        }

        bindClickListeners();

        loadUserInfo();

        // Start with the silver selection state, the same row visibility the fifthRow handler
        // sets, until the packs response picks a row.
        binding.fourthRow.setVisibility(View.GONE);
        binding.sixthRow.setVisibility(View.VISIBLE);


        // Posted sticky so subscribers that register later still receive the latest refresh
        // request.
        postUserInfoUpdate();

        VersionChecker versionChecker = new VersionChecker(requireActivity());
        versionChecker.check();

        // Issued last; its success callback is what opens the first plan fragment.
        fetchApplicablePacks();
        return binding.getRoot();
    }

    private void bindClickListeners() {


        // fifthRow is the silver row: it shows sixthRow, hides fourthRow and swaps in the silver
        // plan fragment.
        binding.fifthRow.setOnClickListener(view -> {
            binding.fourthRow.setVisibility(View.GONE);
            binding.sixthRow.setVisibility(View.VISIBLE);
            openSilverPlan();

        });
        // thirdRow is the gold row: it reverses the two visibilities and swaps in the gold plan
        // fragment.
        binding.thirdRow.setOnClickListener(view -> {
            binding.fourthRow.setVisibility(View.VISIBLE);
            binding.sixthRow.setVisibility(View.GONE);

            openGoldPlan();

        });
    }

    /**
     * Shows a list of ages from the R.array.ages resource in a dialog sized to 90% of screen width
     * and 60% of height; on a 1080x2340 screen that is 972x1404 pixels after the int casts
     * truncate. Picking an entry writes that age string into the event's package, and CANCEL or a
     * back press only closes the dialog.
     */
    private void showAgeDialog(SubscriptionUlluPackageSelectEvent event) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme);
        builder.setTitle("Select your age to continue.");
        String[] ages = getResources().getStringArray(R.array.ages);

        builder.setItems(ages, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String age = ages[which];
                event.getSubscriptionPackage().setAge(age);

            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setCancelable(true);

        Dialog alertDialog = builder.create();
        alertDialog.show();
        // The size is set after show(), once the dialog's window exists, so it replaces the
        // window's default layout size.
        alertDialog.getWindow().setLayout(width, height);
    }

    /**
     * POSTs the platform and network type, with the stored bearer token when one exists, and on
     * success sorts the returned packs into goldPack and silverPack before opening a plan.
     */
    private void fetchApplicablePacks() {
        JSONObject jsonObject = new JSONObject();
        // A failure while building the body is ignored and the request is sent with whatever keys
        // were added.
        try {
            jsonObject.put("platform", "ANDROID");
            jsonObject.put("nType", "WIFI");
        } catch (Exception e) {
        }


        final JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.POST, ApiConstants.integrationApplicablePacksUrl, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // The divider is hidden on success and also on any error that carries
                            // an HTTP response.
                            binding.bottomDivider.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // A TypeToken is required because generic type arguments are erased at
                            // runtime; without it Gson could not build the content list as
                            // ApplicablePacksResponse objects.
                            PageableResponse<ApplicablePacksResponse> pageableResponse = gson.fromJson(response.toString(), new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                            }.getType());
                            // Tier titles are compared without case, so "Gold" and "GOLD" both
                            // match. If two packs share a tier the later one in the list wins, and
                            // any other title is ignored.
                            for (ApplicablePacksResponse packs : pageableResponse.getContent()) {
                                if(packs.getSubscriptionTier().getTitle().equalsIgnoreCase("gold")){
                                    goldPack=packs;
                                }else if(packs.getSubscriptionTier().getTitle().equalsIgnoreCase("silver")){
                                    silverPack=packs;
                                }

                            }
                            // JUMP_TO_SILVER clicks the silver row and JUMP_TO_GOLD the gold row.
                            // JUMP_AND_ONLY_SHOW_GOLD clears silverPack first, so a later tap on
                            // the silver row opens it with HIDE_SUBSCRIPTION_PLANS. Any other
                            // non-null warning type matches none of these branches and clicks
                            // neither row.
                            if (warningType != null) {
                                if (warningType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                                    binding.fifthRow.performClick();
                                } else if (warningType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                                    binding.thirdRow.performClick();

                                } else if (warningType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                                    silverPack=null;
                                    binding.thirdRow.performClick();

                                }
                            }else{
                                // With no warning type the silver plan is opened.
                                binding.fifthRow.performClick();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Only errors that carry an HTTP response are handled. A 422 status adds a toast
                // before the activity closes, and any other status closes it too. Errors without a
                // response, such as a timeout with no reply, leave the screen open.
                if (error != null && error.networkResponse != null) {
                    binding.bottomDivider.setVisibility(View.GONE);
                    if (error.networkResponse.statusCode == 422) {
                        Toast.makeText(requireActivity(), "Currently there are no subscription packages available for your country. Try again after sometime", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("ERROR", error.toString());
                    requireActivity().finish();
                }
            }
        }) {

            // Adds an "authorization: bearer <access token>" header only when a stored token with
            // a non-null access token exists; otherwise the request goes out with no headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token;
                Map<String, String> params = new HashMap<String, String>();

                if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(getActivity()).getAccessToken() != null) {
                    token = "bearer " + OauthTokenStore.getToken(getActivity()).getAccessToken();
                    params.put("authorization", token);
                }
                return params;
            }
        };

        // The timeout is set before the request is queued so that it applies to this request.
        AppUtils.setRequestTimeout(req);
        RequestManager.getInstance(requireActivity()).addToRequestQueue(req,
                "GET_PRODUCT_REVIEWS");

    }

    /**
     * Requests the user's details from the server. Success goes to onUserInfoLoaded, which renders
     * the current subscription card, and failures go to onFetchError.
     */
    private void loadUserInfo() {
        new RequestBuilder<UserInfo>(requireContext())
                .setUrl(ApiConstants.integrationMyDetailsUrl)
                .setType(UserInfo.class)
                .setListener(this::onUserInfoLoaded)
                .setErrorListener(SubscriptionFragment::onFetchError)
                .execute();
    }

    /**
     * Each recognised warning type builds a SpannableString set wholly in Exo2-Medium, restyles
     * part of it in Exo2-Bold with the accent colour, shows it in the banner and logs a trial
     * event. The bold range starts at character 20 for DOWNLOAD_SUBS and at 58 for
     * CONTINUE_WATCHING_SUBS, running to the end, and covers characters 7 to 16 (end exclusive)
     * for the others. These fixed offsets must fit the string resources: setSpan throws
     * IndexOutOfBoundsException if, say, an edited or translated string is only 15 characters long
     * and the range is 7 to 16.
     */
    private void showWarningMessage() {
        if (warningType != null && !warningType.equals("")) {
            if (warningType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Please_subscribe_to_DOWNLOAD));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 20, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 20, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToDownload");
            } else if (warningType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Sorry_you_have_already_watched_this_content_once_Please_SUBSCRIBE));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 58, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 58, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToWatchAgain");
            } else if (warningType.equals(CommonEnums.SKIP_FINISHED.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToWatch");
            } else if (warningType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToWatch");
            } else if (warningType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToWatch");
            } else if (warningType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                SpannableString s = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showInfoText(s);
                logTrialEvent("SubscribeToWatch");
            }
        }
    }

    /**
     * A null result is ignored, so the current-subscription row stays as the layout left it.
     */
    private void onUserInfoLoaded(UserInfo userInfo) {
        if (userInfo != null) {
            showCurrentSubscription(userInfo);
        }
    }

    private static void onFetchError(VolleyError error) {

    }

    /**
     * The status defaults to "NA" and logged-out when no stored token exists. With a token, the
     * status is read from the cached user details: "NotSubscribed" when there is no consumer
     * subscription or no status, otherwise the status enum's name. The method then logs a
     * "TrialOver" Firebase event and moves push-topic membership to the trial-over topic, leaving
     * the expired and subscribed topics.
     */
    private void logTrialEvent(String type) {
        try {
            String subscriptionStatus = "NA";
            boolean isLoggedIn = false;
            if (OauthTokenStore.getToken(requireActivity()) != null) {
                Gson gson = new Gson();
                String jsonPojoData = AppUtils.getPref(
                        ApiConstants.userDetailsHeaderName2,
                        "", requireActivity());
                // If the cached details do not decode to an object, the next call throws, and the
                // outer catch skips both the event and the topic changes.
                UserInfo userInfo = gson.fromJson(jsonPojoData, UserInfo.class);
                if (userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus() == null) {
                    subscriptionStatus = "NotSubscribed";
                } else {
                    subscriptionStatus = userInfo.getConsumerSubscription().getSubscriptionStatus().name();
                }
                isLoggedIn = true;
            }

            Bundle bundle = new Bundle();

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
            bundle.putString("SubscriptionStatus", subscriptionStatus);
            bundle.putBoolean("IsLoggedIn", isLoggedIn);
            bundle.putString("EventType", type);
            firebaseAnalytics.logEvent("TrialOver", bundle);
            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_ullu2");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_ullu2");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_ullu2");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a Firebase "ecommerce_purchase" event with the package id, title, listed price,
     * transaction id, payment method and the "ANDROID" variant, then the matching Facebook
     * purchase.
     */
    private void logPurchaseEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            SubscriptionPackage subscriptionPackage = null;
            subscriptionPackage = userSubscriptionSuccess.getSubscriptionPackage();

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, userSubscriptionSuccess.getMethod());
            // Currency follows the payment method, compared without case: "PayPal" or "Stripe"
            // gives USD, and any other method, including null, gives INR.
            if (userSubscriptionSuccess.getMethod() != null &&
                    (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") || userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            } else {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            }
            // Kept in its own try so that a failure reading the duration still lets the event be
            // logged.
            try {
                bundle.putInt("duration_days", userSubscriptionSuccess.getSubscriptionPackage().getDurationDays());
            } catch (Exception e) {
                e.printStackTrace();
            }
            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
            logFacebookPurchase(userSubscriptionSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the listed price as a BigDecimal with the package title as content type and its id as
     * content id. The currency comes from the package category's code when both category and code
     * exist, and is INR otherwise.
     */
    private void logFacebookPurchase(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            AppEventsLogger fbLogger = AppEventsLogger.newLogger(requireActivity());
            Bundle params = new Bundle();
            params.putString("fb_content_type", userSubscriptionSuccess.getSubscriptionPackage().getTitle());
            params.putString("fb_content_id", userSubscriptionSuccess.getSubscriptionPackage().getId());
            if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null && userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency code; the catch then drops the Facebook event.
                fbLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance(userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()), params);
            } else {
                fbLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance("INR"), params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration lasts only while the fragment is started. Because both subscribers are sticky,
     * the last event of each type posted while the fragment was stopped is delivered as soon as it
     * registers here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here pairs with the register in onStart; registering twice without it would
     * make EventBus throw.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event carries no data; posting it sticky keeps it available to subscribers that register
     * afterwards.
     */
    private void postUserInfoUpdate() {
        UlluUpdateUserInfoEvent updateUserInfoEvent = new UlluUpdateUserInfoEvent();
        EventBus.getDefault().postSticky(updateUserInfoEvent);
    }

    /**
     * Delivered on the main thread because it finishes the activity. The sticky copy is removed
     * first so the same purchase is not delivered and logged again on a later register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(UserSubscriptionSuccess userSubscriptionSuccess) {
        if (userSubscriptionSuccess != null) {

            EventBus.getDefault().removeStickyEvent(userSubscriptionSuccess);
        }
        logPurchaseEvent(userSubscriptionSuccess);
        postUserInfoUpdate();
        requireActivity().finish();
    }

    /**
     * A sub-package selection opens the age picker; any other selection opens the coupon-code
     * dialog. The sticky event is removed after handling so the next onStart does not replay it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriptionPackageClickEvent(SubscriptionUlluPackageSelectEvent subscriptionUlluPackageSelectEvent) {
        if (subscriptionUlluPackageSelectEvent != null) {
            if (subscriptionUlluPackageSelectEvent.isSubSubscriptionPackageSelect()) {
                showAgeDialog(subscriptionUlluPackageSelectEvent);
            } else {
                new CouponDialog(requireActivity(), "Please enter Subscription code below", new CouponDialog.CouponCallback() {
                    @Override
                    public void onCouponApplied(String couponCode, SubscriptionPackage pkg) {

                    }
                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
            EventBus.getDefault().removeStickyEvent(subscriptionUlluPackageSelectEvent);
        }
    }

    /**
     * Renders a card only when the consumer subscription is ACTIVE. A missing or EXPIRED
     * subscription hides secondRow, and other statuses leave it unchanged. An active tier titled
     * "gold", in any case, gets the gold layout; anything else, including a null tier, gets the
     * silver layout. Each call appends a new card to firstRow without clearing it.
     */
    private void showCurrentSubscription(UserInfo userInfo) {
        if (userInfo != null && userInfo.getConsumerSubscription() != null && !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {

                binding.secondRow.setVisibility(View.VISIBLE);

                SubscriptionPackage subscriptionPackage = userInfo.getConsumerSubscription().getSubscriptionPackage();
                if (userInfo.getActiveSubscriptionTier()!=null && userInfo.getActiveSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                    SubscriptionGoldCurrentBinding goldCurrentBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.subscription_ullu_current_layout_gold, null, false);
                    goldCurrentBinding.title.setText(subscriptionPackage.getTitle());
                    // The pattern gives a two-digit day, short month name and four-digit year,
                    // then a 12-hour time with an AM/PM marker.
                    goldCurrentBinding.expiryText.setText("Expiring on : " + AppUtils.formatUtcDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                    goldCurrentBinding.description.setText(subscriptionPackage.getDescription());
                    // Both prices are shown as the category's currency symbol, a space and the
                    // number, and the base price is drawn struck through.
                    goldCurrentBinding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                    goldCurrentBinding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                    goldCurrentBinding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.firstRow.addView(goldCurrentBinding.getRoot());
                } else {
                    SubscriptionSilverCurrentBinding silverCurrentBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.subscription_ullu_current_layout_silver, null, false);
                    silverCurrentBinding.title.setText(subscriptionPackage.getTitle());
                    silverCurrentBinding.expiryText.setText("Expiring on : " + AppUtils.formatUtcDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                    silverCurrentBinding.description.setText(subscriptionPackage.getDescription());
                    silverCurrentBinding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                    silverCurrentBinding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                    silverCurrentBinding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.firstRow.addView(silverCurrentBinding.getRoot());
                }
            }
        } else {
            binding.secondRow.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the banner is already visible, so a second message cannot replace a
     * showing one. Otherwise it sets the text, shows the banner and hides it 4000 ms later on the
     * thread that called it.
     */
    public void showInfoText(SpannableString infoText) {

        if (binding.topDivider.getVisibility() == View.GONE) {
            ((TextView) binding.topDivider.findViewById(R.id.ivInfoText)).setText(infoText);
            final Animation slideInAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_show_animation);
            final Animation slideOutAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_hide_animation);
            binding.topDivider.setVisibility(View.VISIBLE);

            // hide the info text again after four seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.topDivider.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }

    /**
     * With no silver pack the plan fragment gets HIDE_SUBSCRIPTION_PLANS set to 1; otherwise it
     * gets the silver packages and tier as JSON strings. replace removes whatever fragment is in
     * rlMainContainer. A commit after the activity has saved its state throws
     * IllegalStateException, which the catch prints.
     */
    public void openSilverPlan() {
        try {
            // Create a new Fragment to be placed in the activity layout

            Bundle bundle = new Bundle();

            if (silverPack == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);

            } else {
                bundle.putString("SUBSCRIPTION_LIST", new Gson().toJson(silverPack.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(silverPack.getSubscriptionTier()));
            }
            Fragment firstFragment = new SliverPlanFragment();
            firstFragment.setArguments(bundle);
            final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.rlMainContainer, firstFragment, "SLIVER_PLAN_FRAGMENT");
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as openSilverPlan but uses goldPack and GoldPlanFragment. Because silverPack may have
     * been cleared for JUMP_AND_ONLY_SHOW_GOLD, only the gold tier then shows a package list.
     */
    public void openGoldPlan() {
        try {
            // Create a new Fragment to be placed in the activity layout

            Bundle bundle = new Bundle();
            if (goldPack == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);

            } else {

                bundle.putString("SUBSCRIPTION_LIST", new Gson().toJson( goldPack.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(goldPack.getSubscriptionTier()));

            }
            Fragment firstFragment = new GoldPlanFragment();

            firstFragment.setArguments(bundle);
            final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.rlMainContainer, firstFragment, "GOLD_PLAN_FRAGMENT");
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
