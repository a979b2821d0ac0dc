/*
 * Builds the home screen from three separate network loads started when the view is created: watch
 * history, the ordered home sections, and the top slider, plus a remote config refresh. Each
 * response handler parses JSON with Gson and inflates rows into its own container in the
 * fragment's binding, so the responses may arrive in any order. Home sections come back as slots
 * with a position, are sorted through a TreeMap and handed to one builder method per render type.
 * canvasCode is shared state: it goes into the sections and slider requests and to the player, and
 * a category event replaces it and reloads all three feeds.
 */
package in.priretec.app.nui2.homeScreen;

import adapters.CircleMediaAdapter;
import app.home.posters.ContinueWatchingAdapter;
import adapters.HomeSliderAdapter;
import adapters.LandscapeMediaAdapter;
import adapters.PortraitLargeMediaAdapter;
import adapters.PortraitNumberedMediaAdapter;
import adapters.PortraitSmallMediaAdapter;
import adapters.SliderMediaAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.databinding.ContinueWatchingSectionBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.ItemPortraitLargeBinding;
import app.databinding.ItemSliderBinding;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateHomeScreenWithCategoryEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;
import in.priretec.app.nui2.homeScreen.pojos.SliderResponseNew;
import in.priretec.app.nui2.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import rating.RatingPrompter;

import session.SessionManager;

import utils.ScreenLayoutUtils;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    /**
     * Assigned in initData before fetchRemoteConfig is called, which reads it.
     */
    private FirebaseRemoteConfig remoteConfig;
    private List list = new ArrayList();
    /**
     * Read each time a request or player intent is built, so a new value from refreshEvent only
     * affects later requests.
     */
    private String canvasCode = "DEFAULT";

    /**
     * Builds a horizontal row of circular items. The title comes from the slot, view-more opens
     * the category listing for the slot's UI category slug, and tapping an item opens its landing
     * screen. Any exception while building is printed and the row is left out, so the remaining
     * sections still render.
     */
    private void addCircleSection(String parent, UICategoriesParent arrayList) {
        try {
            // Inflated with no parent and attachToRoot false, so the row joins the screen only
            // through the addView at the end; a failure before that leaves the container
            // unchanged.
            final ContinueWatchingSectionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            itemBinding.titleText.setText(parent);
            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            CircleMediaAdapter adapter = new CircleMediaAdapter(arrayList.getMediaSummaryForHomeScreen(), slug -> openMediaLandingActivity(slug));
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);
            binding.sectionsContainer.addView(itemBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an auto-cycling slider section. Like the other builders, it catches and prints any
     * exception and then simply omits the section.
     */
    private void addSliderSection(String parent, UICategoriesParent arrayList) {
        ItemSliderBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_slider, null, false);
            itemBinding.titleText.setText(parent);
            // Replaces the inflated layout params with ones computed for the current activity's
            // screen.
            itemBinding.sliderView.setLayoutParams(ScreenLayoutUtils.getLandscapeSliderParams(getActivity()));
            SliderMediaAdapter sliderAdapter = new SliderMediaAdapter(getActivity(), arrayList.getMediaSummaryForHomeScreen(), new SliderMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(String slug) {
                    openMediaLandingActivity(slug);
                }
            });
            itemBinding.sliderView.setSliderAdapter(sliderAdapter);
            // Both indicator colours are transparent, so no page indicator shows for this slider.
            itemBinding.sliderView.setIndicatorSelectedColor(Color.TRANSPARENT);
            itemBinding.sliderView.setIndicatorUnselectedColor(Color.TRANSPARENT);
            itemBinding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // Uses the same cycle direction as the top slider in renderSlider, but a 4-second
            // interval instead of 3.
            itemBinding.sliderView.setAutoCycleDirection(2);
            itemBinding.sliderView.setScrollTimeInSec(4);
            itemBinding.sliderView.f();
            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            binding.sectionsContainer.addView(itemBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Landscape row that reuses the continue_watching_section layout, with a horizontal
     * LinearLayoutManager and the common click handlers.
     */
    private void addLandscapeSection(String parent, UICategoriesParent arrayList) {
        ContinueWatchingSectionBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            itemBinding.titleText.setText(parent);
            LandscapeMediaAdapter adapter = new LandscapeMediaAdapter(arrayList.getMediaSummaryForHomeScreen(), new LandscapeMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(String slug) {
                    openMediaLandingActivity(slug);
                }
            });
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);
            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            binding.sectionsContainer.addView(itemBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the continue-watching row, which has no view-more action, and schedules it to be
     * attached. A tap closes any picture-in-picture player through EventBus, then starts the
     * player directly, skipping the landing screen.
     */
    private void addContinueWatchingSection(List<ContinueWatchingPojo> data) {
        ContinueWatchingSectionBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            itemBinding.titleText.setText(R.string.continue_watching);
            // INVISIBLE rather than GONE, so the button keeps its space and the title lines up
            // with the other rows.
            itemBinding.viewMoreButton.setVisibility(View.INVISIBLE);
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(data, new ContinueWatchingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinueWatchingPojo pojo) {
                    try {
                        // Posted before the player is started. A failure here is ignored so
                        // playback still opens.
                        EventBus.getDefault().post(new ClosePIPEvent());
                    } catch (Exception e) {
                    }
                    try {
                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                        try {
                            // The seek time is multiplied by 1000L, which keeps the arithmetic in
                            // long: a seek time of 90 becomes 90000. If reading it throws, the
                            // extra is left out and the player receives no start position.
                            intent.putExtra("PLAYER_POSITION", pojo.getSeekTime() * 1000L);
                        } catch (Exception e) {
                        }
                        // Falls back to hi when the item has no language code.
                        intent.putExtra("LANG_CODE", pojo.getLangCode() == null ? "hi" : pojo.getLangCode());
                        intent.putExtra("CONTENT_ID", pojo.getContentId());
                        intent.putExtra("MEDIA_ID", pojo.getMediaId());
                        // Passes the canvas code current at tap time, not the one used when the
                        // row was built.
                        intent.putExtra("CANVAS_CODE", canvasCode);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
            // Needed: after a failure itemBinding may be unassigned or only partly built, and the
            // code below uses it.
            return;
        }
        itemBinding.viewMoreButton.setOnClickListener(view -> {
        });
        try {
            // The row is added 200 ms later, on the looper of the calling thread. The container is
            // cleared at the start of fetchWatchHistory and again just before the row is added.
            new Handler().postDelayed(() -> addViewToContainer(itemBinding), 200);
        } catch (Exception e) {
        }
    }

    /**
     * Large portrait section shown in a discrete scroll view instead of a RecyclerView with a
     * LinearLayoutManager.
     */
    private void addPortraitLargeSection(String parent, UICategoriesParent arrayList) {
        ItemPortraitLargeBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_portrait_large, null, false);
            itemBinding.titleText.setText(parent);
            PortraitLargeMediaAdapter adapter = new PortraitLargeMediaAdapter(arrayList.getMediaSummaryForHomeScreen(), new PortraitLargeMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(String slug) {
                    openMediaLandingActivity(slug);
                }
            });
            // Items away from the centre shrink to as little as 95% around their own centre, and
            // the centred item stays at full size.
            itemBinding.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder().setMaxScale(1.0f).setMinScale(0.95f).setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER).build());
            // The adapter is wrapped so scrolling wraps around the list endlessly in both
            // directions.
            itemBinding.discreteScrollView.setAdapter(InfiniteScrollAdapter.wrap(adapter));

            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            binding.sectionsContainer.addView(itemBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Numbered portrait row; it uses the same layout and wiring as the landscape and small
     * portrait rows, and differs only in its adapter.
     */
    private void addPortraitNumberedSection(String parent, UICategoriesParent arrayList) {
        ContinueWatchingSectionBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            itemBinding.titleText.setText(parent);
            PortraitNumberedMediaAdapter adapter = new PortraitNumberedMediaAdapter(arrayList.getMediaSummaryForHomeScreen(), new PortraitNumberedMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(String slug) {
                    openMediaLandingActivity(slug);
                }
            });
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);
            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            binding.sectionsContainer.addView(itemBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Small portrait row; the structure and error handling match addLandscapeSection.
     */
    private void addPortraitSmallSection(String parent, UICategoriesParent arrayList) {

        ContinueWatchingSectionBinding itemBinding;
        try {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching_section, null, false);
            itemBinding.titleText.setText(parent);
            PortraitSmallMediaAdapter adapter = new PortraitSmallMediaAdapter(arrayList.getMediaSummaryForHomeScreen(), new PortraitSmallMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(String slug) {
                    openMediaLandingActivity(slug);
                }
            });
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemBinding.recyclerView.setAdapter(adapter);
            itemBinding.viewMoreButton.setOnClickListener(view -> openViewMoreActivity(parent,arrayList.getHomeScreenSlot().getUiCategorySlug()));
            binding.sectionsContainer.addView(itemBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the user's watch history and, if it has entries, adds the continue-watching row. It
     * returns early when the fragment was opened with the fromPush argument set or the user is not
     * logged in.
     */
    private void fetchWatchHistory() {
        try {
            // Cleared before the early returns, so a refresh after logout or from a push removes
            // the old row.
            binding.continueWatchingContainer.removeAllViews();
        } catch (Exception e) {
        }
        try {

            if (getArguments() != null && getArguments().getBoolean("fromPush"))
                return;

            if (!Utils.isLoggedIn(getActivity()))
                return;

            // The first format argument is fixed at 0, and the second is the family-safe setting.
            final String url = String.format(ApiEndpoints.WATCH_HISTORY_URL, 0, Utils.getFamilySafeValue(getActivity()));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    response -> {
                        handleWatchHistoryResponse(response);
                    },
                    error -> onWatchHistoryError(error)
            ) {
                // Volley calls this when it sends the request, so the token is read at that time.
                // With no session or no token, the request goes out without an authorization
                // header.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();

                    if (SessionManager.getSession(getActivity()) != null && SessionManager.getSession(getActivity()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + SessionManager.getSession(getActivity()).getAccessToken());
                    }
                    return headers;
                }
            };

            Utils.applyRetryPolicy(request);
            // The tag string names the request in the shared queue.
            VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "Fetch Watch History By user");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts family-safe, platform and canvas code to the home endpoint and renders the returned
     * sections.
     */
    private void fetchHomeMedias() {
        // Hidden again in handleHomeMediasResponse or when the request fails.
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("familySafe", Utils.getFamilySafeValue(getActivity()));
            requestBody.put("platform", "ANDROID_PLAY");
            requestBody.put("canvasCode", canvasCode);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.HOME_MEDIAS_URL, requestBody,
                    response -> {
                        handleHomeMediasResponse(response);
                    },
                    error -> {
                        // The error path must hide the spinner itself, because onHomeMediasError
                        // does nothing.
                        binding.progressBar.setVisibility(View.GONE);
                        onHomeMediasError(error);
                    }
            );
            Utils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "fetchHomeMedias");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fetch(0L) asks for values with no minimum cache age. On success, fetchAndActivate runs,
     * which fetches again and activates the values. On failure nothing is activated, and the
     * defaults set in initData stay in effect.
     */
    private void fetchRemoteConfig() {
        try {
            // The listener is bound to the activity, so the Tasks API drops it when that activity
            // stops.
            remoteConfig.fetch(0L).addOnCompleteListener(getActivity(),
                    new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {
                                remoteConfig.fetchAndActivate();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreateView, so every view recreation repeats all of these loads.
     */
    private void initData() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are registered before fetchRemoteConfig runs, so lookups have values even if
        // the fetch fails.
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        prepareLayout();
        // The top padding is the activity's top inset plus 35dp, and the bottom padding is 90dp,
        // so the content clears the bars drawn over it.
        binding.scrollView.setPadding(0, MainActivity.topInset + Utils.dpToPx(35), 0, Utils.dpToPx(90));
        fetchWatchHistory();
        fetchHomeMedias();
        fetchMediaSlider();
        fetchRemoteConfig();
        new VersionChecker(getActivity()).check();
        new RatingPrompter().maybeShow(getActivity());
        // Sticky, so a subscriber that registers later still receives the latest
        // UpdateUserInfoEvent.
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
    }


    /**
     * Clears earlier sections, so a refresh replaces them instead of appending. TreeMap iterates
     * in ascending key order, so a slot at position 1 renders above one at 3 whatever order the
     * response used. Each render type is tested separately, and a type that matches none of them
     * adds nothing.
     */
    private void renderSections(TreeMap<Integer, UICategoriesParent> treeMap) {
        binding.sectionsContainer.removeAllViews();
        for (Map.Entry<Integer, UICategoriesParent> entry : treeMap.entrySet()) {

            // A slot with a null render type throws here. The loop then ends inside
            // handleHomeMediasResponse's catch, so later positions are not rendered.
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                addPortraitSmallSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                addLandscapeSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                addCircleSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                // SQUARE_1 sections are not rendered
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                addPortraitLargeSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                addPortraitNumberedSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                addSliderSection(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());
            }
        }
    }

    /**
     * Loads the top slider for the current canvas code and family-safe setting. The response is a
     * bare JSON array, hence JsonArrayRequest.
     */
    private void fetchMediaSlider() {
        try {
            final String url = String.format(ApiEndpoints.MEDIA_SLIDER_URL, canvasCode, Utils.getFamilySafeValue(getActivity()));
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                    response -> {
                        handleSliderResponse(response);
                    },
                    error -> onSliderError(error)
            );
            Utils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "MEDIA_SLIDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderSlider(ArrayList<SliderResponseNew> sliderItemList) {
        // A null or empty list hides the whole slider container instead of showing an empty
        // slider.
        if (sliderItemList == null || sliderItemList.size() == 0) {
            binding.sliderContainer.setVisibility(View.GONE);
            return;
        }
        binding.sliderContainer.setVisibility(View.VISIBLE);
        // Uses the home slider size, not the landscape params used for slider sections.
        binding.sliderView.setLayoutParams(ScreenLayoutUtils.getHomeSliderParams(getActivity()));
        HomeSliderAdapter adapter = new HomeSliderAdapter(getActivity(), sliderItemList, slug -> openMediaLandingActivity(slug));
        binding.sliderView.setSliderAdapter(adapter);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(2);
        binding.sliderView.setScrollTimeInSec(3);
        binding.sliderView.f();
        // Scrolls back to the top once the slider has content, so it is in view after a refresh.
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Clears before adding, so the container holds at most one continue-watching row even if two
     * delayed posts from quick refreshes both run.
     */
    private void addViewToContainer(ContinueWatchingSectionBinding view) {
        binding.continueWatchingContainer.removeAllViews();
        binding.continueWatchingContainer.addView(view.getRoot());
    }

    /**
     * Deserialises a pageable response and adds the row only when content is non-empty. A null
     * content list makes the ArrayList copy throw, and the catch below prints it, so no row is
     * added.
     */
    private void handleWatchHistoryResponse(JSONObject response) {
        try {
            final PageableResponse<ContinueWatchingPojo> pageResponse = new Gson()
                    .fromJson(response.toString(), new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType());

            List list = new ArrayList(pageResponse.getContent());
            if (list.size() > 0)
                addContinueWatchingSection(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onWatchHistoryError(VolleyError error) {
    }

    /**
     * Hides the spinner first, parses the myHomeScreenResponse array, indexes the slots by
     * position and renders them.
     */
    private void handleHomeMediasResponse(JSONObject response) {
        try {
            binding.progressBar.setVisibility(View.GONE);
            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<>();
            final ArrayList<UICategoriesParent> categoriesList = new Gson().fromJson(response.getJSONArray("myHomeScreenResponse").toString(), new TypeToken<ArrayList<UICategoriesParent>>() {
            }.getType());
            for (UICategoriesParent parent : categoriesList) {
                // Slots without a slot object or a position are skipped, because they have no key
                // to order by.
                if (parent.getHomeScreenSlot() == null || parent.getHomeScreenSlot().getPosition() == null)
                    continue;

                // Duplicate positions overwrite each other, so the later slot in the response
                // wins. For example, two slots at position 2 leave only the second.
                treeMap.put(Integer.valueOf(parent.getHomeScreenSlot().getPosition()), parent);
            }
            renderSections(treeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onHomeMediasError(VolleyError error) {

    }

    private void handleSliderResponse(JSONArray response) {
        try {
            ArrayList<SliderResponseNew> sliderItemList = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<SliderResponseNew>>() {
            }.getType());
            renderSlider(sliderItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onSliderError(VolleyError error) {
    }

    /**
     * Every section item and slider tap ends here, with the slug passed as TITLE_YEAR_SLUG.
     */
    private void openMediaLandingActivity(String titleYearSlug) {
        Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    private void openViewMoreActivity(String title, String uiCategory) {
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategory);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        // Sent as the string false, not a boolean, so the receiver must read it with
        // getStringExtra.
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);
    }

    private void prepareLayout() {
    }

    /**
     * The binding must be assigned before initData, because every fetch and render method uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop. A category event posted while the
        // fragment is stopped is not delivered, since the subscription is not sticky.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the fetches and view changes run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void refreshEvent(final UpdateHomeScreenWithCategoryEvent event) {
        // Set before the fetches, so the slider and sections requests use the new code. Watch
        // history does not send it, but the player launches from its row do.
        this.canvasCode = event.getCanvasCode();
        fetchWatchHistory();
        fetchMediaSlider();
        fetchHomeMedias();
    }

}
