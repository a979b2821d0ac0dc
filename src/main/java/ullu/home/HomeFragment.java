/*
 * Builds a scrolling home screen out of three independent network calls, each fired from
 * onCreateView and each filling its own container in the same inflated layout. The home-screen
 * POST returns slot descriptions, which are ordered by their position number and turned into
 * horizontal carousels, sliders or numbered rows, one view per slot, inside sectionsLayout. The
 * slider GET fills the top image slider, and the watch-history GET adds a single continue-watching
 * row for logged-in users. The three responses arrive in no fixed order, so each callback writes
 * only to its own container and never waits on the others.
 */
package ullu.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderView;

import api.RequestManager;

import app.home.posters.ContinueWatchingAdapter;

import home.carousel.CircleAdapter;
import home.carousel.LandscapeSliderAdapter;
import home.carousel.LandscapeSmallAdapter;
import homeadapters.MediaSliderAdapter;
import home.carousel.PortraitLargeAdapter;
import home.carousel.PortraitSmallAdapter;
import home.carousel.TrendingAdapter;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.ullu.homeScreen.pojos.slider.MediaSliderResponse;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import in.priretec.app.nui2.ullu.ulluViewMoreByCategory.UlluViewMoreByCategoryActivity;

import app.databinding.CategoryCarouselBindingBase;
import app.databinding.CategorySectionBinding;
import app.databinding.FragmentUlluHomeBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.UlluLandscapeSliderBinding;

import app.layout.LayoutParamsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment hosting the home screen; all content is built in code after inflation, and every tap
 * leads either to the media landing screen, the category view-more screen or the player.
 */
public class HomeFragment extends Fragment {
    /**
     * Assigned once in onCreateView and read by every network callback and section builder, so
     * those must only run after the view has been inflated.
     */
    private FragmentUlluHomeBinding binding;
    /**
     * Shared log tag for the slider and home-screen error listeners.
     */
    private String logTag = "Home";

    /**
     * Requests the slider items, shows or hides the slider container depending on whether any came
     * back, then hands the list to showSlider; every failure only logs and leaves the container as
     * it is.
     */
    private void loadMediaSlider() {
        try {
            // The URL template takes two placeholders in this order: the family-safe status first,
            // then the applicable platform.
            String formattedUrl = String.format(ApiConstants.sliderFamilySafeUrl, AppUtils.getFamilySafeStatus(getActivity()), AppUtils.getApplicablePlatform(getActivity()));
            JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.GET, formattedUrl, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        ArrayList<MediaSliderResponse> medias = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<MediaSliderResponse>>() {
                        }.getType());
                        // An empty list hides the whole slider container with GONE so it takes no
                        // space; showSlider below is still called with the empty list.
                        if (medias.size() > 0) {
                            binding.sliderLayout.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("slider", "==>" + medias.size());
                            binding.sliderLayout.setVisibility(View.GONE);
                        }
                        showSlider(medias);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(logTag, error.toString());
                }
            }) {
                // These two overrides only delegate to the parent class, so parsing and error
                // handling are the library defaults.
                @Override
                protected VolleyError parseNetworkError(VolleyError error) {
                    return super.parseNetworkError(error);
                }

                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                // Sends no extra headers; unlike the watch-history request, the slider call
                // carries no authorization.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // Applies the shared timeout policy before queueing; the tag passed next groups the
            // request in the request queue.
            AppUtils.setRequestTimeout(jsonObjectRequest);
            RequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "MEDIA_SLIDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the slots in ascending position order, since a TreeMap iterates its keys sorted, and
     * appends one section per recognised render type, so screen order matches position order.
     * Types are compared case-insensitively, so "portrait_small" and "PORTRAIT_SMALL" both match.
     * A type that matches none of the checks is skipped without a view, and a null render type
     * throws, which ends the loop in the caller's catch while sections already appended stay on
     * screen.
     */
    private void renderHomeSlots(TreeMap<Integer, UICategoriesParent> homeSlots) {
        for (Map.Entry<Integer, UICategoriesParent> entry : homeSlots.entrySet()) {
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                addPortraitSmallSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                addLandscapeSmallSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                addCircleSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                // SQUARE_1 slots have no section view

            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                addPortraitLargeSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                addNumberedSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                addLandscapeSliderSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }

        }
    }


    /**
     * Wires the top slider: sizes it, sets the adapter, logs analytics on taps and page changes,
     * and starts cycling every 3 seconds.
     */
    private void showSlider(final ArrayList<MediaSliderResponse> sliderMedias) {
        // The slider gets its size from the shared factory so it keeps the square full-width shape
        // regardless of the XML size.
        binding.imageSlider.setLayoutParams(LayoutParamsFactory.relativeSquareFullParams(getActivity()));
        MediaSliderAdapter sliderAdapter = new MediaSliderAdapter(getActivity(), sliderMedias, new MediaSliderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MediaSliderResponse media) {
                // Navigation happens before the analytics call, so an analytics failure, which the
                // empty catch swallows, can never block opening the title.
                openMediaLanding(media.getTitleSlug());
                try {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", media.getTitleSlug());
                    bundle.putString("ITEM_NAME", media.getTitle());
                    mFirebaseAnalytics.logEvent("SLIDER_SLIDE_CLICKED", bundle);
                } catch (Exception e) {
                }
            }
        });
        binding.imageSlider.setSliderAdapter(sliderAdapter);
        // Page index i is used directly into the same list given to the adapter, so the two stay
        // aligned only while that list is not changed elsewhere; any exception, including an
        // out-of-range index, is silently dropped.
        binding.imageSlider.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int i) {
                try {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    MediaSliderResponse media = sliderMedias.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", media.getTitleSlug());
                    bundle.putString("ITEM_NAME", media.getTitle());
                    mFirebaseAnalytics.logEvent("SLIDER_SLIDE_VIEW", bundle);
                } catch (Exception e) {
                }
            }
        });
        binding.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
        binding.imageSlider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
        binding.imageSlider.setIndicatorMarginCustom(AppUtils.dpToPx(25), 0, 0, AppUtils.dpToPx(18));
        // Direction value 2 is passed straight to the slider library, and the auto cycle then
        // begins with startAutoCycle below.
        binding.imageSlider.setAutoCycleDirection(2);
        binding.imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds :
        binding.imageSlider.startAutoCycle();

        // Resets the outer scroll view to the top after the slider is laid out, so the screen
        // opens at the slider even if other sections arrived and shifted the content first.
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Every item click in every section comes through here; the slug is passed under the
     * TITLE_YEAR_SLUG extra that the landing screen reads.
     */
    private void openMediaLanding(String titleSlug) {
        Intent intent = new Intent(getActivity(), UlluMediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleSlug);
        startActivity(intent);
    }

    /**
     * Opens the full list for one category, identified by the slot's category slug, with the
     * section title shown on that screen.
     */
    private void openViewMoreByCategory(String title, String uiCategorySlug) {
        Intent intent = new Intent(getActivity(), UlluViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategorySlug);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        // IS_PPV is sent as the string "false", not a boolean, so the receiver has to read it with
        // a string getter.
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);
    }

    /**
     * Empty; called from onCreateView before the requests are queued, so view setup placed here
     * runs before any response can arrive.
     */
    private void initViews() {
    }

    /**
     * Builds a circle-poster row; like the other horizontal builders it inflates a detached
     * title-plus-list layout, fills it, and appends it to the end of sectionsLayout, so call order
     * decides on-screen order.
     */
    private void addCircleSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {
        try {
            // Inflated with a null parent and attachToRoot false; the root is attached only by
            // addView at the end, after all setup succeeded, so a failure here adds nothing.
            RecyclerTextBinding gsb = (RecyclerTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_title_with_horizontal_scroll_view, null, false);
            gsb.titleText.setText(categoryTitle);
            CircleAdapter adapter = new CircleAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(), new CircleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            gsb.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gsb.recyclerView.setAdapter(adapter);
            // The view-more button reads the category slug from the slot at click time, using the
            // same parent object that supplied the items.
            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a landscape auto-cycling slider section instead of a list; its items cycle every 4
     * seconds, one second slower than the top slider.
     */
    private void addLandscapeSliderSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {
        try {
            UlluLandscapeSliderBinding gsb = (UlluLandscapeSliderBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_landscape_slider_view, null, false);
            gsb.titleText.setText(categoryTitle);
            // Sets a full-width wide shape from the shared factory so the slider height follows
            // the screen width.
            gsb.sliderView.setLayoutParams(LayoutParamsFactory.linearFullWidthWideParams(getActivity()));
            LandscapeSliderAdapter adapter = new LandscapeSliderAdapter(getActivity(), uiCategoriesParent.getMediaSummaryForHomeScreen(), new LandscapeSliderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            gsb.sliderView.setSliderAdapter(adapter);
            // Both indicator colours are set to 0, which as an ARGB colour is fully transparent,
            // so the page dots are effectively hidden.
            gsb.sliderView.setIndicatorSelectedColor(0);
            gsb.sliderView.setIndicatorUnselectedColor(0);
            gsb.sliderView.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
            gsb.sliderView.setAutoCycleDirection(2);
            gsb.sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
            gsb.sliderView.startAutoCycle();

            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same structure as the circle row but with landscape small posters; only the adapter differs.
     */
    private void addLandscapeSmallSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {
        try {
            RecyclerTextBinding gsb = (RecyclerTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_title_with_horizontal_scroll_view, null, false);
            gsb.titleText.setText(categoryTitle);
            LandscapeSmallAdapter adapter = new LandscapeSmallAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(), new LandscapeSmallAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            gsb.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gsb.recyclerView.setAdapter(adapter);
            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the single continue-watching row from watch-history entries; it goes into its own
     * container above or apart from the slot sections, not into sectionsLayout.
     */
    private void addContinueWatchingSection(List<ContinueWatchingPojo> contents) {
        try {
            // Uses a different layout and binding class from the other rows, although it exposes
            // the same title, list and view-more fields.
            CategorySectionBinding gsb = (CategorySectionBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_title_with_horizontal_scroll_view, null, false);
            gsb.titleText.setText("Continue Watching");
            // INVISIBLE rather than GONE, so the button still takes its space and the header lines
            // up with the other rows while having no action.
            gsb.viewMoreButton.setVisibility(View.INVISIBLE);
            // The adapter is told to draw landscape-small posters and to use the landscape
            // placeholder image while artwork loads.
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(contents, "LANDSCAPE_SMALL", R.drawable.ullu_landscape_poster_placeholder, new ContinueWatchingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinueWatchingPojo item, View view) {
                    try {
                        Intent intent = new Intent(getActivity(), PlayerActivity.class);

                        try {
                            // Seek time is treated as seconds and converted to milliseconds,
                            // truncated by the long cast: 12.5 becomes 12500. If reading or
                            // converting it throws, the extra is left out and the player gets no
                            // start position.
                            intent.putExtra("PLAYER_POSITION", (long) (item.getSeekTime() * 1000));
                        } catch (Exception e) {
                        }
                        // Falls back to "hi" when the item carries no language code.
                        intent.putExtra("LANG_CODE", item.getLangCode() == null ? "hi" : item.getLangCode());
                        intent.putExtra("CONTENT_ID",  item.getContentId());
                        intent.putExtra("MEDIA_ID",  item.getMediaId());
                        intent.putExtra("CANVAS_CODE", CanvasCode.ULLU.name());
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            gsb.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gsb.recyclerView.setAdapter(adapter);
            // Empty listener on a button already made invisible above, so taps do nothing.
            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Appended to the continue-watching container, so this row's placement is fixed by the
            // layout rather than by slot position.
            binding.continueWatchingLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a large-portrait row on a discrete scroll view instead of a RecyclerView list, with
     * side items slightly shrunk and the list looping.
     */
    private void addPortraitLargeSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {
        try {
            CategoryCarouselBindingBase gsb = (CategoryCarouselBindingBase) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_title_with_discrete_scroll_view, null, false);
            gsb.titleText.setText(categoryTitle);

            PortraitLargeAdapter adapter = new PortraitLargeAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(), new PortraitLargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            // Items scale between 0.95 and 1.0 around their centre, so the centred poster is full
            // size and its neighbours are drawn at 95%.
            gsb.discreteScrollView.setItemTransformer(new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.95f)
                    .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                    .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER)
                    .build());
            // Wrapping the adapter makes the discrete scroll view loop, so scrolling past the last
            // poster continues with the first.
            com.yarolegovich.discretescrollview.InfiniteScrollAdapter jiAdapter = com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(adapter);

            gsb.discreteScrollView.setAdapter(jiAdapter);

            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the numbered row; the numbering comes from TrendingAdapter, while the layout and
     * wiring match the other horizontal rows.
     */
    private void addNumberedSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {
        try {
            RecyclerTextBinding gsb = (RecyclerTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_title_with_horizontal_scroll_view, null, false);
            gsb.titleText.setText(categoryTitle);
            TrendingAdapter adapter = new TrendingAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(), new TrendingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            gsb.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gsb.recyclerView.setAdapter(adapter);
            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the small-portrait row; same wiring as the other horizontal rows with
     * PortraitSmallAdapter.
     */
    private void addPortraitSmallSection(String categoryTitle, UICategoriesParent uiCategoriesParent) {

        try {
            RecyclerTextBinding gsb = (RecyclerTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.ullu_layout_title_with_horizontal_scroll_view, null, false);
            gsb.titleText.setText(categoryTitle);
            PortraitSmallAdapter adapter = new PortraitSmallAdapter(uiCategoriesParent.getMediaSummaryForHomeScreen(), new PortraitSmallAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String titleSlug) {
                    openMediaLanding(titleSlug);
                }
            });
            gsb.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gsb.recyclerView.setAdapter(adapter);
            gsb.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewMoreByCategory(categoryTitle, uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsLayout.addView(gsb.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the signed-in user's watch history and adds the continue-watching row when it has
     * any entries; on any failure nothing is added.
     */
    private void loadWatchHistory() {
        try {
            Bundle bundle = this.getArguments();

            // When the fragment was opened with the fromPush argument set to true, watch history
            // is skipped entirely; a missing argument bundle counts as false.
            if (bundle != null && bundle.getBoolean("fromPush")) {

                return;
            }

            // Guests get no request at all, so no row appears for them.
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }
            // Same two-placeholder order as the slider URL: family-safe status, then platform.
            String url = String.format(ApiConstants.integrationContinueWatchingUrl
                    , AppUtils.getFamilySafeStatus(getActivity())
                    , AppUtils.getApplicablePlatform(getActivity())
            );

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        PageableResponse<ContinueWatchingPojo> pojo = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                        }.getType());
                        // Copies the page content into a new list; if the content is null this
                        // throws and the catch drops the whole response.
                        List<ContinueWatchingPojo> cwp = new ArrayList<>(pojo.getContent());
                        // Only a non-empty history creates the row, so users with no history see
                        // no header.
                        if (cwp.size() > 0) {
                            addContinueWatchingSection(cwp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Errors are ignored without logging, leaving the continue-watching container
                // empty.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    // The bearer header is added only when a token and its access token both
                    // exist; otherwise the request goes out without authorization.
                    if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(getActivity()).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                    }
                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            RequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "Fetch Watch History By user");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the screen parameters, shows the loading view until a response or error arrives, then
     * turns the returned slot list into ordered sections.
     */
    private void loadHomeScreen() {
        binding.loadingView.setVisibility(View.VISIBLE);
        try {
            // Body fields are familySafe, platform and a fixed canvasCode of "DEFAULT".
            JSONObject param = new JSONObject();
            param.put("familySafe", AppUtils.getFamilySafeStatus(getActivity()));
            param.put("platform", AppUtils.getApplicablePlatform(getActivity()));
            param.put("canvasCode", "DEFAULT");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.integrationHomescreenUrl, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The loading view is hidden before parsing, so it disappears even when
                        // the body cannot be parsed. The error listener hides it too.
                        binding.loadingView.setVisibility(View.GONE);
                        // Slots are read from the myHomeScreenResponse array; a missing key throws
                        // and the catch ends handling with no sections rendered.
                        JSONArray sections = response.getJSONArray("myHomeScreenResponse");
                        ArrayList<UICategoriesParent> uiCategories = new Gson().fromJson(sections.toString(), new TypeToken<ArrayList<UICategoriesParent>>() {
                        }.getType());
                        // Keyed by slot position so renderHomeSlots sees slots sorted; slots
                        // without a slot object or position are dropped. Two slots with the same
                        // position keep only the later one, for example positions 1, 3, 3 render
                        // two sections, the second slot at 3 replacing the first.
                        TreeMap<Integer, UICategoriesParent> uiCategoriesMap = new TreeMap<>();
                        for (UICategoriesParent uiCategory : uiCategories) {
                            if (uiCategory.getHomeScreenSlot() != null) {
                                if(uiCategory.getHomeScreenSlot().getPosition() != null){
                                    // Any exception while converting a position aborts the whole
                                    // loop through the catch below, so no section at all is
                                    // rendered for that response.
                                    uiCategoriesMap.put(Integer.valueOf(uiCategory.getHomeScreenSlot().getPosition()), uiCategory);
                                }
                            }
                        }
                        // Rendering happens only after every slot has been collected, so sections
                        // are appended in sorted order rather than response order.
                        renderHomeSlots(uiCategoriesMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(logTag, error.toString());
                    // Null-checked before hiding the loading view.
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.GONE);
                    }
                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError error) {
                    return super.parseNetworkError(error);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            RequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "fetchHomeMedias");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout, then queues the home-screen, slider and watch-history requests in that
     * order; queue order does not fix response order.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The binding must be assigned before the three load calls below, because their callbacks
        // and the loading view toggle in loadHomeScreen read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ullu_home, container, false);
        initViews();

        // loadHomeScreen shows the loading view synchronously here, so it is visible as soon as
        // the root view is returned.
        loadHomeScreen();
        loadMediaSlider();
        loadWatchHistory();

        return binding.getRoot();
    }

}
