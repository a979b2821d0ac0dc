/*
 * Plays one downloaded media file full-screen with ExoPlayer, using a JSON request passed in the
 * launching intent, and writes the playback position back to the local ObjectBox store when the
 * screen closes. onCreate sets up the window and decodes the request, then startPlayback calls
 * setupControls to wire the custom controller views and builds a player that resumes at the stored
 * seek time. A string preference holds the brightness level and is shared by the slider, the icon
 * choice and setScreenBrightness. On destroy, the position and duration are saved to either a
 * parent or a child download record, and an event is posted so continue-watching views can refresh
 * before the player is released.
 */
package in.priretec.app.nui2.downloadScreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;
import app.databinding.PlayerBinding;

import imaging.ImageLoader;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.pojos.LocalMediaPlayerRequestPojo;
import in.priretec.app.nui2.downloadService.pojos.DownloadContinueWatchingRefreshEvent;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

/**
 * Holds one player for the life of the activity, and onDestroy needs it to persist progress before
 * it is released.
 */
public class DownloadedPlayerActivity extends AppCompatActivity {
    PlayerBinding binding;
    private SimpleExoPlayer player;
    private PlayerControlView controller;
    private View leftBackwardView;
    private View progressBarView;
    private View playPauseContainer;
    /**
     * Decoded from the intent in onCreate, it supplies the file URL, resume position, database id
     * and record kind.
     */
    private LocalMediaPlayerRequestPojo mediaRequest;
    /**
     * Taken from the Application in onCreate and used only in onDestroy to update the download
     * record.
     */
    private BoxStore boxStore;

    /**
     * Finds the custom views inside the player's controller layout, restores the brightness slider
     * and attaches all click and slider handlers; binding must already be set, because this runs
     * from startPlayback after setContentView.
     */
    private void setupControls() {
        controller = (PlayerControlView) binding.playerView.findViewById(R.id.exo_controller);
        View settingsContainer = controller.findViewById(R.id.exo_settings_button);
        leftBackwardView = controller.findViewById(R.id.viewLeftBackward);
        View rightForwardView = controller.findViewById(R.id.viewRightForward);
        TextView movieTitle = controller.findViewById(R.id.exoMovieTitle);
        View rewBtn = controller.findViewById(R.id.exo_rew11);
        View ffwdButton = controller.findViewById(R.id.exo_ffwd11);
        progressBarView = controller.findViewById(R.id.exoProgressBar);
        playPauseContainer = controller.findViewById(R.id.exoPlayPauseBtnContainer);
        VerticalSeekBar brightnessSeekBar = (VerticalSeekBar) controller.findViewById(R.id.brightnessSeekBar);
        ImageView brightnessIcon = (ImageView) controller.findViewById(R.id.ivBrightnessIcon);
        View exoBackBtn = controller.findViewById(R.id.exoBackBtn);
        ImageView reSizeIcon = (ImageView) controller.findViewById(R.id.exoChangeRatio);

        // The level is stored as a string, so it is parsed here; with nothing saved it falls back
        // to "100", and a non-numeric value would throw NumberFormatException.
        int brightnessProgress = Integer.parseInt(AppUtils.getPref("Player_brightness-downloaded_video", "100", this));
        brightnessSeekBar.setProgress(brightnessProgress);

        // Icon bands are below 50 for low, 50 to 179 for medium and 180 or more for high, so the
        // default 100 shows the medium icon.
        if (brightnessProgress < 50)
            ImageLoader.with(this).load(R.drawable.ic_brightness_low).into(brightnessIcon);
        else if (brightnessProgress < 180)
            ImageLoader.with(this).load(R.drawable.ic_brightness_medium).into(brightnessIcon);
        else
            ImageLoader.with(this).load(R.drawable.ic_brightness_high).into(brightnessIcon);

        // Toggles between zoomed and fitted video, swapping the icon accordingly
        reSizeIcon.setOnClickListener(view -> {
            // Changing the resize mode only when a player exists keeps the icon from changing
            // before there is video to resize.
            if (player != null) {
                try {
                    if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        ImageLoader.with(this).load(R.drawable.ic_fullscreen_expand).into(reSizeIcon);
                    } else {
                        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        ImageLoader.with(this).load(R.drawable.ic_fullscreen_skrink).into(reSizeIcon);
                    }
                } catch (Exception e) {

                }
            }
        });

        exoBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ffwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions are in milliseconds, so each tap jumps 10 seconds ahead of the current
                // position.
                player.seekTo(player.getCurrentPosition() + 10000);
            }
        });

        rewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap jumps back 10 seconds from the current position.
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        });

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every progress change both saves the level and applies it to the window, so the
                // last slider value is what onCreate restores next time.
                setScreenBrightness(seekBar.getProgress());
                if (seekBar.getProgress() < 50)
                    ImageLoader.with(DownloadedPlayerActivity.this).load(R.drawable.ic_brightness_low).into(brightnessIcon);
                else if (seekBar.getProgress() < 180)
                    ImageLoader.with(DownloadedPlayerActivity.this).load(R.drawable.ic_brightness_medium).into(brightnessIcon);
                else
                    ImageLoader.with(DownloadedPlayerActivity.this).load(R.drawable.ic_brightness_high).into(brightnessIcon);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * The player is built only when none exists, so a repeated call only rewires the controls. It
     * uses a progressive source, which reads the URI as a single file through
     * DefaultDataSourceFactory.
     */
    private void startPlayback(String mediaUrl, String userAgent, String type) {
        setupControls();

        Uri uri = Uri.parse(mediaUrl);
        MediaItem mediaItem = null;
        mediaItem = new MediaItem.Builder().setUri(uri).build();

        if (player == null) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            player = new SimpleExoPlayer.Builder(this).build();
            player.setMediaSource(mediaSource);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {

                }
            });

            // Prepare starts loading; the view is attached, then playWhenReady makes playback
            // begin as soon as enough is buffered.
            player.prepare();
            binding.playerView.setPlayer(player);
            player.setPlayWhenReady(true);
            // Resumes at the saved position in milliseconds taken from the request.
            player.seekTo(mediaRequest.getSeekTime());
        }

        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

            }
        });
    }

    // Stores the level and applies it to the window; the level is on a 0-255 scale
    private void setScreenBrightness(int brightnessLevel) {
        AppUtils.putPref("Player_brightness-downloaded_video", brightnessLevel + "", this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, the default level 100 gives 100 / 255, about 0.39, and 255 gives full
        // brightness of 1.0.
        float brightness = brightnessLevel / (float) 255;
        layoutParams.screenBrightness = brightness;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBlack));
        // FLAG_SECURE stops screenshots and screen recording of the video and keeps it off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded_player);

        try {
            boxStore = ((Application) getApplication()).getBoxStore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The request must arrive as a non-empty JSON string in the "DOWNLOAD_POJO" extra;
            // otherwise the user sees a toast and the return skips the rest of setup.
            if (getIntent() == null || getIntent().getStringExtra("DOWNLOAD_POJO") == null || getIntent().getStringExtra("DOWNLOAD_POJO").equalsIgnoreCase("")) {
                ToastUtils.show(DownloadedPlayerActivity.this, "Unable to play media.");
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null result from Gson also ends the activity the same way.
            mediaRequest = new Gson().fromJson(getIntent().getStringExtra("DOWNLOAD_POJO"), LocalMediaPlayerRequestPojo.class);
            if (mediaRequest == null) {
                ToastUtils.show(DownloadedPlayerActivity.this, "Unable to play media.");
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the file URL is used here; the other two arguments are passed as empty strings.
        startPlayback(mediaRequest.getMediaFileUrl(), "", "");
        // Reapplies the saved level to the window so the screen matches the slider set in
        // setupControls; this also writes the same value back to the preference.
        setScreenBrightness(Integer.parseInt(AppUtils.getPref("Player_brightness-downloaded_video", "100", this)));
        AppUtils.applyStatusBarStyle(getWindow(), this);

        try {
            // Sends a screen-view analytics event, and any failure is ignored so it cannot stop
            // playback.
            AnalyticsEvents.newBuilder(DownloadedPlayerActivity.this).screenView("DownloadsPlayer Screen").build().sendEvent();
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (player != null) {
                // isSingleMedia decides whether getMediaDbId refers to a parent record or a child
                // (episode) record, and both branches save the same two values.
                if (mediaRequest.isSingleMedia()) {
                    Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
                    DownloadParentPojo downloadParentPojo = downloadParentPojoBox.get(mediaRequest.getMediaDbId());
                    // Duration and current position, both in milliseconds, are read before the
                    // player is released below, which is why saving comes first.
                    downloadParentPojo.setPlayTimeDuration(player.getDuration());
                    downloadParentPojo.setSeekTime(player.getCurrentPosition());
                    downloadParentPojoBox.put(downloadParentPojo);

                    try {
                        // The event carries the parent media id with the position and duration so
                        // listeners can update their continue-watching data.
                        EventBus.getDefault().post(new DownloadContinueWatchingRefreshEvent(downloadParentPojo.getParentMediaId(), player.getCurrentPosition(), player.getDuration()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Box<DownloadChildPojo> downloadChildpojoBox = boxStore.boxFor(DownloadChildPojo.class);
                    DownloadChildPojo downloadChildPojo = downloadChildpojoBox.get(mediaRequest.getMediaDbId());
                    downloadChildPojo.setPlayTimeDuration(player.getDuration());
                    downloadChildPojo.setSeekTime(player.getCurrentPosition());
                    downloadChildpojoBox.put(downloadChildPojo);

                    try {
                        // For child records, the episode id identifies the item in the refresh
                        // event.
                        EventBus.getDefault().post(new DownloadContinueWatchingRefreshEvent(downloadChildPojo.getEpisodeId(), player.getCurrentPosition(), player.getDuration()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stopping and releasing come only after the progress has been saved, because the saving
        // above reads from the player.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
    }

    @Override
    protected void onStop() {
        // Nothing pauses the player here; it is stopped and released only in onDestroy.
        super.onStop();
    }
}
