/*
 * Shows the subscription plans and runs the purchase flow on one screen. On creation it reads the
 * stored user info and an optional warningMessageForType intent extra, shows the
 * active-subscription card and a timed warning banner, then POSTs for the applicable packs and
 * files them into a gold slot and a silver slot by tier title. Tab clicks swap a plan fragment
 * into rlMainContainer, passing that slot as JSON. Plan choices come back as sticky EventBus
 * events, which are received between onStart and onStop: a package choice opens an age picker and
 * then the payment gateway screen, and any other choice opens a coupon dialog whose code is POSTed
 * to the server. A UserSubscriptionSuccess event logs the purchase to analytics, asks for fresh
 * user info and closes the screen.
 */
package in.priretec.app.nui2.subscriptionScreen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.util.CouponDialog;
import app.core.util.LoadingDialog;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionPackageSelectEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import in.priretec.app.nui2.subscriptionScreen.pojos.ApplicablePacksResponse;

import app.subscription3.GoldPlanFragment;
import app.subscription3.SliverPlanFragment;

import app.databinding.ActivitySubscriptionBinding;
import app.databinding.DetailsBinding2;
import app.databinding.SubscriptionCurrentSilverBinding;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import com.facebook.appevents.AppEventsLogger;

public class SubscriptionActivity extends AppCompatActivity {
    ActivitySubscriptionBinding binding;
    LoadingDialog progressDialog;
    /**
     * Copied from the warningMessageForType intent extra and null when the extra is absent. It
     * picks the banner text in showWarningMessage and the first tab opened after the packs load.
     */
    private String warningMessageType;
    /**
     * Parsed from the stored user-details preference in init. Only showCurrentSubscription reads
     * it; logTrialOverEvent parses its own copy.
     */
    private UserInfo userInfo;
    /**
     * Holds the pack whose tier title is silver or gold, compared case-insensitively. Each stays
     * null until the packs arrive, or when no pack has that title. A null slot makes the plan
     * fragment receive HIDE_SUBSCRIPTION_PLANS instead of plan JSON.
     */
    ApplicablePacksResponse silverPackage = null;
    ApplicablePacksResponse goldPackage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init and everything it calls write into its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_new);
        init();
        // Silver is marked as the selected tab before any data arrives. The matching fragment is
        // attached only when a tab click happens after the packs load.
        binding.goldTabIndicator.setVisibility(View.GONE);
        binding.silverTabIndicator.setVisibility(View.VISIBLE);
        // Asks over the event bus for the stored user info to be refreshed. The activity is not
        // registered until onStart and has no handler for this event.
        postUpdateUserInfoEvent();
        new VersionChecker(this).check();
        // Runs last, so the tabs, listeners and banner that init sets up already exist when the
        // response clicks a tab.
        fetchApplicablePacks();
    }

    /**
     * Shows the loading dialog, then POSTs the platform and network type with a bearer token
     * header. The response is parsed as a pageable list, and each pack is filed into goldPackage
     * or silverPackage. A tab click then opens the matching fragment. If two packs share a tier
     * title, the later one in the list wins.
     */
    private void fetchApplicablePacks() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        // The catch is required because put declares the checked JSONException. With these
        // constant keys and values it is not expected to fire.
        try {
            jsonObject.put("platform", "ANDROID");
            jsonObject.put("nType", "WIFI");
        } catch (Exception exception) {
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.applicableSubscriptionsUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when
                            // parsing fails and the catch below swallows the exception.
                            if (progressDialog != null)
                                progressDialog.dismiss();

                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // ApplicablePacksResponse objects for the content list.
                            PageableResponse<ApplicablePacksResponse> responseArrayList = gson.fromJson(response.toString(),
                                    new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                                    }.getType());
                            List<ApplicablePacksResponse> packagesList = responseArrayList.getContent();
                            for (ApplicablePacksResponse applicablePack : packagesList) {
                                // A pack whose tier title is neither gold nor silver is skipped. A
                                // null tier or null title throws here, and the catch below ends
                                // the loop, leaving later packs unassigned.
                                if (applicablePack.getSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                                    goldPackage = applicablePack;
                                } else if (applicablePack.getSubscriptionTier().getTitle().equalsIgnoreCase("silver")) {
                                    silverPackage = applicablePack;
                                }
                            }
                            // The warning type decides the first tab. JUMP_TO_SILVER and a null
                            // type open silver, and JUMP_TO_GOLD opens gold. Any other non-null
                            // type, such as DOWNLOAD_SUBS, clicks no tab, so the container has no
                            // plan fragment until the user taps one.
                            if (warningMessageType != null) {
                                if (warningMessageType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                                    // performClick runs the listener set in setClickListeners, so
                                    // the indicator switch and the fragment swap happen as if the
                                    // user had tapped.
                                    binding.silverTab.performClick();
                                } else if (warningMessageType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                                    binding.goldTab.performClick();
                                } else if (warningMessageType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                                    // Clearing silver after the loop means a later tap on the
                                    // silver tab sends HIDE_SUBSCRIPTION_PLANS to the silver
                                    // fragment.
                                    silverPackage = null;
                                    binding.goldTab.performClick();
                                }
                            } else {
                                binding.silverTab.performClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP response are handled below.
                if (error == null || error.networkResponse == null)
                    return;

                if (progressDialog != null)
                    progressDialog.dismiss();
                // 422 is the only status with its own message. Every handled status logs the error
                // and closes the screen.
                if (error.networkResponse.statusCode == 422) {
                    Toast.makeText(SubscriptionActivity.this, "Currently there are no subscription packages available for your country. Try again after sometime", Toast.LENGTH_SHORT).show();
                }
                Log.e("ERROR", error.toString());
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Headers are built when Volley sends the request, so the token is read from the
                // store at that time, not when the request object was created.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(SubscriptionActivity.this).getAccessToken());
                return headers;
            }
        };
        // The shared timeout helper is applied before queuing. The request goes under the same tag
        // that applyCoupon uses.
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(this).
                addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Hides the current-subscription card when there is no stored user, no subscription, or an
     * EXPIRED one. For ACTIVE it inflates a gold card when the active tier title is gold and a
     * silver card otherwise, including when there is no tier, and appends it to the container. Any
     * other status leaves the card's visibility as the layout sets it. Only init calls this, so
     * one pass adds at most one card.
     */
    private void showCurrentSubscription() {
        if (userInfo == null || userInfo.getConsumerSubscription() == null ||
                userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            binding.currentSubscriptionLayout.setVisibility(View.GONE);
            return;
        }

        if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
            binding.currentSubscriptionLayout.setVisibility(View.VISIBLE);
            SubscriptionPackage subscriptionPackage = userInfo.getConsumerSubscription().getSubscriptionPackage();

            if (userInfo.getActiveSubscriptionTier() != null &&
                    userInfo.getActiveSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                DetailsBinding2 goldSubscriptionTierBinding = (DetailsBinding2) DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.subscription_current_layout_gold, null, false);
                goldSubscriptionTierBinding.titleText.setText(subscriptionPackage.getTitle());
                // The pattern gives the day, short month and year, then a literal "at" and the
                // 12-hour time with an AM/PM marker.
                goldSubscriptionTierBinding.expiryText.setText("Expiring on : " + AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                goldSubscriptionTierBinding.descriptionText.setText(subscriptionPackage.getDescription());
                // Each price is written as the category's currency symbol, a space, then the
                // number. The base price is then drawn struck through beside the listed price.
                goldSubscriptionTierBinding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                goldSubscriptionTierBinding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                goldSubscriptionTierBinding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.currentSubscriptionContainer.addView(goldSubscriptionTierBinding.getRoot());
            } else {
                // The silver card binds the same fields as the gold card; only the inflated layout
                // differs.
                SubscriptionCurrentSilverBinding silverSubscriptionTierBinding = (SubscriptionCurrentSilverBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.subscription_current_layout_silver, null, false);
                silverSubscriptionTierBinding.titleText.setText(subscriptionPackage.getTitle());
                silverSubscriptionTierBinding.expiryText.setText("Expiring on : " + AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                silverSubscriptionTierBinding.descriptionText.setText(subscriptionPackage.getDescription());
                silverSubscriptionTierBinding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                silverSubscriptionTierBinding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                silverSubscriptionTierBinding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.currentSubscriptionContainer.addView(silverSubscriptionTierBinding.getRoot());
            }
        }
    }

    /**
     * Picks the banner text by warningMessageType, then logs a TrialOver analytics event tagged
     * with the reason. Each branch sets a medium font over the whole string, then a bold font and
     * the accent colour over a sub-range. The later spans take effect where they overlap the
     * first. An empty or unrecognised type shows nothing and logs nothing.
     */
    private void showWarningMessage() {
        if (warningMessageType == null || warningMessageType.equals(""))
            return;
        if (warningMessageType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Please_subscribe_to_DOWNLOAD));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The emphasised range starts at offset 20 (7 + 13) and runs to the end of the string.
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7 + 13,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7 + 13, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showInfoBanner(spannableString);

            logTrialOverEvent("SubscribeToDownload");
        } else if (warningMessageType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Sorry_you_have_already_watched_this_content_once_Please_SUBSCRIBE));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here the emphasised range starts at offset 58 (37 + 21) and runs to the end of the
            // string.
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    37 + 21,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 37 + 21, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            showInfoBanner(spannableString);

            logTrialOverEvent("SubscribeToWatchAgain");
        } else if (warningMessageType.equals(CommonEnums.SKIP_FINISHED.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This range runs from offset 7 up to but not including 16 (15 + 1), so it covers nine
            // characters rather than running to the end.
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7,
                    15 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 15 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showInfoBanner(spannableString);

            logTrialOverEvent("SubscribeToWatch");
        } else if (warningMessageType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7,
                    15 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 15 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showInfoBanner(spannableString);

            logTrialOverEvent("SubscribeToWatch");
        } else if (warningMessageType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7,
                    15 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 15 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showInfoBanner(spannableString);

            logTrialOverEvent("SubscribeToWatch");
        } else if (warningMessageType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7,
                    15 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 15 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showInfoBanner(spannableString);
            logTrialOverEvent("SubscribeToWatch");
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Marks silver as selected and replaces the plan fragment. It also runs through performClick
     * after the packs load.
     */
    private void onSilverTabClicked(View view) {
        binding.goldTabIndicator.setVisibility(View.GONE);
        binding.silverTabIndicator.setVisibility(View.VISIBLE);
        showSilverPlanFragment();
    }

    /**
     * Marks gold as selected and replaces the plan fragment. JUMP_TO_GOLD and
     * JUMP_AND_ONLY_SHOW_GOLD reach it through performClick.
     */
    private void onGoldTabClicked(View view) {
        binding.goldTabIndicator.setVisibility(View.VISIBLE);
        binding.silverTabIndicator.setVisibility(View.GONE);
        showGoldPlanFragment();
    }

    /**
     * Logs TrialOver with the login state, the stored subscription status and the reason tag. It
     * then subscribes to one messaging topic and unsubscribes from two others. Status is NA when
     * no token is stored, NotSubscribed when logged in with no subscription or no status, and
     * otherwise the status enum name. Any exception, such as a missing stored user, is printed,
     * and every step after it is skipped.
     */
    private void logTrialOverEvent(String eventType) {
        try {
            String subsStatus = "NA";
            boolean isLoggedIn = false;
            if (OauthTokenStore.getToken(this) != null) {
                isLoggedIn = true;
                // Parsed fresh from preferences; this local variable shadows the userInfo field.
                UserInfo userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "",
                        this), UserInfo.class);
                if (userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus() != null) {
                    subsStatus = userInfo.getConsumerSubscription().getSubscriptionStatus().name();
                } else {
                    subsStatus = "NotSubscribed";
                }
            }
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            params.putString("SubscriptionStatus", subsStatus);
            params.putBoolean("IsLoggedIn", isLoggedIn);
            params.putString("EventType", eventType);
            mFirebaseAnalytics.logEvent("TrialOver", params);

            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_priretec");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_priretec");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_priretec");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs ecommerce_purchase to Firebase with the package id, title, transaction id, listed price
     * and payment method, then logs the purchase to the Facebook logger. Currency is USD when the
     * method matches either of the two names below, case-insensitively. It is INR for any other
     * method, including null and the COUPON value that applyCoupon posts.
     */
    private void logPurchaseEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            SubscriptionPackage subscriptionPackage = userSubscriptionSuccess.getSubscriptionPackage();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
            params.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, userSubscriptionSuccess.getMethod());
            if (userSubscriptionSuccess.getMethod() != null && (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") ||
                    userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            } else {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            }

            // Duration has its own try, so a failure reading it drops only this parameter and not
            // the whole event.
            try {
                params.putInt("duration_days", userSubscriptionSuccess.getSubscriptionPackage().getDurationDays());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFirebaseAnalytics.logEvent("ecommerce_purchase", params);
            logFacebookPurchase(userSubscriptionSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView. It reads the user from preferences and the warning type from
     * the intent, renders the current subscription and wires the close and tab clicks. It shows
     * the warning banner only when the user is not subscribed.
     */
    private void init() {
        progressDialog = new LoadingDialog(this);
        userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "",
                this), UserInfo.class);
        // When the extra is absent, warningMessageType keeps its null default, and
        // fetchApplicablePacks later opens the silver tab.
        if (getIntent().getStringExtra("warningMessageForType") != null) {
            warningMessageType = getIntent().getStringExtra("warningMessageForType");
        }
        showCurrentSubscription();
        setClickListeners();
        if (!AppUtils.isSubscribed(this)) {
            showWarningMessage();
        }
    }

    /**
     * Logs the listed price as a purchase, using the currency whose ISO 4217 code is the package
     * category code, or INR when the category or code is missing. An unknown code makes
     * Currency.getInstance throw, and the catch then drops the purchase event.
     */
    private void logFacebookPurchase(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            AppEventsLogger facebookEventLogger = AppEventsLogger.e(this);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", userSubscriptionSuccess.getSubscriptionPackage().getTitle());
            bundle.putString("fb_content_id", userSubscriptionSuccess.getSubscriptionPackage().getId());
            if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null &&
                    userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {

                facebookEventLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.
                                getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance(userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()),
                        bundle);
            } else {
                facebookEventLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.
                                getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance("INR"),
                        bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends device details to the coupon endpoint, with the code placed into the URL by
     * String.format. On success it shows a toast and posts a UserSubscriptionSuccess carrying the
     * code and the COUPON method, which onMessage handles by logging and closing. 409 and 400 get
     * their own toasts; other failures show nothing.
     */
    private void applyCoupon(String code) {
        HashMap<String, Object> requestMap = new HashMap<>();
        try {
            requestMap.put("Manufacturer", Build.MANUFACTURER);
            requestMap.put("Model", Build.MODEL);
            requestMap.put("Device", Build.DEVICE);
            requestMap.put("Platform", "ANDROID");
            // The SDK level is joined with an empty string so it is stored as text.
            requestMap.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            requestMap.put("AppVersion", "2.0.25");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(requestMap);
        String url = String.format(ApiConstants.consumeCouponV2Url, code);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(SubscriptionActivity.this, "Subscription code successfully applied.", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UserSubscriptionSuccess(code, "COUPON"));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                if (error.networkResponse != null) {
                    try {
                        if (error.networkResponse.statusCode == 409) {
                            Toast.makeText(SubscriptionActivity.this, "You already have a subscription plan.", Toast.LENGTH_SHORT).show();
                        } else if (error.networkResponse.statusCode == 400) {
                            if (error.networkResponse.data != null) {
                                // The 400 body is decoded as UTF-8 JSON, and the toast shows the
                                // error's field name. A body without an error object throws into
                                // the catch, and no toast appears.
                                String responseBody = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll", responseBody);
                                VolleyErrorPojo volleyErrorPojo = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                                Toast.makeText(SubscriptionActivity.this, volleyErrorPojo.getError().getFieldName(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(SubscriptionActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(this).
                addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    private void postUpdateUserInfoEvent() {
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because of this registration, sticky events posted while the screen was stopped arrive
        // on the next start, and no event reaches the activity after onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * performClick in fetchApplicablePacks depends on these listeners, and init sets them during
     * onCreate, before the request is sent.
     */
    private void setClickListeners() {
        binding.closeButton.setOnClickListener(view -> onCloseClicked(view));
        binding.silverTab.setOnClickListener(view -> onSilverTabClicked(view));
        binding.goldTab.setOnClickListener(view -> onGoldTabClicked(view));
    }

    /**
     * Shows the banner text, then hides the banner 4000 ms later. A call while the banner is
     * visible is ignored, so a second warning within those four seconds is dropped. The Handler
     * uses the calling thread's looper, so this must be called on the main thread.
     */
    public void showInfoBanner(SpannableString spannableString) {
        if (binding.infoBannerLayout.getVisibility() == View.GONE) {
            TextView tvInfoText = (TextView) binding.infoBannerLayout.
                    findViewById(R.id.ivInfoText);
            tvInfoText.setText(spannableString);
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.view_show_animation);
            Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.view_hide_animation);
            binding.infoBannerLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.infoBannerLayout.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }

    /**
     * Replaces whatever is in rlMainContainer with a new GoldPlanFragment, so repeated tab clicks
     * never stack fragments. With no gold pack it passes HIDE_SUBSCRIPTION_PLANS = 1. Otherwise it
     * passes the pack list and the tier as JSON strings under SUBSCRIPTION_LIST and
     * PACKAGE_TIER_DETAILS.
     */
    public void showGoldPlanFragment() {
        try {
            Bundle bundle = new Bundle();
            if (goldPackage == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                bundle.putString("SUBSCRIPTION_LIST", new Gson().toJson(goldPackage.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(goldPackage.getSubscriptionTier()));
            }
            Fragment secondFragment = new GoldPlanFragment();
            secondFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rlMainContainer, secondFragment, "GOLD_PLAN_FRAGMENT");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showGoldPlanFragment but for the silver slot, under its own fragment tag as
     * written.
     */
    public void showSilverPlanFragment() {
        try {
            Bundle bundle = new Bundle();
            if (silverPackage == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                bundle.putString("SUBSCRIPTION_LIST", new Gson().toJson(silverPackage.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(silverPackage.getSubscriptionTier()));
            }
            Fragment secondFragment = new SliverPlanFragment();
            secondFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rlMainContainer, secondFragment, "SLIVER_PLAN_FRAGMENT");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, including a sticky event posted before registration. A package
     * selection opens the age picker. Any other event opens the coupon dialog, whose apply
     * callback sends the code and whose cancel does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriptionPackageClickEvent(SubscriptionPackageSelectEvent event) {
        if (event != null) {
            if (event.isSubSubscriptionPackageSelect()) {
                showAgeDialog(event);
            } else {
                CouponDialog couponDialog = new CouponDialog(this, "Please enter Subscription code below", new CouponDialog.CouponCallback() {
                    @Override
                    public void onCouponApplied(String code, SubscriptionPackage subscriptionPackage) {
                        applyCoupon(code);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                couponDialog.show();
            }
            // Removing the sticky event after handling keeps it from replaying at the next onStart
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Handles a completed subscription, such as the one applyCoupon posts. It removes the sticky
     * copy so it does not replay, logs the purchase, requests a user-info refresh and closes the
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess successMessage) {
        if (successMessage != null)
            EventBus.getDefault().removeStickyEvent(successMessage);

        logPurchaseEvent(successMessage);
        postUpdateUserInfoEvent();
        finish();
    }

    /**
     * Shows the age list in a dialog sized to 90% of the screen width and 60% of its height. On a
     * 1080 x 2400 screen that is 972 x 1440 pixels after int truncation. Choosing an age writes it
     * into the event's package and starts the payment gateway screen with that package and its
     * tier as JSON extras. Cancel only closes the dialog.
     */
    private void showAgeDialog(SubscriptionPackageSelectEvent event) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.MyDialogTheme);

        builder.setTitle("Select your age to continue.");
        final String[] ages = getResources().getStringArray(R.array.ages);
        builder.setItems(ages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String selectedAge = ages[which];
                SubscriptionPackage subscriptionPackage = event.getSubscriptionPackage();
                subscriptionPackage.setAge(selectedAge);

                Intent intent = new Intent(SubscriptionActivity.this, PaymentGatewaysDialogActivity.class);
                intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(subscriptionPackage));
                intent.putExtra("PACKAGE_TIER_DETAILS", new Gson().toJson(event.getSubscriptionTier()));
                startActivity(intent);

            }
        }).setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setCancelable(true);

        final Dialog dialog = builder.create();
        dialog.show();
        // The size is set after show, once the dialog window exists.
        dialog.getWindow().setLayout(width, height);
    }
}
