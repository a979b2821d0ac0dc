/*
 * Loads one audio title by the slug in the launching intent, fills the player screen from the
 * media details, and plays it through a PlaybackControl obtained by binding to ImliAudioService.
 * Playback starts only after the entitlement check in requestAllowedToWatch succeeds.
 * startPlayback then hands the main content and file URL to the service, starting and binding the
 * service first if it is not running. The service reports play state, buffering and progress back
 * through the PlaybackListener callbacks, which keep the controls, seek bar and time labels in
 * step. Favorites, sharing, related titles and speed changes are side requests, and onDestroy
 * queues a watch-history save and a playback summary before releasing the binding.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.analytics.AnalyticsEvents;
import app.analytics.TrackingUtils;
import app.databinding.PlayerControlsBinding;
import app.databinding.TagBinding;
import app.carousel.MoreLikeThisAdapter;
import app.core.util.CensorWarningDialog;
import app.core.util.LoginWarningSheet;
import app.core.util.MediaDetailsDialog;
import app.core.util.SubscribeWarningDialog;
import appstate.AppStateMonitor;
import toast.ToastUtils;

import in.priretec.app.BackgroundServices.imli.ImliAudioService;
import in.priretec.app.BackgroundServices.imli.PlaybackControl;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;
import in.priretec.app.nui2.watchHistory.AddToContinueWatchingWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Implements PlaybackListener so the bound service can push play state, buffering and progress
 * into this screen. addListener2 registers the activity on each connect, and onDestroy removes it.
 */
public class ImliPlayerActivity extends AppCompatActivity implements PlaybackControl.PlaybackListener {
    /**
     * Starts as a fresh service object so that calls made before binding do not hit null. Each
     * onServiceConnected replaces it with the running service instance, and onServiceDisconnected
     * and onDestroy set it to null, which is why most callers check for null first.
     */
    PlaybackControl player = new ImliAudioService();
    /**
     * Read from the IS_NEW_MEDIA extra, with true as the default. When true, the media response
     * stops any earlier playback and stops the service. When false, the controls are revealed and
     * the play state is left to the binding made in bindAudioService.
     */
    private boolean isNewMedia = true;
    /**
     * Set to the chosen flag only when a playback request goes through the rating warning or its
     * fallback.
     */
    private boolean isTrailer = false;
    /**
     * Mirrors the service's speed. It is read back in bindAudioService, passed as the current
     * choice to the speed dialog, and sent in the session summary.
     */
    float playbackSpeed = 1.0f;
    /**
     * At most one live connection at a time: both binding paths unbind and drop the previous
     * connection before creating a new one, and onDestroy unbinds the last one.
     */
    private ServiceConnection serviceConnection;

    PlayerControlsBinding binding;
    /**
     * Falls back to DEFAULT when the media details carry no canvas code. It is attached to the
     * analytics events and passed to the subscription screen.
     */
    private String canvasCode = "DEFAULT";
    /**
     * Read from TITLE_YEAR_SLUG in onCreate. It is used to load the media and to check the
     * favorites list.
     */
    private String titleYearSlug;
    /**
     * Null until the slug lookup succeeds, so the click handlers that read it either check for
     * null or run inside a try.
     */
    private MediaDetailsResponse mediaDetails;
    /**
     * mediaId comes from the media details. contentId names the item to play (the main content or
     * the first trailer) and is the item the entitlement request asks about.
     */
    private String mediaId, contentId;
    /**
     * The last entitlement response. startPlayback hands it to the service, and saveWatchHistory
     * and the analytics code read its watch-history id, codec and media summary.
     */
    private ResponseForAllowedToWatch allowedToWatch;
    /**
     * Set in onCreate before the media request is queued, because setDescription reads a flag from
     * it when the response arrives.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Recreated on every startPlayback and attached to the service's player. sendPlaybackAnalytics
     * reads the combined stats from it.
     */
    private PlaybackStatsListener playbackStatsListener;

    /* Audio Service Binding Code   */
    private void bindAudioService() {
        // Attaches to a service that is already running, such as one still playing from an earlier
        // visit, and never starts one here. On connect, the bound service becomes player, this
        // screen registers as its listener, and the play/pause pair and speed label are synced
        // from the service; for example, a speed of 1.25 shows "1.25x". If no service is running,
        // only the play button is shown.
        try {
            if (AppUtils.isServiceRunning(ImliAudioService.class, this)) {

                if (serviceConnection != null) {
                    try {
                        // Unbinding a connection that is not bound throws. The exception is
                        // swallowed so the fresh binding below still happens.
                        unbindService(serviceConnection);
                    } catch (Exception e) {
                        //Ignore
                    }
                    serviceConnection = null;
                }

                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        player = ((ImliAudioService.AudioServiceBinder) iBinder).getService();
                        player.addListener2(ImliPlayerActivity.this);

                        if (player != null) {
                            // imageSixth is the play button and imageFifth the pause button.
                            // Exactly one of them is visible, matching whether the service is
                            // playing.
                            if (player.isPlaying()) {
                                binding.imageSixth.setVisibility(View.GONE);
                                binding.imageFifth.setVisibility(View.VISIBLE);
                            } else {
                                binding.imageSixth.setVisibility(View.VISIBLE);
                                binding.imageFifth.setVisibility(View.GONE);
                            }

                            try {
                                playbackSpeed = player.getPlaybackSpeed();
                                binding.priceText.setText(player.getPlaybackSpeed() + "x");
                            } catch (Exception e) {
                                //Ignore
                            }

                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        // Android calls this when the service's process goes away unexpectedly,
                        // not on unbindService. Later calls then take their null branches.
                        player = null;
                    }
                };
                Intent intent = new Intent(this, ImliAudioService.class);
                // BIND_AUTO_CREATE would create the service if needed, but this branch runs only
                // when the service already exists, so here it only attaches.
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                binding.imageSixth.setVisibility(View.VISIBLE);
                binding.imageFifth.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* Audio Service Binding Code   */


    private void requestAllowedToWatch() {
        try {
            // Sends the playback-requested event before the request, so the attempt is counted
            // even when the check later fails.
            AnalyticsEvents.newBuilder(this).playbackRequestedFromData(TrackingUtils.getAnalyticsMap(this), contentId, "Imli", "Hi").putProperty("canvasCode", canvasCode).build().sendEvent();
        } catch (Exception e) {
            //Ignore
        }

        try {
            // The body is the request object's toString output parsed as JSON. That output must be
            // valid JSON, or the JSONObject constructor throws and no request is sent.
            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId(mediaId);
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType2(this));
            isAllowedToWatchRequest.setLanguageCode("");

            // POSTs the entitlement check. Its response decides whether startPlayback runs with
            // the returned file URL.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiConstants.isAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gson = new Gson();
                        ResponseForAllowedToWatch allowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        // Stored before the decision, so saveWatchHistory and the analytics can
                        // read it even when playback is refused.
                        ImliPlayerActivity.this.allowedToWatch = allowedToWatch;

                        if (allowedToWatch != null) {
                            // When isPlaybackAllowed returns false it has already shown the
                            // matching toast or dialog. The code here only resets the controls to
                            // the idle play state.
                            if (isPlaybackAllowed(allowedToWatch)) {
                                startPlayback(allowedToWatch.getFileURL());
                            } else {
                                // Hides the spinner and shows the control row with the play
                                // button, so the user can try again.
                                binding.progressBar.setVisibility(View.GONE);
                                binding.layoutSixth.setVisibility(View.VISIBLE);
                                binding.imageSixth.setVisibility(View.VISIBLE);
                                binding.imageFifth.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Applies the same reset as a refused check, followed by a generic error
                        // toast.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.VISIBLE);
                        binding.imageSixth.setVisibility(View.VISIBLE);
                        binding.imageFifth.setVisibility(View.GONE);
                    } catch (Exception e) {
                        //Ignore
                    }

                    try {
                        Toast.makeText(ImliPlayerActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        //Ignore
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
                    Map<String, String> headers = new HashMap<>();
                    // Adds a bearer token only when one is stored. A user with no stored token
                    // sends no authorization header.
                    if (OauthTokenStore.getToken(ImliPlayerActivity.this) != null && OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };
            // Applies the app's shared timeout settings before the request joins the common Volley
            // queue.
            AppUtils.setRequestTimeout(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void fetchMediaByTitleYearSlug(String titleYearSlug) {
        // Hides the related-titles section until fetchMoreLikeThis has something to show. The URL
        // is formatted with the family-safe setting first and the slug second.
        binding.layoutFirst.setVisibility(View.GONE);
        String url = String.format(ApiConstants.mediaByTitleYearSlugUrl, AppUtils.getFamilySafeStatus(this), titleYearSlug);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Every step below reads mediaDetails. Several steps sit in their own try, so
                    // one missing field, such as rating tags or cast, does not stop the rest of
                    // the screen from filling.
                    mediaDetails = gson.fromJson(response, MediaDetailsResponse.class);

                    try {
                        AnalyticsEvents.newBuilder(ImliPlayerActivity.this).playbackRequested(mediaDetails, contentId, "Imli", "").putProperty("canvasCode", canvasCode).build().sendEvent();
                    } catch (Exception e) {
                        //Ignore
                    }

                    try {
                        showRatingTags();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        updateRatingBadge();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // A null or empty canvas code becomes DEFAULT; for example, "" gives
                        // "DEFAULT".
                        canvasCode = mediaDetails.getCanvasCode();
                        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                            canvasCode = "DEFAULT";
                        }
                    } catch (Exception e) {
                        //Ignore
                    }

                    // Video media is shown in the regular landing screen instead
                    try {
                        // Compares the type name ignoring case, so both "video" and "VIDEO"
                        // redirect. The slug is passed on so the landing screen loads the same
                        // title.
                        if (mediaDetails.getMediaMainType() != null && mediaDetails.getMediaMainType().equalsIgnoreCase(MediaMainType.VIDEO.name())) {
                            Intent activity = new Intent(ImliPlayerActivity.this, MediaLandingActivity.class);
                            activity.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                            startActivity(activity);
                            finish();
                        }
                    } catch (Exception e) {
                        //Ignore
                    }
                    // mediaId must be set before fetchMoreLikeThis runs. The title line below has
                    // no try of its own, so media without main content reaches the outer catch and
                    // the screen closes.
                    mediaId = mediaDetails.getId();
                    fetchMoreLikeThis();
                    binding.currencyText.setText(mediaDetails.getMainContent().getContentMetaData().getTitle());
                    try {
                        setDescription(mediaDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Joins the cast list with a comma and a space; for example, two names A
                        // and B show as "A, B".
                        binding.titleText.setText(TextUtils.join(", ", mediaDetails.getMainContent().getContentMetaData().getCast()));
                    } catch (Exception e) {
                        //Ignore
                    }
                    try {
                        // Picks the SQUARE poster variant and shows a square placeholder while
                        // Glide loads it.
                        String posterLink = AppUtils.getPosterPath(mediaDetails.getMainContent().getContentMetaData().getPosters(), "SQUARE");
                        com.bumptech.glide.Glide.with(ImliPlayerActivity.this).load(posterLink).centerCrop().placeholder(R.drawable.imli_place_holder_square).into(binding.roundedImage);
                    } catch (Exception e) {
                        //Ignore
                    }
                    // A new title ends whatever the service was playing: playback stops, the
                    // connection is unbound, the app state is marked inactive and the service is
                    // stopped. The next play then goes through startPlayback's start-and-bind
                    // path.
                    if (isNewMedia) {
                        try {
                            player.stop();
                            try {
                                unbindService(serviceConnection);
                            } catch (Exception e) {
                                //Ignore
                            }
                            AppStateMonitor.getInstance().setActive(false);
                            stopService(new Intent(ImliPlayerActivity.this, ImliAudioService.class));
                        } catch (Exception e) {
                            //Ignore
                        }
                        binding.progressBar.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.VISIBLE);

                        binding.imageSixth.setVisibility(View.VISIBLE);
                        binding.imageFifth.setVisibility(View.GONE);

                        mediaId = mediaDetails.getId();
                        // Defaults to the main content. The resume branch below may replace it
                        // with the CONTENT_ID extra.
                        contentId = mediaDetails.getMainContent().getId();
                        try {
                            // A saved position above zero means the caller wants to resume. The
                            // entitlement check is then sent at once, without waiting for a tap,
                            // using CONTENT_ID when the intent carries a non-empty one.
                            if (getPlayerPosition() > 0) {
                                contentId = getIntent().getStringExtra("CONTENT_ID");
                                if (contentId == null || contentId.equalsIgnoreCase("")) {
                                    contentId = mediaDetails.getMainContent().getId();
                                }
                                requestAllowedToWatch();
                            }
                        } catch (Exception e) {
                            //Ignore
                        }

                        // Ensures contentId is not left null or empty after this branch, whatever
                        // the extra held.
                        if (contentId == null || contentId.equalsIgnoreCase("")) {
                            contentId = mediaDetails.getMainContent().getId();
                        }
                    } else {
                        // Media that is not new only gets its controls revealed. The play/pause
                        // pair keeps whatever state bindAudioService or the listener callbacks
                        // set.
                        binding.layoutSixth.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any unexpected failure while filling the screen closes it rather than
                    // leaving a half-filled player.
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A failed lookup, such as an unknown slug, shows a toast and closes the
                    // screen.
                    Toast.makeText(ImliPlayerActivity.this, "No media found", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This lookup sends no authorization header and no form parameters.
                Map<String, String> mMap = new HashMap<>();
                return mMap;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        AppUtils.setRequestTimeout(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_MEDIA_BY_TITLE_YEAR_SLUG");
    }

    private void fetchMoreLikeThis() {
        try {

            // Builds the search body from these values: one genre tag picked at random, the
            // family-safe flag, the square image orientation, the platform, the media's
            // getNordeNix value, and its own slug under moreLike.
            JSONObject jsonObject = new JSONObject();

            if (mediaDetails.getGenreTags() == null) {
                jsonObject.put("tagText", "");
            } else {
                int size = mediaDetails.getGenreTags().size();
                // With three genre tags, nextInt(3) returns 0, 1 or 2, so each call may search a
                // different genre. An empty list sends an empty tag.
                String tagText = size > 0 ? mediaDetails.getGenreTags().get(new Random().nextInt(size)) : "";
                jsonObject.put("tagText", tagText);
            }

            jsonObject.put("familySafe", AppUtils.getFamilySafeStatus(this));
            jsonObject.put("imageOrientation", "SQUARE");
            jsonObject.put("platform", "ANDROID_PLAY");
            jsonObject.put("isNordeNix", mediaDetails.getNordeNix());
            jsonObject.put("moreLike", mediaDetails.getTitleYearSlug());

            // Fills the page URL's single placeholder with an empty string.
            String moreLikeThisUrl = String.format(ApiConstants.searchMediaFirstPageUrl, "");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, moreLikeThisUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gson = new Gson();
                        PageableResponse<MoreLikeThisMediaResponse> pageableResponse = gson.fromJson(response.toString(), new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                        }.getType());

                        // An empty page leaves the section hidden; only a non-empty list reveals
                        // it.
                        if (pageableResponse.getContent().size() > 0) {
                            showMoreLikeThis(pageableResponse.getContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // A failure leaves the related-titles section hidden, as it was set at the start
                // of the slug lookup.
                @Override
                public void onErrorResponse(VolleyError error) {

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
                    Map<String, String> mMap = new HashMap<>();
                    return mMap;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_MORE_LIKE_THIS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getPlayerPosition() {
        try {
            // The value is in the units player.seekTo expects, since startPlayback passes it
            // straight through. It is 0 when the extra is absent.
            return getIntent().getLongExtra("PLAYER_POSITION", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    private void handleMediaPresent(JSONObject response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            // Expects a boolean mediaPresent field. Any other type fails the cast, is caught, and
            // leaves the favorite icons unchanged.
            setFavoriteVisibility((boolean) jsonObject.get("mediaPresent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onFavoriteCheckError(VolleyError error) {

    }

    private static void onDeleteFavoriteError(VolleyError error) {

    }

    private void onInsertFavoriteResponse(JSONObject response) {
        try {
            // A successful insert switches the icons to the remove state without re-checking the
            // list.
            setFavoriteVisibility(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void onInsertFavoriteError(VolleyError error) {

    }

    private static void onPlaybackStats(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats) {

    }


    private void onPlayClick(View view) {
        try {
            if (player != null) {
                // Resumes when the service already has content loaded or a position above zero.
                // Otherwise nothing is loaded, so the main content is requested from the start
                // through the rating and entitlement checks.
                if (player.getMediaContent() != null || player.getPosition() > 0) {
                    player.play();
                    return;
                }
            }
            playMainOrTrailer(false);
        } catch (Exception e) {
            // Ignore
        }
    }

    private void onPauseClick(View view) {
        try {
            if (player != null) {
                player.pause();
            }

        } catch (Exception e) {
            //Ignore
        }
    }

    private void onForwardClick(View view) {
        try {
            if (player != null) {
                // Skips 15 seconds, for example from 40000 ms to 55000 ms, then calls play so a
                // paused player starts moving.
                player.seekTo(player.getPosition() + 15 * 1000);
                player.play();
            }

        } catch (Exception e) {
            //Ignore
        }
    }

    private void onRewindClick(View view) {
        try {
            if (player != null) {
                // Goes back 15 seconds, for example from 40000 ms to 25000 ms, then calls play.
                player.seekTo(player.getPosition() - 15 * 1000);
                player.play();
            }

        } catch (Exception e) {
            //Ignore
        }
    }

    private void onTrailerClick(View view) {
        // Needs at least one trailer, and only the first entry is ever played.
        if (mediaDetails != null && mediaDetails.getTrailersAndExtras() != null && mediaDetails.getTrailersAndExtras().size() > 0) {
            try {
                playMainOrTrailer(true);
            } catch (Exception e) {
                //Ignore
            }
        } else {
            ToastUtils.showToast(this, "Trailer not available !!");
        }
    }

    private void onMainContentClick(View view) {
        try {
            playMainOrTrailer(false);
        } catch (Exception e) {
            //Ignore
        }
    }

    private void onSpeedClick(View view) {
        // Opens with the current speed selected. A new choice is stored, applied to the service,
        // and shown in the label, for example "1.5x".
        PlaybackSpeedDialog dialog = new PlaybackSpeedDialog(this, R.style.customAlertDialogTheme, playbackSpeed, new PlaybackSpeedDialog.OnSpeedChangeListener() {
            @Override
            public void onSpeedSelected(float newSpeed) {
                try {
                    playbackSpeed = newSpeed;
                    player.setPlaybackSpeed(newSpeed);
                    binding.priceText.setText(newSpeed + "x");
                } catch (Exception e) {
                    //Ignore
                }
            }
        });
        dialog.show();
        dialog.show();
    }

    /******************************************** Initialization Code  **********************************************************************************************************/
    private void init() {
        try {
            // Sends the screen-view event once per creation of this activity.
            AnalyticsEvents.newBuilder(ImliPlayerActivity.this).screenView("AudioPlayer Screen").build().sendEvent();
        } catch (Exception e) {
            //Ignore
        }

        /*  Rotating Icon Code  */
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Spins the divider view a full turn about its centre every 1500 ms, repeating without
        // end.
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        binding.divider.startAnimation(rotateAnimation);
        /*  Rotating Icon Code  */

        try {
            // Attaches to a running service, so a title still playing from before shows the right
            // controls.
            bindAudioService();
        } catch (Exception e) {
            //Ignore
        }

        try {
            // The favorites row is shown and checked only for signed-in users, because the
            // favorites calls send the stored token.
            if (SessionChecker.isLoggedIn(this)) {
                binding.layoutFifth.setVisibility(View.VISIBLE);
                checkMovieInFavorites(titleYearSlug);
            } else {
                binding.layoutFifth.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    private void onShareClick(View view) {
        shareMedia();
    }

    private void onRemoveFavoriteClick(View v) {
        // Does nothing until the media details have loaded.
        if (mediaDetails == null) {
            return;
        }
        removeFromFavorites(mediaDetails.getId());
    }

    private void onAddFavoriteClick(View v) {
        if (mediaDetails == null) {
            return;
        }
        addToFavorites(mediaDetails.getId());
    }

    private void onRatingClick(MediaDetailsResponse mediaDetailsResponse, View v) {
        // Opens the details dialog for the given media. It is reached by tapping the description
        // when the rating-tags flag is on.
        MediaDetailsDialog mediaDetailsDialog = new MediaDetailsDialog(this, mediaDetailsResponse, new MediaDetailsDialog.MediaDetailsListener() {
        });
        mediaDetailsDialog.show();
    }

    /******************************************** Initialization Code  **********************************************************************************************************/

    private void showMoreLikeThis(List<MoreLikeThisMediaResponse> responseList) {
        // Tapping a related title stores its slug in this activity's intent and recreates the
        // activity. onCreate then loads the new title from the same intent, whose other extras are
        // unchanged.
        MoreLikeThisAdapter moreLikeThisAdapter = new MoreLikeThisAdapter(responseList, new MoreLikeThisAdapter.MoreLikeThisClickListener() {
            @Override
            public void onItemClick(String slug) {
                getIntent().putExtra("TITLE_YEAR_SLUG", slug);
                recreate();
            }
        });
        binding.layoutFirst.setVisibility(View.VISIBLE);
        binding.recyclerView.setAdapter(moreLikeThisAdapter);
    }


    private void showRatingTags() {
        try {

            // Adds one tag view per rating tag to layoutThird, appending to what is already there.
            // A null list adds nothing.
            if (mediaDetails.getMainContent().getContentMetaData().getRatingTags() != null) {
                for (String ratingTag : mediaDetails.getMainContent().getContentMetaData().getRatingTags()) {
                    TagBinding tagBinding = TagBinding.inflate(getLayoutInflater());
                    tagBinding.tagText.setText(ratingTag);
                    binding.layoutThird.addView(tagBinding.getRoot());

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startPlayback(String contentUrl) {

        try {

            // A new listener is made for each start. Passing true keeps the full history, so
            // getCombinedPlaybackStats can summarise the whole session later.
            playbackStatsListener = new PlaybackStatsListener(true, (eventTime, playbackStats) -> {
                ImliPlayerActivity.onPlaybackStats(eventTime, playbackStats);

            });
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {

            // Service not running yet: start it and hand over the content once bound
            if (!AppUtils.isServiceRunning(ImliAudioService.class, ImliPlayerActivity.this)) {

                if (serviceConnection != null) {
                    try {
                        unbindService(serviceConnection);
                    } catch (Exception e) {
                        //Ignore
                    }
                    serviceConnection = null;
                }

                // On connect, the content, entitlement and stats listener are handed over in that
                // order. mediaDetails and allowedToWatch are read when the connection completes,
                // not when this method was called.
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        player = ((ImliAudioService.AudioServiceBinder) iBinder).getService();
                        player.addListener2(ImliPlayerActivity.this);
                        player.playContent(mediaDetails.getMainContent(), contentUrl);
                        player.setWatchPermission(allowedToWatch);

                        try {
                            // The resume position is applied once and then removed from the
                            // intent, so a later start through this path begins at zero.
                            if (getPlayerPosition() > 0) {
                                player.seekTo(getPlayerPosition());
                                getIntent().removeExtra("PLAYER_POSITION");
                            }

                        } catch (Exception e) {
                            //Ignore
                        }
                        try {
                            player.setAnalyticsListener(playbackStatsListener);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        player = null;
                        try {
                            playbackStatsListener = null;
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                };
                Intent intent = new Intent(ImliPlayerActivity.this, ImliAudioService.class);
                // startService comes first, so the service keeps running after this screen
                // unbinds; bindService then delivers the binder to the connection above.
                startService(intent);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // The service is already running here, so the content goes straight to the current
                // player. The resume position is applied if it is still in the intent, and it is
                // not removed on this path.
                player.playContent(mediaDetails.getMainContent(), contentUrl);
                player.setWatchPermission(allowedToWatch);
                try {
                    player.setAnalyticsListener(playbackStatsListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (getPlayerPosition() > 0) {

                        player.seekTo(getPlayerPosition());
                    }

                } catch (Exception e) {
                    //Ignore
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns so the playback-started event is not sent when the hand-off failed.
            return;
        }

        try {
            // Reports the codec, the ads flag and the decoder choice taken from the entitlement
            // response.
            AnalyticsEvents.newBuilder(ImliPlayerActivity.this).playbackStarted(TrackingUtils.getAnalyticsMap(ImliPlayerActivity.this), allowedToWatch.getCodec(), allowedToWatch.isShowAds(), allowedToWatch.isUseNativeAv1Decoder())
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception e) {
            //Ignore
        }
    }


    private boolean isPlaybackAllowed(ResponseForAllowedToWatch responseForAllowedToWatch) {
        // isMessage being true means playback is allowed. Otherwise the error code is matched
        // against the enum names: each known code shows its own toast or dialog, and an unmatched
        // code gets the generic toast. Every refusal returns false.
        if (responseForAllowedToWatch.isMessage()) {
            return true;
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
            ToastUtils.showToast(this, getString(R.string.Sorry_this_content_is_not_available_in_your_country));
            return false;
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
            showSubscriptionDialog();
            return false;
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
            showLoginDialog(getString(R.string.PLEASE_SIGN_IN_AND_WATCH_ANY_FIRST_4_VIDEOS_ABSOLUTELY_FREE));
            return false;

        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
            showSubscriptionDialog();
            return false;

        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
            ToastUtils.showToast(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            return false;

        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
            // A region mismatch shows both the explanation toast and the subscription dialog.
            ToastUtils.showToast(this, getString(R.string.subscription_region_not_valid_error_message));
            showSubscriptionDialog();
            return false;

        } else {
            ToastUtils.showToast(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            return false;

        }
    }

    private void saveWatchHistory() {
        try {
            // Saves only when there is an entitlement response with a non-empty watch-history id
            // and a stored access token. Any missing piece ends the method quietly.
            if (allowedToWatch == null) {
                return;
            }
            if (allowedToWatch.getWatchHistoryId() == null || allowedToWatch.getWatchHistoryId().length() == 0) {
                return;
            }
            if (OauthTokenStore.getToken(this) == null) {
                return;
            }
            if (OauthTokenStore.getToken(this).getAccessToken() == null) {
                return;
            }

            long totalDuration = 0;
            long currentPosition = 0;
            // With no player, both values stay 0.
            if (player != null) {
                currentPosition = player.getPosition();
                totalDuration = player.getDuration();
            }


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", allowedToWatch.getWatchHistoryId());
                // Times are sent in whole seconds, so 95500 ms becomes 95. A negative value is
                // sent as 0.
                jsonObject.put("seekTime", currentPosition >= 0 ? currentPosition / 1000 : 0);
                jsonObject.put("totalTime", totalDuration >= 0 ? totalDuration / 1000 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The JSON and the bearer header are passed to the worker as strings in the input
            // Data.
            Data inputData = new Data.Builder().putString("MovieSeekTimePojo", jsonObject.toString()).putString("auth", "bearer " + OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken()).build();

            // Requires a connected network, so WorkManager holds the save until one is available,
            // even after this activity is gone.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class).setInputData(inputData).setConstraints(constraints).build();
            WorkManager.getInstance(this).enqueue(request);
        } catch (Exception e) {
            //Ignore
        }
    }

    private void sendPlaybackAnalytics() {
        // Without a player there is nothing to report, so only the shared tracking map is cleared.
        if (player == null) {
            TrackingUtils.getAnalyticsMap(this).clear();
            return;
        }
        try {
            PlaybackStats playbackStats = null;
            if (playbackStatsListener != null) {
                playbackStats = playbackStatsListener.getCombinedPlaybackStats();
            }
            Integer playbackPercent = null;
            if (player != null) {
                long playbackPosition = player.getPosition();
                long totalDuration = player.getDuration();
                // Percentage of the duration reached, truncated toward zero; for example, 30000 ms
                // of 120000 ms gives 25. A negative position or duration is treated as 0.
                playbackPercent = (int) ((double) (playbackPosition < 0 ? 0 : playbackPosition) / (totalDuration < 0 ? 0 : totalDuration) * 100.0);
            }

            HashMap<String, Object> trackingMap = TrackingUtils.getAnalyticsMap(ImliPlayerActivity.this);

            try {
                // Fills only the keys the shared tracking map lacks, taking them from the
                // entitlement response's media summary.
                if (trackingMap == null || trackingMap.isEmpty()) {
                    trackingMap = new HashMap<>();
                }
                if (!trackingMap.containsKey("mediaId") && allowedToWatch.getMediaSummary().getMediaId() != null) {
                    trackingMap.put("mediaId", allowedToWatch.getMediaSummary().getMediaId());
                }
                if (!trackingMap.containsKey("contentId") && allowedToWatch.getMediaSummary().getContentId() != null) {
                    trackingMap.put("contentId", allowedToWatch.getMediaSummary().getContentId());
                }
                if (!trackingMap.containsKey("title") && allowedToWatch.getMediaSummary().getContentTitle() != null) {
                    trackingMap.put("title", allowedToWatch.getMediaSummary().getContentTitle());
                }
                if (!trackingMap.containsKey("mediaSlug") && allowedToWatch.getMediaSummary().getMediaTitleSlug() != null) {
                    trackingMap.put("mediaSlug", allowedToWatch.getMediaSummary().getMediaTitleSlug());
                }

            } catch (Exception e) {
                //Ignore
            }

            AnalyticsEvents.newBuilder(ImliPlayerActivity.this).
                    playbackSessionSummary(trackingMap, allowedToWatch.getCodec(), allowedToWatch.isShowAds(), allowedToWatch.isUseNativeAv1Decoder(), playbackStats, playbackPercent, playbackSpeed)
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();


            // During a configuration change such as rotation the map is kept, so the recreated
            // screen continues with the same tracking data. Otherwise it is cleared once the
            // summary is sent.
            if (!isChangingConfigurations()) {
                TrackingUtils.getAnalyticsMap(this).clear();
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    private void updateRatingBadge() {
        try {
            // A rating of -1 means none: the badge is blank on a dark tint. Any other value shows
            // the rating text on green, and 18 or above switches the tint to red; for example, 16
            // is green and 18 is red.
            int ratingValue = AppUtils.getContentRating(mediaDetails);

            if (ratingValue == -1) {
                binding.subtitleText.setText("");
                binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.lightDark));
            } else {
                binding.subtitleText.setText(mediaDetails.getMainContent().getContentMetaData().getRating());
                binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.md_green_500));
                if (ratingValue >= 18) {
                    binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.md_red_700));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // The back icon only closes the screen. A service that was started with startService keeps
        // running after the activity is gone.
        binding.imageSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.imageSixth.setOnClickListener(this::onPlayClick);
        binding.imageFifth.setOnClickListener(this::onPauseClick);
        binding.imageQuaternary.setOnClickListener(this::onForwardClick);
        binding.imageSecondary.setOnClickListener(this::onRewindClick);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not on every progress change, so the service gets
                // one seek per gesture. The bar's max is the duration in milliseconds (set in
                // onProgress), so its progress is a position in milliseconds.
                try {
                    if (player != null) {
                        player.seekTo(seekBar.getProgress());
                        player.play();
                    }
                } catch (Exception e) {
                    //Ignore
                }
            }
        });
        binding.negativeButton.setOnClickListener(this::onTrailerClick);
        binding.positiveButton.setOnClickListener(this::onMainContentClick);
        binding.layoutSeventh.setOnClickListener(this::onSpeedClick);
        binding.imageNinth.setOnClickListener(this::onShareClick);
        binding.imageEighth.setOnClickListener(this::onRemoveFavoriteClick);
        binding.imageTenth.setOnClickListener(this::onAddFavoriteClick);

    }

    private void setDescription(MediaDetailsResponse mediaDetailsResponse) {
        // The description shows in basePriceText. When the remote flag is on, a non-empty rating
        // is appended after a space, so "A tale" with rating "13+" becomes "A tale 13+", and
        // tapping the text opens the details dialog. When the flag is off, the click listener is
        // removed.
        String descriptionText = mediaDetailsResponse.getMainContent().getContentMetaData().getDescription();
        try {
            if (remoteConfig.getBoolean(ApiConstants.ratingTagsEnableKey)) {
                try {
                    String rating = mediaDetailsResponse.getMainContent().getContentMetaData().getRating();
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        descriptionText += (" " + rating);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    binding.basePriceText.setOnClickListener(v -> onRatingClick(mediaDetailsResponse, v));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                binding.basePriceText.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.basePriceText.setText(descriptionText);
    }

    private void shareMedia() {
        try {
            // The deep link carries the title's slug and the AUDIO main type as query parameters.
            // It is wrapped in a short dynamic link before being shared.
            String deepLink = "https://media.example?" + "titleYearSlug=" + mediaDetails.getTitleYearSlug() + "&" + "mediaMainType=" + MediaMainType.AUDIO.name();
            Content content = mediaDetails.getMainContent();
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(deepLink))
                    .setDomainUriPrefix("https://share.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.streamly").setMinimumVersion(1).build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.streamly.ios").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion("1.0.0").build())
                    .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder().setSource("DeepLink").setMedium("Social").setCampaign("Deeplink-Share-Via").build())
                    .buildShortDynamicLink().addOnCompleteListener(ImliPlayerActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // On success, the share chooser gets a plain-text message with the
                            // title and the short link. A failure shows the generic error toast.
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                StringBuilder builder = new StringBuilder();

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");

                                builder.append("Download the Streamly app and Listen ( " + content.getContentMetaData().getTitle() + " ) ");
                                builder.append("\n");
                                builder.append(shortLink.toString());

                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Streamly");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                                startActivity(Intent.createChooser(shareIntent, "Share via"));
                            } else {
                                ToastUtils.showToast(ImliPlayerActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playMainOrTrailer(boolean trailer) {
        try {
            // Content rated 18+ needs confirmation before playback
            if (AppUtils.getContentRating(mediaDetails) >= 18) {
                // The warning dialog defers the choice: only onContinued picks the content id and
                // sends the entitlement check, and cancelling does nothing.
                CensorWarningDialog censorWarningDialog = new CensorWarningDialog(this, new CensorWarningDialog.CensorWarningListener() {
                    @Override
                    public void onContinued() {
                        try {
                            if (trailer) {
                                // The trailer played is always the first entry in the trailers
                                // list.
                                contentId = mediaDetails.getTrailersAndExtras().get(0).getId();
                            } else {
                                contentId = mediaDetails.getMainContent().getId();

                            }
                            requestAllowedToWatch();
                            isTrailer = trailer;
                        } catch (Exception e) {
                            //Ignore
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                censorWarningDialog.show();
                return;
            }
        } catch (Exception e) {
            // If the rating check or the dialog throws, the request falls back to the main content
            // without a warning, even when a trailer was asked for.
            e.printStackTrace();
            try {
                contentId = mediaDetails.getMainContent().getId();
                requestAllowedToWatch();
                isTrailer = trailer;
            } catch (Exception e1) {
                //Ignore
            }
            return;
        }

        try {

            // Content rated below 18 goes straight to the entitlement check.
            if (trailer) {
                contentId = mediaDetails.getTrailersAndExtras().get(0).getId();
            } else {
                contentId = mediaDetails.getMainContent().getId();
            }
            requestAllowedToWatch();
        } catch (Exception e) {
            //Ignore
        }
    }


    private void showLoginDialog(String message) {
        LoginWarningSheet loginWarningSheet = new LoginWarningSheet(this, message, R.style.TransparentDialog, new LoginWarningSheet.LoginWarningListener() {
            @Override
            public void onLoginClicked() {
                // Opens the sign-in screen on top of this one.
                startActivity(new Intent(ImliPlayerActivity.this, LoginOrRegistrationActivityNew.class));
            }
        });
        loginWarningSheet.show();
    }

    private void showSubscriptionDialog() {
        // Passes the canvas code on to the subscription screen.
        SubscribeWarningDialog subscribeWarningDialog = new SubscribeWarningDialog(this, 1, R.style.TransparentDialog, new SubscribeWarningDialog.SubscribeListener() {
            @Override
            public void onSubscribeClicked(int periodSelected) {
                Intent subscription = new Intent(ImliPlayerActivity.this, NewSubscriptionActivity.class);
                subscription.putExtra("CANVAS_CODE", canvasCode);
                startActivity(subscription);
            }
        });
        subscribeWarningDialog.show();
    }


    /************************************************************* BELOW CODE IS FOR FAVORITE IS PRESENT OR NOT are present  CODE **************************************************************/

    void setFavoriteVisibility(boolean isFavorite) {
        // imageEighth is the remove control and imageTenth the add control, and exactly one of
        // them shows; for example, true shows remove.
        if (isFavorite) {
            binding.imageEighth.setVisibility(View.VISIBLE);
            binding.imageTenth.setVisibility(View.GONE);
        } else {
            binding.imageEighth.setVisibility(View.GONE);
            binding.imageTenth.setVisibility(View.VISIBLE);
        }

    }

    /************************************************************* ABOVE CODE IS FOR FAVORITE IS PRESENT OR NOT are present  CODE **************************************************************/

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // Called by the service on play and pause. It keeps exactly one of the play and pause
        // buttons visible.
        if (isPlaying) {
            binding.imageSixth.setVisibility(View.GONE);
            binding.imageFifth.setVisibility(View.VISIBLE);

        } else {
            binding.imageSixth.setVisibility(View.VISIBLE);
            binding.imageFifth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onContentChanged(Content content) {

    }


    /************************************************************* BELOW CODE IS FOR Adding in Favorites **************************************************************/

    public void checkMovieInFavorites(String titleSlug) {
        try {
            // Looks up the slug in the user's favorites. The response toggles the icons through
            // handleMediaPresent.
            String getWatchListUrl = String.format(ApiConstants.searchWatchListUrl, titleSlug);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, getWatchListUrl, null,
                    response -> handleMediaPresent(response), error -> onFavoriteCheckError(error)) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenStore.getToken(ImliPlayerActivity.this) != null && OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken());
                    }
                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(ImliPlayerActivity.this).addToRequestQueue(jsonObjectRequest, "Check Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFromFavorites(String mediaId) {
        try {
            // Sends a DELETE by media id. On success the screen switches to the add icon; on error
            // the icons stay as they were.
            String removeWatchListUrl = String.format(ApiConstants.removeFromWatchListUrl, mediaId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, removeWatchListUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        setFavoriteVisibility(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, error -> onDeleteFavoriteError(error)) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenStore.getToken(ImliPlayerActivity.this) != null && OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken());
                    }

                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "Delete Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void addToFavorites(String movieId) {
        try {
            String insertWatchUrl = ApiConstants.insertWatchListUrl;
            // The body is {"mediaId": id}. On success the screen switches to the remove icon; on
            // error the icons stay as they were.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mediaId", movieId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, insertWatchUrl, jsonObject, response -> onInsertFavoriteResponse(response), error -> onInsertFavoriteError(error)) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenStore.getToken(ImliPlayerActivity.this) != null && OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(ImliPlayerActivity.this).getAccessToken());
                    }

                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(ImliPlayerActivity.this).addToRequestQueue(jsonObjectRequest, "Insert Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /************************************************************* ABOVE CODE IS FOR Adding in Favorites **************************************************************/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, setListeners and the network callbacks touch the
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imli_player);
        try {
            titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");
            isNewMedia = getIntent().getBooleanExtra("IS_NEW_MEDIA", true);

        } catch (Exception e) {
            finish();
            return;
        }

        // Without a slug there is nothing to load, so the screen closes at once.
        if (titleYearSlug == null || titleYearSlug.equalsIgnoreCase("")) {
            finish();
            return;
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // The media request is asynchronous. Its response runs on the main thread after onCreate
        // returns, so init and setListeners always run before it.
        fetchMediaByTitleYearSlug(titleYearSlug);
        init();
        setListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Watch history and analytics both read the player's position and duration, so they
            // run before the binding is released and player is set to null.
            saveWatchHistory();
        } catch (Exception e) {
            // Ignore
        }
        try {
            sendPlaybackAnalytics();
        } catch (Exception e) {
            // Ignore
        }
        try {
            AppStateMonitor.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unbinding does not stop a service started with startService, so audio can continue
            // after this screen is gone.
            if (serviceConnection != null) {
                unbindService(serviceConnection);
                serviceConnection = null;
            }
            player.removeListener(this);
            player = null;
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onPlaybackStateChanged2(int playbackState) {
        // READY shows the controls and BUFFERING swaps them for the spinner. ENDED rewinds to zero
        // and pauses, so the play button replays from the start. Other states leave the screen
        // unchanged.
        switch (playbackState) {
            case Player.STATE_READY:
                try {
                    binding.layoutSixth.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            case Player.STATE_BUFFERING:
                try {
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            case Player.STATE_ENDED:
                try {
                    binding.layoutSixth.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.imageSixth.setVisibility(View.VISIBLE);
                    binding.imageFifth.setVisibility(View.GONE);
                    player.seekTo(0);
                    player.pause();
                } catch (Exception e) {
                    // Ignore
                }
                break;
        }
    }


    @Override
    public void onProgress(long progress, long total) {
        // Ignores updates where the position is past the duration.
        if (total < progress) {
            return;
        }

        // The seek bar works in milliseconds: its max is the duration and its progress the
        // position. On API 24 and above the move is animated.
        binding.seekBar.setMax((int) total);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress(((int) progress), true);
        } else {
            binding.seekBar.setProgress(((int) progress));
        }

        try {
            // Splits milliseconds into hh:mm:ss with two-digit parts. For example, 3725000 ms is
            // 3725 s: 5 seconds, 62 minutes mod 60 = 2, hour 1, shown as "01:02:05".
            int seconds = (int) progress / 1000 % 60;
            int minutes = (int) progress / 1000 / 60 % 60;
            String hour = String.format("%02d", (int) progress / 1000 / 60 / 60);
            String min = String.format("%02d", minutes);
            String second = String.format("%02d", seconds);
            String val = hour + ":" + min + ":" + second;
            binding.durationText.setText(val);

            // Applies the same format to the total duration, shown in baseCurrencyText.
            int seconds2 = (int) total / 1000 % 60;
            int minutes2 = (int) total / 1000 / 60 % 60;
            String hour2 = String.format("%02d", (int) total / 1000 / 60 / 60);
            String min2 = String.format("%02d", minutes2);
            String second2 = String.format("%02d", seconds2);
            String val2 = hour2 + ":" + min2 + ":" + second2;
            binding.baseCurrencyText.setText(val2);

        } catch (Exception e) {
            //Ignore
        }
    }
}
