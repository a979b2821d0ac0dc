/*
 * Shows subscription packages in three sections (featured, combo and recurring), fetched from
 * backend endpoints, and sends a tapped package through an age dialog to a payment gateway
 * activity. onCreateView loads the currency-symbol asset, then initView reads the canvas code
 * argument, starts the billing connection and queues the three fetches. Each Volley response is
 * parsed with Gson into a pageable list and rendered into its container. Combo and recurring items
 * are then priced one by one from the billing store. onResume reloads the user to show an
 * active-subscription count, and a sticky event delivered between onStart and onStop logs purchase
 * analytics and recreates the activity.
 */
package in.priretec.app.nui2.subscriptionScreen.fragments;

import tracking.AnalyticsTracker;

import dialogs.ConfirmDialog;
import dialogs.InputDialog;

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
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import guide.GuideOverlay;
import showcase.ShowcaseMargin;
import showcase.ShowcaseRequest;
import shapes.ShowcaseCircleShape;
import toast.ToastUtils;
import session.SessionManager;
import api.ApiRequestBuilder;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.LoginChecker;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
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

import app.databinding.ActiveSubscriptionsBinding;
import app.databinding.PackageSectionBinding;
import app.databinding.SubscriptionFragmentBinding;

import adapters.GridPackageAdapter;
import adapters.HorizontalPackageAdapter;
import adapters.ListPackageAdapter;

import agedialog.AgeSelectionDialog;

public class SubscriptionFragment extends Fragment {

    /**
     * Created in onCreateView; every view method below uses it, so none of them may run before
     * onCreateView.
     */
    private SubscriptionFragmentBinding binding;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Built in initView. In this class it is only used to query product details for prices. If
     * building fails it stays null, and the price query throws inside the callers' try blocks.
     */
    private BillingClient billingClient;

    /**
     * Defaults to the ALL name and is replaced by the CANVAS_CODE argument. It is sent in every
     * plan request and analytics call, and is forwarded to the payment activity.
     */
    private String canvasCode = CanvasCode.ALL.name();

    /**
     * Maps a currency code to an object holding a symbolNative string. It stays null if the asset
     * can't be read, and getCurrencySymbol then returns null.
     */
    JSONObject currencySymbols = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558780, container, false);

        // Remote config is fetched before initView and bindClickListeners because both read
        // support and flag keys from it.
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        // Loaded before the fetches are queued, so price callbacks can look symbols up.
        loadCurrencyCodes();

        initView();
        bindClickListeners();

        return binding.getRoot();
    }

    private void initView() {
        // Get canvas code from arguments
        try {
            // A missing bundle or key keeps the default. An empty string is reset to ALL just
            // below, so canvasCode never ends up null or empty.
            if (getArguments() != null && getArguments().getString("CANVAS_CODE") != null) {
                canvasCode = getArguments().getString("CANVAS_CODE");
            }
        } catch (Exception e) {

        }

        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
            canvasCode = CanvasCode.ALL.name();
        }

        // Setup Support Phone Details
        try {
            // The support row is shown only when the remote flag is true, and its text is the
            // configured phone value.
            if (remoteConfig.getBoolean(ApiEndpoints.SUPPORT_ENABLED_KEY)) {
                binding.supportContainer.setVisibility(View.VISIBLE);
                binding.supportText.setText(remoteConfig.getString(ApiEndpoints.SUPPORT_PHONE_KEY));
            } else {
                binding.supportContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Analytics failures are swallowed so that tracking can never stop the screen from
            // loading.
            AnalyticsTracker.get(requireContext())
                    .screen("Subscription Screen")
                    .param("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {

        }

        // Init In App Purchase SDK
        try {
            // The purchase listener is empty, so purchase updates from the store are not handled
            // in this class.
            billingClient = BillingClient.newBuilder(requireContext())
                    .setListener((billingResult, purchases) -> {
                    }).enablePendingPurchases()
                    .build();

            // Both callbacks are empty, and the connection state is not recorded anywhere in this
            // class.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetch and Init Featured Section
        fetchApplicablePacks();
        // Fetch and Init Combo Section
        fetchComboPlans();
        // Fetch and Init Recurring Section
        fetchRecurringPlans();
    }

    /**
     * Posts the plan filter with excludeCombo false and isRecurring true. The response goes to
     * showRecurringGoldPacks, and failures are dropped.
     */
    private void fetchRecurringPlans() {
        JSONObject REQUEST = new JSONObject();
        try {
            REQUEST.put("platform", "ANDROID");
            REQUEST.put("nType", "WIFI");
            REQUEST.put("canvasCode", canvasCode);
            REQUEST.put("excludeCombo", false);
            REQUEST.put("isRecurring", true);
        } catch (Exception e) {

        }


        String URL = ApiEndpoints.RECURRING_PLANS_URL;
        String remoteFlag = remoteConfig.getString(ApiEndpoints.REMOTE_FLAG_KEY);
        // The flag is appended only when remote config returns a non-empty value. For example, a
        // value of beta turns the URL into the endpoint followed by ?flag=beta.
        if (remoteFlag != null && !remoteFlag.equalsIgnoreCase("")) {
            URL = URL + "?flag=" + remoteFlag;
        }

        JsonObjectRequest reviewsRequest = new JsonObjectRequest(Request.Method.POST, URL,
                REQUEST, response ->
                showRecurringGoldPacks(response), SubscriptionFragment::ignoreRecurringError) {

            // The bearer header is added only when a session and its token both exist. Otherwise
            // the request is sent with no authorization header.
            @Override
            public Map getHeaders() {
                final HashMap headers = new HashMap();
                if (SessionManager.getSession(getActivity()) != null && SessionManager.getSession(getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(getActivity()).getAccessToken());
                }
                return headers;
            }
        };
        Utils.applyRetryPolicy(reviewsRequest);
        // All requests in this class share this queue tag, so cancelling by it would cancel every
        // one of them.
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(reviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Same request as fetchRecurringPlans except that excludeCombo is true. The response renders
     * into the combo section.
     */
    private void fetchComboPlans() {
        JSONObject REQUEST = new JSONObject();
        try {
            REQUEST.put("platform", "ANDROID");
            REQUEST.put("nType", "WIFI");
            REQUEST.put("canvasCode", canvasCode);
            REQUEST.put("excludeCombo", true);
            REQUEST.put("isRecurring", true);
        } catch (Exception e) {

        }

        String URL = ApiEndpoints.COMBO_PLANS_URL;
        String remoteFlag = remoteConfig.getString(ApiEndpoints.REMOTE_FLAG_KEY);
        if (remoteFlag != null && !remoteFlag.equalsIgnoreCase("")) {
            URL = URL + "?flag=" + remoteFlag;
        }

        JsonObjectRequest reviewsRequest = new JsonObjectRequest(Request.Method.POST, URL,
                REQUEST, response ->
                showComboGoldPacks(response), SubscriptionFragment::ignoreComboError) {

            @Override
            public Map getHeaders() {
                final HashMap headers = new HashMap();
                if (SessionManager.getSession(getActivity()) != null && SessionManager.getSession(getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(getActivity()).getAccessToken());
                }
                return headers;
            }
        };
        Utils.applyRetryPolicy(reviewsRequest);
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(reviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * A GET request with no body and no remote flag. Success renders the featured section, and
     * failure hides it.
     */
    private void fetchApplicablePacks() {
        JsonObjectRequest reviewsRequest = new JsonObjectRequest(Request.Method.GET, ApiEndpoints.APPLICABLE_PACKS_URL,
                null, response ->
                showFeaturedPacks(response), this::hideFeaturedOnError) {

            @Override
            public Map getHeaders() {
                final HashMap headers = new HashMap();
                if (SessionManager.getSession(getActivity()) != null && SessionManager.getSession(getActivity()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(getActivity()).getAccessToken());
                }
                return headers;
            }
        };
        Utils.applyRetryPolicy(reviewsRequest);
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(reviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * On success the fresh user drives the active-subscription badge. On error, onUserInfoError
     * falls back to the locally stored user.
     */
    private void fetchUserInfo() {
        new ApiRequestBuilder(requireContext())
                .setUrl(ApiEndpoints.USER_INFO_URL)
                .setResponseType(UserInfo.class)
                .onSuccess(this::onUserInfoLoaded)
                .onError(this::onUserInfoError)
                .execute();
    }


    /**
     * Stops the loading view, then looks for the first content entry whose tier title equals Gold,
     * ignoring case. Only that entry is rendered, and only if it has packages. An entry with a
     * null tier throws, and the catch skips all later entries.
     */
    private void showRecurringGoldPacks(JSONObject REQUEST) {
        try {
            binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {

        }

        try {

            PageableResponse<ApplicablePacksResponse> response = new Gson().fromJson(REQUEST.toString(),
                    new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                    }.getType());

            for (ApplicablePacksResponse item : response.getContent()) {
                if (item.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {

                    if (item.getSubscriptionPackages() != null && item.getSubscriptionPackages().size() > 0) {
                        showRecurringPackList(item.getSubscriptionPackages(), item.getSubscriptionTier());
                    }


                    // The loop ends at the first Gold tier even when it had no packages, so a
                    // second Gold entry is never shown.
                    break;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Failures are dropped, so the recurring section stays as the layout left it.
     */
    private static void ignoreRecurringError(VolleyError error) {

    }

    /**
     * Same matching as showRecurringGoldPacks: the first Gold tier wins and feeds
     * showComboPackList.
     */
    private void showComboGoldPacks(JSONObject REQUEST) {
        try {
            binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {

        }

        try {
            PageableResponse<ApplicablePacksResponse> response = new Gson().fromJson(REQUEST.toString(),
                    new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                    }.getType());

            for (ApplicablePacksResponse item : response.getContent()) {
                if (item.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {

                    if (item.getSubscriptionPackages() != null && item.getSubscriptionPackages().size() > 0) {
                        showComboPackList(item.getSubscriptionPackages(), item.getSubscriptionTier());
                    }


                    break;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are dropped, so the combo section stays as the layout left it.
     */
    private static void ignoreComboError(VolleyError error) {
        return;
    }

    /**
     * Only the first content entry is used, whatever its tier. For example, with content [A, B]
     * only A is considered, and if A has no packages the featured section stays empty even when B
     * has some.
     */
    private void showFeaturedPacks(JSONObject REQUEST) {
        try {
            binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {

        }

        try {
            PageableResponse<ApplicablePacksResponse> response = new Gson().fromJson(REQUEST.toString(),
                    new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                    }.getType());

            for (ApplicablePacksResponse item : response.getContent()) {

                if (item.getSubscriptionPackages() != null && item.getSubscriptionPackages().size() > 0) {

                    try {
                        binding.featuredSection.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showFeaturedPackList(item.getSubscriptionPackages(), item.getSubscriptionTier());
                }


                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both the loading view and the featured section, so a failed featured fetch leaves no
     * empty header.
     */
    private void hideFeaturedOnError(VolleyError error) {
        try {
            binding.loadingView.setVisibility(View.GONE);
            binding.featuredSection.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUserInfoLoaded(UserInfo userInfo) {
        // Show Active Subscriptions
        showActiveSubscriptions(userInfo);
    }

    /**
     * Falls back to the user cached by Utils. Any exception here is swallowed, which leaves the
     * badge as it was.
     */
    private void onUserInfoError(VolleyError error) {
        // Show Active Subscriptions
        try {
            showActiveSubscriptions(Utils.getCurrentUser(requireContext()));
        } catch (Exception e) {

        }
    }

    /**
     * A null user or an empty or null list hides the badge container. Otherwise the count is
     * redrawn.
     */
    private void showActiveSubscriptions(UserInfo currentUser) {
        if (currentUser == null || currentUser.getActiveSubscriptions() == null || currentUser.getActiveSubscriptions().size() == 0) {
            binding.activeSubscriptionsContainer.setVisibility(View.GONE);
        } else {
            showActiveSubscriptionCount(currentUser.getActiveSubscriptions());
        }
    }

    /**
     * Adds a horizontal featured section. Tapping a package opens the age dialog, stores the
     * chosen age on the package, and then calls startPayment with this section's tier. These
     * packages are not priced from the store.
     */
    private void showFeaturedPackList(List<SubscriptionPackage> items, SubscriptionTiers subscriptionTiers) {
        binding.featuredContainer.setVisibility(View.VISIBLE);

        try {
            PackageSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    2131559043, null, false);

            sectionBinding.title.setText(R.string.featured_packages);

            HorizontalPackageAdapter horizontalPackageAdapter = new HorizontalPackageAdapter(items,
                    new HorizontalPackageAdapter.OnPackageClickListener() {
                        @Override
                        public void onPackageClick(SubscriptionPackage item) {
                            final AgeSelectionDialog ageSelectionDialog = new AgeSelectionDialog(requireContext(), item, new AgeSelectionDialog.Listener() {
                                @Override
                                public void onAgeSelected(String age) {
                                    item.setAge(age);
                                    startPayment(subscriptionTiers, item);

                                }
                            });

                            ageSelectionDialog.show();

                        }
                    });
            sectionBinding.packageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sectionBinding.packageList.setAdapter(horizontalPackageAdapter);

            binding.featuredContainer.addView(sectionBinding.getRoot());
            // Waits for the list's first layout so the guide overlay has a positioned target.
            sectionBinding.packageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the guide is shown once
                    // per inflated section.
                    try {
                        //  Remove the listener to avoid future callbacks.
                        sectionBinding.packageList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception outerException) {
                        outerException.printStackTrace();
                    }

                    try {
                        //  Show the guide after a short delay.
                        new Handler().postDelayed(() -> {
                            try {
                                showGuide(sectionBinding);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Draws a circular highlight around the package list with a 20 dp top margin and
                // the overlay background color.
                private void showGuide(PackageSectionBinding sectionBinding) {
                    try {
                        GuideOverlay.Builder.with(in.priretec.app.nui2.subscriptionScreen.fragments.SubscriptionFragment.this)
                                .setTargets(Collections.singletonList(new ShowcaseRequest.ShowcaseRequestBuilder()
                                        .setTargetId((sectionBinding.packageList.getId()))
                                        .setContentLayout(R.layout.view_guide_target)
                                        .setMargin(new ShowcaseMargin(0, Utils.dpToPx(20), 0, 0))
                                        .setRadius(15)
                                        .setShape(new ShowcaseCircleShape())
                                        .build()))
                                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.overlayBackground))
                                .show();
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
     * Clears the container first, because onResume and a successful verification both call this
     * and would otherwise stack one badge per call.
     */
    private void showActiveSubscriptionCount(List<?> activeSubscriptions) {
        try {
            binding.activeSubscriptionsContainer.removeAllViews();
        } catch (Exception e) {

        }

        try {
            ActiveSubscriptionsBinding activeSubscriptionsBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    2131558682, null, false
            );

            // The count is turned into a String; passing the raw int to setText would be read as a
            // resource id.
            activeSubscriptionsBinding.countText.setText("" + activeSubscriptions.size());
            // Tapping the badge opens the full list of active subscriptions.
            activeSubscriptionsBinding.getRoot().setOnClickListener(view -> {
                startActivity(new Intent(requireActivity(), ActiveSubscriptionsActivity.class));
            });

            binding.activeSubscriptionsContainer.addView(activeSubscriptionsBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the recurring section with a grid adapter on a vertical layout manager. Nested
     * scrolling is off so the enclosing layout handles scrolling. Store prices are requested once
     * the section is attached.
     */
    private void showRecurringPackList(List<SubscriptionPackage> items, SubscriptionTiers subscriptionTiers) {
        try {
            binding.recurringContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    2131559043, null, false);

            sectionBinding.title.setText(R.string.recurring_plans);
            // There is no see-all action for this section, so its button is hidden.
            sectionBinding.seeAllButton.setVisibility(View.GONE);

            GridPackageAdapter listPackageAdapter = new GridPackageAdapter(items,
                    new GridPackageAdapter.OnPackageClickListener() {
                        @Override
                        public void onPackageClick(SubscriptionPackage item) {
                            final AgeSelectionDialog ageSelectionDialog = new AgeSelectionDialog(requireContext(), item, new AgeSelectionDialog.Listener() {
                                @Override
                                public void onAgeSelected(String age) {
                                    item.setAge(age);
                                    startPayment(subscriptionTiers, item);

                                }
                            });

                            ageSelectionDialog.show();

                        }
                    });
            sectionBinding.packageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            sectionBinding.packageList.setAdapter(listPackageAdapter);
            sectionBinding.packageList.setNestedScrollingEnabled(false);

            binding.recurringContainer.addView(sectionBinding.getRoot());

            // Prices arrive asynchronously; applyStorePrices fills them in and refreshes this
            // adapter.
            queryStorePrices(items, listPackageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showRecurringPackList, but with a list adapter for combo packages.
     */
    private void showComboPackList(List<SubscriptionPackage> items, SubscriptionTiers subscriptionTiers) {
        binding.comboContainer.setVisibility(View.VISIBLE);

        try {
            PackageSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    2131559043, null, false);

            sectionBinding.title.setText(getString(R.string.combo_plans));
            sectionBinding.seeAllButton.setVisibility(View.GONE);

            ListPackageAdapter listPackageAdapter = new ListPackageAdapter(items,
                    new ListPackageAdapter.OnPackageClickListener() {
                        @Override
                        public void onPackageClick(SubscriptionPackage item) {
                            final AgeSelectionDialog ageSelectionDialog = new AgeSelectionDialog(requireContext(), item, new AgeSelectionDialog.Listener() {
                                @Override
                                public void onAgeSelected(String age) {
                                    item.setAge(age);
                                    startPayment(subscriptionTiers, item);

                                }
                            });

                            ageSelectionDialog.show();

                        }
                    });
            sectionBinding.packageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            sectionBinding.packageList.setAdapter(listPackageAdapter);
            sectionBinding.packageList.setNestedScrollingEnabled(false);

            binding.comboContainer.addView(sectionBinding.getRoot());


            try {
                queryStorePrices(items, listPackageAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an Object so that both priced adapter types share one refresh path. Any other type,
     * such as the horizontal adapter, is ignored.
     */
    private static void notifyAdapter(Object adapter) {
        if (adapter instanceof ListPackageAdapter) {
            ((ListPackageAdapter) adapter).notifyDataSetChanged();
        }

        if (adapter instanceof GridPackageAdapter) {
            ((GridPackageAdapter) adapter).notifyDataSetChanged();
        }

    }

    /**
     * Runs in the billing callback. Products are matched to the package by id, ignoring case.
     * Prices come in micros: 149000000 micros gives a listed price of 149.0 and a base price of
     * 298.0. A product with no one-time offer throws, and the catch leaves that package unchanged.
     */
    private void applyStorePrices(SubscriptionPackage item, Object adapter, BillingResult billingResult, List<ProductDetails> list) {
        // A non-OK result leaves the package prices untouched and triggers no refresh.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Process the result.
            for (ProductDetails product : list) {


                if (product.getProductId().equalsIgnoreCase(
                        item.getItunesProductId()
                )) {
                    try {

                        // Base price is shown as twice the store price
                        item.setLocalBasePrice((product.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0) * 2.0);
                        item.setLocalListedPrice((product.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0));

                        try {
                            // An unknown currency code gives a null symbol, but the code itself is
                            // still stored on the next step.
                            item.setLocalCurrencySymbol(getCurrencySymbol(product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        item.setLocalCurrencyCode(product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Adapter changes must happen on the main thread, so the refresh is posted to the main
            // looper. There is one refresh for each query callback.
            new Handler(Looper.getMainLooper()).post(() -> notifyAdapter(adapter));
        }
    }

    /**
     * Sends one INAPP query per package, each with a single product id. The callbacks may arrive
     * in any order; each one captures its own package.
     */
    private void queryStorePrices(List<SubscriptionPackage> items, Object adapter) {
        for (int i = 0; i < items.size(); i++) {
            SubscriptionPackage item = items.get(i);
            ImmutableList<QueryProductDetailsParams.Product> prdduct = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(item.getItunesProductId())
                            .setProductType(BillingClient.ProductType.INAPP).build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(prdduct)
                            .build();
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams, (billingResult, list) ->
                            applyStorePrices(item, adapter, billingResult, list));
        }
    }

    /**
     * Buy and plan buttons both lead to the device-id flow. The support row dials the configured
     * number.
     */
    private void bindClickListeners() {
        binding.buyButton.setOnClickListener(this::onBuyClicked);
        binding.planButton.setOnClickListener(this::onPlanButtonClicked);

        binding.supportContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A click event is logged afterwards.
                if (remoteConfig.getString(ApiEndpoints.SUPPORT_PHONE_KEY) != null) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + remoteConfig.getString(ApiEndpoints.SUPPORT_PHONE_KEY)));
                    startActivity(callIntent);

                    try {
                        AnalyticsTracker.get(requireContext())
                                .click("SubscriptionScreen")
                                .build()
                                .send();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Logged-out users get a confirm dialog that leads to login, and nothing else happens.
     * Otherwise a device-id input dialog appears; its package argument is ignored and only the id
     * is sent.
     */
    private void onPlanButtonClicked(View view) {
        if (!LoginChecker.isLoggedIn(requireContext())) {
            new ConfirmDialog(requireContext(), getString(R.string.subscription_requires_login), R.style.AlertDialogWarning, new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(requireContext(), LoginOrRegistrationActivityNew.class));
                }
            }).show();
            return;
        }

        InputDialog dialog = new InputDialog(requireContext(), getString(R.string.enter_your_device_id), new InputDialog.Listener() {
            @Override
            public void onSubmit(String deviceId, SubscriptionPackage item) {
                sendDeviceInfo(deviceId);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Same outcome as onPlanButtonClicked, split into helper methods: a login prompt, or the
     * device-id dialog.
     */
    private void onBuyClicked(View view) {
        if (!LoginChecker.isLoggedIn(requireContext())) {
            showLoginDialog();
            return;
        }

        showPackageAgeDialog();
    }

    private void showPackageAgeDialog() {
        InputDialog dialog = new InputDialog(requireContext(), getString(R.string.enter_your_device_id), new InputDialog.Listener() {
            @Override
            public void onSubmit(String deviceId, SubscriptionPackage item) {
                sendDeviceInfo(deviceId);
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.show();
    }

    private void showLoginDialog() {
        new ConfirmDialog(requireContext(), getString(R.string.subscription_requires_login), R.style.AlertDialogWarning, new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(requireContext(), LoginOrRegistrationActivityNew.class));
            }
        }).show();
    }

    /**
     * Posts this device's build details to an endpoint formatted with the entered device id.
     * Success shows a toast and reloads the user; errors go to handleRequestError. Both callers
     * check login first, so the header skips the session null checks used by the fetch methods.
     */
    private void sendDeviceInfo(String deviceId) {
        HashMap<String, String> REQUEST = new HashMap<>();

        try {
            REQUEST.put("Manufacturer", Build.MANUFACTURER);
            REQUEST.put("Model", Build.MODEL);
            REQUEST.put("Device", Build.DEVICE);
            REQUEST.put("Platform", "ANDROID");
            // SDK_INT is an int, so it is concatenated into a String for the map.
            REQUEST.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            REQUEST.put("AppVersion", "2.0.29");
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject requestBody = new JSONObject(REQUEST);

        String URL = String.format(ApiEndpoints.DEVICE_INFO_URL, deviceId);

        JsonObjectRequest reviewsRequest = new JsonObjectRequest(Request.Method.POST, URL, requestBody,
                response ->
                        onSubscriptionVerified(response),
                this::handleRequestError) {

            @Override
            public Map getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + SessionManager.getSession(requireContext()).getAccessToken());
                return headers;
            }


        };

        Utils.applyRetryPolicy(reviewsRequest);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(reviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * The response body is not read. Reloading the user redraws the active-subscription count.
     */
    private void onSubscriptionVerified(JSONObject response) {


        ToastUtils.showSuccess(requireContext(), getString(R.string.package_active));
        fetchUserInfo();
    }

    /**
     * A 409 status shows the already-bound message. A 400 with a body shows the verification
     * warning. Other statuses, and errors with no network response such as timeouts, show nothing.
     */
    private void handleRequestError(VolleyError error) {
        if (error != null) {
            if (error.networkResponse != null) {
                try {
                    if (error.networkResponse.statusCode == 409) {
                        ToastUtils.showError(requireContext(), getString(R.string.package_bound));
                    } else if (error.networkResponse.statusCode == 400) {
                        if (error.networkResponse.data != null) {

                            String body = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorPojo = new Gson().fromJson(body, VolleyErrorPojo.class);
                            ToastUtils.showWarning(requireContext(), getString(R.string.subscription_verify_error));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Checks login again because the package-tap paths reach here without their own check. Then it
     * logs the age selection and opens the payment activity, followed by a package analytics
     * event.
     */
    private void startPayment(SubscriptionTiers tiers, SubscriptionPackage item) {
        if (!LoginChecker.isLoggedIn(requireContext())) {
            new ConfirmDialog(requireContext(), getString(R.string.subscription_requires_login), R.style.AlertDialogWarning, new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(requireContext(), LoginOrRegistrationActivityNew.class));
                }
            }).show();
            return;
        }

        try {
            AnalyticsTracker.get(requireContext())
                    .event("Payment Age Selected")
                    .build()
                    .send();
        } catch (Exception e) {

        }

        Intent starter = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
        // The package, including the age set by the dialog, is passed as a Gson JSON string, so
        // the receiving activity must parse it back with the same class.
        starter.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(item));
        starter.putExtra("CANVAS_CODE", canvasCode);
        startActivity(starter);

        try {
            AnalyticsTracker.get(requireContext())
                    .packageDetails(item, tiers)
                    .param("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {
        }
    }


    /**
     * Reads the whole currency asset into memory and parses it as one JSON object. Any failure is
     * printed and leaves currencySymbols null.
     */
    public void loadCurrencyCodes() {
        String json = null;
        try {
            InputStream inputStream = requireContext().getAssets().open("currency_code.json");
            int sizeOfFile = inputStream.available();
            byte[] bufferBytes = new byte[sizeOfFile];
            inputStream.read(bufferBytes);
            inputStream.close();
            json = new String(bufferBytes, StandardCharsets.UTF_8);
            currencySymbols = new JSONObject(json);


        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs a purchase event with the package identifiers, transaction id and listed price. The
     * currency is USD for two named payment methods, matched ignoring case, and INR for any other
     * or a null method. The matching Facebook event is then logged.
     */
    private void logPurchaseAnalytics(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            SubscriptionPackage subscriptionPackage = userSubscriptionSuccess.getSubscriptionPackage();

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getTitlePlatformSlug());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, userSubscriptionSuccess.getMethod());

            // The duration is guarded separately so that a failure there does not stop the
            // purchase event.
            try {
                bundle.putInt("duration_days",
                        userSubscriptionSuccess.getSubscriptionPackage().getDurationDays()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (userSubscriptionSuccess.getMethod() != null && (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") ||
                    userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            } else {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            }
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

            logPurchaseFacebook(userSubscriptionSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the package category code as the currency when it is present, and INR otherwise.
     * Currency.getInstance throws on an unrecognised code, and the catch then drops the event.
     */
    private void logPurchaseFacebook(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            AppEventsLogger facebookLogger = AppEventsLogger.newLogger(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", userSubscriptionSuccess.getSubscriptionPackage().getTitle());
            bundle.putString("fb_content_id", userSubscriptionSuccess.getSubscriptionPackage().getTitlePlatformSlug());
            if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null &&
                    userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {
                facebookLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance(userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()), bundle);
            } else {
                facebookLogger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance("INR"),
                        bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the symbolNative entry for the code. A missing code, a non-object entry or a null
     * map all end in the catch and return null.
     */
    private String getCurrencySymbol(String currencyCode) {
        try {
            JSONObject jsonObject = (JSONObject) currencySymbols.get(currencyCode);
            return jsonObject.getString("symbolNative");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Delivered on the main thread, and because it is sticky, an event posted while the fragment
     * was stopped arrives at the next registration. Removing it prevents a second delivery after
     * the recreate below. A null event skips the removal, and its analytics call throws inside the
     * catch.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    public void onMessage(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            if (userSubscriptionSuccess != null) {
                // Consume the sticky event so it is not delivered again
                EventBus.getDefault().removeStickyEvent(userSubscriptionSuccess);
            }

            try {
                logPurchaseAnalytics(userSubscriptionSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Recreating the activity rebuilds this fragment, so every section and the user info
            // are fetched again.
            requireActivity().recreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the user each time the screen becomes visible, so returning from payment updates the
     * badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchUserInfo();
    }

    /**
     * Registration here must stay paired with the unregister in onStop, because EventBus rejects
     * registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
