/*
 * Builds one home tab for a canvas. The canvas code and theme colour are read from the "DATA"
 * argument; then four independent requests fill the continue-watching, rented, slider and category
 * containers, each inflating a detached section and appending it when its response arrives.
 * Category rows are sorted by slot position and sent by render type to the small, numbered or
 * large row builders. All builders and click handlers share binding, canvasCode and themeColor, so
 * those two strings must be settled before loadContent runs. Ad views are destroyed in
 * onDestroyView, and the app-state subscription that reloads continue watching is disposed in
 * onDestroy.
 */
package app.home3;

import android.content.Intent;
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

import app.databinding.CarouselBinding;
import app.databinding.CarouselBinding3;
import app.databinding.FragmentFlauntBinding;
import app.databinding.HorizontalSectionBindingBase;

import ads.AdSlot;
import api.RequestBuilder;
import app.analytics.AnalyticsEvents;
import app.core.util.CensorWarningDialog;
import app.home.posters.ContinueWatchingAdapter;
import app.home.posters.LargePosterAdapter;
import app.home.posters.NumberedPosterAdapter;
import app.home.posters.SmallPosterAdapter;
import app.rented.SyriRoAdapter;
import slider2.SliderAdapter;
import com.bumptech.glide.Glide;
import appstate.AppStateMonitor;
import io.reactivex.rxjava3.disposables.Disposable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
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
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class FlauntHomeFragment extends Fragment {

    /**
     * Root layout binding. It holds every container the sections are appended to, the shared
     * progress bar, the backdrop image and the scroll view.
     */
    private FragmentFlauntBinding binding;
    /**
     * App-state subscription whose emissions reload the continue-watching row. It is replaced in
     * loadContent and disposed in onDestroy.
     */
    private Disposable refreshSubscription;
    /**
     * Every AdView created by loadAdBanner, kept so onDestroyView can destroy each one.
     */
    private final List<AdView> adViews = new ArrayList<>();
    /**
     * Canvas code sent with requests, extras and analytics, and the colour string used to tint the
     * view-more controls. Both get fallbacks in onCreateView, so later code reads them as
     * non-null.
     */
    private String canvasCode, themeColor;

    /**
     * Parses the tab arguments, applies fallbacks, logs the screen view, then starts the content
     * loads, the scroll listener and both banners before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_flaunt,
                container,
                false
        );
        // Any parse failure is swallowed and the fallbacks below apply. For example, a null colour
        // theme throws after canvasCode is already set, so the tab keeps its code but gets the
        // default colour.
        try {
            Bundle args = getArguments();
            if (args != null) {
                String dataJson = args.getString("DATA");
                Gson gson = new Gson();
                HomeTabPojo tabPojo = gson.fromJson(dataJson, HomeTabPojo.class);
                if (tabPojo != null) {
                    canvasCode = tabPojo.getCanvasCode();
                    themeColor = tabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception e) {}
        // A null or empty canvas code becomes "DEFAULT", so the URL formats and the "HOME_SCREEN_"
        // screen name always get a value.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }

        // Only the length is checked. "#FFF" (4 chars) is replaced by the fallback, but a longer
        // unparsable string passes and is later caught by the parseColor try blocks, which leave
        // the layout colour in place.
        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }
        // Analytics failures must not stop the screen from building, so both logging calls swallow
        // their exceptions.
        try {
            AnalyticsEvents.newBuilder(requireContext()).screenView("Home Screen").putProperty("canvasCode", canvasCode).build().sendEvent();
        } catch (Exception ignored) {}
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle gena = new Bundle();
            gena.putString("screen_name", "HOME_SCREEN_" + canvasCode);
            mFirebaseAnalytics.logEvent("screen_view", gena);
        } catch (Exception e) {

        }
        // These run after the fallbacks because each request and each tint reads canvasCode and
        // themeColor.
        loadContent();
        setupScrollListener();
        // Each banner gets its own container and ad unit. Containers stay hidden until an ad
        // loads.
        loadAdBanner(binding.topAdContainer, AdSlot.HOME_TOP.getAdUnitPath());
        loadAdBanner(binding.bottomAdContainer, AdSlot.HOME_BOTTOM.getAdUnitPath());
        return binding.getRoot();
    }

    /**
     * Sets up the header blur, subscribes to app-state changes, then fires the four section loads.
     * Their responses may arrive in any order, but each one writes only to its own container.
     */
    private void loadContent() {
        try {
            float blurRadius = 25f;
            // The decor view background is passed as the frame clear drawable so transparent areas
            // behind the blur match the window.
            View decorView = requireActivity().getWindow().getDecorView();
            // Blur the content behind the header using the window background as clear colour
            binding.blurView.setupWith(binding.blurRoot)
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(blurRadius);
        } catch (Exception ignored) {
        }

        // Disposing any earlier subscription first keeps repeated calls from stacking listeners
        // that would each reload continue watching.
        try {
            if (refreshSubscription != null)
                refreshSubscription.dispose();
            refreshSubscription = AppStateMonitor.getInstance().observe().subscribe(this::onAppStateChanged);
        } catch (Exception ignored) {
        }

        loadContinueWatching();
        loadSyriRo();
        loadSliders();
        loadHomeMedia();

    }

    /**
     * POSTs the family-safe flag, platform and canvas code. loadSyriRo shows the same
     * progress bar, so whichever response comes back first hides it.
     */
    private void loadHomeMedia() {
        // loadSyriRo also shows this bar, so it is hidden by whichever of the two responses
        // arrives first.
        binding.progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        try {
            params.put("familySafe", AppUtils.getFamilySafeStatus(getActivity()));
            params.put("platform", "ANDROID_PLAY");
            params.put("canvasCode", canvasCode);
            // The body is the JSON object built above, sent as a string. Parsing into
            // HomeMediaPojo is left to RequestBuilder.
            new RequestBuilder<HomeMediaPojo>(requireActivity())
                    .setUrl(ApiConstants.homeScreenUrl)
                    .setMethod(Request.Method.POST)
                    .setType(HomeMediaPojo.class)
                    .setBody(params.toString())
                    .setListener(pojo -> {
                        // The bar is hidden before parsing, so it also goes away when the category
                        // loop below throws.
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            // Ordered by slot position
                            TreeMap<Integer, UICategoriesParent> cat = new TreeMap<>();
                            List<UICategoriesParent> categoryList = new ArrayList<>();
                            for (UICategoriesParent parent : pojo.getUiCategoriesParentArrayList()) {
                                // Parents without a slot or position are skipped. When positions
                                // repeat, the later parent replaces the earlier one: positions 3,
                                // 1, 3 render as 1 then the second 3.
                                if (parent.getHomeScreenSlot() != null && parent.getHomeScreenSlot().getPosition() != null) {
                                    cat.put(Integer.valueOf(parent.getHomeScreenSlot().getPosition()), parent);
                                }
                            }
                            // The TreeMap iterates in ascending position order, which becomes the
                            // top-to-bottom row order because each builder appends to the same
                            // container.
                            renderCategories(cat);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    })
                    .setErrorListener(error -> {
                        // On failure the bar is hidden and the error logged. No rows are added,
                        // and nothing retries.
                        binding.progressBar.setVisibility(View.GONE);
                        Log.e("errorHome", "=====>" + error);
                    })
                    .execute();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Matches each slot's render type case-insensitively against a fixed list, so each parent adds
     * at most one row. Unmatched types add nothing. A parent with a null slot or render type
     * throws, which ends the loop, and the caller's catch drops the remaining rows.
     */
    private void renderCategories(TreeMap<Integer, UICategoriesParent> cats) {
        for (Map.Entry<Integer, UICategoriesParent> integerUICategoriesParentEntry : cats.entrySet()) {
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED"))
                addNumberedCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED"))
                addNumberedCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED"))
                addNumberedCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED"))
                addNumberedCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE"))
                addLargeCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE"))
                addLargeCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER"))
                addLargeCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE"))
                addLargeCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE"))
                addLargeCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1"))
                addSmallCategory(integerUICategoriesParentEntry.getValue());
        }
    }


    /**
     * Builds a horizontal poster row. The layout is inflated with a null parent, so it stays
     * detached until it is added to categoriesContainer at the end. Any failure skips just this
     * row.
     */
    private void addSmallCategory(UICategoriesParent item) {

        try {
            HorizontalSectionBindingBase layoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_flaunt_fragment,
                    null,
                    false
            );

            layoutBinding.titleText.setText(item.getHomeScreenSlot().getTitle());

            try {
                // View more appears only for three or more items (3 shows it, 2 hides it). A null
                // list throws here, is caught, and leaves the layout's default visibility.
                if (item.getMediaSummaryForHomeScreen().size() <= 2) {
                    layoutBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    layoutBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // On a poster tap, the landing screen opens first and then the selection is logged, so
            // an analytics failure cannot block navigation.
            SmallPosterAdapter adapter = new SmallPosterAdapter(
                    item,
                    R.drawable.play_flaunt,
                    (media, poster) -> {
                        openMediaLanding(media.getTitleYearSlug(), poster);
                        try {
                            AnalyticsEvents.newBuilder(requireContext()).contentSelect("Ui Category",
                                            item.getHomeScreenSlot().getTitle(),
                                            media.getTitleYearSlug(),
                                            "MEDIA",
                                            null,
                                            "Vistaplex",
                                            media.getTitle()
                                    )
                                    .putProperty("canvasCode", canvasCode)
                                    .build()
                                    .sendEvent();
                        } catch (Exception ignored) {
                        }
                    }
            );
            // View more opens the category list using the slot title and category slug, with this
            // tab's canvas code added in openCategoryMore.
            layoutBinding.viewMoreButton.setOnClickListener(view -> openCategoryMore(item.getHomeScreenSlot().getTitle(),
                    item.getHomeScreenSlot().getUiCategorySlug()));

            layoutBinding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            );

            layoutBinding.recyclerView.setAdapter(adapter);

            // An unparsable themeColor throws here and is ignored, leaving the layout colours on
            // the view-more text and icon.
            try {
                layoutBinding.viewMoreText.setTextColor(android.graphics.Color.parseColor(themeColor.trim()));
                layoutBinding.viewMoreIcon.setColorFilter(android.graphics.Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {

            }

            // The row goes below all earlier rows, so the call order from renderCategories decides
            // the display order.
            binding.categoriesContainer.addView(layoutBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same row layout and rules as addSmallCategory, except the adapter is NumberedPosterAdapter
     * and no play drawable is passed.
     */
    private void addNumberedCategory(UICategoriesParent item) {

        try {
            HorizontalSectionBindingBase layoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_flaunt_fragment,
                    null,
                    false
            );

            layoutBinding.titleText.setText(item.getHomeScreenSlot().getTitle());

            try {
                if (item.getMediaSummaryForHomeScreen().size() <= 2) {
                    layoutBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    layoutBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tap handler matches the small row: open the landing screen, then log the
            // selection with the canvas code.
            NumberedPosterAdapter adapter = new NumberedPosterAdapter(item, (media, posterImageView) -> {
                openMediaLanding(media.getTitleYearSlug(), posterImageView);
                try {
                    AnalyticsEvents.newBuilder(requireContext()).contentSelect("Ui Category",
                                    item.getHomeScreenSlot().getTitle(),
                                    media.getTitleYearSlug(),
                                    "MEDIA",
                                    null,
                                    "Vistaplex",
                                    media.getTitle()
                            )
                            .putProperty("canvasCode", canvasCode)
                            .build()
                            .sendEvent();
                } catch (Exception ignored) {
                }
            });

            layoutBinding.viewMoreButton.setOnClickListener(view -> openCategoryMore(item.getHomeScreenSlot().getTitle(),
                    item.getHomeScreenSlot().getUiCategorySlug()));
            layoutBinding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            );

            layoutBinding.recyclerView.setAdapter(adapter);
            try {
                layoutBinding.viewMoreText.setTextColor(android.graphics.Color.parseColor(themeColor.trim()));
                layoutBinding.viewMoreIcon.setColorFilter(android.graphics.Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {

            }
            binding.categoriesContainer.addView(layoutBinding.getRoot());
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Builds a carousel row instead of a list. It uses the same title, view-more and tint rules as
     * the list rows, plus an infinitely looping scroll view.
     */
    private void addLargeCategory(UICategoriesParent item) {
        try {
            CarouselBinding layoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.discrete_scroll_view_with_title_flaunt_fragment,
                    null,
                    false
            );


            layoutBinding.titleText.setText(item.getHomeScreenSlot().getTitle());

            try {
                if (item.getMediaSummaryForHomeScreen().size() <= 2) {
                    layoutBinding.viewMoreButton.setVisibility(View.GONE);
                } else {
                    layoutBinding.viewMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LargePosterAdapter adapter = new LargePosterAdapter(
                    item,
                    R.drawable.play_flaunt,
                    (media, posterImageView) -> {
                        openMediaLanding(media.getTitleYearSlug(), posterImageView);
                        try {
                            AnalyticsEvents.newBuilder(requireContext()).contentSelect("Ui Category",
                                            item.getHomeScreenSlot().getTitle(),
                                            media.getTitleYearSlug(),
                                            "MEDIA",
                                            null,
                                            "Vistaplex",
                                            media.getTitle()
                                    )
                                    .putProperty("canvasCode", canvasCode)
                                    .build()
                                    .sendEvent();
                        } catch (Exception ignored) {
                        }
                    }
            );
            layoutBinding.viewMoreButton.setOnClickListener(view -> openCategoryMore(item.getHomeScreenSlot().getTitle(),
                    item.getHomeScreenSlot().getUiCategorySlug()));

            // The centred item is drawn at full size and items scale down toward 0.8 as they move
            // away from centre, pivoting on their middle.
            layoutBinding.carousel.setItemTransformer(
                    new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                            .setMaxScale(1.0f)
                            .setMinScale(0.8f)
                            .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                            .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                            .build()
            );
            // No extra items are laid out past the visible area.
            layoutBinding.carousel.setOffscreenItems(0);
            layoutBinding.carousel.setSlideOnFling(true);
            // Wrapping the adapter makes the carousel loop endlessly, so positions it reports are
            // wrapper positions, not list indices.
            com.yarolegovich.discretescrollview.InfiniteScrollAdapter wrapper = com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(adapter);
            layoutBinding.carousel.setAdapter(wrapper);
            try {
                layoutBinding.viewMoreText.setTextColor(android.graphics.Color.parseColor(themeColor.trim()));
                layoutBinding.viewMoreIcon.setColorFilter(android.graphics.Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {

            }
            binding.categoriesContainer.addView(layoutBinding.getRoot());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Opens the per-category list for this canvas. IS_PPV is sent as the string "false", not a
     * boolean extra.
     */
    private void openCategoryMore(String title, String id) {
        Intent i = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        i.putExtra("UI_CATEGORY", id);
        i.putExtra("UI_CATEGORY_TITLE", title);
        i.putExtra("CANVAS_CODE", canvasCode);
        i.putExtra("IS_PPV", "false");
        startActivity(i);
    }

    /**
     * The cast makes the method reference target View.OnScrollChangeListener. Any failure to
     * attach is ignored, and the backdrop then never fades.
     */
    private void setupScrollListener() {
        try {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChange);
        } catch (Exception ignored) {
        }
    }

    // Fades the backdrop out once the page is scrolled past half the screen height
    private void onScrollChange(View view, int scrollX, int scrollY, int oX, int oY) {

        // With a 2000 px screen, the backdrop fades out once scrollY passes 1000 and back in below
        // that. Each scroll event starts a new 300 ms animation toward the target alpha.
        if (scrollY > AppUtils.getScreenHeight(requireContext()) / 2) {
            binding.backdropImage.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .start();
        } else {
            binding.backdropImage.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Passes the slug to the landing screen with a scale-up transition that starts from the
     * poster's top-left corner at zero size.
     */
    private void openMediaLanding(String slug, View poster) {
        Intent i = new Intent(requireActivity(), MediaLandingActivity.class);
        i.putExtra("TITLE_YEAR_SLUG", slug);
        androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(
                poster,
                0,
                0,
                0,
                0
        );
        startActivity(i, options.toBundle());
    }

    /**
     * Adds an anchored adaptive banner to the container. The container is hidden first and becomes
     * visible only in onAdLoaded, so a disabled feature, a failed load or any exception leaves it
     * hidden.
     */
    private void loadAdBanner(ViewGroup container, String s) {
        try {
            container.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(requireContext())) {
                return;
            }
            AdView adView = new AdView(requireActivity());
            // Registered before loading so onDestroyView destroys it even if the ad never loads.
            adViews.add(adView);
            adView.setAdUnitId(s);
            container.addView(adView);
            int adWidth;
            // API 30 and up read the current window bounds. Older versions fall back to the
            // default display's metrics. Both give pixels.
            if (Build.VERSION.SDK_INT >= 30) {
                adWidth = getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adWidth = displayMetrics.widthPixels;
            }

            float density = getResources().getDisplayMetrics().density;
            // The banner size API wants dp. With 1080 px and density 2.75, 392.7 truncates to 392
            // dp.
            int adWidthDp = (int) (adWidth / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidthDp);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Only onAdLoaded does anything beyond the super call: it reveals the container.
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
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }
    }


    /**
     * Destroys each banner when the view goes away. The list is cleared because the fragment
     * instance can outlive its view, and the next onCreateView adds fresh AdViews.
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
     * Dispose runs here rather than in onDestroyView, so app-state emissions still reach
     * loadContinueWatching while the view is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (refreshSubscription != null)
                refreshSubscription.dispose();
        } catch (Exception ignored) {
        }
    }

    /**
     * The emitted value is ignored. Every app-state emission triggers a fresh continue-watching
     * request.
     */
    private void onAppStateChanged(Boolean state) {
        loadContinueWatching();
    }

    /**
     * Skipped when the tab was opened with fromPush true, or when the user is not logged in.
     * Otherwise it GETs this canvas's continue-watching page.
     */
    private void loadContinueWatching() {
        try {
            Bundle args = getArguments();
            if (args != null) {
                boolean fromPush = args.getBoolean("fromPush");
                if (fromPush) {
                    return;
                }
            }
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }

            String url = String.format(ApiConstants.continueWatchingCanvasUrl, canvasCode);
            new RequestBuilder<PageableResponse<ContinueWatchingPojo>>(requireContext())
                    .setUrl(url)
                    .setType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(Request.Method.GET)
                    .setListener(this::onContinueWatchingLoaded)
                    .setErrorListener(FlauntHomeFragment::onContinueWatchingError)
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The container is shown first and then hidden if the page is empty. If getContent() is null,
     * the exception is ignored and the container stays visible with its old children.
     */
    private void onContinueWatchingLoaded(PageableResponse res) {
        try {
            binding.continueWatchingContainer.setVisibility(View.VISIBLE);
            if (res.getContent().size() > 0) {
                List<ContinueWatchingPojo> items = res.getContent();
                showContinueWatching(items);
            } else {
                binding.continueWatchingContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors are dropped, so the continue-watching section keeps whatever it showed before.
     */
    private static void onContinueWatchingError(VolleyError error) {
    }

    /**
     * The slider URL is formatted with the canvas code and the family-safe status, in that order.
     */
    private void loadSliders() {
        try {

            String url = String.format(ApiConstants.mediaSliderCanvasUrl, canvasCode, AppUtils.getFamilySafeStatus(getActivity()));

            new RequestBuilder<ArrayList<SliderResponseNew>>(requireActivity())
                    .setUrl(url)
                    .setMethod(Request.Method.GET)
                    .setType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .setListener(this::onSlidersLoaded)
                    .setErrorListener(FlauntHomeFragment::onSlidersError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends a plain Volley request instead of RequestBuilder, so it sets its own headers, timeout
     * and queue. Parsing uses SyriRoTypeToken.
     */
    private void loadSyriRo() {
        String url = String.format(ApiConstants.allRentedMediaUrl, 0, 50);
        // Shares the bar with loadHomeMedia, and the success path below hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        StringRequest req = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        SyriRoTypeToken type = new SyriRoTypeToken();
                        // SyriRoTypeToken keeps the generic element type that Gson needs to
                        // build RentedMediaResponse items.
                        PageableResponse<RentedMediaResponse> res = new Gson().fromJson(response.toString(), type.getType());
                        // Rendering is inside the same try as parsing, so a malformed response
                        // adds no rented section.
                        showSyriRo(res.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                FlauntHomeFragment::onSyriRoError
        ) {
            // Sends the stored OAuth access token when there is one
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The token store is read up to three times. The header is added only when both
                // the token and its access token are non-null, otherwise the request goes without
                // authorization.
                if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null)
                    headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // An empty map, so no form parameters go with the GET.
                return new HashMap<>();
            }

        };

        AppUtils.setRequestTimeout(req);

        // The request is queued under the "GET_RENTED_MOVIES" tag.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(req, "GET_RENTED_MOVIES");

    }

    /**
     * Errors are dropped. The rented section is not added, and the shared bar is hidden only if
     * the home media response arrives.
     */
    private static void onSyriRoError(VolleyError volleyError) {
    }

    /**
     * An empty list adds no slider section. A null list throws and is caught.
     */
    private void onSlidersLoaded(ArrayList<SliderResponseNew> response) {
        try {
            if (response.size() > 0) {
                showSliderSection(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onSlidersError(VolleyError error) {
        Log.e("errorHome", "=====>" + error);
    }

    /**
     * Replaces the rented row. An empty list returns before clearing, so an existing row stays on
     * screen.
     */
    private void showSyriRo(List<RentedMediaResponse> response) {
        if (response.isEmpty()) {
            return;
        }

        try {
            // Old children are removed first so a reload replaces the row instead of adding a
            // second one.
            if (binding.syriRoContainer.getChildCount() > 0) {
                binding.syriRoContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            HorizontalSectionBindingBase itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_flaunt_fragment,
                    null,
                    false
            );

            itemBinding.titleText.setText("My Rented Movies");

            // View more appears only above ten items: 11 shows it, 10 hides it. It opens the full
            // rented list.
            if (response.size() > 10) {
                itemBinding.viewMoreButton.setVisibility(View.VISIBLE);
            } else {
                itemBinding.viewMoreButton.setVisibility(View.GONE);
            }

            itemBinding.viewMoreButton.setOnClickListener(this::openSyriRo);

            // Taps open the landing screen using the slug from each item's media summary. Unlike
            // the category rows, no analytics event is sent.
            SyriRoAdapter adapter = new SyriRoAdapter(response, R.drawable.play_flaunt, (media, imageView) -> {
                openMediaLanding(media.getMediaSummary().getTitleYearSlug(), imageView);
            });

            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);

            try {
                itemBinding.viewMoreText.setTextColor(android.graphics.Color.parseColor(themeColor.trim()));
                itemBinding.viewMoreIcon.setColorFilter(android.graphics.Color.parseColor(themeColor.trim()));

            } catch (Exception ignored) {

            }

            binding.syriRoContainer.addView(itemBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openSyriRo(View v) {
        Intent i = new Intent(requireActivity(), SyriRoActivity.class);
        startActivity(i);
    }

    /**
     * Builds the top slider carousel and adds it to sliderContainer. That container is not cleared
     * first, so each call appends another slider.
     */
    private void showSliderSection(ArrayList<SliderResponseNew> response) {
        if (response == null || response.size() == 0) {
            return;
        }
        CarouselBinding3 sliderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.flaunt_slider_view,
                null,
                false
        );

        // Taps open the landing screen from the tapped view, then log a "Slider" selection with
        // the canvas code.
        SliderAdapter adapter = new SliderAdapter(
                getActivity(),
                response,
                new SliderAdapter.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(SliderResponseNew sliderObj, View view) {
                        openMediaLanding(sliderObj.getTitleYearSlug(), view);
                        try {
                            AnalyticsEvents.newBuilder(requireContext())
                                    .contentSelect("Slider",
                                            null,
                                            sliderObj.getTitleYearSlug(),
                                            "MEDIA",
                                            null,
                                            "Vistaplex",
                                            sliderObj.getTitle()
                                    )
                                    .putProperty("canvasCode", canvasCode).build().sendEvent();
                        } catch (Exception e) {

                        }
                    }
                }
        );


        // Uses the same scale effect and looping wrapper as the large category carousel.
        sliderBinding.carousel.setItemTransformer(
                new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                        .setMaxScale(1.0f)
                        .setMinScale(0.8f)
                        .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                        .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                        .build()
        );

        sliderBinding.carousel.setOffscreenItems(0);

        sliderBinding.carousel.setSlideOnFling(true);
        com.yarolegovich.discretescrollview.InfiniteScrollAdapter wrapper = com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(adapter);
        sliderBinding.carousel.setAdapter(wrapper);

        try {

            // Shows the current slide's portrait poster as the page backdrop
            sliderBinding.carousel.addOnItemChangedListener((currentItemHolder, adapterPosition) -> {
                try {
                    // The wrapper position is mapped back to a real list index. Using
                    // adapterPosition directly would go past the list because the adapter loops.
                    SliderResponseNew m = response.get(wrapper.getRealCurrentPosition());
                    // The backdrop URL is the media files host with the portrait poster id
                    // appended. Glide shows a placeholder if loading fails.
                    String portraitUrl = ApiConstants.mediaFilesHost + m.getPortraitPosterId();
                    Glide.with(requireContext()).load(portraitUrl)
                            .error(R.drawable.portrait_poster_placeholder).into(binding.backdropImage);

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle params = new Bundle();
                    params.putString("slider_slug", m.getTitleYearSlug());
                    // The event name includes the canvas, for example "slider_view_DEFAULT" when
                    // no canvas code was given.
                    mFirebaseAnalytics.logEvent("slider_view_" + canvasCode, params);

                } catch (Exception ignored) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.sliderContainer.addView(sliderBinding.getRoot());
    }

    /**
     * Rebuilds the continue-watching row from scratch, with view more hidden. A tap logs the
     * selection, then shows CensorWarningDialog, and playback starts only if the user continues.
     */
    private void showContinueWatching(List<ContinueWatchingPojo> items) {
        try {
            if (binding.continueWatchingContainer.getChildCount() > 0) {
                binding.continueWatchingContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            HorizontalSectionBindingBase sectionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.recycler_view_with_title_layout_priretec_fragment,
                    null,
                    false
            );
            sectionBinding.titleText.setText("Continue Watching");
            sectionBinding.viewMoreButton.setVisibility(View.GONE);
            // The adapter gets a fixed "LANDSCAPE_SMALL" render type and the play drawable along
            // with the items.
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(items, "LANDSCAPE_SMALL", R.drawable.play_flaunt, new ContinueWatchingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinueWatchingPojo item, View view) {
                    try {
                        AnalyticsEvents.newBuilder(requireContext())
                                .contentSelect("Continue Watching",
                                        null,
                                        item.getMediaTitleYearSlug(),
                                        "MEDIA",
                                        null,
                                        "Vistaplex",
                                        item.getMediaTitle()
                                )
                                .putProperty("canvasCode", canvasCode).build().sendEvent();
                    } catch (Exception ignored) {
                    }
                    new CensorWarningDialog(
                            requireContext(),
                            new CensorWarningDialog.CensorWarningListener() {
                                @Override
                                public void onContinued() {
                                    try {
                                        // Posts ClosePIPEvent to the default EventBus before any
                                        // player is started.
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        // Routing: a non-empty main media type wins, and AUDIO
                                        // goes to ImliPlayerActivity while any other type goes to
                                        // PlayerActivity. Without a type, a non-empty canvas name
                                        // chooses between the same two activities. With neither
                                        // field set, nothing starts.
                                        String mainMediaType = item.getMainMediaType();
                                        if (mainMediaType != null && !item.getMainMediaType().equalsIgnoreCase("")) {
                                            if (item.getMainMediaType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                                try {
                                                    Intent mIntent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                    try {
                                                        // The seek time is multiplied by 1000 as a long, so
                                                        // 95 becomes 95000. If reading it throws, the extra
                                                        // is left out.
                                                        mIntent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                                    } catch (Exception ignored) {
                                                    }
                                                    // The language defaults to "hi" when the item has
                                                    // none.
                                                    mIntent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                                    mIntent.putExtra("CONTENT_ID", item.getContentId());
                                                    mIntent.putExtra("TITLE_YEAR_SLUG", item.getContentTitleYearSlug());
                                                    // This path passes the content's title slug and
                                                    // IS_NEW_MEDIA. The PlayerActivity path passes the
                                                    // media id and canvas code instead.
                                                    mIntent.putExtra("IS_NEW_MEDIA", true);
                                                    startActivity(mIntent);
                                                } catch (Exception ignored) {
                                                }
                                            } else {
                                                Intent mIntent = new Intent(getActivity(), PlayerActivity.class);
                                                try {
                                                    mIntent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                                } catch (Exception ignored) {
                                                }
                                                mIntent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                                mIntent.putExtra("CONTENT_ID", item.getContentId());
                                                mIntent.putExtra("MEDIA_ID", item.getMediaId());
                                                mIntent.putExtra("CANVAS_CODE", canvasCode);
                                                startActivity(mIntent);
                                            }
                                        } else if (item.getCanvas() != null && !item.getCanvas().equalsIgnoreCase("")) {
                                            // The canvas is matched by lowercase substring, so any
                                            // letter case of the checked text selects
                                            // ImliPlayerActivity.
                                            if (item.getCanvas().toLowerCase().contains("imli")) {
                                                Intent mIntent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                try {
                                                    mIntent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                                } catch (Exception ignored) {
                                                }
                                                mIntent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                                mIntent.putExtra("CONTENT_ID", item.getContentId());
                                                mIntent.putExtra("TITLE_YEAR_SLUG", item.getContentTitleYearSlug());
                                                mIntent.putExtra("IS_NEW_MEDIA", true);
                                                startActivity(mIntent);
                                            } else {
                                                Intent mIntent = new Intent(getActivity(), PlayerActivity.class);
                                                try {
                                                    mIntent.putExtra("PLAYER_POSITION", item.getSeekTime() * 1000L);
                                                } catch (Exception ignored) {
                                                }
                                                mIntent.putExtra("LANG_CODE", item.getLangCode() != null ? item.getLangCode() : "hi");
                                                mIntent.putExtra("CONTENT_ID", item.getContentId());
                                                mIntent.putExtra("MEDIA_ID", item.getMediaId());
                                                mIntent.putExtra("CANVAS_CODE", canvasCode);
                                                startActivity(mIntent);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }

                                // Cancelling only closes the dialog. Nothing is logged and no
                                // player starts.
                                @Override
                                public void onCancelled() {
                                }
                            }
                    ).show();
                }
            });
            sectionBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sectionBinding.recyclerView.setAdapter(adapter);
            binding.continueWatchingContainer.addView(sectionBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
