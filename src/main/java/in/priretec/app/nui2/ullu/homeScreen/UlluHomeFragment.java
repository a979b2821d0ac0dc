/*
 * Builds a home screen from three network calls that onCreateView starts together. A POST fetches
 * the home sections. A GET fetches the hero slider slides. A second GET fetches watch history, but
 * only for a logged-in user when the fromPush argument is not set. Each Volley response is parsed
 * with Gson and turned into views inflated through data binding. Home sections are sorted by slot
 * position in a TreeMap and sent by render type to one builder per layout, and each builder
 * appends to sectionContainer; watch history goes to its own continueWatchingContainer. Item
 * clicks open the media landing screen by slug, "view more" opens the category list, and resume
 * items open the player.
 */
package in.priretec.app.nui2.ullu.homeScreen;

import homeadapters.ContinueWatchingAdapter;
import homeadapters.HeroSliderAdapter;
import homeadapters.MediaCircleAdapter;
import homeadapters.MediaCoverFlowAdapter;
import homeadapters.MediaNumberedAdapter;
import homeadapters.MediaPortraitAdapter;
import homeadapters.MediaRowAdapter;
import homeadapters.MediaSliderAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenLayoutUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.ullu.homeScreen.pojos.slider.MediaSliderResponse;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import in.priretec.app.nui2.ullu.ulluViewMoreByCategory.UlluViewMoreByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import api.RequestManager;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.ContinueWatchingSectionBinding;
import app.databinding.CoverFlowSectionBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HorizontalSectionBinding;
import app.databinding.LandscapeSliderSectionBinding;

import session.SessionManager;

public class UlluHomeFragment extends Fragment {
    /**
     * Assigned once in onCreateView before any request is queued. Every response callback and
     * section builder reaches its views through this field, so it must be set before the fetch
     * methods run.
     */
    private HomeFragmentBinding binding;

    /**
     * Used only as the log tag when the slider request fails.
     */
    private String screenName = "Home";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation has to come first: fetchHomeMedias shows the loading indicator through binding
        // right away, and every callback later reads binding. The requests are asynchronous, so
        // the root is returned before any section or slide exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        initPlaceholder();
        fetchHomeMedias();
        fetchMediaSliders();
        fetchWatchHistory();
        return binding.getRoot();
    }

    /**
     * Loads the user's watch history and, when it has entries, adds a resume-watching row. It
     * returns early, sending nothing, when the fragment was opened with fromPush set to true or
     * the user is not logged in.
     */
    private void fetchWatchHistory() {
        try {
            // Null arguments count as "not from push", so history is still loaded.
            if (getArguments() != null && getArguments().getBoolean("fromPush")) {
                return;
            }
            if (!Utils.isLoggedIn(getActivity())) return;

            // The template receives two values in order, the family-safe value first and the
            // platform second, so they must line up with the placeholders in WATCH_HISTORY_URL.
            String url = String.format(ApiEndpoints.WATCH_HISTORY_URL, Utils.getFamilySafeValue(getActivity()), Utils.getApplicablePlatform(getActivity()));
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            handleResponse(jsonObject);
                        }

                        void handleResponse(JSONObject s) {
                            try {
                                // The anonymous TypeToken subclass keeps the generic type at
                                // runtime. Because of it, Gson builds ContinueWatchingPojo
                                // elements inside the pageable wrapper instead of untyped maps.
                                PageableResponse<ContinueWatchingPojo> pageableResponse = new Gson().fromJson(s.toString(),
                                        new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                                        }.getType());
                                // If getContent returns null, the ArrayList constructor throws
                                // NullPointerException. The catch below handles it, so no row is
                                // added.
                                List<ContinueWatchingPojo> continueWatchingList = new ArrayList<>(pageableResponse.getContent());
                                // An empty history adds nothing, leaving continueWatchingContainer
                                // untouched.
                                if (continueWatchingList.size() > 0) {
                                    addContinueWatchingSection(continueWatchingList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // A failed history request is ignored: no row and no log entry.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @NonNull
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    // The authorization header is added only when both the login response and its
                    // access token are present; otherwise the request goes out without it. Each
                    // getLoginResponse call is made anew, up to three times here.
                    if (SessionManager.getLoginResponse(getActivity()) != null && SessionManager.getLoginResponse(getActivity()).getAccessToken() != null) {
                        // For a token "abc", the header value becomes "bearer abc".
                        params.put("authorization", "bearer " + SessionManager.getLoginResponse(getActivity()).getAccessToken());
                    }
                    return params;
                }
            };

            // The retry policy is applied before queueing so that it governs this request's
            // attempts.
            Utils.applyRetryPolicy(request);
            // The string is the tag under which RequestManager queues this request.
            RequestManager.getInstance(getContext()).addToRequestQueue(request, "Fetch Watch History By user");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the filter values and a fixed canvas code to the home endpoint, then builds every
     * section in slot order. The loading indicator is shown here and hidden on both the success
     * path and the error path.
     */
    private void fetchHomeMedias() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        try {
            // The request body is {"familySafe": ..., "platform": ..., "canvasCode": "DEFAULT"}.
            JSONObject requestJson = new JSONObject();
            requestJson.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            requestJson.put("platform", Utils.getApplicablePlatform(getActivity()));
            requestJson.put("canvasCode", "DEFAULT");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    ApiEndpoints.HOME_SCREEN_URL,
                    requestJson,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            handleResponse(jsonObject);
                        }

                        void handleResponse(JSONObject jsonObject) {
                            // Handle the response and add views to the parent view
                            try {
                                // The indicator is hidden before parsing, so a parse failure
                                // further down still clears it.
                                binding.loadingIndicator.setVisibility(View.GONE);
                                // Keying by position makes renderSections visit sections in
                                // ascending position order whatever order the server sends. For
                                // example, positions 3, 1, 2 render as 1, 2, 3. If two sections
                                // share a position, the one later in the array replaces the
                                // earlier one.
                                TreeMap<Integer, UICategoriesParent> sections = new TreeMap<>();
                                ArrayList<UICategoriesParent> uiCategoriesParents = new Gson().fromJson(
                                        jsonObject.getJSONArray("myHomeScreenResponse").toString(),
                                        new TypeToken<ArrayList<UICategoriesParent>>() {
                                        }.getType());

                                for (UICategoriesParent uiCategoriesParent : uiCategoriesParents) {
                                    // Sections that have no slot or no position are dropped. If
                                    // the position is text that is not a number, Integer.valueOf
                                    // throws; the catch below handles it, and then no section is
                                    // rendered at all.
                                    if (uiCategoriesParent.getHomeScreenSlot() != null && uiCategoriesParent.getHomeScreenSlot().getPosition() != null) {
                                        sections.put(
                                                Integer.valueOf(uiCategoriesParent.getHomeScreenSlot().getPosition()),
                                                uiCategoriesParent);
                                    }
                                }
                                // Rendering starts only after the whole array has been parsed and
                                // sorted.
                                renderSections(sections);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the indicator is hidden and no sections are added.
                            binding.loadingIndicator.setVisibility(View.GONE);
                        }
                    }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                    return super.parseNetworkResponse(networkResponse);
                }

                @NonNull
                @Override
                public Map<String, String> getHeaders() {
                    // This request carries no extra headers; unlike the watch history call, no
                    // token is attached.
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };

            Utils.applyRetryPolicy(jsonObjectRequest);
            RequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "fetchHomeMedias");

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Fetches the hero slides as a JSON array and hands them to setupHeroSlider. The visibility of
     * sliderLoading depends on whether any slides came back.
     */
    private void fetchMediaSliders() {
        try {
            String url = String.format(ApiEndpoints.MEDIA_SLIDER_URL, Utils.getFamilySafeValue(getActivity()), Utils.getApplicablePlatform(getActivity()));

            JsonArrayRequest arrayRequest = new JsonArrayRequest(
                    Request.Method.GET,
                    url, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            handleResponse(response);
                        }

                        void handleResponse(JSONArray s) {
                            try {
                                ArrayList<MediaSliderResponse> slideList = new Gson().fromJson(s.toString(),
                                        new TypeToken<ArrayList<MediaSliderResponse>>() {
                                        }.getType());
                                // sliderLoading is made visible for a non-empty list and hidden
                                // for an empty one.
                                if (slideList.size() > 0) {
                                    binding.sliderLoading.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("slider", "==>" + slideList.size());
                                    binding.sliderLoading.setVisibility(View.GONE);
                                }
                                // Called for an empty list too, so the hero slider is configured
                                // even with no slides.
                                setupHeroSlider(slideList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On error only a log line is written, and the hero slider is never
                            // configured.
                            Log.d(screenName, error.toString());
                        }
                    }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {
                    return super.parseNetworkResponse(networkResponse);
                }

                @NonNull
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }
            };

            Utils.applyRetryPolicy(arrayRequest);
            RequestManager.getInstance(getActivity()).addToRequestQueue(arrayRequest, "MEDIA_SLIDER");

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Walks the sections in ascending position and compares each render type, ignoring case,
     * against the known names; a matching builder appends its view to sectionContainer, so
     * container order follows position order. Types that match no name add nothing. A null render
     * type throws here, and the home response handler's catch ends the loop, so later sections are
     * skipped.
     */
    private void renderSections(TreeMap<Integer, UICategoriesParent> list) {
        for (Map.Entry<Integer, UICategoriesParent> entry : list.entrySet()) {
            // Because the match ignores case, "portrait_small" selects this builder as well. The
            // slot title is passed separately from the parent object.
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                addPortraitSmallSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                addLandscapeSmallSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                addCircleSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
            // SQUARE_1 sections are not rendered
            list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1");
            // PORTRAIT_LARGE sections become the scaling cover flow row.
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                addPortraitLargeSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
            // PORTRAIT_NUMBERED sections use the shared horizontal layout with the numbered
            // adapter.
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                addPortraitNumberedSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
            // LANDSCAPE_SLIDER sections become an auto-cycling slider.
            if (list.get(entry.getKey()).getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                addLandscapeSliderSection(list.get(entry.getKey()).getHomeScreenSlot().getTitle(), list.get(entry.getKey()));
            }
        }
    }

    /**
     * Sizes the hero slider for the screen and wires two listeners that share slideList. A slide
     * tap opens the landing page and then logs a click event; a page change logs a view event for
     * the slide at that index. It then sets the indicator and transition styles and a three-second
     * scroll time, and returns the outer scroll view to the top.
     */
    private void setupHeroSlider(ArrayList<MediaSliderResponse> slideList) {
        binding.heroSlider.setLayoutParams(ScreenLayoutUtils.getHeroSliderParams(getActivity()));

        HeroSliderAdapter sliderAdapter = new HeroSliderAdapter(getActivity(), slideList, new HeroSliderAdapter.OnHeroSlideClickListener() {
            @Override
            public void onItemClick(MediaSliderResponse response) {
                // Navigation happens before analytics, and every analytics exception is swallowed,
                // so a logging failure never blocks opening the landing page.
                openMediaLanding(response.getTitleSlug());
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", response.getTitleSlug());
                    bundle.putString("ITEM_NAME", response.getTitle());
                    // Both events carry the slide's slug and title under ITEM_SLUG and ITEM_NAME.
                    firebaseAnalytics.logEvent("SLIDER_SLIDE_CLICKED", bundle);
                } catch (Exception ignored){}
            }
        });

        binding.heroSlider.setSliderAdapter(sliderAdapter);
        binding.heroSlider.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int position) {
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    // The page position indexes the same list given to the adapter. An
                    // out-of-range index throws, the exception is swallowed, and no view event is
                    // logged.
                    MediaSliderResponse response= slideList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", response.getTitleSlug());
                    bundle.putString("ITEM_NAME", response.getTitle());
                    firebaseAnalytics.logEvent("SLIDER_SLIDE_VIEW", bundle);
                } catch (Exception ignored){}
            }
        });
        binding.heroSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        binding.heroSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // The indicator margins of 25 dp and 18 dp are converted to pixels through Utils.dpToPx.
        binding.heroSlider.setIndicatorMarginCustom(Utils.dpToPx(25),0,0,Utils.dpToPx(18));
        binding.heroSlider.setAutoCycleDirection(2);
        binding.heroSlider.setScrollTimeInSec(3);
        binding.heroSlider.f();
        binding.scrollView.scrollTo(0,0);
    }

    /**
     * Every media tap in the slider and in the section rows ends here. The receiving screen reads
     * the slug from the TITLE_YEAR_SLUG extra.
     */
    private void openMediaLanding(String titleYearSlug) {
        Intent intent = new Intent(getActivity(), UlluMediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    /**
     * The category slug and the row title shown in the header go to the category list. IS_PPV is
     * sent as the string "false", not a boolean, so the receiver must read it as a string.
     */
    private void openViewMore(String title, String uiCategory) {
        Intent intent = new Intent(getActivity(), UlluViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategory);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);
    }

    private void initPlaceholder() {
    }

    /**
     * Builds an auto-cycling slider row from the section's media summaries, sized by
     * getSectionSliderParams. The row is inflated with no parent and appended to the end of
     * sectionContainer. Any exception skips only this row, and the other sections still render.
     */
    private void addLandscapeSliderSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            LandscapeSliderSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.landscape_slider_section, null, false);
            sectionBinding.title.setText(title);
            sectionBinding.slider.setLayoutParams(ScreenLayoutUtils.getSectionSliderParams(getActivity()));

            MediaSliderAdapter sliderAdapter = new MediaSliderAdapter(getActivity(),
                    uiCategoriesParent.getMediaSummaryForHomeScreen(), new MediaSliderAdapter.OnSliderItemClickListener() {
                @Override
                public void onItemClick(String titleYearSlug) {
                    openMediaLanding(titleYearSlug);
                }
            });

            sectionBinding.slider.setSliderAdapter(sliderAdapter);
            // A color value of 0 is fully transparent, which makes both indicator states
            // invisible.
            sectionBinding.slider.setIndicatorSelectedColor(0);
            sectionBinding.slider.setIndicatorUnselectedColor(0);
            sectionBinding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sectionBinding.slider.setAutoCycleDirection(2);
            // This section cycles every four seconds, one second slower than the hero slider.
            sectionBinding.slider.setScrollTimeInSec(4);
            sectionBinding.slider.f();

            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each view-more click reads the slot's category slug at click time from the
                    // captured parent object.
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds a horizontal RecyclerView row with MediaRowAdapter for LANDSCAPE_SMALL sections,
     * using the shared horizontal_section layout. A tap opens the landing page and view more opens
     * the category list. Failures skip only this row.
     */
    private void addLandscapeSmallSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            HorizontalSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.horizontal_section, null, false);
            sectionBinding.title.setText(title);

            MediaRowAdapter portraitRowAdapter = new MediaRowAdapter(
                    uiCategoriesParent.getMediaSummaryForHomeScreen(), new MediaRowAdapter.OnMediaRowClickListener() {
                @Override
                public void onItemClick(String titleYearSlug) {
                    openMediaLanding(titleYearSlug);
                }
            });

            // The row lays out horizontally with no reversal, so the first media item sits at the
            // start edge.
            sectionBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            sectionBinding.recycler.setAdapter(portraitRowAdapter);
            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            // Appended after any rows already added, which keeps position order.
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds the resume-watching row in continueWatchingContainer, apart from the slot-ordered
     * sections. Tapping an entry starts PlayerActivity with the saved position, language, content
     * and media ids, and the ULLU canvas code.
     */
    private void addContinueWatchingSection(List<ContinueWatchingPojo> continueWatchingList) {
        try {
            ContinueWatchingSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            // The title comes from a string resource, not from the server.
            sectionBinding.title.setText(R.string.resume_watching);
            // INVISIBLE hides the view-more control but keeps its space in the layout, unlike
            // GONE.
            sectionBinding.viewMore.setVisibility(View.INVISIBLE);
            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(
                    continueWatchingList, new ContinueWatchingAdapter.OnContinueWatchingClickListener() {
                @Override
                public void onItemClick(ContinueWatchingPojo continueWatchingPojo) {
                    try {
                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                        try {
                            // The seek time is multiplied by 1000 and truncated to long; for
                            // example, 90 becomes 90000. If the getter yields a null wrapper,
                            // unboxing throws, only this extra is skipped, and the player still
                            // starts.
                            intent.putExtra("PLAYER_POSITION", (long) (continueWatchingPojo.getSeekTime() * 1000));
                        } catch (Exception ignored) {
                        }
                        // When no language is stored, "hi" is sent.
                        intent.putExtra("LANG_CODE", continueWatchingPojo.getLangCode() == null ? "hi" : continueWatchingPojo.getLangCode());
                        intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                        intent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                        // The canvas code travels as the enum constant's name string.
                        intent.putExtra("CANVAS_CODE", CanvasCode.ULLU.name());
                        // Any failure while building or starting the intent is swallowed, so a tap
                        // can silently do nothing.
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            });

            sectionBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            sectionBinding.recycler.setAdapter(continueWatchingAdapter);
            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // This container is separate from sectionContainer, so the row's place does not depend
            // on whether history or the home sections arrive first.
            binding.continueWatchingContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds a discrete-scroll cover flow for PORTRAIT_LARGE sections. The centered item is drawn
     * at full size, and its neighbours shrink toward 95% around their centers. The adapter is
     * wrapped for endless scrolling before being attached.
     */
    private void addPortraitLargeSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            CoverFlowSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.cover_flow_section, null, false);
            sectionBinding.title.setText(title);

            MediaCoverFlowAdapter coverFlowAdapter = new MediaCoverFlowAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(),
                    new MediaCoverFlowAdapter.OnCoverFlowClickListener() {
                        @Override
                        public void onItemClick(String titleYearSlug) {
                            openMediaLanding(titleYearSlug);
                        }
                    });

            // The scale runs from 1.0 at the center to 0.95 at the edges; pivots at both centers
            // make items shrink evenly rather than toward one side.
            sectionBinding.coverFlow.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.95f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            // Wrap the adapter so the cover flow scrolls endlessly
            InfiniteScrollAdapter discreteScrollAdapter = InfiniteScrollAdapter.wrap(coverFlowAdapter);
            // The view receives the wrapper, not coverFlowAdapter itself.
            sectionBinding.coverFlow.setAdapter(discreteScrollAdapter);

            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same horizontal_section layout and wiring as the small rows, but items are drawn by
     * MediaNumberedAdapter. Taps open the landing page, view more opens the category list, and
     * failures skip only this row.
     */
    private void addPortraitNumberedSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            HorizontalSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.horizontal_section, null, false);
            sectionBinding.title.setText(title);

            MediaNumberedAdapter numberedAdapter = new MediaNumberedAdapter(
                    uiCategoriesParent.getMediaSummaryForHomeScreen(), new MediaNumberedAdapter.OnNumberedClickListener() {
                @Override
                public void onItemClick(String titleYearSlug) {
                    openMediaLanding(titleYearSlug);
                }
            });

            sectionBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            sectionBinding.recycler.setAdapter(numberedAdapter);

            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds the PORTRAIT_SMALL row with MediaPortraitAdapter on the shared horizontal layout.
     * Taps, view more and failure handling follow the other horizontal rows.
     */
    private void addPortraitSmallSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            HorizontalSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.horizontal_section, null, false);
            sectionBinding.title.setText(title);

            MediaPortraitAdapter portraitAdapter = new MediaPortraitAdapter(
                    uiCategoriesParent.getMediaSummaryForHomeScreen(), new MediaPortraitAdapter.OnPortraitClickListener() {
                @Override
                public void onItemClick(String titleYearSlug) {
                    openMediaLanding(titleYearSlug);
                }
            });
            // The horizontal, non-reversed layout matches the other rows that use
            // horizontal_section.
            sectionBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            sectionBinding.recycler.setAdapter(portraitAdapter);
            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds the CIRCLE_1 row with MediaCircleAdapter on the shared horizontal layout. Taps open
     * the landing page by slug, view more opens the category list, and failures skip only this
     * row.
     */
    private void addCircleSection(String title, UICategoriesParent uiCategoriesParent) {
        try {
            HorizontalSectionBinding sectionBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.horizontal_section, null, false);
            sectionBinding.title.setText(title);

            MediaCircleAdapter circleAdapter = new MediaCircleAdapter(
                    uiCategoriesParent.getMediaSummaryForHomeScreen(), new MediaCircleAdapter.OnCircleClickListener() {
                @Override
                public void onItemClick(String titleYearSlug) {
                    openMediaLanding(titleYearSlug);
                }
            });

            sectionBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            sectionBinding.recycler.setAdapter(circleAdapter);
            sectionBinding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewMore(title, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            // Appended in the loop's turn, so circle rows keep their slot position among the other
            // sections.
            binding.sectionContainer.addView(sectionBinding.getRoot());

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
