/*
 * Drives the subscription screen. On view creation it reads the canvas code, starts a Play Billing
 * connection and fires three independent requests for special-offer, base and combo plans; each
 * response adds its own titled list to its container. Each base or combo list then asks Play
 * Billing for every package's local price and refreshes its adapter. A plan tap goes through a
 * listener class and an age dialog back to startPaymentFlow, which either asks the user to log in
 * or opens the payment activity; the code buttons lead to applySubscriptionCode. Active
 * subscriptions reload on every resume, and a sticky purchase event logs analytics and recreates
 * the activity.
 */
package app.subscription3;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;

import app.core.util.CouponDialog;
import app.core.util.LoginWarningSheet;

import api.RequestBuilder;

import app.subscription2.BasePlanAdapter;
import app.subscription2.ComboPlanAdapter;
import app.subscription2.SpecialPlanAdapter;

import app.databinding.CurrentSubscriptionBinding;
import app.databinding.SubscriptionFragmentBinding;
import app.databinding.SubscriptionListBinding2;

import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.subscriptionScreen.ActiveSubscriptionsActivity;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import in.priretec.app.nui2.subscriptionScreen.pojos.ApplicablePacksResponse;
import in.priretec.app.nui2.subscriptionScreen.pojos.SubscriptionTiers;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import com.facebook.appevents.AppEventsLogger;

import toast.ToastUtils;

public class SubscriptionFragment extends Fragment {

    /**
     * Inflated in onCreateView before setupViews runs, so every method below can use it once the
     * view exists.
     */
    private SubscriptionFragmentBinding binding;

    /**
     * Assigned in onCreateView before setupViews, because the plan fetches read the method flag
     * from it and the toll-free row reads its number from it.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Created and connected in setupViews; queryBillingPrices then uses it for every base or combo
     * list shown.
     */
    private BillingClient billingClient;

    /**
     * Starts as ALL. setupViews replaces it with the CANVAS_CODE argument and falls back to ALL
     * when that is null or empty. It is sent with both plan fetches, the payment intent and the
     * analytics events.
     */
    private String canvasCode = CanvasCode.ALL.name();

    /**
     * Currency table from the assets, keyed by currency code. It stays null until
     * loadCurrencyCodes succeeds, and while it is null getCurrencySymbol returns null.
     */
    JSONObject currencyCodes = null;

    // ── USER ACTION ───────────────────────────────────────────────────────────

    final void startPaymentFlow(SubscriptionTiers tiers, SubscriptionPackage sp) {
        // Guests get a login sheet instead of the payment screen; the sheet's button only opens
        // the login activity.
        if (!SessionChecker.isLoggedIn(requireContext())) {
            LoginWarningSheet loginSheet = new LoginWarningSheet(
                    requireContext(),
                    "Please login to continue.",
                    R.style.TransparentDialog,
                    new LoginWarningSheet.LoginWarningListener() {
                        @Override
                        public void onLoginClicked() {
                            startActivity(new Intent(requireContext(), LoginOrRegistrationActivityNew.class));
                        }
                    });
            loginSheet.show();
        } else {
            // Each analytics call is wrapped so that a failure there can never stop the payment
            // screen from opening.
            try {
                AnalyticsEvents.newBuilder(requireContext()).setEventName("Payment Age Selected").build().sendEvent();
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
            // The package is passed as JSON and already carries the age the age listener set just
            // before this call; the canvas code travels alongside it.
            intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(sp));
            intent.putExtra("CANVAS_CODE", canvasCode);
            startActivity(intent);
            try {
                AnalyticsEvents.newBuilder(requireContext())
                        .checkoutInitSubscription(sp, tiers)
                        .putProperty("canvasCode", canvasCode)
                        .build()
                        .sendEvent();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks for recurring plans with combos included (excludeCombo false) for the current canvas;
     * handleComboResponse keeps only the Gold tier.
     */
    private void fetchComboPlans() {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("platform", "ANDROID");
            requestData.put("nType", "WIFI");
            requestData.put("canvasCode", canvasCode);
            requestData.put("excludeCombo", false);
            requestData.put("isRecurring", true);

        } catch (Exception ignored) {
        }


        // Uses the alternate applicable-subscriptions URL, while fetchNonComboPlans uses the
        // primary one.
        String baseUrl = ApiConstants.applicableSubscriptionsCanvasAltUrl;
        // Get the flag from Remote Config
        String subscriptionMethod = remoteConfig.getString(ApiConstants.subscriptionsMethodsKey);
        // Append the flag as a query parameter if it's available
        if (subscriptionMethod != null && !subscriptionMethod.equalsIgnoreCase("")) {
            baseUrl += "?flag=" + subscriptionMethod;
        }
        String url = baseUrl;
        // In Volley, method 1 is POST. Success goes to handleComboResponse and failure to
        // onComboError.
        JsonObjectRequest postRequest = new JsonObjectRequest(
                1,
                url,
                requestData,
                this::handleComboResponse,
                SubscriptionFragment::onComboError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The bearer header is added only when a stored token with an access token exists,
                // so guests still receive plan lists, just without authorization.
                if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(SubscriptionFragment.this.getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer" + " " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                }
                return headers;
            }

        };

        // Applies the app's shared timeout settings before the request is queued.
        AppUtils.setRequestTimeout(postRequest);

        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(postRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * Sends the same body as fetchComboPlans but with excludeCombo true, to the primary
     * applicable-subscriptions URL; handleNonComboResponse keeps only the Gold tier.
     */
    private void fetchNonComboPlans() {

        JSONObject requestData = new JSONObject();
        try {
            requestData.put("platform", "ANDROID");
            requestData.put("nType", "WIFI");
            requestData.put("canvasCode", canvasCode);
            requestData.put("excludeCombo", true);
            requestData.put("isRecurring", true);
        } catch (Exception ignored) {
        }

        String baseUrl = ApiConstants.applicableSubscriptionsCanvasUrl;
        // Get the flag from Remote Config
        String subscriptionMethod = remoteConfig.getString(ApiConstants.subscriptionsMethodsKey);
        // Append the flag as a query parameter if it's available
        if (subscriptionMethod != null && !subscriptionMethod.equalsIgnoreCase("")) {
            baseUrl += "?flag=" + subscriptionMethod;
        }
        String url = baseUrl;
        JsonObjectRequest postRequest = new JsonObjectRequest(
                1,
                url,
                requestData,
                this::handleNonComboResponse,
                SubscriptionFragment::onNonComboError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(SubscriptionFragment.this.getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer" + " " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                }
                return headers;
            }

        };

        AppUtils.setRequestTimeout(postRequest);

        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(postRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * In Volley, method 0 is GET. There is no body here, and neither the canvas code nor the
     * remote flag is sent.
     */
    private void fetchSpecialOfferPlans() {
        JsonObjectRequest postRequest = new JsonObjectRequest(
                0,
                ApiConstants.specialOffersUrl,
                null,
                this::handleSpecialOfferResponse,
                this::onSpecialOfferError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(SubscriptionFragment.this.getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer" + " " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                }
                return headers;
            }

        };

        AppUtils.setRequestTimeout(postRequest);

        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(postRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Shows the active-subscription container when the user has active subscriptions (a code
     * redeemed on this screen included) and hides it otherwise.
     */
    private void showActiveSubscriptions(UserInfo userInfo) {
        // A null user, a null list and an empty list all hide the container.
        if (userInfo != null && userInfo.getActiveSubscriptions() != null && userInfo.getActiveSubscriptions().size() != 0) {
            binding.activeSubscriptionContainer.setVisibility(View.VISIBLE);
            showActiveSubscriptionCards(userInfo.getActiveSubscriptions());
        } else {
            binding.activeSubscriptionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the code up in currencyCodes and returns that entry's symbolNative string. Any
     * failure, such as the table not being loaded, an unknown code or a missing field, is printed
     * and yields null, which the caller then stores as the symbol.
     */
    private String getCurrencySymbol(String currencyCode) {
        try {
            JSONObject currencyData = (JSONObject) currencyCodes.get(currencyCode);
            return currencyData.getString("symbolNative");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the user's details. Success shows the active subscriptions, and failure falls back
     * to the stored user info. Runs on every onResume and again after a code is redeemed.
     */
    private void loadUserInfo() {
        new RequestBuilder<UserInfo>(requireContext())
                .setUrl(ApiConstants.myDetailsUrl)
                .setType(UserInfo.class)
                .setListener(this::onUserInfoLoaded)
                .setErrorListener(this::onUserInfoError)
                .execute();
    }

    /**
     * Runs once per view creation, after binding and remoteConfig are set. The three fetches at
     * the end are asynchronous and independent, so their sections can appear in any order.
     */
    private void setupViews() {

        try {

            // The argument may be missing; any failure while reading it keeps the current value.
            if (getArguments() != null && getArguments().getString("CANVAS_CODE") != null) {
                this.canvasCode = getArguments().getString("CANVAS_CODE");
            }
        } catch (Exception ignored) {

        }
        // Covers an argument that was present but null or empty.
        if (this.canvasCode == null || this.canvasCode.equalsIgnoreCase("")) {
            this.canvasCode = CanvasCode.ALL.name();
        }

        try {
            // Remote config decides whether the toll-free row is shown; the same text is what its
            // click listener later dials.
            if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)) {
                binding.tollFreeLayout.setVisibility(View.VISIBLE);
                binding.tollFreeText.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
            } else {
                binding.tollFreeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Subscription Screen")
                    .putProperty("canvasCode", this.canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }

        try {
            // Purchase updates and connection results are not acted on; in this class the client
            // is used only for product-price queries.
            billingClient = BillingClient.newBuilder(requireContext())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> productDetailsList) {

                        }
                    }).enablePendingPurchases().build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Special offers are requested first, but their responses can arrive in any order.
        fetchSpecialOfferPlans();
        fetchNonComboPlans();
        fetchComboPlans();

    }

    /**
     * All three plan handlers hide the loader, so the first response to arrive hides it.
     */
    private void handleComboResponse(JSONObject response) {
        try {
            binding.loader.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            // Walks content up to the first tier whose title equals Gold, ignoring case. A null
            // tier or title throws, is caught below, and ends the search.
            final PageableResponse<ApplicablePacksResponse> pojo = new Gson().fromJson(response.toString(), new GoldPlansTypeToken(this).getType());
            for (ApplicablePacksResponse applicablePacksResponse : pojo.getContent()) {
                if (applicablePacksResponse.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {
                    if (applicablePacksResponse.getSubscriptionPackages() != null && applicablePacksResponse.getSubscriptionPackages().size() > 0) {
                        showComboPlans(applicablePacksResponse.getSubscriptionPackages(), applicablePacksResponse.getSubscriptionTier());
                    }
                    // The search stops at the first Gold tier even when it has no packages, so a
                    // later Gold entry is not drawn.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes nothing on screen, so the loader is hidden only by another request's handler.
     */
    private static void onComboError(VolleyError error) {

    }

    /**
     * Mirrors handleComboResponse for base plans and draws them into basePlansContainer through
     * showNonComboPlans.
     */
    private void handleNonComboResponse(JSONObject response) {
        try {
            binding.loader.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            final PageableResponse<ApplicablePacksResponse> pojo = new Gson().fromJson(response.toString(), new NonComboPlansTypeToken(this).getType());
            for (ApplicablePacksResponse applicablePacksResponse : pojo.getContent()) {
                if (applicablePacksResponse.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {
                    if (applicablePacksResponse.getSubscriptionPackages() != null && applicablePacksResponse.getSubscriptionPackages().size() > 0) {
                        showNonComboPlans(applicablePacksResponse.getSubscriptionPackages(), applicablePacksResponse.getSubscriptionTier());
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onNonComboError(VolleyError error) {

    }

    /**
     * Only the first entry of content is examined, because the break runs whether or not that
     * entry had packages.
     */
    private void handleSpecialOfferResponse(JSONObject response) {
        try {
            binding.loader.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            final PageableResponse<ApplicablePacksResponse> pojo = new Gson().fromJson(response.toString(), new ComboPlansTypeToken(this).getType());
            for (ApplicablePacksResponse applicablePacksResponse : pojo.getContent()) {
                if (applicablePacksResponse.getSubscriptionPackages() != null && applicablePacksResponse.getSubscriptionPackages().size() > 0) {
                    try {
                        // The outer offer section becomes visible only when that first entry has
                        // packages; showSpecialOffer separately shows the inner container.
                        binding.specialOfferSection.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showSpecialOffer(applicablePacksResponse.getSubscriptionPackages(), applicablePacksResponse.getSubscriptionTier());
                }
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed offer request hides both the loader and the whole offer section.
     */
    private void onSpecialOfferError(VolleyError error) {
        try {
            binding.loader.setVisibility(View.GONE);
            binding.specialOfferSection.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUserInfoLoaded(UserInfo userInfo) {
        showActiveSubscriptions(userInfo);
    }

    /**
     * When the details request fails, the locally stored user info is used instead, so the card
     * still reflects the last known state.
     */
    private void onUserInfoError(VolleyError error) {
        try {
            UserInfo userInfo = AppUtils.getUserInfo(requireContext());
            showActiveSubscriptions(userInfo);
        } catch (Exception ignored) {

        }
    }

    /**
     * Only BasePlanAdapter and ComboPlanAdapter are refreshed; any other adapter, such as the
     * special-offer one, is left as it is.
     */
    private static void notifyAdapter(Object adapter) {
        if (adapter instanceof BasePlanAdapter) {
            ((BasePlanAdapter) adapter).notifyDataSetChanged();
        } if (adapter instanceof ComboPlanAdapter) {
            ((ComboPlanAdapter) adapter).notifyDataSetChanged();
        }
    }

    // Replaces the package prices with the local Play Store prices of the matching product.
    private void applyBillingPrices(SubscriptionPackage pack, Object adapter, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A non-OK result leaves the server prices in place and triggers no refresh.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails productDetails : productDetailsList) {
                // Matches the package's itunesProductId ignoring case; the query asked for that
                // one id.
                if (productDetails.getProductId().equalsIgnoreCase(pack.getItunesProductId())) {
                    // A product without one-time offer details throws at the first price line,
                    // which leaves this package unchanged.
                    try {
                        // Converts micros to units and doubles that for the base price. For
                        // example, 149000000 micros gives a listed price of 149.0 and a base price
                        // of 298.0.
                        pack.setLocalBasePrice((productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1E6) * 2.0);
                        pack.setLocalListedPrice((productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1E6));
                        try {
                            // getCurrencySymbol returns null on a lookup failure, so the symbol
                            // can be null while the currency code below is still set.
                            pack.setLocalCurrencySymbol(getCurrencySymbol(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pack.setLocalCurrencyCode(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Which thread delivers the billing callback is not fixed, so the adapter refresh is
            // posted to the main looper, where view updates must run.
            new Handler(Looper.getMainLooper()).post(() -> {
                notifyAdapter(adapter);
            });

        }
    }

    /**
     * Reloads the user info so the newly redeemed subscription appears in the active-subscription
     * card.
     */
    private void onCodeApplied(JSONObject response) {
        ToastUtils.showSuccess(requireContext(), "Subscription code successfully applied.");
        loadUserInfo();
    }

    private void onApplyCodeError(VolleyError error) {
        // Feedback is shown only when a network response exists; errors without one, such as
        // timeouts, show nothing.
        if (error != null && error.networkResponse != null) {
            try {
                switch (error.networkResponse.statusCode) {
                    // A 409 status means the user already holds a plan.
                    case 409:
                        ToastUtils.showWarning(requireContext(), "You already have a subscription plan.");
                        break;
                    // A 400 with a body is reported as a code not found. A 400 without a body, and
                    // any status other than 400 or 409, shows nothing.
                    case 400:
                        if (error.networkResponse.data != null) {
                            String body = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo pojo = new Gson().fromJson(body, VolleyErrorPojo.class);
                            ToastUtils.showError(requireContext(), "Subscription code Not Found !!");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The two code dialogs use the same prompt, and both listeners forward the entered code to
     * applySubscriptionCode.
     */
    private void showSubscriptionCodeDialog(View v) {
        CouponDialog dialog = new CouponDialog(requireContext(), "Please enter the Subscription Code below", new SubscriptionCodeFromStartListener(this));
        dialog.show();
    }

    private void showSubscriptionCodeDialogFromOffer(View v) {
        CouponDialog dialog = new CouponDialog(requireContext(), "Please enter the Subscription Code below", new SubscriptionCodeFromOfferListener(this));
        dialog.show();
    }

    /**
     * Logs a Firebase ecommerce_purchase event for the successful subscription and then the
     * Facebook purchase. A failure before logEvent, such as a null package, skips both.
     */
    private void logPurchaseEvent(UserSubscriptionSuccess subscription) {
        try {
            SubscriptionPackage subscriptionPackage = subscription.getSubscriptionPackage();
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getTitlePlatformSlug());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, subscription.getTransID());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, subscription.getMethod());

            // Guarded on its own so that a missing duration does not drop the whole event.
            try {
                bundle.putInt("duration_days", subscription.getSubscriptionPackage().getDurationDays());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The currency follows the payment method. paypal or stripe in any letter case, for
            // example Stripe, gives USD; every other method, including null, gives INR.
            if (subscription.getMethod() != null && (subscription.getMethod().equalsIgnoreCase("paypal") || subscription.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            } else {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            }
            analytics.logEvent("ecommerce_purchase", bundle);
            logFacebookPurchase(subscription);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Function for logging purchases to Facebook App Events
    private void logFacebookPurchase(UserSubscriptionSuccess subscription) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(requireContext());

            Bundle params = new Bundle();
            params.putString("fb_content_type", subscription.getSubscriptionPackage().getTitle());
            params.putString("fb_content_id", subscription.getSubscriptionPackage().getTitlePlatformSlug());
            if (subscription.getSubscriptionPackage().getCategory() != null && subscription.getSubscriptionPackage().getCategory().getCode() != null) {
                logger.logPurchase(
                        BigDecimal.valueOf(subscription.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance(subscription.getSubscriptionPackage().getCategory().getCode()), params);
            } else {
                logger.logPurchase(
                        BigDecimal.valueOf(subscription.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance("INR"), params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Issues one product-details query per package, each for its itunesProductId as an in-app
     * product. The callbacks arrive independently, and each one updates only its own package
     * before refreshing the shared adapter, so prices fill in one by one.
     */
    private void queryBillingPrices(List<SubscriptionPackage> packages, Object adapter) {

        for (int index = 0; index < packages.size(); index++) {
            // pack is captured fresh in each iteration, so each callback writes to the package it
            // asked about.
            SubscriptionPackage pack = packages.get(index);
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(pack.getItunesProductId())
                                                    .setProductType(BillingClient.ProductType.INAPP)
                                                    .build()))
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) ->
                    applyBillingPrices(pack, adapter, billingResult, productDetailsList)
            );

        }

    }

    /**
     * Redeems a code by POSTing device details to the consume-coupon URL, with the code formatted
     * into that URL; both code-dialog listeners call it.
     */
    final void applySubscriptionCode(String code) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            map.put("Manufacturer", Build.MANUFACTURER);
            map.put("Model", Build.MODEL);
            map.put("Device", Build.DEVICE);
            map.put("Platform", "ANDROID");
            map.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            map.put("AppVersion", "2.0.25");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Despite the variable name, these device and app details are sent as the JSON body, not
        // as headers.
        JSONObject extraHeaderMap = new JSONObject(map);
        String url = String.format(ApiConstants.consumeCouponV2Url, code);
        // Method 1 is POST. Success goes to onCodeApplied and failure to onApplyCodeError.
        JsonObjectRequest postRequest = new JsonObjectRequest(
                1,
                url,
                extraHeaderMap,
                this::onCodeApplied,
                this::onApplyCodeError) {

            // Unlike the plan fetches, this always adds the bearer header, so the request expects
            // a logged-in user with a stored token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer" + " " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                return headers;
            }
        };

        AppUtils.setRequestTimeout(postRequest);


        //Adding the request to the volley req que
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(postRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Builds a titled vertical list of base plans, appends it to basePlansContainer, then starts
     * the price queries that refresh this adapter. Each call adds a new section rather than
     * replacing an earlier one.
     */
    private void showNonComboPlans(List<SubscriptionPackage> nonComboPacks, SubscriptionTiers subscriptionTier) {
        binding.basePlansContainer.setVisibility(View.VISIBLE);
        try {
            SubscriptionListBinding2 binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_image_title_with_recycler_view_layout, null, false);
            binding2.title.setText(getString(R.string.base_subscription_plans));
            binding2.headerImage.setVisibility(View.GONE);
            BasePlanAdapter basePlanAdapter = new BasePlanAdapter(nonComboPacks, new NonComboPlanSelectionListener(this, subscriptionTier));
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding2.recyclerView.setAdapter(basePlanAdapter);
            // With nested scrolling off, the list moves with the outer page instead of scrolling
            // on its own.
            binding2.recyclerView.setNestedScrollingEnabled(false);
            binding.basePlansContainer.addView(binding2.getRoot());
            // The queries start after the adapter is attached, so each refresh in
            // applyBillingPrices updates rows that are already laid out.
            queryBillingPrices(nonComboPacks, basePlanAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showNonComboPlans for combo packs, but uses a literal title and
     * comboPlansContainer.
     */
    private void showComboPlans(List<SubscriptionPackage> comboPacks, SubscriptionTiers subscriptionTier) {

        try {
            binding.comboPlansContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            SubscriptionListBinding2 binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_image_title_with_recycler_view_layout, null, false);
            binding2.title.setText("Subscription Plans");
            binding2.headerImage.setVisibility(View.GONE);
            ComboPlanAdapter comboPlanAdapter = new ComboPlanAdapter(comboPacks, new ComboPlanSelectionListener(this, subscriptionTier));
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding2.recyclerView.setAdapter(comboPlanAdapter);
            binding2.recyclerView.setNestedScrollingEnabled(false);
            binding.comboPlansContainer.addView(binding2.getRoot());
            queryBillingPrices(comboPacks, comboPlanAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the number of active subscriptions; tapping it opens the list of active subscriptions.
     */
    private void showActiveSubscriptionCards(List<ActiveSubscriptionsItem> activeSubscriptions) {
        try {
            // Clears the previous card first, because loadUserInfo runs on every resume and the
            // cards would otherwise pile up.
            binding.activeSubscriptionContainer.removeAllViews();
        } catch (Exception ignored) {
        }

        try {
            CurrentSubscriptionBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.current_subscription_plan_layout, null, false);
            // Shows only the count; for example, two active items display 2.
            binding1.activeCount.setText("" + activeSubscriptions.size());

            binding1.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(requireActivity(), ActiveSubscriptionsActivity.class));
                }
            });
            binding.activeSubscriptionContainer.addView(binding1.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the offer packages in a horizontal list inside specialOfferContainer; unlike the other
     * two lists, the header image stays visible.
     */
    private void showSpecialOffer(List<SubscriptionPackage> packages, SubscriptionTiers subscriptionTier) {
        binding.specialOfferContainer.setVisibility(View.VISIBLE);

        try {
            SubscriptionListBinding2 binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_image_title_with_recycler_view_layout, null, false);
            binding2.title.setText("Your Special Offer");
            SpecialPlanAdapter specialPlanAdapter = new SpecialPlanAdapter(packages, new SpecialOfferSelectionListener(this, subscriptionTier));
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding2.recyclerView.setAdapter(specialPlanAdapter);
            binding.specialOfferContainer.addView(binding2.getRoot());
            // Waits for the list's first layout pass before scheduling the delayed call below.
            binding2.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener so it is not called again on later layout changes.
                    try {
                        binding2.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // After 500 ms, the call chain runs on the looper of the layout callback's
                        // thread; any failure inside is only printed.
                        new Handler().postDelayed(() -> {
                            try {
                                i6.a_2.b.a(SubscriptionFragment.this)
                                        .d(Collections.singletonList(
                                                new j6.b_2.a_2()
                                                        .g(binding2.recyclerView.getId())
                                                        .j(R.layout.special_subscription_highlighted_tips_view)
                                                        .h(new j6.c_2(0, AppUtils.dpToPx(20), 0, 0))
                                                        .e(15.0F)
                                                        .d(new k6.b_2())
                                                        .a()
                                        ))
                                        .c(ContextCompat.getColor(requireContext(), R.color.black_dimmed_color))
                                        .e();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires both code buttons and the toll-free row. It runs after setupViews, so the toll-free
     * row's visibility is already decided.
     */
    private void bindClickListeners() {
        binding.subscriptionCodeButton.setOnClickListener(v -> showSubscriptionCodeDialog(v));
        binding.offerCodeButton.setOnClickListener(v -> showSubscriptionCodeDialogFromOffer(v));
        binding.tollFreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the same remote-config text the row displays. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is needed.
                if (remoteConfig.getString(ApiConstants.tollFreeNumberTextKey) != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + remoteConfig.getString(ApiConstants.tollFreeNumberTextKey)));
                    startActivity(intent);
                    try {
                        AnalyticsEvents.newBuilder(requireContext()).tollFreeClicked("SubscriptionScreen").build().sendEvent();
                    } catch (Exception ignored) {
                    }
                }
            }
        });

    }

    // Loads the currency codes from the assets; called from onCreateView
    public void loadCurrencyCodes() {
        // Reads the whole asset in one read sized by available(), decodes it as UTF-8 and parses
        // it. On any failure currencyCodes stays null and every symbol resolves to null.
        try {
            InputStream inputStream = requireContext().getAssets().open("currency_code.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            currencyCodes = new JSONObject(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: binding and remoteConfig must exist before setupViews, which reads both
     * and queues the fetches, and the currency table is loaded before any price callback can look
     * up a symbol.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscrition, container, false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        loadCurrencyCodes();
        setupViews();
        bindClickListeners();

        return binding.getRoot();
    }

    /**
     * Because delivery is sticky, an event posted while the fragment is stopped, and therefore
     * unregistered, arrives when onStart registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess subscription) {
        try {
            if (subscription != null) {
                // Removing the sticky event keeps it from being delivered again at the next
                // registration, which would log the purchase twice.
                EventBus.getDefault().removeStickyEvent(subscription);
            }
            try {
                logPurchaseEvent(subscription);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Recreating the activity rebuilds the screen, which fetches the plans and user info
            // afresh.
            requireActivity().recreate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the active subscriptions every time the screen comes back, for example after
        // the payment or login screen closes.
        loadUserInfo();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so events are received only while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
