/*
 * Shows the subscription screen: it inflates the layout, reads the cached user record from
 * preferences, shows a one-off warning banner chosen by the "warningMessageForType" argument, and
 * starts two network loads. The user-info load renders the current plan card. The applicable-packs
 * POST fills silverPackages and goldPackages, then clicks a tier tab in code, and that tab's
 * listener swaps a plan fragment into content_frame with the packages passed as JSON arguments.
 * Sticky EventBus events, delivered only between onStart and onStop, carry package selections and
 * purchase success; a purchase success logs analytics and closes the activity.
 */
package in.priretec.app.nui2.ullu.subscriptionScreen.fragments;

import dialogs.InfoDialog;

import api.ApiRequestBuilder;
import api.RequestManager;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UlluUpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.SubscriptionEntryType;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.subscriptionScreen.pojos.ApplicablePacksResponse;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import com.facebook.appevents.AppEventsLogger;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import session.SessionManager;

import app.databinding.FragmentUlluSubscriptionBinding;
import app.databinding.ItemGoldPlanBinding;
import app.databinding.ItemSliverPlanBinding;

public class UlluSubscriptionFragment extends Fragment {
    /**
     * Set in onCreateView; every view access in this class, including the ones in async callbacks,
     * goes through it.
     */
    private FragmentUlluSubscriptionBinding binding;
    /**
     * Entry-type string from the arguments. Null or empty means no banner, and it also decides
     * which tab the packs callback clicks.
     */
    private String warningMessage;
    /**
     * Parsed from the JSON stored under USER_INFO_PREF_KEY. renderSubscription works on its own
     * parameter, not on this field.
     */
    private UserInfo userInfo;

    /**
     * Stays null until the packs response lists a tier titled "silver" or "gold" (case ignored).
     * While null, the matching open*Plan method passes HIDE_SUBSCRIPTION_PLANS=1 instead of the
     * package lists.
     */
    ApplicablePacksResponse silverPackages = null;
    ApplicablePacksResponse goldPackages = null;

    /**
     * The order of steps matters. warningMessage must be read before showSubscriptionBanner, and
     * bindClickListeners must run before fetchApplicablePacks, because that callback calls
     * performClick on the tabs.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ullu_subscription, container, false);
        // An empty string is the default when no user JSON has been stored.
        userInfo = (new Gson()).fromJson(Utils.getPref(ApiEndpoints.USER_INFO_PREF_KEY, "", requireActivity()), UserInfo.class);
        try {
            // A missing key makes getString return null, so warningMessage stays null. Any
            // exception while reading the arguments is printed and also leaves it null, which
            // means no banner and the default silver tab.
            if (getArguments() != null
                    && getArguments().getString("warningMessageForType") != null) {
                warningMessage = getArguments().getString("warningMessageForType");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The banner only appears when Utils reports no active subscription. Even then,
        // showSubscriptionBanner returns early without a warning message.
        if (!Utils.hasActiveSubscription(requireActivity()))
            showSubscriptionBanner();

        bindClickListeners();
        fetchUserInfo();

        // Silver starts as the selected indicator, which matches the silver click made by the
        // packs callback when there is no warning message.
        binding.goldSelectedIndicator.setVisibility(View.GONE);
        binding.silverSelectedIndicator.setVisibility(View.VISIBLE);

        // Posted sticky, so any UlluUpdateUserInfoEvent subscriber that registers later still
        // receives the latest one.
        notifyUserInfoUpdated();
        new VersionChecker(requireActivity()).check();
        // Runs asynchronously; the progress bar is hidden in both its success and error callbacks.
        fetchApplicablePacks();
        return binding.getRoot();
    }

    /**
     * Errors from the user-info request reach this empty handler, so the plan card keeps the
     * visibility it has in the layout.
     */
    private static void onLoadError(VolleyError error) {
    }
    /**
     * Logs a TrialOver analytics event, then moves push topics: it subscribes to the trial-over
     * topic and unsubscribes from the expired and subscribed ones. Status is "NA" without a
     * session, "NotSubscribed" when the subscription or its status is null, and otherwise the enum
     * name. Any exception, such as a null user record, is printed and swallowed, and that also
     * skips the topic changes.
     */
    private void logTrialOverEvent(String eventType) {
        try {
            boolean isLoggedIn = false;
            String subscriptionStatus = "NA";

            if (SessionManager.getSession(requireActivity()) != null) {
                isLoggedIn = true;
                // This local hides the field and is parsed again from preferences, so it reflects
                // whatever is stored at call time.
                UserInfo userInfo;
                userInfo = new Gson().fromJson(Utils.getPref(ApiEndpoints.USER_INFO_PREF_KEY, "", requireActivity()), UserInfo.class);
                subscriptionStatus = (userInfo.getConsumerSubscription() == null||userInfo.getConsumerSubscription().getSubscriptionStatus()==null)
                        ? "NotSubscribed"
                        : userInfo.getConsumerSubscription().getSubscriptionStatus().name();
            }

            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
            bundle.putString("SubscriptionStatus", subscriptionStatus);
            bundle.putBoolean("IsLoggedIn", isLoggedIn);
            bundle.putString("EventType", eventType);
            mFirebaseAnalytics.logEvent("TrialOver", bundle);


            // The topic calls share the try block with logEvent, so they run only if building and
            // logging the event did not throw.
            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_ullu2");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_ullu2");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_ullu2");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds a Firebase PURCHASE event from the package and transaction, then hands off to
     * logFacebookPurchase. Every failure is printed and swallowed, so a purchase can finish
     * without any analytics.
     */
    private void logPurchaseEvent(UserSubscriptionSuccess event) {
        try {
            SubscriptionPackage subscriptionPackage = event.getSubscriptionPackage();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, event.getTransID());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, event.getMethod());
            // A null method or any method other than these two names (case ignored) reports INR.
            // For example, a method of "Stripe" reports USD and "upi" reports INR.
            if (event.getMethod() != null && (event.getMethod().equalsIgnoreCase("paypal") || event.getMethod().equalsIgnoreCase("stripe")))
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            else
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");

            // A separate try, so a failure reading the duration drops only duration_days and still
            // logs the purchase.
            try {
                bundle.putInt("duration_days", event.getSubscriptionPackage().getDurationDays());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            // Runs only if everything above succeeded, because an earlier exception jumps to the
            // outer catch.
            logFacebookPurchase(event);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Sends the listed price as a BigDecimal, a Currency, and the package title and id as params
     * to logger.d. The currency comes from the category code, or INR when the category or its code
     * is null. Currency.getInstance throws IllegalArgumentException for a code that is not an ISO
     * 4217 code, and the catch then swallows it so nothing is sent.
     */
    private void logFacebookPurchase(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(requireActivity());
            Bundle params = new Bundle();
            params.putString("fb_content_type", userSubscriptionSuccess.getSubscriptionPackage().getTitle());
            params.putString("fb_content_id", userSubscriptionSuccess.getSubscriptionPackage().getId());
            if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null && userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {
                // BigDecimal.valueOf(double) uses the double's decimal string form, so a price of
                // 199.0 becomes 199.0 rather than a long binary expansion.
                logger.d(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()), Currency.getInstance(userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()), params);
            } else {
                logger.d(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()), Currency.getInstance("INR"), params);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Being sticky, a success posted while this fragment was stopped is delivered as soon as
     * onStart registers it, on the main thread. The event is removed so a later registration does
     * not process the same purchase twice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess event) {
        // User successfully subscribed
        if (event != null) {
            // Remove the handled sticky event.
            EventBus.getDefault().removeStickyEvent(event);
        }
        // logPurchaseEvent swallows its own exceptions, so the user-info refresh and finish below
        // still run.
        logPurchaseEvent(event);
        notifyUserInfoUpdated();
        // Closing the host activity ends this screen after a purchase.
        requireActivity().finish();
    }

    private void notifyUserInfoUpdated() {
        EventBus.getDefault().postSticky(new UlluUpdateUserInfoEvent());
    }

    /**
     * Registering also delivers any pending sticky events of the subscribed types right away.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops delivery while stopped; sticky events posted in the meantime wait for
     * the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A true flag opens the age-group dialog for the event's package; false shows a generic error
     * dialog whose callbacks do nothing. In both branches the sticky event is removed, so it is
     * not handled again on the next onStart. Null events are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriptionPackageClickEvent(SubscriptionUlluPackageSelectEvent event) {
        if (event != null) {
            if (event.isSubSubscriptionPackageSelect()) {
                showPackageSizeDialog(event);

            } else {
                InfoDialog infoDialog = new InfoDialog(requireActivity(), getString(R.string.genric_error), new InfoDialog.Callback() {
                    @Override
                    public void onSelected(String selected, SubscriptionPackage subscriptionPackage) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
                infoDialog.show();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    /**
     * The plan card is hidden when there is no user, no subscription, one without a status, or an
     * EXPIRED one, and shown only for ACTIVE. Any other status leaves the layout as it is.
     */
    private void renderSubscription(UserInfo userInfo) {
        // if not subscribed or subscription expired
        if (userInfo == null || userInfo.getConsumerSubscription() == null
                || userInfo.getConsumerSubscription().getSubscriptionStatus() == null
                || (userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)
        )) {
            binding.activePlanLayout.setVisibility(View.GONE);
        } else if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
            binding.activePlanLayout.setVisibility(View.VISIBLE);
            SubscriptionPackage subscriptionPackage = userInfo.getConsumerSubscription().getSubscriptionPackage();
            // A tier titled "gold" (case ignored) gets the gold card. A null tier or any other
            // title gets the silver card.
            if (userInfo.getActiveSubscriptionTier() != null && userInfo.getActiveSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                // Inflated with no parent and not attached, then added to activePlanContainer at
                // the end of the branch.
                ItemGoldPlanBinding _gold_binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.item_gold_plan, null, false);
                _gold_binding.planTitle.setText(subscriptionPackage.getTitle());
                // The pattern gives a two-digit day, short month name, four-digit year, the
                // literal "at", and 12-hour time with AM/PM.
                _gold_binding.expiryDate.setText("Expiring on : " + Utils.formatUtcDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                _gold_binding.planDescription.setText(subscriptionPackage.getDescription());
                _gold_binding.listedPrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                _gold_binding.basePrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                // setPaintFlags replaces the view's paint flags with strike-through alone, so the
                // base price shows crossed out next to the listed price.
                _gold_binding.basePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.activePlanContainer.addView(_gold_binding.getRoot());
            } else {
                ItemSliverPlanBinding _sliver_binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.item_sliver_plan, null, false);
                _sliver_binding.planTitle.setText(subscriptionPackage.getTitle());
                _sliver_binding.expiryDate.setText("Expiring on : " + Utils.formatUtcDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                _sliver_binding.planDescription.setText(subscriptionPackage.getDescription());
                _sliver_binding.listedPrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                _sliver_binding.basePrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                _sliver_binding.basePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.activePlanContainer.addView(_sliver_binding.getRoot());
            }

        }




    }
    /**
     * Each tab first moves the selected indicator, then replaces the plan fragment. The packs
     * callback triggers the same listeners through performClick.
     */
    private void bindClickListeners() {
        binding.silverTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.goldSelectedIndicator.setVisibility(View.GONE);
                binding.silverSelectedIndicator.setVisibility(View.VISIBLE);
                openSilverPlan();
            }
        });
        binding.goldTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.goldSelectedIndicator.setVisibility(View.VISIBLE);
                binding.silverSelectedIndicator.setVisibility(View.GONE);
                openGoldPlan();

            }
        });


    }

    /**
     * Shows a list of the age_group strings sized to 90% of the display width and 60% of its
     * height; a 1080x2400 display gives 972x1440. Choosing an item only stores that string on the
     * event's package through setAge. The event has already been removed as sticky, but the
     * listener keeps its own reference to it.
     */
    private void showPackageSizeDialog(SubscriptionUlluPackageSelectEvent event) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
        builder.setTitle(R.string.update_age);


        String[] items = getResources().getStringArray(R.array.age_group);


        builder.setItems(items, new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String age = items[which];

                event.getSubscriptionPackage().setAge(age);


            }
        }).setNegativeButton(getString(R.string.cancel), (dialog, i) -> dialog.dismiss())
                .setCancelable(true);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The size is applied after show(), so the window's own layout during showing does not
        // replace it.
        alertDialog.getWindow().setLayout(width, height);

    }
    /**
     * Picks a message and styling by entry type, shows it in the banner, and logs TrialOver with a
     * matching event type. SKIP_FINISHED and the three JUMP types share the same message, styling
     * and "SubscribeToWatch" type. Any other non-empty value does nothing.
     */
    private void showSubscriptionBanner() {
        if(warningMessage==null || warningMessage.equals(""))
            return;
        if (warningMessage.equals(SubscriptionEntryType.DOWNLOAD_SUBS.toString())) {

            SpannableString spannableString56 = new SpannableString(getString(R.string.message_01));
            // The medium face covers the whole string; the bold and red spans below then cover a
            // later range.
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // This range runs from index 20 to the end, so message_01 must have at least 20
            // characters or setSpan throws IndexOutOfBoundsException.
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    20, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    20, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToDownload");

        } else if (warningMessage.equals(SubscriptionEntryType.CONTINUE_WATCHING_SUBS.toString())) {
            SpannableString spannableString56 = new SpannableString(getString(R.string.message_02));
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Here the bold and red range starts at index 58, so message_02 must have at least 58
            // characters in every translation.
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    58, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    58, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToWatchAgain");

        } else if (warningMessage.equals(SubscriptionEntryType.SKIP_FINISHED.toString())) {
            SpannableString spannableString56 = new SpannableString(getString(R.string.nextmessage));
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // A fixed range from index 7 to 16 styles nine characters, so nextmessage must have at
            // least 16 characters.
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToWatch");

        } else if (warningMessage.equals(SubscriptionEntryType.JUMP_TO_SILVER.toString())) {
            SpannableString spannableString56 = new SpannableString(getString(R.string.nextmessage));
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToWatch");

        } else if (warningMessage.equals(SubscriptionEntryType.JUMP_TO_GOLD.toString())) {
            SpannableString spannableString56 = new SpannableString(getString(R.string.nextmessage));
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToWatch");

        } else if (warningMessage.equals(SubscriptionEntryType.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
            SpannableString spannableString56 = new SpannableString(getString(R.string.nextmessage));
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Medium.ttf")),
                    0, spannableString56.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireActivity().getAssets(),
                                    "fonts/Exo2-Bold.ttf")),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString56.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_light)),
                    7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            showBanner(spannableString56);
            logTrialOverEvent("SubscribeToWatch");

        }
    }

    /**
     * A null response is ignored, leaving the card as it is in the layout.
     */
    private void onUserInfoLoaded(UserInfo userInfo) {
        if (userInfo != null) {
            renderSubscription(userInfo);
        }
    }
    /**
     * ApiRequestBuilder requests USER_INFO_URL and parses the body as UserInfo. Success goes to
     * onUserInfoLoaded and errors to onLoadError.
     */
    private void fetchUserInfo() {
        (new ApiRequestBuilder(requireContext()))
                .url(ApiEndpoints.USER_INFO_URL)
                .responseClass(UserInfo.class)
                .onSuccess((userInfo) -> onUserInfoLoaded((UserInfo) userInfo))
                .onError((error) -> onLoadError(error))
                .execute();

    }

    /**
     * Uses the activity's fragment manager, not the child manager, to replace content_frame with a
     * GoldPlanFragment under tag "GOLD_PLAN_FRAGMENT". The arguments hold either the hide flag or
     * JSON strings of the package list and the tier. Exceptions, such as an IllegalStateException
     * from committing after the activity saved its state, are printed and swallowed.
     */
    public void openGoldPlan() {
        try {
            Fragment fragment;
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();

            if (goldPackages == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                bundle.putString("SUBSCRIPTION_LIST",
                        (new Gson()).toJson(goldPackages.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS",
                        (new Gson()).toJson(goldPackages.getSubscriptionTier()));
            }

            fragment = new GoldPlanFragment();

            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_frame, fragment, "GOLD_PLAN_FRAGMENT");
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Mirrors openGoldPlan for silver, with SliverPlanFragment under tag "SLIVER_PLAN_FRAGMENT"
     * and silverPackages as the source.
     */
    public void openSilverPlan() {
        try {
            Fragment fragment;
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();


            if (silverPackages == null) {
                bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                bundle.putString("SUBSCRIPTION_LIST",
                        (new Gson()).toJson(silverPackages.getSubscriptionPackages()));
                bundle.putString("PACKAGE_TIER_DETAILS",
                        (new Gson()).toJson(silverPackages.getSubscriptionTier()));
            }

            fragment = new SliverPlanFragment();

            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_frame, fragment, "SLIVER_PLAN_FRAGMENT");
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * POSTs a JSON body with platform and nType to APPLICABLE_PACKS_URL, adding a bearer header
     * when a session token exists. The success callback sorts tiers into goldPackages and
     * silverPackages, then opens a tab. The error callback closes the activity.
     */
    private void fetchApplicablePacks() {
        JSONObject body = new JSONObject();

        // JSONObject.put with a non-null key and String value does not throw here, so the empty
        // catch leaves the body as built.
        try {
            body.put("platform", "ANDROID");
            body.put("nType", "WIFI");


        } catch (Exception ex) {

        }

        // In Volley's Request.Method constants, 1 is POST.
        final JsonObjectRequest request1 = new JsonObjectRequest(
                1 /* POST */,
                ApiEndpoints.APPLICABLE_PACKS_URL,
                body,
                (Response.Listener<JSONObject>) (responseJson) -> {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // Any exception from parsing or from the loop is printed. The progress bar
                        // is already hidden by then, but no tab gets clicked, so no plan fragment
                        // is shown.
                        PageableResponse<ApplicablePacksResponse> pageableResponse =
                                (new Gson()).fromJson(
                                        responseJson.toString(),
                                        new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                                        }.getType()
                                );
                        // Titles are matched with case ignored, and a later entry with the same
                        // title overwrites an earlier one. Titles other than gold and silver are
                        // skipped.
                        for (ApplicablePacksResponse response : pageableResponse.getContent()) {
                            if (response.getSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                                goldPackages = response;
                            } else if (response.getSubscriptionTier().getTitle().equalsIgnoreCase("silver")) {
                                silverPackages = response;
                            }
                        }
                        // JUMP_TO_SILVER clicks silver and JUMP_TO_GOLD clicks gold.
                        // JUMP_AND_ONLY_SHOW_GOLD clears silverPackages first, so a later silver
                        // tap opens the silver fragment with HIDE_SUBSCRIPTION_PLANS. Any other
                        // non-null value, such as DOWNLOAD_SUBS or an empty string, clicks no tab,
                        // while null clicks silver.
                        if (warningMessage != null) {
                            if (warningMessage.equals(SubscriptionEntryType.JUMP_TO_SILVER.toString())) {
                                binding.silverTab.performClick();
                            } else if (warningMessage.equals(SubscriptionEntryType.JUMP_TO_GOLD.toString())) {
                                binding.goldTab.performClick();
                            } else if (warningMessage.equals(SubscriptionEntryType.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                                silverPackages = null;
                                binding.goldTab.performClick();

                            }
                        } else {
                            binding.silverTab.performClick();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                },
                (Response.ErrorListener) (error) -> {

                    // A reply after the user has left is dropped. Otherwise the progress bar is
                    // hidden, a 422 in error.b.a adds the age_modal toast, and the activity is
                    // closed, also for errors without a response such as a timeout.
                    if (error != null && getActivity() != null) {
                        binding.progressBar.setVisibility(View.GONE);
                        // toast message
                        if (error.b != null && error.b.a==422) {
                            Toast.makeText(requireActivity(), getString(R.string.age_modal), Toast.LENGTH_SHORT).show();

                        }
                        Log.e("ERROR", error.toString());
                        requireActivity().finish();
                    }
                }
        ) {
            // Volley calls this when it sends the request. The authorization header is added only
            // when a session and its access token are both non-null; otherwise the map is empty.
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                if (SessionManager.getSession(getActivity()) != null && SessionManager.getSession(getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(getActivity()).getAccessToken());
                }
                return headers;
            }
        };
        Utils.applyRetryPolicy(request1);
        // The request goes onto the shared queue from RequestManager, using the given tag string.
        RequestManager.getInstance(requireActivity()).addToRequestQueue(request1, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Runs only while the banner is GONE, so a second call during the four seconds it is visible
     * is ignored. The message is set on loginTitleText inside the banner.
     */
    public void showBanner(SpannableString message) {
        if (binding.warningBanner.getVisibility() == View.GONE) {
            TextView text = binding.warningBanner.findViewById(R.id.loginTitleText);
            text.setText(message);
            Animation anim_in = AnimationUtils.loadAnimation(requireActivity(), R.anim.enter_from_right);
            Animation anim_out = AnimationUtils.loadAnimation(requireActivity(), R.anim.outto_left);
            binding.warningBanner.setVisibility(View.VISIBLE);


            // A Handler built with no arguments posts to the current thread's Looper, the main
            // thread here, and hides the banner after 4000 ms.
            new android.os.Handler().postDelayed(
                    () -> binding.warningBanner.setVisibility(View.GONE),
                    4000);
        }
    }


}
