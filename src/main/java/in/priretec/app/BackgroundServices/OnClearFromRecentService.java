/*
 * A started, unbound service whose main effect is in onTaskRemoved: when the app's task is removed
 * from recents, it shows a toast, cancels all of the app's notifications and stops itself.
 */
package in.priretec.app.BackgroundServices;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class OnClearFromRecentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("ClearFromRecentService", "Service Started");
        // With START_NOT_STICKY, if the system kills the service it is not recreated until it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        Toast.makeText(this,"CLOSE",Toast.LENGTH_SHORT).show();

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        stopSelf();
    }
}
