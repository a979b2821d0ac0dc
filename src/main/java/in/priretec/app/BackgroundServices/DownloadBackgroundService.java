/*
 * Runs as a started, unbound service that receives download requests from EventBus on the main
 * thread and downloads one title at a time into the app's private files directory. A request is
 * refused if ObjectBox already holds a DownloadedVideosPojo with the same movieId, or if a
 * download is in progress. An accepted request fetches the portrait poster, then the landscape
 * poster, then the video, each step started from the previous step's completion callback. The last
 * step saves the file paths and the request as JSON to ObjectBox. The fields mediaFile,
 * downloadDir, downloadId and downloading carry state between the request, the callbacks and the
 * cancel event.
 */
package in.priretec.app.BackgroundServices;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import notifications.DownloadNotifier;

import in.priretec.app.BackgroundServices.Pojos.MediaFileToBeDownloaded;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.EventBusEvents.DownloadCancelEvent;
import in.priretec.app.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo;
import in.priretec.app.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo_;
import in.priretec.app.application.Application;

import io.objectbox.query.QueryBuilder;

import java.io.File;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DownloadBackgroundService extends Service {

    DownloadNotifier downloader;
    MediaFileToBeDownloaded mediaFile;
    File downloadDir;
    int updateInterval = 200;
    /**
     * This is the percent threshold for progress updates. It starts at 5, so nothing is sent until
     * the computed percent exceeds 5, and it is reset to 0 after a cancel, error or completion.
     */
    int lastProgress = 5;
    /**
     * Holds the id of the request started most recently, so a cancel event stops whichever of the
     * three stages is current.
     */
    int downloadId;
    /**
     * Blocks a second request while one runs, and is cleared by any stage failure, a cancel, or
     * completion.
     */
    boolean downloading = false;
    /**
     * This is replaced with a new empty record on every request event, and filled and stored only
     * when the video finishes.
     */
    DownloadedVideosPojo videoRecord;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        downloader = new DownloadNotifier(getApplicationContext());

    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaFileToBeDownloaded mediaFileToDownload) {

        // PRDownloader is initialized on every request, including ones later refused, and so again
        // after the completion step has shut it down.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build();
        PRDownloader.initialize(getApplicationContext(), config);
        videoRecord = new DownloadedVideosPojo();
        QueryBuilder builder = ((Application) getApplication()).getBoxStore().boxFor(DownloadedVideosPojo.class).query();
        // The episode id is used when it is non-empty, otherwise the content id. The completion
        // record uses the same id for movieId.
        builder.equal(DownloadedVideosPojo_.movieId, mediaFileToDownload.getDownloadVideoId(), QueryBuilder.StringOrder.CASE_SENSITIVE);


        // findFirst returns null when no record matches, and that is the only case that can start
        // a download.
        if (builder.build().findFirst() == null) {

            // downloading becomes true here, before the portrait request is started.
            if (!downloading) {
                downloading = true;

                Toast.makeText(this, "Download Started.", Toast.LENGTH_SHORT).show();

                mediaFile = mediaFileToDownload;
                // Files go to internal app storage: posters under their poster ids and the video
                // as video_<id>.mp4, the same paths the completion step records.
                downloadDir = getApplicationContext().getFilesDir();
                // Portrait poster first, then landscape poster, then the video itself
                downloadId = PRDownloader.download(ApiConstants.mediaFilesBaseUrl + mediaFile.getPortraitPosterId(), downloadDir.getPath(), mediaFile.getPortraitPosterId())
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {

                                downloader.showNotification(getApplicationContext(), updateInterval, mediaFile);
                                downloading = true;

                            }

                        })
                        .start(new OnDownloadListener() {
                               // A failed poster ends the chain and clears downloading.
                               @Override
                               public void onError(Error error) {

                                   downloading = false;

                               }

                               @Override
                               public void onDownloadComplete() {

                                   // downloadId is overwritten so a cancel event now targets the
                                   // landscape request.
                                   downloadId = PRDownloader.download(ApiConstants.mediaFilesBaseUrl + mediaFile.getLandscapePosterId(), downloadDir.getPath(), mediaFile.getLandscapePosterId())
                                           .build()
                                           .start(new OnDownloadListener() {
                                               @Override
                                               public void onError(Error error) {
                                                   downloading = false;
                                               }

                                               @Override
                                               public void onDownloadComplete() {

                                                   // Only a completed landscape poster leads on to the
                                                   // video download.
                                                   startDownload();
                                               }
                                           });
                               }
                           }
                        );


            } else {
                Toast.makeText(this, "Downloading in Process .", Toast.LENGTH_SHORT).show();
            }
        } else Toast.makeText(this, "Video Already Downloaded.", Toast.LENGTH_SHORT).show();
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed, but the new instance
     * starts with fresh fields, so downloading and mediaFile are lost.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        return Service.START_STICKY;


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCancelEvent downloadCancelEvent) {
        // This cancels by the stored id even when nothing is running. A null mediaFile means no
        // request was ever accepted, so there are no poster paths to delete.
        PRDownloader.cancel(downloadId);
        if (mediaFile == null) {
            return;
        }
        File portraitPosterFile = new File(downloadDir.getPath() + "/" + mediaFile.getPortraitPosterId());
        if (portraitPosterFile.exists()) {
            portraitPosterFile.delete();
        }

        File landscapePosterFile = new File(downloadDir.getPath() + "/" + mediaFile.getLandscapePosterId());
        if (landscapePosterFile.exists()) {
            landscapePosterFile.delete();
        }

        this.downloading = false;

    }

    private void startDownload() {

        // The id is read once so the video file name and the stored movieId match the id used by
        // the duplicate check in onEvent.
        final String videoId = mediaFile.getDownloadVideoId();

        downloadId = PRDownloader.download(mediaFile.getDownloadFileUrl(), downloadDir.getPath(), "video_" + videoId + ".mp4")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        PRDownloader.getStatus(downloadId);
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // A cancelled video writes no record, so the same title can be requested
                        // again.
                        downloading = false;
                        lastProgress = 0;
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        // The value is an integer percent, for example 30,000,000 of 120,000,000
                        // bytes gives 25. When it exceeds lastProgress the notification is updated
                        // and lastProgress rises by one, so at most one update is sent per
                        // progress callback.
                        long progr = progress.currentBytes * 100 / progress.totalBytes;

                        if (lastProgress < progr) {
                            downloader.updateProgress(progr, updateInterval);
                            lastProgress += 1;
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onError(Error error) {

                        // This resets state so a new request can start, and since no record is
                        // written the title can be requested again.
                        downloading = false;
                        lastProgress = 0;

                        Log.d("errorrrr", error.toString());


                    }

                    @Override
                    public void onDownloadComplete() {

                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();

                        Toast.makeText(DownloadBackgroundService.this, "Download Completed.", Toast.LENGTH_SHORT).show();
                        lastProgress = 0;
                        videoRecord.setPotraitImageUrl(downloadDir.getPath() + "/" + mediaFile.getPortraitPosterId());
                        videoRecord.setLandScapeImageUrl(downloadDir.getPath() + "/" + mediaFile.getLandscapePosterId());
                        videoRecord.setDownloadedVideoUrl(downloadDir.getPath() + "/" + "video_" + videoId + ".mp4");
                        // The entire request object is serialized by Gson into the record's movie
                        // details.
                        videoRecord.setMovieDetails(new Gson().toJson(mediaFile));
                        videoRecord.setMovieId(videoId);
                        ((Application) getApplication()).getBoxStore().boxFor(DownloadedVideosPojo.class).put(videoRecord);
                        downloading = false;
                        // PRDownloader is shut down after each finished video, and the next
                        // request re-initializes it in onEvent.
                        PRDownloader.shutDown();
                    }
                });
    }

}
