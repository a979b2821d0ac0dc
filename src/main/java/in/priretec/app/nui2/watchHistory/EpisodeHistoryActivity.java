/*
 * Shows the episodes of one watch-history entry, which arrives as JSON in the "parentMedia" extra.
 * The user can remove a single episode or clear the whole media from history through authenticated
 * DELETE requests. onCreate binds the layout and calls init, which parses the entry, fills the
 * shared episodes list, stores mediaId and then builds the list and listeners. Both delete paths
 * edit that list behind the adapter, and when it becomes empty they finish and bring
 * WatchHistoryActivity forward. Leaving through back posts a sticky refresh event.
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;
import app.databinding.ActivityEpisodeHistoryBinding;
import app.core.util.ConfirmDialogFragment;
import app.watchhistory.ui.EpisodeAdapter;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.watchHistory.pojo.Episode;
import in.priretec.app.nui2.watchHistory.pojo.RefreshWatchHistoryEventBus;
import in.priretec.app.nui2.watchHistory.pojo.WatchHistoryPojo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EpisodeHistoryActivity extends AppCompatActivity {

    /**
     * Backing list of the adapter; it is mutated in place by init and both delete responses,
     * followed by notifyDataSetChanged.
     */
    ArrayList<Episode> episodes = new ArrayList<>();
    ActivityEpisodeHistoryBinding binding;
    EpisodeAdapter adapter;
    /**
     * Taken from the parsed entry in init and used in both DELETE URLs, so deletes must not run
     * before init.
     */
    String mediaId;

    private void setupEpisodeList() {
        try {
            // The empty view is chosen once from the initial list; after that the delete responses
            // switch the views.
            if (episodes.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        adapter = new EpisodeAdapter(episodes, new EpisodeAdapter.EpisodeListener() {
            @Override
            public void onEpisodeDetailsClicked(Episode episode) {
                // Tapping an episode's details removes it straight away, with no confirmation,
                // unlike clearing the whole media.
                removeEpisode(episode);
            }

            @Override
            public void onEpisodePlayClicked(Episode episode) {
                try {
                    AnalyticsEvents.newBuilder(EpisodeHistoryActivity.this)
                            .contentSelect("Watchhistory list", null, episode.getMediaTitleYearSlug(), "MEDIA", null, "Priretec", episode.getEpisodeTitle())
                            .build()
                            .sendEvent();
                } catch (Exception e) {

                }


                // Analytics failures are swallowed, so the media screen opens regardless.
                openMediaScreen(episode.getMediaTitleYearSlug());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void goBack() {
        // Same sticky refresh as onBackPressed, so leaving through the app bar also makes the
        // history list reload.
        EventBus.getDefault().postSticky(new RefreshWatchHistoryEventBus());
        finish();
    }

    private void onRemoveClicked(View view) {
        confirmClearHistory();
    }

    private void openMediaScreen(String mediaTitleYearSlug) {
        Intent i = new Intent(EpisodeHistoryActivity.this, MediaLandingActivity.class);
        i.putExtra("TITLE_YEAR_SLUG", mediaTitleYearSlug);
        startActivity(i);
    }

    private void setupListeners() {
        binding.appBar.setOnBackPressedListener(() -> goBack());
        binding.removeButton.setOnClickListener((View view) -> onRemoveClicked(view));
    }

    private void confirmClearHistory() {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                clearHistoryByMediaId(mediaId);
            }
        });
        // The delete for the whole media runs only from the dialog's confirm callback.
        confirmDialogFragment.show(getSupportFragmentManager(), " Warning");
    }

    private void init() {
        // A missing extra closes the screen before anything is parsed or shown.
        if (getIntent() == null || getIntent().getStringExtra("parentMedia") == null) {
            finish();
            return;
        }

        String parentMediaString = getIntent().getStringExtra("parentMedia");
        // Input that parses to null, such as an empty string, is caught by the check below and
        // also closes the screen.
        WatchHistoryPojo watchHistoryPojo = new Gson().fromJson(parentMediaString, WatchHistoryPojo.class);
        if (watchHistoryPojo == null) {
            finish();
            return;
        }

        binding.appBar.setTitle(watchHistoryPojo.getMediaTitle());
        episodes.clear();
        // The list is cleared first so a repeated init does not duplicate episodes.
        episodes.addAll(watchHistoryPojo.getEpisodeList());
        mediaId = watchHistoryPojo.getMediaId();

        // Must follow the assignments above: the list setup reads episodes, and later deletes use
        // mediaId.
        setupEpisodeList();
        setupListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_history);

        init();
    }

    /**
     * Deletes every episode of the media with one DELETE to removeMediaFromHistoryUrl followed by
     * the media id, for example id "42" appended to that base URL.
     */
    public void clearHistoryByMediaId(String mediaId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {


            // The progress bar set above is hidden in both the success and error listeners.
            String requestURL = ApiConstants.removeMediaFromHistoryUrl + mediaId;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, requestURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // The server removed the whole media, so the local list is emptied to
                        // match rather than reloaded.
                        episodes.clear();
                        adapter.notifyDataSetChanged();
                        // Since the list was just cleared, this branch runs, showing the empty
                        // view and returning to the watch history screen.
                        if (episodes.size() == 0 || episodes == null) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                            Intent i = new Intent(EpisodeHistoryActivity.this, WatchHistoryActivity.class);
                            // With CLEAR_TOP, a WatchHistoryActivity already in the back stack is
                            // brought forward and the activities above it are closed.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            EpisodeHistoryActivity.this.finish();
                            startActivity(i);
                        } else if (episodes.size() != 0 && episodes != null) {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The toast uses the application context, so it still shows after this
                        // activity finishes.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.remove_sucessfully), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        // On failure the list is left as it was; only the progress bar is hidden.
                        binding.progressBar.setVisibility(View.GONE);

                    } catch (Exception e) {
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
                    HashMap<String, String> headers = new HashMap<>();
                    // The bearer header is added only when the token store holds a token with an
                    // access token; otherwise the request goes out without authorization.
                    if (OauthTokenStore.getToken(EpisodeHistoryActivity.this) != null && OauthTokenStore.getToken(EpisodeHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(EpisodeHistoryActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };
            AppUtils.setRequestTimeout(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Clear Watch History By MediaId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes one episode by media id and content id, then drops it from the local list only after
     * the server confirms.
     */
    public void removeEpisode(Episode episode) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {

            // The URL template takes the stored mediaId first and the episode's content id second.
            String requestURL = String.format(ApiConstants.removeContentFromHistoryUrl, mediaId, episode.getContentId());
            JsonObjectRequest request = new JsonObjectRequest
                    (Request.Method.DELETE, requestURL, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Removed Watch History Successfully", Toast.LENGTH_LONG).show();
                                // Removes the first element equal to the clicked episode from the
                                // shared list.
                                episodes.remove(episode);
                                adapter.notifyDataSetChanged();
                                // Removing the last episode leaves nothing to show, so the screen
                                // hands back to the watch history list the same way as clearing
                                // all.
                                if (episodes.size() == 0 || episodes == null) {

                                    Intent i = new Intent(EpisodeHistoryActivity.this, WatchHistoryActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    EpisodeHistoryActivity.this.finish();
                                    startActivity(i);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                // Any exception from logging is swallowed; the progress bar has
                                // already been hidden by then.
                                Log.d("", error.getMessage());
                            } catch (Exception e) {
                            }
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<>();
                            // Same optional bearer header as in clearHistoryByMediaId.
                            if (OauthTokenStore.getToken(EpisodeHistoryActivity.this) != null && OauthTokenStore.getToken(EpisodeHistoryActivity.this).getAccessToken() != null) {
                                headers.put("authorization", "bearer " + OauthTokenStore.getToken(EpisodeHistoryActivity.this).getAccessToken());
                            }
                            return headers;
                        }
                    };
            AppUtils.setRequestTimeout(request);
            // Shares the queue tag with clearHistoryByMediaId.
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Clear Watch History By MediaId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Sticky, so the watch history screen (stopped under this one) refreshes when it starts
        // again. The finish() calls in the response handlers do not post this event.
        EventBus.getDefault().postSticky(new RefreshWatchHistoryEventBus());
        // The event is posted before the activity finishes, so it is already pending when the
        // screen below starts again.
        super.onBackPressed();
    }
}
