/*
 * Every fetch2 update passes through postDownloadUpdate, which either cancels or rebuilds the
 * notification under the download's id. Nothing is kept between calls except the context and the
 * system notification manager, so the system's own list is the only record of what is shown. The
 * constructor creates the channel before any update can post to it.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchNotificationManager;
import com.tonyodev.fetch2.Status;

import java.io.File;

import in.priretec.app.R;

/**
 * Notifications for the download service's fetch2 downloads: a silent progress notification per
 * running download (its id is the download id), removed once the download stops for any reason.
 */
public class DownloadNotificationManager implements FetchNotificationManager {

    static final String CHANNEL_ID = "PriretecDownloadsChannel";

    private final Context context;
    private final NotificationManager notificationManager;

    public DownloadNotificationManager(Context context) {
        // The application context is kept where one exists, so this manager does not hold a
        // shorter-lived context alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (O); older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public boolean postDownloadUpdate(Download download) {
        if (notificationManager == null) return false;
        // Paused, completed, failed and every other non-downloading status take this branch, so
        // the notification never outlives a running download.
        if (download.getStatus() != Status.DOWNLOADING) {
            notificationManager.cancel(download.getId());
            return false;
        }
        // A negative progress gives an indeterminate bar: -1 becomes setProgress(100, 0, true),
        // while 42 becomes a determinate bar at 42 of 100.
        int progress = download.getProgress();
        // A path ending in ep1.mp4 gives the title ep1.mp4; an absent extra gives the empty
        // default and so the title "Downloading".
        String path = download.getExtras().getString("downloaded_file_path", "");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.priretec_logo_port)
                .setContentTitle(path.isEmpty() ? "Downloading" : new File(path).getName())
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, Math.max(progress, 0), progress < 0);
        notificationManager.notify(download.getId(), builder.build());
        return true;
    }
}
