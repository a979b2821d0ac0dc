/*
 * Builds a home screen from several independent network responses, each drawn into its own
 * container of the inflated layout. onCreateView inflates the layout and reads the canvas code and
 * theme color from a JSON "DATA" argument. It then fires requests for continue-watching items,
 * rented titles, a slider carousel and the category rows, plus two banner ads, and each response
 * callback renders one horizontal section. The canvasCode and themeColor fields are set in
 * setupHome and then read by every request, analytics event and click handler, so setupHome must
 * run before any load. An app-state subscription re-runs the continue-watching load, and
 * onDestroyView and onDestroy release the ads and that subscription.
 */
package app.home2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import ads.AdSlot;
import app.analytics.AnalyticsEvents;
import app.core.util.CensorWarningDialog;
import app.databinding.BlurScreenBinding;
import app.databinding.DiscreteScrollViewWithTitleBinding;
import app.databinding.HorizontalSectionBindingBase;
import app.databinding.SliderViewBinding;
import api.RequestBuilder;
import app.home.posters.ContinueWatchingAdapter;
import app.home.posters.LargePosterAdapter;
import app.home.posters.NumberedPosterAdapter;
import app.home.posters.SmallPosterAdapter;
import app.rented.SyriRoAdapter;
import app.carousel.SliderAdapter;
import appstate.AppStateMonitor;
import io.reactivex.rxjava3.disposables.Disposable;
import com.android.volley.VolleyError;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import app.layout.LayoutParamsFactory;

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

public class HomeFragment extends Fragment {
    
    /**
     * Tag passed to Timber when a slider request fails.
     */
    private final String TAG = "PriretecFragment";
    
    /**
     * Hex color string for view-more links and the slider indicator. setupHome replaces a null
     * value, or one shorter than 6 characters, with "#FFFF00", and any later parse failure keeps
     * the view's default color.
     */
    private String themeColor;
    /**
     * Canvas code sent with the home, slider and continue-watching requests and attached to
     * analytics events and player intents. setupHome restores "DEFAULT" whenever the argument
     * yields null or empty.
     */
    private String canvasCode = "DEFAULT";
    
    /**
     * Binding of the inflated root layout. The renderers add their rows to its containers: llThird
     * for categories, llFourth for continue watching, llFifth for rentals, llSixth for the slider,
     * and llFirst and llSecond for ads.
     */
    private BlurScreenBinding binding;
    /**
     * Live subscription to app-state changes, kept so that a second setupHome call and onDestroy
     * can dispose it.
     */
    private Disposable subscription;
    /**
     * Every AdView created for the current view. loadBannerAd appends one per call, and
     * onDestroyView destroys them.
     */
    private final List<AdView> adViews = new ArrayList<>();
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_priretec, container, false);
        // setupHome comes first because it fills canvasCode and themeColor, which the loads it
        // starts depend on; the scroll listener and the ads need only the binding.
        setupHome();
        setupScrollListener();
        // The top and bottom ad containers each stay hidden until their own ad loads.
        loadBannerAd(binding.llFirst, AdSlot.HOME_TOP.getAdUnitPath());
        loadBannerAd(binding.llSecond, AdSlot.HOME_BOTTOM.getAdUnitPath());
        return binding.getRoot();
    }
    
    private void setupHome() {
        try {
            // blur the header against the window background
            View decorView = requireActivity().getWindow().getDecorView();
            // Radius 25 blurs the root container behind blurView, with the window background
            // clearing each frame. Any failure is swallowed, so the screen still renders,
            // unblurred.
            binding.blurView.setupWith(binding.rlContainer).setFrameClearDrawable(decorView.getBackground()).setBlurRadius(25);
        } catch (Exception e) {
        }
        
        try {
            // The tab arrives as a JSON string under "DATA". Gson returns null for a null string,
            // which the check below handles; malformed JSON throws, is swallowed, and leaves both
            // fields at their defaults.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                String data = bundle.getString("DATA");
                HomeTabPojo homeTabPojo = new Gson().fromJson(data, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    // The canvas code is read before the theme color, so a null getColorTheme()
                    // leaves only themeColor at its default.
                    canvasCode = homeTabPojo.getCanvasCode();
                    themeColor = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ignored) {
        
        }
        
        // Example: an argument with canvasCode "" ends up as "DEFAULT". The same fallback covers a
        // missing tab, where canvasCode is still its initial value.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }
        // Example: "#FFF" has length 4 and becomes "#FFFF00". A six-character value without '#'
        // passes this check but later fails Color.parseColor, and each renderer catches that
        // failure.
        if (themeColor == null || themeColor.length() < 6) {
            themeColor = "#FFFF00";
        }
        
        try {
            // The screen view goes to two channels: the app's own analytics tagged with
            // canvasCode, and Firebase with the code built into the screen name. Each has its own
            // try block, so one failing does not stop the other.
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Home Screen")
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception e) {
        }
        
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle firebaseBundle = new Bundle();
            // Example: canvas code "DEFAULT" yields the screen name "HOME_SCREEN_DEFAULT".
            firebaseBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, firebaseBundle);
        } catch (Exception e) {
        }
        
        try {
            // onCreateView, and so setupHome, runs again each time the view is recreated while
            // this fragment instance lives on. Disposing the old subscription first keeps a single
            // listener, so one state change reloads continue watching once.
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
            // Each emission calls onRefresh, whatever its value.
            subscription = AppStateMonitor.getInstance().toObservable().subscribe(this::onRefresh);
        } catch (Exception e) {
        }
        
        // The four requests run asynchronously and their responses may arrive in any order. Screen
        // order is fixed by each section's target container, not by arrival order.
        loadContinueWatching();
        loadSyriRo();
        loadSliders();
        loadHomeScreen();
    }
    
    /**
     * Sends the family-safe flag, platform and canvas code as a JSON body and hands the parsed
     * HomeMediaPojo to onHomeMediaLoaded. The divider stays visible until a success or error
     * callback hides it.
     */
    private void loadHomeScreen() {
        binding.divider.setVisibility(View.VISIBLE);
        try {
            
            // JSONObject.put can throw JSONException, which the catch below logs without sending
            // the request.
            JSONObject reqData = new JSONObject();
            reqData.put("familySafe", AppUtils.getFamilySafeStatus(getActivity()));
            reqData.put("platform", "ANDROID_PLAY");
            reqData.put("canvasCode", canvasCode);
            
            // Unlike the slider and continue-watching requests, which use method 0 and carry their
            // parameters in the URL, this one uses method 1 with a body.
            new RequestBuilder<HomeMediaPojo>(requireActivity())
                    .setUrl(ApiConstants.homeScreenUrl)
                    .setMethod(1)
                    .setType(HomeMediaPojo.class)
                    .setBody(reqData.toString())
                    .setListener(this::onHomeMediaLoaded)
                    .setErrorListener(this::onHomeMediaError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void loadSliders() {
        try {
            // String.format fills the template's placeholders in order, canvas code first and
            // family-safe status second.
            String mediaSliderCanvasUrl = String.format(ApiConstants.mediaSliderCanvasUrl, canvasCode, AppUtils.getFamilySafeStatus(getActivity()));
            // The anonymous TypeToken captures the generic ArrayList<SliderResponseNew> type,
            // which a plain class literal cannot express after erasure.
            new RequestBuilder<ArrayList<SliderResponseNew>>(requireActivity())
                    .setUrl(mediaSliderCanvasUrl)
                    .setMethod(0)
                    .setType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .setListener(this::onSlidersLoaded)
                    .setErrorListener(this::onSlidersError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fetches the first page of continue-watching items for the canvas and passes them to
     * onContinueWatchingLoaded. It runs from setupHome and again from onRefresh on every app-state
     * emission.
     */
    private void loadContinueWatching() {
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // A "fromPush" argument set to true skips this load entirely. Refreshes through
                // onRefresh are skipped too while that argument stays set.
                if (bundle.getBoolean("fromPush")) {
                    return;
                }
            }
            // A logged-out user gets no request and so no continue-watching row.
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }
            String requiredURL = String.format(ApiConstants.continueWatchingCanvasUrl, canvasCode);
            // requireContext throws IllegalStateException when the fragment is detached; the catch
            // below logs it and no request is sent.
            new RequestBuilder<PageableResponse<ContinueWatchingPojo>>(requireContext())
                    .setUrl(requiredURL)
                    .setType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(0)
                    .setListener(this::onContinueWatchingLoaded)
                    .setErrorListener(HomeFragment::onContinueWatchingError)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fetches rented titles with a raw Volley StringRequest instead of RequestBuilder. It adds its
     * own authorization header and leaves the parsing to onSyriRoLoaded.
     */
    private void loadSyriRo() {
        int pageSize = 50;
        int page = 0;
        String rentedAPI = String.format(ApiConstants.allRentedMediaUrl, page, pageSize);
        // Page 0 with 50 items is requested. The view-more link in renderSyriRo appears only
        // past 10 items.
        binding.divider.setVisibility(View.VISIBLE);
        // Method 0 is Volley's GET; the page and page size are already in the URL.
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0,
                rentedAPI,
                this::onSyriRoLoaded,
                HomeFragment::onSyriRoError) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // A bearer header is added only when a stored token with a non-null access token
                // exists; otherwise the request goes out without authorization.
                if (OauthTokenStore.getToken(requireContext()) != null) {
                    if (OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        String token = "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken();
                        headers.put("authorization", token);
                    }
                }
                return headers;
            }
            
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        
        // AppUtils applies its timeout policy before the request is queued under the
        // "GET_RENTED_MOVIES" tag.
        AppUtils.setRequestTimeout(stringRequest);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(stringRequest, "GET_RENTED_MOVIES");
    }
    
    /**
     * Slider failures are only logged. The VolleyError is serialised to JSON by Gson and written
     * under TAG, and no slider is added.
     */
    private void onSlidersError(VolleyError volleyError) {
        try {
            timber.log.Timber.tag(TAG).d(new Gson().toJson(volleyError));
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Hides the divider after a failed home request. The slider, rentals and continue-watching
     * sections are unaffected.
     */
    private void onHomeMediaError(VolleyError volleyError) {
        binding.divider.setVisibility(View.GONE);
    }
    
    /**
     * A null list throws here and is logged; an empty one renders nothing, so llSixth stays empty.
     */
    private void onSlidersLoaded(ArrayList<SliderResponseNew> sliders) {
        try {
            if (sliders.size() > 0) {
                renderSlider(sliders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fades the background poster out once the scroll passes half the screen height, and back in
     * above that line. Example: with a screen height of 2001 px the threshold is 1000 by integer
     * division, so scrollY 1001 fades to alpha 0 over 300 ms.
     */
    private void onScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > AppUtils.getScreenHeight(requireContext()) / 2) {
            binding.imageView.animate().alpha(0.f).setDuration(300).start();
        } else {
            binding.imageView.animate().alpha(1.f).setDuration(300).start();
        }
    }
    
    private void setupScrollListener() {
        try {
            // The cast picks the View.OnScrollChangeListener overload for the method reference.
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrolled);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Takes the raw PageableResponse type, so the content list is cast unchecked to
     * ContinueWatchingPojo. llFourth is made visible first and hidden again when the page is
     * empty.
     */
    private void onContinueWatchingLoaded(PageableResponse pageableResponse) {
        try {
            binding.llFourth.setVisibility(View.VISIBLE);
            if (pageableResponse.getContent().size() > 0) {
                renderContinueWatching((List<ContinueWatchingPojo>) pageableResponse.getContent());
            } else {
                binding.llFourth.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Failures change nothing on screen.
     */
    private static void onContinueWatchingError(VolleyError volleyError) {
    }
    
    /**
     * Receives the raw body and parses it with Gson into a page of rented items. A parse failure
     * is logged and the rentals row is left as it was.
     */
    private void onSyriRoLoaded(String response) {
        try {
            // The divider is shown by both loadHomeScreen and loadSyriRo and hidden by
            // whichever success response arrives first. A failed rented request does not hide it.
            binding.divider.setVisibility(View.GONE);
            PageableResponse<RentedMediaResponse> pageableResponsePojoRentedMedia = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<RentedMediaResponse>>() {
            }.getType());
            renderSyriRo(pageableResponsePojoRentedMedia.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Rental request failures are ignored, and the divider stays as it was.
     */
    private static void onSyriRoError(VolleyError volleyError) {
    }
    
    /**
     * Orders the categories by their slot position and hands them to renderUiCategories.
     */
    private void onHomeMediaLoaded(HomeMediaPojo homeMediaPojo) {
        binding.divider.setVisibility(View.GONE);
        try {
            // TreeMap iterates in ascending key order, so rows are added top to bottom by
            // position. Two categories with the same position collide and only the later one is
            // kept. Example: positions 3, 1, 3 give a row for 1, then the second 3.
            TreeMap<Integer, UICategoriesParent> sortedUICategoryMap = new TreeMap<>();
            ArrayList<UICategoryMediaContent> mediaSummaryForPPVNotSold = new ArrayList<>();
            for (UICategoriesParent homeCategoryPojo : homeMediaPojo.getUiCategoriesParentArrayList()) {
                // Categories without a slot or position are dropped, not appended at the end.
                if (homeCategoryPojo.getHomeScreenSlot() != null && homeCategoryPojo.getHomeScreenSlot().getPosition() != null) {
                    sortedUICategoryMap.put(Integer.valueOf(homeCategoryPojo.getHomeScreenSlot().getPosition()), homeCategoryPojo);
                }
            }
            // Any exception in the loop, or one escaping renderUiCategories, is logged by the
            // catch below, and no further categories are rendered.
            renderUiCategories(sortedUICategoryMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Builds one horizontal row around NumberedPosterAdapter and appends it to llThird. Apart from
     * the adapter it follows the same steps as renderSmallCategory.
     */
    private void renderNumberedCategory(UICategoriesParent homeCategory) {
        try {
            HorizontalSectionBindingBase horizontalViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            horizontalViewBinding.titleText.setText(homeCategory.getHomeScreenSlot().getTitle());
            try {
                // View more appears only for more than two items: 2 items hide it and 3 show it. A
                // null list throws inside this inner try, which leaves the layout's default
                // visibility.
                if (homeCategory.getMediaSummaryForHomeScreen().size() <= 2) {
                    horizontalViewBinding.viewMoreLayout.setVisibility(View.GONE);
                } else {
                    horizontalViewBinding.viewMoreLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A poster tap opens the media landing page first and only then sends the analytics
            // event, so an analytics failure cannot block navigation.
            NumberedPosterAdapter numberedPosterAdapter = new NumberedPosterAdapter(
                    homeCategory,
                    new NumberedPosterAdapter.NumberedPosterClickListener() {
                        @Override
                        public void onPosterClick(UICategoryMediaContent uiCategoryMediaContent, View v) {
                            openMediaLanding(uiCategoryMediaContent.getTitleYearSlug(), v);
                            try {
                                AnalyticsEvents.newBuilder(requireContext())
                                        .contentSelect("Ui Category", homeCategory.getHomeScreenSlot().getTitle(),
                                                uiCategoryMediaContent.getTitleYearSlug(), "MEDIA", null,
                                                "Priretec", uiCategoryMediaContent.getTitle())
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignored) {
                            
                            }
                        }
                    });
            horizontalViewBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the slot's title and category slug to ViewMoreByCategoryActivity
                    // through openViewMore.
                    openViewMore(homeCategory.getHomeScreenSlot().getTitle(), homeCategory.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            horizontalViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            horizontalViewBinding.recyclerView.setAdapter(numberedPosterAdapter);
            try {
                // trim() strips stray spaces around the color. Color.parseColor throws
                // IllegalArgumentException for an unrecognised string, and that is caught here so
                // the row is still added.
                horizontalViewBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                horizontalViewBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }
            // Rows are appended in call order, and renderUiCategories calls in position order.
            binding.llThird.addView(horizontalViewBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds one horizontal row around SmallPosterAdapter. It serves the SMALL render types and
     * CIRCLE_1 and SQUARE_1.
     */
    private void renderSmallCategory(UICategoriesParent homeCategory) {
        try {
            HorizontalSectionBindingBase horizontalViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            horizontalViewBinding.titleText.setText(homeCategory.getHomeScreenSlot().getTitle());
            try {
                if (homeCategory.getMediaSummaryForHomeScreen().size() <= 2) {
                    horizontalViewBinding.viewMoreLayout.setVisibility(View.GONE);
                } else {
                    horizontalViewBinding.viewMoreLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SmallPosterAdapter smallPosterAdapter = new SmallPosterAdapter(
                    homeCategory,
                    new SmallPosterAdapter.SmallPosterClickListener() {
                        @Override
                        public void onPosterClick(UICategoryMediaContent homeMediaContent, View v) {
                            openMediaLanding(homeMediaContent.getTitleYearSlug(), v);
                            try {
                                AnalyticsEvents.newBuilder(requireContext())
                                        .contentSelect("Ui Category", homeCategory.getHomeScreenSlot().getTitle(), homeMediaContent.getTitleYearSlug(), "MEDIA", null, "Priretec", homeMediaContent.getTitle())
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignored) {
                            
                            }
                        }
                    });
            horizontalViewBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(homeCategory.getHomeScreenSlot().getTitle(), homeCategory.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            horizontalViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            horizontalViewBinding.recyclerView.setAdapter(smallPosterAdapter);
            try {
                horizontalViewBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                horizontalViewBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }
            binding.llThird.addView(horizontalViewBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds a carousel row with a DiscreteScrollView. It serves the LARGE render types and
     * LANDSCAPE_SLIDER.
     */
    private void renderLargeCategory(UICategoriesParent homeCategory) {
        try {
            
            DiscreteScrollViewWithTitleBinding discreteScrollViewWithTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.discrete_scroll_view_with_title, null, false);
            discreteScrollViewWithTitleBinding.titleText.setText(homeCategory.getHomeScreenSlot().getTitle());
            
            try {
                // The same more-than-two rule as the horizontal rows controls the view-more link.
                if (homeCategory.getMediaSummaryForHomeScreen().size() <= 2) {
                    discreteScrollViewWithTitleBinding.viewMoreLayout.setVisibility(View.GONE);
                } else {
                    discreteScrollViewWithTitleBinding.viewMoreLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            LargePosterAdapter largePosterAdapter = new LargePosterAdapter(
                    homeCategory,
                    new LargePosterAdapter.OnPosterClickListener() {
                        @Override
                        public void onPosterClick(UICategoryMediaContent uiCategoryMediaContent, View v) {
                            openMediaLanding(uiCategoryMediaContent.getTitleYearSlug(), v);
                            try {
                                AnalyticsEvents.newBuilder(requireContext())
                                        .contentSelect("Ui Category", homeCategory.getHomeScreenSlot().getTitle(),
                                                uiCategoryMediaContent.getTitleYearSlug(), "MEDIA", null,
                                                "Priretec", uiCategoryMediaContent.getTitle())
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    
            );
            discreteScrollViewWithTitleBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(homeCategory.getHomeScreenSlot().getTitle(), homeCategory.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            
            // Items scale from 0.8 at the sides to 1.0 in the centre, pivoting on their centre.
            discreteScrollViewWithTitleBinding.discreteScrollView.setItemTransformer(new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.8f)
                    .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                    .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                    .build());
            // No items are laid out beyond the visible ones.
            discreteScrollViewWithTitleBinding.discreteScrollView.setOffscreenItems(0);
            discreteScrollViewWithTitleBinding.discreteScrollView.setSlideOnFling(true);
            // InfiniteScrollAdapter wraps the poster adapter so the carousel scrolls endlessly,
            // and the view must be given the wrapper, not largePosterAdapter.
            InfiniteScrollAdapter infiniteScrollAdapter = InfiniteScrollAdapter.wrap(largePosterAdapter);
            discreteScrollViewWithTitleBinding.discreteScrollView.setAdapter(infiniteScrollAdapter);
            try {
                discreteScrollViewWithTitleBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                discreteScrollViewWithTitleBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }
            binding.llThird.addView(discreteScrollViewWithTitleBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Dispatches each category, in position order, to the renderer for its render type, compared
     * case-insensitively. An unknown type renders nothing, and a null slot or render type throws
     * out of the loop, which stops the remaining categories.
     */
    private void renderUiCategories(TreeMap<Integer, UICategoriesParent> sortedUICategoryMap) {
        for (Map.Entry<Integer, UICategoriesParent> entry : sortedUICategoryMap.entrySet()) {
            // These checks are separate ifs, but a string can equal only one of the names, so each
            // category is rendered at most once.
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
     * Replaces the rentals row in llFifth with the given list. An empty list returns before
     * clearing, so any previous row stays; a null list throws out of this method and is caught in
     * onSyriRoLoaded.
     */
    private void renderSyriRo(List<RentedMediaResponse> rentedMediaResponses) {
        
        if (rentedMediaResponses.isEmpty()) {
            return;
        }
        
        try {
            // Clearing first keeps repeated loads from stacking rental rows.
            if (binding.llFifth.getChildCount() > 0) {
                binding.llFifth.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            HorizontalSectionBindingBase horizontalViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            horizontalViewBinding.titleText.setText("My Rented Movies");
            // The view-more link is shown only for more than 10 rentals. The link itself always
            // opens SyriRoActivity.
            if (rentedMediaResponses.size() > 10) {
                horizontalViewBinding.viewMoreLayout.setVisibility(View.VISIBLE);
            } else {
                horizontalViewBinding.viewMoreLayout.setVisibility(View.GONE);
            }
            
            horizontalViewBinding.viewMoreLayout.setOnClickListener(this::openSyriRo);
            
            SyriRoAdapter smallPosterAdapter = new SyriRoAdapter(
                    rentedMediaResponses,
                    new SyriRoAdapter.OnRentedClickListener() {
                        @Override
                        public void onRentedClick(RentedMediaResponse rentedMediaResponse, View v) {
                            // A rental tap opens the landing page of the rental's media summary
                            // and, unlike the other rows, sends no analytics event.
                            openMediaLanding(rentedMediaResponse.getMediaSummary().getTitleYearSlug(), v);
                        }
                    }
            );
            horizontalViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            horizontalViewBinding.recyclerView.setAdapter(smallPosterAdapter);
            try {
                horizontalViewBinding.viewMoreText.setTextColor(Color.parseColor(themeColor.trim()));
                horizontalViewBinding.viewMoreIcon.setColorFilter(Color.parseColor(themeColor.trim()));
            } catch (Exception ignored) {
            }
            binding.llFifth.addView(horizontalViewBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Adds an auto-cycling slider to llSixth and makes each page that is shown set the background
     * poster.
     */
    private void renderSlider(ArrayList<SliderResponseNew> sliderResponsePojoList) {
        if (sliderResponsePojoList == null || sliderResponsePojoList.size() == 0) {
            return;
        }
        SliderViewBinding sliderViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.priretec_slider_view, null, false);
        sliderViewBinding.sliderView.setLayoutParams(LayoutParamsFactory.linearFullWidthWideParams(getActivity()));
        SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderResponsePojoList, new SliderAdapter.SliderClickListener() {
            @Override
            public void onSliderClick(SliderResponseNew sliderResponse, View v) {
                openMediaLanding(sliderResponse.getTitleYearSlug(), v);
                try {
                    AnalyticsEvents.newBuilder(requireContext())
                            .contentSelect("Slider", null, sliderResponse.getTitleYearSlug(), "MEDIA", null, "Priretec", sliderResponse.getTitle())
                            .putProperty("canvasCode", canvasCode)
                            .build()
                            .sendEvent();
                } catch (Exception ignored) {
                }
            }
        });
        try {
            
            sliderViewBinding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
                
                @Override
                public void onSliderPageChanged(int pageNumber) {
                    try {
                        // pageNumber indexes the same list the adapter was given, so page i puts
                        // item i's square poster behind the screen. An out-of-range index or a
                        // load failure is swallowed.
                        SliderResponseNew media = sliderResponsePojoList.get(pageNumber);
                        // The image URL is the media-files host followed directly by the poster
                        // id, with no separator added here.
                        String imageURL = ApiConstants.mediaFilesHost + media.getSquarePosterId();
                        com.bumptech.glide.Glide.with(requireContext()).load(imageURL).error(R.drawable.portrait_poster_placeholder).into(binding.imageView);
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                        Bundle firebaseBundle = new Bundle();
                        firebaseBundle.putString("slider_slug", media.getTitleYearSlug());
                        // The Firebase event name carries the canvas code, for example
                        // "slider_view_DEFAULT", and the slug goes in as a parameter.
                        mFirebaseAnalytics.logEvent("slider_view_" + canvasCode, firebaseBundle);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
        // The adapter, transform, direction and 3-second interval are set first, then
        // startAutoCycle starts cycling.
        sliderViewBinding.sliderView.setSliderAdapter(sliderAdapter);
        sliderViewBinding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderViewBinding.sliderView.setAutoCycleDirection(2);
        sliderViewBinding.sliderView.setScrollTimeInSec(3);
        sliderViewBinding.sliderView.startAutoCycle();
        sliderViewBinding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        try {
            // Unlike the row links, this color is not trimmed, so surrounding spaces make parsing
            // fail and leave the default indicator color.
            sliderViewBinding.sliderView.setIndicatorSelectedColor(Color.parseColor(themeColor));
        } catch (Exception ignored) {
        }
        // Scrolls back to the top before the slider is added.
        binding.scrollView.scrollTo(0, 0);
        // llSixth is not cleared here; renderSlider runs once per view, through loadSliders from
        // setupHome.
        binding.llSixth.addView(sliderViewBinding.getRoot());
    }
    
    @Override
    public void onDestroyView() {
        // Destroys every AdView made for this view. The list is then cleared because the next
        // onCreateView creates fresh ones.
        for (AdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The subscription outlives individual views, so it is disposed only when the fragment
        // itself is destroyed.
        super.onDestroy();
        try {
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ignored) {
        
        }
    }
    
    /**
     * IS_PPV is sent as the string "false", not a boolean extra, so the receiver has to read it as
     * a string.
     */
    private void openViewMore(String title, String uiCategory) {
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategory);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("CANVAS_CODE", canvasCode);
        intent.putExtra("IS_PPV", String.valueOf(false));
        startActivity(intent);
    }
    
    /**
     * The scale-up animation starts from the tapped view's top-left corner at zero size.
     */
    private void openMediaLanding(String titleYearSlug, View v) {
        Intent i = new Intent(requireActivity(), MediaLandingActivity.class);
        i.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, 0, 0);
        startActivity(i, options.toBundle());
    }
    
    private void openSyriRo(View view) {
        Intent i = new Intent(requireActivity(), SyriRoActivity.class);
        startActivity(i);
    }
    
    /**
     * The emitted value is ignored. Every emission reloads continue watching, which clears and
     * rebuilds llFourth on success.
     */
    private void onRefresh(Boolean refresh) throws Throwable {
        loadContinueWatching();
    }
    
    /**
     * Rebuilds the continue-watching row in llFourth. A tap goes through a content warning dialog
     * before any player opens.
     */
    private void renderContinueWatching(List<ContinueWatchingPojo> continueWatchings) {
        
        try {
            if (binding.llFourth.getChildCount() > 0) {
                binding.llFourth.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            HorizontalSectionBindingBase horizontalViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.recycler_view_with_title_layout_priretec_fragment, null, false);
            horizontalViewBinding.titleText.setText("Continue Watching");
            horizontalViewBinding.viewMoreLayout.setVisibility(View.GONE);
            
            // Items are drawn in the LANDSCAPE_SMALL style with the play icon.
            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(
                    continueWatchings,
                    "LANDSCAPE_SMALL",
                    R.drawable.play,
                    new ContinueWatchingAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ContinueWatchingPojo continueWatchingPojo, View v) {
                            try {
                                AnalyticsEvents.newBuilder(requireContext())
                                        .contentSelect("Continue Watching", null, continueWatchingPojo.getMediaTitleYearSlug(), "MEDIA", null, "Priretec", continueWatchingPojo.getMediaTitle())
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignored) {
                            
                            }
                            try {
                                // Only onContinued opens a player; cancelling does nothing.
                                CensorWarningDialog censorWarningDialog = new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorWarningListener() {
                                    @Override
                                    public void onCancelled() {
                                    }
                                    
                                    @Override
                                    public void onContinued() {
                                        try {
                                            // Posts ClosePIPEvent on the default EventBus before
                                            // launching, so any subscriber can close a
                                            // picture-in-picture player first.
                                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                                        } catch (Exception ignore) {
                                        
                                        }
                                        try {
                                            // A non-empty main media type decides first: AUDIO, in
                                            // any case, goes to ImliPlayerActivity and anything
                                            // else to PlayerActivity. Only when that type is null
                                            // or empty does the canvas decide, with any canvas
                                            // containing "imli" going to ImliPlayerActivity. If
                                            // both are null or empty, nothing launches.
                                            if (continueWatchingPojo.getMainMediaType() != null && !continueWatchingPojo.getMainMediaType().equalsIgnoreCase("")) {
                                                if (continueWatchingPojo.getMainMediaType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                                    try {
                                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                        try {
                                                            // The seek time is multiplied by 1000 as a long, so
                                                            // 90 becomes 90000.
                                                            intent.putExtra("PLAYER_POSITION", continueWatchingPojo.getSeekTime() * 1000L);
                                                        } catch (Exception efe) {
                                                        }
                                                        // A null language code falls back to "hi".
                                                        intent.putExtra("LANG_CODE", continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi");
                                                        intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        intent.putExtra("TITLE_YEAR_SLUG", continueWatchingPojo.getContentTitleYearSlug());
                                                        // The Imli player gets the content slug and the
                                                        // IS_NEW_MEDIA flag; PlayerActivity instead gets the
                                                        // media id and the canvas code.
                                                        intent.putExtra("IS_NEW_MEDIA", true);
                                                        startActivity(intent);
                                                    } catch (Exception ignored) {
                                                    }
                                                } else {
                                                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                                    try {
                                                        intent.putExtra("PLAYER_POSITION", continueWatchingPojo.getSeekTime() * 1000L);
                                                    } catch (Exception efe) {
                                                    }
                                                    intent.putExtra("LANG_CODE", continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi");
                                                    intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                    intent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                                                    intent.putExtra("CANVAS_CODE", canvasCode);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                if (continueWatchingPojo.getCanvas() != null && !continueWatchingPojo.getCanvas().equalsIgnoreCase("")) {
                                                    if (continueWatchingPojo.getCanvas().toLowerCase().contains("imli")) {
                                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                                        try {
                                                            intent.putExtra("PLAYER_POSITION", continueWatchingPojo.getSeekTime() * 1000L);
                                                        } catch (Exception efe) {
                                                        }
                                                        intent.putExtra("LANG_CODE", continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi");
                                                        intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        intent.putExtra("TITLE_YEAR_SLUG", continueWatchingPojo.getContentTitleYearSlug());
                                                        intent.putExtra("IS_NEW_MEDIA", true);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                                        try {
                                                            intent.putExtra("PLAYER_POSITION", continueWatchingPojo.getSeekTime() * 1000L);
                                                        } catch (Exception efe) {
                                                        }
                                                        intent.putExtra("LANG_CODE", continueWatchingPojo.getLangCode() != null ? continueWatchingPojo.getLangCode() : "hi");
                                                        intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                                        intent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                                                        intent.putExtra("CANVAS_CODE", canvasCode);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        } catch (Exception ignore) {
                                        
                                        }
                                    }
                                });
                                censorWarningDialog.show();
                            } catch (Exception ignore) {
                            
                            }
                        }
                    });
            
            horizontalViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            horizontalViewBinding.recyclerView.setAdapter(continueWatchingAdapter);
            binding.llFourth.addView(horizontalViewBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * Creates an anchored adaptive banner inside the given container. The container stays hidden
     * until an ad loads, so a failed load leaves no empty gap.
     */
    private void loadBannerAd(ViewGroup viewGroup, String adUnitPath) {
        try {
            viewGroup.setVisibility(View.GONE);
            // When AppUtils reports the feature disabled, no AdView is created and the container
            // stays hidden.
            if (AppUtils.isFeatureDisabled(requireContext())) {
                return;
            }
            AdView adView = new AdView(requireActivity());
            // Tracked before loading, so onDestroyView destroys it even if loading never finishes.
            adViews.add(adView);
            adView.setAdUnitId(adUnitPath);
            viewGroup.addView(adView);
            int adWidthPixels;
            // API 30 and above read the current window bounds; older versions use the default
            // display's metrics.
            if (Build.VERSION.SDK_INT >= 30) {
                adWidthPixels = getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adWidthPixels = displayMetrics.widthPixels;
            }
            final float density = getResources().getDisplayMetrics().density;
            // The pixel width is converted to dp with truncation; for example, 1080 px at density
            // 2.75 gives 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    getActivity(),
                    adWidth));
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
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }
                
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
                
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Only a loaded ad reveals the container.
                    viewGroup.setVisibility(View.VISIBLE);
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
    
}
