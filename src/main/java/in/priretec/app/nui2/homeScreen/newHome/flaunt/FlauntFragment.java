/*
 * Builds one home tab from a JSON tab description in its arguments: it takes a canvas code and
 * theme colour from it, logs screen views, and loads a top and a bottom banner ad. Data loading is
 * chained. The pay-per-view tier request runs first, and whether it succeeds or fails it then
 * issues the continue-watching, slider, home-media and rented-media requests one after another
 * without waiting between them. Each response adds rows to containers in the single view binding,
 * and categories are ordered by slot position and sent by render type to one of three row
 * builders. Taps open the media landing, view-more or player screens, login changes reload
 * continue watching, and ad views and the login subscription are released in onDestroyView and
 * onDestroy.
 */
package in.priretec.app.nui2.homeScreen.newHome.flaunt;

import syriro.SyriRoAdapter;

import session.HomeSessionManager;

import analytics.AnalyticsEventBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.core.app.ActivityOptionsCompat;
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import app.databinding.CategoryBinding;
import app.databinding.ContinueWatchingBinding;
import app.databinding.FlauntFragmentBinding;
import app.databinding.LargeCategoryBinding;
import app.databinding.SliderBinding;

import homeadapters.ContinueWatchingAdapter;
import adapters.LargeCategoryAdapter;
import adapters.NumberedCategoryAdapter;
import adapters.SmallCategoryAdapter;
import slider.SliderAdapter;
import ads.AdSlot;
import session.SessionManager;
import dialogs.PlaybackChoiceDialog;
import api.ApiRequestBuilder;

/**
 * Fields other than binding keep their values when the fragment's view is destroyed and recreated,
 * because onCreateView runs again on the same instance; only binding is replaced, and render
 * methods always write into the current one.
 */
public class FlauntFragment extends Fragment {


    /**
     * Binding of flaunt_fragment, reassigned on each onCreateView. Every render method appends its
     * row to a container in it, and the network callbacks write through it once their responses
     * arrive.
     */
    private FlauntFragmentBinding binding;
    /**
     * Passed through trim() to Color.parseColor for each row's themed text and icon. Example:
     * "#ABC" (four characters) is replaced by the default, while "ABCDEF" passes the length check
     * but then fails to parse without '#', so that row keeps its layout colours.
     */
    private String themeColor;
    /**
     * Canvas code from the tab arguments, or "DEFAULT". It is formatted into the continue-watching
     * and slider URLs, sent in the home-media body, passed to the player and view-more screens,
     * and attached to analytics events.
     */
    private String canvasCode;
    /**
     * Filled only by onNordeNixTiersLoaded. The same map instance is passed to
     * SmallCategoryAdapter and LargeCategoryAdapter. It stays empty when the tier request fails.
     */
    private HashMap pricingByTier = new HashMap();

    /**
     * Login-state subscription created in setupHome. It is disposed before any new one is made and
     * again in onDestroy, so at most one stays live for this fragment.
     */
    private Disposable subscription;
    /**
     * Each AdView made by loadAd is kept here so onDestroyView can destroy it; the list is cleared
     * there, so a recreated view starts with no stale ads.
     */
    private final List<AdView> adViews = new ArrayList<>();
    /**
     * The order here matters: arguments are parsed and defaults applied before setupHome starts
     * any request, because every request URL or body and every analytics call reads canvasCode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.flaunt_fragment, container, false);

        // A failure anywhere here is swallowed and the defaults below take over. The canvas code
        // is read before the theme colour, so an exception from getColorTheme() leaves only
        // themeColor unset, and that value then falls back.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                String data = getArguments().getString("DATA");
                // Gson returns null for a null or empty "DATA" string, which the next check skips.
                // Malformed JSON throws into the catch below, leaving both fields for the
                // defaults.
                HomeTabPojo homeTabPojo = new Gson().fromJson(data, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    canvasCode = homeTabPojo.getCanvasCode();
                    themeColor = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ex) {

        }

        // Example: a tab with no canvas code, or with "", gets "DEFAULT", so the URLs below are
        // still formatted with a real value.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }

        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }


        try {
            // Analytics failures are swallowed so that an exception there does not stop the screen
            // from building.
            AnalyticsEventBuilder.create(requireContext())
                    .setScreenName("Home Screen")
                    .putParam("canvasCode", canvasCode)
                    .build()
                    .send();
        } catch (Exception e) {
        }

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // With no canvas code this logs the screen name "HOME_SCREEN_DEFAULT".
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ex) {
        }


        // setupHome only starts the request chain, so the scroll listener and both ads are set up
        // while responses are still pending. Each ad holder stays hidden until its own ad reports
        // loaded.
        setupHome();
        setupScrollListener();
        loadAd(binding.topAdContainer, AdSlot.HOME_TOP.getAdUnitPath());
        loadAd(binding.bottomAdContainer, AdSlot.HOME_BOTTOM.getAdUnitPath());

        return binding.getRoot();
    }

    /**
     * Runs once per onCreateView. It configures the blur view, ties continue-watching reloads to
     * login changes, and starts the tier request that begins all content loading.
     */
    private void setupHome() {
        try {
            View decorView = requireActivity().getWindow().getDecorView();
            Drawable windowBackground = decorView.getBackground();
            // Configures binding.blurView against blurRoot and the window background. Any
            // exception here, including requireActivity() throwing when the fragment is detached,
            // is swallowed and the rest of setup still runs.
            binding.blurView.b(binding.blurRoot)
                    .b(windowBackground)

                    .d(25f);
        } catch (Exception ex) {

        }
        try {
            // Disposing first matters when onCreateView runs again on the same fragment. Without
            // it the old subscription would stay live, and each login change would trigger two
            // continue-watching loads.
            if (subscription != null) {
                subscription.dispose();
            }
            subscription = HomeSessionManager
                    .getInstance()
                    .getLoginStateObservable()
                    .subscribe(loggedIn -> {
                        // Every emitted login state triggers a fresh continue-watching load; the
                        // Boolean value is not used to decide anything.
                        onLoginStateChanged(loggedIn);
                    });
        } catch (Exception ex) {

        }
        // Only the tier request is started here. Its success and error listeners both start the
        // other four loads.
        loadNordeNixTiers();
    }


    // ---------------------------- RENDERS

    private void renderCategories(TreeMap<Integer, UICategoriesParent> map) {

        // Walks the map in ascending position order, because it is a TreeMap, and adds one row per
        // category whose render type matches one of fifteen names, ignoring case. The four *_SMALL
        // types plus CIRCLE_1 and SQUARE_1 go to renderSmallCategory, the four *_NUMBERED types go
        // to renderNumberedCategory, and the *_LARGE types plus LANDSCAPE_SLIDER go to
        // renderLargeCategory. Any other type adds nothing.
        for (Map.Entry<Integer, UICategoriesParent> set : map.entrySet()) {
            // Each check reads getUiRenderType() again. A null slot or render type throws out of
            // the loop into onHomeMediaLoaded's catch, so that category and every later position
            // are left unrendered.
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallCategory(set.getValue());
            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallCategory(set.getValue());

            }

            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedCategory(set.getValue());

            }

            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargeCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargeCategory(set.getValue());
            }

            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargeCategory(set.getValue());
            }


            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargeCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargeCategory(set.getValue());

            }

            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallCategory(set.getValue());

            }
            if (set.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallCategory(set.getValue());

            }
        }
    }

    /**
     * Builds one slider block from the list and appends it to sliderContainer. The block also
     * drives the page's posterBackground image from whichever slide is centred.
     */
    private void renderSliders(ArrayList<SliderResponseNew> sliders) {


        // Null or empty input adds no block, so sliderContainer stays as it was.
        if (sliders == null || sliders.size() == 0) {
            return;
        }
        // Inflated with no parent and attached at the end of the method, so a failure part way
        // through adds nothing half-built.
        SliderBinding sliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.slider, null, false);
        SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliders, new SliderAdapter.Listener() {
            @Override
            public void onItemClick(SliderResponseNew item, View view) {

                // Navigation runs before analytics, so a failing analytics call cannot block
                // opening the media page.
                openMediaLanding(item.getTitleYearSlug(), view);
                try {
                    AnalyticsEventBuilder.create(requireContext())
                            .setEventDetails("Slider", null, item.getTitleYearSlug(), "MEDIA", null, "Vistaplex", item.getTitle())
                            .putParam("canvasCode", canvasCode)
                            .build()
                            .send();
                } catch (Exception e) {
                }

            }
        });


        // The centred slide is drawn at full size and its neighbours shrink toward 0.8 scale
        // around their centres.
        sliderBinding.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        sliderBinding.discreteScrollView.setOffscreenItems(0);
        sliderBinding.discreteScrollView.setSlideOnFling(true);
        // Wrapping makes the list scroll endlessly, so adapter positions no longer match indexes
        // into sliders. The listener below converts them with getRealCurrentPosition.
        InfiniteScrollAdapter <?> infiniteAdapter = InfiniteScrollAdapter.wrap(sliderAdapter);
        sliderBinding.discreteScrollView.setAdapter(infiniteAdapter);

        try {
            sliderBinding.discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener() {
                @Override
                public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                    try {
                        // Example: with three sliders, the real position is always 0, 1 or 2,
                        // however far the wrapped list has scrolled.
                        SliderResponseNew item = sliders.get(infiniteAdapter.getRealCurrentPosition());

                        // The image URL is the fixed base URL followed directly by the slide's
                        // portrait poster id.
                        String posterUrl = ApiEndpoints.IMAGE_BASE_URL + item.getPortraitPosterId();
                        // Glide loads into the fragment's posterBackground, not into the slider
                        // row, so the page background follows the centred slide. A failed load
                        // shows outline_image_24 instead.
                        Glide.with(requireContext())
                                .load(posterUrl)
                                .error(R.drawable.outline_image_24)
                                .into(binding.posterBackground);

                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("slider_slug", item.getTitleYearSlug());
                        // The event name includes the canvas code, for example
                        // "slider_view_DEFAULT".
                        firebaseAnalytics.logEvent("slider_view_" + canvasCode, bundle);
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // This method does not clear sliderContainer, so each call appends another block.
        binding.sliderContainer.addView(sliderBinding.getRoot());
    }


// ---------------------------- FETCH DATA

    private void loadContinueWatching() {
        // Loads the continue-watching row. Calls come from the tier listeners and from every
        // login-state emission.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // Opened from a push, the row is not loaded at all and the container keeps
                // whatever it had.
                boolean isFromPush = bundle.getBoolean("fromPush");
                if (isFromPush) {
                    return;
                }
            }
            // When logged out, the row is removed and hidden, so a logout emission clears a row
            // shown earlier.
            if (!Utils.isLoggedIn(getActivity())) {
                binding.continueWatchingContainer.removeAllViews();
                binding.continueWatchingContainer.setVisibility(View.GONE);
                return;
            }
            // The canvas code is formatted into the endpoint, so each tab asks for its own list.
            String url = String.format(ApiEndpoints.CONTINUE_WATCHING, canvasCode);
            new ApiRequestBuilder(requireContext())
                    .setUrl(url)
                    .setResponseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(Request.Method.GET)
                    .onSuccess(result -> {
                        onContinueWatchingLoaded((PageableResponse) result);
                    })
                    .onError(error -> {
                        // Errors are dropped, so a failed reload leaves the existing row and its
                        // visibility as they were.
                        ignoreError(error);
                    })
                    .build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the progress bar, then POSTs a JSON body such as {"familySafe":...,
     * "platform":"ANDROID_PLAY", "canvasCode":"DEFAULT"}. The response is handled by
     * onHomeMediaLoaded or onHomeMediaError, and both hide the bar.
     */
    private void loadHomeMedia() {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            JSONObject object = new JSONObject();
            object.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            object.put("platform", "ANDROID_PLAY");
            object.put("canvasCode", canvasCode);
            new ApiRequestBuilder(requireActivity())
                    .setUrl(ApiEndpoints.HOME_MEDIA)
                    .setMethod(Request.Method.POST)
                    .setResponseType(HomeMediaPojo.class)
                    .setBody(object.toString())
                    .onSuccess(result -> {
                        onHomeMediaLoaded((HomeMediaPojo) result);
                    })
                    .onError(error -> {
                        onHomeMediaError(error);
                    })
                    .build();

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private void loadSyriRo() {
        // The endpoint is formatted with 0 and 50, so only one fixed request for rented media is
        // made.
        String url = String.format(ApiEndpoints.RENTED_MOVIES, 0, 50
        );
        // loadHomeMedia also shows this one progress bar, so whichever handler that hides it runs
        // first hides it for both requests.
        binding.progressBar.setVisibility(View.VISIBLE);
        // A raw StringRequest is used here and onSyriRoLoaded parses the text with Gson itself.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onSyriRoLoaded(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ignoreRentedError(error);
            }
        }) {
            @Override
            public Map getHeaders() {
                HashMap headers = new HashMap();
                // The bearer header is added only when a session with a non-null access token
                // exists; otherwise the request goes out without it. getSession is called once for
                // each check and again to read the token.
                if (SessionManager.getSession(requireContext()) != null && (SessionManager.getSession(requireContext()).getAccessToken() != null)) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(requireContext()).getAccessToken());
                }
                return headers;
            }

            @Override
            protected Map getParams() {
                // Volley reads getParams only for methods that send a body, so for this GET the
                // empty map has no effect.
                HashMap params = new HashMap();
                return params;
            }
        };

        // Utils applies the app's shared retry policy to this request before it is queued.
        Utils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest, "GET_RENTED_MOVIES");
    }


    /**
     * Starts the chain: the pay-per-view tier GET runs first, and each of its outcomes then starts
     * the four content loads.
     */
    private void loadNordeNixTiers() {
        try {

            // A GET with no JSON body. The response goes to onNordeNixTiersLoaded, which fills
            // pricingByTier before it starts the other loads.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiEndpoints.PAY_PER_VIEW_TIERS, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    onNordeNixTiersLoaded(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same four loads, in the same order, as after a success, so a tier failure
                    // does not stop the rest of the screen from loading.
                    try {
                        loadContinueWatching();
                        loadSliders();
                        loadHomeMedia();
                        loadSyriRo();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {

                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Map<String, String> getHeaders() {
                    // Sends an empty header map, unlike loadSyriRo, so this request carries no
                    // access token.
                    HashMap headers = new HashMap();
                    return headers;
                }
            };

            Utils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "fetchNordeNixTiers");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the slider list for this canvas code and the family-safe setting, both formatted
     * into the endpoint.
     */
    private void loadSliders() {
        try {
            String url = String.format(ApiEndpoints.SLIDERS, canvasCode, Utils.getFamilySafeValue(getActivity()));
            new ApiRequestBuilder(requireActivity())
                    .setUrl(url)
                    .setMethod(Request.Method.GET)
                    .setResponseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(result -> {
                        // The cast matches the TypeToken set above, so result is already an
                        // ArrayList<SliderResponseNew>.
                        onSlidersLoaded((ArrayList<SliderResponseNew>) result);
                    })
                    .onError(error -> {
                        logSliderError(error);
                    })
                    .build();

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Only logs the error. No slider block is added and the UI is not otherwise changed.
     */
    private static void logSliderError(VolleyError error) {
        Log.e("errorHome", "=====>" + error);
    }

    /**
     * A null list throws here and is caught. An empty list is skipped before rendering, and
     * renderSliders repeats the same check.
     */
    private void onSlidersLoaded(ArrayList<SliderResponseNew> sliderPojos) {
        try {
            if (sliderPojos.size() > 0) {
                renderSliders(sliderPojos);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


// ------------------------------------- DATA RESPONSES

    private static void ignoreError(VolleyError error) {

    }

    /**
     * The container is shown first and hidden again if the list is empty. If getContent() throws,
     * it stays visible, keeping whatever rows it had before.
     */
    private void onContinueWatchingLoaded(PageableResponse response) {
        try {
            binding.continueWatchingContainer.setVisibility(View.VISIBLE);
            if (response.getContent().size() > 0) {
                renderContinueWatching((List) response.getContent());
            } else {
                binding.continueWatchingContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Hides the progress bar before parsing, so the bar goes away even when the response cannot be
     * rendered.
     */
    private void onHomeMediaLoaded(HomeMediaPojo result) {

        binding.progressBar.setVisibility(View.GONE);
        try {
            TreeMap<Integer, UICategoriesParent> map = new TreeMap<>();
            ArrayList uiCategories = new ArrayList();

            for (UICategoriesParent item : result.getUiCategoriesParentArrayList()) {
                // Items without a slot or position are skipped. Duplicate positions keep the later
                // item: positions 3, 1, 3 give two rows, in order 1 and then the second 3.
                if (item.getHomeScreenSlot() != null && item.getHomeScreenSlot().getPosition() != null) {
                    map.put(
                            item.getHomeScreenSlot().getPosition(), item
                    );
                }
            }

            renderCategories(map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the progress bar and logs the error. No category rows are added, so
     * categoriesContainer stays empty on the first load.
     */
    private void onHomeMediaError(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);
        Log.e("errorHome", "=====>" + error);
    }

    /**
     * Parses the raw response text and renders the rented row. A parse failure or null content
     * throws into the catch, after the progress bar has already been hidden.
     */
    private void onSyriRoLoaded(String response) {
        try {
            binding.progressBar.setVisibility(View.GONE);

            // A TypeToken keeps the generic element type for Gson, so getContent() holds
            // RentedMediaResponse objects rather than maps.
            Type responseType = new TypeToken<PageableResponse<RentedMediaResponse>>() {
            }.getType();
            PageableResponse<RentedMediaResponse> pageableResponse = new Gson().fromJson(response.toString(), responseType);
            renderSyriRo(pageableResponse.getContent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void ignoreRentedError(VolleyError error) {

    }

    /**
     * Maps each tier to its category pricing in the shared pricingByTier map, with later duplicate
     * tiers replacing earlier ones. If parsing throws part way through, entries already put stay
     * in the map.
     */
    private void onNordeNixTiersLoaded(JSONObject response) {
        try {
            NordeNixPricingCompleteResponse obj = new Gson().fromJson(response.toString(), NordeNixPricingCompleteResponse.class);
            for (NordeNixPricingResponse item : obj.getTiers()) {
                pricingByTier.put(item.getNordeNixPriceTier(), item.getCategoryPricing());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These calls sit outside the try, so they run even when parsing fails. That way the
        // content loads begin only after the pricing map has had its chance to fill.
        loadContinueWatching();
        loadSliders();
        loadHomeMedia();
        loadSyriRo();
    }

    /**
     * Ignores the new state and reloads. loadContinueWatching itself checks whether the user is
     * logged in.
     */
    private void onLoginStateChanged(Boolean aBoolean) {
        loadContinueWatching();
    }


    // ----------------------------------- RENDERS


    private void renderContinueWatching(List cwResponses) {

        // Existing rows are removed first, so reloads after login changes replace the row instead
        // of stacking another one below it.
        try {
            if (binding.continueWatchingContainer.getChildCount() > 0) {
                binding.continueWatchingContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {

            // The view-more button is hidden, so this row offers no link to a full list.
            ContinueWatchingBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            binding2.titleText.setText(R.string.continue_watching);
            binding2.viewMoreButton.setVisibility(View.GONE);
            // Each item opens a PlaybackChoiceDialog. Its onPlay callback closes
            // picture-in-picture and then picks the player activity from the item's media type and
            // canvas.
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(cwResponses, "LANDSCAPE_SMALL", R.drawable.fallback_landscape_image, new ContinueWatchingAdapter.Listener() {
                @Override
                public void onItemClick(ContinueWatchingPojo item, View view) {
                    try {
                        AnalyticsEventBuilder.create(requireContext())
                                .setEventDetails("Continue Watching", null, item.getMediaTitleYearSlug(), "MEDIA", null, "Vistaplex", item.getMediaTitle())
                                .putParam("canvasCode", canvasCode)
                                .build()
                                .send();
                    } catch (Exception e) {
                    }
                    PlaybackChoiceDialog dialog = new PlaybackChoiceDialog(requireContext(), new PlaybackChoiceDialog.Callback() {
                        @Override
                        public void onPlay() {
                            try {
                                // The ClosePIPEvent is posted before any player starts. Failures
                                // are swallowed so playback still proceeds.
                                EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ex) {

                            }
                            try {
                                // Routing: an empty media type falls back to the canvas, where a
                                // canvas containing "imli" in any case opens ImliPlayerActivity
                                // and any other canvas opens PlayerActivity. If the canvas is also
                                // null or empty, nothing starts.
                                if (item.getMainMediaType() == null || item.getMainMediaType().equalsIgnoreCase("")) {
                                    if (item.getCanvas() != null && !item.getCanvas().equalsIgnoreCase("")) {
                                        String canvas = item.getCanvas();
                                        if (canvas.toLowerCase().contains("imli")) {
                                            Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                            try {
                                                // The seek time is multiplied by 1000 as a long, so
                                                // 90 becomes 90000. If reading it throws, the extra
                                                // is left out and the intent is still sent.
                                                intent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                            } catch (Exception ex) {
                                            }

                                            // A missing language code defaults to "hi".
                                            intent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                            intent.putExtra("CONTENT_ID", item.getContentId());
                                            intent.putExtra("TITLE_YEAR_SLUG", item.getContentTitleYearSlug());
                                            // Intents for ImliPlayerActivity carry the content
                                            // slug and IS_NEW_MEDIA=true. Intents for
                                            // PlayerActivity instead carry the media id and the
                                            // canvas code.
                                            intent.putExtra("IS_NEW_MEDIA", true);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                            try {
                                                intent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                            } catch (Exception ex) {
                                            }

                                            intent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                            intent.putExtra("CONTENT_ID", item.getContentId());
                                            intent.putExtra("MEDIA_ID", item.getMediaId());
                                            intent.putExtra("CANVAS_CODE", canvasCode);
                                            startActivity(intent);
                                        }
                                    }
                                } else if (item.getMainMediaType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                    try {
                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                        try {
                                            intent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                        } catch (Exception ex) {
                                        }

                                        intent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                        intent.putExtra("CONTENT_ID", item.getContentId());
                                        intent.putExtra("TITLE_YEAR_SLUG", item.getContentTitleYearSlug());
                                        intent.putExtra("IS_NEW_MEDIA", true);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }


                                } else {
                                    // Any other non-empty media type, such as a video type, opens
                                    // PlayerActivity with the same extras as the non-imli canvas
                                    // path.
                                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                    try {
                                        intent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                    } catch (Exception ex) {
                                    }

                                    intent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                    intent.putExtra("CONTENT_ID", item.getContentId());
                                    intent.putExtra("MEDIA_ID", item.getMediaId());
                                    intent.putExtra("CANVAS_CODE", canvasCode);
                                    startActivity(intent);
                                }
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    dialog.show();
                }
            });

            // A horizontal list, unlike the DiscreteScrollView used for large rows and sliders.
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding2.recyclerView.setAdapter(adapter);

            binding.continueWatchingContainer.addView(binding2.getRoot());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds one large-card row as an endless DiscreteScrollView and appends it to
     * categoriesContainer. Cards get tier pricing through the shared pricingByTier map.
     */
    private void renderLargeCategory(UICategoriesParent category) {

        try {
            LargeCategoryBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.large_category, null, false);
            binding2.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {
                // The view-more button appears only with more than two items: 2 items hide it, 3
                // show it. A null list throws here and the button keeps its layout default.
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding2.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding2.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The same pricingByTier instance is passed in, so tier pricing that the adapter reads
            // comes from the onNordeNixTiersLoaded path.
            LargeCategoryAdapter adapter = new LargeCategoryAdapter(category, R.drawable.fallback_landscape_image, pricingByTier, new LargeCategoryAdapter.Listener() {
                @Override
                public void onItemClick(UICategoryMediaContent item, View view) {
                    openMediaLanding(item.getTitleYearSlug(), view);
                    try {
                        AnalyticsEventBuilder.create(requireContext())
                                .setEventDetails("Ui Category", category.getHomeScreenSlot().getTitle(), item.getTitleYearSlug(), "MEDIA", null, "Vistaplex", item.getTitle())
                                .putParam("canvasCode", canvasCode)
                                .build()
                                .send();
                    } catch (Exception e) {
                    }

                }
            });

            binding2.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full list for this category by its slug, with the slot title shown
                    // as the heading.
                    openViewMore(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            // The same scale transform as the slider: full size in the centre and down to 0.8 at
            // the sides.
            binding2.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());
            binding2.discreteScrollView.setOffscreenItems(0);
            binding2.discreteScrollView.setSlideOnFling(true);
            // The endless wrap means the positions this view reports are not item indexes.
            InfiniteScrollAdapter <?> infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
            binding2.discreteScrollView.setAdapter(infiniteAdapter);

            try {
                // An unparsable theme colour throws here and is swallowed, so the row keeps its
                // layout colours but is still added.
                binding2.themedText.setTextColor(Color.parseColor(themeColor.trim()));

                binding2.themedIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ex) {

            }

            // The row is appended to categoriesContainer, which is not cleared here, so calling
            // renderCategories twice repeats every row.
            binding.categoriesContainer.addView(binding2.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void renderSyriRo(List content) {
        // An empty list returns before anything is cleared, so a previously shown rented row stays
        // on screen.
        if (content.isEmpty()) {
            return;
        }
        try {
            if (binding.syriRoContainer.getChildCount() > 0) {
                binding.syriRoContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {

            CategoryBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.category, null, false);
            binding2.titleText.setText(R.string.rented_movies);

            // The view-more button shows only with more than ten items: 11 shows it, 10 hides it.
            if (content.size() > 10) {
                binding2.viewMoreButton.setVisibility(View.VISIBLE);
            } else {
                binding2.viewMoreButton.setVisibility(View.GONE);
            }
            // The view-more button opens the separate rented-media screen rather than the category
            // list.
            binding2.viewMoreButton.setOnClickListener((view -> {
                openSyriRo(view);
            }));
            SyriRoAdapter adapter = new SyriRoAdapter(content, R.drawable.fallback_landscape_image, new SyriRoAdapter.Listener() {
                @Override
                public void onItemClick(RentedMediaResponse item, View view) {
                    // The slug comes from the nested media summary. A null summary throws inside
                    // the click and is not caught here.
                    openMediaLanding(item.getMediaSummary().getTitleYearSlug(), view);

                }
            });
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding2.recyclerView.setAdapter(adapter);


            try {
                binding2.themedText.setTextColor(Color.parseColor(themeColor.trim()));

                binding2.themedIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ex) {

            }

            binding.syriRoContainer.addView(binding2.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a horizontal numbered row. Unlike the small and large rows, its adapter gets neither
     * the pricing map nor a fallback image.
     */
    private void renderNumberedCategory(UICategoriesParent category) {

        try {
            CategoryBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.category, null, false);
            binding2.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {

                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding2.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding2.viewMoreButton.setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Clicks open the media landing first and then send analytics, in the same order as
            // the other rows.
            NumberedCategoryAdapter adapter = new NumberedCategoryAdapter(category, new NumberedCategoryAdapter.Listener() {
                @Override
                public void onItemClick(UICategoryMediaContent item, View view) {
                    openMediaLanding(item.getTitleYearSlug(), view);
                    try {
                        AnalyticsEventBuilder.create(requireContext())
                                .setEventDetails("Ui Category", category.getHomeScreenSlot().getTitle(), item.getTitleYearSlug(), "MEDIA", null, "Vistaplex", item.getTitle())
                                .putParam("canvasCode", canvasCode)
                                .build()
                                .send();
                    } catch (Exception e) {
                    }

                }
            });

            binding2.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            binding2.recyclerView.setAdapter(adapter);
            try {
                binding2.themedText.setTextColor(Color.parseColor(themeColor.trim()));

                binding2.themedIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ex) {

            }

            binding.categoriesContainer.addView(binding2.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a horizontal small-card row. It is used for the *_SMALL, CIRCLE_1 and SQUARE_1 render
     * types.
     */
    private void renderSmallCategory(UICategoriesParent category) {

        try {
            CategoryBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.category, null, false);
            binding2.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding2.viewMoreButton.setVisibility(View.GONE);
                } else {
                    binding2.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Gets the landscape fallback image and the shared pricingByTier map, like the large
            // row.
            SmallCategoryAdapter adapter = new SmallCategoryAdapter(category, R.drawable.fallback_landscape_image, pricingByTier, new SmallCategoryAdapter.Listener() {
                        @Override
                        public void onItemClick(UICategoryMediaContent item, View view) {
                            openMediaLanding(item.getTitleYearSlug(), view);

                            try {
                                AnalyticsEventBuilder.create(requireContext())
                                        .setEventDetails("Ui Category", category.getHomeScreenSlot().getTitle(), item.getTitleYearSlug(), "MEDIA", null, "Vistaplex", item.getTitle())
                                        .putParam("canvasCode", canvasCode)
                                        .build()
                                        .send();
                            } catch (Exception e) {
                            }
                        }
                    }

            );

            binding2.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(category.getHomeScreenSlot().getTitle(), category.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            binding2.recyclerView.setAdapter(adapter);

            try {
                binding2.themedText.setTextColor(Color.parseColor(themeColor.trim()));

                binding2.themedIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ex) {

            }
            binding.categoriesContainer.addView(binding2.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ----------------------------------- HELPERS

    private void setupScrollListener() {
        // Failures are swallowed, leaving the poster without its scroll fade.
        try {
            // The cast fixes the lambda's type as View.OnScrollChangeListener for
            // setOnScrollChangeListener.
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Fades posterBackground in and out as the page scrolls. It is called for every scroll change,
     * so the animation is restarted each time.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int screenHeight = Utils.getScreenHeight(requireContext());
        // With a 2000-pixel screen the threshold is 1000: scrollY 1001 fades the poster to 0 over
        // 300 ms, and 1000 or less fades it back to 1.
        if (scrollY > (screenHeight / 2)) {
            binding.posterBackground.animate().alpha(0f).setDuration(300).start();
        } else {
            binding.posterBackground.animate().alpha(1f).setDuration(300).start();
        }
    }


    /**
     * Creates an adaptive banner inside the holder at the full window width. The holder stays
     * hidden unless an ad actually loads.
     */
    private void loadAd(ViewGroup adMobHolder, String adUnitId) {
        try {
            // Hidden first, so the layout has no empty ad gap while loading, after a failure, or
            // when ads are turned off.
            adMobHolder.setVisibility(View.GONE);
            // When the remote flag is disabled, no AdView is created and the holder stays gone.
            if (Utils.isRemoteFlagDisabled(requireContext())) {
                return;
            }
            AdView adView = new AdView(requireActivity());
            // Tracked right after creation, so onDestroyView can destroy it even if a later step
            // throws.
            adViews.add(adView);
            adView.setAdUnitId(adUnitId);
            adMobHolder.addView(adView);
            int adSize ;
            // The width is converted from pixels to density-independent units, using window
            // metrics on API 30 and later and the older display metrics below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                float density = getResources().getDisplayMetrics().density;
                // Example: 1080 pixels at density 2.75 gives 392.7, which the int cast truncates
                // to 392.
                adSize = (int) (bounds.width() / density);
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adSize = (int) (displayMetrics.widthPixels / getResources().getDisplayMetrics().density);
            }

            // The banner height is chosen for the current orientation from that width.
            AdSize adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adSize);
            adView.setAdSize(adaptiveAdSize);
            AdRequest adRequest = new AdRequest.Builder().build();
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
                    // The holder becomes visible only once an ad is ready.
                    adMobHolder.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest);
        } catch (Exception ex) {

        }
    }


    @Override
    public void onDestroyView() {
        for (AdView adView : adViews) {
            try {
                adView.destroy();
            } catch (Exception ex) {

            }
        }
        // The list is cleared so that a recreated view does not destroy these ads again or keep
        // them referenced.
        adViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ex) {

        }

    }

    private void openSyriRo(View view) {


        // Starts the rented-media screen with no extras.
        Intent intent = new Intent(requireActivity(), SyriRoActivity.class);

        startActivity(intent);
    }

    /**
     * The second argument receives the category slug from every caller and is sent as UI_CATEGORY,
     * together with the title and canvas code.
     */
    private void openViewMore(String title, String mediaType) {


        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);

        intent.putExtra("UI_CATEGORY", mediaType);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("CANVAS_CODE", canvasCode);
        // IS_PPV is sent as the string "false", not a boolean extra.
        intent.putExtra("IS_PPV", "false");

        startActivity(intent);

    }

    /**
     * Opens the media landing page for a title slug, with a scale-up transition starting from the
     * tapped view.
     */
    private void openMediaLanding(String slug, View view) {
        Intent mediaIntent = new Intent(requireActivity(), MediaLandingActivity.class);
        mediaIntent.putExtra("TITLE_YEAR_SLUG", slug);
        // A zero-size rectangle at the view's origin makes the new screen grow out of the tapped
        // view's top-left corner.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, 0, 0);
        startActivity(mediaIntent, options.toBundle());

    }

}
