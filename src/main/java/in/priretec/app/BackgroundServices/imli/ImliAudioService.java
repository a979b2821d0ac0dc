/*
 * Runs audio playback as an Android service that delegates every playback call to the shared
 * VideoPlayerManager and keeps a media notification in step with it. onStartCommand creates the
 * notification, fetches the manager and registers this service as its listener, then acts on the
 * intent's action. It also subscribes to the play-state stream from AppStateMonitor and posts a
 * ClosePIPEvent. A broadcast receiver registered in onCreate handles play, pause and 10-second
 * seeks coming from the notification. Clients that bind get the service itself through
 * AudioServiceBinder. playerNotification and playbackController are only set by onStartCommand, so
 * the unguarded methods need that call to have run first.
 */
package in.priretec.app.BackgroundServices.imli;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;

import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import playback.PlayerNotification;
import appstate.AppStateMonitor;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.disposables.Disposable;

public class ImliAudioService extends Service implements PlaybackControl, PlaybackControl.PlaybackListener {
    /**
     * Returned from onBind, so a bound client can reach this service instance directly.
     */
    private final Binder binder = new AudioServiceBinder();
    /**
     * Recreated on every start command; play(), playContent() and the receiver use it without a
     * null check.
     */
    PlayerNotification playerNotification;
    /**
     * Assigned only when onStartCommand gets a non-null intent. Until then the try-wrapped methods
     * fall back to defaults and the unguarded ones throw.
     */
    private VideoPlayerManager playbackController;
    private Disposable playerSubscription;
    /**
     * Set by playContent and cleared by stop(); getMediaContent reports it.
     */
    private Content currentContent = null;

    /**
     * Passed as the error callback of the play-state subscription in onStartCommand.
     */
    private static void logError(Throwable e) throws Throwable {
    }

    @Override
    public float getPlaybackSpeed() {
        try {
            // 0 is returned whenever the manager is missing or throws, so callers can't tell that
            // apart from a real speed of 0.
            return playbackController.getPlaybackSpeed();
        }
        catch (Exception e){
            return 0;
        }
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {
            // The result is true even when this call throws.
            playbackController.setPlaybackSpeed(speed);
        } catch (Exception ignored) { }
        return true;
    }

    @Override
    public void stop() {
        try {
            playbackController.stop();
            currentContent = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The service registers itself as a manager listener, but these callbacks do nothing with the
     * events.
     */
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
        try {
            playbackController.addListener2(listener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch res) {
        playbackController.setWatchPermission(res);
    }

    @Override
    public boolean playContent(Content content, String path) {
        // Not guarded, so the content metadata and the notification must both be non-null. The
        // notification text is updated before playback is handed to the manager.
        playerNotification.showMediaInfo(content.getContentMetaData().getTitle(),content.getContentMetaData().getDescription(),content.getContentMetaData().getTitleYearSlug());
        currentContent = content;
        return playbackController.playContent(content, path);
    }

    @Override
    public ResponseForAllowedToWatch getWatchPermission() {
        return playbackController.getWatchPermission();
    }

    @Override
    public void setAnalyticsListener(PlaybackStatsListener listener) {
        try {
            playbackController.setAnalyticsListener(listener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean playPrevious() {
        try {
            // Used for the PLAY_LAST action, but it only returns the manager's isLive() result, or
            // false if that throws.
            return playbackController.isLive();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean playNext() {
        try {
            // Used for the PLAY_NEXT action; it only returns the manager's clearPaused() result,
            // or false on failure.
            return playbackController.clearPaused();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getDuration() {
        // Unlike most getters here, this throws if the manager has not been set yet.
        return playbackController.getDuration();
    }

    @Override
    public Content getMediaContent() {
        return currentContent;
    }

    @Override
    public boolean isPlaying() {
        try {
            return playbackController.isPlaying();
        }
        catch (Exception e){
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The four actions matched here are the same strings the receiver below compares against.
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("in.priretec.app.BackgroundServices.imli.ACTION_PAUSE");
        mIntentFilter.addAction("in.priretec.app.BackgroundServices.imli.ACTION_PLAY");
        mIntentFilter.addAction("in.priretec.app.BackgroundServices.imli.ACTION_SEEK_FORWARD");
        mIntentFilter.addAction("in.priretec.app.BackgroundServices.imli.ACTION_SEEK_BACKWARD");
        // From TIRAMISU on, the overload that takes an explicit export flag is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(controlReceiver, mIntentFilter,Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(controlReceiver, mIntentFilter);
        }
        // Marks audio playback as active; onDestroy clears the flag again.
        AppStateMonitor.getInstance().setAudioServiceActive(true);
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so one failure does not skip the later steps.
        super.onDestroy();
        try{
            stop();
        }catch (Exception ignored){}
        AppStateMonitor.getInstance().setAudioServiceActive(false);
        try {
            unregisterReceiver(controlReceiver);
        }catch (Exception ignored){}
        try {
            playerNotification.cancel();
        }catch (Exception ignored){}
        try {
            if (playerSubscription != null) {
                playerSubscription.dispose();
            }
        }catch (Exception ignored){}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Built before the intent check, so every start command, even with a null intent, replaces
        // the notification object.
        playerNotification = new PlayerNotification(getApplicationContext(),this);

        if (intent != null) {

            String action = intent.getAction();

            // The manager is fetched and this service is registered as its listener on every
            // non-null start command.
            playbackController = VideoPlayerManager.getInstance(this);
            playbackController.addListener2(this);

            // A toggle asks the manager whether it is playing and then calls the opposite of
            // play() and pause(), which also updates the notification.
            if ("in.priretec.app.ACTION.PLAY_TOGGLE".equals(action)) {
                if(isPlaying()){
                    pause();
                }else{
                    play();
                }
            } else if ("in.priretec.app.ACTION.PLAY_NEXT".equals(action)) {
                playNext();
            } else if ("in.priretec.app.ACTION.PLAY_LAST".equals(action)) {
                playPrevious();
            } else if ("in.priretec.app.ACTION.STOP_SERVICE".equals(action)) {
                // Stops the service, but the code after this block still runs: it subscribes and
                // posts the event before the service is torn down.
                if(isPlaying()){
                    pause();
                }
                stopForeground(true);
                removeListener(this);
                stopSelf();
            }
        }

        try {
            // A subscription is made on every start command. The previous one is disposed first,
            // so only the last one drives playback, and that is the one onDestroy unsubscribes.
            if (playerSubscription != null) {
                playerSubscription.dispose();
            }
            playerSubscription = AppStateMonitor.getInstance().getPlayStateStream().subscribe(b -> applyPlayState(b), e -> logError(e));
        }catch (Exception ignored){}

        try {
            // Posted on every start command, whatever the action.
            EventBus.getDefault().post(new ClosePIPEvent());
        }catch (Exception ignored){}

        // With START_STICKY the system may restart the service with a null intent. Such a start
        // rebuilds the notification and the subscription but sets up no manager.
        return START_STICKY;
    }

    /**
     * Drives the manager from the AppStateMonitor stream: true calls play and false calls pause. A
     * null value throws inside the try and is only logged. The notification is not updated on this
     * path.
     */
    private void applyPlayState(Boolean isPlaying) throws Throwable {
        try {
            if (isPlaying) {
                playbackController.play();
            } else {
                playbackController.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateChanged2(int state) {

    }

    @Override
    public boolean pause() {
        try {
            // The notification shows paused before the manager is asked to pause.
            playerNotification.setPlaying(false);
            return playbackController.pause();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean play() {
        // Unlike pause(), nothing catches a missing notification or manager here.
        playerNotification.setPlaying(true);
        return playbackController.play();
    }

    @Override
    public boolean seekTo(long position) {
        try {
            return playbackController.seekTo(position);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean stopService(Intent name) {
        // Drops the foreground state and this listener before delegating the actual stop to
        // Service.
        stopForeground(true);
        removeListener(this);
        return super.stopService(name);
    }

    @Override
    public long getPosition() {
        try {
            // Falls back to 0 when the manager is missing or throws.
            return playbackController.getPosition();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        try {
            // May run before any start command, as happens when a stop action arrives or
            // stopService is called early.
            if(playbackController != null) {
                playbackController.removeListener(listener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the notification buttons broadcast on the four actions from onCreate, ignoring case.
     * It does nothing until a manager exists.
     */
    BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(playbackController==null || intent.getAction()==null){
                return;
            }

            String action = intent.getAction();

            if (action.equalsIgnoreCase("in.priretec.app.BackgroundServices.imli.ACTION_SEEK_BACKWARD")) {

                // Moves by 10000 ms with no clamping here; at 4000 ms a backward seek requests
                // -6000.
                playbackController.seekTo(playbackController.getPosition() - 10000);

            } else if (action.equalsIgnoreCase("in.priretec.app.BackgroundServices.imli.ACTION_SEEK_FORWARD")) {

                playbackController.seekTo(playbackController.getPosition() + 10000);

            }
            else if(action.equalsIgnoreCase("in.priretec.app.BackgroundServices.imli.ACTION_PLAY")){
                // Play and pause update the notification first, as play() and pause() do.
                playerNotification.setPlaying(true);
                playbackController.play();
            }
            else if(action.equalsIgnoreCase("in.priretec.app.BackgroundServices.imli.ACTION_PAUSE")){
                playerNotification.setPlaying(false);
                playbackController.pause();
            }
        }
    };

    /**
     * Lets a bound client call service methods directly, as the service runs in the same process.
     */
    public class AudioServiceBinder extends Binder {
        public ImliAudioService getService() {
            return ImliAudioService.this;
        }
    }
}
