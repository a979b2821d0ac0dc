/*
 * Shows the user's watch-later list as an endlessly scrolling list. Each resume empties
 * watchLaterList and rebuilds the adapter and scroll listener, then loadPage(0) posts a Volley
 * request. Its response is parsed with Gson into a PageableResponse and appended to the shared
 * list, and further pages are requested as the scroll listener asks for more. Tapping an item logs
 * an analytics event, then opens the audio player or the media landing screen by the item's slug.
 */
package in.priretec.app.nui2.watchLaterList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.watchLaterList.models.WatchLaterListPojo;
import in.priretec.app.nui2.watchLaterList.models.mediaSummary;

import app.analytics.AnalyticsEvents;
import app.scroll.EndlessScrollListener;
import app.databinding.WatchLaterListBinding;

import adapters.WatchLaterAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class WatchLaterListActivity extends AppCompatActivity {

    /**
     * Set in onCreate; init and every network callback read it, so loadPage must not run before
     * onCreate.
     */
    WatchLaterListBinding binding;
    WatchLaterAdapter adapter;
    /**
     * Single backing list for the screen: responses clear it or append to it in place, then call
     * notifyDataSetChanged, and the empty-view choice is made from its size.
     */
    ArrayList<WatchLaterListPojo> watchLaterList = new ArrayList<>();
    /**
     * Requests one page and merges it in: page 0 replaces the list, and any other page appends.
     * The progress bar is shown here and hidden again in the success callback and in the error
     * callback.
     */
    private void loadPage(final int page) {
        try {

            binding.progressBar.setVisibility(View.VISIBLE);
            String url = String.format(ApiConstants.watchListUrl, page);
            JSONObject params = new JSONObject();
            params.put("familySafe", AppUtils.getFamilySafeStatus(this));
            params.put("platform", "ANDROID_PLAY");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        if (page == 0) {
                            watchLaterList.clear();
                        }
                        // The anonymous TypeToken subclass keeps the generic argument at run time;
                        // a plain class literal would lose WatchLaterListPojo and leave the
                        // content untyped.
                        PageableResponse<WatchLaterListPojo> watchLaterPageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<WatchLaterListPojo>>() {
                        }.getType());

                        watchLaterList.addAll(watchLaterPageableResponse.getContent());

                        // An empty result on page 0 shows the empty view; on later pages, items
                        // loaded earlier keep the list visible.
                        if (watchLaterList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        // Reached when parsing throws or getContent is null at addAll. The spinner
                        // is already hidden, and the view choice is redone from the list as it
                        // stands, without notifying the adapter.
                        ex.printStackTrace();
                        try {
                            if (watchLaterList.size() == 0) {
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
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On network or server failure the spinner is hidden and the view is chosen
                    // from items already loaded, so a failed later page leaves earlier pages on
                    // screen; exceptions here are dropped silently.
                    try {
                        if (watchLaterList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setVisibility(View.GONE);

                    } catch (Exception e) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // Headers are added only when a stored token with an access token exists;
                    // otherwise an empty map is sent, which also leaves out Content-Type.
                    if (OauthTokenStore.getToken(WatchLaterListActivity.this) != null && OauthTokenStore.getToken(WatchLaterListActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(WatchLaterListActivity.this).getAccessToken());
                        headers.put("Content-Type", "application/json");


                    }
                    return headers;
                }
            };
            AppUtils.setRequestTimeout(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Fetch Watch Later List");
        } catch (Exception ex) {
            // Catches failures while building the request, such as a JSONException from
            // params.put; no request is queued then and the spinner stays visible.
            ex.printStackTrace();
        }
    }

    private void setupList() {

        // The page-0 request is queued before adapter exists. This works because Volley delivers
        // responses on the main thread, which happens only after this method has returned and the
        // adapter has been assigned.
        loadPage(0);

        adapter = new WatchLaterAdapter(watchLaterList, new WatchLaterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(mediaSummary obj) {
               try {
                   // Wrapped so that an analytics failure cannot block opening the item.
                   AnalyticsEvents.newBuilder(WatchLaterListActivity.this).contentSelect("Watchlater List", null, obj.getTitleSlug(), "MEDIA", null, "Priretec", obj.getTitleSlug()).build().sendEvent();
               } catch (Exception ignored){}
                openMedia(obj);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(WatchLaterListActivity.this);
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Passes the page number the listener reports straight to loadPage, which fills it
                // into the URL.
                loadPage(page);
            }
        };
        // Listeners added on an earlier resume would keep loading pages
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void closeScreen() {
        finish();
    }

    private void setupBackPress() {
        binding.header
                .setOnBackPressedListener(() -> closeScreen());
    }

    /**
     * Runs on every resume, so the back-press listener, adapter, layout manager and scroll
     * listener are all built afresh each time.
     */
    private void init() {
        setupBackPress();
        setupList();
    }

    /**
     * A null or empty slug shows a toast. A mediaMainType equal to AUDIO ignoring case, such as
     * "audio", opens ImliPlayerActivity, and any other type, including null, opens
     * MediaLandingActivity. Either screen receives the slug as the TITLE_YEAR_SLUG extra.
     */
    public void openMedia(mediaSummary obj) {

        if (obj.getTitleSlug() != null && !obj.getTitleSlug().equalsIgnoreCase("")) {

            if (obj.getMediaMainType() != null && obj.getMediaMainType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                Intent intent = new Intent(this, ImliPlayerActivity.class);
                intent.putExtra("TITLE_YEAR_SLUG",  obj.getTitleSlug());
                startActivity(intent);
                // Returning here keeps the landing screen from also being started for audio items.
                return;
            }

            Intent intent = new Intent(this, MediaLandingActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", obj.getTitleSlug());
            startActivity(intent);
        } else
            ToastUtils.showToast(this, getString(R.string.no_media_found));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_later_list);

        try {
            AnalyticsEvents.newBuilder(this).screenView("WatchLater Screen").build().sendEvent();
        } catch (Exception ignored) {

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Clearing first means a return to this screen reloads from page 0 rather than showing
            // stale items.
            watchLaterList.clear();
            init();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }
}
