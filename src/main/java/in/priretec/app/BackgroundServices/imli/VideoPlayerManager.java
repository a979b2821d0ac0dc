/*
 * Wraps one ExoPlayer as an app-wide singleton behind PlaybackControl and relays its events to
 * registered PlaybackListeners. playContent records the content and tells listeners about it,
 * loads the URI into the player (rebuilding it if stop() released it), clears the paused flag and
 * restarts a one-second progress timer. The player's own state callback forwards every state and
 * reports playing once it is ready with playWhenReady set. pause() and play() toggle playback
 * through the paused flag, and stop() notifies listeners, cancels the timer and releases the
 * player. Most failures are swallowed, and methods return false, 0 or 1.0f instead.
 */
package in.priretec.app.BackgroundServices.imli;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerManager implements PlaybackControl, MediaPlayer.OnCompletionListener {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile VideoPlayerManager instance;
    private Context context;
    private DefaultHttpDataSourceFactory dataSourceFactory;
    private Content content = null;
    private ResponseForAllowedToWatch allowedToWatch = null;
    private SimpleExoPlayer player;
    private boolean paused;
    /**
     * Listeners are called in registration order; one added twice is called twice, and
     * removeListener drops only its first occurrence.
     */
    private List<PlaybackListener> listeners = new ArrayList<>(2);
    private Timer progressTimer;

    private VideoPlayerManager(Context context) {
        this.context = context;
        initPlayer();
    }

    /**
     * Only the first caller's context is kept, for the life of the singleton; later contexts are
     * ignored.
     */
    public static VideoPlayerManager getInstance(Context x) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(x);
                }
            }
        }
        return instance;
    }

    private void initPlayer() {
        try {
            // The player is only rebuilt after stop() has set it to null.
            if (player != null)
                return;

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context)
                    .build();

            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().packageName);
            // Connect and read timeouts of 8000 ms each, and the final true allows redirects
            // between HTTP and HTTPS.
            dataSourceFactory = new DefaultHttpDataSourceFactory(
                    userAgent,
                    bandwidthMeter,
                    8000,
                    8000,
                    true);

            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

            player = new SimpleExoPlayer.Builder(context)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setPauseAtEndOfMediaItems(false)
                    .setTrackSelector(trackSelector)
                    .build();

            player.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    try {
                        notifyPlaybackState(playbackState);
                    } catch (Exception ignored) {
                    }

                    // Playing is reported only when the player is READY and set to play, so a
                    // buffering player is not announced as playing by this callback.
                    if (playbackState == Player.STATE_READY && player != null && player.getPlayWhenReady()) {
                        try {
                            notifyPlayingChanged(true);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });

            // Prepares before any media item exists; playContent later sets the item and prepares
            // again.
            player.setPlayWhenReady(true);
            player.prepare();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1500);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }


    @Override
    public boolean pause() {
        try {
            // isPlaying() is false while buffering or already paused, so the call then returns
            // false and leaves paused unchanged.
            if (player != null && player.isPlaying()) {
                player.pause();
                paused = true;
                notifyPlayingChanged(false);

                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public boolean play() {
        try {
            // The ClosePIPEvent is posted even when nothing ends up resuming.
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignored) {
        }
        try {
            // Resumes only after pause() has set the flag; playContent and clearPaused reset it,
            // so right after playContent this returns false.
            if (paused) {
                player.play();
                notifyPlayingChanged(true);
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public boolean seekTo(long millis) {
        try {
            // After stop() the player is null; the resulting exception is caught and false is
            // returned.
            player.seekTo(millis);
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public long getPosition() {
        try {
            // Reports 0 when there is no player, for example after stop().
            return player.getCurrentPosition();
        } catch (Exception ignore) {
        }
        return 0;
    }

    @Override
    public boolean playContent(Content media, String contentSource) {
        try {
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignored) {
        }
        // Content is stored and listeners are told before the source check, so they see the new
        // content even when contentSource is null and false is returned.
        content = media;
            try {
                notifyContentChanged();
            } catch (Exception ignored) {
            }

        if (contentSource == null)
            return false;

        try {
            // Rebuilds the player if stop() released it.
            if (player == null) {
                initPlayer();
            }

            Uri contentUri = Uri.parse(contentSource);

            MediaItem item = new MediaItem.Builder().setUri(contentUri).build();

            if (player != null) {
                player.setPlayWhenReady(true);
                player.setMediaItem(item);
                player.prepare();
            }

            paused = false;
            // Replaces any earlier timer, so at most one progress timer runs.
            startProgressTimer();

            // Announced straight away, before the player is ready; the READY callback reports
            // playing again later.
            notifyPlayingChanged(true);
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    private void notifyContentChanged() {
        for (PlaybackListener listener : listeners) {
            listener.onContentChanged(content);
        }
    }

    /**
     * Always false; no live content is signalled here.
     */
    public boolean isLive() {
        return false;
    }

    private void notifyPlaybackState(int playbackState) {
        for (PlaybackListener listener : listeners) {
            listener.onPlaybackStateChanged2(playbackState);
        }
    }

    private void notifyPlayingChanged(boolean isPlaying) {
        for (PlaybackListener listener : listeners) {
            listener.onPlayStateChanged(isPlaying);
        }
    }

    private void notifyProgress(long position, long duration) {
        for (PlaybackListener listener : listeners) {
            listener.onProgress(position, duration);
        }
    }

    private void notifyPlaybackStopped() {
        for (PlaybackListener listener : listeners) {
            listener.onFinished();
        }
    }

    private void startProgressTimer() {

        // Cancels the previous timer so that repeated playContent calls do not stack timers.
        if (progressTimer != null)
            progressTimer.cancel();

        progressTimer = new Timer();
        // Reports the playback position to listeners on the main thread once per second
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The player is read inside the posted block, on the main thread, rather than
                    // on the timer's own thread.
                    new Handler(Looper.getMainLooper()).post(() -> {

                        try {
                            // No progress is sent while the player is idle or ended, so listeners
                            // get no ticks after playback finishes or before it is prepared.
                            if (player != null && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE) {
                                notifyProgress(player.getCurrentPosition(), player.getDuration());
                            }

                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                    });


                } catch (Exception x) {
                }

            }
        }, 1, 1000);
    }

    @Override
    public float getPlaybackSpeed() {
        try {
            return player.getPlaybackParameters().speed;
        } catch (Exception x) {
        }
        // Reports normal speed when there is no player (the speed dialog's slider takes 0.5 to 2.0).
        return 1.0f;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {
            if (player != null) {
                // The single-argument constructor keeps pitch at 1, so only speed changes.
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                player.setPlaybackParameters(playbackParameters);
            }
        } catch (Exception ignore) {
        }
        // Returns true even when there is no player or the parameters throw.
        return true;
    }

    @Override
    public void stop() {
        try {
            // Listeners hear onFinished before the player is released, while getPosition and
            // getDuration can still read it.
            notifyPlaybackStopped();
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            player.stop();
            player.release();
            // Nulled so that the next playContent builds a fresh player through initPlayer.
            player = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets the flag so that the next play() does not resume, and always returns false.
     */
    public boolean clearPaused() {
        paused = false;
        return false;
    }


    @Override
    public void addListener2(PlaybackListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch responseForAllowedToWatch) {
        // Only stored for callers to read back; nothing in this class consults it.
        allowedToWatch = responseForAllowedToWatch;
    }

    @Override
    public ResponseForAllowedToWatch getWatchPermission() {
        return allowedToWatch;
    }

    @Override
    public void setAnalyticsListener(PlaybackStatsListener playbackStatsListener) {
        try {
            // Attached to the current player only; a player rebuilt after stop() does not carry
            // it.
            player.addAnalyticsListener(playbackStatsListener);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public long getDuration() {
        try {
            // May return the player's unknown-duration value before the media is prepared; 0 when
            // there is no player.
            if (player != null)
                return player.getDuration();
        } catch (Exception ignored) {
        }

        return 0;
    }

    @Override
    public Content getMediaContent() {
        return content;
    }

    @Override
    public boolean isPlaying() {
        try {
            // A null player throws here and the method reports false.
            return player.isPlaying();

        } catch (Exception x) {
            return false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }
}
