/*
 * Declares the playback contract that both ImliAudioService and ImliOfflinePlayerService
 * implement, so callers can drive either one the same way. The audio service delegates these calls
 * to a shared VideoPlayerManager, while the offline service runs its own ExoPlayer. Listeners
 * register through addListener2 and receive play state, progress and raw player state.
 */
package in.priretec.app.BackgroundServices.imli;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

public interface PlaybackControl {

    float getPlaybackSpeed();

    boolean setPlaybackSpeed(float speed);

    void stop();

    void addListener2(PlaybackListener listener);

    void setWatchPermission(ResponseForAllowedToWatch res);

    boolean playContent(Content contentDetails, String url);

    ResponseForAllowedToWatch getWatchPermission();

    void setAnalyticsListener(PlaybackStatsListener analyticsListener);

    long getDuration();

    Content getMediaContent();

    boolean isPlaying();

    boolean pause();

    boolean play();

    boolean seekTo(long position);

    long getPosition();

    void removeListener(PlaybackListener listener);

    interface PlaybackListener {
        void onPlayStateChanged(boolean isPlaying);

        void onProgress(long progress, long total);

        void onFinished();

        void onContentChanged(Content detailsData);

        /**
         * The offline service passes ExoPlayer's Player.STATE_* values here unchanged.
         */
        void onPlaybackStateChanged2(int state);
    }
}
