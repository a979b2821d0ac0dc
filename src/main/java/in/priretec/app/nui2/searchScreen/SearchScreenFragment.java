/*
 * Drives a search screen that reads a screen name and canvas code from its arguments, then loads a
 * default landscape result list that pages in as the user scrolls, plus a by-title media strip
 * everywhere except the ULLU screen. Each edit to the search box clears the category list and
 * posts a title search; if the box still holds the same text when the answer arrives, it is
 * expanded into header and result rows for the category recycler. Taps in any list go through
 * openMedia, which picks the landing activity from the screen name and canvas code. Every method
 * reads binding, which onCreateView sets first.
 */
package in.priretec.app.nui2.searchScreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import analytics.Analytics;

import app.databinding.FragmentSearchScreenBinding;

import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.searchScreen.pojos.ScreenName;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaWIthCategory;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiRequestBuilder;
import api.ErrorResponseParser;

import org.json.JSONObject;

import app.scroll.EndlessScrollListener;

import recyclerhelpers.RecyclerSwipeHelper;

import searchadapters.CategoryHeaderItem;
import searchadapters.CategoryListAdapter;
import searchadapters.CategoryResultsItem;
import searchadapters.MediaContentAdapter;
import searchadapters.SearchResultAdapter;

public class SearchScreenFragment extends Fragment {

    private FragmentSearchScreenBinding binding;

    // Categorized data
    private final ArrayList<SearchMediaWIthCategory> categories = new ArrayList<>();

    // Adapter data
    private final ArrayList displayItems = new ArrayList<>();
    /**
     * Accumulates every loaded page of the default result list in order; pages are only appended,
     * so positions already shown by resultAdapter stay stable as more load.
     */
    private final ArrayList<SearchMediaResponse> searchResults = new ArrayList<>();

    private CategoryListAdapter categoryAdapter;
    private SearchResultAdapter resultAdapter;

    /**
     * Defaults used when the arguments lack SCREEN_NAME or CANVAS_CODE; onCreateView restores them
     * whenever the argument comes back null or empty.
     */
    private String screenName = ScreenName.PRIRETEC.name();
    private String canvasCode = "DEFAULT";

    private View headerView = null;
    private View footerView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, 2131558775, container, false);

        //  get data from args
        try {
            if (getArguments() != null)
                screenName = getArguments().getString("SCREEN_NAME");
        } catch (Exception e) {
        }
        // getString returns null for an absent key, so both null and blank fall back to the
        // PRIRETEC default.
        if (screenName == null || screenName.equalsIgnoreCase(""))
            screenName = ScreenName.PRIRETEC.name();

        try {
            if (getArguments() != null)
                canvasCode = getArguments().getString("CANVAS_CODE");
        } catch (Exception e) {
        }

        if (canvasCode == null || canvasCode.equalsIgnoreCase(""))
            canvasCode = "DEFAULT";

// analytics
        try {
            // Logs a screen view tagged with the resolved canvas code and screen name;
            // requireContext throws if the fragment is detached, and any failure is swallowed so
            // analytics cannot stop the screen from building.
            Analytics.getInstance(requireContext()).startScreen("Search Screen")
                    .addParam("canvasCode", canvasCode)
                    .addParam("masterCategory", screenName).build().send();
        } catch (Exception exception) {

        }

        // Runs only after screenName and canvasCode are resolved, since setUpScreen starts
        // requests and builds adapters that read both.
        setUpScreen();
        return binding.getRoot();
    }

    private void setUpScreen() {

        // Listeners are wired before the lists exist; the text watcher reaches categoryAdapter
        // only on a later edit, after setupLists below has created it.
        setupListeners();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is MainActivity.topInset less 12 dp converted to pixels, so the header
        // starts 12 dp above the bottom edge of the top inset.
        layoutParams.setMargins(0, MainActivity.topInset - Utils.dpToPx(12), 0, 0);
        binding.headerLayout.setLayoutParams(layoutParams);

        setupLists();
        // Page 0 of the by-title media strip; this is the only call, so the strip shows just its
        // first page.
        fetchPageOfResults(0);

    }

    /**
     * Requests one page of media for the canvas code and fills mediaContentRecycler with a new
     * MediaContentAdapter. ApiEndpoints.BY_TITLE_PAGE_URL is formatted with page, canvas code,
     * LANDSCAPE, the family-safe value and false, in that order.
     */
    private void fetchPageOfResults(int i) {
        // the media content section is not shown on the ULLU screen
        try {
            if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
                binding.mediaContentContainer.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {

        }
        try {
            String url = String.format(ApiEndpoints.BY_TITLE_PAGE_URL, i, canvasCode, "LANDSCAPE", Utils.getFamilySafeValue(requireContext()), false);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                binding.progressBar.setVisibility(View.GONE);

                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // which Gson needs to build UICategoryMediaContent items instead
                                // of plain maps.
                                PageableResponse<UICategoryMediaContent> mediaContentResponsePageableResponse = gson.fromJson(response.toString(), new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                                }.getType());

                                // An empty page hides the strip; one item or more shows it.
                                if (mediaContentResponsePageableResponse.getContent().size() > 0)
                                    binding.mediaContentContainer.setVisibility(View.VISIBLE);
                                else
                                    binding.mediaContentContainer.setVisibility(View.GONE);

                                // Each response replaces the adapter wholesale; taps forward the
                                // slug to openMedia, and a failure there is printed rather than
                                // crashing the click.
                                MediaContentAdapter mediaContentAdapter = new MediaContentAdapter(mediaContentResponsePageableResponse.getContent(), screenName, new MediaContentAdapter.OnMediaClickListener() {
                                    @Override
                                    public void onItemSelected(String titleYearSlug) {

                                        try {
                                            openMedia(titleYearSlug);
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }

                                    }
                                });
                                binding.mediaContentRecycler.setAdapter(mediaContentAdapter);


                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }
            };
            // Both requests in this class use Utils.applyRetryPolicy and share the queue tag
            // GET_RESULT_BY_TITLE.
            Utils.applyRetryPolicy(jsonObjReq);
            // Adding request to volley request queue
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjReq, "GET_RESULT_BY_TITLE");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    // UI SETUP
    // ------------------------------------------------------------------------

    private void setupLists() {

        // The adapter is handed searchResults; onResultsLoaded appends to that list and then
        // signals only the inserted range.
        resultAdapter = new SearchResultAdapter(searchResults, screenName, this::onResultSelected);

        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        // Each onLoadMore call from the scroll listener, which works off llm, turns its page
        // number into a fetchResultsPage request.
        EndlessScrollListener scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetchResultsPage(page);
            }
        };

        /* Search Results Recycler*/
        binding.searchResultsRecycler.setLayoutManager(llm);
        binding.searchResultsRecycler.setAdapter(resultAdapter);
        binding.searchResultsRecycler.addOnScrollListener(scrollListener);
        // Page 0 is requested here explicitly; later pages arrive only through the scroll
        // listener.
        fetchResultsPage(0);
        



        /* Categories Recycler */

        displayItems.addAll(buildDisplayItems(categories));

        // Built while categories is still empty, so the category recycler starts blank until a
        // title search returns; taps open the media and log an analytics event carrying the canvas
        // code.
        categoryAdapter = new CategoryListAdapter(
                displayItems,
                categories,
                screenName,
                new CategoryListAdapter.OnSearchResultClickListener() {
                    @Override
                    public void onResultClick(SearchMediaResponse contentItem) {
                        openMedia(contentItem.getTitleYearSlug());
                        // analytics
                        try {
                            Analytics.getInstance(requireContext()).trackEvent("Search Screen", null, contentItem.getTitleYearSlug(), "MEDIA", null, "Showplex",contentItem.getTitle()).addParam("canvasCode", canvasCode).build().send();
                        } catch (Exception exception) {

                        }
                    }
                }
        );


        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.categoriesRecycler.setLayoutManager(linearLayoutManager);
        binding.categoriesRecycler.setAdapter(categoryAdapter);

        new RecyclerSwipeHelper(categoryAdapter)
                    .attachToRecyclerView(binding.categoriesRecycler);
        
         categoryAdapter.notifyDataSetChanged();


    }

    /**
     * Flattens categories into two rows each: a CategoryHeaderItem with the title, then a
     * CategoryResultsItem with that category's results, both carrying the category index. For 2
     * categories the list is header 0, results 0, header 1, results 1, so category i sits at
     * positions 2i and 2i+1. The raw ArrayList lets both row types share one list, which becomes
     * displayItems.
     */
    private ArrayList buildDisplayItems(ArrayList<SearchMediaWIthCategory> categories) {

        ArrayList items = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {

            // Category Header
            items.add(new CategoryHeaderItem(i, categories.get(i).getCategoryTitle()));

            // Category Results
            List<SearchMediaResponse> list = new ArrayList<>();
            // Copies the results into a fresh list, so the row does not hold the category's own
            // list object; a null result list makes addAll throw.
            list.addAll(categories.get(i).getSearchMediaResponseList());
            items.add(new CategoryResultsItem(i, list));
        }
        return items;
    }

    /**
     * Handles taps in the default result list: opens the media, then logs an analytics event whose
     * failures are ignored.
     */
    private void onResultSelected(SearchMediaResponse item) {
        openMedia(item.getTitleYearSlug());
        // analytics
        try {
            Analytics.getInstance(requireContext()).trackEvent("Search Screen", null, item.getTitleYearSlug(), "MEDIA", null, "Showplex",item.getTitle()).addParam("canvasCode", canvasCode).build().send();
        } catch (Exception exception) {

        }
    }

    // ------------------------------------------------------------------------
    // SEARCH RESULTS
    // ------------------------------------------------------------------------



    private void fetchResultsPage(int page) {

        // Posts a search with an empty tagText and LANDSCAPE images, giving the default results
        // shown before any typing; the ULLU screen uses its own paged endpoint. Success goes to
        // onResultsLoaded and errors only to logError, so a failed page leaves searchResults
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tagText", "");
            jsonObject.put("familySafe", Utils.getFamilySafeValue(getContext()));
            jsonObject.put("imageOrientation", "LANDSCAPE");
            jsonObject.put("platform", "ANDROID_PLAY");
            jsonObject.put("isNordeNix", false);
            jsonObject.put("canvasCode", canvasCode);
            String url = screenName.equalsIgnoreCase(ScreenName.ULLU.name())?String.format(ApiEndpoints.ULLU_RESULTS_PAGE_URL, page): String.format(ApiEndpoints.RESULTS_PAGE_URL, page);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,jsonObject,  this::onResultsLoaded,  SearchScreenFragment::logError);
            Utils.applyRetryPolicy(jsonObjReq);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq,"GET_RESULT_BY_TITLE");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Appends one page to searchResults and signals just the inserted range. Example: with 20
     * results held and a page of 10, the list grows to 30 and the insert starts at 30 - 10 = 20
     * with a count of 10.
     */
    private void  onResultsLoaded(JSONObject result) {
        try{
            binding.progressBar.setVisibility(View.GONE);
        }catch (Exception e){}
        try{
        Gson gson = new Gson();
            // SearchMediaPageTypeToken carries the generic page type so Gson builds
            // SearchMediaResponse items.
            PageableResponse<SearchMediaResponse> searchResponse = gson.fromJson(result.toString(), new SearchMediaPageTypeToken(this).getType());
        searchResults.addAll(searchResponse.getContent());
        resultAdapter.notifyItemRangeInserted(searchResults.size()-searchResponse.getContent().size(),searchResponse.getContent().size());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Logs the HTTP status and the parsed error body; when Volley supplies no networkResponse, as
     * on a timeout or lost connection, the null access throws and the catch drops the log.
     */
    private static void logError(VolleyError error) {
        try{
            Log.e("asdasdasdasdasd",error.networkResponse.statusCode+" ----- "+new Gson().toJson(ErrorResponseParser.parseError(error)));
        }catch (Exception e){}
    }
    /**
     * Replaces the category rows with a fresh search answer. Both lists are refilled in place, the
     * adapter is redrawn in full, the list is scrolled to its top, and the empty-state view shows
     * only when no category came back.
     */
    private void onCategoriesLoaded(List<SearchMediaWIthCategory> categoryData) {

        binding.progressBar.setVisibility(View.GONE);
        categories.clear();
        displayItems.clear();
        categories.addAll(categoryData);
        displayItems.addAll(buildDisplayItems(categories));
        categoryAdapter.notifyDataSetChanged();
        binding.categoriesRecycler.scrollToPosition(0);
        if(categoryData.size() == 0) binding.emptyStateView.setVisibility(View.VISIBLE);
        else binding.emptyStateView.setVisibility(View.GONE);

    }

    /**
     * A search failure only stops the spinner; the categories cleared by the text watcher stay
     * empty and no empty-state view is shown.
     */
    private void onSearchFailed(VolleyError error) {
        binding.progressBar.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------------
    // NAVIGATION
    // ------------------------------------------------------------------------

    private void openMedia( String titleYearSlug) {

        // The screen name is checked first, so the ULLU screen opens UlluMediaLandingActivity even
        // with an IMLI canvas code. Otherwise IMLI goes to ImliPlayerActivity and everything else
        // to MediaLandingActivity, each receiving the slug under TITLE_YEAR_SLUG.
        if (screenName != null && screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {

            Intent intent = new Intent(getActivity(), UlluMediaLandingActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
            startActivity(intent);

        } else if (canvasCode.equalsIgnoreCase(CanvasCode.IMLI.name())) {

            Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
            startActivity(intent);

        } else {

            Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
            startActivity(intent);

        }
    }

    /**
     * Back closes the whole host activity, not just this fragment.
     */
    private void onBackClicked(View v) {
        requireActivity().finish();
    }

    /**
     * Posts the typed title as tagText with PORTRAIT images and expects a JSON list of categories.
     * The request goes to the ULLU search endpoint on the ULLU screen and to the general one
     * elsewhere, with Gson turning the map into the body string.
     */
    private void searchByTitle(String title) {

        try {

            binding.progressBar.setVisibility(View.VISIBLE);


            HashMap<String, Object> body = new HashMap<>();
            body.put("tagText", title);
            body.put("familySafe", Utils.getFamilySafeValue(getContext()));
            body.put("imageOrientation", "PORTRAIT");
            body.put("platform", "ANDROID_PLAY");
            body.put("isNordeNix", false);
            body.put("canvasCode", canvasCode);


            String url = screenName.equalsIgnoreCase(ScreenName.ULLU.name())?ApiEndpoints.ULLU_SEARCH_URL:ApiEndpoints.SEARCH_URL;
            new ApiRequestBuilder(requireContext())
                    .setMethod(Request.Method.POST)
                    .setUrl(url)
                    .setBody(new Gson().toJson(body))
                    .setResponseType(new TypeToken<List<SearchMediaWIthCategory>>() {
                    }.getType())
                    .onSuccess(response -> {
                        // Drops stale answers. If the user typed ab and then abc, the reply for ab
                        // no longer matches the box and is ignored, so only the latest text fills
                        // the list.
                        if (title.equals(binding.searchInput.getText().toString())) {
                            onCategoriesLoaded((List<SearchMediaWIthCategory>) response);
                        }
                    })
                    .onError(this::onSearchFailed)
                    .execute();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    // ------------------------------------------------------------------------
    // LISTENERS
    // ------------------------------------------------------------------------

    private void setupListeners() {

        binding.backButton.setOnClickListener(this::onBackClicked);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // Every edit, including one that empties the box, hides the empty state and
                    // swaps the search and clear icons depending on whether text remains. It then
                    // clears the category rows and starts a new search for the current text, so an
                    // empty box searches with an empty title.
                    binding.emptyStateView.setVisibility(View.GONE);
                    if (editable.toString().length() > 0) {

                        binding.searchIcon.setVisibility(View.GONE);
                        binding.clearIcon.setVisibility(View.VISIBLE);
                    } else {

                        binding.searchIcon.setVisibility(View.VISIBLE);
                        binding.clearIcon.setVisibility(View.GONE);
                    }

                    binding.progressBar.setVisibility(View.VISIBLE);
                    categories.clear();
                    displayItems.clear();
                    categoryAdapter.notifyDataSetChanged();
                    searchByTitle(binding.searchInput.getText().toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }
        });
    }
}
