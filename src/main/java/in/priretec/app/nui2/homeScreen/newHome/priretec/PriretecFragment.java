/*
 * Builds a tabbed home screen from several network calls and renders each answer as rows of views.
 * onCreateView inflates the binding. setupHomeScreen then reads the tab's canvas code and theme
 * color and requests pricing tiers. When that request succeeds or fails, four more requests run:
 * continue-watching, sliders, home categories and rented movies. Each callback fills its own
 * container in the binding, and the fetch, render and click code share pricingByTier, canvasCode
 * and themeColor. A session subscription refetches continue-watching until onDestroy disposes it,
 * and two banner ads load on their own.
 */
package in.priretec.app.nui2.homeScreen.newHome.priretec;

import rentals.RentedMoviesAdapter;

import session.HomeSessionManager;

import analytics.EventTracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;
import in.priretec.app.nui2.homeScreen.pojos.HomeMediaPojo;
import in.priretec.app.nui2.homeScreen.pojos.SliderResponseNew;
import in.priretec.app.nui2.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingCompleteResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingResponse;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import app.home.posters.ContinueWatchingAdapter;
import adapters.LargeCategoryAdapter;
import adapters.NumberedCategoryAdapter;
import adapters.SmallCategoryAdapter;

import slider.SliderAdapter;

import layout.SliderLayoutUtils;

import ads.AdSlot;

import session.SessionManager;

import dialogs.ResumeDialog;

import api.ApiRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import com.bumptech.glide.Glide;

import app.databinding.AtrangiiFragmentBinding;
import app.databinding.LargeCategoryRowBinding;
import app.databinding.HomeRowBinding;
import app.databinding.SliderRowBinding;

public class PriretecFragment extends Fragment {

    /**
     * Passed along with each slider error in logVolleyError; no other member reads it.
     */
    private final String logTag = "PriretecFragment";

    /**
     * Set in onCreateView before anything else runs. Every fetch callback and render method
     * reaches its containers through it, so none of them can run before the view has been created.
     */
    private AtrangiiFragmentBinding binding;

    /**
     * Hex color string for the "view all" text and icon and the slider indicator. setupHomeScreen
     * replaces null values, or values under six characters, with "#FFFF00". The render methods
     * catch a failed Color.parseColor, so a bad value only leaves the default colors.
     */
    private String themeColor;
    /**
     * Identifies the tab. It fills the continue-watching and slider URLs, the home media body,
     * analytics names, and the player and category intents. setupHomeScreen resets a null or empty
     * value to "DEFAULT".
     */
    private String canvasCode = "DEFAULT";

    /**
     * Tier to category pricing, filled by onNordeNixTiersLoaded and passed to every category
     * adapter.
     */
    private HashMap pricingByTier = new HashMap<>();

    /**
     * Holds the session subscription. setupHomeScreen can dispose an earlier one before
     * subscribing again, and onDestroy disposes the last one.
     */
    private io.reactivex.rxjava3.disposables.Disposable subscription;

    // ===================== FETCH METHODS =====================

    private void fetchNordeNixTiers() {
        // Requests the pricing tiers first so pricingByTier can be filled before any category
        // adapter is built. The slider, home media and rented-movie fetches start only from this
        // request's success or error callback. Continue-watching can also start from
        // onSubscriptionRefresh.
        try {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    ApiEndpoints.PAY_PER_VIEW_TIERS_URL,
                    (JSONObject) null,
                    response -> onNordeNixTiersLoaded(response),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // On a tier failure the screen still loads. The same four fetches run
                            // with pricingByTier unchanged (empty on a first load), so the
                            // adapters get no tier pricing.
                            try {
                                fetchContinueWatching();
                                fetchSliders();
                                fetchHomeMedia();
                                fetchSyriRo();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
            ) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    // Delegates unchanged to Volley's default error parsing.
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Map<String, String> getHeaders() {
                    // Sends no extra headers, so unlike fetchSyriRo this request carries no
                    // authorization token.
                    return new HashMap<>();
                }
            };
            // Applies the app's shared retry policy before queueing; the rented-movies request
            // makes the same call.
            Utils.applyRetryPolicy(jsonRequest);
            // Queued on the app-wide Volley queue under the tag "fetchNordeNixTiers".
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(
                    jsonRequest,
                    "fetchNordeNixTiers"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchContinueWatching() {
        // Skips the request when the fragment was opened with a true "fromPush" argument or the
        // user is not logged in. In both cases the continue-watching container keeps its current
        // state.
        try {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.getBoolean("fromPush")) return;
            if (!Utils.isLoggedIn(getActivity())) return;

            // canvasCode is the only value placed into this URL template, for example "DEFAULT"
            // when the tab supplied none.
            String url = String.format(ApiEndpoints.CONTINUE_WATCHING_URL, canvasCode);
            // The reply is deserialized through the TypeToken into a PageableResponse of
            // ContinueWatchingPojo, then cast back in onSuccess. Errors go to ignoreVolleyError
            // and change nothing on screen.
            new ApiRequestBuilder(requireContext())
                    .url(url)
                    .responseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .method(Request.Method.GET)
                    .onSuccess(resp -> onContinueWatchingLoaded((PageableResponse<ContinueWatchingPojo>) resp))
                    .onError(err -> ignoreVolleyError(err))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchSliders() {
        try {
            // The URL template takes the canvas code and the family-safe setting, in that order.
            String url = String.format(ApiEndpoints.SLIDERS_URL, canvasCode, Utils.getFamilySafeValue(getActivity()));
            // Errors go to logVolleyError, and sliderContainer stays as it was.
            new ApiRequestBuilder(requireActivity())
                    .url(url)
                    .method(Request.Method.GET)
                    .responseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(res -> onSlidersLoaded((ArrayList<SliderResponseNew>) res))
                    .onError(err -> logVolleyError(err))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchHomeMedia() {
        // Both this request and the rented movies request show the loader. The first of
        // onHomeMediaLoaded, onHomeMediaError or onSyriRoLoaded hides it. The rented movies
        // error handler does not.
        binding.loader.setVisibility(View.VISIBLE);
        try {
            // Unlike the other fetches, this is a POST. Its JSON body carries the family-safe
            // flag, a fixed platform value and the canvas code.
            JSONObject payload = new JSONObject();
            payload.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            payload.put("platform", "ANDROID_PLAY");
            payload.put("canvasCode", canvasCode);

            // The body is sent as a string and the reply is parsed as one HomeMediaPojo. Both
            // outcomes hide the loader, through onHomeMediaLoaded or onHomeMediaError.
            new ApiRequestBuilder(requireActivity())
                    .url(ApiEndpoints.HOME_MEDIA_URL)
                    .method(Request.Method.POST)
                    .responseType(HomeMediaPojo.class)
                    .body(payload.toString())
                    .onSuccess(res -> onHomeMediaLoaded((HomeMediaPojo) res))
                    .onError(err -> onHomeMediaError(err))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchSyriRo() {
        // Fills the template's two placeholders with 0 and 50. This method has no try block of its
        // own, so an exception here reaches its caller, where it is the last of the four fetches.
        String url = String.format(ApiEndpoints.RENTED_MOVIES_URL, 0, 50);
        binding.loader.setVisibility(View.VISIBLE);

        // A plain StringRequest is used, so the reply is parsed later in onSyriRoLoaded with Gson
        // rather than inside the request.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                response -> onSyriRoLoaded((String) response),
                error -> ignoreSyriRoError(error)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> header = new HashMap<>();
                // The authorization header is added only when a session exists and has an access
                // token; otherwise the request goes out without one. getSession is called up to
                // three times: twice for the checks and once for the value.
                if (SessionManager.getSession(requireContext()) != null &&
                        SessionManager.getSession(requireContext()).getAccessToken() != null) {
                    header.put("authorization", "bearer " + SessionManager.getSession(requireContext()).getAccessToken());
                }
                return header;
            }

            @Override
            protected Map<String, String> getParams() {
                // Returns no form parameters; Volley does not send a body for a GET request
                // anyway.
                return new HashMap<>();
            }
        };
        Utils.applyRetryPolicy(stringRequest);
        // Tagged "GET_RENTED_MOVIES" on the shared queue.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(
                stringRequest,
                "GET_RENTED_MOVIES"
        );
    }

    // ===================== CALLBACKS =====================

    private void onNordeNixTiersLoaded(JSONObject response) {
        // Parses the whole JSON reply with Gson and maps each tier's price-tier key to its
        // category pricing. A later tier with the same key overwrites an earlier one, and keys
        // from earlier loads stay in the map.
        try {
            NordeNixPricingCompleteResponse pricingResponse = new Gson()
                    .fromJson(response.toString(), NordeNixPricingCompleteResponse.class);
            for (NordeNixPricingResponse priceTier : pricingResponse.getTiers()) {
                pricingByTier.put(priceTier.getNordeNixPriceTier(), priceTier.getCategoryPricing());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These four fetches sit outside the try, so they run even when the pricing reply cannot
        // be parsed. Each later adapter gets whatever entries pricingByTier holds at that moment.
        fetchContinueWatching();
        fetchSliders();
        fetchHomeMedia();
        fetchSyriRo();
    }

    private void onContinueWatchingLoaded(PageableResponse pageableResponse) {
        // The container is made visible first and hidden again only for an empty page. A page with
        // 3 items renders a row; a page with 0 items hides the container. If getContent() returns
        // null, the size call throws, the catch swallows it, and the container stays visible.
        try {
            binding.continueWatchingContainer.setVisibility(View.VISIBLE);
            if (pageableResponse.getContent().size() > 0) {
                renderContinueWatching(pageableResponse.getContent());
            } else {
                binding.continueWatchingContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Continue-watching failures are dropped without touching the screen.
     */
    private static void ignoreVolleyError(VolleyError volleyError) {
    }

    private void logVolleyError(VolleyError apiError) {
        // Converts the whole VolleyError to JSON with Gson and passes it on with logTag. Any
        // failure while serializing or passing it on is swallowed, so slider errors never reach
        // the caller.
        try {
            Z8.a_2.a(logTag).a(new Gson().toJson(apiError));
        } catch (Exception e) {
        }
    }

    // ===================== RENDER METHODS =====================

    private void renderSmallCategory(UICategoriesParent uiCategoriesParent) {
        // Builds one horizontal row for a small-style category and appends it to
        // categoriesContainer. Nothing here removes rows, so each call adds another row after
        // those already present.
        try {
            // Inflated without a parent, so the root's layout attributes from the XML are not
            // applied. categoriesContainer gives the root default layout params when it is added
            // at the end.
            HomeRowBinding homeRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.home_row,
                    null,
                    false
            );
            homeRowBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            try {
                // The "view all" link shows only when the category has more than two items: 2
                // hides it, 3 shows it. A null item list throws into the inner catch, and the link
                // keeps the visibility the layout gives it.
                if (uiCategoriesParent.getMediaSummaryForHomeScreen().size() <= 2) {
                    homeRowBinding.viewAllLayout.setVisibility(View.GONE);
                } else {
                    homeRowBinding.viewAllLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Receives the shared pricingByTier map. The map is already filled, or left empty, by
            // the time this runs, because home media is only requested after the tier request
            // completes.
            SmallCategoryAdapter categoryAdapter = new SmallCategoryAdapter(
                    uiCategoriesParent,
                    R.drawable.movie_placeholder,
                    pricingByTier,
                    new SmallCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(UICategoryMediaContent uiCategoryMediaContent, View view) {
                            // Navigation starts before tracking, so a failing analytics call
                            // cannot stop the landing screen from opening. The event records the
                            // category title, media slug, media title and canvas code.
                            startMediaLanding(uiCategoryMediaContent.getTitleYearSlug(), view);
                            try {
                                EventTracker.with(requireContext())
                                        .trackEvent(
                                                "Ui Category",
                                                uiCategoriesParent.getHomeScreenSlot().getTitle(),
                                                uiCategoryMediaContent.getTitleYearSlug(),
                                                "MEDIA",
                                                null,
                                                "Lumora",
                                                uiCategoryMediaContent.getTitle()
                                        )
                                        .putParam("canvasCode", canvasCode)
                                        .build()
                                        .send();
                            } catch (Exception ex) {
                            }
                        }
                    }
            );

            // Opens the full category list through startViewMoreByCategory with the slot's title
            // and category slug; that method adds canvasCode.
            homeRowBinding.viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startViewMoreByCategory(
                            uiCategoriesParent.getHomeScreenSlot().getTitle(),
                            uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
                    );
                }
            });

            // A horizontal, non-reversed list.
            homeRowBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            homeRowBinding.itemsRecycler.setAdapter(categoryAdapter);
            try {
                // themeColor is trimmed before parsing, so " #FF0000 " still works. An unparsable
                // value throws, and the link keeps its layout colors.
                homeRowBinding.viewAllText.setTextColor(Color.parseColor(themeColor.trim()));
                homeRowBinding.viewAllIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception e) {
            }

            binding.categoriesContainer.addView(homeRowBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderNumberedCategory(UICategoriesParent uiCategoriesParent) {
        // Same row layout, "view all" rule and click handling as renderSmallCategory. It uses
        // NumberedCategoryAdapter, which gets no placeholder drawable.
        try {
            HomeRowBinding homeRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.home_row,
                    null,
                    false
            );
            homeRowBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            try {
                if (uiCategoriesParent.getMediaSummaryForHomeScreen().size() <= 2) {
                    homeRowBinding.viewAllLayout.setVisibility(View.GONE);
                } else {
                    homeRowBinding.viewAllLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            NumberedCategoryAdapter categoryAdapter = new NumberedCategoryAdapter(
                    uiCategoriesParent,
                    pricingByTier,
                    new NumberedCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(UICategoryMediaContent uiCategoryMediaContent, View view) {
                            // As in the other category rows, the landing screen opens before the
                            // event is sent.
                            startMediaLanding(uiCategoryMediaContent.getTitleYearSlug(), view);
                            try {
                                EventTracker.with(requireContext())
                                        .trackEvent(
                                                "Ui Category",
                                                uiCategoriesParent.getHomeScreenSlot().getTitle(),
                                                uiCategoryMediaContent.getTitleYearSlug(),
                                                "MEDIA",
                                                null,
                                                "Lumora",
                                                uiCategoryMediaContent.getTitle()
                                        )
                                        .putParam("canvasCode", canvasCode)
                                        .build()
                                        .send();
                            } catch (Exception ex) {
                            }
                        }
                    }
            );

            homeRowBinding.viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startViewMoreByCategory(
                            uiCategoriesParent.getHomeScreenSlot().getTitle(),
                            uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
                    );
                }
            });

            homeRowBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            homeRowBinding.itemsRecycler.setAdapter(categoryAdapter);
            try {
                homeRowBinding.viewAllText.setTextColor(Color.parseColor(themeColor.trim()));
                homeRowBinding.viewAllIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception e) {
            }

            // Appended after the rows already in categoriesContainer, so row order follows the
            // order in which renderCategories calls the render methods.
            binding.categoriesContainer.addView(homeRowBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderRentedMovieRow(List<RentedMediaResponse> rentedMediaResponseList) {
        // An empty list returns before the container is cleared, so a rented row from an earlier
        // load stays on screen. A null list throws here, and onSyriRoLoaded catches it.
        if (rentedMediaResponseList.isEmpty()) return;

        try {
            // Clears earlier rented rows, so a repeated load replaces the row rather than adding a
            // second one.
            if (binding.syriRoContainer.getChildCount() > 0) {
                binding.syriRoContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            HomeRowBinding homeRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.home_row,
                    null,
                    false
            );
            homeRowBinding.titleText.setText(R.string.my_rented_movies);
            // The threshold here is ten, not two: 10 rentals hide "view all", 11 show it.
            if (rentedMediaResponseList.size() > 10) {
                homeRowBinding.viewAllLayout.setVisibility(View.VISIBLE);
            } else {
                homeRowBinding.viewAllLayout.setVisibility(View.GONE);
            }
            // Tapping "view all" opens SyriRoActivity through openSyriRo.
            homeRowBinding.viewAllLayout.setOnClickListener(v -> openSyriRo(v));

            RentedMoviesAdapter adapter = new RentedMoviesAdapter(
                    rentedMediaResponseList,
                    new RentedMoviesAdapter.OnRentedMovieClickListener() {
                        @Override
                        public void onItemClick(RentedMediaResponse rentedMediaResponse, View view) {
                            // Each rental opens the landing screen by its media summary's slug.
                            // Rental clicks send no analytics event.
                            startMediaLanding(
                                    rentedMediaResponse.getMediaSummary().getTitleYearSlug(),
                                    view
                            );
                        }
                    }
            );

            homeRowBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            homeRowBinding.itemsRecycler.setAdapter(adapter);
            try {
                homeRowBinding.viewAllText.setTextColor(Color.parseColor(themeColor.trim()));
                homeRowBinding.viewAllIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception e) {
            }

            binding.syriRoContainer.addView(homeRowBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rented-movie failures leave any existing rented row in place.
     */
    private static void ignoreSyriRoError(VolleyError volleyError) {
    }

    private void openSyriRo(View view) {
        startActivity(new Intent(requireActivity(), SyriRoActivity.class));
    }

    private void renderLargeCategory(UICategoriesParent uiCategoriesParent) {
        // Builds a carousel row for large-style categories from large_category_row. It is appended
        // to categoriesContainer like the other category rows, with the same more-than-two-items
        // rule for "view all".
        try {
            LargeCategoryRowBinding largeCategoryRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.large_category_row,
                    null,
                    false
            );
            largeCategoryRowBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            try {
                if (uiCategoriesParent.getMediaSummaryForHomeScreen().size() <= 2) {
                    largeCategoryRowBinding.viewAllLayout.setVisibility(View.GONE);
                } else {
                    largeCategoryRowBinding.viewAllLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            LargeCategoryAdapter largeCategoryAdapter = new LargeCategoryAdapter(
                    uiCategoriesParent,
                    R.drawable.movie_placeholder,
                    pricingByTier,
                    new LargeCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(UICategoryMediaContent uiCategoryMediaContent, View view) {
                            startMediaLanding(uiCategoryMediaContent.getTitleYearSlug(), view);
                            try {
                                EventTracker.with(requireContext())
                                        .trackEvent(
                                                "Ui Category",
                                                uiCategoriesParent.getHomeScreenSlot().getTitle(),
                                                uiCategoryMediaContent.getTitleYearSlug(),
                                                "MEDIA",
                                                null,
                                                "Lumora",
                                                uiCategoryMediaContent.getTitle()
                                        )
                                        .putParam("canvasCode", canvasCode)
                                        .build()
                                        .send();
                            } catch (Exception ex) {
                            }
                        }
                    }
            );

            largeCategoryRowBinding.viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startViewMoreByCategory(
                            uiCategoriesParent.getHomeScreenSlot().getTitle(),
                            uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
                    );
                }
            });

            // Items scale between 0.80 and 1.0 of their size around their center. The centered
            // item is full size and its neighbours shrink toward 0.80.
            largeCategoryRowBinding.itemsScroller.setItemTransformer(
                    new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                            .setMaxScale(1.0f)
                            .setMinScale(0.80f)
                            .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                            .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                            .build()
            );
            // setOffscreenItems(0) keeps no extra items laid out beyond the visible ones.
            largeCategoryRowBinding.itemsScroller.setOffscreenItems(0);
            largeCategoryRowBinding.itemsScroller.setSlideOnFling(true);

            // Wrapped in InfiniteScrollAdapter so the carousel can keep scrolling past the last
            // item back to the first.
            InfiniteScrollAdapter largeCategoryAdapterDiscreteAdapter =
                    InfiniteScrollAdapter.wrap(largeCategoryAdapter);
            largeCategoryRowBinding.itemsScroller.setAdapter(largeCategoryAdapterDiscreteAdapter);

            try {
                largeCategoryRowBinding.viewAllText.setTextColor(Color.parseColor(themeColor.trim()));
                largeCategoryRowBinding.viewAllIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception e) {
            }

            binding.categoriesContainer.addView(largeCategoryRowBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderContinueWatching(List<ContinueWatchingPojo> continueWatchingPojos) {
        // Replaces the continue-watching row. Old children are removed first, so each load,
        // including refreshes from onSubscriptionRefresh, leaves at most one row.
        try {
            if (binding.continueWatchingContainer.getChildCount() > 0) {
                binding.continueWatchingContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            HomeRowBinding homeRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.home_row,
                    null,
                    false
            );
            homeRowBinding.titleText.setText(R.string.continue_watching);
            // This row never shows "view all", whatever the list size.
            homeRowBinding.viewAllLayout.setVisibility(View.GONE);

            // The adapter is given the "LANDSCAPE_SMALL" style string and the movie placeholder.
            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(
                    continueWatchingPojos,
                    "LANDSCAPE_SMALL",
                    R.drawable.movie_placeholder,
                    new ContinueWatchingAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ContinueWatchingPojo continueWatchingPojo, View view) {
                            // The event is sent before the resume dialog opens. Unlike the
                            // category rows, a tap here does not navigate directly; it waits for
                            // the dialog's onResume.
                            try {
                                EventTracker.with(requireContext())
                                        .trackEvent(
                                                "Continue Watching",
                                                null,
                                                continueWatchingPojo.getMediaTitleYearSlug(),
                                                "MEDIA",
                                                null,
                                                "Lumora",
                                                continueWatchingPojo.getMediaTitle()
                                        )
                                        .putParam("canvasCode", canvasCode)
                                        .build()
                                        .send();
                            } catch (Exception ex) {
                            }
                            try {
                                new ResumeDialog(requireContext(), new ResumeDialog.Listener() {
                                    @Override
                                    public void onResume() {
                                        try {
                                            // Posts ClosePIPEvent on the default EventBus before
                                            // starting a player. A failure is ignored, so playback
                                            // still starts.
                                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                                        } catch (Exception exception) {
                                        }

                                        try {
                                            // With no main media type, the canvas decides the
                                            // player. A canvas containing "imli" in any case goes
                                            // to ImliPlayerActivity, any other non-empty canvas
                                            // goes to PlayerActivity, and a null or empty canvas
                                            // starts nothing. With a main media type, AUDIO in any
                                            // case goes to ImliPlayerActivity and every other type
                                            // goes to PlayerActivity.
                                            if (continueWatchingPojo.getMainMediaType() == null ||
                                                    continueWatchingPojo.getMainMediaType().equalsIgnoreCase("")) {
                                                if (continueWatchingPojo.getCanvas() != null &&
                                                        !continueWatchingPojo.getCanvas().equalsIgnoreCase("")) {
                                                    if (continueWatchingPojo.getCanvas().toLowerCase().contains("imli")) {
                                                        Intent playerIntent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                        try {
                                                            // Seek time is multiplied by 1000L, so a seek time
                                                            // of 90 is sent as 90000, computed as a long. If
                                                            // reading it throws, the intent goes without a
                                                            // position.
                                                            playerIntent.putExtra("PLAYER_POSITION", (continueWatchingPojo.getSeekTime() * 1000L));
                                                        } catch (Exception e) {
                                                        }
                                                        // A null language code falls back to "hi".
                                                        playerIntent.putExtra(
                                                                "LANG_CODE",
                                                                continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi"
                                                        );
                                                        // This path identifies content by content id and the
                                                        // content's own slug and sets IS_NEW_MEDIA. It sends
                                                        // no MEDIA_ID or CANVAS_CODE.
                                                        playerIntent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        playerIntent.putExtra("TITLE_YEAR_SLUG", continueWatchingPojo.getContentTitleYearSlug());
                                                        playerIntent.putExtra("IS_NEW_MEDIA", true);
                                                        startActivity(playerIntent);
                                                    } else {
                                                        Intent playerIntent = new Intent(getActivity(), PlayerActivity.class);
                                                        try {
                                                            playerIntent.putExtra("PLAYER_POSITION", (continueWatchingPojo.getSeekTime() * 1000L));
                                                        } catch (Exception e) {
                                                        }
                                                        playerIntent.putExtra(
                                                                "LANG_CODE",
                                                                continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi"
                                                        );
                                                        // The regular player gets the content and media ids
                                                        // and this fragment's canvasCode, not the item's own
                                                        // canvas value.
                                                        playerIntent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        playerIntent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                                                        playerIntent.putExtra("CANVAS_CODE", canvasCode);
                                                        startActivity(playerIntent);
                                                    }
                                                }
                                            } else {
                                                // Only the AUDIO type, compared case-insensitively
                                                // with the enum name, uses the Imli player on this
                                                // branch.
                                                if (continueWatchingPojo.getMainMediaType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                                    try {
                                                        Intent playerIntent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                        try {
                                                            playerIntent.putExtra("PLAYER_POSITION", (continueWatchingPojo.getSeekTime() * 1000L));
                                                        } catch (Exception e) {
                                                        }
                                                        playerIntent.putExtra(
                                                                "LANG_CODE",
                                                                continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi"
                                                        );
                                                        playerIntent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        playerIntent.putExtra("TITLE_YEAR_SLUG", continueWatchingPojo.getContentTitleYearSlug());
                                                        playerIntent.putExtra("IS_NEW_MEDIA", true);
                                                        startActivity(playerIntent);
                                                    } catch (Exception ex) {
                                                    }
                                                } else {
                                                    Intent playerIntent = new Intent(getActivity(), PlayerActivity.class);
                                                    try {
                                                        playerIntent.putExtra("PLAYER_POSITION", (continueWatchingPojo.getSeekTime() * 1000L));
                                                    } catch (Exception e) {
                                                    }
                                                    playerIntent.putExtra(
                                                            "LANG_CODE",
                                                            continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi"
                                                    );
                                                    playerIntent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                    playerIntent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                                                    playerIntent.putExtra("CANVAS_CODE", canvasCode);
                                                    startActivity(playerIntent);
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }

                                    // onSkip does nothing here, so no player starts.
                                    @Override
                                    public void onSkip() {
                                    }
                                }).show();
                            } catch (Exception ex) {
                            }
                        }
                    }
            );

            homeRowBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            homeRowBinding.itemsRecycler.setAdapter(continueWatchingAdapter);

            binding.continueWatchingContainer.addView(homeRowBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly for a null or empty list. This method has no outer try, so an exception here
     * reaches the catch in onSlidersLoaded.
     */
    private void renderSliderSection(ArrayList<SliderResponseNew> sliderResponseNewArrayList) {
        if (sliderResponseNewArrayList == null || sliderResponseNewArrayList.size() == 0) return;

        // Each call appends a new slider to sliderContainer without removing earlier ones.
        SliderRowBinding homeSliderSectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.slider_row,
                null,
                false
        );
        // The slider's size comes from SliderLayoutUtils rather than the layout file.
        homeSliderSectionBinding.sliderView.setLayoutParams(SliderLayoutUtils.createLayoutParams(getActivity()));

        // Slider taps open the landing screen for the slide's slug, then send a "Slider" analytics
        // event with the canvas code.
        SliderAdapter adapter = new SliderAdapter(getActivity(), sliderResponseNewArrayList, new SliderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SliderResponseNew sliderResponseNew, View view) {
                startMediaLanding(sliderResponseNew.getTitleYearSlug(), view);
                try {
                    EventTracker.with(requireContext())
                            .trackEvent(
                                    "Slider",
                                    null,
                                    sliderResponseNew.getTitleYearSlug(),
                                    "MEDIA",
                                    null,
                                    "Lumora",
                                    sliderResponseNew.getTitle()
                            )
                            .putParam("canvasCode", canvasCode)
                            .build()
                            .send();
                } catch (Exception ex) {
                }
            }
        });

        try {
            // On each page change, the slide's square poster is loaded into backgroundPoster,
            // falling back to slider_placeholder on failure. A Firebase event named "slider_view_"
            // plus canvasCode, for example "slider_view_DEFAULT", records the slide's slug.
            homeSliderSectionBinding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
                @Override
                public void onSliderPageChanged(int position) {
                    try {
                        // position indexes the list passed in. An out-of-range value throws and is
                        // swallowed, which skips both the poster and the event.
                        SliderResponseNew sliderResponseNew = sliderResponseNewArrayList.get(position);
                        // The image URL is the media image base URL with the square poster id
                        // appended directly.
                        String imageUrl = ApiEndpoints.MEDIA_IMAGE_BASE_URL + sliderResponseNew.getSquarePosterId();
                        Glide.with(requireContext())
                                .load(imageUrl)
                                .error(R.drawable.slider_placeholder)
                                .into(binding.backgroundPoster);

                        Bundle sliderBundle = new Bundle();
                        sliderBundle.putString("slider_slug", sliderResponseNew.getTitleYearSlug());
                        FirebaseAnalytics.getInstance(requireContext())
                                .logEvent("slider_view_" + canvasCode, sliderBundle);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }

        homeSliderSectionBinding.sliderView.setSliderAdapter(adapter);
        homeSliderSectionBinding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        homeSliderSectionBinding.sliderView.setAutoCycleDirection(2);
        // Slides change every 3 seconds.
        homeSliderSectionBinding.sliderView.setScrollTimeInSec(3);
        homeSliderSectionBinding.sliderView.f();
        homeSliderSectionBinding.sliderView.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
        try {
            // A color that Color.parseColor rejects leaves the indicator's default color.
            homeSliderSectionBinding.sliderView.setIndicatorSelectedColor(Color.parseColor(themeColor));
        } catch (Exception ex) {
        }

        // Resets the scroll position to the top before the slider is appended.
        binding.scrollView.scrollTo(0, 0);
        binding.sliderContainer.addView(homeSliderSectionBinding.getRoot());
    }

    private void setupHomeScreen() {
        // The tier request is queued before canvasCode and themeColor are read below. The fetches
        // that use those values run only from its callbacks, so they see the values set by the end
        // of this method, provided the callback arrives after this method returns.
        fetchNordeNixTiers();

        try {
            // The blur setup uses the window's decor view background; any failure is ignored.
            View decorView = requireActivity().getWindow().getDecorView();
            binding.blurView
                    .b(binding.blurRoot)
                    .b(decorView.getBackground())
                    .d(25f);
        } catch (Exception ex) {
        }

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // DATA holds JSON for a HomeTabPojo. A missing key gives a null string, which Gson
                // turns into a null pojo, so both fields keep their defaults.
                String data = bundle.getString("DATA");
                HomeTabPojo pojo = new Gson().fromJson(data, HomeTabPojo.class);
                if (pojo != null) {
                    // canvasCode is read before themeColor, so a missing color theme throws here
                    // but keeps the canvas code that was supplied.
                    canvasCode = pojo.getCanvasCode();
                    themeColor = pojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ex) {
        }

        // Fallbacks after parsing: a null or empty canvas code becomes "DEFAULT", and a null theme
        // color or one under six characters, such as "abc", becomes "#FFFF00".
        if (canvasCode == null || canvasCode.length() == 0) canvasCode = "DEFAULT";
        if (themeColor == null || themeColor.length() < 6) themeColor = "#FFFF00";

        try {
            // Screen tracking runs after the fallbacks, so the canvasCode param is never null or
            // empty.
            EventTracker.with(requireContext())
                    .setScreenName("Home Screen")
                    .putParam("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {
        }

        try {
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(requireContext());
            Bundle firebaseBundle = new Bundle();
            // The Firebase screen name appends the canvas code, for example "HOME_SCREEN_DEFAULT".
            firebaseBundle.putString("screen_name", "HOME_SCREEN_" + canvasCode);
            firebase.logEvent("screen_view", firebaseBundle);
        } catch (Exception e) {
        }

        try {
            // Disposing any earlier subscription first stops a repeated setupHomeScreen call, such
            // as when the view is recreated, from leaving two observers that would each refetch
            // continue-watching.
            if (subscription != null) subscription.dispose();
            // Each emitted value is cast to Boolean and passed to onSubscriptionRefresh.
            subscription = HomeSessionManager.getInstance().observeSubscription().c(packId -> {
                onSubscriptionRefresh((Boolean) packId);
            });
        } catch (Exception e) {
        }
    }

    private void onSubscriptionRefresh(Boolean refresh) {
        // Refetches continue-watching on every emission, whatever the Boolean value; the other
        // sections are not reloaded.
        fetchContinueWatching();
    }

    private void renderCategories(TreeMap<Integer, UICategoriesParent> treeMap) {
        // Walks the map in ascending position order and sends each category to the row builder for
        // its render type, compared case-insensitively. The PORTRAIT, LANDSCAPE, SQUARE and CIRCLE
        // _SMALL types, plus CIRCLE_1 and SQUARE_1, go to renderSmallCategory. The four _NUMBERED
        // types go to renderNumberedCategory. The _LARGE types and LANDSCAPE_SLIDER go to
        // renderLargeCategory.
        for (Map.Entry<Integer, UICategoriesParent> entry : treeMap.entrySet()) {
            // Render types not listed get no row. The checks are separate ifs, but a value can
            // equal only one literal, so each category is rendered at most once. A null render
            // type throws out of the loop, onHomeMediaLoaded catches it, and later categories are
            // not rendered.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargeCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargeCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargeCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargeCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargeCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallCategory(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallCategory(entry.getValue());
            }
        }
    }

    private void onHomeMediaLoaded(HomeMediaPojo homeMediaPojo) {
        // The loader is hidden before parsing, so it disappears even if building the rows fails.
        binding.loader.setVisibility(View.GONE);
        try {
            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<>();
            List<UICategoriesParent> horizontal = new ArrayList<>();

            // Categories without a slot or position are dropped. Positions become TreeMap keys, so
            // server order does not matter: positions 3, 1, 2 render as 1, 2, 3. When two
            // categories share a position, only the later one is kept.
            for (UICategoriesParent uiCategoriesParent : homeMediaPojo.getUiCategoriesParentArrayList()) {
                if (uiCategoriesParent.getHomeScreenSlot() != null &&
                        uiCategoriesParent.getHomeScreenSlot().getPosition() != null) {
                    treeMap.put(Integer.valueOf(uiCategoriesParent.getHomeScreenSlot().getPosition()), uiCategoriesParent);
                }
            }

            renderCategories(treeMap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void onHomeMediaError(VolleyError apiError) {
        // A failure hides the loader and renders nothing; categoriesContainer keeps any earlier
        // rows.
        binding.loader.setVisibility(View.GONE);
    }

    private void onSlidersLoaded(ArrayList<SliderResponseNew> sliderResponseNewArrayList) {
        try {
            // A null list throws on size() and is caught, so no slider appears.
            if (sliderResponseNewArrayList.size() > 0) {
                renderSliderSection(sliderResponseNewArrayList);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void onSyriRoLoaded(String response) {
        try {
            // Hides the loader before parsing. The raw string reply is parsed with Gson into a
            // PageableResponse of RentedMediaResponse.
            binding.loader.setVisibility(View.GONE);
            PageableResponse<RentedMediaResponse> rentedMedias = new Gson().fromJson(
                    response.toString(),
                    new TypeToken<PageableResponse<RentedMediaResponse>>() {
                    }.getType()
            );
            renderRentedMovieRow(rentedMedias.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fades backgroundPoster out once the page has scrolled past half the screen height, and
        // back in above that point. If getScreenHeight returns 2000, the threshold is 1000:
        // scrollY 1001 fades out and 1000 fades in. Each scroll event starts a fresh 300 ms
        // animation.
        if (scrollY > Utils.getScreenHeight(requireContext()) / 2) {
            binding.backgroundPoster.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .start();
        } else {
            binding.backgroundPoster.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .start();
        }
    }

    private void loadBannerAd(ViewGroup viewGroup, String adUnitId) {
        try {
            // The container is hidden first and shown only from onAdLoaded, so a failed or
            // disabled ad takes no space.
            viewGroup.setVisibility(View.GONE);
            // When the remote flag check reports disabled, no AdView is created.
            if (Utils.isRemoteFlagDisabled(requireContext())) return;
            AdView adView = new AdView(requireActivity());
            adView.setAdUnitId(adUnitId);
            // Each call adds a new AdView to the container without removing earlier ones.
            viewGroup.addView(adView);

            // Window width in pixels: from the current window bounds on API 30 and above,
            // otherwise from the default display's metrics.
            int width = 1;
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics windowMetrics =
                        getActivity().getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                width = bounds.width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            }

            // Converts pixels to density-independent units for the adaptive size: 1080 pixels at
            // density 2.75 gives 392 after the int cast.
            int adWidth = (int) (width / getResources().getDisplayMetrics().density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Only onAdLoaded adds behavior; the other overrides just call the defaults.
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
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    viewGroup.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            // Any exception during setup is swallowed, and the container stays hidden.
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

    private void startMediaLanding(String titleYearSlug, View view) {
        // Opens the landing screen for a slug with a scale-up transition that starts from the
        // tapped view. The arguments 0, 0, 0, 0 give a zero-size starting rectangle at the view's
        // top-left.
        Intent mediaLandingIntent = new Intent(requireActivity(), MediaLandingActivity.class);
        mediaLandingIntent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(
                mediaLandingIntent,
                androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(
                        view,
                        0,
                        0,
                        0,
                        0
                ).toBundle()
        );
    }

    private void startViewMoreByCategory(String uiCategoryTitle, String uiCategorySlug) {
        // IS_PPV is passed as the string "false", not a boolean, so the receiver must read it as a
        // String. CANVAS_CODE carries this tab's canvas code.
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategorySlug);
        intent.putExtra("UI_CATEGORY_TITLE", uiCategoryTitle);
        intent.putExtra("CANVAS_CODE", canvasCode);
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);
    }

    private void setupScrollListener() {
        try {
            // Routes every scroll change to onScrollChanged; a failure to attach the listener is
            // ignored.
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Exception exception) {
            // Ignore
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupHomeScreen, which touches blurView and queues fetches
        // whose callbacks use the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.priretec_fragment, container, false);
        setupHomeScreen();
        setupScrollListener();

        // Both banners load separately from the content requests, and each keeps its own container
        // hidden until an ad arrives.
        loadBannerAd(binding.topAdContainer, AdSlot.HOME_TOP.getAdUnitPath());
        loadBannerAd(binding.bottomAdContainer, AdSlot.HOME_BOTTOM.getAdUnitPath());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription so onSubscriptionRefresh stops refetching after the fragment
        // is destroyed.
        super.onDestroy();
        try {
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception e) {
        }
    }

}
