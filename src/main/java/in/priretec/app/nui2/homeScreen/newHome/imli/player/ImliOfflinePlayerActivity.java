/*
 * Plays a downloaded file through the offline player service. onCreate reads the content JSON,
 * poster URL and file URL from intent extras, and finishes with a toast if the file URL is null or
 * empty or the content did not parse. Otherwise it wires the controls, fills the title,
 * description and poster, starts the service if it is not running and binds to it. On connect the
 * activity registers as listener, starts the file and turns off AppStateMonitor tracking; service
 * callbacks then drive the seek bar, time labels, spinner and play/pause buttons. onDestroy
 * unbinds and stops the service.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import in.priretec.app.BackgroundServices.imli.ImliAudioService;
import in.priretec.app.BackgroundServices.imli.ImliOfflinePlayerService;
import in.priretec.app.BackgroundServices.imli.PlaybackControl;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;

import app.databinding.ImliOfflinePlayerBinding;

import toast.ToastUtils;

import appstate.AppStateMonitor;

import imaging.ImageLoader;

public class ImliOfflinePlayerActivity extends AppCompatActivity implements PlaybackControl.PlaybackListener {
    /**
     * Null until the service connects; the button and seek bar handlers check it before use.
     */
    PlaybackControl player = null;
    private Content content ;
    private String posterUrl,downloadUrl;
    /**
     * Remembered so the speed dialog opens at the speed currently in use.
     */
    float playbackSpeed = 1.0f;

    private ServiceConnection serviceConnection;

    private void bindOfflineService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                player = ((ImliOfflinePlayerService.OfflineServiceBinder) iBinder).getService();
                player.addListener2(ImliOfflinePlayerActivity.this);
                // Playback starts as soon as the binding is up, with null content and only the
                // local file URL.
                player.playContent(null,downloadUrl);
                try {
                    // Tracking is turned off once playback starts; a failure here does not affect
                    // playback.
                    AppStateMonitor.getInstance().setTrackingEnabled(false);
                } catch (Exception e) {
                    ;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                player = null;
            }
        };
        bindService(new Intent(this, ImliOfflinePlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    ImliOfflinePlayerBinding binding;

    private void onPlayClicked(View view) {
        try {
            if (player != null)
                player.play();
        } catch (Exception e) {
            ;
        }
    }

    private void onPauseClicked(View view) {
        try {
            if (player != null)
                player.pause();
        } catch (Exception e) {
            ;
        }
    }

    private void onForwardClicked(View view) {
        try {
            if (player != null) {
                // Jumps 15 s ahead, e.g. 40000 ms to 55000 ms, and resumes playing even if paused.
                player.seekTo(player.getPosition() + (15 * 1000));
                player.play();
            }

        } catch (Exception e) {
            ;
        }
    }

    private void onRewindClicked(View view) {
        try {
            if (player != null) {
                // Goes 15 s back and resumes playing.
                player.seekTo(player.getPosition() - (15 * 1000));
                player.play();
            }
        } catch (Exception e) {
            ;
        }
    }

    private void showSpeedDialog(View view) {
        // The chosen speed is stored for the next dialog, applied to the player and shown as,
        // e.g., "1.5x".
        PlaybackSpeedDialog dialog = new PlaybackSpeedDialog(this, R.style.customAlertDialogTheme, playbackSpeed, new PlaybackSpeedDialog.OnSpeedChangeListener() {
            @Override
            public void onSpeedSelected(float speed) {
                try {
                    playbackSpeed = speed;
                    player.setPlaybackSpeed(speed);
                    binding.speedText.setText(speed + "x");
                } catch (Exception e) {
                }
            }
        });
        dialog.show();
    }

    private void setUpListeners() {

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.playButton.setOnClickListener(this::onPlayClicked);
        binding.pauseButton.setOnClickListener(this::onPauseClicked);
        binding.forwardButton.setOnClickListener(this::onForwardClicked);
        binding.rewindButton.setOnClickListener(this::onRewindClicked);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger lifts, not on every drag step; progress is in
            // milliseconds because onProgress sets the max to the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (player != null) {
                        player.seekTo(seekBar.getProgress());
                        player.play();
                    }
                } catch (Exception e) {
                    ;
                }
            }
        });

        binding.speedButton.setOnClickListener(this::showSpeedDialog);

    }

    private void populateViews() {
        binding.titleText.setText(content.getContentMetaData().getTitle());
        binding.descriptionText.setText(content.getContentMetaData().getDescription());
        ImageLoader.withActivity(this).load(posterUrl).applyDefaults().placeholder(R.drawable.imli_place_holder_square).into(binding.posterImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imli_offline_player);
        // If Gson fails, content stays null and the check below finishes the activity.
        try {
            String jsonString = getIntent().getStringExtra("MEDIA_CONTENT");
            Gson gson = new Gson();
            content = gson.fromJson(jsonString, Content.class);
            posterUrl = getIntent().getStringExtra("MEDIA_POSTER_URL");
            downloadUrl = getIntent().getStringExtra("DOWNLOAD_FILE_URL");
        } catch (Exception e) {
                ;
        }
        if(downloadUrl==null || downloadUrl.equalsIgnoreCase("")){
            ToastUtils.showToast(this,"Unable to play !! Download file corrupted");
            finish();
            return;
        }
        if (content == null) {
            ToastUtils.showToast(this,"Unable to play !! Download file corrupted");
            finish();
            return;
        }
        setUpListeners();
        populateViews();
        // Starting the service, not just binding, keeps it alive on its own until onDestroy stops
        // it.
        if (!AppUtils.isServiceRunning(ImliOfflinePlayerService.class, this)) {
            startService(new Intent(this, ImliOfflinePlayerService.class));
        }
        bindOfflineService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
                serviceConnection = null;
            }
        } catch (Exception e) {
            ;
        }
        try {
            stopService(new Intent(this, ImliOfflinePlayerService.class));
        } catch (Exception e) {
            ;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Code 3 shows the controls and hides the spinner; 2 does the reverse; 4 shows play, seeks to
     * 0 and pauses; others change nothing.
     */
    @Override
    public void onPlaybackStateChanged2(int state) {
        // playback state codes reported by the service
        switch (state) {

            case 3: {
                try {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    ;
                }
                break;
            }
            case 2: {
                try {
                    binding.controlsLayout.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ;
                }
                break;
            }
            case 4: {
                try {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.playButton.setVisibility(View.VISIBLE);
                    binding.pauseButton.setVisibility(View.GONE);
                    player.seekTo(0);
                    player.pause();
                } catch (Exception e) {
                    ;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onProgress(long currentTimeMs, long durationMs) {
        // Skips reports whose position is past the duration.
        if (durationMs < currentTimeMs)
            return;
        binding.seekBar.setMax((int) durationMs);

        // Animated progress needs API 24 (N); older versions jump straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress((int) currentTimeMs, true);
        } else {
            binding.seekBar.setProgress((int) currentTimeMs);
        }

        try {
            // Milliseconds become HH:MM:SS, e.g. 3725000 is 3725 s, giving 5 s, 62 min, then 1 h
            // and 2 min, so "01:02:05".
            int seconds = (int) currentTimeMs / 1000;
            // calculate hours minutes and seconds
            int sec = seconds % 60;
            int min = seconds / 60;
            int hours = min / 60;
            min = min % 60;
            String ho = String.format("%02d", hours);
            String mi = String.format("%02d", min);
            String sc = String.format("%02d", sec);
            binding.currentTimeText.setText(ho + ":" + mi + ":" + sc);


            int seconds2 = (int) durationMs / 1000;
            // calculate hours minutes and seconds
            int sec2 = seconds2 % 60;
            int min2 = seconds2 / 60;
            int hours2 = min2 / 60;
            min2 = min2 % 60;
            String ho2 = String.format("%02d", hours2);
            String mi2 = String.format("%02d", min2);
            String sc2 = String.format("%02d", sec2);
            binding.totalTimeText.setText(ho2 + ":" + mi2 + ":" + sc2);

        } catch (Exception e) {
        }
    }

    @Override
    public void onContentChanged(Content content) {

    }

    /**
     * Shows pause while playing and play while stopped.
     */
    @Override
    public void onPlayStateChanged(boolean state) {
        if (state) {
            binding.playButton.setVisibility(View.GONE);
            binding.pauseButton.setVisibility(View.VISIBLE);
        } else {
            binding.playButton.setVisibility(View.VISIBLE);
            binding.pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinished() {

    }

}
