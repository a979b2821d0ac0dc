/*
 * Runs as a started, unbound service that receives the same download request and cancel events
 * over EventBus as DownloadBackgroundService. A request with no matching ObjectBox record that
 * arrives while downloading is false is kept in mediaContent, and a folder named video_ plus the
 * content id is created in external storage. Otherwise a toast explains the refusal. A cancel
 * event cancels the PRDownloader request with the stored id and deletes the poster files from the
 * external storage root.
 */
package in.priretec.app.BackgroundServices;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import notifications.DownloadNotifier;

import in.priretec.app.CommonUtils.EventBusEvents.DownloadCancelEvent;
import in.priretec.app.BackgroundServices.Pojos.MediaFileToBeDownloaded;
import in.priretec.app.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo;
import in.priretec.app.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo_;
import in.priretec.app.application.Application;

import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import com.downloader.PRDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HlsDownloadService extends Service {

    DownloadNotifier downloader;
    int updateInterval = 200;
    int progressStep = 5;
    File storageDir;
    int downloadId;
    DownloadedVideosPojo videoRecord;
    boolean downloading = false;
    MediaFileToBeDownloaded mediaContent;


    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);

        downloader = new DownloadNotifier(getApplicationContext());

        // This is the external storage root, used by the cancel event to locate poster files.
        storageDir = Environment.getExternalStorageDirectory();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * If both download services are registered, EventBus delivers each request event to both of
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaFileToBeDownloaded mediaContent) throws IOException, URISyntaxException, InterruptedException {

        videoRecord = new DownloadedVideosPojo();
        QueryBuilder builder = ((Application) getApplication()).getBoxStore().boxFor(DownloadedVideosPojo.class).query();
        // Matched on the id DownloadBackgroundService stores movieId under.
        builder.equal(DownloadedVideosPojo_.movieId, mediaContent.getDownloadVideoId(), QueryBuilder.StringOrder.CASE_SENSITIVE);

        if (builder.build().findFirst() == null) {

            if (!downloading) {

                this.mediaContent = mediaContent;

                // mkdir creates only the last path element, and returns false without throwing
                // when the folder already exists.
                File videoFolder = new File(Environment.getExternalStorageDirectory(), "video_" + this.mediaContent.getId());

                videoFolder.mkdir();

            } else {
                Toast.makeText(this, "Downloading in Process .", Toast.LENGTH_SHORT).show();
            }
        } else Toast.makeText(this, "Video Already Downloaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // With START_STICKY the system may recreate the service after killing it, with every field
        // back at its initial value.
        return Service.START_STICKY;


    }

    /**
     * Poster cleanup needs an earlier accepted request, because mediaContent is assigned only then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCancelEvent downloadCancelEvent) {
        PRDownloader.cancel(downloadId);
        if (mediaContent == null) {
            return;
        }
        // Poster paths are relative to storageDir from onCreate, not to the per-content folder
        // made in onEvent.
        File portraitPosterFile = new File(storageDir.getPath() + "/" + mediaContent.getPortraitPosterId());
        if (portraitPosterFile.exists()) {
            portraitPosterFile.delete();
        }

        File landscapePosterFile = new File(storageDir.getPath() + "/" + mediaContent.getLandscapePosterId());
        if (landscapePosterFile.exists()) {
            landscapePosterFile.delete();
        }

        this.downloading = false;
    }
}
