/*
 * One builder and one fixed notification id serve every file, so a new showNotification replaces
 * whatever the previous file's notification showed. showNotification must come first, because
 * updateProgress does nothing while no builder exists. The throttle uses elapsedRealtime, so
 * changes to the wall clock do not affect it.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import in.priretec.app.BackgroundServices.Pojos.MediaFileToBeDownloaded;
import in.priretec.app.R;

/**
 * The progress notification of the older one-file-at-a-time download services. showNotification
 * puts up a silent notification for the file; updateProgress moves its bar, at most once per
 * update interval (milliseconds) except for the final 100 %, which also ends it as complete.
 */
public class DownloadNotifier {

    static final String CHANNEL_ID = "PriretecDownloadsChannel";
    /**
     * A single fixed id means that all files of these services share one notification slot.
     */
    static final int NOTIFICATION_ID = 4101;

    private final Context context;
    private final NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * This holds the elapsedRealtime of the last posted state. showNotification sets it, so the
     * first progress update waits a full interval.
     */
    private long lastUpdate;

    public DownloadNotifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification(Context context, int updateInterval, MediaFileToBeDownloaded mediaFile) {
        // The title is the media title plus any non-empty episode title in brackets, so "Show" and
        // "Ep 2" give "Show (Ep 2)".
        String title = mediaFile == null ? null : mediaFile.getTitle();
        if (mediaFile != null && mediaFile.getEpisodeTitle() != null && !mediaFile.getEpisodeTitle().isEmpty()) {
            title = title + " (" + mediaFile.getEpisodeTitle() + ")";
        }
        builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.priretec_logo_port)
                .setContentTitle(title == null ? "Downloading" : title)
                .setContentText("Downloading")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, true);
        lastUpdate = SystemClock.elapsedRealtime();
        notify(builder);
    }

    public void updateProgress(long progress, int updateInterval) {
        if (builder == null) return;
        long now = SystemClock.elapsedRealtime();
        // With updateInterval 1000, an update 400 ms after the last one is dropped unless progress
        // has reached 100. That final step is always posted, so completion is never lost to the
        // throttle.
        if (progress < 100 && now - lastUpdate < updateInterval) return;
        lastUpdate = now;
        if (progress >= 100) {
            // A bar with a maximum of 0 is removed, and clearing ongoing lets the user dismiss the
            // finished notification.
            builder.setContentText("Download complete").setProgress(0, 0, false).setOngoing(false);
        } else {
            // The bar clamps negative progress to 0, while the text still shows the value as
            // passed.
            builder.setContentText(progress + "%").setProgress(100, (int) Math.max(progress, 0), false);
        }
        notify(builder);
    }

    private void notify(NotificationCompat.Builder builder) {
        // Without a notification manager nothing is posted, but the builder state still advances.
        if (notificationManager == null) return;
        try {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException ignored) {
            // No notification permission: the download goes on without one.
        }
    }
}
