/*
 * Builds a scrolling home screen for one canvas from a tab description passed in the fragment
 * arguments. onCreateView reads canvasCode and colorCode, then setupHome starts up to four loads:
 * continue watching, rented titles, sliders and the category feed. Each callback inflates a
 * section into its own container. Categories are ordered by slot position in a TreeMap and sent by
 * render type to small, numbered or large section builders. canvasCode and colorCode feed every
 * request, analytics event and accent tint, and two adaptive banners are kept in adViews so
 * lifecycle callbacks can pause, resume and destroy them.
 */
package imli;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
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
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import api.RequestBuilder;
import ads.AdSlot;
import banner.BannerLayoutParams;
import app.analytics.AnalyticsEvents;
import app.core.util.CensorWarningDialog;
import app.databinding.FragmentImliBinding;
import app.databinding.HorizontalSectionBindingBase;
import app.databinding.CarouselBinding2;
import app.databinding.SliderBindingBase;
import app.rented.SyriRoAdapter;
import app.home.posters.ContinueWatchingAdapter;
import app.home.posters.LargePosterAdapter;
import app.home.posters.NumberedPosterAdapter;
import app.home.posters.SmallPosterAdapter;
import app.carousel.SliderAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.yarolegovich.discretescrollview.transform.Pivot;
import appstate.AppStateMonitor;
import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends Fragment {

    /**
     * Assigned first in onCreateView and read by every loader, callback and renderer, so none of
     * them may run before it is set.
     */
    private FragmentImliBinding binding;

    /**
     * Accent colour text from the tab data. Every use parses it with Color.parseColor inside its
     * own try, so an unparsable value only loses that tint; onCreateView replaces null or values
     * shorter than 6 characters with #FFFF00.
     */
    private String colorCode;

    /**
     * Created in setupHome, which disposes any previous one before subscribing again; onDestroy
     * disposes it as well.
     */
    private Disposable subscription;
    /**
     * Every banner created by loadAdBanner, so onPause, onResume and onDestroyView can forward
     * lifecycle calls to each; cleared once they are destroyed.
     */
    private final List<BaseAdView> adViews = new ArrayList<>();

    /**
     * Canvas identifier from the tab data, or DEFAULT. It goes into the continue-watching and
     * slider URLs, the home feed body, analytics events and PlayerActivity extras.
     */
    private String canvasCode;


    // ── Initialisation ────────────────────────────────────────────────────────

    private void setupHome() {
        // The blur setup has its own try, so a failure there (for example requireActivity throwing
        // when the fragment is detached) does not stop the subscription and loads below.
        try {
            View rootView = requireActivity().getWindow().getDecorView();
            binding.blurView.setupWith(binding.rootView)
                    .setFrameClearDrawable(rootView.getBackground())
                    .setBlurRadius(25f);
        } catch (Exception ignored) {}

        try {
            // Disposing the previous subscription first stops repeated setupHome calls from
            // stacking listeners that would each reload continue watching.
            if (subscription != null) {
                subscription.dispose();
            }
            // Every emitted app-state value calls onReloadSignal, which refreshes only the
            // continue-watching row.
            subscription = AppStateMonitor.getInstance().observeAppState()
                    .subscribe(this::onReloadSignal);
        } catch (Exception ignored) {}

        // Each load fills its own container (continueWatchingContainer, syriRoContainer,
        // sliderContainer, sectionsContainer), so the rows keep their layout order whatever order
        // the responses come back in.
        loadContinueWatching();
        loadSyriRo();
        loadSliders();
        loadHomeMedia();
    }

    // ── Continue watching ─────────────────────────────────────────────────────

    private void loadContinueWatching() {
        try {
            Bundle args = getArguments();
            // Nothing is requested when the fragment was opened with fromPush set, or when the
            // user is not logged in.
            if (args != null && args.getBoolean("fromPush")) {
                return;
            }
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }

            // canvasCode fills the URL template's placeholder.
            String url = String.format(ApiConstants.continueWatchingCanvasUrl, canvasCode);
            new RequestBuilder<PageableResponse<ContinueWatchingPojo>>(requireContext())
                    .setUrl(url)
                    .setType(new com.google.gson.reflect.TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(0)
                    .setListener(this::onContinueWatchingLoaded)
                    .setErrorListener(HomeFragment::ignoreError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the container, then hides it again when the page has no items, so an empty history
     * leaves no blank row.
     */
    private void onContinueWatchingLoaded(PageableResponse response) {
        try {
            binding.continueWatchingContainer.setVisibility(View.VISIBLE);
            if (response.getContent().size() > 0) {
                renderContinueWatching(response.getContent());
            } else {
                binding.continueWatchingContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }

    private static void ignoreError(VolleyError e) { }

    // ── Home media feed ───────────────────────────────────────────────────────

    private void loadHomeMedia() {
        // The shared spinner is shown here and hidden by whichever of onHomeMediaLoaded or
        // onHomeMediaError runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // The request body is JSON text with the family-safe flag, a fixed platform value and
            // the canvas, for example
            // {"familySafe":…,"platform":"ANDROID_PLAY","canvasCode":"DEFAULT"}.
            JSONObject body = new JSONObject();
            body.put("familySafe", AppUtils.getFamilySafeStatus(getActivity()));
            body.put("platform", "ANDROID_PLAY");
            body.put("canvasCode", canvasCode);

            new RequestBuilder<HomeMediaPojo>(requireActivity())
                    .setUrl(ApiConstants.homeScreenUrl)
                    .setMethod(1)
                    .setType(HomeMediaPojo.class)
                    .setBody(body.toString())
                    .setListener(this::onHomeMediaLoaded)
                    .setErrorListener(this::onHomeMediaError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHomeMediaLoaded(HomeMediaPojo pojo) {
        binding.progressBar.setVisibility(View.GONE);
        try {
            // The TreeMap is keyed by slot position, so renderCategories walks positions in
            // ascending order: positions 3, 1, 2 render as 1, 2, 3. If two categories share a
            // position, the later one replaces the earlier. Categories with no slot or no position
            // are left out.
            TreeMap<Integer, UICategoriesParent> sorted = new TreeMap<>();
            ArrayList<UICategoriesParent> categories = new ArrayList<>();

            for (UICategoriesParent item : pojo.getUiCategoriesParentArrayList()) {
                if (item.getHomeScreenSlot() != null
                        && item.getHomeScreenSlot().getPosition() != null) {
                    sorted.put(Integer.valueOf(item.getHomeScreenSlot().getPosition()), item);
                }
            }

            renderCategories(sorted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the failure and does not retry. Sections already added by the other loads stay on
     * screen.
     */
    private void onHomeMediaError(VolleyError e) {
        binding.progressBar.setVisibility(View.GONE);
        Log.e("errorHome", "=====>" + e);
    }

    // ── Rented movies ─────────────────────────────────────────────────────────

    private void loadSyriRo() {
        // 0 and 50 fill the template's two numeric placeholders in that order.
        String url = String.format(ApiConstants.allRentedMediaUrl, 0, 50);
        binding.progressBar.setVisibility(View.VISIBLE);

        // The response is parsed by hand with Gson in onSyriRoResponse, so
        // the headers are built here.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                this::onSyriRoResponse,
                this::ignoreRentedError) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The bearer header is added only when a stored token with a non-null access token
                // exists; otherwise the request is sent with no authorization header. For example,
                // access token abc gives authorization: bearer abc.
                HashMap<String, String> headers = new HashMap<>();
                if (OauthTokenStore.getToken(requireContext()) != null
                        && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                    headers.put("authorization", "bearer "
                            + OauthTokenStore.getToken(requireContext()).getAccessToken());
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley reads getParams only for requests that carry a body, so this empty map
                // has no effect on a GET.
                return new HashMap<>();
            }
        };

        // AppUtils sets its timeout on the request before it is queued.
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request, "GET_RENTED_MOVIES");
    }

    private void onSyriRoResponse(String response) {
        try {
            binding.progressBar.setVisibility(View.GONE);
            // The TypeToken subclass keeps the generic type, so Gson builds RentedMediaResponse
            // items and not untyped maps.
            final Type type = new app.home3.SyriRoTypeToken().getType();
            Gson gson = new Gson();

            PageableResponse<RentedMediaResponse> rentedResponse =
                    gson.fromJson(response.toString(), type);

            // If the content list is null, renderSyriRo throws on its first check, outside its own
            // try; the catch here absorbs that.
            renderSyriRo(rentedResponse.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the spinner; the rented row is left as it was.
     */
    private void ignoreRentedError(VolleyError e) {
        binding.progressBar.setVisibility(View.GONE);
    }

    // ── Sliders ───────────────────────────────────────────────────────────────

    private void loadSliders() {
        try {
            // The slider URL template takes canvasCode and then the family-safe status.
            String url = String.format(ApiConstants.mediaSliderCanvasUrl,
                    canvasCode, AppUtils.getFamilySafeStatus(getActivity()));

            new RequestBuilder<ArrayList<SliderResponseNew>>(requireActivity())
                    .setUrl(url)
                    .setMethod(0)
                    .setType(new com.google.gson.reflect.TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .setListener(this::onSlidersLoaded)
                    .setErrorListener(HomeFragment::logVolleyError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw list from the listener; an empty list adds no slider view.
     */
    private void onSlidersLoaded(ArrayList sliders) {
        try {
            if (sliders.size() > 0) {
                showSliders(sliders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logVolleyError(VolleyError e) {
        Log.e("errorHome", "=====>" + e);
    }

    /**
     * The emitted value is ignored; every signal re-runs loadContinueWatching, whose renderer
     * clears the old row before adding the new one.
     */
    private void onReloadSignal(Boolean ignored) throws Throwable {
        loadContinueWatching();
    }

    // ── Slider display ────────────────────────────────────────────────────────

    private void showSliders(ArrayList<SliderResponseNew> sliders) {
        if (sliders == null || sliders.size() == 0) {
            return;
        }

        // Inflated with no parent and attached to sliderContainer at the end, which is why the
        // slider gets its layout params set explicitly.
        SliderBindingBase sliderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.imli_slider_view,
                null,
                false);

        sliderBinding.slider.setLayoutParams(
                BannerLayoutParams.createBannerLayoutParams(requireContext()));

        // A tap opens the audio player by slug first and then sends a Slider content-select event
        // tagged with canvasCode. Because the activity starts before analytics, a failing event
        // cannot block playback.
        SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliders,
                new SliderAdapter.SliderClickListener() {
                    @Override
                    public void onSliderClick(SliderResponseNew slider, View view) {
                        openImliPlayer(slider.getTitleYearSlug(), view);
                        try {
                            AnalyticsEvents.newBuilder(requireContext())
                                    .contentSelect("Slider", null, slider.getTitleYearSlug(),
                                            "MEDIA", null, "Reelvista", slider.getTitle())
                                    .putProperty("canvasCode", canvasCode)
                                    .build()
                                    .sendEvent();
                        } catch (Exception ignored) {}
                    }
                });

        try {
            // Each page change swaps the blurred background to that slide's landscape poster and
            // logs a view event for the canvas.
            sliderBinding.slider.setCurrentPageListener(position -> onSliderPageChanged(sliders, position));
        } catch (Exception ignored) {}

        sliderBinding.slider.setSliderAdapter(sliderAdapter);
        sliderBinding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderBinding.slider.setSliderTransformAnimation(
                com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
        sliderBinding.slider.setAutoCycleDirection(2);
        // The slider advances every three seconds.
        sliderBinding.slider.setScrollTimeInSec(3);
        sliderBinding.slider.startAutoCycle();

        try {
            // Has its own try, so a bad colorCode loses only the indicator colour and not the
            // whole slider.
            sliderBinding.slider.setIndicatorSelectedColor(Color.parseColor(colorCode));
        } catch (Exception ignored) {}

        sliderBinding.slider.startAutoCycle();
        // Scrolls back to the top before the slider is added above the category sections.
        binding.scrollView.scrollTo(0, 0);
        binding.sliderContainer.addView(sliderBinding.getRoot());
    }

    private void onSliderPageChanged(ArrayList<SliderResponseNew> sliders, int newPosition) {
        try {
            // newPosition indexes the list directly; an out-of-range index throws and is
            // swallowed, leaving the previous background.
            SliderResponseNew slider = sliders.get(newPosition);
            // The media host and the poster id are joined with no separator added here.
            String url = ApiConstants.mediaFilesHost + slider.getLandscapePosterId();
            Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.portrait_poster_placeholder)
                    .into(binding.backgroundImage);

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle params = new Bundle();
            params.putString("slider_slug", slider.getTitleYearSlug());
            // The event name carries the canvas; for example, a defaulted canvas logs
            // slider_view_DEFAULT.
            analytics.logEvent("slider_view_" + canvasCode, params);
        } catch (Exception ignored) {}
    }

    // ── Category rendering ────────────────────────────────────────────────────

    private void renderCategories(TreeMap<Integer, UICategoriesParent> categories) {
        // Render types map to builders as follows: the four SMALL types, CIRCLE_1 and SQUARE_1 use
        // small posters; the four NUMBERED types use numbered posters; the LARGE types and
        // LANDSCAPE_SLIDER use the large carousel. Matching ignores case and each check runs
        // separately. An unlisted type renders nothing. A null render type throws out of the loop
        // into onHomeMediaLoaded's catch, so no later category is rendered.
        Iterator<Map.Entry<Integer, UICategoriesParent>> iterator =
                categories.entrySet().iterator();

        while (iterator.hasNext()) {
            UICategoriesParent item = iterator.next().getValue();

            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargeCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargeCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargeCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargeCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargeCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallCategory(item);
            }
            if (item.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallCategory(item);
            }
        }
    }

    // -- Large poster category --
    private void renderLargeCategory(UICategoriesParent category) {
        try {
            // Large sections use a discrete-scroll carousel instead of a horizontal RecyclerView.
            // They are appended to sectionsContainer in the order renderCategories calls them.
            CarouselBinding2 binding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.discrete_scroll_view_with_title_imli_fragment,
                    null,
                    false);

            binding2.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {
                // The view-more container shows only when there are more than two items: 3 items
                // show it, 2 hide it. A null list throws here and is caught, which leaves the
                // layout's own visibility.
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    binding2.itemsContainer.setVisibility(View.GONE);
                } else {
                    binding2.itemsContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LargePosterAdapter adapter = new LargePosterAdapter(category, R.drawable.play_imli,
                    new LargePosterAdapter.OnPosterClickListener() {
                        @Override
                        public void onPosterClick(UICategoryMediaContent itemData, View view) {
                            openImliPlayer(itemData.getTitleYearSlug(), view);
                            try {
                                AnalyticsEvents.newBuilder(requireContext())
                                        .contentSelect("Ui Category",
                                                category.getHomeScreenSlot().getTitle(),
                                                itemData.getTitleYearSlug(), "MEDIA", null,
                                                "Reelvista", itemData.getTitle())
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignored) {}
                        }
                    });

            // The whole itemsContainer is the click target that opens the category list.
            binding2.itemsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(category.getHomeScreenSlot().getTitle(),
                            category.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            // Items scale from 0.8 at the edges to 1.0 at the centre, pivoting on their own
            // centre.
            binding2.carousel.setItemTransformer(
                    new ScaleTransformer.Builder()
                            .setMaxScale(1.0f)
                            .setMinScale(0.8f)
                            .setPivotX(Pivot.X.CENTER)
                            .setPivotY(Pivot.Y.CENTER)
                            .build());

            binding2.carousel.setOffscreenItems(0);
            binding2.carousel.setSlideOnFling(true);

            // InfiniteScrollAdapter.wrap makes the carousel loop from the last item back to the
            // first.
            com.yarolegovich.discretescrollview.InfiniteScrollAdapter transformedAdapter =
                    com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(adapter);
            binding2.carousel.setAdapter(transformedAdapter);

            try {
                // trim() lets the tint parse even when colorCode has surrounding spaces; the
                // length check in onCreateView runs on the untrimmed text.
                binding2.subtitleText.setTextColor(Color.parseColor(colorCode.trim()));
                binding2.icon.setColorFilter(Color.parseColor(colorCode.trim()));
            } catch (Exception ignored) {}

            binding.sectionsContainer.addView(binding2.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -- Rented movies section --
    private void renderSyriRo(List<RentedMediaResponse> mediaResponses) {
        // The return comes before the clearing step, so an empty response leaves any earlier
        // rented row in place.
        if (mediaResponses.isEmpty()) {
            return;
        }

        try {
            // Clearing first makes a second response replace the row instead of adding a
            // duplicate.
            if (binding.syriRoContainer.getChildCount() > 0) {
                binding.syriRoContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            HorizontalSectionBindingBase rentedBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_flaunt_fragment,
                    null,
                    false);

            rentedBinding.titleText.setText("My Rented Movies");

            // View more appears only above 10 titles: 11 shows it, 10 hides it.
            if (mediaResponses.size() > 10) {
                rentedBinding.viewMoreButton.setVisibility(View.VISIBLE);
            } else {
                rentedBinding.viewMoreButton.setVisibility(View.GONE);
            }

            rentedBinding.viewMoreButton.setOnClickListener(this::openSyriRo);

            SyriRoAdapter adapter = new SyriRoAdapter(mediaResponses, R.drawable.play_imli,
                    new SyriRoAdapter.OnRentedClickListener() {
                        @Override
                        public void onRentedClick(RentedMediaResponse itemData, View view) {
                            // Rented titles open the landing page, not a player. It receives the
                            // slug from the nested media summary and scales up from a zero-size
                            // rect at the tapped view's top-left corner.
                            Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
                            intent.putExtra("TITLE_YEAR_SLUG",
                                    itemData.getMediaSummary().getTitleYearSlug());
                            androidx.core.app.ActivityOptionsCompat options =
                                    androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, 0, 0);
                            startActivity(intent, options.toBundle());
                        }
                    });

            rentedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rentedBinding.recyclerView.setAdapter(adapter);

            try {
                rentedBinding.viewMoreText.setTextColor(Color.parseColor(colorCode.trim()));
                rentedBinding.viewMoreIcon.setColorFilter(Color.parseColor(colorCode.trim()));
            } catch (Exception ignored) {}

            binding.syriRoContainer.addView(rentedBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -- Continue watching section --
    private void renderContinueWatching(List<ContinueWatchingPojo> mediaResponses) {
        // Clearing first makes each reload from onReloadSignal replace the row instead of stacking
        // a new one.
        try {
            if (binding.continueWatchingContainer.getChildCount() > 0) {
                binding.continueWatchingContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            HorizontalSectionBindingBase wrapperBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_priretec_fragment,
                    null,
                    false);

            wrapperBinding.titleText.setText("Continue Listening");
            wrapperBinding.viewAllButton.setVisibility(View.GONE);

            // Items use the LANDSCAPE_SMALL layout type whatever the source of the row.
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(mediaResponses, "LANDSCAPE_SMALL",
                    R.drawable.play_imli, new ContinueWatchingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinueWatchingPojo itemData, View view) {
                    try {
                        // The event is sent before the warning dialog, so it is logged even if the
                        // user then cancels.
                        AnalyticsEvents.newBuilder(requireContext())
                                .contentSelect("Continue Watching", null, itemData.getMediaTitleYearSlug(),
                                        "MEDIA", null, "Reelvista", itemData.getMediaTitle())
                                .putProperty("canvasCode", canvasCode)
                                .build()
                                .sendEvent();
                    } catch (Exception ignored) {}

                    // Playback starts only after the user continues past the warning; cancelling
                    // does nothing.
                    new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorWarningListener() {
                        @Override
                        public void onContinued() {
                            try {
                                // Any picture-in-picture player is asked through the event bus to
                                // close before a new player opens.
                                EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ignored) {}

                            try {
                                String mainMediaType = itemData.getMainMediaType();
                                // hi is used only when the item has no langCode.
                                String langCode = "hi";

                                // How the player is chosen: with no main media type, a canvas
                                // containing imli in any case opens ImliPlayerActivity, any other
                                // non-empty canvas opens PlayerActivity, and a null or empty
                                // canvas opens nothing. AUDIO opens ImliPlayerActivity and any
                                // other type opens PlayerActivity.
                                if (mainMediaType == null
                                        || itemData.getMainMediaType().equalsIgnoreCase("")) {
                                    // Without a main media type, the canvas decides the player
                                    if (itemData.getCanvas() != null
                                            && !itemData.getCanvas().equalsIgnoreCase("")) {
                                        if (itemData.getCanvas().toLowerCase().contains("imli")) {
                                            Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                            try {
                                                // Seek time is multiplied by 1000 as a long, for
                                                // example 90 becomes 90000. A failure here only
                                                // drops the position extra, and the player still
                                                // starts.
                                                intent.putExtra("PLAYER_POSITION",
                                                        itemData.getSeekTime() * 1000L);
                                            } catch (Exception ignored) {}
                                            intent.putExtra("LANG_CODE",
                                                    itemData.getLangCode() != null ? itemData.getLangCode() : langCode);
                                            intent.putExtra("CONTENT_ID", itemData.getContentId());
                                            // The audio player gets the content slug and
                                            // IS_NEW_MEDIA; PlayerActivity instead gets MEDIA_ID
                                            // and CANVAS_CODE.
                                            intent.putExtra("TITLE_YEAR_SLUG", itemData.getContentTitleYearSlug());
                                            intent.putExtra("IS_NEW_MEDIA", true);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                            try {
                                                intent.putExtra("PLAYER_POSITION",
                                                        itemData.getSeekTime() * 1000L);
                                            } catch (Exception ignored) {}
                                            intent.putExtra("LANG_CODE",
                                                    itemData.getLangCode() != null ? itemData.getLangCode() : langCode);
                                            intent.putExtra("CONTENT_ID", itemData.getContentId());
                                            intent.putExtra("MEDIA_ID", itemData.getMediaId());
                                            // This passes the fragment's canvasCode, not the
                                            // item's canvas that chose this branch.
                                            intent.putExtra("CANVAS_CODE", canvasCode);
                                            startActivity(intent);
                                        }
                                    }
                                } else if (itemData.getMainMediaType()
                                        .equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                    try {
                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                        try {
                                            intent.putExtra("PLAYER_POSITION",
                                                    itemData.getSeekTime() * 1000L);
                                        } catch (Exception ignored) {}
                                        intent.putExtra("LANG_CODE",
                                                itemData.getLangCode() != null ? itemData.getLangCode() : langCode);
                                        intent.putExtra("CONTENT_ID", itemData.getContentId());
                                        intent.putExtra("TITLE_YEAR_SLUG", itemData.getContentTitleYearSlug());
                                        intent.putExtra("IS_NEW_MEDIA", true);
                                        startActivity(intent);
                                    } catch (Exception ignored) {}
                                } else {
                                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                    try {
                                        intent.putExtra("PLAYER_POSITION",
                                                itemData.getSeekTime() * 1000L);
                                    } catch (Exception ignored) {}
                                    intent.putExtra("LANG_CODE",
                                            itemData.getLangCode() != null ? itemData.getLangCode() : langCode);
                                    intent.putExtra("CONTENT_ID", itemData.getContentId());
                                    intent.putExtra("MEDIA_ID", itemData.getMediaId());
                                    intent.putExtra("CANVAS_CODE", canvasCode);
                                    startActivity(intent);
                                }
                            } catch (Exception ignored) {}
                        }

                        @Override
                        public void onCancelled() {
                            // No action required
                        }
                    }).show();
                }
            });

            wrapperBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            wrapperBinding.recyclerView.setAdapter(adapter);
            binding.continueWatchingContainer.addView(wrapperBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -- Numbered poster category --
    private void renderNumberedCategory(UICategoriesParent category) {
        try {
            HorizontalSectionBindingBase sectionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_imli_fragment,
                    null,
                    false);

            sectionBinding.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {
                // Same rule as the other sections: view all shows only when there are more than
                // two items.
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    sectionBinding.viewAllButton.setVisibility(View.GONE);
                } else {
                    sectionBinding.viewAllButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the small and large adapters, the numbered adapter is given no drawable
            // resource.
            NumberedPosterAdapter adapter = new NumberedPosterAdapter(category,
                    (itemData, view) -> onCategoryMediaClick(category, itemData, view));

            sectionBinding.viewAllButton.setOnClickListener(
                    view -> onCategoryHeaderClick(category, view));

            sectionBinding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            sectionBinding.recyclerView.setAdapter(adapter);

            try {
                sectionBinding.accentText.setTextColor(Color.parseColor(colorCode.trim()));
                sectionBinding.accentIcon.setColorFilter(Color.parseColor(colorCode.trim()));
            } catch (Exception ignored) {}

            binding.sectionsContainer.addView(sectionBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the player before logging, so an analytics failure never blocks navigation. The event
     * records the section title as its category.
     */
    private void onCategoryMediaClick(UICategoriesParent category,
                                      UICategoryMediaContent itemData,
                                      View v) {
        openImliPlayer(itemData.getTitleYearSlug(), v);
        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect("Ui Category", category.getHomeScreenSlot().getTitle(),
                            itemData.getTitleYearSlug(), "MEDIA", null, "Reelvista",
                            itemData.getTitle())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {}
    }

    private void onCategoryHeaderClick(UICategoriesParent category, View v) {
        openViewMore(category.getHomeScreenSlot().getTitle(),
                category.getHomeScreenSlot().getUiCategorySlug());
    }

    // -- Small poster category --
    private void renderSmallCategory(UICategoriesParent category) {
        try {
            HorizontalSectionBindingBase sectionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_imli_fragment,
                    null,
                    false);

            sectionBinding.titleText.setText(category.getHomeScreenSlot().getTitle());

            try {
                if (category.getMediaSummaryForHomeScreen().size() <= 2) {
                    sectionBinding.viewAllButton.setVisibility(View.GONE);
                } else {
                    sectionBinding.viewAllButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Small sections share the numbered layout but pass play_imli to the adapter.
            SmallPosterAdapter adapter = new SmallPosterAdapter(category, R.drawable.play_imli,
                    (itemData, view) -> onCategoryMediaClickSmall(category, itemData, view));

            sectionBinding.viewAllButton.setOnClickListener(
                    view -> onCategoryHeaderClickSmall(category, view));

            sectionBinding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            sectionBinding.recyclerView.setAdapter(adapter);

            try {
                sectionBinding.accentText.setTextColor(Color.parseColor(colorCode.trim()));
                sectionBinding.accentIcon.setColorFilter(Color.parseColor(colorCode.trim()));
            } catch (Exception ignored) {}

            binding.sectionsContainer.addView(sectionBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as onCategoryMediaClick: the player opens first, then a Ui Category event with the
     * section title is sent.
     */
    private void onCategoryMediaClickSmall(UICategoriesParent category,
                                           UICategoryMediaContent itemData,
                                           View v) {
        openImliPlayer(itemData.getTitleYearSlug(), v);
        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect("Ui Category", category.getHomeScreenSlot().getTitle(),
                            itemData.getTitleYearSlug(), "MEDIA", null, "Reelvista",
                            itemData.getTitle())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {}
    }

    private void onCategoryHeaderClickSmall(UICategoriesParent category, View v) {
        openViewMore(category.getHomeScreenSlot().getTitle(),
                category.getHomeScreenSlot().getUiCategorySlug());
    }

    // ── Scroll listener ───────────────────────────────────────────────────────

    private void attachScrollListener() {
        try {
            // The cast picks the platform View.OnScrollChangeListener for the lambda.
            binding.scrollView.setOnScrollChangeListener(
                    (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        } catch (Exception ignored) {}
    }

    private void onScrollChanged(View v, int scrollX, int scrollY,
                                  int oldScrollX, int oldScrollY) {
        // Half the screen height is the fade point. On a 2400 px screen that is 1200: below it the
        // background fades to transparent over 300 ms, and at or above it fades back to opaque.
        // Each scroll event starts a new animation.
        int threshold = AppUtils.getScreenHeight(requireContext()) / 2;
        if (scrollY > threshold) {
            binding.backgroundImage.animate().alpha(0).setDuration(300).start();
        } else {
            binding.backgroundImage.animate().alpha(1).setDuration(300).start();
        }
    }

    // ── Ad banner ─────────────────────────────────────────────────────────────

    private void loadAdBanner(ViewGroup adSlot, String adUnitId) {
        try {
            // The slot starts hidden and only onAdLoaded shows it, so a disabled or failed ad
            // leaves no empty gap.
            adSlot.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(requireContext())) {
                return;
            }

            AdSize adSize;

            BaseAdView adView = new AdView(requireActivity());
            // The view is recorded before loading, so lifecycle calls reach it even if the load
            // fails.
            adViews.add(adView);
            adView.setAdUnitId(adUnitId);
            adSlot.addView(adView);

            int screenWidth;
            // API 30 and later read the width from WindowMetrics; older versions read it from the
            // default Display's metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.view.WindowMetrics metrics =
                        getActivity().getWindowManager().getCurrentWindowMetrics();
                android.graphics.Rect bounds = metrics.getBounds();
                screenWidth = bounds.width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
            }

            float density = getResources().getDisplayMetrics().density;
            // Converts pixels to dp, for example 1080 px at density 2.625 gives 411 dp, which is
            // the width given to the anchored adaptive banner size.
            int adWidthDp = (int) (screenWidth / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    getActivity(), adWidthDp);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Only onAdLoaded adds behaviour; every other override just calls super.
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
                    adSlot.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            adView.loadAd(adRequest);
        } catch (Exception ignored) {}
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    private void openImliPlayer(String titleYearSlug, View view) {
        // The player is opened with only the title slug as an extra.
        Intent intent = new Intent(requireContext(), ImliPlayerActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    private void openViewMore(String title, String slug) {
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", slug);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        // Every extra is fixed except slug and title: square posters, IS_PPV as the string false,
        // and the IMLI canvas name, not canvasCode.
        intent.putExtra("POSTER_ORIENTATION", "SQUARE");
        intent.putExtra("IS_PPV", "false");
        intent.putExtra("CANVAS_CODE", CanvasCode.IMLI.name());
        startActivity(intent);
    }

    private void openSyriRo(View v) {
        startActivity(new Intent(requireActivity(), SyriRoActivity.class));
    }

    // ── Fragment lifecycle ────────────────────────────────────────────────────

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated first because setupHome, attachScrollListener and loadAdBanner below all use
        // the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imli, container, false);

        try {
            Bundle args = getArguments();
            if (args != null) {
                String data = args.getString("DATA");
                // DATA is a JSON string. Gson returns null for a null string, which the check
                // below covers.
                HomeTabPojo tabPojo = new Gson().fromJson(data, HomeTabPojo.class);
                // If getColorTheme() is null, the exception is thrown after canvasCode is
                // assigned, so only colorCode falls back to the default below. Gson returns null for
                // a missing "DATA" string, which the null check covers.
                if (tabPojo != null) {
                    canvasCode = tabPojo.getCanvasCode();
                    colorCode = tabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ignored) {}

        // Defaults apply even when parsing failed: an empty canvas becomes DEFAULT, and a colour
        // under 6 characters such as #FFF becomes #FFFF00.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }
        if (colorCode == null || colorCode.length() < 6) {
            colorCode = "#FFFF00";
        }

        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Home Screen")
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {}

        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle screenParams = new Bundle();
            screenParams.putString("screen_name", "HOME_SCREEN_" + canvasCode);
            analytics.logEvent("screen_view", screenParams);
        } catch (Exception ignored) {}

        // Runs after the defaults, so every request and event sees a non-empty canvasCode.
        setupHome();
        attachScrollListener();

        // The top and bottom banners use separate ad unit paths, and each adds itself to adViews.
        loadAdBanner(binding.topAdContainer, AdSlot.HOME_TOP.getAdUnitPath());
        loadAdBanner(binding.bottomAdContainer, AdSlot.HOME_BOTTOM.getAdUnitPath());

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Banners pause before the fragment's own pause.
        for (BaseAdView adView : adViews) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners resume only after the fragment itself has resumed.
        for (BaseAdView adView : adViews) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // Banners belong to the view's containers, so they are destroyed and forgotten with the
        // view; the next onCreateView creates fresh ones.
        for (BaseAdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposal waits for the fragment itself to be destroyed. Each new view still replaces the
        // subscription through setupHome.
        super.onDestroy();
        try {
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ignored) {}
    }
}
