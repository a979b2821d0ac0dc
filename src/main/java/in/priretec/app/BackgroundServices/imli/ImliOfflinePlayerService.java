/*
 * Plays a local or offline media path with its own ExoPlayer and fans player events out to
 * registered PlaybackListeners. playContent is the entry point: it builds the player on the first
 * call, swaps the source when the path changes, and then starts a timer. That timer reports
 * position and duration once a second on the main thread. Play, pause and seek act on the player
 * directly, and play and pause also report the new play state to listeners. onDestroy releases the
 * player and cancels the timer. Clients reach it by binding through OfflineServiceBinder.
 */
package in.priretec.app.BackgroundServices.imli;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ImliOfflinePlayerService extends Service implements PlaybackControl, PlaybackControl.PlaybackListener {
    private final Binder binder = new OfflineServiceBinder();
    /**
     * Created lazily by the first prepareSource call; pause, play and seekTo assume it exists.
     */
    private SimpleExoPlayer player;
    /**
     * Listeners are notified in insertion order, and adding one twice makes it hear each event
     * twice.
     */
    private List<PlaybackControl.PlaybackListener> listeners = new ArrayList<>(2);
    private Timer progressTimer;
    private String currentPath;

    /**
     * Forwards raw ExoPlayer Player.STATE_* values from the listener attached in prepareSource.
     */
    private void notifyPlaybackState(int state) {
        for(PlaybackListener listener: listeners) {
            listener.onPlaybackStateChanged2(state);
        }
    }

    private void notifyPlayState(boolean playState) {
        for(PlaybackListener listener: listeners) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void notifyProgress(long progress, long total) {
        for(PlaybackListener listener: listeners) {
            listener.onProgress(progress, total);
        }
    }

    @Override
    public float getPlaybackSpeed() {
        try {
            // Defaults to normal speed, 1.0, while no player exists.
            return player.getPlaybackParameters().speed;
        }catch (Exception e){
            return 1.0f;
        }
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {
            // Only the speed is passed, so pitch stays at its default. The result is false if no
            // player exists yet.
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }catch (Exception ignored){
            return false;
        }
        return true;
    }

    /**
     * Does nothing; the player is only stopped and released in onDestroy.
     */
    @Override
    public void stop() {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onContentChanged(Content content) {

    }

    @Override
    public void addListener2(PlaybackListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch res) {

    }

    @Override
    public boolean playContent(Content content, String path) {
        // The content argument is not used, so only the path decides what plays. getMediaContent
        // still returns null afterwards.
        prepareSource(path);
        notifyPlayState(true);
        return true;
    }

    @Override
    public ResponseForAllowedToWatch getWatchPermission() {
        return null;
    }

    @Override
    public void setAnalyticsListener(PlaybackStatsListener analyticsListener) {

    }

    @Override
    public long getDuration() {
        // Always 0; the real total reaches listeners only through onProgress.
        return 0;
    }

    @Override
    public Content getMediaContent() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        }catch (Exception ignored){}
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is halted before the player is released, and the timer is cancelled afterwards
        // so no tick reads a released player.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        try {
            if(progressTimer!=null){
                progressTimer.cancel();
                progressTimer = null;
            }
        }catch (Exception ignored){}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service sets up nothing; playback begins only through a bound call to
        // playContent.
        return START_STICKY;
    }

    @Override
    public void onPlaybackStateChanged2(int state) {

    }

    @Override
    public boolean pause() {
        // Throws if called before any playContent, since the player is only built there.
        player.pause();
        notifyPlayState(false);
        return true;
    }

    @Override
    public boolean play() {
        player.play();
        notifyPlayState(true);
        return true;
    }

    @Override
    public boolean seekTo(long position) {
        player.seekTo(position);
        return true;
    }

    @Override
    public long getPosition() {
        try {
            return player.getCurrentPosition();
        } catch (Exception e){
            return 0;
        }
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        try {
            // List.remove(Object) drops only the first matching entry.
            listeners.remove(listener);
        } catch (Exception e){
        }
    }

    private void prepareSource(String path) {
        // The path is treated as a URI, so a local file needs a form that Uri.parse and the
        // default data source can open.
        Uri url = Uri.parse(path);
        // The player is built only once. A later call with a different path swaps in the new
        // source; every call re-notifies and restarts the timer.
        if(player==null) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this);
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
            player = new SimpleExoPlayer.Builder(this).build();
            player.setMediaSource(source);
            // The state listener is attached only when the player is built, so a later source swap
            // keeps the same forwarding.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    notifyPlaybackState(state);
                }
            });
            player.prepare();
            player.setPlayWhenReady(true);
        } else if(!path.equals(currentPath)) {
            player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this)).createMediaSource(MediaItem.fromUri(url)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
        // The path is stored after the comparison above, so replaying the same path only
        // re-notifies and restarts the timer.
        currentPath = path;
        notifyPlayState(true);
        startProgressTimer();
    }

    /**
     * Any earlier timer is cancelled so only one progress loop runs. The first tick comes after 1
     * ms, then every 1000 ms. Each tick reads the player on the main thread, the only thread
     * ExoPlayer may be used from.
     */
    private void startProgressTimer() {
        if(progressTimer!=null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {
           @Override
           public void run() {
               // The Timer runs on its own thread, so each tick hands the work to the main looper.
               new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
               try {
                   // Ticks are skipped while the player is idle, has ended or has no known
                   // duration. Example: at position 30000 of a 120000 ms file, listeners get
                   // onProgress(30000, 120000).
                   if(player != null && player.getPlaybackState()!=Player.STATE_ENDED && player.getPlaybackState()!=Player.STATE_IDLE && player.getDuration()!=C.TIME_UNSET) {
                       notifyProgress(player.getCurrentPosition(), player.getDuration());
                   }
               }catch (Exception ignored){
                   ignored.printStackTrace();
               }
               });
           }
       },
        1,1000);
    }

    /**
     * Gives bound clients the service instance so they can call playContent and the controls.
     */
    public class OfflineServiceBinder extends Binder {
        public ImliOfflinePlayerService getService() {
            return ImliOfflinePlayerService.this;
        }
    }
}
