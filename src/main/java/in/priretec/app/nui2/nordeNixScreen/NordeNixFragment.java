/*
 * Shows a rental storefront screen made of horizontal rows of media, one optional row of the
 * user's rented titles, and an optional bottom banner ad. On view creation the tab's canvas code
 * and theme colour are read from the arguments, then the pricing tiers are requested. Only after
 * that response fills the tier map does the screen request both the rented-titles list and the
 * canvas category layout, so the row adapters that take prices never see an empty map. The
 * categories are sorted by slot position and each one becomes a small, numbered or large row,
 * chosen by its render type. Taps open the media detail screen and send a click event tagged with
 * the canvas code, and the banner ad follows the fragment's pause, resume and view-destroy calls.
 */
package in.priretec.app.nui2.nordeNixScreen;

import H5.SyriRoAdapter;

import Q4.AdPlacement;

import analytics.EventTracker;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import adapters.LargeCategoryAdapter;
import adapters.NumberedCategoryAdapter;
import adapters.SmallCategoryAdapter;

import session.SessionManager;

import api.ApiRequestBuilder;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.homeScreen.pojos.HomeMediaPojo;
import in.priretec.app.nui2.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingCompleteResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingResponse;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.databinding.FragmentNordeNixBinding;
import app.databinding.ItemCategoryBinding;
import app.databinding.ItemLargeCategoryBinding;
import app.databinding.ItemSyriRoBinding;

public class NordeNixFragment extends Fragment {


    /**
     * Assigned in onCreateView before any other call, and every fetch callback and row builder
     * writes through it, so none of them may run before the view is inflated.
     */
    private FragmentNordeNixBinding binding;
    private final String TAG = "PPVFragment";
    /**
     * Parsed by Color.parseColor for row headings and icons; initScreen guarantees it is non-null
     * and at least six characters long, but a value that still fails to parse only leaves the
     * layout's own colours in place.
     */
    private String themeColor;
    /**
     * Sent in the canvas request body, the click events, the analytics screen name and the
     * view-more intent; initScreen replaces a null or empty value from the arguments with the same
     * default.
     */
    private String canvasCode = "RENT";

    /**
     * Raw map from each tier's price tier to its category pricing, filled once in onPricingLoaded;
     * a repeated tier key keeps the last entry, and the map is handed to the numbered and large
     * row adapters only.
     */
    private HashMap pricingTiers = new HashMap();

    /**
     * Kept in a field so the lifecycle overrides can pause, resume and destroy it; it stays null
     * when the remote flag turns ads off or ad setup throws, and every lifecycle call checks for
     * that.
     */
    private AdView adView;


    public NordeNixFragment() {

    }


    /**
     * Inflation comes first because initScreen, the scroll listener and the ad setup all reach
     * views through binding; initScreen also starts the network chain, so the rows appear later in
     * the fetch callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_per_view, container, false);
        initScreen();
        setupScrollListener();
        loadBannerAd(binding.bannerContainer, AdPlacement.HOME_BOTTOM.getAdUnitId());
        return binding.getRoot();
    }


    /**
     * Loads the rented titles for the top row; it runs only from onPricingLoaded, alongside
     * fetchCanvasMedia, and both show the shared progress bar.
     */
    private void fetchSyriRo() {

        String url = String.format(ApiEndpoints.syriRoUrlFormat, 0, 50);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Method 0 is Volley's GET; success goes to onSyriRoLoaded and failure to onRequestError,
        // which does nothing, so only a successful response hides the progress bar on this path.
        StringRequest request = new StringRequest(
                0,
                url,
                this::onSyriRoLoaded,
                NordeNixFragment::onRequestError
        ) {

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            public java.util.Map<String, String> getHeaders() {
                HashMap<String, String> headers = new java.util.HashMap<>();
                // The authorization header is added only when a session exists and holds an access
                // token; otherwise the request goes out with no headers at all.
                if (SessionManager.getSession(requireContext()) != null && SessionManager.getSession(requireContext()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(requireContext()).getAccessToken());
                }
                return headers;
            }
        };

        Utils.applyRetryPolicy(request);
        // Queued under its own tag on the app-wide Volley queue after the shared retry policy is
        // applied.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request, "GET_RENTED_MOVIES");
    }

    /**
     * Requests the category layout for the current canvas; it must run after initScreen has
     * settled canvasCode, because that value goes into the body.
     */
    private void fetchCanvasMedia() {
// initial UI state
        binding.progressBar.setVisibility(View.VISIBLE);

        try {

// Build request body
            JSONObject body = new JSONObject();
            // The body carries the family-safe setting, a fixed platform string and the canvas
            // code; a JSON error here is caught below and no request is sent.
            body.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            body.put("platform", "ANDROID_PLAY");
            body.put("canvasCode", canvasCode);


            // The typed response is handed to onCanvasLoaded and any error to onFetchError, and
            // both hide the progress bar.
            new ApiRequestBuilder(requireActivity())
                    .url(ApiEndpoints.canvasMediaUrl)
                    .method(1)
                    .responseType(HomeMediaPojo.class)
                    .body(body.toString())
                    .onSuccess(response -> onCanvasLoaded(response))
                    .onError(this::onFetchError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * First network call of the screen, started at the end of initScreen; its success handler,
     * onPricingLoaded, is the only place that starts the other two fetches.
     */
    private void fetchPricingTiers() {
        try {
            // A failed pricing request shows a toast and leaves only the banner and header, with
            // no rows.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiEndpoints.nordeNixTiersUrl, null, this::onPricingLoaded, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Could not load prices. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

            }) {


                @Override
                protected VolleyError parseNetworkError(VolleyError error) {
                    return super.parseNetworkError(error);
                }

                // No authorization header is sent for the tier list, unlike the rented-titles
                // request.
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }
            };

            // The shared retry policy is applied before queuing under its own tag.
            Utils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity())
                    .addToRequestQueue(request, "fetchNordeNixTiers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the map in ascending slot position, and each builder appends its row to the container,
     * so rows appear top to bottom in position order.
     */
    private void renderCategories(TreeMap<Integer, UICategoriesParent> sortedMap) {

        for (Map.Entry<Integer, UICategoriesParent> entry : sortedMap.entrySet()) {
            // A category with no render type is skipped; any render type not matched below is also
            // dropped silently, because every check is a separate if with no fallback.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType() == null) continue;
            // All the *_SMALL types, and later CIRCLE_1 and SQUARE_1, share the small-row builder,
            // which is the only one not given the pricing map.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                addSmallCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                addSmallCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                addSmallCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                addSmallCategory(entry.getValue());
            }


            // The four *_NUMBERED types use the numbered builder, which gets pricingTiers.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                addNumberedCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                addNumberedCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                addNumberedCategory(entry.getValue());
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                addNumberedCategory(entry.getValue());
            }


            // The *_LARGE types and LANDSCAPE_SLIDER all become the looping carousel row built by
            // addLargeCategory.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                addLargeCategory(entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                addLargeCategory(entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                addLargeCategory(entry.getValue());
            }


            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                addLargeCategory(entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                addLargeCategory(entry.getValue());
            }


            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                addSmallCategory(entry.getValue());
            }


            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                addSmallCategory(entry.getValue());
            }

        }
    }

    /**
     * Navigation runs before tracking, so an exception from the event tracker cannot stop the
     * detail screen from opening; the tracked event carries the row title, the slug, the media
     * title and the canvas code.
     */
    private void onLargeMediaClick(UICategoriesParent category, UICategoryMediaContent media, View view) {
        openMediaDetail(media.getTitleYearSlug(), view);
        try {
            EventTracker.getInstance(requireContext())
                    .trackMediaClick("Ui Category", category.getHomeScreenSlot().getTitle(),
                            media.getTitleYearSlug(), "MEDIA",
                            null, "NordeNix", media.getTitle())
                    .addParam("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {

        }

    }

    /**
     * Same sequence as the large-row handler: open the detail screen, then send the click event,
     * ignoring any tracking failure.
     */
    private void onSmallMediaClick(UICategoriesParent category, UICategoryMediaContent media, View view) {
        openMediaDetail(media.getTitleYearSlug(), view);
        try {
            EventTracker.getInstance(requireContext())
                    .trackMediaClick("Ui Category", category.getHomeScreenSlot().getTitle(),
                            media.getTitleYearSlug(), "MEDIA",
                            null, "NordeNix", media.getTitle())
                    .addParam("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {

        }

    }

    /**
     * Parses the tier list with Gson and stores each tier's category pricing; a null parse or an
     * empty list returns before the next fetches, and a null list throws inside the try, with the
     * same result.
     */
    private void onPricingLoaded(JSONObject response) {

        try {
            NordeNixPricingCompleteResponse completeResponse = new Gson().fromJson(response.toString(), NordeNixPricingCompleteResponse.class);
            if (completeResponse == null) {
                return;
            }
            if (completeResponse.getTiers().size() == 0) {
                return;
            }
            // With tiers A and B in the response the map ends with two keys; if both entries share
            // tier A, only the second entry's pricing remains.
            for (NordeNixPricingResponse ppvResponse : completeResponse.getTiers()) {
                pricingTiers.put(ppvResponse.getNordeNixPriceTier(), ppvResponse.getCategoryPricing());
            }

            // The two fetches are started only here, after the map is filled, because the numbered
            // and large row adapters read prices from it when they are built.
            fetchSyriRo();
            fetchCanvasMedia();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the other two click handlers for numbered rows: navigate first, then track,
     * swallowing tracker errors.
     */
    private void onNumberedMediaClick(UICategoriesParent category, UICategoryMediaContent media, View view) {
        openMediaDetail(media.getTitleYearSlug(), view);
        try {
            EventTracker.getInstance(requireContext())
                    .trackMediaClick("Ui Category", category.getHomeScreenSlot().getTitle(),
                            media.getTitleYearSlug(), "MEDIA",
                            null, "NordeNix", media.getTitle())
                    .addParam("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {

        }
    }

    /**
     * The container is hidden first and shown only from onAdLoaded, so a disabled flag, a failed
     * load or any exception during setup leaves no empty gap at the bottom.
     */
    private void loadBannerAd(ViewGroup container, String adUnitId) {
        try {
            container.setVisibility(View.GONE);
            if (Utils.isRemoteFlagDisabled(requireContext())) {
                return;
            }
            // Created only after the flag check, so the field stays null when ads are off and the
            // lifecycle overrides skip it.
            adView = new AdView(requireActivity());
            adView.setAdUnitId(adUnitId);
            container.addView(adView);
            int adWidth = 0;
            int widthPixels;

            // API 30 and up read the window bounds; older versions use the display metrics below,
            // and both results are in pixels.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                widthPixels = getActivity()
                        .getWindowManager()
                        .getCurrentWindowMetrics()
                        .getBounds()
                        .width();
            } else {
                // Deprecated but safe fallback
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics);

                widthPixels = displayMetrics.widthPixels;
            }

            float density = getResources().getDisplayMetrics().density;

            // Converts pixels to dp for the adaptive size, truncating: a 1080 px wide window at
            // density 2.75 gives 392 dp.
            adWidth = (int) (widthPixels / density);


            // The anchored adaptive size picks the banner height for that dp width in the current
            // orientation.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    getActivity(), adWidth));
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container becomes visible only once an ad has actually loaded.
                    container.setVisibility(View.VISIBLE);
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }
            });
            // The load starts last, after unit id, size and listener are set.
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

    /**
     * Passes the slug as TITLE_YEAR_SLUG, the extra the rented-titles row also uses, and starts
     * the detail activity with options built from the tapped view.
     */
    private void openMediaDetail(String titleYearSlug, View view) {
        Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);


        ActivityOptionsCompat options = ActivityOptionsCompat.a(view, 0, 0, 0, 0);

        startActivity(intent, options.toBundle());
    }

    /**
     * The view parameter only lets this serve as a method-reference click listener; it is not
     * used.
     */
    private void openSyriRo(View view) {
        Intent i = new Intent(requireActivity(), SyriRoActivity.class);
        startActivity(i);
    }

    /**
     * The extras carry the category slug, its title and the canvas code; IS_PPV is put as the
     * string "true", so the receiving screen must read it as a String, not a boolean.
     */
    private void openCategoryList(String title, String uiCategorySlug) {
        Intent i = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        i.putExtra("UI_CATEGORY", uiCategorySlug);
        i.putExtra("UI_CATEGORY_TITLE", title);
        i.putExtra("CANVAS_CODE", canvasCode);
        i.putExtra("IS_PPV", "true");

        startActivity(i);
    }

    /**
     * Builds one numbered row and appends it to the categories container; any failure while
     * building is caught, so only that row is skipped and later rows still render.
     */
    private void addNumberedCategory(UICategoriesParent category) {
        try {
            ItemCategoryBinding itemCategoryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.item_category,
                    null,
                    false
            );
            itemCategoryBinding.titleText.setText(category.getHomeScreenSlot().getTitle());


            try {
                // The view-more button appears only for more than two items: three items show it,
                // two hide it, and a null list throws and leaves the layout's default visibility.
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    itemCategoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {

                    itemCategoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This adapter receives the pricing map, already filled because rows are built only
            // after the tier response.
            NumberedCategoryAdapter smallCategoryAdapter = new NumberedCategoryAdapter(category, pricingTiers, (media, view) -> {
                onNumberedMediaClick(category, media, view);

            });


            itemCategoryBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategoryList(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            itemCategoryBinding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            itemCategoryBinding.recyclerView.setAdapter(smallCategoryAdapter);

            // A theme colour that Color.parseColor rejects, such as six characters without a
            // leading hash, throws here and the heading and icon keep their default colours.
            try {
                itemCategoryBinding.headingText.setTextColor(Color.parseColor(themeColor.trim()));
                itemCategoryBinding.iconView.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }

            // Appending, not inserting, is what keeps rows in the order renderCategories visits
            // them.
            binding.categoriesContainer.addView(itemCategoryBinding.getRoot());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty list returns before the old row is cleared, so a previously shown rented row would
     * stay on screen.
     */
    private void addSyriRo(List<RentedMediaResponse> rentalList) {
        if (rentalList.isEmpty()) {
            return;
        }
        try {
            // Clearing the container first means repeated loads always leave a single rented row.
            if (binding.syriRoContainer.getChildCount() > 0) {
                binding.syriRoContainer.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ItemSyriRoBinding itemCategoryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.item_rented_movies,
                    null,
                    false
            );
            itemCategoryBinding.titleText.setText(R.string.my_rented_movies);

            // The view-more button shows only above ten rentals: eleven items show it, ten hide
            // it.
            if (rentalList.size() > 10) {
                itemCategoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
            } else {
                itemCategoryBinding.viewMoreButton.setVisibility(View.GONE);
            }

            itemCategoryBinding.viewMoreButton.setOnClickListener(this::openSyriRo);

            // Tapping a rental opens the same detail screen as the category rows, using the slug
            // from the rental's media summary.
            SyriRoAdapter smallCategoryAdapter = new SyriRoAdapter(rentalList, R.drawable.vector_play_icon_red, new SyriRoAdapter.OnRentedMovieClickListener() {
                @Override
                public void onRentedMovieClick(RentedMediaResponse rentedMedia, View view) {
                    Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
                    intent.putExtra("TITLE_YEAR_SLUG", rentedMedia.getMediaSummary().getTitleYearSlug());

                    ActivityOptionsCompat options = ActivityOptionsCompat.a(view, 0, 0, 0, 0);

                    startActivity(intent, options.toBundle());
                }
            });
            itemCategoryBinding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            itemCategoryBinding.recyclerView.setAdapter(smallCategoryAdapter);

            try {
                itemCategoryBinding.headingText.setTextColor(Color.parseColor(themeColor.trim()));
                itemCategoryBinding.iconView.setColorFilter(Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {
            }

            // Goes into its own container, separate from the category rows, so clearing it never
            // touches them.
            binding.syriRoContainer.addView(itemCategoryBinding.getRoot());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a looping carousel row; it gets the pricing map like the numbered row, and has the
     * same view-more threshold of more than two items.
     */
    private void addLargeCategory(UICategoriesParent category) {
        try {
            ItemLargeCategoryBinding itemCategoryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.item_large_category,
                    null,
                    false
            );
            itemCategoryBinding.titleText.setText(category.getHomeScreenSlot().getTitle());


            try {
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    itemCategoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {

                    itemCategoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LargeCategoryAdapter smallCategoryAdapter = new LargeCategoryAdapter(category, R.drawable.vector_play_icon_red, pricingTiers, (media, view) -> {
                onLargeMediaClick(category, media, view);
            });


            itemCategoryBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategoryList(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            // Items scale about their centre from 0.8 when away from the middle up to 1.0 at the
            // middle.
            itemCategoryBinding.carousel.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)

                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            itemCategoryBinding.carousel.setOffscreenItems(0);

            itemCategoryBinding.carousel.setSlideOnFling(true);
            InfiniteScrollAdapter wrapper;


            // The adapter is wrapped so the carousel can scroll past the last item back to the
            // first.
            wrapper = InfiniteScrollAdapter.wrap(smallCategoryAdapter);


            itemCategoryBinding.carousel.setAdapter(wrapper);


            try {
                itemCategoryBinding.headingText.setTextColor(Color.parseColor(themeColor.trim()));
                itemCategoryBinding.iconView.setColorFilter(Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {
            }

            binding.categoriesContainer.addView(itemCategoryBinding.getRoot());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a plain horizontal row; unlike the numbered and large rows, its adapter gets no
     * pricing map.
     */
    private void addSmallCategory(UICategoriesParent category) {
        try {
            ItemCategoryBinding itemCategoryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.item_category,
                    null,
                    false
            );
            itemCategoryBinding.titleText.setText(category.getHomeScreenSlot().getTitle());


            try {
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    itemCategoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {

                    itemCategoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SmallCategoryAdapter smallCategoryAdapter = new SmallCategoryAdapter(category, R.drawable.vector_play_icon_red, (media, view) -> {
                onSmallMediaClick(category, media, view);
            });


            itemCategoryBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategoryList(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });


            itemCategoryBinding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            itemCategoryBinding.recyclerView.setAdapter(smallCategoryAdapter);

            try {
                itemCategoryBinding.headingText.setTextColor(Color.parseColor(themeColor.trim()));
                itemCategoryBinding.iconView.setColorFilter(Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {
            }

            binding.categoriesContainer.addView(itemCategoryBinding.getRoot());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settles canvasCode and themeColor before anything reads them, logs the screen view twice,
     * then starts the pricing fetch, which leads to all the content.
     */
    private void initScreen() {

        try {
            if (getArguments() != null) {
                // The DATA argument is a JSON string; a missing or malformed value makes Gson
                // return null or throw, and either way the defaults below apply.
                String data = getArguments().getString("DATA");
                HomeTabPojo tabData = (new Gson().fromJson(data, HomeTabPojo.class));
                if (tabData != null) {
                    // canvasCode is read first, so a tab with no colour theme still keeps its
                    // canvas code when the theme lookup throws.
                    canvasCode = tabData.getCanvasCode();
                    themeColor = tabData.getColorTheme().getAppCode();
                }
            }
        } catch (Exception e) {

        }
        // A tab that supplied no canvas code, or an empty one, falls back to "RENT", the field's
        // initial value.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "RENT";
        }

        // A null or very short colour, such as "#FFF", is replaced with the default yellow; this
        // length check does not prove the value parses.
        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }

        try {
            EventTracker.getInstance(requireContext())
                    .setScreenName("Rent Movies Screen")
                    .addParam("canvasCode", canvasCode)
                    .build()
                    .send();

        } catch (Exception ignored) {

        }
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // The Firebase screen name joins the canvas code, giving for example HOME_SCREEN_RENT
            // for the default canvas.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {

        }

        // Called last so the fetch chain, and the canvas request body, use the final canvasCode.
        fetchPricingTiers();
    }

    private void onSyriRoLoaded(String response) {

        try {
            // The spinner is hidden before parsing, so it also goes away when the body is
            // malformed. A null content list fails inside addSyriRo and is caught here.
            binding.progressBar.setVisibility(View.GONE);
            // The TypeToken keeps the generic type, so Gson builds RentedMediaResponse items
            // instead of plain maps.
            PageableResponse<RentedMediaResponse> pageResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<RentedMediaResponse>>() {
            }.getType());

            addSyriRo(pageResponse.getContent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores every error, so a failed rental request leaves no row and does not hide the progress
     * bar.
     */
    private static void onRequestError(VolleyError error) {

    }

    /**
     * Any error registering the listener is swallowed, and the header then simply never fades.
     */
    private void setupScrollListener() {
        try {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::fadeOnScroll);

        } catch (Exception e) {

        }
    }

    // Fades the header out once scrolled past half the screen height
    private void fadeOnScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The threshold is half the screen height with integer division: for a 2001 px screen it
        // is 1000, so scrollY 1001 fades the header out and scrollY 1000 fades it back in, each
        // over 300 ms.
        if (scrollY > Utils.getScreenHeight(requireContext()) / 2) {
            binding.headerView.animate().alpha(0.f).setDuration(300).start();

        } else {
            binding.headerView.animate().alpha(1.f).setDuration(300).start();


        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment's own pause and resumed after its resume,
        // bracketing the time the fragment is in the foreground.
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
        // Destroyed with the view and cleared, so a later view creation builds a new ad and the
        // pause and resume calls skip the old one.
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


    /**
     * The progress bar is hidden before parsing, so it goes away even when the body has no
     * category list and the loop below throws.
     */
    private void onCanvasLoaded(HomeMediaPojo response) {
        binding.progressBar.setVisibility(View.GONE);
        try {
            {
                TreeMap<Integer, UICategoriesParent> categories = new TreeMap<>();
                List<UICategoriesParent> featuredCategories = new ArrayList<>();


                for (UICategoriesParent uiCategory : response.getUiCategoriesParentArrayList()) {
                    // Categories with no slot or no position are left out, since they have no
                    // place in the ordering.
                    if (uiCategory.getHomeScreenSlot() != null && uiCategory.getHomeScreenSlot().getPosition() != null) {

                        // A TreeMap keyed by position sorts the rows, and two categories with the
                        // same position keep only the later one; a position Integer.valueOf cannot
                        // read aborts the whole render.
                        categories.put(Integer.valueOf(uiCategory.getHomeScreenSlot().getPosition()), uiCategory);
                    }


                }


                // Rendering happens once, after every category has been placed, so the order on
                // screen follows the sorted positions.
                renderCategories(categories);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the shared progress bar; no message is shown and no rows are added.
     */
    private void onFetchError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);
    }

}
