/*
 * Builds a scrolling home screen for one canvas from a JSON tab description passed in the fragment
 * arguments. It logs a screen view, starts a background blur and a session-refresh subscription,
 * and requests two banner ads. It then fetches pricing tiers, and only when that request finishes,
 * whether it succeeds or fails, sends four further requests: continue watching, sliders, home
 * media categories and rentals. Each response adds its own row to a container in the fragment
 * layout. The fields canvasCode and themeColor are shared by every request, analytics call and
 * row, plansHashMap carries tier prices into the category adapters, and adViews ties every banner
 * to the fragment lifecycle.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli;

import in.priretec.app.CommonUtils.AppUtils;

import rentals.RentedMoviesAdapter;

import session.HomeSessionManager;

import analytics.EventTracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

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
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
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

import org.json.JSONObject;

import com.bumptech.glide.Glide;

import app.databinding.FragmentImliBinding;
import app.databinding.LayoutHomeLargeCategoryBinding;
import app.databinding.LayoutHomeRentedMoviesBinding;
import app.databinding.LayoutHomeSliderBinding;
import app.databinding.LayoutHomeSmallCategoryBinding;
import app.databinding.LayoutHorizontalContinueWatchingBinding;

import app.home.posters.ContinueWatchingAdapter;
import adapters.LargeCategoryAdapter;
import adapters.NumberedCategoryAdapter;
import adapters.SmallCategoryAdapter;

import ads.AdUnit;

import session.SessionManager;

import dialogs.ResumePlaybackDialog;

import api.ApiRequestBuilder;

import sizing.SliderDimensions;

import slider.SliderAdapterNew;

/**
 * Every network callback and row renderer writes into the binding created in onCreateView, so all
 * loads assume the view has been inflated first; the ad and subscription handles are released in
 * onDestroyView and onDestroy.
 */
public class ImliFragment extends Fragment {
    private FragmentImliBinding imliFragmentBinding;
    /**
     * Hex colour text used for the slider indicator and for each "view more" label and icon; it is
     * always run through Color.parseColor inside its own try, so a value that does not parse
     * leaves the layout's default colours.
     */
    private String themeColor;
    /**
     * Sent in the continue-watching, slider and home-media requests and attached to every
     * analytics event, so one value keeps the network content and the tracking for a screen in
     * step.
     */
    private String canvasCode;
    /**
     * Kept so the refresh subscription can be disposed before it is replaced and again when the
     * fragment is destroyed.
     */
    private Disposable subscription;
    /**
     * Maps a pricing tier to its category pricing; it is filled by onNordeNixTiersLoaded before
     * the home media request is sent, and a repeated tier key keeps the last entry, while a failed
     * tiers request leaves it empty for the adapters.
     */
    private HashMap plansHashMap = new HashMap();
    /**
     * Holds every banner created by loadAdBanner so that onPause, onResume and onDestroyView can
     * reach them.
     */
    private final List<AdView> adViews = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the fragment
        // manager attaches it to the container.
        imliFragmentBinding = (FragmentImliBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_imli, container, false);
        // Any failure here (no arguments, no "DATA" string, malformed JSON, a missing colour
        // theme) is swallowed and leaves the fields as they were, so the defaults below take over;
        // a null colour theme after a valid canvas code keeps the canvas code and only the colour
        // falls back.
        try {
            String imliFragment = getArguments().getString("DATA");
            Gson gson = new Gson();
            HomeTabPojo homeTabPojo = gson.fromJson(imliFragment, HomeTabPojo.class);
            if (homeTabPojo != null) {
                canvasCode = homeTabPojo.getCanvasCode();
                themeColor = homeTabPojo.getColorTheme().getAppCode();

            }
        } catch (Exception ignore) {
        }
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }
        // Only length is checked: "#FFF" (4 characters) is replaced by the yellow default, while a
        // six-character string that is not a colour passes here and is then ignored at each
        // parseColor call.
        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }
        try {
            // Analytics calls are wrapped separately so a tracking failure cannot stop the screen
            // from building.
            EventTracker.with(requireContext()).screenView("Home Screen").addProperty("canvasCode", canvasCode).build().send();
        } catch (Exception ignore) {
        }
        try {
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            // With the fallback canvas this gives "HOME_SCREEN_DEFAULT"; a tab whose canvas code
            // is "IMLI" gives "HOME_SCREEN_IMLI".
            String SCREEN_NAME = "HOME_SCREEN_" + canvasCode;
            Bundle params = new Bundle();
            params.putString("screen_name", SCREEN_NAME);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {

        }
        // Starts the network chain; the pricing tiers request here is what later triggers every
        // content row.
        initBlurAndBilling();
        setupScrollListener();
        // Both banners start hidden and become visible only when their own ad loads, so a failed
        // or skipped ad leaves no empty frame.
        loadAdBanner(imliFragmentBinding.topAdLayout, AdUnit.HOME_TOP.getUnitId());
        loadAdBanner(imliFragmentBinding.bottomAdLayout, AdUnit.HOME_BOTTOM.getUnitId());
        return imliFragmentBinding.getRoot();
    }

    /**
     * The cast fixes the lambda to View.OnScrollChangeListener so the platform listener method is
     * the one used; any failure to attach is swallowed and the backdrop simply stays visible.
     */
    private void setupScrollListener() {
        try {
            imliFragmentBinding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Integer halving of the screen height sets the threshold, so on a 2000 px tall screen the
     * backdrop fades out once scrollY exceeds 1000 and fades back in at 1000 or less; every scroll
     * event starts a fresh 300 ms alpha animation towards the target.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldX, int oldY) {
        // Fade the slider backdrop out once scrolled past half the screen height
        if (scrollY > Utils.getScreenHeight(requireContext()) / 2) {
            imliFragmentBinding.backdropImage.animate().alpha(0).setDuration(300).start();
        } else {
            imliFragmentBinding.backdropImage.animate().alpha(1).setDuration(300).start();
        }
    }

    /**
     * Each of the two setup steps has its own try so that a blur failure does not stop the
     * subscription, and neither stops the tiers request that loads the page content.
     */
    private void initBlurAndBilling() {

        try {
            // The blur view samples blurRoot and redraws it with a radius of 25; the window
            // background is drawn first each frame so the blurred area has an opaque base.
            float radius = 25f;
            View decorView = requireActivity().getWindow().getDecorView();

            // Drawable drawn at the beginning of each blurred frame
            Drawable windowBackground = decorView.getBackground();

            imliFragmentBinding.blurView.setupWith(imliFragmentBinding.blurRoot)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(radius);

        } catch (Exception ignore) {

        }
        try {
            // Disposing any earlier subscription first keeps repeated calls from stacking
            // listeners, each of which would reload continue watching on every refresh.
            if (subscription != null) {
                subscription.dispose();
            }
            subscription = HomeSessionManager.getInstance().getRefreshObservable().subscribe(this::onSubscriptionChanged);

        } catch (Exception ignore) {

        }
        loadNordeNixTiers();
    }

    /**
     * The row is made visible before the size check so that a later refresh with items shows it
     * again after an earlier empty page hid it; an empty page hides it.
     */
    private void renderContinueWatching(PageableResponse<ContinueWatchingPojo> mediaPojo) {
        try {
            imliFragmentBinding.continueWatchingLayout.setVisibility(View.VISIBLE);
            if (mediaPojo.getContent().size() > 0) {
                renderContinueWatchingRow(mediaPojo.getContent());
            } else {
                imliFragmentBinding.continueWatchingLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Sends a POST (Volley method 1) with a JSON body of the family-safe setting, the platform
     * string and the canvas code, and expects a HomeMediaPojo back; the progress bar shown here is
     * hidden by both the success and the error handler.
     */
    private void loadHomeMedia() {
        imliFragmentBinding.progressBar.setVisibility(View.VISIBLE);
        try {
            String url = ApiEndpoints.HOME_MEDIA_URL;
            JSONObject params = new JSONObject();
            params.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            params.put("platform", "ANDROID_PLAY");
            params.put("canvasCode", canvasCode);
            ApiRequestBuilder mediaBuilder = new ApiRequestBuilder(requireActivity());
            mediaBuilder.url(url)
                    .method(1)
                    .responseType(HomeMediaPojo.class)
                    .body(params.toString())
                    .onSuccess(response -> onHomeMediaLoaded((HomeMediaPojo) response))
                    .onError(this::onHomeMediaError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GET (Volley method 0) where the URL template takes the canvas code first and the family-safe
     * value second; the TypeToken supplies the full generic list type that a plain class literal
     * cannot express, and a failure is only logged so the screen shows no slider.
     */
    private void loadSliders() {
        try {
            String url = String.format(ApiEndpoints.SLIDERS_URL, canvasCode, Utils.getFamilySafeValue(getActivity()));
            ApiRequestBuilder sliderBuilder = new ApiRequestBuilder(requireActivity());
            sliderBuilder.url(url)
                    .method(0)
                    .responseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(response -> onSlidersLoaded((ArrayList) response))
                    .onError(ImliFragment::onSlidersError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tiers response only fills plansHashMap; both listeners then run the same four content
     * loads, so the screen fills either way and only the adapter prices depend on this request
     * succeeding.
     */
    private void loadNordeNixTiers() {
        try {
            JsonObjectRequest ppvTiersRequest = new JsonObjectRequest(Request.Method.GET, ApiEndpoints.PAY_PER_VIEW_TIERS_URL, null,
                    this::onNordeNixTiersLoaded
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error path: the content rows load without any pricing data, because
                    // plansHashMap stays empty.
                    try {
                        loadContinueWatching();
                        loadSliders();
                        loadHomeMedia();
                        loadSyriRo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                // Returns the error unchanged, so it behaves exactly as Volley's default parsing.
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                // An empty header map means this request carries no authorization header, unlike
                // the rentals request.
                @Override
                public Map getHeaders() {
                    Map headers = new HashMap();
                    return headers;
                }
            };

            // The retry policy is set before the request is queued, since the queue may dispatch
            // it as soon as it is added; the tag "fetchNordeNixTiers" groups it in the shared
            // queue.
            Utils.applyRetryPolicy(ppvTiersRequest);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(ppvTiersRequest, "fetchNordeNixTiers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without any request when the fragment was opened with "fromPush" set to true or when
     * no user is logged in; a bundle without that key reads as false and carries on.
     */
    private void loadContinueWatching() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                boolean isPush = bundle.getBoolean("fromPush");
                if (isPush) {
                    return;
                }
            }
            if (!Utils.isLoggedIn(getActivity())) {
                return;
            }
            String url = String.format(ApiEndpoints.CONTINUE_WATCHING_URL, canvasCode);
            ApiRequestBuilder cwBuilder = new ApiRequestBuilder(requireContext());
            // Called both from the tiers chain and from each session refresh;
            // renderContinueWatchingRow clears the old row first, so a refresh replaces the row
            // and does not add a second one.
            cwBuilder.url(url)
                    .responseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .method(0)
                    .onSuccess(response -> renderContinueWatching((PageableResponse) response))
                    .onError(ImliFragment::ignoreContinueWatchingError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed fetch is dropped on purpose, leaving whatever row is already shown.
     */
    private static void ignoreContinueWatchingError(VolleyError ignored) {
    }

    private void loadSyriRo() {
        // The URL template is filled with 0 and 50 before the request is sent.
        String URL = String.format(ApiEndpoints.RENTED_MOVIES_URL, 0, 50);
        // The same progress bar is shown by the home media request, so either response can hide it
        // while the other is still pending.
        imliFragmentBinding.progressBar.setVisibility(View.VISIBLE);
        StringRequest fetchEpisodeRequest = new StringRequest(Request.Method.GET, URL,
                this::onSyriRoLoaded,
                this::onSyriRoError) {
            // The bearer token is added only when a session exists and it has an access token;
            // otherwise the request goes out without authorization.
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (SessionManager.getSession(requireContext()) != null && SessionManager.getSession(requireContext()).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + SessionManager.getSession(requireContext()).getAccessToken());
                }
                return headers;
            }

            @Override
            protected Map getParams() {
                Map params = new HashMap();
                return params;
            }
        };

        // The retry policy is set before queueing, as for the tiers request, and the tag
        // "GET_RENTED_MOVIES" identifies the request in the shared queue.
        Utils.applyRetryPolicy(fetchEpisodeRequest);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(fetchEpisodeRequest, "GET_RENTED_MOVIES");
    }

    /**
     * The View parameter is unused; it is there so the method matches OnClickListener and can be
     * passed as a method reference.
     */
    private void openSyriRo(View view) {
        startActivity(new Intent(requireActivity(), SyriRoActivity.class));
    }

    /**
     * A TreeMap keyed by slot position renders the categories in ascending position order whatever
     * order the server sends: positions 3, 1, 2 render as 1, 2, 3. Categories with no slot or no
     * position are skipped, and two categories with the same position keep only the later one.
     */
    private void onHomeMediaLoaded(HomeMediaPojo data) {
        imliFragmentBinding.progressBar.setVisibility(View.GONE);
        try {
            TreeMap<Integer, UICategoriesParent> slots = new TreeMap<>();
            ArrayList<UICategoriesParent> parents = new ArrayList<>();
            for (UICategoriesParent uiCategories : data.getUiCategoriesParentArrayList()) {
                if (uiCategories.getHomeScreenSlot() == null || uiCategories.getHomeScreenSlot().getPosition() == null) {
                    continue;
                }
                slots.put(Integer.valueOf(uiCategories.getHomeScreenSlot().getPosition()), uiCategories);
            }
            renderCategories(slots);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void onHomeMediaError(VolleyError error) {
        imliFragmentBinding.progressBar.setVisibility(View.GONE);
        Log.e("errorHome", "=====>" + error);
    }

    /**
     * The rentals call is a StringRequest, so the body is parsed here with Gson, using a TypeToken
     * to keep the generic page type; any parse failure is printed and no row is drawn.
     */
    private void onSyriRoLoaded(String response) {
        try {
            imliFragmentBinding.progressBar.setVisibility(View.GONE);
            Type getSyriRoResponseType = new TypeToken<PageableResponse<RentedMediaResponse>>() {
            }.getType();
            Gson gson = new Gson();
            PageableResponse<RentedMediaResponse> getSyriRo = gson.fromJson(response.toString(), getSyriRoResponseType);
            renderSyriRo(getSyriRo.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rental errors are otherwise dropped, after hiding the progress bar shown for this request.
     */
    private void onSyriRoError(VolleyError ignored) {
        imliFragmentBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * A parse failure part way through leaves the entries added so far in plansHashMap; the four
     * loads below sit outside the try, so they run whether or not parsing succeeded.
     */
    private void onNordeNixTiersLoaded(JSONObject response) {
        try {
            Gson gson = new Gson();
            final NordeNixPricingCompleteResponse packs = gson.fromJson(response.toString(), NordeNixPricingCompleteResponse.class);
            for (NordeNixPricingResponse plans : packs.getTiers()) {
                plansHashMap.put(plans.getNordeNixPriceTier(), plans.getCategoryPricing());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadContinueWatching();
        loadSliders();
        loadHomeMedia();
        loadSyriRo();
    }

    /**
     * Empty lists are skipped, so no slider frame is added when the server has no slides.
     */
    private void onSlidersLoaded(ArrayList<SliderResponseNew> data) {
        try {
            if (data.size() > 0) {
                renderSlider(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onSlidersError(VolleyError error) {
        Log.e("errorHome", "=====>" + error);
    }

    /**
     * The emitted value is ignored; every refresh signal reloads only the continue-watching row.
     */
    private void onSubscriptionChanged(Boolean ignored) {
        loadContinueWatching();
    }

    /**
     * Each page change loads that slide's landscape poster, taken from the media image base URL
     * plus its poster id, into the backdrop behind the slider, with a fallback drawable if loading
     * fails. It also logs an event named per canvas, for example "slider_view_DEFAULT", carrying
     * the slide's slug; an index outside the list throws and is swallowed.
     */
    private void onSliderPageChanged(ArrayList<SliderResponseNew> data, int index) {
        try {
            SliderResponseNew sliderData = data.get(index);
            String imageURL = ApiEndpoints.MEDIA_IMAGE_BASE_URL + sliderData.getLandscapePosterId();
            Glide.with(requireContext())
                    .load(imageURL)
                    .error(2131232445)
                    .into(imliFragmentBinding.backdropImage);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            String KEY = sliderData.getTitleYearSlug();
            Bundle params = new Bundle();
            params.putString("slider_slug", KEY);
            mFirebaseAnalytics.logEvent("slider_view_" + canvasCode, params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Navigation happens before tracking, so a failing analytics call cannot stop the player from
     * opening.
     */
    private void onNumberedCategoryMediaClicked(UICategoriesParent parent, UICategoryMediaContent media, View view) {
        openPlayer(media.getTitleYearSlug(), view);
        try {
            EventTracker.with(requireContext()).contentClick("Ui Category", parent.getHomeScreenSlot().getTitle(),
                    media.getTitleYearSlug(), "MEDIA", null, "Vistaplay", media.getTitle()).addProperty("canvasCode", canvasCode).build().send();
        } catch (Exception ignore) {
        }
    }

    /**
     * Opens the full list for this category using the slot's title and slug.
     */
    private void onNumberedCategoryMoreClicked(UICategoriesParent parent, View view) {
        openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
    }

    /**
     * Same flow as the numbered rows: open the player first, then send a content-click event
     * tagged with the slot title.
     */
    private void onSmallCategoryMediaClicked(UICategoriesParent parent, UICategoryMediaContent media, View view) {
        openPlayer(media.getTitleYearSlug(), view);
        try {
            EventTracker.with(requireContext()).contentClick("Ui Category", parent.getHomeScreenSlot().getTitle(),
                    media.getTitleYearSlug(), "MEDIA", null, "Vistaplay", media.getTitle()).addProperty("canvasCode", canvasCode).build().send();
        } catch (Exception ignore) {
        }
    }

    private void onSmallCategoryMoreClicked(UICategoriesParent parent, View view) {
        openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
    }

    /**
     * Builds one auto-cycling slider sized by SliderDimensions, with its current-page listener
     * updating the backdrop and its item clicks opening the player. It is added to sliderLayout
     * without clearing it first, unlike the rentals and continue-watching rows, and the scroll
     * view is moved back to the top just before it is added.
     */
    private void renderSlider(ArrayList<SliderResponseNew> data) {
        if (data == null || data.size() == 0)
            return;
        LayoutHomeSliderBinding binding =
                (LayoutHomeSliderBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_home_slider, null, false);
        ViewGroup.LayoutParams params = SliderDimensions.getLayoutParams(requireContext());
        binding.imageSlider.setLayoutParams(params);
        SliderAdapterNew sliderAdapter = new SliderAdapterNew(getActivity(), data, (item, view) -> {
            openPlayer(item.getTitleYearSlug(), view);
            try {
                EventTracker.with(requireContext()).contentClick("Slider", null,
                        item.getTitleYearSlug(), "MEDIA", null, "Vistaplay", item.getTitle()).addProperty("canvasCode", canvasCode).build().send();
            } catch (Exception ignore) {
            }
        });
        try {
            // Registering the page listener drives onSliderPageChanged, which keeps the backdrop
            // image in step with the visible slide.
            binding.imageSlider.setCurrentPageListener(position -> onSliderPageChanged(data, position));
        } catch (Exception ignore) {
        }

        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.imageSlider.setAutoCycleDirection(2);
        // Slides advance every 3 seconds.
        binding.imageSlider.setScrollTimeInSec(3);
        binding.imageSlider.f();
        try {
            // Parsing the theme colour may throw for a bad value; the catch leaves the default
            // indicator colour.
            binding.imageSlider.setIndicatorSelectedColor(Color.parseColor(themeColor));
        } catch (Exception ignore) {

        }
        binding.imageSlider.f();
        imliFragmentBinding.scrollView.scrollTo(0, 0);
        imliFragmentBinding.sliderLayout.addView(binding.getRoot());
    }

    /**
     * Inflates a horizontal list row into categoriesLayout, titled with the slot title; the
     * adapter receives the shared pricing map and the landscape placeholder drawable.
     */
    private void renderSmallCategory(UICategoriesParent parent) {
        try {
            LayoutHomeSmallCategoryBinding categoryBinding =
                    (LayoutHomeSmallCategoryBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_home_small_category, null, false);
            categoryBinding.titleText.setText(parent.getHomeScreenSlot().getTitle());
            try {
                // "View more" appears only when the category has more than two items: two items
                // hide it, three show it; a null list throws here and the button keeps its layout
                // default.
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    categoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    categoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SmallCategoryAdapter categoryAdapter = new SmallCategoryAdapter(parent, R.drawable.default_media_background_landscape, plansHashMap, (item, v) -> {
                onSmallCategoryMediaClicked(parent, item, v);
            });
            categoryBinding.viewMoreButton.setOnClickListener(v -> {
                onSmallCategoryMoreClicked(parent, v);
            });

            categoryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            categoryBinding.recyclerView.setAdapter(categoryAdapter);
            try {
                categoryBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                categoryBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignore) {

            }
            imliFragmentBinding.categoriesLayout.addView(categoryBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame is hidden first and the method returns early when AppUtils.isFeatureDisabled
     * reports true, so in that case no AdView is created at all.
     */
    private void loadAdBanner(ViewGroup adFrame, String adId) {
        try {
            adFrame.setVisibility(View.GONE);
            boolean purchaseStatus = AppUtils.isFeatureDisabled(requireContext());
            if (purchaseStatus)
                return;
            AdView adView;
            adView = new AdView(requireActivity());
            // The view is recorded before it loads, so the lifecycle methods pause, resume and
            // destroy it even if its load later fails.
            adViews.add(adView);
            adView.setAdUnitId(adId);

            adFrame.addView(adView);
            int adWidth;
            // API 30 and later read the width from the current window bounds; older versions fall
            // back to the default display metrics.
            if (Build.VERSION.SDK_INT >= 30) {
                adWidth = getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adWidth = displayMetrics.widthPixels;
            }
            // Adaptive banner width in dp
            float density = getResources().getDisplayMetrics().density;
            // Pixel width divided by screen density gives density-independent units: for example
            // 1080 px at density 2.75 gives 392, which is the width the anchored adaptive banner
            // size is computed from.
            int adWidthPixels = (int) (adWidth / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidthPixels);

            adView.setAdSize(adSize);

            final AdRequest adRequest = new AdRequest.Builder().build();

            // Only onAdLoaded changes anything, by revealing the frame; the other overrides just
            // call the base class, so a failed ad keeps the frame hidden.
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
                    adFrame.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest);

        } catch (Exception ignore) {

        }
    }

    /**
     * Every category and slider tap goes to ImliPlayerActivity with only the slug; the View
     * argument is accepted but not used.
     */
    private void openPlayer(String titleYearSlug, View view) {
        Intent intent = new Intent(requireContext(), ImliPlayerActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    /**
     * The canvas extra is always the IMLI enum name whatever canvasCode this fragment holds, the
     * orientation is always "SQUARE", and IS_PPV is passed as the string "false", not a boolean.
     */
    private void openViewMore(String title, String uiCategory) {
        Intent homeViewMoreIntent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        homeViewMoreIntent.putExtra("UI_CATEGORY", uiCategory);
        homeViewMoreIntent.putExtra("UI_CATEGORY_TITLE", title);
        homeViewMoreIntent.putExtra("POSTER_ORIENTATION", "SQUARE");
        homeViewMoreIntent.putExtra("IS_PPV", "false");
        homeViewMoreIntent.putExtra("CANVAS_CODE", CanvasCode.IMLI.name());
        startActivity(homeViewMoreIntent);
    }

    /**
     * Each render type is matched case-insensitively: the small variants plus CIRCLE_1 and
     * SQUARE_1 go to renderSmallCategory, the numbered variants to renderNumberedCategory, and the
     * large variants plus LANDSCAPE_SLIDER to renderLargeCategory. Because every compared string
     * is distinct, each category draws at most once, and a type not in the list draws nothing.
     * Rows are appended to categoriesLayout in the map's ascending slot order.
     */
    private void renderCategories(TreeMap<Integer, UICategoriesParent> data) {
        for (Map.Entry<Integer, UICategoriesParent> entry : data.entrySet()) {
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

    /**
     * An empty list returns before anything is touched, so a previously drawn rentals row stays in
     * place.
     */
    private void renderSyriRo(List<RentedMediaResponse> mediaPojos) {
        if (mediaPojos.isEmpty()) {
            return;
        }
        try {
            // Clearing first means each successful fetch replaces the rentals row; it never adds a
            // duplicate.
            if (imliFragmentBinding.syriRoLayout.getChildCount() > 0) {
                imliFragmentBinding.syriRoLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LayoutHomeRentedMoviesBinding syriRoBinding =
                    (LayoutHomeRentedMoviesBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_home_rented_movies, null, false);
            syriRoBinding.titleText.setText(R.string.txt_my_rentals);
            // "View more" opens the full rentals screen and appears only when more than ten
            // rentals came back, so exactly ten hides it.
            if (mediaPojos.size() > 10) {
                syriRoBinding.viewMoreButton.setVisibility(View.VISIBLE);
            } else {
                syriRoBinding.viewMoreButton.setVisibility(View.GONE);
            }
            syriRoBinding.viewMoreButton.setOnClickListener(this::openSyriRo);
            // A tap opens the media landing screen for the rented title's slug, passing an options
            // bundle built from the tapped view.
            RentedMoviesAdapter mediaAdapter = new RentedMoviesAdapter(mediaPojos, R.drawable.default_media_background_landscape, (response, view) -> {
                Intent mediaTitleIntent = new Intent(requireActivity(), MediaLandingActivity.class);
                mediaTitleIntent.putExtra("TITLE_YEAR_SLUG", response.getMediaSummary().getTitleYearSlug());
                ActivityOptionsCompat options = ActivityOptionsCompat.a(view, 0, 0, 0, 0);
                startActivity(mediaTitleIntent, options.toBundle());
            });

            syriRoBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            syriRoBinding.recyclerView.setAdapter(mediaAdapter);
            try {
                syriRoBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                syriRoBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignore) {

            }
            imliFragmentBinding.syriRoLayout.addView(syriRoBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears any earlier row so that a refresh from the session subscription replaces it, then
     * builds a horizontal list whose items log a click event and offer a resume dialog.
     */
    private void renderContinueWatchingRow(List<ContinueWatchingPojo> contents) {
        try {
            if (imliFragmentBinding.continueWatchingLayout.getChildCount() > 0) {
                imliFragmentBinding.continueWatchingLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LayoutHorizontalContinueWatchingBinding continueWatchingBinding =
                    (LayoutHorizontalContinueWatchingBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_horizontal_continue_watching, null, false);
            continueWatchingBinding.titleText.setText(R.string.txt_continue_watching);
            // This row never shows "view more"; every returned item is listed in the row itself.
            continueWatchingBinding.viewMoreButton.setVisibility(View.GONE);
            ContinueWatchingAdapter continueWatchingMediaAdapter = new ContinueWatchingAdapter(contents, "LANDSCAPE_SMALL",
                    R.drawable.default_media_background_landscape, (content, view) -> {
                try {
                    EventTracker.with(requireContext()).contentClick("Continue Watching", null, content.getMediaTitleYearSlug(),
                            "MEDIA", null, "Vistaplay", content.getMediaTitle()).addProperty("canvasCode", canvasCode).build().send();
                } catch (Exception ignore) {

                }
                // Playing from the dialog posts a ClosePIPEvent on the default EventBus before
                // choosing and starting a player.
                ResumePlaybackDialog resumeDialog = new ResumePlaybackDialog(requireContext(), new ResumePlaybackDialog.OnActionListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onPlay() {
                        try {
                            try {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ignore) {
                            }
                            // Routing rules: with no main media type, a canvas containing "imli"
                            // in any letter case opens ImliPlayerActivity and any other non-empty
                            // canvas opens PlayerActivity, while an empty or null canvas opens
                            // nothing. An AUDIO main type opens ImliPlayerActivity, and any other
                            // type opens PlayerActivity.
                            String MEDIA_TYPE = content.getMainMediaType();
                            if ((MEDIA_TYPE == null) || content.getMainMediaType().equalsIgnoreCase("")) {
                                if ((content.getCanvas() != null) && !content.getCanvas().equalsIgnoreCase("")) {
                                    if (content.getCanvas().toLowerCase().contains("imli")) {
                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                        try {
                                            // Seek time is multiplied by 1000 as a long, for
                                            // example 95 becomes 95000; if reading it throws, the
                                            // extra is simply left out.
                                            intent.putExtra("PLAYER_POSITION", content.getSeekTime() * 1000L);
                                        } catch (Exception ignore) {
                                        }

                                        // Language falls back to "hi" when the item has none; the
                                        // ImliPlayerActivity launches send the content slug and
                                        // IS_NEW_MEDIA, while the PlayerActivity launches send the
                                        // media id and this fragment's canvas code.
                                        String LANG = (content.getLangCode() != null) ? content.getLangCode() : "hi";
                                        intent.putExtra("LANG_CODE", LANG);
                                        intent.putExtra("CONTENT_ID", content.getContentId());
                                        intent.putExtra("TITLE_YEAR_SLUG", content.getContentTitleYearSlug());
                                        intent.putExtra("IS_NEW_MEDIA", true);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                        try {
                                            intent.putExtra("PLAYER_POSITION", content.getSeekTime() * 1000L);
                                        } catch (Exception ignore) {

                                        }

                                        String LANG = (content.getLangCode() != null) ? content.getLangCode() : "hi";
                                        intent.putExtra("LANG_CODE", LANG);
                                        intent.putExtra("CONTENT_ID", content.getContentId());
                                        intent.putExtra("MEDIA_ID", content.getMediaId());
                                        intent.putExtra("CANVAS_CODE", canvasCode);
                                        startActivity(intent);
                                    }
                                }
                            } else if (content.getMainMediaType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                try {
                                    intent.putExtra("PLAYER_POSITION", content.getSeekTime() * 1000L);
                                } catch (Exception ignore) {
                                }

                                String LANG = (content.getLangCode() != null) ? content.getLangCode() : "hi";
                                intent.putExtra("LANG_CODE", LANG);
                                intent.putExtra("CONTENT_ID", content.getContentId());
                                intent.putExtra("TITLE_YEAR_SLUG", content.getContentTitleYearSlug());
                                intent.putExtra("IS_NEW_MEDIA", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                try {
                                    intent.putExtra("PLAYER_POSITION", content.getSeekTime() * 1000L);
                                } catch (Exception ignore) {

                                }

                                String LANG = (content.getLangCode() != null) ? content.getLangCode() : "hi";
                                intent.putExtra("LANG_CODE", LANG);
                                intent.putExtra("CONTENT_ID", content.getContentId());
                                intent.putExtra("MEDIA_ID", content.getMediaId());
                                intent.putExtra("CANVAS_CODE", canvasCode);
                                startActivity(intent);
                            }
                        } catch (Exception ignore) {

                        }

                    }
                });
                resumeDialog.show();
            });
            continueWatchingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            continueWatchingBinding.recyclerView.setAdapter(continueWatchingMediaAdapter);
            imliFragmentBinding.continueWatchingLayout.addView(continueWatchingBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each item is scaled between 0.8 at the sides and 1.0 in the centre around a centred pivot,
     * flings may move past one item, and wrapping the adapter in InfiniteScrollAdapter makes the
     * list loop; "view more" uses the same more-than-two rule as the small rows.
     */
    private void renderLargeCategory(UICategoriesParent parent) {
        try {
            LayoutHomeLargeCategoryBinding categoryBinding =
                    (LayoutHomeLargeCategoryBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_home_large_category, null, false);
            categoryBinding.titleText.setText(parent.getHomeScreenSlot().getTitle());
            try {
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    categoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    categoryBinding.viewMoreButton.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A tap opens the player before the click event is sent, so tracking failures cannot
            // block playback.
            LargeCategoryAdapter categoryAdapter = new LargeCategoryAdapter(parent, R.drawable.default_media_background_landscape, plansHashMap, (item, view) -> {
                openPlayer(item.getTitleYearSlug(), view);
                try {
                    EventTracker.with(requireContext()).contentClick("Ui Category", parent.getHomeScreenSlot().getTitle(),
                            item.getTitleYearSlug(), "MEDIA", null, "Vistaplay", item.getTitle()).addProperty("canvasCode", canvasCode).build().send();
                } catch (Exception ignore) {
                }
            });
            categoryBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(parent.getHomeScreenSlot().getTitle(), parent.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            categoryBinding.discreteScrollView.setItemTransformer(new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.8f)
                    .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                    .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                    .build());
            categoryBinding.discreteScrollView.setOffscreenItems(0);
            categoryBinding.discreteScrollView.setSlideOnFling(true);
            InfiniteScrollAdapter adapter = InfiniteScrollAdapter.wrap(categoryAdapter);
            categoryBinding.discreteScrollView.setAdapter(adapter);
            try {
                categoryBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                categoryBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignore) {

            }
            imliFragmentBinding.categoriesLayout.addView(categoryBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the small-category layout but fills it with NumberedCategoryAdapter, which gets
     * neither the pricing map nor a placeholder drawable; the more-than-two rule for "view more"
     * is the same as in the other rows.
     */
    private void renderNumberedCategory(UICategoriesParent parent) {
        try {
            LayoutHomeSmallCategoryBinding categoryBinding =
                    (LayoutHomeSmallCategoryBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_home_small_category, null, false);
            categoryBinding.titleText.setText(parent.getHomeScreenSlot().getTitle());
            try {
                if (parent.getMediaSummaryForHomeScreen().size() <= 2) {
                    categoryBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    categoryBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            NumberedCategoryAdapter categoryAdapter = new NumberedCategoryAdapter(parent, (item, asset) -> {
                onNumberedCategoryMediaClicked(parent, item, asset);
            });
            categoryBinding.viewMoreButton.setOnClickListener(v -> {
                onNumberedCategoryMoreClicked(parent, v);
            });
            categoryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            categoryBinding.recyclerView.setAdapter(categoryAdapter);
            try {
                categoryBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                categoryBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignore) {

            }
            imliFragmentBinding.categoriesLayout.addView(categoryBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ads are paused before the base call and resumed after it, so banners run only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        for (AdView adView : adViews) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AdView adView : adViews) {
            adView.resume();
        }
    }

    /**
     * Destroying and then clearing the list means a newly created view starts with no stale AdView
     * references.
     */
    @Override
    public void onDestroyView() {
        for (AdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
        super.onDestroyView();
    }

    /**
     * Disposing the refresh subscription stops later refresh signals from calling
     * loadContinueWatching on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ignore) {

        }
    }
}
