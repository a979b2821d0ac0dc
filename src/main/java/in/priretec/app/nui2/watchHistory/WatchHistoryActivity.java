/*
 * Shows the signed-in user's watch history as a paged list and lets the user remove one entry or
 * clear the whole history. onCreate inflates the layout and calls init, which wires the toolbar
 * and the clear-all card, then builds the adapter and starts the first page load. Every network
 * call goes through Volley with the same optional bearer header, and each success handler edits
 * the shared items list before the adapter is notified. The empty layout, the list and the
 * clear-all card are switched on the result's size, and a sticky EventBus event can force a reload
 * from page 0 while the screen is started.
 */
package in.priretec.app.nui2.watchHistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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

import app.core.util.ConfirmDialogFragment;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.watchHistory.pojo.RefreshWatchHistoryEventBus;
import in.priretec.app.nui2.watchHistory.pojo.WatchHistoryPojo;
import in.priretec.app.plugins.MyAppBar;

import app.analytics.AnalyticsEvents;
import app.scroll.EndlessScrollListener;
import app.watchhistory.ui.WatchHistoryAdapter;
import app.databinding.ToolbarListBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import toast.ToastUtils;

public class WatchHistoryActivity extends AppCompatActivity {


    /**
     * Passes the slug under the "TITLE_YEAR_SLUG" extra, the key MediaLandingActivity is given
     * here to find which media to show.
     */
    public void openMediaScreen(String titleYearSlug) {
        Intent intent = new Intent(this, MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    ToolbarListBinding binding;

    WatchHistoryAdapter adapter;

    /**
     * Backing list shared by reference with the adapter, so it is changed in place (clear, addAll,
     * remove) and never replaced, or the adapter would keep showing the old list.
     */
    List<WatchHistoryPojo> items = new ArrayList<>();

    /**
     * Page 0 replaces the list and any other page appends to it. For example, a first response of
     * 10 entries leaves 10 items, and a page 1 response of 10 more makes 20.
     */
    private void loadWatchHistory(int page) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);

            // The format string receives the page number and the family-safe status, in that
            // order.
            final String url = String.format(ApiConstants.watchHistoryByMediaIdUrl, page, AppUtils.getFamilySafeStatus(this));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                binding.progressBar.setVisibility(View.GONE);
                                // The clear runs inside the response handler, not before the
                                // request, so the old rows stay on screen until fresh data
                                // arrives.
                                if (page == 0) {
                                    items.clear();
                                }

                                Gson gson = new Gson();
                                Type type = new TypeToken<PageableResponse<WatchHistoryPojo>>() {
                                }.getType();
                                PageableResponse<WatchHistoryPojo> data = gson.fromJson(response.toString(), type);
                                // The content list is taken from the page wrapper; a null content
                                // or a parse error lands in the catch below, which leaves items as
                                // they were.
                                items.addAll(data.getContent());


                                // The clear-all card is shown only when there is at least one
                                // entry, so the user cannot clear an empty history.
                                if (items.size() == 0) {
                                    binding.layoutContainer.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.cardContainer.setVisibility(View.GONE);

                                } else {
                                    binding.cardContainer.setVisibility(View.VISIBLE);
                                    binding.layoutContainer.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                }

                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a parse failure the view state is still set from whatever
                                // items already holds, but the progress bar keeps its state if the
                                // hide above was never reached.
                                try {
                                    if (items.size() == 0) {
                                        binding.layoutContainer.setVisibility(View.VISIBLE);
                                        binding.recyclerView.setVisibility(View.GONE);

                                    } else {
                                        binding.layoutContainer.setVisibility(View.GONE);
                                        binding.recyclerView.setVisibility(View.VISIBLE);

                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // A failed page keeps any rows already loaded visible and shows the empty
                        // layout only when nothing has been loaded yet.
                        if (items.size() == 0 || items == null) {
                            binding.layoutContainer.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);

                        } else {
                            binding.layoutContainer.setVisibility(View.GONE);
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
                    if(OauthTokenStore.getToken(WatchHistoryActivity.this)!= null && OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "Fetch Watch History By user");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The request is queued before the adapter exists. Volley runs the listener later on the main
     * thread, after this method has assigned adapter, so notifyDataSetChanged there has an adapter
     * to call.
     */
    private void setupAdapter() {
        loadWatchHistory(0);
        adapter = new WatchHistoryAdapter(items, new WatchHistoryAdapter.WatchHistoryListener() {
            @Override
            public void onItemClicked(int position, WatchHistoryPojo item) {
                // A tap on the item's remove action deletes that single entry on the server at
                // once; no confirmation is asked here.
                removeFromHistory(item);
            }

            @Override
            public void onSeriesClicked(WatchHistoryPojo titleYearSlug) {
                Intent intent = new Intent(WatchHistoryActivity.this, EpisodeHistoryActivity.class);
                // Hands the whole entry to EpisodeHistoryActivity as JSON under "parentMedia", so
                // that screen receives it without a second fetch.
                intent.putExtra("parentMedia", new Gson().toJson(titleYearSlug));
                startActivity(intent);
            }

            @Override
            public void onMovieClicked(WatchHistoryPojo titleYearSlug) {
               // The analytics call is wrapped so that a failure there never stops the navigation
               // below.
               try {
                        AnalyticsEvents.newBuilder(WatchHistoryActivity.this).
                                contentSelect("Watchhistory list", null, titleYearSlug.getMediaTitleYearSlug(), "MEDIA", null, "ExampleMedia", titleYearSlug.getMediaTitle()).
                                build().
                                sendEvent();

                } catch (Exception e) {
                }

                openMediaScreen(titleYearSlug.getMediaTitleYearSlug());
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Each call the listener makes loads whichever page number it passes in; those results are
        // appended to items by loadWatchHistory.
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadWatchHistory(page);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        binding.toolbar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });
        // Hidden at start and made visible only after a load or removal leaves at least one entry.
        binding.cardContainer.setVisibility(View.GONE);
        binding.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    private void showConfirmDialog() {
        // The history is cleared only from onConfirm; dismissing the dialog leaves it untouched.
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                clearAllWatchHistory();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), " Warning");
    }

    /**
     * setupListeners runs first so the card is hidden before setupAdapter starts the first load,
     * whose result may show it again.
     */
    private void init() {
        setupListeners();
        setupAdapter();
    }

    public void removeFromHistory(WatchHistoryPojo item) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // The media id is appended straight to the base URL, so the DELETE targets one entry's
            // path.
            final String url = ApiConstants.removeMediaFromHistoryUrl + item.getMediaId();
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // Removes the first element equal to item, then the adapter redraws the
                        // whole list.
                        items.remove(item);
                        adapter.notifyDataSetChanged();
                        // Same view rules as a page load: an empty list shows the empty layout and
                        // hides both the list and the clear-all card.
                        if (items.size() == 0) {
                            binding.layoutContainer.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.cardContainer.setVisibility(View.GONE);
                        } else {
                            binding.layoutContainer.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.cardContainer.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.remove_sucessfully), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the spinner is hidden; the entry stays in the list and no
                    // message is shown.
                    try{
                        binding.progressBar.setVisibility(View.GONE);
                    }catch (Exception e){}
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
                    Map<String, String> headers = new HashMap<>();
                    if(OauthTokenStore.getToken(WatchHistoryActivity.this)!= null && OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsObjRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsObjRequest, "Clear Watch History By MediaId");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends one DELETE with no body, and on success reloads page 0 instead of clearing items
     * locally, so the screen shows whatever the server returns afterwards.
     */
    private void clearAllWatchHistory() {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            final String url = ApiConstants.removeAllWatchedHistoryUrl;
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The card is hidden before the reload starts, and the reload's own
                        // handler decides whether it comes back.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.cardContainer.setVisibility(View.GONE);
                        loadWatchHistory(0);
                        ToastUtils.show(WatchHistoryActivity.this, getString(R.string.clere_all_watch_history));
                        binding.cardContainer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning here means the delete-all analytics event is sent only when
                        // the reload and toast steps ran without throwing.
                        return;
                    }

                    try {
                        AnalyticsEvents.newBuilder(WatchHistoryActivity.this)
                                .setEventName("Watchhistory DeleteAll")
                                .build()
                                .sendEvent();
                    } catch (Exception ex) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // A failed clear leaves the list and card unchanged and only logs the
                        // error message.
                        binding.progressBar.setVisibility(View.GONE);
                        if (error != null) {
                            Log.e("", "" + error.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if(OauthTokenStore.getToken(WatchHistoryActivity.this)!= null && OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(WatchHistoryActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsObjRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsObjRequest, "Fetch Watch History By user");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before init, since every setup and load step reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch);
        init();

        try {
            // The screen-view event is sent after init has started the first load, and a failure
            // here is swallowed so it cannot crash onCreate.
            AnalyticsEvents.newBuilder(this)
                    .screenView("WatchHistory Screen")
                    .build()
                    .sendEvent();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sticky delivery means an event posted while this screen was stopped is delivered as soon as
     * onStart registers it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshWatchHistoryEventBus event) {
        if (event != null) {
            // Any refresh event restarts from page 0, which replaces the list instead of appending
            // to it.
            loadWatchHistory(0);
            // Removing the sticky event stops the same event from triggering another reload on the
            // next onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so refresh events reach this screen only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with onStart, so each start registers exactly once.
        EventBus.getDefault().unregister(this);
    }
}
