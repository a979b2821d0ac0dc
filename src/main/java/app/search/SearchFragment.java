/*
 * Runs a search screen built from three lists. suggestionsList holds a paged default result list
 * that grows as the user scrolls. historyList holds tag-search results grouped by category under
 * sticky headers. resultsList is a popular-media strip. onCreateView reads the SCREEN_NAME and
 * CANVAS_CODE arguments; setupLayout then wires listeners, builds the adapters and fires page 0 of
 * both the default results and the popular items. Each edit of the search input clears the
 * category list and posts a tag search whose answer is applied only if the input still holds the
 * same text. Taps in any list go through openDetail, which picks the destination activity from
 * screenName and canvasCode.
 */
package app.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.analytics.AnalyticsEvents;
import app.databinding.SearchScreenBinding;
import app.scroll.EndlessScrollListener;
import app.search2.PopularMediaAdapter;
import app.search2.SearchHeaderSection;
import app.search2.SearchMediaSection;
import app.search2.SearchResultDefaultAdapter;
import app.search2.SearchResultsAdapter;
import app.search2.SearchSection;

import api.ErrorResponseParser;
import api.RequestBuilder;

import headers.StickyHeaderDecoration;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchFragment extends Fragment {

    /**
     * Set in onCreateView before setupLayout runs. All network callbacks reach views through it.
     */
    private SearchScreenBinding binding;

    /**
     * Backs historyList and shows listItems. searchMediaAdapter backs suggestionsList and shows
     * searchResults.
     */
    private SearchResultsAdapter categoryAdapter;
    private SearchResultDefaultAdapter searchMediaAdapter;

    /**
     * Category groups from the latest tag search. listItems is derived from this list by
     * buildListItems, and the two are always cleared and refilled together.
     */
    private final ArrayList<SearchMediaWIthCategory> searchMediaList = new ArrayList<>();
    private final ArrayList<SearchSection> listItems = new ArrayList<>();
    /**
     * Collects every loaded page of default results. Pages are only appended here and never
     * cleared.
     */
    private final ArrayList<SearchMediaResponse> searchResults = new ArrayList<>();

    /**
     * Defaults apply when the arguments are absent or empty. These two values choose the endpoint
     * URLs and the destination in openDetail.
     */
    private String screenName = ScreenName.PRIRETEC.name();
    private String canvasCode = "DEFAULT";

    private View placeholderView = null;
    private View progressView = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate layout
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_search_screen,
                container,
                false
        );
        // A missing key yields null, and the check below replaces null with the default.
        try{
            if (getArguments() != null) {
                screenName = getArguments().getString("SCREEN_NAME");
            }
        }catch (Exception er){}

        if (screenName == null || screenName.equalsIgnoreCase("")){
            screenName = ScreenName.PRIRETEC.name();
        }

        try{
            if (getArguments() != null) {
                canvasCode = getArguments().getString("CANVAS_CODE");
            }
        }catch (Exception er){}
        if (canvasCode == null || canvasCode.equalsIgnoreCase("")){
            canvasCode = "DEFAULT";
        }

        try{
            // Logs a screen view tagged with the resolved canvas code and screen name. Analytics
            // failures are swallowed so they cannot stop the view from being created.
            AnalyticsEvents.newBuilder(requireContext())
                            .screenView("Search Screen")
                            .putProperty("canvasCode", canvasCode)
                            .putProperty("masterCategory", screenName)
                            .build()
                            .sendEvent()

            ;
        }catch (Exception er){}

        // Setup layout
        setupLayout();

        return binding.getRoot();
    }

    /**
     * Main UI setup
     */
    private void setupLayout() {

        bindListeners();

        // Adjust footer layout
        ViewGroup.MarginLayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        // AppUtils.dpToPx(12) converts 12dp to pixels, and that amount is subtracted from
        // MainActivity.instanceCount to give the footer's top margin.
        params.setMargins(
                0,
                MainActivity.instanceCount - AppUtils.dpToPx(12),
                0,
                0
        );
        binding.footerContainer.setLayoutParams(params);

        // bindListeners ran before this, but its watcher fires only on later user input. By then
        // categoryAdapter, which the watcher notifies, already exists.
        setupRecyclerViews();

        // Requests page 0 of popular media. For ULLU it only hides the popular container and makes
        // no request.
        loadCategories(0);
    }

    /**
     * RecyclerView setup
     */
    private void setupRecyclerViews() {

        // ----------------------------------------------------------------
        // Search results adapter
        // ----------------------------------------------------------------
        searchMediaAdapter =
                new SearchResultDefaultAdapter(
                        searchResults,
                        screenName,
                        this::onResultClicked
                );

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext());

        // The subclass supplies onLoadMore. Each call requests the page number it is given, and
        // the results are appended to searchResults in onSearchSuccess.
        EndlessScrollListener scrollListener =
                new EndlessScrollListener(layoutManager) {

                    @Override
                    public void onLoadMore(int page,
                                           int totalItemsCount,
                                           RecyclerView view) {

                        loadResults(page);
                    }
                };

        binding.suggestionsList.setLayoutManager(layoutManager);

        binding.suggestionsList.setAdapter(searchMediaAdapter);

        binding.suggestionsList.addOnScrollListener(scrollListener);

        // Loads page 0 right away, so the list has content before any scrolling.
        loadResults(0);

        // ----------------------------------------------------------------
        // Category adapter
        // ----------------------------------------------------------------
        listItems.addAll(buildListItems(searchMediaList));

        // A media tap here does the same as onResultClicked: it opens the detail screen first and
        // then logs a contentSelect event.
        categoryAdapter =
                new SearchResultsAdapter(
                        listItems,
                        searchMediaList,
                        screenName,
                        new SearchResultsAdapter.OnMediaClickListener() {

                            @Override
                            public void onMediaClick(SearchMediaResponse response) {

                                openDetail(response.getTitleYearSlug());

                                try{
                                    AnalyticsEvents.newBuilder(requireContext())
                                            .contentSelect(
                                                    "Search Screen",
                                                    null,
                                                    response.getTitleYearSlug(),
                                                    "MEDIA",
                                                    null,
                                                    "Northwind",
                                                    response.getTitle()
                                            )
                                            .putProperty("canvasCode", canvasCode)
                                            .build()
                                            .sendEvent();
                                }catch (Exception er){}
                            }
                        }
                );

        // canScrollVertically returns true unconditionally. With the default vertical orientation
        // this matches the stock manager.
        LinearLayoutManager c1 =
                new LinearLayoutManager(requireActivity()) {

                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };

        binding.historyList.setLayoutManager(c1);

        binding.historyList.setAdapter(categoryAdapter);

        // Built from categoryAdapter so the headers follow that adapter's data. It is attached
        // after the adapter has been set on historyList.
        StickyHeaderDecoration snapHelper =
                new StickyHeaderDecoration(categoryAdapter);

        snapHelper.attachToRecyclerView(binding.historyList);

        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Navigation runs before analytics. A failure while logging is swallowed, so it never undoes
     * or blocks the screen change.
     */
    private void onResultClicked(SearchMediaResponse response) {

        openDetail(response.getTitleYearSlug());

        try{
            AnalyticsEvents.newBuilder(requireContext())
                    .contentSelect(
                            "Search Screen",
                            null,
                            response.getTitleYearSlug(),
                            "MEDIA",
                            null,
                            "Northwind",
                            response.getTitle()
                    )
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        }catch (Exception er){}

    }

    /**
     * Search results listener
     */
    private void onSearchSuccess(JSONObject response) {

        // The spinner is hidden before parsing. A parse failure then still leaves the spinner
        // hidden, and searchResults stays unchanged.
        try {

            binding.loadingIndicator.setVisibility(View.GONE);

        } catch (Exception ignored) {}

        try {

            Gson gson = new Gson();

            // Uses a TypeToken subclass because type erasure means a plain class literal cannot
            // tell Gson about PageableResponse<SearchMediaResponse>.
            Type responseType =
                    new SearchResponseType
                            (SearchFragment.this
                            ).getType();

            PageableResponse<SearchMediaResponse> m =
                    gson.fromJson(
                            response.toString(),
                            responseType
                    );

            searchResults.addAll(m.getContent());

            // Range start is the new size minus the page size. With 10 old and 10 new
            // items, the size is 20, so the inserted range starts at 10 with a count of 10.
            searchMediaAdapter.notifyItemRangeInserted(
                    searchResults.size() - m.getContent().size(),
                    m.getContent().size()
            );

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Search error listener
     */
    private static void onSearchError(VolleyError error) {

        // Logs the HTTP status together with the parsed error body. Any exception while reading
        // them, such as a response carrying no networkResponse, is swallowed.
        try {

            Log.e(
                    "asdasdasdasdasd",
                    error.networkResponse.statusCode
                            + " ----- "
                            + new Gson().toJson(
                            ErrorResponseParser.parseError(error)
                    )
            );

        } catch (Exception ignored) {}
    }

    /**
     * Category listener
     */
    private void onCategoriesLoaded(List<SearchMediaWIthCategory> response) {

        // Replaces the category data rather than appending to it. Both lists are cleared before
        // refilling, so listItems always mirrors searchMediaList.
        binding.loadingIndicator.setVisibility(View.GONE);

        searchMediaList.clear();

        listItems.clear();

        searchMediaList.addAll(response);

        listItems.addAll(buildListItems(searchMediaList));

        categoryAdapter.notifyDataSetChanged();

        // Returns to the top so new results are not shown from the previous scroll offset.
        binding.historyList.scrollToPosition(0);

        // filterContainer appears only when the search returns zero categories. afterTextChanged
        // hides it again on the next edit.
        if (response.size() == 0) {

            binding.filterContainer.setVisibility(View.VISIBLE);

        } else {

            binding.filterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the spinner. The category list keeps what afterTextChanged left in it, which is
     * empty.
     */
    private void onCategoryError(VolleyError error) {
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    // ============================================================
    // MEDIA OPEN HANDLING
    // ============================================================

    /**
     * Back button
     */
    private void onBackClicked(View view) {

        // searchIcon is wired to this method, so a tap finishes the whole host activity, not just
        // this fragment.
        requireActivity().finish();
    }

    /**
     * Open media detail screen
     */
    private void openDetail(String titleYearSlug) {

        // A ULLU screenName takes priority over canvasCode. Otherwise an IMLI canvas opens
        // ImliPlayerActivity, and anything else opens MediaLandingActivity. canvasCode needs no
        // null check because onCreateView always replaces null with DEFAULT. Every branch passes
        // the slug under TITLE_YEAR_SLUG.
        if (screenName != null && screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {

            Intent intent =
                    new Intent(
                            getActivity(),
                            UlluMediaLandingActivity.class
                    );

            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);

            startActivity(intent);

        } else if (canvasCode.equalsIgnoreCase(CanvasCode.IMLI.name())) {

            Intent intent =
                    new Intent(
                            getActivity(),
                            ImliPlayerActivity.class
                    );

            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);

            startActivity(intent);

        } else {

            Intent intent =
                    new Intent(
                            getActivity(),
                            MediaLandingActivity.class
                    );

            intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);

            startActivity(intent);
        }
    }

    // ============================================================
    // NETWORK CALLS
    // ============================================================

    private void loadResults(int page) {

        try {

            // An empty tagText asks for the default listing rather than a tag match. Images are
            // requested in LANDSCAPE here, unlike the PORTRAIT used by searchByTag.
            JSONObject requestBody = new JSONObject();

            requestBody.put("tagText", "");
            requestBody.put(
                    "familySafe",
                    AppUtils.getFamilySafeStatus(getContext())
            );
            requestBody.put("imageOrientation", "LANDSCAPE");
            requestBody.put("platform", "ANDROID_PLAY");
            requestBody.put("isNordeNix",false);
            requestBody.put("canvasCode",  canvasCode);

            // The page number is inserted into the URL template by String.format. ULLU uses the
            // integration endpoint.
            String url =
                    String.format(
                            screenName.equalsIgnoreCase(ScreenName.ULLU.name()) ? ApiConstants.integrationSearchMediaUrl : ApiConstants.searchMediaPagedUrl,
                            page
                    );

            // Method 1 is Volley's POST, so the JSON body above is sent with each page request.
            // Success and error are routed to the two handlers above.
            JsonObjectRequest request =
                    new JsonObjectRequest(
                            1,
                            url,
                            requestBody,
                            this::onSearchSuccess,
                            SearchFragment::onSearchError
                    );

            // Sets the timeout before queueing, so it applies to this request.
            AppUtils.setRequestTimeout(request);

            // Uses the same queue tag as loadCategories.
            VolleySingleton
                    .getInstance(getActivity())
                    .addToRequestQueue(
                            request,
                            "GET_RESULT_BY_TITLE"
                    );

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void searchByTag(String text) {

        try {

            // The spinner is shown here and hidden by onCategoriesLoaded or onCategoryError.
            binding.loadingIndicator.setVisibility(View.VISIBLE);

            // The body is built as a map and serialised with Gson, unlike loadResults, which
            // builds a JSONObject.
            Map<String, Object> body = new HashMap<>();
            body.put("tagText", text);
            body.put(
                    "familySafe",
                    AppUtils.getFamilySafeStatus(getContext())
            );
            body.put("imageOrientation", "PORTRAIT");
            body.put("platform", "ANDROID_PLAY");
            body.put("isNordeNix",false);
            body.put("canvasCode",  canvasCode);

            String url = screenName.equalsIgnoreCase(ScreenName.ULLU.name()) ? ApiConstants.integrationSearchMediaNewUrl : ApiConstants.searchMediaNew2Url;
            // Sends a POST (method 1) and parses the reply as a list of category groups through
            // the TypeToken given to setType.
            new RequestBuilder<List<SearchMediaWIthCategory>>(requireContext())
                            .setMethod(1)
                            .setUrl(url)
                            .setBody(new Gson().toJson(body))
                            .setType(new TypeToken<List<SearchMediaWIthCategory>>() {}.getType())
                            .setListener(result -> {
                                // Drops stale replies. If the user typed more while this request
                                // was in flight, the input no longer equals text and the result is
                                // ignored, so only the latest query fills the list.
                                if (text.equals(binding.searchInput.getText().toString())) {
                                    onCategoriesLoaded(result);
                                }
                            })
                            .setErrorListener(this::onCategoryError)
                            .execute();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // ============================================================
    // LISTENERS
    // ============================================================

    private void bindListeners() {

        // Back button
        binding.searchIcon.setOnClickListener(this::onBackClicked);

        // Search input
        binding.searchInput.addTextChangedListener(
                new TextWatcher() {

                    // Runs after every edit, including clearing the input. An empty input still
                    // calls searchByTag with an empty tag. The header shows only when there is
                    // text, and the empty-state container shows otherwise.
                    @Override
                    public void afterTextChanged(Editable s) {

                        try {

                            binding.filterContainer.setVisibility(View.GONE);

                            if (s.toString().length() > 0) {

                                binding.emptyContainer.setVisibility(View.GONE);

                                binding.headerContainer.setVisibility(View.VISIBLE);

                            } else {

                                binding.emptyContainer.setVisibility(View.VISIBLE);

                                binding.headerContainer.setVisibility(View.GONE);
                            }

                            binding.loadingIndicator.setVisibility(View.VISIBLE);

                            // Clears the categories before sending the request, so results for the
                            // old query disappear while the new search runs.
                            searchMediaList.clear();

                            listItems.clear();

                            categoryAdapter.notifyDataSetChanged();

                            // Reads the input again here. The same text is later compared in
                            // searchByTag's listener to detect stale replies.
                            searchByTag(
                                    binding.searchInput.getText().toString()
                            );

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after
                    ) {}

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count
                    ) {}
                }
        );
    }

    /**
     * The page argument is inserted into the popular-searches URL. For ULLU the section is hidden
     * and the method returns before any request is made.
     */
    private void loadCategories(int page) {

        try{
            if(screenName.equalsIgnoreCase(ScreenName.ULLU.name())){
                binding.resultsContainer.setVisibility(View.GONE);
                return;
            }
        }catch (Exception er){}

        try {

            // Format arguments in order are the page, canvasCode, the LANDSCAPE orientation, the
            // family-safe status and false. Each one lands wherever popularSearchesUrl places its
            // placeholders.
            String url = String.format(ApiConstants.popularSearchesUrl, page, canvasCode, "LANDSCAPE", AppUtils.getFamilySafeStatus(requireContext()), false);

            // Method 0 is Volley's GET, which is why the body is null.
            JsonObjectRequest request = new JsonObjectRequest(
                    0,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try{
                                binding.loadingIndicator.setVisibility(View.GONE);
                                Gson gson = new Gson();


                                Type pageType =
                                        new TypeToken<PageableResponse<UICategoryMediaContent>>(){}.getType();

                                PageableResponse<UICategoryMediaContent> pageResponse =
                                        gson.fromJson(response.toString(), pageType);

                                // The popular strip is visible only when it has at least one item.
                                if(pageResponse.getContent().size() > 0){
                                    binding.resultsContainer.setVisibility(View.VISIBLE);
                                }
                                else {
                                    binding.resultsContainer.setVisibility(View.GONE);
                                }

                                // A new adapter is built for each response and set on resultsList.
                                // A tap passes the item's code to openDetail as the slug.
                                PopularMediaAdapter popularMediaAdapter =  new PopularMediaAdapter(pageResponse.getContent(), screenName, new PopularMediaAdapter.OnCategoryClickListener() {
                                    @Override
                                    public void onCategoryClick(String categoryCode) {

                                        try{
                                            openDetail(categoryCode);
                                        }catch (Exception er){
                                            er.printStackTrace();
                                        }

                                    }
                                });

                                binding.resultsList.setAdapter(popularMediaAdapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        // Errors are ignored, and resultsContainer keeps its current visibility.
                        @Override
                        public void onErrorResponse(VolleyError error) {}
                    }
            ){

                // This override and the next only delegate to the superclass and leave parsing
                // unchanged.
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
                    return super.parseNetworkResponse(networkResponse);
                }

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {

                    Map<String,String> paramV = new HashMap<>();
                    return paramV;
                }
            };
            AppUtils.setRequestTimeout(request);VolleySingleton.getInstance(requireContext()).addToRequestQueue(request, "GET_RESULT_BY_TITLE");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Flattens each category into two consecutive entries, a header and then a media section, both
     * tagged with the category's index. For example, two categories give header0, media0, header1,
     * media1, so the output is twice the input's length. Each media list is copied into a fresh
     * ArrayList.
     */
    private ArrayList<SearchSection> buildListItems(ArrayList<SearchMediaWIthCategory> list) {

        ArrayList<SearchSection> items = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            String title = list.get(i).getCategoryTitle();

            items.add(
                    new SearchHeaderSection(
                            i,
                            title
                    )
            );

            List<SearchMediaResponse> mediaList =
                    new ArrayList<>();

            mediaList.addAll(
                    list.get(i).getSearchMediaResponseList()
            );

            items.add(
                    new SearchMediaSection(
                            i,
                            mediaList
                    )
            );
        }

        return items;
    }
}
