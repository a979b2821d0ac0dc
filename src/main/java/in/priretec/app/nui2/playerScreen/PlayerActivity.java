/*
 * Plays one media item in a full-screen ExoPlayer, with optional IMA ads, Cast hand-off,
 * picture-in-picture and custom gesture controls. onCreate reads the content and media ids from
 * the intent. It then either asks the server whether playback is allowed or, when the intent
 * already carries a response with a file URL, starts at once. That response becomes watchResponse,
 * which most later steps read. Changing episode, audio language or quality rewrites the intent
 * extras and calls recreate(), so each change flows back through onCreate; while playing, a timer
 * reports position every 30 s, and onDestroy queues a continue-watching save and a session summary
 * before releasing the players.
 */
package in.priretec.app.nui2.playerScreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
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

import app.analytics.AnalyticsEvents;
import app.analytics.TrackingUtils;
import appstate.AppStateMonitor;
import app.databinding.PlayerScreenBinding2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import app.track.TrackFormatter;
import app.track.TrackOption;
import ui.EpisodeSelectorDialog;
import toast.ToastUtils;
import dialogs.SpeedSelectorDialog;

import in.priretec.app.BackgroundServices.imli.ImliAudioService;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.ExoplayerUtils.PipReceivers;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.PosterActivityNew.Pojos.AnalyticsPojo;
import in.priretec.app.NUI.PosterActivityNew.Pojos.QOSParamsUpdateEvent;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.appSettingScreen.pojos.VideoQualityPojo;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Subtitles;
import in.priretec.app.nui2.mediaLandingScreen.pojos.VideoSourceInfo;
import in.priretec.app.nui2.playerScreen.pojos.EpisodeListWithContinueWatching;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;
import in.priretec.app.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;
import in.priretec.app.nui2.watchHistory.AddToContinueWatchingWorker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

/**
 * The gesture listener methods are all inert. The Cast session and state listeners and the
 * MediaControlView callbacks do the work, and both the outer binding.mediaController and the
 * control view inside the controller report to those callbacks.
 */
public class PlayerActivity extends AppCompatActivity
    implements GestureDetector.OnGestureListener,
        SessionAvailabilityListener,
        CastStateListener,
        MediaControlView.MediaControlCallbacks {

  /**
   * Local ExoPlayer, built by the first startPlayer call and reused by later calls in the same
   * activity instance. It is null until that first call, so code that can run earlier checks it or
   * sits inside a try.
   */
  SimpleExoPlayer player;
  private PlayerScreenBinding2 binding;
  private PlayerControlView controlView;
  private TextView titleView;
  private TextView subtitleView;

  private View settingsButton;
  private View speedButton;
  private View episodesButton;
  TextView speedLabel;
  private TextView settingsLabel;
  private TextView episodesLabel;
  private View progressBar;
  private View playPauseContainer;
  private MediaRouteButton mediaRouteButton;
  private CastContext castContext;
  private CastPlayer castPlayer;
  private ImaAdsLoader adsLoader;
  private BottomSheetBehavior settingsSheet;
  private PlaybackStatsListener playbackStatsListener;
  private DefaultTrackSelector trackSelector;
  private FirebaseAnalytics firebaseAnalytics;
  private AudioManager audioManager;
  private VerticalSeekBar brightnessSeekBar;
  private VerticalSeekBar volumeSeekBar;
  private EpisodeSelectorDialog episodeDialog;
  private ImageView lockIcon;
  private CountDownTimer qualityHintTimer;
  /**
   * Last known Configuration orientation. bindControls, showEpisodeDialog and
   * onConfigurationChanged refresh it, and it is read to pin the locked orientation and to choose
   * label visibility.
   */
  private int orientation = Configuration.ORIENTATION_PORTRAIT;
  private String contentId;
  private String contentTitle;
  private UserInfo userInfo;
  /**
   * Session id attached to each position report; refreshSessionId replaces it whenever logViewItem
   * runs.
   */
  private String sessionId = "anonymous";
  /**
   * Last sampled position and duration, in milliseconds. The position timer and saveWatchProgress
   * write them; logProgressPercent and the progress save read them.
   */
  private long position = 0;
  private long duration = 0;
  private Timer positionTimer;
  /**
   * Server reply to the is-allowed check, or the one passed in the intent. It supplies the file
   * URL, media summary, ad flags, cookie values, rating and tags for playback and analytics.
   */
  private ResponseForAllowedToWatch watchResponse;
  private final int timeoutMs = 30000;

  /**
   * Sent unchanged as the Ht, Lt and Nt fields of every position report built in
   * sendRecentlyWatched.
   */
  private String analyticsHt = "";
  private String analyticsLt = "";
  private String analyticsNt = "";

  /**
   * Empty until startPlayer stores the playable URL; onCastSessionAvailable treats an empty value
   * as nothing to cast.
   */
  private String fileUrl = "";

  /**
   * Becomes true once fetchEpisodes receives a non-empty list. While it is false,
   * setEpisodeButtonVisibility keeps the episode button gone whatever visibility is asked for.
   */
  private boolean episodesAvailable = false;

  private ArrayList<EpisodeListWithContinueWatching> episodes = new ArrayList<>();

  /**
   * Set by enterPipMode; a ClosePIPEvent finishes the activity only when this is true.
   */
  private boolean pipRequested = false;

  /**
   * Defaults to the ALL canvas and is replaced by init from the CANVAS_CODE extra. Any value whose
   * lower-case form contains the lower-case CanvasCode.ULLU name switches URLs and the
   * subscription screen to the integration variants.
   */
  private String canvasCode = CanvasCode.ALL.name();

  /**
   * adOverlayShown stops a second banner while one is up. adOverlayReady is cleared when a banner
   * starts and set again only when the player begins playing, so two banners always have a play
   * transition between them.
   */
  private boolean adOverlayShown = false;
  private boolean adOverlayReady  = true;

  /**
   * Lets the quality hint countdown start only once per activity instance, on the first controller
   * hide.
   */
  private boolean showQualityHint = true;

  /**
   * Releases the IMA loader and clears the overlay views it used. Nulling the field makes a second
   * call do nothing, and startPlayer calls this before it builds a new loader.
   */
  private void releaseAdsLoader() {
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
   * Removes this activity as session listener before releasing the Cast player; any failure is
   * printed and ignored.
   */
  private void releaseCastPlayer() {
    try {
      if (castPlayer != null) {
        castPlayer.setSessionAvailabilityListener(null);
        castPlayer.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // ── Brightness ──────────────────────────────────────────────────────────────

  private void setScreenBrightness(int value) {
    // Stores the 0–255 value as a string preference so the next player screen restores it, then
    // maps it to the window's 0.0–1.0 scale: 128 gives about 0.50 and 255 gives 1.0.
    AppUtils.putPref("Player_brightness", value + "", this);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.screenBrightness = value / 255.0f;
    getWindow().setAttributes(lp);
  }

  private void resetScreenBrightness() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting. enterPipMode calls
    // this so the small window does not keep the player's override.
    lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
    getWindow().setAttributes(lp);
  }

  // ── Watch progress save ──────────────────────────────────────────────────────

  private void saveWatchProgress() {
    // Queues the continue-watching update through WorkManager, so it can complete after the
    // activity is gone. It returns quietly when there is no watch-history id or access token, or
    // while an ad plays, because the player's position would then be the ad's.
    try {
      if (watchResponse == null) return;
      if (watchResponse.getWatchHistoryId() == null
          || watchResponse.getWatchHistoryId().length() == 0) return;
      if (OauthTokenStore.getToken(this) == null) return;
      if (OauthTokenStore.getToken(this).getAccessToken() == null) return;
      if (player != null && player.isPlayingAd()) return;
      if (player != null) {
        // Fresh values from the player replace the timer's samples; with no player, the last
        // sampled values are saved instead.
        position = player.getCurrentPosition();
        duration = player.getDuration();
      }

      JSONObject object = new JSONObject();
      try {
        object.put("id", watchResponse.getWatchHistoryId());
        // An unknown position or duration comes back negative and is sent as 0. Both are sent in
        // whole seconds, so 95,500 ms becomes 95.
        if (position < 0) position = 0;
        if (duration < 0) duration = 0;
        object.put("seekTime", position / 1000);
        object.put("totalTime", duration / 1000);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The worker receives the JSON body, the canvas code and a ready-made bearer header, all as
      // plain strings.
      Data inputData =
          new Data.Builder()
              .putString("MovieSeekTimePojo", object.toString())
              .putString("CanvasCode", canvasCode)
              .putString("auth", "bearer " + OauthTokenStore.getToken(this).getAccessToken())
              .build();

      // CONNECTED makes WorkManager hold the job until some network is available.
      Constraints constraints =
          new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

      OneTimeWorkRequest workRequest =
          new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class)
              .setInputData(inputData)
              .setConstraints(constraints)
              .build();
      WorkManager.getInstance(this).enqueue(workRequest);
    } catch (Exception e) {
      return;
    }
  }

  // ── Analytics ────────────────────────────────────────────────────────────────

  private void sendPlaybackAnalytics() {
    // With no player there is nothing to summarise, so the shared analytics map is only cleared.
    if (player == null) {
      TrackingUtils.getAnalyticsMap(this).clear();
      return;
    }
    try {
      // Combined stats cover every playback session the listener has seen since startPlayer
      // attached it.
      PlaybackStats stats =
          playbackStatsListener != null ? playbackStatsListener.getCombinedPlaybackStats() : null;
      Integer percent = null;
      if (player != null) {
        long current = player.getCurrentPosition();
        long dur = player.getDuration();
        if (current < 0) current = 0;
        if (dur < 0) dur = 0;
        // Watched percentage as an int: 30,000 of 120,000 ms gives 25. When both values are 0 the
        // division yields NaN, which the int cast turns into 0.
        percent = (int) ((double) current / dur * 100.0);
      }
      // Starts from the shared analytics map and fills only the keys it lacks from the media
      // summary, so values set elsewhere take precedence.
      HashMap<String, Object> map = TrackingUtils.getAnalyticsMap(this);
      try {
        if (map == null || map.isEmpty()) map = new HashMap<>();
        if (!map.containsKey("mediaId") && watchResponse.getMediaSummary().getMediaId() != null) {
          map.put("mediaId", watchResponse.getMediaSummary().getMediaId());
        }
        if (!map.containsKey("contentId")
            && watchResponse.getMediaSummary().getContentId() != null) {
          map.put("contentId", watchResponse.getMediaSummary().getContentId());
        }
        if (!map.containsKey("title")
            && watchResponse.getMediaSummary().getContentTitle() != null) {
          map.put("title", watchResponse.getMediaSummary().getContentTitle());
        }
        if (!map.containsKey("mediaSlug")
            && watchResponse.getMediaSummary().getMediaTitleSlug() != null) {
          map.put("mediaSlug", watchResponse.getMediaSummary().getMediaTitleSlug());
        }
      } catch (Exception xc) {
      }

      AnalyticsEvents.newBuilder(this)
          .playbackSessionSummary(
              map,
              watchResponse.getCodec(),
              watchResponse.isShowAds(),
              watchResponse.isUseNativeAv1Decoder(),
              stats,
              percent,
              playbackSpeed)
          .putProperty("canvasCode", canvasCode)
          .build()
          .sendEvent();
      // The map is kept while the activity is changing configurations and cleared otherwise.
      if (!isChangingConfigurations()) TrackingUtils.getAnalyticsMap(this).clear();
    } catch (Exception e) {
    }
  }

  private void refreshSessionId() {
    // The id is the current millisecond clock joined to the user id by '#', for example 123456#u7.
    // Without a user or id it stays "anonymous".
    if (userInfo == null || userInfo.getId() == null) {
      sessionId = "anonymous";
      return;
    }
    sessionId = System.currentTimeMillis() + "#" + userInfo.getId();
  }

  private void bindControlCallbacks() {
    // Routes the outer MediaControlView's gestures to the callback methods near the end of this
    // class.
    binding.mediaController.setCallbackListener(this);
  }

  private void showEpisodeDialog(ArrayList<EpisodeListWithContinueWatching> item) {
    // The dialog captures the orientation at build time, which is why onConfigurationChanged
    // dismisses it and calls this again after a rotation.
    orientation = getResources().getConfiguration().orientation;
    try {
      if (episodeDialog != null) episodeDialog = null;
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Every call builds a new dialog from the full episode list, the canvas code and the current
      // content id.
      episodeDialog =
          new EpisodeSelectorDialog(
              this,
              item,
              canvasCode,
              contentId,
              orientation,
              new EpisodeSelectorDialog.OnEpisodeClickListener() {
                @Override
                public void onEpisodeSelected(EpisodeListWithContinueWatching selected) {
                  try {
                    // Choosing an episode rewrites the intent and recreates the activity. Removing
                    // ISALLOWED_POJO makes onCreate run a fresh is-allowed check for the new
                    // content id.
                    String newContentId = selected.getContentSummaryForEpMedia().getContentId();
                    String mediaId = watchResponse.getMediaSummary().getMediaId();
                    PlayerActivity.this.getIntent().removeExtra("ISALLOWED_POJO");
                    PlayerActivity.this.getIntent().removeExtra("PLAYER_POSITION");
                    try {
                      if (selected.getWatchHistory() != null) {
                        // A resume point is carried only for partly watched episodes, strictly
                        // between 0 and 99 percent. Seek time is in seconds, so 600 becomes
                        // 600,000 ms; otherwise PLAYER_POSITION stays removed and playback starts
                        // at 0.
                        if (selected.getWatchHistory().getPercentComplete() > 0
                            && selected.getWatchHistory().getPercentComplete() < 99) {
                          PlayerActivity.this
                              .getIntent()
                              .putExtra(
                                  "PLAYER_POSITION", selected.getWatchHistory().getSeekTime() * 1000L);
                        }
                      }
                    } catch (Exception xc) {
                      xc.printStackTrace();
                    }
                    PlayerActivity.this.getIntent().putExtra("CONTENT_ID", newContentId);
                    // The media id stays the current one; only CONTENT_ID changes for the next
                    // onCreate.
                    PlayerActivity.this.getIntent().putExtra("MEDIA_ID", mediaId);
                    PlayerActivity.this.recreate();
                  } catch (Exception e) {
                  }
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // If building failed, episodeDialog is null here, and the resulting exception is printed.
      if (!episodeDialog.isShowing()) episodeDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void openSubscription(String redirectFrom) {
    // Canvas codes containing the CanvasCode.ULLU name, compared case-insensitively, open that
    // subscription screen with no extras. All others open the general subscription screen with
    // CANVAS_CODE attached.
    if (canvasCode
        .toLowerCase()
        .contains(CanvasCode.ULLU.name().toLowerCase())) { // should open Ullu subscription page
      startActivity(new Intent(this, UlluSubscriptionActivity.class));
    } else {
      Intent intent = new Intent(this, NewSubscriptionActivity.class);
      intent.putExtra("CANVAS_CODE", canvasCode);
      startActivity(intent);
    }
  }

  private void showAdInfo() {
    // Three guards apply: no banner during an ad, none until playback has started since the last
    // banner, and none while one is already shown.
    if (player.isPlayingAd()) return;

    if (!adOverlayReady) return;

    if (adOverlayShown) return;

    adOverlayReady = false;
    adOverlayShown = true;

    binding.llCensorRatingContainer.setVisibility(View.VISIBLE);

    String rating = "";
    // A missing or blank rating hides the rating line. Otherwise the rating gets a leading space
    // and is shown after 'Rated: '.
    try {
      if (watchResponse.getAdultRating() != null
          && !watchResponse.getAdultRating().equalsIgnoreCase("")) {
        rating = " " + watchResponse.getAdultRating();
      } else rating = "";
    } catch (Exception xc) {
      xc.printStackTrace();
      rating = "";
    }
    try {
      if (!rating.equalsIgnoreCase("")) {
        binding.tvCensorRating.setVisibility(View.VISIBLE);
        binding.tvCensorRating.setText("Rated: " + rating);
      } else binding.tvCensorRating.setVisibility(View.GONE);
    } catch (Exception xc) {
      xc.printStackTrace();
    }

    try {
      // Tags are joined with ', ', so [drama, thriller] becomes 'drama, thriller'. A null tag list
      // throws here and leaves the previous text.
      String tags = "";
      for (String tag : watchResponse.getTags()) {
        if (tags.equalsIgnoreCase("")) tags = tag;
        else tags += ", " + tag;
      }
      binding.tvCensorTags.setText(tags);
    } catch (Exception xc) {
      xc.printStackTrace();
    }

    // Both lines start off-screen to the left by their own width, or by 800 px before they have
    // been measured, and slide to x=0 over 1 s. The tags follow 500 ms later, and their end action
    // starts the 5 s hide timer.
    binding.tvCensorRating.setX(
        -(binding.tvCensorRating.getWidth() == 0 ? 800 : binding.tvCensorRating.getWidth()));
    binding.tvCensorTags.setX(
        -(binding.tvCensorTags.getWidth() != 0 ? binding.tvCensorTags.getWidth() : 800));
    binding.tvCensorRating.animate().translationX(0).setDuration(1000).start();
    binding
        .tvCensorTags
        .animate()
        .translationX(0)
        .setDuration(1000)
        .setStartDelay(500)
        .withEndAction(
            () -> {
              scheduleHideAdInfo();
            })
        .start();
  }
  private void stopPlayer() {
    // Stops only the Cast player; the local player keeps its state.
    try {
      if (castPlayer != null) {
        castPlayer.stop();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void tintCastIcon(int color) {
    try {
      // Tints the media-route icon from AppUtils and installs it on the route button. initCast
      // calls this with white after setting the button up.
      Drawable drawable = AppUtils.getMediaRouteIcon(this);
      DrawableCompat.setTint(drawable, color);
      mediaRouteButton.setRemoteIndicatorDrawable(drawable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private List<RemoteAction> buildPipActions() {
    // RemoteAction and PictureInPictureParams need API 26, so older versions get null.
    // enterPipMode only calls this on API 26 and later.
    if (Build.VERSION.SDK_INT >= 26) {
      int flags = AppUtils.getPendingIntentFlags(PendingIntent.FLAG_ONE_SHOT);
      PendingIntent intent =
          PendingIntent.getBroadcast(this, 1, new Intent(this, PipReceivers.class), flags);

      RemoteAction remoteSkip =
          new RemoteAction(
              Icon.createWithResource(this, R.drawable.ic_skip_icon), "NUll", "bleh bleh", intent);

      RemoteAction remotePause =
          new RemoteAction(
              Icon.createWithResource(this, R.drawable.ic_pause_normal),
              "NUll",
              "bleh bleh",
              intent);

      RemoteAction remoteSettings =
          new RemoteAction(
              Icon.createWithResource(this, R.drawable.ic_settings_icon),
              "NUll",
              "bleh bleh",
              intent);

      // the actions above are built but none is attached to the PiP window
      List<RemoteAction> actions = new ArrayList<>();

      return actions;
    } else {
      return null;
    }
  }

  private void updateLockState() {
    // The lock icon's tag string is the lock flag: 'locked', ignoring case, means locked and
    // anything else means unlocked. The tag must be a String or the cast throws. Locked hides
    // every listed control group and clears the dim background.
    if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) {
      controlView.findViewById(R.id.llCenterController).setVisibility(View.GONE);
      controlView.findViewById(R.id.llVolumeSeekBarContainer).setVisibility(View.GONE);
      controlView.findViewById(R.id.llBrightnessSeekBarContainer).setVisibility(View.GONE);
      controlView.findViewById(R.id.llBottomController).setVisibility(View.GONE);
      controlView.findViewById(R.id.bottomControls).setVisibility(View.GONE);
      controlView.findViewById(R.id.exoBackBtn).setVisibility(View.GONE);
      controlView.findViewById(R.id.exoChangeRatio).setVisibility(View.GONE);
      controlView.findViewById(R.id.exoContentTitle).setVisibility(View.GONE);
      RelativeLayout mainContainer =
          (RelativeLayout) controlView.findViewById(R.id.rlControllerMainContainer);
      mainContainer.setBackgroundColor(
          ContextCompat.getColor(this, R.color.transparent));
    } else {
      // Unlocked restores every group, shows the controller at once and brings back the dim
      // background.
      controlView.findViewById(R.id.llCenterController).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.llVolumeSeekBarContainer).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.llBrightnessSeekBarContainer).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.llBottomController).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.bottomControls).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.exoBackBtn).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.exoChangeRatio).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.exoContentTitle).setVisibility(View.VISIBLE);
      binding.controller.show();
      RelativeLayout mainContainer =
          (RelativeLayout) controlView.findViewById(R.id.rlControllerMainContainer);
      mainContainer.setBackgroundColor(Color.parseColor("#4C000000"));
    }
  }

  private void enterPipMode() {
    try {
      // Controls, the episode dialog and the episode button are hidden first, so the small window
      // shows only video.
      if (controlView != null) controlView.setVisibility(View.GONE);
      try {
        if (episodeDialog != null && episodeDialog.isShowing()) episodeDialog.dismiss();
      } catch (Exception xc) {
        xc.printStackTrace();
      }
      setEpisodeButtonVisibility(View.GONE);
      // PiP needs API 24 and the system feature. API 26 and later pass params with the action
      // list; API 24–25 use the no-argument call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        PackageManager packageManager = getPackageManager();
        boolean supportsPip =
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        if (supportsPip) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder pipParamsBuilder =
                new PictureInPictureParams.Builder();
            pipParamsBuilder.setActions(buildPipActions());
            enterPictureInPictureMode(pipParamsBuilder.build());
          } else {
            enterPictureInPictureMode();
          }
        }
      }
      resetScreenBrightness();
      // Set after the attempt even when the feature is missing, so a later ClosePIPEvent can still
      // finish the activity.
      pipRequested = true;
    } catch (Exception xc) {
      xc.printStackTrace();
    }
  }

  private void setProgressVisible(boolean visible) {
    // The spinner and the play/pause button swap places: buffering shows the spinner and READY
    // shows the button.
    if (visible) {
      playPauseContainer.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      playPauseContainer.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    }
  }

  private void onTrackChosen(boolean isAudio, String trackId) {
  }

  private void startPositionTimer(Bundle bundle) {
    // Cancelling first keeps a single timer running even when logViewItem runs more than once.
    if (positionTimer != null) positionTimer.cancel();
    positionTimer = new Timer();
    // The first run comes after 1 ms and then every 30000 ms. It only reports while playback is
    // requested and the player is READY.
    positionTimer.scheduleAtFixedRate(
        new TimerTask() {
          @Override
          public void run() {
            // The player may only be used on the main thread, so each run reports from there.
            runOnUiThread(() -> {
              try {
                // The local player is reported only while it is meant to play and is READY, so
                // paused or buffering periods send nothing. The bundle is the one logViewItem
                // built.
                if (player != null
                    && player.getPlayWhenReady()
                    && player.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                  position = player.getCurrentPosition();
                  duration = player.getDuration();
                  sendRecentlyWatched(position, bundle);
                  logProgressPercent();
                }
                // While a Cast session plays, the cast player's position is also reported through
                // the same path.
                if (castPlayer != null
                    && castPlayer.getPlayWhenReady()
                    && castPlayer.getPlaybackState() == CastPlayer.STATE_READY) {
                  position = castPlayer.getCurrentPosition();
                  duration = player.getDuration();
                  sendRecentlyWatched(position, bundle);
                  logProgressPercent();
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            });
          }
        },
        1,
        30000);
  }

  private void logControlAction(String action) {
  }

  private void updateVolumeIcon(SeekBar seekBar, ImageView imageView) {
    // Thresholds are 30% and 80% of the bar's max. With max 15 they are 4.5 and 12, so a progress
    // of 4 shows mute, 10 shows down and 12 shows up.
    double lowVolumePercentage = seekBar.getMax() * 0.3;
    double mediumVolumePercentage = seekBar.getMax() * 0.8;
    if (seekBar.getProgress() < lowVolumePercentage) {
      imageView.setImageResource(R.drawable.ic_volume_mute);
    } else if (seekBar.getProgress() < mediumVolumePercentage) {
      imageView.setImageResource(R.drawable.ic_volume_down);
    } else {
      imageView.setImageResource(R.drawable.ic_volume_up);
    }
  }

  private void onOrientationApplied(int newOrientation) {
  }

  private void logProgressPercent() {
    try {
      // Logs the integer percent of the last samples, so 45,000 of 90,000 ms logs 50. A zero
      // duration throws ArithmeticException, and the catch drops the log line.
      Log.e("PER", "" + position * 100 / duration);
    } catch (Exception xc) {
    }
  }

  private void fetchEpisodes(String contentId, String mediaId) {
    // The chosen URL template is filled in order with the content id, the family-safe status, the
    // fixed 'LANDSCAPE', then the media id.
    String url =
        String.format(
            canvasCode
                    .toLowerCase()
                    .contains(CanvasCode.ULLU.name().toLowerCase())
                ? ApiConstants.integrationContinueWatchingCanvasUrl
                : ApiConstants.contentSummaryWatchHistoryUrl,
            contentId,
            AppUtils.getFamilySafeStatus(this),
            "LANDSCAPE",
            mediaId);
    // Method 0 is Volley's GET; the empty params map adds nothing to the request.
    StringRequest stringRequest =
        new StringRequest(
            0,
            url,
            new Response.Listener<String>() {
              @Override
              public void onResponse(String response) {
                try {
                  Gson gson = new Gson();
                  // The body is parsed as a JSON array of episodes. A non-empty list enables the
                  // episode button and an empty one disables it.
                  episodes =
                      gson.fromJson(
                          response, new TypeToken<ArrayList<EpisodeListWithContinueWatching>>() {}.getType());
                  if (episodes.size() > 0) {
                    episodesAvailable = true;
                    setEpisodeButtonVisibility(View.VISIBLE);
                  } else {
                    episodesAvailable = false;
                    setEpisodeButtonVisibility(View.GONE);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
                try {
                  // On a failed request the button is hidden, and episodesAvailable keeps its
                  // previous value.
                  setEpisodeButtonVisibility(View.GONE);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }) {
          @Override
          protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            return params;
          }

          @Override
          public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = new HashMap<>();
            try {
              // The bearer header is added only for logged-in users; other requests go out without
              // authorization.
              if (SessionChecker.isLoggedIn(PlayerActivity.this)) {
                headers.put(
                    "authorization",
                    "bearer " + OauthTokenStore.getToken(PlayerActivity.this).getAccessToken());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            return headers;
          }
        };
    // AppUtils applies the timeout and retry policy, and the tag names the request in the shared
    // Volley queue.
    AppUtils.setRequestTimeout(stringRequest);
    VolleySingleton.getInstance(this)
        .addToRequestQueue(stringRequest, "FETCH_EPISODES_BY_CONTENT_ID");
  }

  private List<VideoSourceInfo> getVideoSources() {
    // Returns null for any missing link in the chain or an empty list, so callers need to check
    // only for null. The language tab and language list hide on null.
    if (watchResponse == null
        || watchResponse.getMediaSummary() == null
        || watchResponse.getMediaSummary().getContentSource() == null
        || watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo() == null
        || watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo().size() <= 0) {
      return null;
    }
    return watchResponse.getMediaSummary().getContentSource().getVideoSourceInfo();
  }

  private long getStartPosition() {
    long startPos = 0;
    try {
      // Resume point in milliseconds, 0 when absent; startPlayer seeks only when the value is
      // above 0.
      startPos = getIntent().getLongExtra("PLAYER_POSITION", 0);
    } catch (Exception e) {
    }
    return startPos;
  }

  private String getLangCode() {
    String langCode = "";
    try {
      // Never returns null. A missing LANG_CODE becomes '', which matches no non-empty language
      // code in the language list.
      langCode = getIntent().getStringExtra("LANG_CODE");
      if (langCode == null) langCode = "";
    } catch (Exception e) {
      return "";
    }
    return langCode;
  }

  private long currentPlaybackPosition() {
    long pos = 0;
    try {
      // Only a READY player with a positive position counts. While buffering or before the first
      // frame it returns 0, so a recreate at that moment restarts from the beginning.
      if (player != null
          && player.getPlaybackState() == SimpleExoPlayer.STATE_READY
          && player.getCurrentPosition() > 0) {
        pos = player.getCurrentPosition();
      }
    } catch (Exception e) {
    }
    return pos;
  }

  private ArrayList<MediaItem.Subtitle> buildSubtitles() {
    ArrayList<MediaItem.Subtitle> subtitleList = new ArrayList<>();
    try {
      // Each subtitle with a non-empty file id becomes a WebVTT sidecar at the media host plus
      // file id, labelled with its language code. An exception, such as a missing content source,
      // returns whatever was built so far, possibly an empty list.
      for (Subtitles sub : watchResponse.getMediaSummary().getContentSource().getSubtitles()) {
        if (sub.getFileId() != null && !sub.getFileId().equalsIgnoreCase("")) {
          subtitleList.add(
              new MediaItem.Subtitle(
                  Uri.parse(ApiConstants.mediaFilesHost + sub.getFileId()),
                  MimeTypes.TEXT_VTT,
                  sub.getLanguageCode()));
        }
      }
    } catch (Exception e) {
    }
    return subtitleList;
  }

  private void setEpisodeButtonVisibility(int visibility) {
    // The requested visibility applies only once episodes are known to exist; otherwise the button
    // is forced gone.
    if (episodesAvailable) {
      episodesButton.setVisibility(visibility);
    } else {
      episodesButton.setVisibility(View.GONE);
    }
  }

  private void scheduleOrientationUnlock() {
    // After 4 s the orientation is freed to follow the sensor, unless the activity is finishing or
    // destroyed by then.
    new Handler(Looper.getMainLooper())
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                if (PlayerActivity.this != null
                    && !PlayerActivity.this.isFinishing()
                    && !PlayerActivity.this.isDestroyed()) {
                  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
              }
            },
            4000);
  }

  private void updateOverlayLabels() {
    // 2 is Configuration.ORIENTATION_LANDSCAPE, so the labels under the speed, episode and
    // settings buttons show only in landscape.
    if (orientation == 2) {
      speedLabel.setVisibility(View.VISIBLE);
      episodesLabel.setVisibility(View.VISIBLE);
      settingsLabel.setVisibility(View.VISIBLE);
    } else {
      speedLabel.setVisibility(View.GONE);
      episodesLabel.setVisibility(View.GONE);
      settingsLabel.setVisibility(View.GONE);
    }
  }

  private void initCast() {
    // Runs only when init obtained a CastContext. It creates the cast player, registers this
    // activity for session and state changes, and shows the route button unless no devices are
    // available.
    if (castContext != null) {
      castPlayer = new CastPlayer(castContext);
      castPlayer.setSessionAvailabilityListener(this);
      castContext.addCastStateListener(this);
      CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
      tintCastIcon(Color.WHITE);
      if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
        mediaRouteButton.setVisibility(View.VISIBLE);
      } else {
        mediaRouteButton.setVisibility(View.GONE);
      }
    }
  }

  private void bindControls() {
    // Looks up and wires each control inside the controller layout. startPlayer calls this before
    // the player exists, so listeners read the player field at tap time rather than capturing it
    // now.
    controlView = binding.controller;
    mediaRouteButton = controlView.findViewById(R.id.mediaRouteButton);
    titleView = controlView.findViewById(R.id.exoContentTitle);
    subtitleView = controlView.findViewById(R.id.exoMediaTitle);
    ImageView ratioButton = controlView.findViewById(R.id.exoChangeRatio);
    View rewButton = controlView.findViewById(R.id.exo_rew11);
    View ffwdButton = controlView.findViewById(R.id.exo_ffwd11);
    settingsButton = controlView.findViewById(R.id.exo_settings_btn);
    speedButton = controlView.findViewById(R.id.exo_speed_btn);
    speedLabel = controlView.findViewById(R.id.exo_speed_label);
    settingsLabel = controlView.findViewById(R.id.exo_settings_label);
    episodesLabel = controlView.findViewById(R.id.exo_episodes_label);
    lockIcon = controlView.findViewById(R.id.ivLockUnlockIcon);
    lockIcon.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Unlocking shows the controller, swaps the icon and frees rotation, then flips the
            // tag before applying the unlocked layout.
            if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) {
              binding.controller.show();
              lockIcon.setImageResource(R.drawable.baseline_lock_open_white_18dp);
              setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
              logControlAction("Unlock Controller");
              v.setTag("unlocked");
              updateLockState();
            } else {
              // Locking runs updateLockState while the tag still says unlocked, so the locked
              // layout appears only when the controller next becomes visible, through the
              // visibility listener in startPlayer.
              updateLockState();
              binding.controller.hide();
              lockIcon.setImageResource(R.drawable.baseline_lock_white_18dp);
              // Rotation is pinned to the sensor variant of the current orientation, which allows
              // a 180° flip but no switch between portrait and landscape.
              if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
              } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
              } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
              }
              logControlAction("Lock Controller");
              v.setTag("locked");
            }
          }
        });
    speedButton.setOnClickListener(this::openSpeedDialog);
    ratioButton.setOnClickListener(v -> toggleResizeMode(ratioButton, v));
    progressBar = controlView.findViewById(R.id.exoProgressBar);
    playPauseContainer = controlView.findViewById(R.id.exoPlayPauseBtnContainer);

    brightnessSeekBar = controlView.findViewById(R.id.brightnessSeekBar);
    volumeSeekBar = controlView.findViewById(R.id.volumeSeekBar);

    ImageView brightnessImageView = controlView.findViewById(R.id.ivBrightnessIcon);
    ImageView volumeImageView = controlView.findViewById(R.id.ivVolumeIcon);
    View back_btn = controlView.findViewById(R.id.exoBackBtn);

    episodesButton = controlView.findViewById(R.id.exo_episodes_btn);

    // Restores the saved brightness onto the bar, using 100 when nothing is stored. The icons
    // switch at 50 and 180, so 100 shows the medium icon.
    int value =
        Integer.parseInt(AppUtils.getPref("Player_brightness", "100", this)); // set brightness
    brightnessSeekBar.setProgress(value);
    if (value < 50) {
      brightnessImageView.setImageResource(R.drawable.ic_brightness_low);
    } else if (value < 180) {
      brightnessImageView.setImageResource(R.drawable.ic_brightness_medium);
    } else {
      brightnessImageView.setImageResource(R.drawable.ic_brightness_high);
    }

    try {
      // The bar range is the music stream's own max, so one bar step equals one volume step.
      if (audioManager != null) {
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
      }
      volumeSeekBar.setVisibility(View.VISIBLE);
      updateVolumeIcon(volumeSeekBar, volumeImageView);
    } catch (Exception e) {
      e.printStackTrace();
    }
    episodesButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showEpisodeDialog(episodes);
          }
        });
    back_btn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });
    ffwdButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The controller's forward button jumps 15,000 ms ahead.
            player.seekTo(player.getCurrentPosition() + 15000);
            logControlAction("Seek Forward");
          }
        });
    rewButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Within the first 15 s, rewind goes to 0; from 40,000 ms it goes to 25,000.
            if (player.getCurrentPosition() <= 15000) player.seekTo(0);
            else {
              player.seekTo(player.getCurrentPosition() - 15000);
              logControlAction("Seek Backward");
            }
          }
        });
    settingsButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The sheet is null until setupSettingsSheet runs on the first READY state, so taps
            // before then do nothing.
            if (settingsSheet != null) {
              settingsSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
          }
        });
    brightnessSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Every change is applied to the window and saved, and the icon uses the same 50 and
            // 180 thresholds as at startup. The setProgress call above ran before this listener
            // was set, so it did not trigger it.
            setScreenBrightness(seekBar.getProgress());
            if (seekBar.getProgress() < 50) {
              brightnessImageView.setImageResource(R.drawable.ic_brightness_low);
            } else if (seekBar.getProgress() < 180) {
              brightnessImageView.setImageResource(R.drawable.ic_brightness_medium);
            } else {
              brightnessImageView.setImageResource(R.drawable.ic_brightness_high);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    volumeSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
              if (audioManager != null) {
                // Flag 0 changes the music stream without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
              }
              updateVolumeIcon(seekBar, volumeImageView);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    MediaControlView mediaControlView = controlView.findViewById(R.id.exoCustomMediaController);
    // The MediaControlView inside the controller also sends its gestures to this activity.
    mediaControlView.setCallbackListener(this);

    RelativeLayout mainContainer =
        (RelativeLayout) controlView.findViewById(R.id.rlControllerMainContainer);
    // Tapping the dim controller background closes the controller.
    mainContainer.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            binding.controller.hide();
          }
        });

    orientation = getResources().getConfiguration().orientation;
    updateOverlayLabels();
  }

  private void attachRequest(
      ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest request) {
    try {
      // Copies the access token into the request's user-id field when a token exists. The request
      // is then kept on the response, and onCastSessionAvailable later serialises it into the cast
      // item's title.
      if (OauthTokenStore.getToken(this) != null
          && OauthTokenStore.getToken(this).getAccessToken() != null) {
        request.setUserId(OauthTokenStore.getToken(this).getAccessToken());
      }
      responseForAllowedToWatch.setIsAllowedToWatchRequest(request);
    } catch (Exception xc) {
    }
  }

  private void applySignedCookies(DefaultHttpDataSourceFactory factory) {
    try {
      // Nothing is added unless signed cookies are on and a policy is present. The policy,
      // signature and key-pair id are joined into one Cookie default header on this factory.
      if (!watchResponse.isSignedCookies()) return;
      String policy = watchResponse.getCookiePolicy();
      String signature = watchResponse.getCookieSignature();
      String keyPairId = watchResponse.getCookieKeyPairId();
      if (policy == null || policy.length() <= 0) return;
      String cookieValue =
          "CloudFront-Policy="
              + policy
              + ";CloudFront-Signature="
              + signature
              + ";CloudFront-Key-Pair-Id="
              + keyPairId;
      factory.getDefaultRequestProperties().set("Cookie", cookieValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void checkAllowedToWatch(String contentId, String mediaId, String langCode) {
    try {
      // A playback-requested event is sent first, with the shared analytics map, the content id
      // and the language code.
      AnalyticsEvents.newBuilder(this)
          .playbackRequestedFromData(TrackingUtils.getAnalyticsMap(this), contentId, "Streamline", langCode)
          .putProperty("canvasCode", canvasCode)
          .build()
          .sendEvent();
    } catch (Exception xc) {
    }
    try {
      binding.mediaController.setVisibility(View.VISIBLE);
    } catch (Exception xc) {
    }
    try {
      // The body holds the ids, the fixed platform, the network type, the language code ('' when
      // null) and the preferred size code from VideoQualityUtils.
      IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
      isAllowedToWatchRequest.setContentId(contentId);
      isAllowedToWatchRequest.setMediaId(mediaId);
      isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
      isAllowedToWatchRequest.setnType(AppUtils.getNetworkType2(this));
      isAllowedToWatchRequest.setLanguageCode(langCode == null ? "" : langCode);
      try {
        int quality = VideoQualityUtils.resolveVideoQuality(this, getIntent());
        isAllowedToWatchRequest.setSizeCode("" + quality);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // CanvasCode.ULLU canvases use the integration endpoint and all others use the standard one.
      String url =
          canvasCode
                  .toLowerCase()
                  .contains(CanvasCode.ULLU.name().toLowerCase())
              ? ApiConstants.integrationIsAllowedWatchUrl
              : ApiConstants.isAllowedWatchUrl;
      // Method 1 is POST. The body is parsed from the request's toString(), so that string must be
      // valid JSON or the constructor throws into the outer catch.
      JsonObjectRequest request =
          new JsonObjectRequest(
              1,
              url,
              new JSONObject(isAllowedToWatchRequest.toString()),
              new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                  try {
                    Gson gson = new Gson();
                    ResponseForAllowedToWatch responseForAllowedToWatch =
                        gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                    // Replies that arrive after the activity started closing are dropped, so no
                    // player is built for a dead activity.
                    if (PlayerActivity.this.isFinishing() || PlayerActivity.this.isDestroyed()) return;
                    if (responseForAllowedToWatch != null) {
                      watchResponse = responseForAllowedToWatch;
                      PlayerActivity.this.attachRequest(watchResponse, isAllowedToWatchRequest);
                      PlayerActivity.this.handleAllowedResponse(responseForAllowedToWatch);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  try {
                    // Any network or HTTP error shows a toast and closes the player.
                    Toast.makeText(
                            PlayerActivity.this,
                            getString(R.string.Something_went_wrong_please_try_again_after_some_time),
                            Toast.LENGTH_SHORT)
                        .show();
                    PlayerActivity.this.finish();
                  } catch (Exception xc) {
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
              Map<String, String> map = new HashMap<>();
              if (OauthTokenStore.getToken(PlayerActivity.this) != null
                  && OauthTokenStore.getToken(PlayerActivity.this).getAccessToken() != null) {
                map.put(
                    "authorization",
                    "bearer " + OauthTokenStore.getToken(PlayerActivity.this).getAccessToken());
              }
              return map;
            }
          };
      AppUtils.setRequestTimeout(request);
      VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * User-chosen speed, 1.0 at start. stopHoldSpeed restores it and the session summary reports it.
   */
  float playbackSpeed = 1.0f;
  /**
   * LinkedHashMap keeps insertion order, so the speed dialog lists the labels from 0.25x upward.
   */
  private Map<String, Float> speedOptions = new LinkedHashMap<>();

  private void init() {
    try {
      // Each label maps to the float later used for PlaybackParameters.
      speedOptions.put("0.25x", 0.25f);
      speedOptions.put("0.50x", 0.5f);
      speedOptions.put("0.75x", 0.75f);
      speedOptions.put("1.00x", 1.00f);
      speedOptions.put("1.25x", 1.25f);
      speedOptions.put("1.75x", 1.75f);
      speedOptions.put("2.00x", 2.00f);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // A missing or empty CANVAS_CODE falls back to ALL.
      canvasCode = getIntent().getStringExtra("CANVAS_CODE");
      if (canvasCode == null || canvasCode.equalsIgnoreCase(""))
        canvasCode = CanvasCode.ALL.name();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // If the Cast framework is unavailable, getSharedInstance throws and init returns early.
      // That skips Firebase, brightness, the orientation unlock and the screen-view event, and
      // castContext stays null, so initCast does nothing.
      castContext = CastContext.getSharedInstance(this);
      castContext.setReceiverApplicationId("CAST_RECEIVER_APP_ID");

      firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      // Applies the saved brightness, or 255 (full) when none is stored.
      setScreenBrightness(
          Integer.parseInt(AppUtils.getPref("Player_brightness", "255", this)));
      scheduleOrientationUnlock();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    try {
      AnalyticsEvents.newBuilder(this).screenView("MainPlayer Screen").build().sendEvent();
    } catch (Exception xc) {
    }
  }

  private void openSpeedDialog(View view) {
    // The dialog receives the ordered options and the current speed; the chosen speed comes back
    // through PlaybackSpeedListener.
    SpeedSelectorDialog dialog = new SpeedSelectorDialog(this, speedOptions, playbackSpeed, new PlaybackSpeedListener(this));
    dialog.show();
  }

  private void toggleResizeMode(ImageView imageView, View view) {
    // Switches between ZOOM, which crops to fill, and FIT, which letterboxes, and loads the
    // matching icon. It does nothing before the player exists.
    if (player != null) {
      if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        Glide.with(this).load(R.drawable.ic_fullscreen_expand).into(imageView);
      } else {
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        Glide.with(this).load(R.drawable.ic_fullscreen_skrink).into(imageView);
      }
    }
  }

  private AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
    // The media source factory calls this when it prepares an item with an ad tag, so it returns
    // whichever loader startPlayer assigned before prepare().
    return adsLoader;
  }

  private static void onPlaybackStats(
      AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats) {

  }

  private void hideAdOverlay() {
    // Clearing adOverlayShown lets the next showAdInfo run once playback has started again.
    adOverlayShown = false;
    binding.llCensorRatingContainer.setVisibility(View.GONE);
  }
  private void hideAdInfo() {
    // Reverses the slide-in. Both lines slide left out of view, the tags 500 ms later, and the
    // container is hidden when the tags finish.
    binding
        .tvCensorRating
        .animate()
        .translationX(
            -(binding.tvCensorRating.getWidth() == 0 ? 800 : binding.tvCensorRating.getWidth()))
        .setDuration(1000)
        .start();
    binding
        .tvCensorTags
        .animate()
        .translationX(
            -(binding.tvCensorTags.getWidth() != 0 ? binding.tvCensorTags.getWidth() : 800))
        .setDuration(1000)
        .setStartDelay(500)
        .withEndAction(
            () -> {
              hideAdOverlay();
            })
        .start();
  }

  private void scheduleHideAdInfo() {
    // The banner stays up for 5 s after sliding in. The no-argument Handler uses the calling
    // thread's looper, which is the main thread here because the animation end action calls it.
    new Handler().postDelayed(() -> hideAdInfo(), 5000);
  }

  private void setupSettingsSheet() {
    // Runs on every READY state through updateSettingsAndHide. Each call collapses the sheet again
    // and rewires the close button and tabs.
    settingsSheet = BottomSheetBehavior.from(binding.bottomSheetPlayerSettings);
    settingsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    LinearLayout container = binding.bottomSheetPlayerSettings.findViewById(R.id.llContainer);
    RadioGroup qualityOptions =
        binding.bottomSheetPlayerSettings.findViewById(R.id.radioGroupForQualitySelector);
    RadioGroup languageOptions =
        binding.bottomSheetPlayerSettings.findViewById(R.id.radioGroupForLanguageSelector);
    RadioGroup radioGroupSubtitleSelector =
        binding.bottomSheetPlayerSettings.findViewById(R.id.radioGroupSubtitleSelector);

    binding
        .bottomSheetPlayerSettings
        .findViewById(R.id.ivCloseBtn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                settingsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
              }
            });
    TabLayout tabLayout = binding.bottomSheetPlayerSettings.findViewById(R.id.tabSettings);
    // Clearing first stops tab listeners from piling up across repeated calls.
    tabLayout.clearOnTabSelectedListeners();
    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 is subtitles, 1 is language and 2 is quality; each tab rebuilds its radio list
            // when selected and hides the other two.
            if (tab.getPosition() == 0) {
              qualityOptions.setVisibility(View.GONE);
              languageOptions.setVisibility(View.GONE);
              radioGroupSubtitleSelector.setVisibility(View.VISIBLE);
              setupSubtitleOptions(radioGroupSubtitleSelector);
            } else if (tab.getPosition() == 1) {
              qualityOptions.setVisibility(View.GONE);
              languageOptions.setVisibility(View.VISIBLE);
              radioGroupSubtitleSelector.setVisibility(View.GONE);
              setupLanguageOptions(languageOptions);
            } else if (tab.getPosition() == 2) {
              qualityOptions.setVisibility(View.VISIBLE);
              languageOptions.setVisibility(View.GONE);
              radioGroupSubtitleSelector.setVisibility(View.GONE);
              try {
                setupQualityOptions(qualityOptions);
              } catch (Exception xc) {
              }
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
    // Quality is the default tab. If it is already selected, TabLayout reports a reselection,
    // which is ignored here, so the quality list is not rebuilt.
    tabLayout.getTabAt(2).select();
    List<VideoSourceInfo> videoSources = getVideoSources();
    if (videoSources != null) {
      // Child 0 of the TabLayout is its tab strip, whose children follow tab order. Index 1
      // (language) shows only when video sources exist.
      ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
      View vgTab = vg.getChildAt(1);
      vgTab.setVisibility(View.VISIBLE);
    } else {
      ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
      View vgTab = vg.getChildAt(1);
      vgTab.setVisibility(View.GONE);
    }
    // Index 0 (subtitles) shows only when the media has at least one sidecar subtitle file.
    if (buildSubtitles().size() > 0) {
      ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
      View vgTab = vg.getChildAt(0);
      vgTab.setVisibility(View.VISIBLE);
    } else {
      ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
      View vgTab = vg.getChildAt(0);
      vgTab.setVisibility(View.GONE);
    }
  }

  private void logAdEvent(String adEvent) {
    // Builds a Firebase bundle from the media summary, mapping null fields to 'NA' or '0'. Any
    // failure, such as a missing response or Firebase instance, is only printed.
    try {
      Bundle bundle = new Bundle();
      bundle.putString("MEDIA_SLUG", watchResponse.getMediaSummary().getMediaTitleSlug());
      bundle.putString("CONTENT_TITLE", watchResponse.getMediaSummary().getContentTitle());
      bundle.putString("CONTENT_ID", watchResponse.getMediaSummary().getContentId());
      bundle.putString(
          "ITEM_TYPE",
          watchResponse.getMediaSummary().getContentRelation() == null
              ? "NA"
              : watchResponse.getMediaSummary().getContentRelation().getContentType());
      bundle.putString(
          "LOGIN_STATE", AppUtils.isLoggedIn(this) == true ? "LOGGED_IN" : "NOT_LOGGED_IN");
      bundle.putString(
          "EPISODE_NUMBER",
          watchResponse.getMediaSummary().getEpisodeNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getEpisodeNumber() + "");
      bundle.putString(
          "SEASON_NUMBER",
          watchResponse.getMediaSummary().getSeasonNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getSeasonNumber() + "");
      bundle.putString(
          "LANGUAGE", watchResponse.getLanguage() == null ? "NA" : watchResponse.getLanguage());
      bundle.putString(
          "SHOW_ADS", watchResponse.isShowAds() == true ? "YES" : "NO");
      bundle.putString(
          "SUBSCRIPTION_STATE",
          AppUtils.isSubscribed(this) == true ? "SUBSCRIBED" : "NON_SUBSCRIBED");
      firebaseAnalytics.logEvent(adEvent, bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void logViewItem() {
    try {
      Bundle bundle = new Bundle();
      // sendRecentlyWatched reads these keys back (group_id, item_id, item_name, item_variant,
      // content_type and the episode and season numbers), because this bundle is handed to the
      // position timer below.
      bundle.putString("group_id", watchResponse.getMediaSummary().getMediaId());
      bundle.putString("item_id", watchResponse.getMediaSummary().getContentId());
      bundle.putString("item_name", watchResponse.getMediaSummary().getMediaTitleSlug());
      bundle.putString("item_variant", watchResponse.getMediaSummary().getContentTitle());
      bundle.putString("content_type", "mediaType");
      bundle.putString(
          "EPISODE_NUMBER",
          watchResponse.getMediaSummary().getEpisodeNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getEpisodeNumber() + "");
      bundle.putString(
          "SEASON_NUMBER",
          watchResponse.getMediaSummary().getSeasonNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getSeasonNumber() + "");
      firebaseAnalytics.logEvent("view_item", bundle);
      // A new session id is made before the timer's first report, which comes 1 ms after
      // scheduling.
      refreshSessionId();

      startPositionTimer(bundle);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void logContentPlayed() {
    // Sends the same fields as logAdEvent under the fixed event name CONTENT_PLAYED.
    try {
      Bundle bundle = new Bundle();
      bundle.putString("MEDIA_SLUG", watchResponse.getMediaSummary().getMediaTitleSlug());
      bundle.putString("CONTENT_TITLE", watchResponse.getMediaSummary().getContentTitle());
      bundle.putString("CONTENT_ID", watchResponse.getMediaSummary().getContentId());
      bundle.putString(
          "ITEM_TYPE",
          watchResponse.getMediaSummary().getContentRelation() == null
              ? "NA"
              : watchResponse.getMediaSummary().getContentRelation().getContentType());
      bundle.putString(
          "LOGIN_STATE", AppUtils.isLoggedIn(this) == true ? "LOGGED_IN" : "NOT_LOGGED_IN");
      bundle.putString(
          "EPISODE_NUMBER",
          watchResponse.getMediaSummary().getEpisodeNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getEpisodeNumber() + "");
      bundle.putString(
          "SEASON_NUMBER",
          watchResponse.getMediaSummary().getSeasonNumber() == null
              ? "0"
              : watchResponse.getMediaSummary().getSeasonNumber() + "");
      bundle.putString(
          "LANGUAGE", watchResponse.getLanguage() == null ? "NA" : watchResponse.getLanguage());
      bundle.putString(
          "SHOW_ADS", watchResponse.isShowAds() == true ? "YES" : "NO");
      bundle.putString(
          "SUBSCRIPTION_STATE",
          AppUtils.isSubscribed(this) == true ? "SUBSCRIBED" : "NON_SUBSCRIBED");
      firebaseAnalytics.logEvent("CONTENT_PLAYED", bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void playWithAds(ResponseForAllowedToWatch responseForAllowedToWatch) {
    // An ad tag is used only when ads are enabled and the URL starts with 'http'. In every other
    // case the item is built with no ad tag.
    if (responseForAllowedToWatch.isShowAds()
        && responseForAllowedToWatch.getAdsUrl() != null
        && responseForAllowedToWatch.getAdsUrl().length() > 0) {
      if (responseForAllowedToWatch.getAdsUrl().startsWith("http")) {
        startPlayer(responseForAllowedToWatch, responseForAllowedToWatch.getAdsUrl());
      } else {
        startPlayer(responseForAllowedToWatch, null);
      }
    } else {
      startPlayer(responseForAllowedToWatch, null);
    }
  }

  private void startPlayer(ResponseForAllowedToWatch responseForAllowedToWatch, String adsUrl) {
    // Kept on the field so the Cast code can tell whether playback ever started.
    final String fileUrl = responseForAllowedToWatch.getFileURL();
    this.fileUrl = fileUrl;
    contentTitle = responseForAllowedToWatch.getMediaSummary().getContentTitle();
    // Controls are bound on every call, including the first, which comes before the player exists.
    bindControls();
    try {
      if (responseForAllowedToWatch.getMediaSummary() != null) {
        titleView.setText(responseForAllowedToWatch.getMediaSummary().getContentTitle());
        subtitleView.setText(responseForAllowedToWatch.getMediaSummary().getMainContentTitle());
        // The secondary title is hidden when it is missing or equals the main title, ignoring
        // case.
        if (responseForAllowedToWatch.getMediaSummary().getMainContentTitle() == null
            || responseForAllowedToWatch
                .getMediaSummary()
                .getContentTitle()
                .equalsIgnoreCase(responseForAllowedToWatch.getMediaSummary().getMainContentTitle())) {
          subtitleView.setVisibility(View.GONE); // Hide if both titles are same
        }
      } else {
        titleView.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
      }
    } catch (Exception xc) {
      xc.printStackTrace();
    }
    // The spinner shows until the first READY state hides it.
    setProgressVisible(true);

    Uri mediaUri = Uri.parse(fileUrl);
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

    // Any loader from an earlier call is released before the new item is built; the new loader is
    // created further down.
    releaseAdsLoader();
    MediaItem mediaItem =
        new MediaItem.Builder()
            .setUri(mediaUri)
            .setAdTagUri(adsUrl)
            .setSubtitles(buildSubtitles())
            .build();

    // The player, track selector and listeners are built only on the first call. Later calls reuse
    // them and just load a new item.
    if (player == null) {
      // Connect and read timeouts are 8,000 ms each, and the last argument allows redirects that
      // switch between http and https.
      DefaultHttpDataSourceFactory dhs =
          new DefaultHttpDataSourceFactory(
              Util.getUserAgent(
                  this,
                  this.getApplicationContext().getApplicationInfo().packageName),
              bandwidthMeter,
              8000,
              8000,
              true);
      DefaultMediaSourceFactory mediaSourceFactory =
          new DefaultMediaSourceFactory(dhs)
              .setAdsLoaderProvider(adsConfig -> getAdsLoader(adsConfig))
              .setAdViewProvider(binding.playerView);
      // The cookie header goes onto this same factory object, which the media source factory built
      // above uses for its HTTP requests.
      applySignedCookies(dhs);

      trackSelector = new DefaultTrackSelector(this);
      player =
          new SimpleExoPlayer.Builder(this)
              .setMediaSourceFactory(mediaSourceFactory)
              .setTrackSelector(trackSelector)
              .build();
      player.addVideoListener(
          new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }
          });
      player.addListener(
          new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
              // READY rebuilds the settings sheet and hides the spinner; BUFFERING shows the
              // spinner again.
              if (playbackState == Player.STATE_READY) {
                updateSettingsAndHide();
                setProgressVisible(false);
              } else if (playbackState == Player.STATE_BUFFERING) {
                setProgressVisible(true);
              }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
              // Each start of playing re-arms the rating banner.
              if (isPlaying) {
                PlayerActivity.this.adOverlayReady = true;
              }
            }
          });
      // true keeps the per-event history, so the combined stats can be summarised when the
      // activity ends.
      playbackStatsListener = new PlaybackStatsListener(true, (eventTime, playbackStats) -> onPlaybackStats(eventTime, playbackStats));
      player.addAnalyticsListener(playbackStatsListener);
      player.setPlayWhenReady(true);
      binding.playerView.setPlayer(player);
      binding.controller.setPlayer(player);
      binding.controller.setTimeBarMinUpdateInterval(1000); // time bar updates at most once a second
    }

    // A fresh IMA loader is built on each call. Its callbacks hide the lock icon and outer gesture
    // layer during ads and restore them when an ad ends, errors or content completes.
    adsLoader =
        new ImaAdsLoader.Builder(this)
            .setDebugModeEnabled(false)
            .setVideoAdPlayerCallback(
                new VideoAdPlayer.VideoAdPlayerCallback() {
                  @Override
                  public void onEnded(AdMediaInfo adMediaInfo) {
                    // After each ad ends, the rating banner may slide in, subject to the guards in
                    // showAdInfo.
                    lockIcon.setVisibility(View.VISIBLE);
                    try {
                      showAdInfo();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    binding.mediaController.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {}

                  @Override
                  public void onBuffering(AdMediaInfo adMediaInfo) {}

                  @Override
                  public void onContentComplete() {
                    lockIcon.setVisibility(View.VISIBLE);
                    binding.mediaController.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public void onError(AdMediaInfo adMediaInfo) {
                    lockIcon.setVisibility(View.VISIBLE);
                    logAdEvent("ADS_LOAD_VIDEO_ONERROR");
                    try {
                      AnalyticsEvents.newBuilder(PlayerActivity.this).adLoadVideoError().build().sendEvent();
                    } catch (Exception xc) {}
                    binding.mediaController.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public void onLoaded(AdMediaInfo adMediaInfo) {
                    try {
                      AnalyticsEvents.newBuilder(PlayerActivity.this).adVideoLoaded().build().sendEvent();
                    } catch (Exception xc) {}
                    // While an ad is loaded, the outer gesture layer and the controller are
                    // hidden.
                    binding.mediaController.setVisibility(View.GONE);
                    binding.controller.hide();
                  }

                  @Override
                  public void onPause(AdMediaInfo adMediaInfo) {}
                  @Override
                  public void onPlay(AdMediaInfo adMediaInfo) {
                    lockIcon.setVisibility(View.GONE);
                  }
                  @Override
                  public void onResume(AdMediaInfo adMediaInfo) {}
                  @Override
                  public void onVolumeChanged(AdMediaInfo adMediaInfo, int i) {}
                })
            .setAdErrorListener(
                new AdErrorEvent.AdErrorListener() {
                  @Override
                  public void onAdError(AdErrorEvent adErrorEvent) {
                    lockIcon.setVisibility(View.VISIBLE);
                    logAdEvent("ADS_LOAD_ONADERROR");
                    try {
                      AnalyticsEvents.newBuilder(PlayerActivity.this).adLoadError().build().sendEvent();
                    } catch (Exception xc) {}
                    binding.mediaController.setVisibility(View.VISIBLE);
                  }
                })
            .setAdEventListener(
                new AdEvent.AdEventListener() {
                  @Override
                  public void onAdEvent(AdEvent adEvent) {
                    // Only these four ad event types are logged; other types are ignored.
                    if (adEvent.getType() == AdEvent.AdEventType.AD_BREAK_FETCH_ERROR) {
                      logAdEvent("ADS_LOAD_AD_BREAK_FETCH_ERROR");
                      try {
                        AnalyticsEvents.newBuilder(PlayerActivity.this).adLoadFetchError().build().sendEvent();
                      } catch (Exception xc) {}
                      binding.mediaController.setVisibility(View.VISIBLE);
                    }
                    if (adEvent.getType() == AdEvent.AdEventType.CLICKED) {
                      logAdEvent("ADS_CLICKED");
                      try {
                        AnalyticsEvents.newBuilder(PlayerActivity.this).adClicked().build().sendEvent();
                      } catch (Exception xc) {}
                    }
                    if (adEvent.getType() == AdEvent.AdEventType.LOADED) {
                      logAdEvent("ADS_LOADED");
                      try {
                        AnalyticsEvents.newBuilder(PlayerActivity.this).adLoaded().build().sendEvent();
                      } catch (Exception xc) {}
                    }
                    if (adEvent.getType() == AdEvent.AdEventType.STARTED) {
                      logAdEvent("ADS_STARTED");
                      try {
                        AnalyticsEvents.newBuilder(PlayerActivity.this).adStarted().build().sendEvent();
                      } catch (Exception xc) {}
                    }
                  }
                })
            .build();
    // The loader must know the player before prepare(), because preparing makes the media source
    // factory ask getAdsLoader for it.
    adsLoader.setPlayer(player);
    player.setMediaItem(mediaItem);
    // Seeking before prepare makes loading start at the resume point.
    if (getStartPosition() > 0) player.seekTo(getStartPosition());
    player.prepare();

    try {
      AnalyticsEvents.newBuilder(this)
          .playbackStarted(
              TrackingUtils.getAnalyticsMap(this),
              responseForAllowedToWatch.getCodec(),
              responseForAllowedToWatch.isShowAds(),
              responseForAllowedToWatch.isUseNativeAv1Decoder())
          .putProperty("canvasCode", canvasCode)
          .build()
          .sendEvent();
    } catch (Exception xc) {}

    // Cast setup, view-item logging (which starts the position timer) and content-played logging
    // all run after the item is prepared.
    initCast();
    logViewItem();
    logContentPlayed();
    EventBus.getDefault().post(new QOSParamsUpdateEvent());

    // Controller shown: apply the lock layout, allow the episode button, hide the banner and
    // reattach the local player. Controller hidden: hide the episode button and try the banner.
    binding.controller.addVisibilityListener(
        new PlayerControlView.VisibilityListener() {
          @Override
          public void onVisibilityChange(int visibility) {
            if (visibility == View.VISIBLE) {
              updateLockState();
              setEpisodeButtonVisibility(View.VISIBLE);
              binding.llCensorRatingContainer.setVisibility(View.GONE);
              try {
                binding.controller.setPlayer(player);
              } catch (Exception e) {
                e.printStackTrace();
              }
            } else {
              setEpisodeButtonVisibility(View.GONE);
              showAdInfo();
              try {
                // The first time the controller hides, a 10 s countdown starts. When it finishes,
                // a toast warns if the resolved quality is still the default one.
                if(showQualityHint) {
                  showQualityHint = false;
                  qualityHintTimer = new CountDownTimer(10000, 10000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                      try {
                        int quality = VideoQualityUtils.resolveVideoQuality(PlayerActivity.this, getIntent());
                        if (quality == VideoQualityUtils.DEFAULT_QUALITY) {
                          ToastUtils.show(
                              PlayerActivity.this,
                              PlayerActivity.this.getString(R.string.player_medium_quality_warning_message));
                        }
                      } catch (Exception e2) {
                      }
                    }
                  }.start();
                }
              } catch (Exception xc) {
              }
            }
          }
        });
    // Shows the external-link button when the media summary asks for one.
    setKeepStateAndLoad(responseForAllowedToWatch);
  }

  private void setupLanguageOptions(RadioGroup languageOptions) {
    // Rebuilds the list from the video sources. The group's tag records 'AVAIL' or
    // 'CONTENT_NOT_AVAILABLE', and with no sources the list stays empty.
    languageOptions.removeAllViews();
    List<VideoSourceInfo> videoSources = getVideoSources();
    if (videoSources != null) {
      languageOptions.setTag("AVAIL");
    } else {
      languageOptions.setTag("CONTENT_NOT_AVAILABLE");
      return;
    }
    RadioGroup.LayoutParams layoutParams =
        new RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(15));
    // The listener is removed while buttons are built and checked, so pre-checking the current
    // language does not trigger a recreate.
    languageOptions.setOnCheckedChangeListener(null);
    for (int i = 0; i < videoSources.size(); i++) {
      VideoSourceInfo videoSourceInfo = videoSources.get(i);
      RadioButton radioButton = new RadioButton(this);
      radioButton.setLayoutParams(layoutParams);
      radioButton.setText(videoSourceInfo.getLanguage());
      radioButton.setTextColor(getResources().getColor(R.color.textColor));
      radioButton.setTag(videoSourceInfo.getLanguageCode());
      languageOptions.addView(radioButton);
      // The button whose language code matches LANG_CODE, ignoring case, starts checked.
      if (getLangCode().equalsIgnoreCase(videoSourceInfo.getLanguageCode())) {
        radioButton.setChecked(true);
      } else {
        radioButton.setChecked(false);
      }
    }
    languageOptions.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton selectedRadioButton = group.findViewById(checkedId);
            if (selectedRadioButton != null) {
              // Picking a language restarts through recreate with the new LANG_CODE and the
              // current READY position. Removing ISALLOWED_POJO makes onCreate ask the server
              // again for that language.
              String langCode = (String) selectedRadioButton.getTag();
              PlayerActivity.this.onTrackChosen(true, "" + langCode);
              String contentId = watchResponse.getMediaSummary().getContentId();
              String mediaId = watchResponse.getMediaSummary().getMediaId();
              getIntent().removeExtra("ISALLOWED_POJO");
              getIntent().removeExtra("LANG_CODE");
              getIntent().removeExtra("PLAYER_POSITION");
              getIntent().putExtra("PLAYER_POSITION", currentPlaybackPosition());
              getIntent().putExtra("LANG_CODE", langCode);
              getIntent().putExtra("CONTENT_ID", contentId);
              getIntent().putExtra("MEDIA_ID", mediaId);
              try {
                AnalyticsEvents.newBuilder(PlayerActivity.this)
                    .languageChanged(langCode, watchResponse)
                    .build()
                    .sendEvent();
              } catch (Exception xc) {}
              PlayerActivity.this.recreate();
            }
          }
        });
  }

  private void handleAllowedResponse(
      ResponseForAllowedToWatch responseForAllowedToWatch) {
    // isMessage() true means playback is allowed; otherwise the error code picks the reaction.
    // Geo-block, generic and unrecognised codes only show a toast and leave the activity open;
    // subscription problems open a subscription screen, a missing login opens the login screen,
    // and in those cases the player closes.
    if (responseForAllowedToWatch.isMessage()) {
      playWithAds(responseForAllowedToWatch);
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
      Toast.makeText(
              this,
              getString(R.string.Sorry_this_content_is_not_available_in_your_country),
              Toast.LENGTH_SHORT)
          .show();
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
      openSubscription(CommonEnums.SKIP_FINISHED.toString());
      finish();
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
      Toast.makeText(this, "Kindly Login to continue..", Toast.LENGTH_LONG).show();
      startActivity(new Intent(this, LoginOrRegistrationActivityNew.class));
      finish();
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
      openSubscription(CommonEnums.SKIP_FINISHED.toString());
      finish();
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.GENERIC.name())) {
      Toast.makeText(
              this,
              getString(R.string.Something_went_wrong_please_try_again_after_some_time),
              Toast.LENGTH_SHORT)
          .show();
    } else if (responseForAllowedToWatch
        .getErrorCode()
        .equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
      Toast.makeText(
              this,
              getString(R.string.subscription_region_not_valid_error_message),
              Toast.LENGTH_SHORT)
          .show();
      openSubscription(CommonEnums.SKIP_FINISHED.toString());

      finish();
    } else {
      Toast.makeText(
              this,
              getString(R.string.Something_went_wrong_please_try_again_after_some_time),
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  public void sendRecentlyWatched(long position, Bundle bundle) {
    // Reads back the fields logViewItem put into the bundle.
    String mi = bundle.getString("group_id");
    String mt = bundle.getString("item_name");
    String vi = bundle.getString("item_id");
    String vt = bundle.getString("item_variant");
    String contentType = bundle.getString("content_type");

    String episodeNumber = bundle.getString("EPISODE_NUMBER");
    String SEASON_NUMBER = bundle.getString("SEASON_NUMBER");
    String La = getIntent().getStringExtra("LANG_CODE");

    String userDetailJson =
        AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this);
    // Nothing is reported when no user details are stored or the stored user has no id.
    if (userDetailJson.length() == 0) return;
    UserInfo userInfo = new Gson().fromJson(userDetailJson, UserInfo.class);

    if (userInfo == null || userInfo.getId() == null) {
      return;
    }

    String SI = sessionId;

    AnalyticsPojo analyticsPojo = new AnalyticsPojo();
    analyticsPojo.setUn(userInfo.getUsername());
    analyticsPojo.setUi(userInfo.getId());
    analyticsPojo.setFn(userInfo.getFullName());
    analyticsPojo.setMi(mi);
    analyticsPojo.setVi(vi);
    // A missing LANG_CODE is reported as 'hi', and St is the position in whole seconds, so 61,900
    // ms gives 61.
    analyticsPojo.setLa(La == null ? "hi" : La);
    analyticsPojo.setEt("PLAY");
    analyticsPojo.setSt("" + position / 1000);
    analyticsPojo.setPl("ANDROID");
    analyticsPojo.setMt(mt);
    analyticsPojo.setVt(vt);
    analyticsPojo.setSn("" + SEASON_NUMBER);
    analyticsPojo.setEn("" + episodeNumber);
    analyticsPojo.setV("v2");
    analyticsPojo.setHt(analyticsHt);
    analyticsPojo.setLt(analyticsLt);
    analyticsPojo.setNt(analyticsNt);
    analyticsPojo.setSi(SI);
    // It is true only for content_type 'TRAILER'. The bundle from logViewItem carries 'mediaType',
    // so it is false on that path.
    if (contentType != null) analyticsPojo.setIt(contentType.equalsIgnoreCase("TRAILER"));
    else analyticsPojo.setIt(false);
    final String jsonString = new Gson().toJson(analyticsPojo);

    StringRequest stringRequest =
        new StringRequest(
            1,
            ApiConstants.addEventUrl,
            new Response.Listener<String>() {
              @Override
              public void onResponse(String response) {
                Log.d("StreamlineAnalytics", "SENT");
                // Each successful report posts a QOS update on the event bus.
                EventBus.getDefault().post(new QOSParamsUpdateEvent());
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
                Log.d("StreamlineAnalytics", error.toString());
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
              // The JSON body is sent as UTF-8, matching the declared content type.
              return jsonString == null ? null : jsonString.getBytes("utf-8");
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
            // No authorization header is sent with this request.
            Map<String, String> headers = new HashMap<>();
            return headers;
          }
        };
    VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "ADD_RECENTLY_WATCHED");
  }

  public void setKeepStateAndLoad(ResponseForAllowedToWatch responseForAllowedToWatch) {
    try {
      // The button is hidden and unwired first, so a previous item's link is not reused. It is
      // shown only when hasExtenalLink is 'yes' and a second external URL is present.
      binding.ivFloatingButton.setVisibility(View.GONE);
      binding.ivFloatingButton.setOnClickListener(null);
      if (responseForAllowedToWatch.getMediaSummary() == null) return;
      if (responseForAllowedToWatch.getMediaSummary().getHasExtenalLink() != null
          && responseForAllowedToWatch.getMediaSummary().getHasExtenalLink().equalsIgnoreCase("yes")
          && responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo() != null
          && responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo().length() != 0) {
        binding.ivFloatingButton.setVisibility(View.VISIBLE);
        binding.ivFloatingButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                try {
                  // Opens the URL with ACTION_VIEW in whichever app handles it; failures such as
                  // having no handler are ignored.
                  Intent intent =
                      new Intent(
                          Intent.ACTION_VIEW,
                          Uri.parse(responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo()));
                  PlayerActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
              }
            });
      }
    } catch (Exception xc) {
    }
  }

  private void updateSettingsAndHide() {
    // Runs on each READY state and only rebuilds the settings sheet.
    setupSettingsSheet();
  }

  @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
  public void pipEvents(ClosePIPEvent event) {
    try {
      // Closes the player only if it went into PiP; otherwise the event is ignored.
      if (pipRequested) finish();
    } catch (Exception e) {
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    try {
      // Rotation cancels any hold-to-speed, and an open episode dialog is rebuilt for the new
      // orientation.
      orientation = newConfig.orientation;
      try {
        stopHoldSpeed();
      } catch (Exception xc) {
      }
      if (episodeDialog != null && episodeDialog.isShowing()) {
        episodeDialog.dismiss();
        showEpisodeDialog(episodes);
      }
      onOrientationApplied(orientation);
      updateOverlayLabels();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBlack));
    // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    PlayerScreenBinding2 playerBinding = (PlayerScreenBinding2) DataBindingUtil.setContentView(this, R.layout.activity_player);
    this.binding = playerBinding;
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    if (getIntent() != null) {
      contentId = getIntent().getStringExtra("CONTENT_ID");
      String mediaId = getIntent().getStringExtra("MEDIA_ID");
      String plainMediaId = getIntent().getStringExtra("MEDIA_TITLE");
      String languageCode = getIntent().getStringExtra("LANG_CODE");
      // A caller may pass a ready allowed-response; if it has a file URL, the server check below
      // is skipped.
      if (getIntent().getSerializableExtra("ISALLOWED_POJO") != null) {
        try {
          watchResponse =
              (ResponseForAllowedToWatch) getIntent().getSerializableExtra("ISALLOWED_POJO");
        } catch (Exception xc) {
        }
      }
      // Both ids are required, and the activity closes at once when either is missing or empty.
      if (contentId == null || contentId.length() == 0) {
        finish();
        return;
      }
      if (mediaId == null || mediaId.length() == 0) {
        finish();
        return;
      }
      // init must run first, because it sets canvasCode, which the episode and is-allowed URLs
      // depend on.
      init();
      bindControlCallbacks();
      if (contentTitle == null) contentTitle = "";

      // The episode list loads alongside the allowed check, not after it.
      fetchEpisodes(contentId, mediaId);

      if (watchResponse == null || watchResponse.getFileURL() == null) {
        checkAllowedToWatch(this.contentId, mediaId, languageCode);
      } else {
        playWithAds(watchResponse);
      }
    } else {
      finish();
    }
    try {
      // While the background audio service is running, the app-state monitor is told the app is
      // not in the foreground.
      if (AppUtils.isServiceRunning(ImliAudioService.class, this))
        AppStateMonitor.getInstance().setInForeground(false);
    } catch (Exception xc) {
    }
  }

  @Override
  protected void onDestroy() {
    try {
      // Cancels the pending quality hint so its toast cannot fire after the activity is gone.
      if (qualityHintTimer != null) {
        qualityHintTimer.cancel();
        qualityHintTimer = null;
      }
    } catch (Exception xc) {
    }

    // Progress saving and analytics both read the player, so they run before it is released.
    saveWatchProgress();

    try {
      sendPlaybackAnalytics();
    } catch (Exception e) {
      e.printStackTrace();
    }
    releaseAdsLoader();
    releaseCastPlayer();
    // Unregisters the Cast state listener before the local player is stopped and released.
    if (castContext != null) castContext.removeCastStateListener(this);
    if (player != null) {
      player.stop();
      player.release();
    }
    // Stops the 30 s position reports.
    if (positionTimer != null) positionTimer.cancel();
    super.onDestroy();
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // The gesture callbacks return false or do nothing, so this activity consumes none of those
    // events.
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {}

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(QOSParamsUpdateEvent event) {

  }


  @Override
  public void onPictureInPictureModeChanged(
      boolean isInPictureInPictureMode, Configuration newConfig) {
    try {
      // Entering PiP hides the controller. Leaving it restores the lock state: locked keeps the
      // controller hidden and pins the orientation, while unlocked shows the controller unless an
      // ad is playing and frees rotation.
      if (isInPictureInPictureMode) {
        binding.controller.hide();
      } else {
        if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) {
          binding.controller.hide();
          if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
          } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
          } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
          }
        } else {
          try {
            if (!player.isPlayingAd()) {
              binding.controller.show();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
          logControlAction("Unlock Controller");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Resumes playback that onStop paused.
    if (player != null) {
      if (player.getPlayWhenReady() == false) {
        player.setPlayWhenReady(true);
      }
    }
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {}

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // EventBus registration pairs with the unregister in onStop, so PiP close events arrive only
    // while the activity is started.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    // Unregisters from the event bus and pauses playback while the activity is stopped.
    EventBus.getDefault().unregister(this);
    if (player != null) {
      if (player.getPlayWhenReady() == true) {
        player.setPlayWhenReady(false);
      }
    }
    super.onStop();
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    // Leaving through Home or a similar user action sends the player into PiP.
    enterPipMode();
  }

  @Override
  public void togglePlayback() {
    // Shows or hides the controller overlay; the play state is not changed here.
    if (binding.controller.isVisible()) {
      binding.controller.hide();
    } else {
      binding.controller.show();
    }
  }

  @Override
  public void startHoldSpeed() {
    try {
      // Ignored while locked; a missing tag throws into the catch and the speed-up continues.
      if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) return;
    } catch (Exception xc) {
    }
    if (player == null) return;
    // Holding plays at 2.0x and shows the speed badge until stopHoldSpeed runs.
    binding.cardSpeedContainer.setVisibility(View.VISIBLE);
    PlaybackParameters playbackParameters = new PlaybackParameters(2.0f);
    player.setPlaybackParameters(playbackParameters);

    if (binding.controller.isVisible()) {
      binding.controller.hide();
    }
  }

  @Override
  public void stopHoldSpeed() {
    // Returns to the user's chosen speed rather than to 1.0x, and hides the badge.
    PlaybackParameters playbackParameters = new PlaybackParameters(playbackSpeed);
    if (player != null) player.setPlaybackParameters(playbackParameters);
    binding.cardSpeedContainer.setVisibility(View.GONE);
  }

  @Override
  public void seekForward() {
    try {
      if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) return;
    } catch (Exception xc) {
    }
    if (player == null) return;
    // Jumps 15,000 ms ahead.
    player.seekTo(player.getCurrentPosition() + 15000);
    logControlAction("Seek Forward");
    // The arrow shows once per animation, so taps while it is visible still seek but do not
    // restart it. It hides when the animation, delayed by 400 ms, ends.
    if (binding.ivForward.getVisibility() != View.VISIBLE) {
      if (binding.controller.isVisible()) {
        binding.controller.hide();
      }
      binding.ivForward.setVisibility(View.VISIBLE);
      binding
          .ivForward
          .animate()
          .setStartDelay(400)
          .setListener(
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  binding.ivForward.setVisibility(View.GONE);
                }
              })
          .start();
    }
  }

  @Override
  public void seekBackward() {
    try {
      if (((String) lockIcon.getTag()).equalsIgnoreCase("locked")) return;
    } catch (Exception xc) {
    }
    try {
      // Below 17,000 ms the jump goes to 0; from 20,000 ms it goes to 5,000. A null player throws,
      // and the catch skips the seek.
      if (player.getCurrentPosition() < 17000) {
        player.seekTo(0);
      } else {
        player.seekTo(player.getCurrentPosition() - 15000);
      }
    } catch (Exception xc) {
    }
    logControlAction("Seek Backward");
    if (binding.ivBackward.getVisibility() != View.VISIBLE) {
      if (binding.controller.isVisible()) {
        binding.controller.hide();
      }
      binding.ivBackward.setVisibility(View.VISIBLE);
      binding
          .ivBackward
          .animate()
          .setStartDelay(400)
          .setListener(
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  binding.ivBackward.setVisibility(View.GONE);
                }
              })
          .start();
    }
  }

  @Override
  public void increaseVolume() {}

  @Override
  public void decreaseVolume() {}

  @Override
  public void onBackPressed() {
    // When the app's PiP preference is off, back simply closes the player. Otherwise it enters PiP
    // where the device supports it and falls back to the default back handling where it does not.
    if (!AppUtils.isPictureInPictureAllowed(this)) {
      finish();
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
      enterPipMode();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCastSessionAvailable() {
    try {
      Log.e("CAST", "CONNETED");
      // An empty fileUrl means nothing was played, so the cast player is stopped and released
      // instead.
      if (fileUrl.isEmpty()) {
        stopPlayer();
        releaseCastPlayer();
        return;
      }
      // The controller now drives the cast player, and the 15 s skip buttons are hidden while
      // casting.
      controlView.setPlayer(castPlayer);
      controlView.findViewById(R.id.exo_rew11).setVisibility(View.GONE);
      controlView.findViewById(R.id.exo_ffwd11).setVisibility(View.GONE);
      // The item is marked HLS by its MIME type and carries the serialised is-allowed request as
      // its metadata title.
      MediaItem mediaItem =
          new MediaItem.Builder()
              .setMediaMetadata(
                  new MediaMetadata.Builder()
                      .setTitle(
                          new Gson().toJson(watchResponse.getIsAllowedToWatchRequest()))
                      .build())
              .setUri(watchResponse.getFileURL())
              .setMimeType("application/x-mpegURL")
              .build();
      // Casting resumes from the local position, and local playback pauses.
      castPlayer.setMediaItem(mediaItem, player.getCurrentPosition());
      player.setPlayWhenReady(false);
      castPlayer.setPlayWhenReady(true);
      castPlayer.prepare();
    } catch (Exception xc) {
    }
  }

  @Override
  public void onCastSessionUnavailable() {
    try {
      Log.e("CAST", "DISCONNECTED");
      // Control returns to the local player at the cast player's last position, and the cast
      // player is then stopped.
      controlView.setPlayer(player);
      controlView.findViewById(R.id.exo_rew11).setVisibility(View.VISIBLE);
      controlView.findViewById(R.id.exo_ffwd11).setVisibility(View.VISIBLE);
      player.setPlayWhenReady(true);
      player.seekTo(castPlayer.getCurrentPosition());
      stopPlayer();
    } catch (Exception xc) {
    }
  }

  @Override
  public void onCastStateChanged(int state) {
    // The route button hides only when no devices are available and reappears on any other state.
    if (state == CastState.NO_DEVICES_AVAILABLE) {
      mediaRouteButton.setVisibility(View.GONE);
    } else {
      if (mediaRouteButton.getVisibility() == View.GONE) {
        mediaRouteButton.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setupQualityOptions(RadioGroup qualityOptions) {
    qualityOptions.setTag("CONTENT_NOT_AVAILABLE");

    RadioGroup.LayoutParams layoutParams =
        new RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(15));

    qualityOptions.removeAllViews();
    // The listener is detached while buttons are built, so pre-checking the current quality does
    // not recreate the activity.
    qualityOptions.setOnCheckedChangeListener(null);
    // Each quality from VideoQualityPojo gets a button tagged with its key.
    List<VideoQualityPojo> videoQualityOptions = VideoQualityPojo.getVideoQualities();
    for (int i = 0; i < videoQualityOptions.size(); i++) {
      VideoQualityPojo vq = videoQualityOptions.get(i);
      String quality = vq.getVideoQuality();
      RadioButton radioButton = new RadioButton(this);
      radioButton.setLayoutParams(layoutParams);
      radioButton.setText(quality);
      radioButton.setTextColor(getResources().getColor(R.color.textColor));
      radioButton.setTag(vq.getKey());
      qualityOptions.addView(radioButton);
    }

    try {
      // Get the currently selected quality and set the radio button accordingly
      int quality = VideoQualityUtils.resolveVideoQuality(this, getIntent());
      for (int i = 0; i < qualityOptions.getChildCount(); i++) {
        View child = qualityOptions.getChildAt(i);
        if (!(child instanceof RadioButton)) {
          continue;
        }
        RadioButton radioButton = (RadioButton) child;
        // The resolved quality is turned into its label and compared, ignoring case, with each
        // button's key tag; the first match is checked.
        if (radioButton.getTag().toString()
            .equalsIgnoreCase(VideoQualityUtils.labelForQuality(quality))) {
          radioButton.setChecked(true);
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    qualityOptions.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton selectedRadioButton = group.findViewById(checkedId);
            if (selectedRadioButton != null) {
              String selectedQuality = selectedRadioButton.getTag().toString();
              String contentId = watchResponse.getMediaSummary().getContentId();
              String mediaId = watchResponse.getMediaSummary().getMediaId();

              // Choosing a quality restarts through recreate with the new VIDEO_QUALITY and the
              // current position. Removing ISALLOWED_POJO makes onCreate request a new file URL.
              getIntent().removeExtra("ISALLOWED_POJO");
              getIntent().removeExtra("PLAYER_POSITION");
              getIntent().removeExtra("VIDEO_QUALITY");

              getIntent().putExtra("PLAYER_POSITION", currentPlaybackPosition());
              getIntent().putExtra("CONTENT_ID", contentId);
              getIntent().putExtra("MEDIA_ID", mediaId);
              getIntent().putExtra("VIDEO_QUALITY", VideoQualityUtils.qualityFromLabel(selectedQuality));
              try {
                // The reported quality replaces 0 with 3; other values pass through as they are.
                AnalyticsEvents.newBuilder(PlayerActivity.this)
                    .videoQualityChanged(
                        watchResponse,
                        (VideoQualityUtils.qualityFromLabel(selectedQuality) == 0
                                ? 3
                                : VideoQualityUtils.qualityFromLabel(selectedQuality))
                            + "")
                    .build()
                    .sendEvent();
              } catch (Exception xc) {
              }
              PlayerActivity.this.recreate();
            }
          }
        });
  }

  public void setupSubtitleOptions(RadioGroup subtitleOptions) {
    subtitleOptions.setTag("CONTENT_NOT_AVAILABLE");
    RadioGroup.LayoutParams layoutParams =
        new RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(15));
    subtitleOptions.removeAllViews();
    // Reads the text renderer's track groups and any existing override, which marks the current
    // subtitle choice.
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
        trackSelector.getCurrentMappedTrackInfo();
    // Renderer index 2 is the text renderer in the player's default renderer order.
    TrackGroupArray TRACK_GROUP_ARRAY = mappedTrackInfo.getTrackGroups(2);
    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(2, TRACK_GROUP_ARRAY);
    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(2);
    // With no text track groups, the list stays empty.
    if (trackGroups.length == 0) return;
    final ArrayList<TrackOption> options = new ArrayList<>();
    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
      TrackGroup trackGroup = trackGroups.get(groupIndex);
      for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
        Format format = trackGroup.getFormat(trackIndex);
        // Only text formats with a language become options, and 'Disable subtitles' is always
        // added last. Two such tracks give three options, with Disable at index 2.
        if (MimeTypes.isText(format.sampleMimeType) && !TextUtils.isEmpty(format.language)) {
          options.add(new TrackOption(trackIndex, groupIndex, TrackFormatter.describe(trackGroup.getFormat(trackIndex))));
        }
      }
    }
    options.add(new TrackOption(-1, -1, "Disable subtitles"));
    // Without an override, the last option (Disable) starts checked. With one, TrackFormatter
    // finds the option matching its group and first track.
    int checkedItem = options.size() - 1;
    if (override != null) {
      checkedItem =
          TrackFormatter.indexOfTrack(options, override.groupIndex, override.tracks[0]);
    }

    final DefaultTrackSelector.Parameters DEFAULT_PARAMETERS = parameters;
    final String[] labels = TrackFormatter.labels(options);
    for (int i = 0; i < labels.length; i++) {
      String languageName = labels[i];
      RadioButton radioButton = new RadioButton(this);
      radioButton.setLayoutParams(layoutParams);
      radioButton.setText(languageName);
      radioButton.setTextColor(getResources().getColor(R.color.textColor));
      // Each button's tag is its option index as text, which the listener parses back.
      radioButton.setTag("" + i);
      subtitleOptions.addView(radioButton);
      if (checkedItem == i) {
        radioButton.setChecked(true);
      } else {
        radioButton.setChecked(false);
      }
      subtitleOptions.setTag("AVAIL");
    }
    subtitleOptions.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton selectedRadioButton = group.findViewById(checkedId);
            if (selectedRadioButton != null) {
              // Disable clears the overrides and turns the text renderer off. Any other choice
              // re-enables the renderer and overrides it to the matching track, starting from the
              // parameters captured when the list was built.
              int itemId = Integer.parseInt((String) selectedRadioButton.getTag());
              try {
                PlayerActivity.this.onTrackChosen(false, options.get(itemId).getLabel());
              } catch (Exception xc) {
              }
              DefaultTrackSelector.ParametersBuilder builder = DEFAULT_PARAMETERS.buildUpon();
              if (labels[itemId].equalsIgnoreCase("Disable subtitles")) {
                builder.clearSelectionOverrides(2);
                builder.setRendererDisabled(2, true);
              } else {
                TrackOption trackOption = TrackFormatter.findTrackByLabel(trackGroups, options, labels[itemId]);
                final DefaultTrackSelector.SelectionOverride selectionOverride =
                    new DefaultTrackSelector.SelectionOverride(trackOption.getGroupIndex(), trackOption.getTrackIndex());
                builder.clearSelectionOverrides(2);
                builder.setRendererDisabled(2, false);
                builder.setSelectionOverride(2, trackGroups, selectionOverride);
              }
              trackSelector.setParameters(builder);
            }
          }
        });
  }
}
