/*
 * Shows one UI category's media as a paged, endlessly scrolling list and opens the chosen item.
 * onCreate reads the poster orientation, canvas code, category and PPV flag from the intent,
 * falling back to defaults. It sends a screen-view event and then calls readIntentExtras.
 * readIntentExtras sets the app bar title, wires back navigation and builds the list, which starts
 * with a request for page 0. Each Volley response appends to the shared contentList behind the
 * adapter. Scrolling asks for further pages through the same loadContent method.
 */
package in.priretec.app.nui2.viewMoreByCategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.plugins.MyAppBar;

import app.analytics.AnalyticsEvents;
import app.databinding.ActivityViewMoreByCategoryBinding;
import app.scroll.EndlessScrollListener;
import viewmore.ContentAdapter;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ViewMoreByCategoryActivity extends AppCompatActivity {

    private ActivityViewMoreByCategoryBinding binding;
    private ContentAdapter adapter;
    /**
     * Grows across every loaded page and is the adapter's backing list, so it is only appended to,
     * never replaced.
     */
    private ArrayList<UICategoryMediaContent> contentList = new ArrayList<>();
    private String uiCategory = "";
    private String isPpv = "";
    private String posterOrientation = "LANDSCAPE";
    /**
     * Decides which screen an item opens (see openMediaScreen) and is attached to analytics
     * events.
     */
    private String canvasCode = CanvasCode.DEFAULT.name();

    /**
     * Queues one GET for a page of the category; the listeners run later on Volley's delivery
     * thread and update the shared list and views.
     */
    private void loadContent(String category, int pageNumber) {

        try {

            // The arguments fill the URL template in order: page number, UTF-8 URL-encoded
            // category (for example "Web Series" becomes "Web+Series"), poster orientation,
            // family-safe status and PPV flag.
            String url = String.format(ApiConstants.mediaByUiCategoryNewUrl, pageNumber, URLEncoder.encode(category, "utf-8"), posterOrientation, AppUtils.getFamilySafeStatus(this), isPpv);


            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The progress bar is hidden before parsing, so it goes away even when
                        // parsing then throws.
                        binding.progressBar.setVisibility(View.GONE);

                        Type listType = new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                        }.getType();
                        PageableResponse<UICategoryMediaContent> categoryMediaList = new Gson().fromJson(response.toString(), listType);
                        // Appends rather than replaces, so page 2 lands after pages 0 and 1. A
                        // parse failure or null content throws here, is caught below, and leaves
                        // the list unchanged.
                        contentList.addAll(categoryMediaList.getContent());
                        adapter.notifyDataSetChanged();
                        // The check uses the whole accumulated list, not just this page, so an
                        // empty later page does not hide items already shown.
                        if (contentList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.progressBar.setVisibility(View.GONE);
                    // The list is hidden only when nothing has ever loaded, so a failed later page
                    // keeps earlier items visible.
                    if (contentList.size() == 0) {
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
                    // No headers are added, so this request carries no authorization.
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }

            };
            AppUtils.setRequestTimeout(request);
            // Queued on the app-wide Volley queue under this tag.
            VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_RESULT_BY_TITLE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        // The request is only queued here; its response arrives after this method returns, by
        // which time adapter below has been assigned.
        loadContent(uiCategory, 0);
        // binding.appBar's title must already be set here, because the adapter and the click analytics
        // both read it.
        adapter = new ContentAdapter(contentList, posterOrientation, binding.appBar.getTitle(), new ContentAdapter.ContentClickListener() {
            @Override
            public void onContentClick(UICategoryMediaContent content) {
                // The item is opened before the analytics event is built, so an analytics failure,
                // which is swallowed, never blocks navigation.
                openMediaScreen(content.getTitleYearSlug());
                try{
                    AnalyticsEvents.newBuilder(ViewMoreByCategoryActivity.this)
                            .contentSelect("View More", binding.appBar.getTitle(), content.getTitleYearSlug(), "MEDIA",null,"Priretec",content.getTitle())
                            .putProperty("canvasCode", canvasCode)
                            .build()
                            .sendEvent();
                }catch (Exception e){

                }
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        // Pages after the first come from this listener's page counter; page 0 is loaded
        // explicitly above.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadContent(uiCategory, page);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        // The listener was built around this same manager, so the manager must be the one attached
        // to the RecyclerView.
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Validates the category, then sets up the views in a required order: the title first, then
     * back handling, then the list.
     */
    private void readIntentExtras() {


        // An empty category closes the screen before any view setup or request is made.
        if (getIntent() == null || getIntent().getStringExtra("UI_CATEGORY").equalsIgnoreCase("")) {
            finish();
            return;
        }

        // An empty UI_CATEGORY_TITLE falls back to "Priretec".
        String appBarTitle = getIntent().getStringExtra("UI_CATEGORY_TITLE").equalsIgnoreCase("") ? "Priretec" : getIntent().getStringExtra("UI_CATEGORY_TITLE");
        binding.appBar.setTitle(appBarTitle);
        setupAppBar();
        setupRecyclerView();
    }

    private void openMediaScreen(String titleYearSlug) {
        // The comparison ignores case, so "imli" or "IMLI" opens the player directly, and every
        // other canvas code opens the media landing screen; both receive the slug under
        // TITLE_YEAR_SLUG.
        if (canvasCode.equalsIgnoreCase(CanvasCode.IMLI.name())) {
            Intent i = new Intent(ViewMoreByCategoryActivity.this, ImliPlayerActivity.class);
            i.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
            startActivity(i);
        } else {
            Intent i = new Intent(ViewMoreByCategoryActivity.this, MediaLandingActivity.class);
            i.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
            startActivity(i);
        }
    }


    private void setupAppBar() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                // Back from the app bar just finishes this activity.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before readIntentExtras, which sets the title and the list on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_more_by_category);

        try {
            // Extras overwrite the field defaults only when present; an absent extra keeps
            // "LANDSCAPE" or the DEFAULT canvas code.
            if (getIntent() != null && getIntent().getStringExtra("POSTER_ORIENTATION") != null) {
                posterOrientation = getIntent().getStringExtra("POSTER_ORIENTATION");
            }
            if (getIntent() != null && getIntent().getStringExtra("CANVAS_CODE") != null) {
                canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            }
        } catch (Exception ex) {

        }
        // A present but empty extra is also reset, so POSTER_ORIENTATION "" ends up as
        // "LANDSCAPE".
        if (posterOrientation == null || posterOrientation.equalsIgnoreCase("")) {
            posterOrientation = "LANDSCAPE";
        }

        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
            canvasCode = CanvasCode.DEFAULT.name();
        }

        // These fields are read before the category is validated; the screen-view event below is
        // sent even when readIntentExtras then finishes the screen for an empty category.
        uiCategory = getIntent().getStringExtra("UI_CATEGORY");
        isPpv = getIntent().getStringExtra("IS_PPV");
        try {
            AnalyticsEvents.newBuilder(this)
                    .screenView("View More Screen")
                    .putProperty("category", uiCategory)
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception e) {

        }
        // Must run last, because the list setup and the first request use the orientation, canvas
        // code, category and PPV values set above.
        readIntentExtras();
    }
}
