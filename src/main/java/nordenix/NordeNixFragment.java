/*
 * Builds a scrolling rental catalogue screen from the tab data passed in its arguments, a
 * pricing-tier request, the user's rented titles and a list of home-screen categories.
 * onCreateView inflates the root layout, and readArguments then sets the canvas code and theme
 * colour, logs the screen view and starts the tier request. Only a successful, non-empty tier
 * response fills categoryPricingByTier and then starts the rented-titles and home-media requests.
 * Home-media categories are sorted by slot position and dispatched by render type to one of three
 * row builders, whose adapters all share the same pricing map. A banner ad loads separately, and
 * its container stays hidden until an ad arrives.
 */
package nordenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import app.analytics.AnalyticsEvents;
import app.databinding.DiscreteScrollViewWithTitleBinding;
import app.databinding.HorizontalSectionBindingBase;
import app.databinding.ScrollDetailBinding;
import app.home.posters.LargePosterAdapter;
import app.home.posters.NumberedPosterAdapter;
import app.home.posters.SmallPosterAdapter;
import app.rented.SyriRoAdapter;
import ads.AdSlot;
import api.RequestBuilder;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.homeScreen.pojos.HomeMediaPojo;
import in.priretec.app.nui2.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingCompleteResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingResponse;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class NordeNixFragment extends Fragment {

    private final String TAG = "PPVFragment";
    /**
     * Root layout binding, set in onCreateView. The row builders declare local bindings with the
     * same name, so they use this.binding to reach the root containers.
     */
    private ScrollDetailBinding binding;
    /**
     * Set by readArguments and replaced with "#FFFF00" when null or shorter than 6 characters.
     * Every row parses it with Color.parseColor inside its own try, so a malformed value only
     * leaves that row's accent views in their layout colours.
     */
    private String themeColor;
    /**
     * Starts as "RENT", is overwritten from the tab data and is restored to "RENT" if that leaves
     * it null or empty. It is sent in the home-media request body, the view-more intent and every
     * analytics event.
     */
    private String canvasCode = "RENT";
    /**
     * Created by loadBannerAd and nulled in onDestroyView. It stays null when the feature check
     * returns early or an exception is thrown before assignment, so each lifecycle method checks
     * it first.
     */
    private AdView adView;

    /**
     * Maps each tier value to its category pricing and is filled in onPriceTiersResponse. The same
     * instance goes to every poster adapter. Rows are built only after the home-media request,
     * which starts after the fill loop, so the map is populated before any row exists. A repeated
     * tier key keeps the last pricing.
     */
    private HashMap<String, CategoryPricing> categoryPricingByTier = new HashMap<>();

    // Fades the header out once the content has scrolled past half the screen height
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The threshold is half the screen height, using integer division. For example, with a
        // 2000 px screen the header fades out once scrollY passes 1000 and fades back in at 1000
        // or less. Every scroll event starts a new 300 ms animation toward the target alpha.
        if (scrollY > AppUtils.getScreenHeight(requireContext()) / 2) {
            binding.headerImage.animate().alpha(0f).setDuration(300).start();
        } else {
            binding.headerImage.animate().alpha(1f).setDuration(300).start();
        }
    }

    private void loadBannerAd(ViewGroup bannerContainer, String adUnit) {
        try {
            // Hiding the container first means it stays gone on every exit: the feature check, a
            // thrown exception or a failed ad load.
            bannerContainer.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(requireContext())) return;

            // The AdView is added to the container before it has a size. It is only shown later,
            // from onAdLoaded.
            adView = new AdView(requireActivity());
            adView.setAdUnitId(adUnit);
            bannerContainer.addView(adView);
            AdSize adSize = null;

            // API 30 and above read the width from WindowMetrics bounds. Older releases read it
            // from the default display's metrics. Both branches give the adaptive banner a width
            // in dp.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                android.view.WindowMetrics windowMetrics =
                        getActivity().getWindowManager().getCurrentWindowMetrics();
                final android.graphics.Rect bounds = windowMetrics.getBounds();
                int width = bounds.width();
                float density = getResources().getDisplayMetrics().density;
                // Pixels are divided by density to get dp and then truncated. For example, 1080 px
                // at density 2.75 gives 392.7, which becomes 392 dp.
                int adWidth = (int) (width / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

            } else {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                float density = getResources().getDisplayMetrics().density;

                float adWidthPixels = outMetrics.widthPixels;

                int adWidth = (int) (adWidthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
            }

            // The Mobile Ads SDK needs both the ad unit and the size set before loadAd is called.
            adView.setAdSize(adSize);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // The callbacks other than onAdLoaded only delegate to the base listener, so a failed
            // load leaves the container hidden.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Show the container only once an ad is available.
                    super.onAdLoaded();
                    // This is the only place the container becomes visible.
                    bannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            // Any exception thrown anywhere in this method is swallowed, and the banner area then
            // stays hidden.
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the title's landing screen with only the slug as an extra. The animation scales up
     * from a zero-size rectangle at the tapped view's top-left corner.
     */
    private void openMediaLanding(String titleYearSlug, View sharedElement) {
        Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sharedElement, 0, 0, 0, 0);
        startActivity(intent, options.toBundle());
    }

    /**
     * IS_PPV is passed as the string "true", not a boolean, so the receiver has to read it as a
     * string extra. The canvas code goes with it so that screen can query the same catalogue.
     */
    private void openViewMore(String title, String category) {
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", category);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("CANVAS_CODE", canvasCode);
        intent.putExtra("IS_PPV", "true");

        startActivity(intent);
    }

    /**
     * Builds a looping carousel row for large render types. It sits beside the numbered and small
     * builders, and all three append to actionLayout, so the order of calls from
     * dispatchCategoryRows is the on-screen order.
     */
    private void addLargeCategoryRow(UICategoriesParent parent) {
        try {
            DiscreteScrollViewWithTitleBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), R.layout.discrete_scroll_view_with_title, null, false);
            binding.titleText.setText(parent.getHomeScreenSlot().getTitle());
            try {
                // View-more appears only when there are more than two items. For example, 2 items
                // hide it and 3 show it. A null item list throws here, and the inner catch leaves
                // the button at its layout default.
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Taps are routed to onCategoryMediaClick together with the parent category, so the
            // analytics event can name the row.
            LargePosterAdapter adapter = new LargePosterAdapter(
                    parent,
                    categoryPricingByTier,
                    (media, anchor) -> onCategoryMediaClick(parent, media, anchor)
            );

            // Handle click event
            binding.viewMoreButton.setOnClickListener(v -> {
                openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
            });

            // The centred item is drawn at full size and its neighbours shrink down to 80%,
            // scaling about their centres.
            binding.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            // With zero offscreen items, the carousel keeps no extra item views laid out beyond
            // those on screen.
            binding.discreteScrollView.setOffscreenItems(0);
            binding.discreteScrollView.setSlideOnFling(true);
            // InfiniteScrollAdapter wraps the poster adapter so the carousel wraps around and
            // scrolling repeats the items.
            InfiniteScrollAdapter mAdapter =
                    InfiniteScrollAdapter.wrap(adapter);
            binding.discreteScrollView.setAdapter(mAdapter);


            try {
                binding.accentText.setTextColor(Color.parseColor(themeColor.trim()));
                binding.accentIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }

            // The row is appended to the root's actionLayout. An exception before this line drops
            // only this row.
            this.binding.actionLayout.addView(binding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the rented-titles section in priceLayout, which is separate from the category rows. An
     * empty list returns before any clearing, so a section already on screen stays. A null list
     * throws here, and the caller's catch absorbs it.
     */
    private void renderSyriRo(List<RentedMediaResponse> rentedMediaResponseList) {
        if (rentedMediaResponseList.isEmpty()) return;

        try {
            // Existing children are removed so a repeated response replaces the section instead of
            // stacking a second copy.
            if (binding.priceLayout.getChildCount() > 0) {
                binding.priceLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            HorizontalSectionBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_flaunt_fragment, null, false);
            binding.titleText.setText("My Rented Movies");

            // View-more appears only when there are more than 10 items. For example, 11 items show
            // it and 10 hide it. Up to 50 items can arrive from fetchSyriRo.
            if (rentedMediaResponseList.size() > 10) {
                binding.viewMoreLayout.setVisibility(View.VISIBLE);
            } else {
                binding.viewMoreLayout.setVisibility(View.GONE);
            }
            binding.viewMoreLayout.setOnClickListener(this::onSyriRoClick);

            // Each item's tap opens the landing screen with the same slug extra and scale-up
            // animation as openMediaLanding, but no analytics event is sent.
            SyriRoAdapter adapter = new SyriRoAdapter(rentedMediaResponseList, R.drawable.play,
                    new SyriRoAdapter.OnRentedClickListener() {
                        @Override
                        public void onRentedClick(RentedMediaResponse item, View anchor) {
                            Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
                            intent.putExtra("TITLE_YEAR_SLUG", item.getMediaSummary().getTitleYearSlug());
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, 0, 0);
                            startActivity(intent, options.toBundle());

                        }
                    });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setAdapter(adapter);

            try {
                binding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                binding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }

            this.binding.priceLayout.addView(binding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full rented list screen. It is attached as the view-more click target in
     * renderSyriRo.
     */
    private void onSyriRoClick(View view) {
        Intent intent = new Intent(requireActivity(), SyriRoActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a horizontal list row for numbered render types. It follows the same visibility and
     * theme rules as the other row builders, but uses NumberedPosterAdapter and routes taps to
     * onCategoryMediaTap.
     */
    private void addNumberedCategoryRow(UICategoriesParent parent) {
        try {

            HorizontalSectionBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            binding.titleText.setText(parent.getHomeScreenSlot().getTitle());
            try {
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter gets the shared pricing map and the parent category, so it can show
            // prices per tier.
            NumberedPosterAdapter listAdapter = new NumberedPosterAdapter(parent,
                    categoryPricingByTier,
                    (media, anchor) -> onCategoryMediaTap(parent, media, anchor));


            // Handle click event
            binding.viewMoreButton.setOnClickListener(v -> {
                openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
            });

            // The horizontal layout manager is not reversed, so items run left to right in the
            // adapter's order.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setAdapter(listAdapter);

            try {
                binding.accentText.setTextColor(Color.parseColor(themeColor.trim()));
                binding.accentIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }

            this.binding.actionLayout.addView(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a horizontal list row for small render types, using the same layout as the numbered
     * row with SmallPosterAdapter. Taps are routed to onCategoryMediaSelect.
     */
    private void addSmallCategoryRow(UICategoriesParent parent) {
        try {
            HorizontalSectionBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            binding.titleText.setText(parent.getHomeScreenSlot().getTitle());

            try {
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each row gets its own adapter instance, but the pricing map inside it is the shared
            // field.
            SmallPosterAdapter listAdapter = new SmallPosterAdapter(parent,
                    categoryPricingByTier,
                    (media, anchor) -> onCategoryMediaSelect(parent, media, anchor));


            // Handle click event
            binding.viewMoreButton.setOnClickListener(v -> {
                openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
            });

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setAdapter(listAdapter);

            try {
                binding.accentText.setTextColor(Color.parseColor(themeColor.trim()));
                binding.accentIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }

            this.binding.actionLayout.addView(binding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after the root binding exists. The cast picks the View.OnScrollChangeListener
     * interface for the method reference, so scroll positions reach onScrollChanged. Any exception
     * is swallowed, and the header then never fades.
     */
    private void setupScrollListener() {
        try {
            binding.scrollView.setOnScrollChangeListener(
                    (View.OnScrollChangeListener) this::onScrollChanged
            );

        } catch (Exception e) {
        }
    }

    /**
     * Requests the category layout for this canvas. The divider acts as a loading marker: it is
     * shown here and hidden by both the success and error callbacks. An exception while building
     * the body is caught before execute, so no request is sent.
     */
    private void loadHomeMedia() {
        binding.divider.setVisibility(View.VISIBLE);
        try {
            JSONObject payload = new JSONObject();
            payload.put("familySafe", AppUtils.getFamilySafeStatus(getActivity()));
            payload.put("platform", "ANDROID_PLAY");
            payload.put("canvasCode", canvasCode);

            // The method code 1 equals Volley's Request.Method.POST, which carries the JSON body
            // holding the family-safe flag, the platform and the canvas code.
            new RequestBuilder<HomeMediaPojo>(requireActivity())
                    .setUrl(ApiConstants.homeScreenUrl)
                    .setMethod(1)
                    .setType(HomeMediaPojo.class)
                    .setBody(payload.toString())
                    .setListener(this::renderHomeMedia)
                    .setErrorListener(this::onHomeMediaError)
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Orders the categories by slot position and passes them on for row building. Categories with
     * no slot or no position are skipped. For example, positions 3, 1 and 2 give rows in the order
     * 1, 2, 3. Two categories with the same position keep only the later one.
     */
    private void renderHomeMedia(HomeMediaPojo homeMediaPojo) {
        binding.divider.setVisibility(View.GONE);


        try {
            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<>();

            List<UICategoriesParent> uiCategoriesParentList = new ArrayList<>();
            uiCategoriesParentList = homeMediaPojo.getUiCategoriesParentArrayList();

            // A null category list throws from this loop, and the catch then ends rendering with
            // no rows added.
            for (UICategoriesParent uiCategoriesParent : uiCategoriesParentList) {
                if (uiCategoriesParent.getHomeScreenSlot() != null && uiCategoriesParent.getHomeScreenSlot().getPosition() != null) {
                    treeMap.put(Integer.valueOf(uiCategoriesParent.getHomeScreenSlot().getPosition()), uiCategoriesParent);
                }
            }
            dispatchCategoryRows(treeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles taps from large carousel rows. Navigation comes first, and the analytics call is
     * wrapped in its own try, so an analytics failure cannot block opening the title.
     */
    private void onCategoryMediaClick(UICategoriesParent category,
                                      UICategoryMediaContent mediaContent,
                                      View view) {
        openMediaLanding(mediaContent.getTitleYearSlug(), view);
        try {
            // Category clicks are recorded with the source "NordeNix" and the current canvas
            // code.
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect("Ui Category",
                            category.getHomeScreenSlot().getTitle(),
                            mediaContent.getTitleYearSlug(),
                            "MEDIA",
                            null,
                            "NordeNix", mediaContent.getTitle())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles taps from small rows. It sends the same event content as the large-row handler, with
     * navigation again placed before analytics.
     */
    private void onCategoryMediaSelect(UICategoriesParent category,
                                       UICategoryMediaContent mediaContent,
                                       View view) {
        openMediaLanding(mediaContent.getTitleYearSlug(), view);
        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect("Ui Category", category.getHomeScreenSlot().getTitle(), mediaContent.getTitleYearSlug(), "MEDIA", null, "NordeNix", mediaContent.getTitle())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles taps from numbered rows, with the same navigation-then-analytics order and the same
     * event fields as the other two handlers.
     */
    private void onCategoryMediaTap(UICategoriesParent category,
                                    UICategoryMediaContent mediaContent,
                                    View view) {
        openMediaLanding(mediaContent.getTitleYearSlug(), view);
        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect("Ui Category",
                            category.getHomeScreenSlot().getTitle(),
                            mediaContent.getTitleYearSlug(),
                            "MEDIA",
                            null,
                            "NordeNix", mediaContent.getTitle())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }
    }

    /**
     * On failure, only the loading marker is cleared. No rows are added and no message is shown.
     */
    private void onHomeMediaError(VolleyError error) {
        binding.divider.setVisibility(View.GONE);
    }

    /**
     * Fetches the first page (page 0, 50 items) of rented titles. String.format fills the URL's
     * placeholders in the order page, then perPage. This request and loadHomeMedia share the
     * divider, so whichever response arrives first hides it. A failure here hides nothing, because
     * its error listener does nothing.
     */
    private void fetchSyriRo() {
        int page = 0;
        int perPage = 50;
        String url = String.format(ApiConstants.allRentedMediaUrl, page, perPage);
        binding.divider.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                this::onSyriRoResponse,
                NordeNixFragment::ignoreVolleyError) {

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            // The access token is read each time Volley asks for headers. Without a stored token
            // or access token, the request is sent with no authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();

                if (OauthTokenStore.getToken(requireContext()) != null &&
                        OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {

                    headers.put("authorization", "bearer " +
                            OauthTokenStore.getToken(requireContext()).getAccessToken());
                }

                return headers;
            }
        };

        // The app's timeout settings are applied before the request is queued, so they govern the
        // first attempt.
        AppUtils.setRequestTimeout(request);

        VolleySingleton.getInstance(requireContext())
                .addToRequestQueue(
                        request,
                        "GET_RENTED_MOVIES"
                );
    }

    /**
     * The divider is hidden before parsing, so it is cleared even when the body is malformed. The
     * TypeToken keeps the generic RentedMediaResponse element type, which Gson would otherwise
     * lose to erasure. A parse failure or null content is caught, and the section is then not
     * shown.
     */
    private void onSyriRoResponse(String response) {
        try {
            binding.divider.setVisibility(View.GONE);

            PageableResponse<RentedMediaResponse> body = new Gson().fromJson(
                    response.toString(),
                    new TypeToken<PageableResponse<RentedMediaResponse>>() {
                    }.getType());

            renderSyriRo(body.getContent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rented-list failures are dropped without any message, and the rented section simply does not
     * appear.
     */
    private static void ignoreVolleyError(VolleyError error) {
    }

    /**
     * Starts the whole data chain. Method 0 is Volley's Request.Method.GET, sent with no body and
     * an empty header map, so no token goes with it. On failure a toast is shown if the fragment
     * still has a context, and neither the rented list nor the categories are ever requested.
     */
    private void fetchNordeNixTiers() {
        try {

            JsonObjectRequest request = new JsonObjectRequest(
                    0,
                    ApiConstants.nordeNixTiersUrl,
                    null,
                    this::onPriceTiersResponse,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Could not load prices. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }) {

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<>();

                    return headers;
                }
            };


            AppUtils.setRequestTimeout(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "fetchNordeNixTiers");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response or an empty tier list returns before any fetch, which leaves the screen with
     * only its header and ad. A null tier list throws, and the catch has the same effect. The map
     * is filled before the two fetches start, and their responses can arrive in either order.
     */
    private void onPriceTiersResponse(JSONObject jsonObject) {
        try {

            NordeNixPricingCompleteResponse pricingResponse = new Gson().fromJson(jsonObject.toString(), NordeNixPricingCompleteResponse.class);
            if (pricingResponse == null) return;
            if (pricingResponse.getTiers().size() == 0) return;

            for (NordeNixPricingResponse pricing : pricingResponse.getTiers()) {
                categoryPricingByTier.put(pricing.getNordeNixPriceTier(), pricing.getCategoryPricing());
            }
            fetchSyriRo();
            loadHomeMedia();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the tab's JSON from the "DATA" argument, applies fallbacks, logs two screen-view
     * events and then starts the tier request. Since onCreateView calls it, every new view of this
     * fragment starts the full chain again.
     */
    private void readArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String packagedData = bundle.getString(("DATA"));
                HomeTabPojo homeTabPojo = new Gson().fromJson(packagedData, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    // The canvas code is read before the theme colour, so a missing colour theme
                    // does not stop the tab's canvas code from being applied.
                    this.canvasCode = homeTabPojo.getCanvasCode();
                    // A null colour theme throws here and is swallowed, which leaves themeColor
                    // null for the fallback below.
                    themeColor = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ignored) {
        }

        // Covers a missing argument bundle and a pojo that returns a null or empty code. Both give
        // "RENT".
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "RENT";
        }
        // Only the length is checked. For example, "#FFF" (4 characters) falls back to "#FFFF00",
        // while a 7-character string that is not a colour is kept and later fails in each row's
        // parseColor.
        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }


        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Rent Movies Screen")
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // With the default canvas code, the logged screen name is "HOME_SCREEN_RENT".
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN" + "_" + canvasCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }


        fetchNordeNixTiers();
    }

    /**
     * Walks the map in ascending position order and sends each category to one builder by render
     * type, compared case-insensitively. SMALL types, CIRCLE_1 and SQUARE_1 go to the small row;
     * NUMBERED types go to the numbered row; LARGE types and LANDSCAPE_SLIDER go to the carousel.
     * The checked values are all distinct, so each category builds at most one row, and unknown
     * types add nothing.
     */
    private void dispatchCategoryRows(TreeMap<Integer, UICategoriesParent> sortedHomeScreenPriority) {
        for (Map.Entry<Integer, UICategoriesParent> entry : sortedHomeScreenPriority.entrySet()) {
            // getHomeScreenSlot is non-null here because renderHomeMedia only inserts categories
            // that have one. A null render type is the one case still skipped.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType() == null) continue;
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                addSmallCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                addSmallCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                addSmallCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                addSmallCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                addNumberedCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                addNumberedCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                addNumberedCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                addNumberedCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                addLargeCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                addLargeCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                addLargeCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                addLargeCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                addLargeCategoryRow(entry.getValue());
            }
            // CIRCLE_1 and SQUARE_1 reuse the small row rather than having a builder of their own.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                addSmallCategoryRow(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                addSmallCategoryRow(entry.getValue());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root binding must exist before setupScrollListener and loadBannerAd, and before any
        // network callback touches the divider or the row containers.
        this.binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_nordenix_home,
                container,
                false
        );
        readArguments();
        setupScrollListener();

        // The banner goes into infoLayout. It stays hidden there until onAdLoaded.
        loadBannerAd(this.binding.infoLayout, AdSlot.HOME_BOTTOM.getAdUnitPath());

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The ad is paused before the base call, and onResume resumes it only after its base call,
        // so ad work runs only while the fragment is resumed.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // The AdView is destroyed with the view and then nulled. A recreated view gets a new one
        // from loadBannerAd, and the null checks stop later lifecycle calls from reaching the
        // destroyed instance.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
