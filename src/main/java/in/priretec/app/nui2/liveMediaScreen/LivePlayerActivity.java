/*
 * Plays a live stream full screen. onCreate reads the content and media ids from the intent, then
 * either reuses a serialized watch permission or posts a permission request; once allowed,
 * preparePlayer builds an ExoPlayer with optional IMA ads, external subtitles and cookie-carrying
 * HTTP requests. The controller overlay is bound when playback is prepared, and the settings sheet
 * is refilled from the track selector each time the player reaches the ready state. Episodes are
 * fetched in parallel into a bottom sheet, and picking an episode or a language rewrites the
 * intent extras and recreates the activity. A Cast session moves playback between the local and
 * cast players, a 30-second timer sends analytics, and onDestroy queues a progress save before
 * releasing the player, ads loader, cast player and timer.
 */
package in.priretec.app.nui2.liveMediaScreen;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.ExoplayerUtils.PipReceivers;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.PosterActivityNew.Pojos.AnalyticsPojo;
import in.priretec.app.NUI.PosterActivityNew.Pojos.QOSParamsUpdateEvent;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Subtitles;
import in.priretec.app.nui2.mediaLandingScreen.pojos.VideoSourceInfo;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.NextEpisode;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;
import in.priretec.app.nui2.watchHistory.AddToContinueWatchingWorker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.databinding.LivePlayerBinding;
import app.databinding.SeasonListBinding;
import app.track.TrackFormatter;
import app.track.TrackOption;
import app.analytics.AnalyticsEvents;
import episodes.EpisodeListAdapter;

public class LivePlayerActivity extends AppCompatActivity implements GestureDetector.OnGestureListener, SessionAvailabilityListener, CastStateListener {

    /**
     * Vertical bars in the controller overlay. Brightness runs 0–255 to match setScreenBrightness;
     * volume is rescaled to the music stream's maximum in initPlayerViews.
     */
    private VerticalSeekBar brightnessSeekBar, volumeSeekBar;
    private View leftBackwardView;
    private View progressView;
    private View playPauseContainer;
    /**
     * bottomSheet drives the episodes sheet and is created in init; settingsSheet is rebuilt by
     * setupSettingsSheet every time the player reaches STATE_READY.
     */
    private BottomSheetBehavior bottomSheet, settingsSheet;
    /**
     * Created together with the player and read by the quality and subtitle pickers, which are
     * only filled after STATE_READY, when mapped track info exists.
     */
    private DefaultTrackSelector trackSelector;
    private PlayerControlView playerControlView;
    private SimpleExoPlayer player;
    private MediaRouteButton mediaRouteButton;
    private CastContext castContext;
    private CastPlayer castPlayer;
    private SeasonListBinding seasonBinding;
    private UserInfo userInfo;
    private ArrayList<NextEpisode> episodes;
    /**
     * Permission and stream details for the current content, taken from the ISALLOWED_POJO extra
     * or from requestAllowedToWatch. It stays null until one of these succeeds, so most readers
     * guard with try/catch or null checks.
     */
    private ResponseForAllowedToWatch watchResponse;
    /**
     * Defaults to CanvasCode.ALL and is replaced by init from the intent; it is forwarded to the
     * episode adapter and the subscription screen.
     */
    private String canvasCode;
    private View seasonButton, settingsButton, goLiveButton;
    /**
     * Kept current by initPlayerViews, setupEpisodeList and onConfigurationChanged; the lock
     * button reads it to choose which sensor orientation to pin.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private String mediaTitle;
    /**
     * Stays "anonymous" until generateSessionId finds a user id, which gives a value like "1000#7"
     * (millis, '#', user id).
     */
    private String sessionId = "anonymous";
    /**
     * Both values are in milliseconds and are shared by the progress timer and saveWatchProgress,
     * which falls back to the last timer values when the player is gone.
     */
    private long playbackPosition = 0L;
    private long durationMs = 0L;
    /**
     * Never reassigned in this class, so sendPlaybackAnalytics sends them as empty strings.
     */
    private String analyticsHt = "", analyticsLt = "", analyticsNt = "";
    private Timer progressTimer;
    /**
     * The progress timer period: 30 * 1000 = 30,000 ms, one analytics report every 30 seconds.
     */
    private final int updateIntervalMs = 30 * 1000;
    private boolean loggedIn;
    private AudioManager audioManager;
    /**
     * Empty until preparePlayer stores the stream URL; onCastSessionAvailable treats an empty
     * value as nothing to cast.
     */
    private String fileUrl = "";
    /**
     * Set only by the episode fetch. setEpisodesVisibility reads it, so the episode UI stays
     * hidden whatever visibility is requested while this is false.
     */
    private boolean hasEpisodes = false;
    /**
     * A new loader is created on every preparePlayer call after the previous one is released;
     * getAdsLoader hands out whichever instance is current.
     */
    private ImaAdsLoader adsLoader;

    private FirebaseAnalytics analytics;
    /**
     * True while the window is in picture-in-picture; pipEvents finishes the activity only in that
     * state.
     */
    private boolean inPip = false;

    private LivePlayerBinding binding;

    /**
     * Fills the defaults before onCreate runs, so setupEpisodeList never receives a null list and
     * canvasCode is never null before init.
     */
    public LivePlayerActivity() {
        this.episodes = new ArrayList<>();
        this.canvasCode = CanvasCode.ALL.name();
    }


    /**
     * Below API 26 RemoteAction does not exist and the result is null; otherwise a new list is
     * returned for PictureInPictureParams. The three actions share one broadcast PendingIntent
     * aimed at PipReceivers with request code 1 and FLAG_ONE_SHOT, after AppUtils adjusts the
     * flags.
     */
    private List<RemoteAction> buildPipActions() {
        List<RemoteAction> actions = null;
        // Skip action
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent skipPendingIntent = PendingIntent.getBroadcast(
                    this,
                    1,
                    new Intent(this, PipReceivers.class),
                    AppUtils.getPendingIntentFlags(PendingIntent.FLAG_ONE_SHOT));
            RemoteAction skipAction = new RemoteAction(
                    Icon.createWithResource(this, R.drawable.ic_skip_icon),
                    "NUll",
                    "bleh bleh",
                    skipPendingIntent);
            RemoteAction muteAction = new RemoteAction(
                    Icon.createWithResource(this, R.drawable.ic_pause_normal),
                    "NUll",
                    "bleh bleh",
                    skipPendingIntent);
            RemoteAction settingAction = new RemoteAction(
                    Icon.createWithResource(this, R.drawable.ic_settings_icon),
                    "NUll",
                    "bleh bleh",
                    skipPendingIntent);

            // The actions are built but not added to the list
            actions = new ArrayList<>();
        }
        return actions;
    }


    /**
     * Hides the controller and the episode UI before shrinking the window. Picture-in-picture is
     * requested only on API 24+ when the device reports the feature; API 26+ passes params with
     * actions. Brightness goes back to the system value, and onPictureInPictureModeChanged
     * restores the saved level on exit. Any exception from the platform call is printed, and the
     * activity stays full screen.
     */
    private void enterPip() {
        try {
            if (playerControlView != null)
                playerControlView.setVisibility(View.GONE);
            setEpisodesVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

                    // Enable PIP controls
                    binding.playerView.setUseController(true);

                    //API For Adding Remote actions on PIP
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
                        params.setActions(buildPipActions());
                        enterPictureInPictureMode(params.build());
                    } else {
                        enterPictureInPictureMode();
                    }
                    //Reset brightness
                    resetScreenBrightness();
                    inPip = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty; the language and subtitle pickers call it, but it records nothing.
     */
    private void logTrackChange(boolean isAudio, String language) {
    }

    private void logControllerAction(String action) {
    }

    /**
     * Empty; onConfigurationChanged calls it after rebuilding the episode list.
     */
    private void onOrientationChange(int newOrientation) {
    }

    /**
     * Logs that the live stream is playing.
     */
    private void logPlaybackEvent() {
        // The inner try lets the event still be logged without LiveVariant when watchResponse is
        // null; the outer try covers analytics being null if init stopped early. The progress
        // timer calls this on every tick while something is playing.
        try {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("content_type", "LIVE_STREAMING_PLAYING");
                bundle.putString("LiveVariant", watchResponse.getFileURL());

            } catch (Exception e) {
            }
            analytics.logEvent("ViewLive_playing", bundle);
        } catch (Exception e) {
            // Ignore
        }
    }




    /**
     * The summary URL is formatted with content id, platform, the fixed "LANDSCAPE" and media id,
     * in that order. A non-empty list fills the sheet before hasEpisodes is set to true, and
     * visibility is applied last, because setEpisodesVisibility reads hasEpisodes. An empty body
     * makes Gson return null, and the resulting exception is only printed.
     */
    private void fetchEpisodes(String contentId, String mediaId) {
        String url = String.format(ApiConstants.contentSummaryUrl, contentId, AppUtils.getApplicablePlatform(this), "LANDSCAPE", mediaId);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LivePlayerActivity.this.episodes = new Gson().fromJson(response, new TypeToken<ArrayList<NextEpisode>>() {
                    }.getType());
                    if (LivePlayerActivity.this.episodes.size() > 0) {
                        setupEpisodeList(episodes);
                        hasEpisodes = true;
                        setEpisodesVisibility(View.VISIBLE);
                    } else {
                        hasEpisodes = false;
                        setEpisodesVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    setEpisodesVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        AppUtils.setRequestTimeout(stringRequest);
        // Queued under a fixed tag on the shared Volley queue; the response arrives on the main
        // thread and touches views directly.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "FETCH_EPISODES_BY_CONTENT_ID");


    }

    /**
     * Walks watchResponse → media summary → content source → source list and returns null when any
     * link is missing or the list is empty. Callers therefore only need a null check to know
     * whether a language choice exists.
     */
    private List<VideoSourceInfo> getVideoSources() {
        if (watchResponse != null)
            if (watchResponse.getMediaSummary() != null)
                if (watchResponse.getMediaSummary().getContentSource() != null)
                    if (watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo() != null)
                        if (watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo().size() > 0)
                            return watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo();
        return null;
    }

    /**
     * Read fresh from the intent on every call, so a position written by the language switcher
     * before recreate() is seen here; 0 means no seek, and playback starts at the default (live)
     * position.
     */
    private long getStartPosition() {
        long time = 0L;
        try {
            time = getIntent().getLongExtra("PLAYER_POSITION", 0L);
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * Never returns null: a missing extra becomes "", so callers can call equalsIgnoreCase on the
     * result directly.
     */
    private String getLanguageCode() {
        String langCode = "";
        try {
            langCode = getIntent().getStringExtra("LANG_CODE");
        } catch (Exception e) {
            return langCode;
        }
        if (langCode == null)
            langCode = "";
        return langCode;
    }

    /**
     * Reports the position only when the player is READY and the position is positive; otherwise
     * it returns 0, which getStartPosition treats as "no seek" after a restart.
     */
    private long getCurrentPlaybackPosition() {
        long mills = 0L;
        try {
            if (player != null)
                if (player.getPlaybackState() == Player.STATE_READY)
                    if (player.getCurrentPosition() > 0)
                        mills = player.getCurrentPosition();
        } catch (Exception e) {
        }
        return mills;
    }

    /**
     * Builds one WebVTT side-loaded subtitle per entry with a non-empty file id, its URI being
     * mediaFilesHost followed by the id, labelled with the entry's language code. A null response
     * or subtitle list stops the loop, and whatever was gathered so far is returned, possibly
     * empty. setupSettingsSheet uses the size to show or hide the subtitle tab.
     */
    private ArrayList<MediaItem.Subtitle> buildSubtitleList() {
        ArrayList<MediaItem.Subtitle> subtitles = new ArrayList<>();
        try {
            for (Subtitles subs : watchResponse.getMediaSummary().getContentSource().getSubtitles()) {
                if (subs.getFileId() != null)
                    if (!subs.getFileId().equalsIgnoreCase("")) {
                        // Create a Subtitle for an external WebVTT subtitles file
                        MediaItem.Subtitle subtitle = new MediaItem.Subtitle(Uri.parse(ApiConstants.mediaFilesHost + subs.getFileId()), MimeTypes.TEXT_VTT, subs.getLanguageCode());
                        subtitles.add(subtitle);
                    }
            }

        } catch (Exception e) {
        }
        return subtitles;
    }

    /**
     * The requested visibility applies only when episodes exist; otherwise both views are forced
     * to GONE. seasonButton is assigned in initPlayerViews, so that must have run first.
     */
    private void setEpisodesVisibility(int visible) {
        if (hasEpisodes) {
            seasonButton.setVisibility(visible);
            binding.episodesBottomSheet.setVisibility(visible);
        } else {
            binding.episodesBottomSheet.setVisibility(View.GONE);
            seasonButton.setVisibility(View.GONE);
        }
    }

    /**
     * After 4,000 ms on the main looper the orientation is handed back to the sensor, unless the
     * activity is finishing or destroyed by then. init calls this once.
     */
    private void scheduleOrientationUnlock() {
        // Schedule the transition to allow sensor control after delay
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LivePlayerActivity.this != null && !LivePlayerActivity.this.isFinishing() &&
                        !LivePlayerActivity.this.isDestroyed()) {
                    // Allow sensor to take control (automatic landscape/portrait)
                    setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }, 4000L);
    }

    /**
     * Needs castContext from init and mediaRouteButton from initPlayerViews, so preparePlayer
     * calls it after binding the views. The activity becomes both the session availability
     * listener and the cast state listener, and the route button is shown unless the state says no
     * devices are available.
     */
    private void setupCast() {
        if (castContext != null) {
            castPlayer = new CastPlayer(castContext);
            castPlayer.setSessionAvailabilityListener(LivePlayerActivity.this);
            castContext.addCastStateListener(LivePlayerActivity.this);
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
            setCastIndicatorColor(Color.WHITE);
            if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
                mediaRouteButton.setVisibility(View.VISIBLE);
            else
                mediaRouteButton.setVisibility(View.GONE);
        }

    }

    /**
     * Initializes the player views.
     */
    private void initPlayerViews() {
        // Looks up the controller overlay views and stores the ones other methods need (progress
        // view, play/pause container, season, settings and route buttons). preparePlayer calls
        // this before setBufferingVisible and setupCast, which would fail on null fields
        // otherwise.
        playerControlView = binding.playerView.findViewById(R.id.exo_controller);
        View qualitySettings = playerControlView.findViewById(R.id.exo_settings_button);
        leftBackwardView = playerControlView.findViewById(R.id.viewLeftBackward);
        View rightForwardView = playerControlView.findViewById(R.id.viewRightForward);
        mediaRouteButton = playerControlView.findViewById(R.id.mediaRouteButton);
        TextView tvMovieTitle = playerControlView.findViewById(R.id.exoMovieTitle);
        ImageView changeResizeMode = playerControlView.findViewById(R.id.exoChangeRatio);
        View backwardBtn = playerControlView.findViewById(R.id.exo_rew11);
        View forwardBtn = playerControlView.findViewById(R.id.exo_ffwd11);
        settingsButton = playerControlView.findViewById(R.id.exo_settings_button);
        goLiveButton = playerControlView.findViewById(R.id.cvGoLiveBtn);

        // The view's tag holds the lock state. Locking disables and hides the controller and pins
        // the orientation to the sensor variant of the current one, so a landscape screen may
        // still flip between the two landscape sides. Unlocking restores the controller and full
        // sensor rotation.
        binding.lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                if (tag.equalsIgnoreCase("locked")) {
                    binding.playerView.setUseController(true);
                    binding.playerView.showController();
                    binding.lockIcon.setImageResource(R.drawable.baseline_lock_open_white_18dp);
                    // Unlock: allow sensor control
                    LivePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                    logControllerAction("Unlock Controller");
                    v.setTag("unlocked");
                } else {
                    binding.playerView.setUseController(false);
                    binding.playerView.hideController();
                    binding.lockIcon.setImageResource(R.drawable.baseline_lock_white_18dp);
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        LivePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        LivePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        LivePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                    logControllerAction("Lock Controller");
                    v.setTag("locked");

                }
            }
        });

        // Jumps back to the live edge; see goLive.
        goLiveButton.setOnClickListener(v -> goLive(v));

        changeResizeMode.setOnClickListener((v) -> {
            toggleResizeMode(changeResizeMode, v);
        });

        // Initialize additional views
        progressView = playerControlView.findViewById(R.id.exoProgressBar);
        playPauseContainer = playerControlView.findViewById(R.id.exoPlayPauseBtnContainer);
        brightnessSeekBar = playerControlView.findViewById(R.id.brightnessSeekBar);
        volumeSeekBar = playerControlView.findViewById(R.id.volumeSeekBar);
        ImageView brightnessIcon = playerControlView.findViewById(R.id.ivBrightnessIcon);
        ImageView volumeIcon = playerControlView.findViewById(R.id.ivVolumeIcon);

        View backBtn = playerControlView.findViewById(R.id.exoBackBtn);
        seasonButton = playerControlView.findViewById(R.id.exo_season_or_episode_btn);

        // The saved level uses the same 0–255 scale as setScreenBrightness, with a default of 100
        // here. Icon thresholds: 40 shows the low icon, 100 medium, 200 high (below 50 is low,
        // below 180 is medium).
        int brightness = Integer.parseInt(AppUtils.getPref("Player_brightness", "100", LivePlayerActivity.this));
        // Set before the listener below is attached, so this initial value does not write the
        // preference or change the window.
        brightnessSeekBar.setProgress(brightness);
        if (brightness < 50) {
            brightnessIcon.setImageResource(R.drawable.ic_brightness_low);
        } else if (brightness < 180)
            brightnessIcon.setImageResource(R.drawable.ic_brightness_medium);
        else
            brightnessIcon.setImageResource(R.drawable.ic_brightness_high);

        // The bar's maximum becomes the music stream's maximum index, so progress maps one-to-one
        // to volume steps; for a maximum of 15, progress 7 is index 7.
        try {
            //Intializing the volume
            if (audioManager != null) {
                volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            volumeSeekBar.setVisibility(View.VISIBLE);
            updateVolumeIcon(volumeSeekBar, volumeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set up listeners for buttons
        seasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        forwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves 10,000 ms ahead of the current position.
                player.seekTo(player.getCurrentPosition() + 10000L);
                logControllerAction("Seek Forward");
            }
        });


        backwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.seekTo(player.getCurrentPosition() - 10000L);
                logControllerAction("Seek Backward");
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settingsSheet != null) {
                    // Expand the settings bottom sheet
                    settingsSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // Set up brightness seek bar listener
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Each change, by touch or in code, persists the value and applies it to the window,
            // then updates the icon with the same 50/180 thresholds used at setup.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Update brightness based on seek bar progress
                setScreenBrightness(seekBar.getProgress());
                if (seekBar.getProgress() < 50) {
                    brightnessIcon.setImageResource(R.drawable.ic_brightness_low);
                } else if (seekBar.getProgress() < 180)
                    brightnessIcon.setImageResource(R.drawable.ic_brightness_medium);
                else
                    brightnessIcon.setImageResource(R.drawable.ic_brightness_high);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }
        });


        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    // Flag 0 changes the stream volume without showing the system volume panel.
                    if (audioManager != null)
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                    //Change Volume Icon
                    updateVolumeIcon(seekBar, volumeIcon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        orientation = this.getResources().getConfiguration().orientation;
    }


    /**
     * Loads the user information and checks if the user is logged in.
     */
    private void loadUserInfo() {
        // A stored OAuth token decides loggedIn; the profile JSON is parsed from preferences. An
        // empty preference makes Gson return null, and generateSessionId then falls back to
        // "anonymous".
        if (OauthTokenStore.getToken(LivePlayerActivity.this) != null) {
            userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", LivePlayerActivity.this), UserInfo.class);
            loggedIn = true;
        } else {
            loggedIn = false;
        }
    }

    /**
     * Attaches the user ID to the watch response if the user is logged in.
     *
     * @param watchResponse The response containing watch information
     * @param request       The request containing the user ID
     */
    private void attachUserToWatch(ResponseForAllowedToWatch watchResponse, IsAllowedToWatchRequest request) {
        // Copies the current access token into the request's user id when one exists and stores
        // the request on the response; onCastSessionAvailable later serializes it as the cast
        // item's title. Failures leave the response without a request.
        try {
            // Set user ID from OAuth token if available
            if (OauthTokenStore.getToken(LivePlayerActivity.this) != null)
                if (OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken() != null)
                    request.setUserId(OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken());

            watchResponse.setIsAllowedToWatchRequest(request);
        } catch (Exception e) {
        }

    }

    /**
     * Sets CloudFront cookies for protected content access.
     *
     * @param dataSourceFactory The HTTP data source factory to apply cookies to
     */
    private void setCloudFrontCookies(DefaultHttpDataSourceFactory dataSourceFactory) {
        // Runs only when the response asks for signed cookies and a policy is present. The three
        // values are joined as CloudFront-Policy, CloudFront-Signature and CloudFront-Key-Pair-Id
        // with ';' separators and set as the factory's default Cookie header, so every HTTP
        // request from that factory, playlists and segments alike, carries them. It reads the
        // watchResponse field, which must already hold the current response.
        try {
            if (!watchResponse.isSignedCookies())
                return;
            // Set CloudFront cookies for protected content access if needed
            String policy = watchResponse.getCookiePolicy();
            String signature = watchResponse.getCookieSignature();
            String keyPairId = watchResponse.getCookieKeyPairId();
            if (policy != null && policy.length() > 0) {
                String cookieValue = "CloudFront-Policy=" + policy +
                        ";CloudFront-Signature=" + signature +
                        ";CloudFront-Key-Pair-Id=" + keyPairId;
                dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookieValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== API METHODS ====================

    /**
     * Requests permission to watch the content from the server.
     *
     * @param contentId    The content ID to request
     * @param mediaId      The media ID to request
     * @param languageCode The language code for the preferred content
     */
    private void requestAllowedToWatch(String contentId, String mediaId, String languageCode) {
        // The platform is fixed to "ANDROID_PLAY", and a null language becomes "". The JSON body
        // is parsed from requestBody.toString(); if that text is not valid JSON, the constructor
        // throws, the outer catch prints it, and no request is sent.
        try {
            IsAllowedToWatchRequest requestBody = new IsAllowedToWatchRequest();
            requestBody.setContentId(contentId);
            requestBody.setMediaId(mediaId);
            requestBody.setPlatform("ANDROID_PLAY");
            requestBody.setnType(AppUtils.getNetworkType2(LivePlayerActivity.this));
            requestBody.setLanguageCode((languageCode == null) ? "" : languageCode);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiConstants.isAllowedWatchUrl, new JSONObject(requestBody.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Parse the response and start playback if allowed
                        ResponseForAllowedToWatch playerPojo = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        // The field is assigned before handleAllowedResponse, because
                        // setCloudFrontCookies reads the field rather than its parameter during
                        // player preparation.
                        if (playerPojo != null) {
                            watchResponse = playerPojo;
                            attachUserToWatch(watchResponse, requestBody);
                            handleAllowedResponse(playerPojo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // A network or HTTP failure shows a toast and closes the player, since
                        // nothing can play without a permission response.
                        Toast.makeText(LivePlayerActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        // Ignore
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

                // Logged-in users send "bearer <token>" in the authorization header; anonymous
                // users send none, and the server's answer then decides through the error codes
                // handled in handleAllowedResponse.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> header = new HashMap<>();
                    // Add authorization header if user is logged in
                    if (OauthTokenStore.getToken(LivePlayerActivity.this) != null) {
                        if (OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken() != null) {
                            header.put("authorization", "bearer " + OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken());

                        }
                    }
                    return header;
                }
            };
            AppUtils.setRequestTimeout(request);
            VolleySingleton.getInstance(LivePlayerActivity.this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * seekToDefaultPosition puts a live stream back near its live edge; failures are ignored.
     */
    private void goLive(View v) {
        try {
            if (player != null) {
                player.seekToDefaultPosition();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Toggles between different resize modes for the player.
     */
    private void toggleResizeMode(ImageView resize, View v) {
        if (player != null) {
            // Toggle between zoom and fit
            if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                Glide.with(LivePlayerActivity.this).load(R.drawable.ic_fullscreen_expand).into(resize);
            } else {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                Glide.with(LivePlayerActivity.this).load(R.drawable.ic_fullscreen_skrink).into(resize);
            }
        }
    }

    // ==================== ADS PLAYER METHODS ====================
    private AdsLoader getAdsLoader(MediaItem.AdsConfiguration adTagUri) {
        // Returns the current field, whatever the argument. The provider lambda in preparePlayer
        // calls this lazily, so it picks up the loader created after the player was built.
        return adsLoader;
    }

    // ==================== SETTINGS METHODS ====================
    private void setupSettingsSheet() {
        // Initialize settings bottom sheet
        settingsSheet = BottomSheetBehavior.from(binding.settingsBottomSheet);
        settingsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        LinearLayout bottomSheetContainer = binding.settingsBottomSheet.findViewById(R.id.llContainer);

        RadioGroup groupForQuality = binding.settingsBottomSheet.findViewById(R.id.radioGroupForQualitySelector);
        RadioGroup groupForAudio = binding.settingsBottomSheet.findViewById(R.id.radioGroupForLanguageSelector);
        RadioGroup groupForSubtitle = binding.settingsBottomSheet.findViewById(R.id.radioGroupSubtitleSelector);
        ImageView ivCloseBtn = binding.settingsBottomSheet.findViewById(R.id.ivCloseBtn);

        ivCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        TabLayout tabLayout = binding.settingsBottomSheet.findViewById(R.id.tabSettings);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    groupForQuality.setVisibility(View.GONE);
                    groupForAudio.setVisibility(View.GONE);
                    groupForSubtitle.setVisibility(View.VISIBLE);
                    populateSubtitleOptions(groupForSubtitle);


                } else if (tab.getPosition() == 1) {
                    groupForQuality.setVisibility(View.GONE);
                    groupForAudio.setVisibility(View.VISIBLE);
                    groupForSubtitle.setVisibility(View.GONE);
                    populateLanguageOptions(groupForAudio);
                } else if (tab.getPosition() == 2) {
                    groupForQuality.setVisibility(View.VISIBLE);
                    groupForAudio.setVisibility(View.GONE);
                    groupForSubtitle.setVisibility(View.GONE);
                    populateQualityOptions(groupForQuality);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting tab 2 after the listener is attached fills the quality list when the selection
        // moves to it.
        tabLayout.getTabAt(2).select();


        // The tab strip is the TabLayout's first child. Its second tab (language) is hidden when
        // the permission response lists no video sources.
        if (getVideoSources() != null) {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabContainer = vg.getChildAt(1);
            tabContainer.setVisibility(View.VISIBLE);
        } else {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabContainer = vg.getChildAt(1);
            tabContainer.setVisibility(View.GONE);
        }

        // The first tab (subtitles) is shown only when the response supplied at least one
        // side-loaded subtitle file.
        if (buildSubtitleList().size() > 0) {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabContainer = vg.getChildAt(0);
            tabContainer.setVisibility(View.VISIBLE);
        } else {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabContainer = vg.getChildAt(0);
            tabContainer.setVisibility(View.GONE);
        }

    }

    // ==================== LOGGING METHODS ====================

    /**
     * Logs analytics events for video playback start.
     */
    private void logPlaybackStarted() {
        // Logs the start event, makes a fresh session id, then starts the 30-second timer. The
        // same bundle is handed to the timer, so sendPlaybackAnalytics sees content_type
        // "LIVE_STREAMING" and no other analytics keys.
        try {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("content_type", "LIVE_STREAMING");
                bundle.putString("LiveVariant", watchResponse.getFileURL());

            } catch (Exception e) {
            }
            analytics.logEvent("ViewLive_started", bundle);
            generateSessionId();
            // Start tracking playback progress
            startProgressTimer(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startPlayback(ResponseForAllowedToWatch watchResponse) {
        if (watchResponse.isShowAds()) {
            if (watchResponse.getAdsUrl() != null)
                if (watchResponse.getAdsUrl().length() > 0) {
                    if (watchResponse.getAdsUrl().startsWith("http")) {
                        preparePlayer(watchResponse, watchResponse.getAdsUrl());
                    } else {
                        preparePlayer(watchResponse, null);
                    }

                } else {
                    preparePlayer(watchResponse, null);
                }
            else {
                preparePlayer(watchResponse, null);
            }
        } else {
            preparePlayer(watchResponse, null);
        }
    }

// ==================== PLAYER METHODS ====================

    /**
     * Prepares and initializes the player with the given content.
     *
     * @param watchResponse The response containing the content URL and player configuration
     * @param adTagUrl      THe Tag url for ads
     */
    private void preparePlayer(ResponseForAllowedToWatch watchResponse, String adTagUrl) {
        // Order matters: the URL is stored for casting, the overlay views are bound before the
        // buffering spinner is shown, and the previous ads loader is released before a new media
        // item with an ad tag is built.
        String videoUrl = watchResponse.getFileURL();
        fileUrl = videoUrl;
        initPlayerViews();
        setBufferingVisible(true);

        // Set up content URIs
        Uri mp4VideoUri = Uri.parse(videoUrl);
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter.Builder(LivePlayerActivity.this).build();

        releaseAdsLoader();
        MediaItem mediaItem = new MediaItem.Builder().setUri(mp4VideoUri).setAdTagUri(adTagUrl)
                .setSubtitles(buildSubtitleList()).build();

        // The player is built only once; later calls reuse it and just replace the media item, ads
        // loader and cast setup. Cookies and the data source factory therefore stay those of the
        // first call.
        if (player == null) {
            // Set up player factory
            String userAgent = Util.getUserAgent(LivePlayerActivity.this, getApplicationContext().getApplicationInfo().packageName);
            // Uses the default connect and read timeouts; the final true allows redirects between
            // http and https.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeterA, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
            // Ads are resolved through getAdsLoader and drawn over the player view, which also
            // hosts the IMA ad UI.
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory).setAdsLoaderProvider(adTagUri -> getAdsLoader(adTagUri)).setAdViewProvider(binding.playerView);


            // Add security cookies if needed
            setCloudFrontCookies(dataSourceFactory);

            // Initialize player components
            trackSelector = new DefaultTrackSelector(this);


            player = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();

            player.addListener(new Player.EventListener() {
                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                    Player.EventListener.super.onAvailableCommandsChanged(availableCommands);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }


                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                // READY refills the settings sheet and hides the spinner; BUFFERING shows it.
                // Other states leave the overlay unchanged.
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        setupSettingsSheet();
                        setBufferingVisible(false);
                    } else if (state == Player.STATE_BUFFERING) {
                        setBufferingVisible(true);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try {
                        // Falling behind the live window is recovered by jumping to the default
                        // position and preparing again; any other error goes to the default
                        // handler.
                        if (error.getCause() instanceof BehindLiveWindowException) {
                            LivePlayerActivity.this.player.seekToDefaultPosition();
                            LivePlayerActivity.this.player.prepare();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    Player.EventListener.super.onPlayerError(error);
                }


                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }


                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }



                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onStaticMetadataChanged(List<Metadata> metadataList) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }


            });
            // Set before any media is attached, so playback starts on its own once preparation
            // finishes.
            player.setPlayWhenReady(true);
            binding.playerView.setPlayer(player);
        }


        // Set up player media items
        adsLoader = new ImaAdsLoader.Builder(LivePlayerActivity.this).build();
        adsLoader.setPlayer(player);
        player.setMediaItem(mediaItem);
        // A positive position from the intent, written by the language switcher, resumes where the
        // viewer was; 0 keeps the default start.
        if (getStartPosition() > 0L) {
            player.seekTo(getStartPosition());
        }
        player.prepare();

        // Set up cast and analytics
        setupCast();
        logPlaybackStarted();

        // Update QoS parameters
        EventBus.getDefault().post(new QOSParamsUpdateEvent());

        // Set up controller visibility listener
        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int i) {
                // Show/hide episode info based on controller visibility
                if (bottomSheet != null) {
                    if (i == View.VISIBLE) {
                        setEpisodesVisibility(View.VISIBLE);
                    } else {
                        setEpisodesVisibility(View.GONE);
                    }
                }
            }
        });
        setupExternalLink(watchResponse);
    }

    /**
     * Fills the language selector with the available video sources.
     * Picking a language restarts the activity with that language.
     */
    private void populateLanguageOptions(RadioGroup group) {
        group.removeAllViews();
        List<VideoSourceInfo> sources = getVideoSources();
        if (sources != null) {
            group.setTag("AVAIL");
            ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int bottomMargin = AppUtils.dpToPx(15);
            int i = 0;
            params.setMargins(0, 0, 0, bottomMargin);
            group.setOnCheckedChangeListener(null);
            for (; i < sources.size(); i++) {
                VideoSourceInfo info = sources.get(i);
                RadioButton button = new RadioButton(this);
                button.setLayoutParams(params);
                button.setText(info.getLanguage());
                button.setTextColor(getResources().getColor(R.color.textColor));
                button.setTag(info.getLanguageCode());
                group.addView(button);
                button.setChecked(getLanguageCode().equalsIgnoreCase(info.getLanguageCode()));
            }
            // A pick stores the current position and the new language, keeps the content and media
            // ids, and drops the serialized permission, so the recreated activity asks the server
            // again for that language and resumes at the saved position. recreate() reuses the
            // same intent, which is why editing getIntent() carries over.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    RadioButton button = radioGroup.findViewById(checkedId);
                    if (button != null) {
                        String languageCode = (String) button.getTag();
                        logTrackChange(true, "" + languageCode);
                        String contentId = watchResponse.getMediaSummary().getContentId();
                        String mediaId = watchResponse.getMediaSummary().getMediaId();
                        getIntent().removeExtra("ISALLOWED_POJO");
                        getIntent().removeExtra("LANG_CODE");
                        getIntent().removeExtra("PLAYER_POSITION");
                        getIntent().putExtra("PLAYER_POSITION", getCurrentPlaybackPosition());
                        getIntent().putExtra("LANG_CODE", languageCode);
                        getIntent().putExtra("CONTENT_ID", contentId);
                        getIntent().putExtra("MEDIA_ID", mediaId);
                        LivePlayerActivity.this.recreate();
                    }
                }
            });
        } else {
            // With no sources the group is only tagged as unavailable and left empty.
            group.setTag("CONTENT_NOT_AVAILABLE");
        }
    }

    /**
     * Starts playback when allowed, otherwise reacts to the error code.
     */
    private void handleAllowedResponse(ResponseForAllowedToWatch watchResponse) {
        // isMessage() being true is the permission signal. Otherwise the error code is compared to
        // enum names. Geo-blocking and generic errors only toast and leave the activity open
        // without playback; subscription and login cases open another screen and finish. A null
        // error code throws here, and the Volley listener's catch prints it.
        if (watchResponse.isMessage()) {
            startPlayback(watchResponse);
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
            Toast.makeText(this, getString(R.string.Sorry_this_content_is_not_available_in_your_country), Toast.LENGTH_SHORT).show();
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
            openSubscription(CommonEnums.SKIP_FINISHED.toString());
            finish();
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
            Toast.makeText(this, "Kindly Login to continue..", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginOrRegistrationActivityNew.class));
            finish();
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
            openSubscription(CommonEnums.SKIP_FINISHED.toString());
            finish();
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
            Toast.makeText(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
        } else if (watchResponse.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
            Toast.makeText(this, getString(R.string.subscription_region_not_valid_error_message), Toast.LENGTH_SHORT).show();
            openSubscription(CommonEnums.SKIP_FINISHED.toString());
            finish();
        } else {
            Toast.makeText(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
        }
    }

// ==================== UTILITY METHODS ====================

    /**
     * Releases the ads loader resources.
     */
    private void releaseAdsLoader() {
        // Also clears the player's overlay frame, where the IMA loader placed its ad views, so
        // stale ad UI does not sit over the next stream.
        try {
            if (adsLoader != null) {
                adsLoader.release();
                adsLoader = null;
                binding.playerView.getOverlayFrameLayout().removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the activity and its components.
     */
    private void init() {
        // A missing or empty CANVAS_CODE extra falls back to CanvasCode.ALL.
        try {
            // Get canvas code from intent
            canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            if (canvasCode == null)
                canvasCode = CanvasCode.ALL.name();
            if (canvasCode.equalsIgnoreCase(""))
                canvasCode = CanvasCode.ALL.name();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }

        // Any exception in this block returns early and skips the rest of it, leaving fields such
        // as bottomSheet and analytics null; the methods that use them check or catch that.
        try {
            // Initialize Cast
            castContext = CastContext.getSharedInstance(this);
            castContext.setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID");
            analytics = FirebaseAnalytics.getInstance(this);


            loadUserInfo();

            // Initialize bottom sheet for episodes
            bottomSheet = BottomSheetBehavior.from(binding.episodesBottomSheet);
            // Expanding the episodes sheet shows the full layout with the media title and pauses
            // playback; collapsing shows the peek layout and resumes. The other states are
            // ignored.
            bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_DRAGGING:
                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            binding.episodesBottomSheet.findViewById(R.id.rlBottomSheetPeakLayout).setVisibility(View.VISIBLE);
                            binding.episodesBottomSheet.findViewById(R.id.rlBottomSheetExpandLayout).setVisibility(View.GONE);
                            if (player != null) {
                                player.setPlayWhenReady(true);
                            }
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            binding.episodesBottomSheet.findViewById(R.id.rlBottomSheetPeakLayout).setVisibility(View.GONE);
                            binding.episodesBottomSheet.findViewById(R.id.rlBottomSheetExpandLayout).setVisibility(View.VISIBLE);
                            ((TextView) binding.episodesBottomSheet.findViewById(R.id.tvParentMediaTitle)).setText(mediaTitle);
                            if (player != null) {
                                player.setPlayWhenReady(false);
                            }
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                            break;
                        case BottomSheetBehavior.STATE_HALF_EXPANDED:
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

            // Apply saved brightness setting
            setScreenBrightness(Integer.parseInt(AppUtils.getPref("Player_brightness", "255", LivePlayerActivity.this)));

            // Schedule automatic orientation unlock after delay
            scheduleOrientationUnlock();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Track screen view
        try {
            // The screen-view event is sent separately, so its failure cannot undo the setup
            // above.
            AnalyticsEvents.newBuilder(this)
                    .screenView("LivePlayer Screen")
                    .build()
                    .sendEvent();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Releases Cast player resources.
     */
    private void releaseCastPlayer() {
        // Detaches the listener before releasing, so no later session callbacks reach this
        // activity.
        try {
            if (castPlayer != null) {
                castPlayer.setSessionAvailabilityListener(null);
                castPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the screen brightness for video playback.
     *
     * @param brightness The brightness level (0-255)
     */
    private void setScreenBrightness(int brightness) {
        AppUtils.putPref("Player_brightness", "" + brightness, LivePlayerActivity.this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = brightness / (float) 255;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Resets screen brightness to system default.
     */
    private void resetScreenBrightness() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = -1;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Saves the current watch progress to the continue watching service.
     */
    private void saveWatchProgress() {
        // Log playback stopped
        try {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("content_type", "LIVE_STREAMING_STOPPED");
                bundle.putString("LiveVariant", watchResponse.getFileURL());

            } catch (Exception e) {
            }
            analytics.logEvent("ViewLive_stopped", bundle);
        } catch (Exception e) {
            // Ignore
        }
        try {
            // Don't save progress if watch response is null
            if (watchResponse == null)
                return;
            if (watchResponse.getWatchHistoryId() == null)
                return;
            if (watchResponse.getWatchHistoryId().length() == 0)
                return;
            // Don't save progress if user is not logged in
            if (OauthTokenStore.getToken(LivePlayerActivity.this) == null)
                return;
            if (OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken() == null)
                return;

            // Don't save progress if ads are playing
            if (player != null)
                if (player.isPlayingAd())
                    return;

            // Get current playback position and duration
            if (player != null) {
                playbackPosition = player.getCurrentPosition();
                durationMs = player.getDuration();
            }
            // Create JSON object with watch progress
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", watchResponse.getWatchHistoryId());
                // Handle negative values
                if (playbackPosition < 0)
                    playbackPosition = 0L;
                if (durationMs < 0)
                    durationMs = 0L;
                jsonObject.put("seekTime", playbackPosition / 1000);
                jsonObject.put("totalTime", durationMs / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Create work manager request to save progress in background
            Data dataForWork = new Data.Builder().putString("MovieSeekTimePojo", jsonObject.toString()).putString("auth", "bearer " + OauthTokenStore.getToken(LivePlayerActivity.this).getAccessToken()).build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class).setInputData(dataForWork).setConstraints(constraints).build();
            WorkManager.getInstance(LivePlayerActivity.this).enqueue(oneTimeWorkRequest);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Generates a unique session ID for analytics tracking.
     */
    private void generateSessionId() {
        // Builds "<current millis>#<user id>", for example "1000#7" for id 7 at 1000 ms. Without a
        // profile or id it stays "anonymous". Each playback start gets a new value.
        if (userInfo != null)
            if (userInfo.getId() != null)
                sessionId = System.currentTimeMillis() + "#" + userInfo.getId();
            else
                sessionId = "anonymous";
        else
            sessionId = "anonymous";
    }

    /**
     * Sets up the episode list in the bottom sheet.
     *
     * @param episodes The list of episodes to display
     */
    private void setupEpisodeList(ArrayList<NextEpisode> episodes) {
        // Rebuilds the episodes row from scratch: landscape lays episodes out horizontally,
        // portrait vertically. onConfigurationChanged calls it again after rotation.
        this.orientation = this.getResources().getConfiguration().orientation;
        LinearLayout llSeasonOrEpisodeContainer = binding.episodesBottomSheet.findViewById(R.id.llSeasonOrEpisodeContainer);
        llSeasonOrEpisodeContainer.removeAllViews();
        seasonBinding = DataBindingUtil.inflate(LayoutInflater.from(LivePlayerActivity.this), R.layout.layout_player_screen_season_with_horizontal_scroll_view, null, false);
        seasonBinding.titleText.setText("Episodes");
        // Choosing an episode collapses the sheet, sets the new content id with the current media
        // id, and drops the serialized permission and position. The recreated activity then asks
        // for permission again and starts at the default position; LANG_CODE is kept.
        EpisodeListAdapter adapter = new EpisodeListAdapter(episodes, orientation, canvasCode, new EpisodeListAdapter.OnEpisodeClickListener() {
            @Override
            public void onEpisodeClick(NextEpisode episode) {
                // Handle episode selection
                try {
                    if (bottomSheet != null) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // Load the selected episode
                    String contentId = episode.getContentId();
                    String mediaId = watchResponse.getMediaSummary().getMediaId();
                    getIntent().removeExtra("ISALLOWED_POJO");
                    getIntent().removeExtra("PLAYER_POSITION");
                    getIntent().putExtra("CONTENT_ID", contentId);
                    getIntent().putExtra("MEDIA_ID", mediaId);
                    LivePlayerActivity.this.recreate();
                } catch (Exception e) {
                }

            }
        });

        // Set layout manager based on orientation
        if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            seasonBinding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(LivePlayerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            seasonBinding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(LivePlayerActivity.this, LinearLayoutManager.VERTICAL, false));
        }
        seasonBinding.episodesRecyclerView.setAdapter(adapter);
        llSeasonOrEpisodeContainer.addView(seasonBinding.getRoot());

    }

    /**
     * Sets up the close button for the bottom sheet.
     */
    private void setupCloseButton() {
        // Collapsing also resumes playback through the sheet callback set up in init.
        binding.episodesBottomSheet.findViewById(R.id.ivCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Opens the subscription activity.
     *
     * @param message not used
     */
    private void openSubscription(String message) {
        // Forwards the canvas code so the subscription screen opens in the same catalogue context.
        Intent subscriptionIntent = new Intent(LivePlayerActivity.this, NewSubscriptionActivity.class);
        subscriptionIntent.putExtra("CANVAS_CODE", canvasCode);
        startActivity(subscriptionIntent);
    }

    /**
     * Stops Cast player playback.
     */
    private void stopCastPlayback() {
        try {
            if (castPlayer != null) {
                castPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the color for the Cast indicator.
     *
     * @param color The color to set
     */
    private void setCastIndicatorColor(int color) {
        // Tints the app's route icon, white here, and installs it on the route button; failures
        // are printed and the default icon stays.
        try {
            Drawable mediaRouteMenuItemDrawable = AppUtils.getMediaRouteIcon(LivePlayerActivity.this);
            DrawableCompat.setTint(mediaRouteMenuItemDrawable, color);
            mediaRouteButton.setRemoteIndicatorDrawable(mediaRouteMenuItemDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the visibility of buffering indicator and play/pause button.
     *
     * @param buffering Whether to show buffering indicator
     */
    private void setBufferingVisible(boolean buffering) {
        // The spinner and the play/pause control are kept mutually exclusive.
        if (buffering) {
            playPauseContainer.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            playPauseContainer.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    // ==================== ANALYTICS METHODS ====================

    /**
     * Starts the timer that tracks playback progress for analytics.
     *
     * @param bundle The bundle containing analytics data
     */
    private void startProgressTimer(Bundle bundle) {
        // Any previous timer is cancelled first, so repeated preparations never leave two timers
        // reporting.
        if (progressTimer != null)
            progressTimer.cancel();
        progressTimer = new Timer();
        // The timer ticks first after 1 ms, then every updateIntervalMs (30,000 ms); each tick
        // reads the player on the main thread, the only thread ExoPlayer may be used from.
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                try {
                    // Send playback analytics if player is playing
                    if (player != null) {
                        // A report is sent only while the player is set to play and READY, so
                        // paused or buffering periods produce no events. The local and cast
                        // branches are checked independently within the same tick.
                        if (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
                            playbackPosition = player.getCurrentPosition();
                            durationMs = player.getDuration();
                            sendPlaybackAnalytics(playbackPosition, bundle);
                            logPlaybackEvent();
                        }
                    }
                    // Send playback analytics if cast player is playing
                    if (castPlayer != null) {
                        if (castPlayer.getPlayWhenReady() && castPlayer.getPlaybackState() == Player.STATE_READY) {
                            playbackPosition = castPlayer.getCurrentPosition();
                            durationMs = player.getDuration();
                            sendPlaybackAnalytics(playbackPosition, bundle);
                            logPlaybackEvent();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        }, 1, updateIntervalMs);
    }

    /**
     * Updates the volume icon based on current volume level.
     *
     * @param seekBar    The volume seek bar
     * @param volumeIcon The volume icon ImageView
     */
    private void updateVolumeIcon(SeekBar seekBar, ImageView volumeIcon) {

        //changing volume icon
        double lowerThenThreshold = seekBar.getMax() * 0.3;
        // Thresholds are 30% and 80% of the bar's maximum. With a maximum of 15 they are 4.5 and
        // 12: progress 4 shows mute, 10 shows volume down, and 12 or more shows volume up.
        double upperThenThreshold = seekBar.getMax() * 0.8;

        if (seekBar.getProgress() < lowerThenThreshold) {
            volumeIcon.setImageResource(R.drawable.ic_volume_mute);
        } else if (seekBar.getProgress() < upperThenThreshold) {
            volumeIcon.setImageResource(R.drawable.ic_volume_down);
        } else {
            volumeIcon.setImageResource(R.drawable.ic_volume_up);
        }
    }

    /**
     * Fills the quality selector with the video tracks of the selected group.
     */
    public void populateQualityOptions(RadioGroup group) {
        // Renderer index 0 is treated as video. The group starts tagged as unavailable and is
        // re-tagged "AVAIL" only after buttons are added; with no track groups it returns early
        // with that tag.
        group.setTag("CONTENT_NOT_AVAILABLE");
        ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, AppUtils.dpToPx(15));
        group.removeAllViews();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(0);
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(0, rendererTrackGroups);
        int[] tracks;
        int groupIndex;
        // With an override, the overridden group and its first track are shown as checked; without
        // one, group 0 is listed and the adaptive option is checked.
        if (selectionOverride != null) {
            groupIndex = selectionOverride.groupIndex;
            tracks = selectionOverride.tracks;
        } else {
            groupIndex = 0;
            tracks = null;
        }
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(0);
        if (trackGroups.length == 0) {
            return;
        }
        TrackGroup trackGroup = trackGroups.get(groupIndex);
        int optionCount = trackGroup.length + 1;
        String[] labels = new String[optionCount];
        int i = 0;
        int selectedIndex;
        // Labels each track of the chosen group; the loop leaves selectedIndex equal to the track
        // count, which is the slot of the adaptive option. With 3 tracks, indices 0–2 are tracks
        // and 3 is "Auto quality".
        while (true) {
            selectedIndex = trackGroup.length;
            if (i >= selectedIndex) {
                break;
            }
            labels[i] = TrackFormatter.qualityLabel(TrackFormatter.describe(trackGroup.getFormat(i)));
            i++;
        }
        // The last option switches back to adaptive selection
        labels[selectedIndex] = "Auto quality";
        if (tracks != null) {
            selectedIndex = tracks[0];
        }
        // The listener is detached while buttons are checked, so building the list does not change
        // the selection.
        group.setOnCheckedChangeListener(null);
        for (int index = 0; index < optionCount; index++) {
            String label = labels[index];
            RadioButton button = new RadioButton(this);
            button.setLayoutParams(params);
            button.setText(label);
            button.setTextColor(getResources().getColor(R.color.textColor));
            button.setTag("" + index);
            group.addView(button);
            button.setChecked(selectedIndex == index);
        }
        group.setTag("AVAIL");
        int selectedGroupIndex = groupIndex;
        // Builds on the parameters captured when the list was filled. "Auto quality" clears
        // renderer 0's overrides; any other pick replaces them with a single-track override, for
        // example track 1 of the current group.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = radioGroup.findViewById(checkedId);
                if (button != null) {
                    int index = Integer.parseInt((String) button.getTag());
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    if (labels[index].equalsIgnoreCase("Auto quality")) {
                        builder.clearSelectionOverrides(0);
                    } else {
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(selectedGroupIndex,
                                index);
                        builder.clearSelectionOverrides(0);
                        builder.setSelectionOverride(0, trackGroups, override);
                    }
                    trackSelector.setParameters(builder);
                }
            }
        });
    }

    /**
     * Fills the subtitle selector with the text tracks that have a language.
     */
    public void populateSubtitleOptions(RadioGroup group) {
        // Renderer index 2 is treated as text. Only text tracks with a language are listed, across
        // all groups, followed by a "Disable subtitles" option with group and track -1.
        group.setTag("CONTENT_NOT_AVAILABLE");
        ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, AppUtils.dpToPx(15));
        group.removeAllViews();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(2);
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(2, rendererTrackGroups);
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(2);
        if (trackGroups.length == 0) {
            return;
        }
        ArrayList<TrackOption> options = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup trackGroup = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                Format format = trackGroup.getFormat(trackIndex);
                if (MimeTypes.isText(format.sampleMimeType) && !TextUtils.isEmpty(format.language)) {
                    options.add(new TrackOption(trackIndex, groupIndex, TrackFormatter.describe(trackGroup.getFormat(trackIndex))));
                }
            }
        }
        options.add(new TrackOption(-1, -1, "Disable subtitles"));
        // Defaults to the disable option, the last entry, when no override exists; otherwise
        // TrackFormatter finds the entry matching the override's group and first track.
        int selectedIndex = options.size() - 1;
        if (selectionOverride != null) {
            selectedIndex = TrackFormatter.indexOfTrack(options, selectionOverride.groupIndex, selectionOverride.tracks[0]);
        }
        String[] labels = TrackFormatter.labels(options);
        for (int index = 0; index < labels.length; index++) {
            String label = labels[index];
            RadioButton button = new RadioButton(this);
            button.setLayoutParams(params);
            button.setText(label);
            button.setTextColor(getResources().getColor(R.color.textColor));
            button.setTag("" + index);
            group.addView(button);
            button.setChecked(selectedIndex == index);
            // Set inside the loop; because the disable option is always appended, the group is
            // tagged "AVAIL" whenever text groups exist.
            group.setTag("AVAIL");
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = radioGroup.findViewById(checkedId);
                if (button != null) {
                    int index = Integer.parseInt((String) button.getTag());
                    try {
                        logTrackChange(false, options.get(index).getLabel());
                    } catch (Exception e) {
                    }
                    // Disabling clears overrides and turns renderer 2 off; choosing a language
                    // re-enables it and overrides it with the matching group and track, found by
                    // its label.
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    if (labels[index].equalsIgnoreCase("Disable subtitles")) {
                        builder.clearSelectionOverrides(2);
                        builder.setRendererDisabled(2, true);
                    } else {
                        TrackOption option = TrackFormatter.findTrackByLabel(trackGroups, options, labels[index]);
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(option.getGroupIndex(),
                                option.getTrackIndex());
                        builder.clearSelectionOverrides(2);
                        builder.setRendererDisabled(2, false);
                        builder.setSelectionOverride(2, trackGroups, override);
                    }
                    trackSelector.setParameters(builder);
                }
            }
        });
    }

    /**
     * Sends playback analytics to the server.
     *
     * @param playbackPosition The current playback position
     * @param bundle           The bundle containing analytics data
     */
    public void sendPlaybackAnalytics(long playbackPosition, Bundle bundle) {

        final String url = ApiConstants.addEventUrl;

        //We need content ID as well as MediaID in parameters.
        String contentIDOfMedia = bundle.getString("group_id");
        String itemName = bundle.getString("item_name");
        String mediaIDOfMovie = bundle.getString("item_id");

        String eventType = bundle.getString("item_variant");
        String episodeNumber = bundle.getString("EPISODE_NUMBER");
        String seasonNumber = bundle.getString("SEASON_NUMBER");
        String mediaLanguageCode = getIntent().getStringExtra("LANG_CODE");

        String mediaType = bundle.getString("content_type");


        String userInfoPojo = AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this);
        if (userInfoPojo.length() == 0)
            return;
        UserInfo userInfo = new Gson().fromJson(userInfoPojo, UserInfo.class);
        if (userInfo != null)
            if (userInfo.getId() != null) {
                AnalyticsPojo pojo = new AnalyticsPojo();

                pojo.setUn(userInfo.getUsername());
                pojo.setUi(userInfo.getId());
                pojo.setFn(userInfo.getFullName());
                pojo.setMi(contentIDOfMedia);
                pojo.setVi(mediaIDOfMovie);
                pojo.setLa(mediaLanguageCode == null ? "hi" : mediaLanguageCode);
                pojo.setEt("PLAY");
                pojo.setSt(playbackPosition / 1000 + "");
                pojo.setPl("ANDROID");
                pojo.setMt(itemName);
                pojo.setVt(eventType);
                pojo.setSn(seasonNumber + "");
                pojo.setEn(episodeNumber + "");
                pojo.setV("v2");
                pojo.setHt(analyticsHt);
                pojo.setLt(analyticsLt);
                pojo.setNt(analyticsNt);
                pojo.setSi(sessionId);
                //isTrailer
                if (mediaType != null)
                    pojo.setIt(mediaType.equalsIgnoreCase("TRAILER"));
                else
                    pojo.setIt(false);
                final String reqBody = new Gson().toJson(pojo);


                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("NorthwindAnalytics", "SENT");
                        EventBus.getDefault().post(new QOSParamsUpdateEvent());

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("NorthwindAnalytics", error.toString());
                    }
                }) {
                    @Override
                    protected VolleyError parseNetworkError(VolleyError error) {
                        Log.e("VOLLY ERROR", error.toString());


                        return super.parseNetworkError(error);
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // The body is the Gson JSON of the event, encoded as UTF-8 to match
                            // the declared content type.
                            return reqBody == null ? null : reqBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            return null;
                        }
                    }


                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return new HashMap<>();
                    }


                };
                VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "ADD_RECENTLY_WATCHED");
            }

    }

    // ==================== LIFECYCLE METHODS ====================

    /**
     * Handles the back button press.
     */
    @Override
    public void onBackPressed() {
        // When AppUtils disallows picture-in-picture, back simply finishes. Otherwise, API 24+
        // devices with the feature go to picture-in-picture instead of leaving, and the rest use
        // the default back behaviour.
        if (!AppUtils.isPictureInPictureAllowed(this)) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                enterPip();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    // ==================== CAST METHODS ====================
    @Override
    public void onCastSessionAvailable() {
        // Without a prepared stream the new cast player is stopped and released. Otherwise the
        // controller drives the cast player, the seek buttons are hidden, and the stream is sent
        // as HLS starting at the local position, with the permission request JSON as its title.
        // Local playback pauses so audio does not play twice.
        try {
            Log.e("CAST", "CONNETED");
            if (fileUrl.isEmpty()) {
                stopCastPlayback();
                releaseCastPlayer();
                return;
            }
            playerControlView.setPlayer(castPlayer);
            playerControlView.findViewById(R.id.exo_rew11).setVisibility(View.GONE);
            playerControlView.findViewById(R.id.exo_ffwd11).setVisibility(View.GONE);
            MediaItem mediaItem = new MediaItem.Builder().setMediaMetadata(new MediaMetadata.Builder().setTitle(new Gson().toJson(watchResponse.getIsAllowedToWatchRequest())).build()).setUri(watchResponse.getFileURL()).setMimeType(MimeTypes.APPLICATION_M3U8).build();
            castPlayer.setMediaItem(mediaItem, player.getCurrentPosition());
            player.setPlayWhenReady(false);
            castPlayer.setPlayWhenReady(true);
            castPlayer.prepare();
        } catch (Exception e) {
        }


    }

    @Override
    public void onCastSessionUnavailable() {
        try {
            Log.e("CAST", "DISCONNECTED");
            playerControlView.setPlayer(player);
            playerControlView.findViewById(R.id.exo_rew11).setVisibility(View.VISIBLE);
            playerControlView.findViewById(R.id.exo_ffwd11).setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            player.seekTo(castPlayer.getCurrentPosition());
            stopCastPlayback();
        } catch (Exception e) {
        }


    }


    @Override
    public void onCastStateChanged(int i) {
        if (i == CastState.NO_DEVICES_AVAILABLE)
            mediaRouteButton.setVisibility(View.GONE);
        else if (mediaRouteButton.getVisibility() == View.GONE)
            mediaRouteButton.setVisibility(View.VISIBLE);
    }


    /**
     * Handles configuration changes (e.g., screen rotation).
     *
     * @param newConfig The new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for configuration changes the activity handles itself, such as rotation. It
        // rebuilds the episode row so its scroll direction matches the new orientation.
        super.onConfigurationChanged(newConfig);
        try {
            // Update UI when orientation changes
            orientation = newConfig.orientation;
            setupEpisodeList(episodes);
            onOrientationChange(orientation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState The saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before the content view is set. FLAG_SECURE keeps the
        // video out of screenshots and non-secure displays. Both ids are required, otherwise the
        // activity closes. init comes before the episode fetch and permission request, whose
        // callbacks use the bottom sheet and analytics. A serialized permission with a file URL
        // skips the network request; the episode and language switchers remove it, so they always
        // ask again.
        super.onCreate(savedInstanceState);

        // Set up fullscreen mode
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBlack));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(LivePlayerActivity.this, R.layout.activity_live_player);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Get intent data
        if (getIntent() != null) {
            String contentId = getIntent().getStringExtra("CONTENT_ID");
            String mediaId = getIntent().getStringExtra("MEDIA_ID");
            mediaTitle = getIntent().getStringExtra("MEDIA_TITLE");
            String languageCode = getIntent().getStringExtra("LANG_CODE");
            if (getIntent().getSerializableExtra("ISALLOWED_POJO") != null) {
                try {
                    watchResponse = (ResponseForAllowedToWatch) getIntent().getSerializableExtra("ISALLOWED_POJO");
                } catch (Exception e) {
                }

            }

            // Validate required data
            if (contentId == null || contentId.length() == 0) {
                finish();
                return;
            }
            if (mediaId == null || mediaId.length() == 0) {
                finish();
                return;
            }

            // Initialize activity and set up UI
            init();
            setupCloseButton();
            if (mediaTitle == null)
                mediaTitle = "";

            // Fetch episodes and check content access
            fetchEpisodes(contentId, mediaId);
            if (watchResponse != null && watchResponse.getFileURL() != null) {
                startPlayback(watchResponse);
            } else {
                requestAllowedToWatch(contentId, mediaId, languageCode);
            }
        } else {
            finish();
        }
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Progress is saved first, while the player still exists and its position can be read;
        // then ads, cast, listeners, player and timer are released.
        saveWatchProgress();
        releaseAdsLoader();
        releaseCastPlayer();
        if (castContext != null)
            castContext.removeCastStateListener(LivePlayerActivity.this);
        if (player != null) {
            player.stop();
            player.release();
        }
        if (progressTimer != null)
            progressTimer.cancel();
        super.onDestroy();
    }

    /**
     * These gesture callbacks return false, so no event is consumed.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * Receives the QoS update posts while the activity is started; the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QOSParamsUpdateEvent qosParamsUpdateEvent) {
    }

    /**
     * Restarts playback when returning to the foreground after onStop paused it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null)
            if (!player.getPlayWhenReady())
                player.setPlayWhenReady(true);

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Called when the activity becomes visible.
     */
    @Override
    protected void onStart() {
        // EventBus registration lasts from onStart to onStop, the window in which the QoS and
        // PiP-close events are delivered.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Called when the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        // A picture-in-picture window only pauses the activity, so playback continues there;
        // stopping it pauses the player.
        EventBus.getDefault().unregister(this);
        if (player != null)
            if (player.getPlayWhenReady())
                player.setPlayWhenReady(false);

        super.onStop();
    }

    /**
     * Pressing Home during playback sends the video to picture-in-picture rather than leaving it
     * running in the background.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPip();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // Keeps inPip in step with the system. On leaving picture-in-picture the saved brightness
        // comes back, defaulting to full (255).
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        inPip = isInPictureInPictureMode;
        if (!isInPictureInPictureMode) {
            try {
                setScreenBrightness(Integer.parseInt(AppUtils.getPref("Player_brightness", "255", LivePlayerActivity.this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void pipEvents(ClosePIPEvent event) {
        // The event closes the player only while it is in picture-in-picture, so a full-screen
        // session is unaffected.
        try {
            if (inPip)
                finish();
        } catch (Exception e) {
            // Ignore
        }
    }

    public void setupExternalLink(final ResponseForAllowedToWatch watch) {
        try {

            // The button is hidden and its listener cleared first, so a link from an earlier
            // response never stays visible. It shows again only when hasExtenalLink is "yes" (any
            // case) and the URL is non-empty.
            binding.externalLinkButton.setVisibility(View.GONE);
            binding.externalLinkButton.setOnClickListener(null);
            if (watch.getMediaSummary() == null)
                return;
            if (watch.getMediaSummary().getHasExtenalLink() == null)
                return;
            if (watch.getMediaSummary().getHasExtenalLink().equalsIgnoreCase("yes"))
                if (watch.getMediaSummary().getExternalUrlTwo() != null)
                    if (watch.getMediaSummary().getExternalUrlTwo().length() != 0) {
                        /**
                         * Show Button
                         */
                        binding.externalLinkButton.setVisibility(View.VISIBLE);
                        binding.externalLinkButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Opens the URL in whatever app handles ACTION_VIEW; if none
                                    // can, the exception is swallowed and nothing opens.
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(watch.getMediaSummary().getExternalUrlTwo()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    // Ignore
                                }
                            }
                        });

                    }
        } catch (Exception e) {
            // Ignore
        }
    }
}
