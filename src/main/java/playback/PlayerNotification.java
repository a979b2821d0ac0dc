/*
 * showMediaInfo stores the texts and posts with playing set, setPlaying reposts only once
 * something has been shown, and cancel leaves the foreground and removes the notification. Every
 * post rebuilds the whole notification from the stored fields, so the middle button and the
 * ongoing flag always follow the playing flag. While playing with a service owner, the post goes
 * through startForeground; otherwise it goes through the notification manager under the same id,
 * which updates the same notification.
 */
package playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.priretec.app.R;

/**
 * The media notification of the Imli audio service: title, description and year line with
 * rewind, play or pause, and forward buttons. The buttons broadcast the actions that
 * ImliAudioService registers for (ACTION_SEEK_BACKWARD, ACTION_PLAY, ACTION_PAUSE,
 * ACTION_SEEK_FORWARD). When the second context is the service, the notification keeps it in the
 * foreground.
 */
public class PlayerNotification {

    static final String CHANNEL_ID = "PriretecAudioChannel";
    static final int NOTIFICATION_ID = 4201;
    /**
     * Each button's broadcast action is this prefix followed by an action name, for example the
     * prefix plus "ACTION_PAUSE".
     */
    static final String ACTION_PREFIX = "in.priretec.app.BackgroundServices.imli.";

    private final Context context;
    private final Service service;
    private final NotificationManager notificationManager;
    private String title = "";
    private String description = "";
    private String subText = "";
    private boolean playing;
    /**
     * shown is set after a successful post and cleared by cancel; setPlaying uses it so it does
     * not bring back a notification that was cancelled or never posted.
     */
    private boolean shown;

    public PlayerNotification(Context context, Context owner) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Any owner that is not a Service leaves this null, so posts go only through the
        // notification manager.
        this.service = owner instanceof Service ? (Service) owner : null;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Audio playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showMediaInfo(String title, String description, String subText) {
        this.title = title == null ? "" : title;
        this.description = description == null ? "" : description;
        this.subText = subText == null ? "" : subText;
        // New media info always counts as playing, so the first post shows the Pause button and is
        // ongoing.
        this.playing = true;
        post();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (shown) post();
    }

    public void cancel() {
        shown = false;
        if (service != null) {
            try {
                // Passing true also removes the notification; the cancel below covers the case
                // where there is no service.
                service.stopForeground(true);
            } catch (Exception ignored) {
            }
        }
        if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);
    }

    private PendingIntent action(String name, int requestCode) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent intent = new Intent(ACTION_PREFIX + name).setPackage(context.getPackageName());
        // FLAG_UPDATE_CURRENT refreshes any matching PendingIntent already issued, and
        // FLAG_IMMUTABLE keeps the receiving side from altering the intent.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void post() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.priretec_logo_port)
                .setContentTitle(title)
                .setContentText(description)
                .setSubText(subText)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(android.R.drawable.ic_media_rew, "Rewind", action("ACTION_SEEK_BACKWARD", 1))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play",
                        action(playing ? "ACTION_PAUSE" : "ACTION_PLAY", 2))
                .addAction(android.R.drawable.ic_media_ff, "Forward", action("ACTION_SEEK_FORWARD", 3));
        Notification notification = builder.build();
        try {
            // startForeground both shows the notification and makes the service a foreground
            // service.
            if (service != null && playing) {
                service.startForeground(NOTIFICATION_ID, notification);
            } else if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
            // This line is reached only when the post did not throw, so a refused post leaves
            // shown as it was.
            shown = true;
        } catch (Exception ignored) {
            // No notification permission, or a foreground start the system refuses: playback goes on.
        }
    }
}
