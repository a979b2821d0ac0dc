/*
 * Shows a three-column grid of media for one category passed in the launching intent, loading it
 * one page at a time from a paged HTTP endpoint. onCreate checks the category extra, sets the
 * title and back handling, then setupRecyclerView asks for page 0 and attaches an endless-scroll
 * listener that asks for later pages. Each reply is parsed as a pageable response and its items
 * are appended to mediaList, which the adapter was built from, and the adapter is then notified.
 * Tapping an item opens the media landing screen with the item's slug.
 */
package in.priretec.app.nui2.ullu.ulluViewMoreByCategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import in.priretec.app.plugins.MyAppBar;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.AppBarProgressListBinding;

import app.scroll.EndlessScrollListener;

import adapters.CategoryMediaAdapter;

import api.RequestManager;

public class UlluViewMoreByCategoryActivity extends AppCompatActivity {

    private AppBarProgressListBinding binding ;
    private CategoryMediaAdapter adapter;
    /**
     * Keeps every page loaded so far, in arrival order; it is never cleared, so a page delivered
     * twice would appear twice.
     */
    private ArrayList<UICategoryMediaContent> mediaList = new ArrayList<>();

    /**
     * Both start empty and are set from the intent in onCreate before any request is built,
     * because loadCategoryPage reads them.
     */
    private String categoryName = "", isPpv = "";
    //region Load Category Page
    private void loadCategoryPage(String category, int pageNumber) {
        try {

            // The category is URL-encoded as UTF-8 before it goes into the format string, so a
            // category of "Web Series" is sent as "Web+Series"; the other arguments fill the
            // remaining slots in the order the format string in ApiConstants expects.
            String ulluCategoryUrl = String.format(
                    ApiConstants.integrationUiCategoryUrl,
                    pageNumber,
                    URLEncoder.encode(category, "utf-8"),
                    "PORTRAIT",
                    AppUtils.getFamilySafeStatus(this),
                    isPpv,
                    AppUtils.getApplicablePlatform(this));



            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                    ulluCategoryUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // The spinner is hidden on every reply, before parsing, so it does not
                        // stay up when parsing throws.
                        binding.progressBar.setVisibility(View.GONE);

                        Type pageableMediaType = new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                        }.getType();

                        PageableResponse<UICategoryMediaContent> pageableResponse = new Gson().fromJson(response.toString(), pageableMediaType);
                        // Pages are appended, never replaced, so page 2 lands after pages 0 and 1
                        // in the grid.
                        mediaList.addAll(pageableResponse.getContent());
                        adapter.notifyDataSetChanged();
                        // The size is checked after appending, so the empty view shows only when
                        // no page so far has returned any item.
                        if (mediaList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);

                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.progressBar.setVisibility(View.GONE);
                    // On failure the empty view is shown only when nothing was loaded yet; a later
                    // page that fails leaves the items already shown in place.
                    if (mediaList.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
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
                    // No headers are added, so the request goes out without an authorization
                    // header.
                    Map<String, String> params = new HashMap<>();


                    return params;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(this).addToRequestQueue(request, "GET_RESULT_BY_TITLE");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    //endregion

    //region Setup Recycler View
    private void setupRecyclerView() {
        // The first page request is queued before adapter is assigned, and onResponse calls
        // adapter.notifyDataSetChanged, so the reply must be delivered after this method returns.
        loadCategoryPage(categoryName, 0);
        adapter = new CategoryMediaAdapter(mediaList, new CategoryMediaAdapter.OnMediaClickListener() {
            @Override
            public void onMediaClick(String slug) {
                openMediaLanding(slug);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        // The page numbers come from EndlessScrollListener; only page 0 is requested here
        // directly.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadCategoryPage(categoryName, page);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
    //endregion

    //region Setup Title
    private void setupTitle() {
        // An empty title extra falls back to a fixed default title.
        String catTitle = getIntent().getStringExtra("UI_CATEGORY_TITLE").equalsIgnoreCase("") ? "ULLU" : getIntent().getStringExtra("UI_CATEGORY_TITLE");
        binding.appBar.setTitle(catTitle);
    }
    //endregion

    private void openMediaLanding(String slug) {
        Intent intent = new Intent(UlluViewMoreByCategoryActivity.this, UlluMediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", slug);
        startActivity(intent);
    }

    private void setupAppBar() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ullu_view_more_by_category);

        // Without a non-empty category nothing can be requested, so the screen closes and setup is
        // skipped.
        if (getIntent()==null || getIntent().getStringExtra("UI_CATEGORY")==null || getIntent().getStringExtra("UI_CATEGORY").equalsIgnoreCase("")){
            finish();
            return;
        }
        categoryName = getIntent().getStringExtra("UI_CATEGORY");
        // IS_PPV is passed through unchanged into the request URL, including when the extra is
        // absent.
        isPpv = getIntent().getStringExtra("IS_PPV");

        // setup title
        setupTitle();

        // setup app bar
        setupAppBar();

        // setup recycler view
        setupRecyclerView();
    }
}
