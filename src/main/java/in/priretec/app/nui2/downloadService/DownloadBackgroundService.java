/*
 * Runs media downloads in the background with the Fetch library and keeps their state in ObjectBox
 * records for parents, episodes and a queue of pending videos. A request event checks for
 * duplicates, sends the poster images straight to Fetch, stores the records and adds the video to
 * the queue box. processNextInQueue then starts queued videos, one active queue entry at a time.
 * Fetch listener callbacks write progress and completion counts back to the records, post refresh
 * events and start the next queued video. onStartCommand has to run first, because it creates the
 * shared static downloader and the notification objects the other handlers use.
 */
package in.priretec.app.nui2.downloadService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import in.priretec.app.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo_;
import in.priretec.app.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadEpisodePageRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.BackgroundServices.DownloadRetry;
import in.priretec.app.nui2.downloadService.pojos.DownloadStartEvent;
import in.priretec.app.nui2.downloadService.pojos.EpisodeProgressPojo;
import in.priretec.app.nui2.downloadService.pojos.ProgressPojo;

import app.analytics.AnalyticsEvents;
import notification.DownloadNotificationManager;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.MutableExtras;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

/**
 * Registered on the default EventBus from onCreate to onDestroy, and every subscriber method here
 * runs on the main thread.
 */
public class DownloadBackgroundService extends Service {

    /**
     * Static, so every service instance reuses one Fetch client. onStartCommand builds a new one
     * only when it is null or closed, and onDestroy closes it.
     */
    private static Fetch downloader;
    /**
     * Set in onStartCommand and again on each download request. The pause/resume, cancel and
     * listener paths read it without setting it, so they depend on one of those having run.
     */
    BoxStore boxStore;
    /**
     * Reused for every notification with id 1. Queue status from processNextInQueue and video
     * progress from onProgress overwrite each other's title, text and bar.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    /**
     * Holds the last queue-status notification built by processNextInQueue.
     */
    private Notification notification;

    int maxRetries = 5;
    /**
     * Fetch group for the request being set up. startDownload and enqueueEpisodeDownload stamp it
     * on the poster requests, the records and the queue entry, and onStartCommand resumes
     * whichever group it holds.
     */
    int groupId = 1;
    /**
     * Number of files per item before it counts as complete: landscape poster, portrait poster and
     * video. With 3, the third finished file is the one that finds the counter at 2 in
     * updateDownloadCompletion.
     */
    private int totalMediaCount = 3;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, and callers reach it through EventBus events.
        return null;
    }

    @Override
    public void onCreate() {
        // Registering also delivers any sticky DownloadPauseResumeEvent at once, before
        // onStartCommand has built the notification manager and downloader; the guard in onMessage
        // leaves such an event waiting.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The downloader is static, so closing it here also affects the next instance;
        // onStartCommand sees isClosed and builds a fresh one.
        if (downloader != null) {
            // The listener is removed before closing so this destroyed instance gets no more
            // callbacks.
            downloader.removeListener(fetchListener);
            downloader.close();

        }
        super.onDestroy();
    }

    /**
     * Handles a new download request. An unknown parent id starts a full download. For a stored
     * parent, a single-media request is refused as a duplicate, and a series request goes on only
     * if its episode id is not stored yet. enqueueDownloads uses the downloader, so onStartCommand
     * must already have run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRequestEvent downloadEvent) {
        // The queued toast appears before the duplicate check, so a refused request shows it
        // followed by the error toast.
        ToastUtils.showSuccessToast(DownloadBackgroundService.this, getString(R.string.added_to_queue));
        // The group id is whole seconds since the epoch: 1,700,000,000,123 ms / 1000 gives
        // 1,700,000,000. A request in the same second as the previous one takes the next id
        // instead. Integer.parseInt throws NumberFormatException once the count passes
        // 2,147,483,647, the int maximum.
        groupId = Math.max(groupId + 1, Integer.parseInt(Long.valueOf(System.currentTimeMillis() / 1000L).toString()));

        // Loaded from the Application on each request instead of relying only on onStartCommand.
        boxStore = ((Application) getApplication()).getBoxStore();
        io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
        io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadParentPojo> parentPojoQueryBuilder = parentBox.query();
        QueryBuilder<DownloadChildPojo> childPojoQueryBuilder = childBox.query();

        // Exact, case-sensitive match on the parent id, so "M1" and "m1" count as different
        // parents.
        parentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadEvent.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
        DownloadParentPojo downloadParentPojo = parentPojoQueryBuilder.build().findFirst();
        if (downloadParentPojo == null) {
            // Passing false means the whole item is new, so startDownload also creates the parent
            // record and the parent posters.
            enqueueDownloads(downloadEvent, false, parentBox);
        } else if (downloadEvent.isSingleMedia()) {
            ToastUtils.showErrorToast(DownloadBackgroundService.this, getString(R.string.already_downloaded_this_video));
        } else {

            childPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadEvent.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
            DownloadChildPojo downloadChildPojo = childPojoQueryBuilder.build().findFirst();

            if (downloadChildPojo == null) {
                // Passing true means the parent already exists, so only the episode's posters,
                // record and queue entry are added.
                enqueueDownloads(downloadEvent, true, parentBox);

            } else {
                ToastUtils.showErrorToast(DownloadBackgroundService.this, getString(R.string.already_downloaded_this_video));
            }
        }
        // Starts the first queued video when no queue entry is active. If one is active, nothing
        // happens here and the video waits until a listener callback calls this again.
        processNextInQueue();


    }

    /**
     * Pauses or resumes one Fetch group and copies the state into the pause flag of the matching
     * record: the parent record for single media, the episode record otherwise.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadPauseResumeEvent event) {


        if (notificationManager == null || downloader == null || downloader.isClosed()) {
            // Left sticky; onStartCommand hands it back here once setup has run.
            return;
        }
        // The event carries the original request as JSON. Only its single-media flag and ids are
        // used here, to find the record.
        DownloadRequestEvent downloadEvent = new Gson().fromJson(event.getDownloadRequestEventPojo(), DownloadRequestEvent.class);
        try {
            event.isPauseRequest();
        } catch (Exception e) {

        }


        if (event.isPauseRequest()) {
            // Pauses every download in the group, posters as well as the video.
            downloader.pauseGroup(event.getGroupId());

            if (downloadEvent.isSingleMedia()) {
                io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
                // A missing record is not an error: the Fetch group is still paused, and only the
                // stored flag is skipped.
                DownloadParentPojo data = parentBox.query().equal(DownloadParentPojo_.parentMediaId, downloadEvent.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    data.setPause(true);
                    parentBox.put(data);
                }
            } else {
                io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
                DownloadChildPojo data = childBox.query().equal(DownloadChildPojo_.episodeId, downloadEvent.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    data.setPause(true);
                    childBox.put(data);
                }
            }
            // With the group paused, the progress notification with id 1 is removed together with
            // the foreground state.
            stopForeground(true);
            notificationManager.cancel(1);

        } else {
            // Resuming leaves the notification alone; the next onProgress for a video draws it
            // again.
            downloader.resumeGroup(event.getGroupId());
            if (downloadEvent.isSingleMedia()) {
                io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
                DownloadParentPojo data = parentBox.query().equal(DownloadParentPojo_.parentMediaId, downloadEvent.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    data.setPause(false);
                    parentBox.put(data);
                }
            } else {
                io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
                DownloadChildPojo data = childBox.query().equal(DownloadChildPojo_.episodeId, downloadEvent.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    data.setPause(false);
                    childBox.put(data);
                }
            }


        }


        // Removed only after handling, so an event that arrived before setup survives until
        // onStartCommand replays it, and is not replayed a second time.
        EventBus.getDefault().removeStickyEvent(event);


    }

    /**
     * Does the setup the other handlers rely on: the store, the notification objects and the Fetch
     * client. It then resumes the current group and replays any pending pause/resume.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Fetchdownloader", "Service ready");
        boxStore = ((Application) getApplication()).getBoxStore();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification shows only on an existing channel, so a channel
        // with this id has to be registered.
        notificationBuilder = new NotificationCompat.Builder(this, "PriretecServiceChannel")
                .setSmallIcon(R.drawable.priretec_logo_port)
                .setContentTitle("Loading...")
                .setContentText("Loading...")
                .setTicker("TICKER");

        // Sets 20-second read and connect limits, so a stalled connection fails the download after
        // 20,000 ms instead of waiting without end.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .build();

        DownloadNotificationManager downloadNotificationManager = new DownloadNotificationManager(DownloadBackgroundService.this);
        // Allows up to 10 downloads at once and reports progress every 500 ms. Downloads waiting
        // on the network restart when connectivity returns, and the class name namespaces Fetch's
        // stored download list.
        FetchConfiguration fetchConfiguration =
                new FetchConfiguration.Builder(DownloadBackgroundService.this)
                        .setDownloadConcurrentLimit(10)
                        .enableRetryOnNetworkGain(true)
                        .enableLogging(true)
                        .setProgressReportingInterval(500)
                        .setGlobalNetworkType(NetworkType.ALL)
                        .setHttpDownloader(new OkHttpDownloader(okHttpClient, Downloader.FileDownloaderType.PARALLEL))
                        .setNamespace(getClass().getName())
                        .setNotificationManager(downloadNotificationManager)
                        .build();

        /*instantiate downloader */
        if (downloader == null || downloader.isClosed()) {
            // The configuration is applied only when a new instance is made; an open downloader
            // keeps its first settings.
            downloader = Fetch.Impl.getInstance(fetchConfiguration);

            // The listener is added only with a new instance, so callbacks are not delivered
            // twice.
            downloader.addListener(fetchListener);
        }
        // Resumes whatever group the field holds at this moment; on a fresh service instance that
        // is the initial value 1.
        downloader.resumeGroup(groupId);
        // Replays a pause/resume that arrived before setup; onMessage removes it once it has been
        // handled.
        DownloadPauseResumeEvent pendingPauseResume = EventBus.getDefault().getStickyEvent(DownloadPauseResumeEvent.class);
        if (pendingPauseResume != null) {
            onMessage(pendingPauseResume);
        }
        // START_STICKY asks Android to recreate the service after it is killed. It calls this
        // method again, possibly with a null intent, which this method never reads.
        return START_STICKY;


    }

    /**
     * Looks up the group's still-active downloads, then runs startDownload in the callback with
     * this request's group id.
     */
    private void enqueueDownloads(final DownloadRequestEvent event, boolean isEpisodeDownload, io.objectbox.Box<DownloadParentPojo> parentBox) {

        // Added, downloading, none and queued are the statuses treated as still active for the
        // lookup.
        final List<Status> statuses = new ArrayList<>();
        statuses.add(Status.ADDED);
        statuses.add(Status.DOWNLOADING);
        statuses.add(Status.NONE);
        statuses.add(Status.QUEUED);
        // Copied before the asynchronous lookup. If another request raises groupId in the
        // meantime, the callback puts this request's id back, so its records and requests carry
        // its own group.
        final int requestGroupId = groupId;
        downloader.getDownloadsInGroupWithStatus(requestGroupId, statuses, data -> {
            groupId = requestGroupId;
            startDownload(event, isEpisodeDownload, parentBox, data);
        });


    }

    /**
     * Stops downloads and drops their queue entries. Logout mode reads every queue entry, clears
     * the box, then cancels and removes each entry's group, ignoring the other arguments.
     * Otherwise it cancels and removes the given group and deletes the one queue entry matching
     * the request: by parent id for single media, by episode id for an episode.
     */
    private void cancelDownload(int groupId, DownloadRequestEvent event, boolean isLogoutEvent) {
        if (isLogoutEvent) {
            io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);
            // Read before removeAll, so the group ids are still known after the box is emptied.
            List<DownloadQueuePojo> queueBoxData = queueBox.getAll();
            queueBox.removeAll();
            for (int i = 0; i < queueBoxData.size(); i++) {
                DownloadQueuePojo data = queueBoxData.get(i);

                // Cancel stops the transfers, then remove takes the group's downloads out of
                // Fetch's list.
                downloader.cancelGroup(data.getGroup_ID());
                downloader.removeGroup(data.getGroup_ID());
            }

        } else {
            downloader.cancelGroup(groupId);
            downloader.removeGroup(groupId);
            io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);
            if (event.isSingleMedia()) {

                DownloadQueuePojo data = queueBox.query().equal(DownloadQueuePojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    queueBox.remove(data);
                }
            } else {
                DownloadQueuePojo data = queueBox.query().equal(DownloadQueuePojo_.episodId, event.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
                if (data != null) {
                    queueBox.remove(data);
                }
            }
        }


    }

    private static void ignoreEnqueuedList(List<?> list) {
        int size = list.size();

    }

    /**
     * Listens to every Fetch download of this instance. The extras written when requests are built
     * carry the serialized request, the file path, the file role (video, landscape or portrait)
     * and whether the file belongs to the parent. Each callback uses them to find the ObjectBox
     * records it changes.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {

        // queued
        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            try {
                Log.e("FetchDownloader", "onQueued:" + download.getExtras().getString("title", ""));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // added
        @Override
        public void onAdded(Download download) {
            Log.e("FetchDownloader", "onAdded:" + download.getId());

        }

        // completed
        @Override
        public void onCompleted(Download download) {
            // Any finished file, poster or video, clears every notification the app has posted,
            // including the queue status.
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

            Log.e("download data 1234", download.getExtras().getString("download_event_pojo", ""));
            try {
                Log.e("FetchDownloader", "onCompleted:" + download.getId());

                try {
                    // Keys missing from the extras fall back to the defaults given, so a download
                    // without extras is treated as a non-parent, multi-file file of empty type.
                    DownloadRequestEvent downloadEvent = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEvent.class);

                    boolean isParentAttempt = download.getExtras().getBoolean("is_parent_first_time_attempt", false);
                    String downloadedFilePath = download.getExtras().getString("downloaded_file_path", "");
                    boolean isSingleFile = download.getExtras().getBoolean("is_single_file", false);
                    String downloadMediaType = download.getExtras().getString("download_media_type", "");
                    boolean isParentMedia = download.getExtras().getBoolean("is_parent_media", false);

                    // Only videos came from the queue box, so only they have a queue entry to
                    // drop; posters go straight to the completion count.
                    if (downloadMediaType.equalsIgnoreCase("download_video_type")) {
                        // DataID is the queue entry's ObjectBox id, written by enqueueQueuedVideo.
                        // Removing that entry frees the queue, so processNextInQueue below can
                        // start the next video.
                        long dataID = download.getExtras().getLong("DataID", 0);
                        io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);
                        queueBox.remove(dataID);

                        // Takes the finished video out of Fetch's list of downloads.
                        downloader.remove(download.getId());

                        try {

                            // The size label comes from the file at its stored path. A failure
                            // here is only logged and does not stop the completion steps below.
                            String fileSize = AppUtils.getFileSizeLabel(downloadedFilePath);
                            AnalyticsEvents.newBuilder(DownloadBackgroundService.this).downloadSuccess(fileSize, downloadEvent.getVelvirelEventData()).build().sendEvent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Counts this file toward the item's total and marks the record complete when
                    // it is the last file.
                    handleDownloadCompletion(isParentAttempt, isSingleFile, isParentMedia, downloadedFilePath, downloadEvent, downloadMediaType, download);


                    // Runs after this video's queue entry is gone, so the next queued video, if
                    // any, starts now.
                    processNextInQueue();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        // deleted
        @Override
        public void onDeleted(Download download) {
            Log.e("FetchDownloader", "onDeleted:" + download.getId());

        }

        // resumed
        @Override
        public void onResumed(Download download) {
            Log.e("FetchDownloader", "onResumed:" + download.getGroup());
            Log.e("FetchDownloader", "onResumed:" + download.getGroup());

        }

        // removed
        @Override
        public void onRemoved(Download download) {
            Log.e("FetchDownloader", "onRemoved:" + download.getId());

        }

        // progress
        @Override
        public void onProgress(Download download, long etaInMillis, long downloadedBytesPerSecond) {
            Log.e("FetchDownloader", "onProgress:" + download.getProgress());
            // The role and the request come from the extras written when the request was built.
            boolean isParentMedia = download.getExtras().getBoolean("is_parent_media", false);
            boolean isVideoDownloading = download.getExtras().getString("download_media_type", "").equalsIgnoreCase("download_video_type");
            DownloadRequestEvent downloadEvent = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEvent.class);


            // Only videos update the notification; poster downloads leave it as it is.
            if (isVideoDownloading) {
                notificationBuilder.setContentTitle(downloadEvent.getParentMediaTitle());
                notificationBuilder.setContentText("");
                // Draws a determinate bar out of 100; at 38 percent it is filled to 38.
                notificationBuilder.setProgress(100, download.getProgress(), false);
                notificationManager.notify(1, notificationBuilder.build());
            }


            // progress is stored and posted only on even percentages below 100
            if (download.getProgress() % 2 != 0 || download.getProgress() == 100) {
                // For example, 37 and 100 return here, while 38 is stored and posted.
                return;
            }

            // Single media keeps its progress on the parent record and episodes on the child
            // record. Progress events are posted for posters too, with the video flag set to
            // false, but only videos write to the store.
            if (downloadEvent.isSingleMedia()) {
                if (isVideoDownloading) {
                    io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
                    QueryBuilder<DownloadParentPojo> parentPojoQueryBuilder = parentBox.query();
                    parentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadEvent.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                    DownloadParentPojo data = parentPojoQueryBuilder.build().findFirst();

                    // The first stored progress sets currentlyDownloading to true;
                    // updateDownloadCompletion sets it back to false when the item finishes.
                    if (data != null && !data.isCurrentlyDownloading()) {
                        data.setCurrentlyDownloading(true);
                    }
                    if (data != null) {
                        data.setProgress(download.getProgress());
                    }
                    if (data != null) {
                        parentBox.put(data);
                    }


                }
                // Carries the group id along with the percent, the request and the video flag.
                EventBus.getDefault().post(new ProgressPojo(download.getProgress(), downloadEvent, isVideoDownloading, download.getGroup()));

            } else {

                if (isVideoDownloading) {
                    io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
                    QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = childBox.query();
                    downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadEvent.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                    DownloadChildPojo data = downloadChildPojoQueryBuilder.build().findFirst();

                    if (data != null && !data.isCurrentlyDownloading()) {
                        data.setCurrentlyDownloading(true);
                    }
                    if (data != null) {
                        data.setProgress(download.getProgress());
                    }
                    if (data != null) {
                        childBox.put(data);
                    }
                }


                // Episode progress is posted as its own event type, without the group id.
                EventBus.getDefault().post(new EpisodeProgressPojo(download.getProgress(), downloadEvent, isVideoDownloading));
            }


        }


        // error
        @Override
        public void onError(Download download, Error fetchError, Throwable throwable) {


            // Any failed file, poster or video, abandons the whole item: its group is cancelled
            // and removed, its queue entry dropped, and its files and record deleted.
            DownloadRequestEvent downloadEvent = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEvent.class);
            cancelDownload(download.getGroup(), downloadEvent, false);
            // For an episode this also deletes the parent record and posters once no episodes
            // remain.
            deleteDownloadFiles(downloadEvent);
            Log.e("FetchDownloader", "onError:" + download.getId() + " error:" + fetchError.toString());
            ToastUtils.showErrorToast(DownloadBackgroundService.this, downloadEvent.getParentMediaTitle() + " - Download Failed");
            // Runs after cancelDownload has dropped this item's queue entry, so the next queued
            // video can start.
            processNextInQueue();

            try {
                // A failure in analytics is only logged, after the queue has already moved on.
                AnalyticsEvents.newBuilder(DownloadBackgroundService.this).downloadFailed(fetchError.toString(), downloadEvent.getVelvirelEventData()).build().sendEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onError(download, fetchError, throwable);
        }


        // paused
        @Override
        public void onPaused(Download download) {
            Log.e("FetchDownloader", "onPaused:" + download.getGroup());
        }

        // cancelled
        @Override
        public void onCancelled(Download download) {
            Log.e("FetchDownloader", "onCancelled:" + download.getId());
            Toast.makeText(DownloadBackgroundService.this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
            // A cancel made through cancelDownload has already removed the queue entry, so the
            // next video can start here.
            processNextInQueue();
            try {
                DownloadRequestEvent downloadRequestEvent = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEvent.class);
                // A cancel is reported as a download failure with a fixed reason string.
                AnalyticsEvents.newBuilder(DownloadBackgroundService.this).downloadFailed("DOWNLOAD CANCELLED", downloadRequestEvent.getVelvirelEventData()).build().sendEvent();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    // Retries failed downloads created within the last six hours.
    private static void retryFailedDownloads(List<? extends Download> list) {
        for (Download download : list) {
            long currentTimestamp = System.currentTimeMillis();
            long downloadTimestamp = download.getCreated();
            // 6 * 60 * 60 * 1000 is 21,600,000 ms. A download created 5 hours ago (18,000,000 ms)
            // qualifies; one created 7 hours ago does not.
            boolean isLessThanSixHours = (currentTimestamp - downloadTimestamp) < 6 * 60 * 60 * 1000;

            // The total must also be above 1,000,000 bytes, so a download whose size is 1,000,000
            // bytes or less, or not yet known, is not retried.
            if (isLessThanSixHours && download.getTotal() > 1000000) {
                downloader.retry(download.getId());
            }
        }

    }

    /**
     * Starts the next queued video when none is active. It marks the first queue entry active,
     * shows its title and the queue length in notification 1, and asks Fetch for the file. While
     * any entry is active it does nothing, and when the queue is empty it drops the foreground
     * state.
     */
    private void processNextInQueue() {
        io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);

        QueryBuilder<DownloadQueuePojo> queueQueryBuilder = queueBox.query();
        // This class clears an active entry only by removing it, in onCompleted for a video or
        // through cancelDownload. That keeps one queued video downloading at a time.
        queueQueryBuilder.equal(DownloadQueuePojo_.isActive, true);
        DownloadQueuePojo data = queueQueryBuilder.build().findFirst();
        if (data != null) {
            return;
        }


        if (queueBox.getAll().size() > 0) {

            DownloadQueuePojo data2 = queueBox.getAll().get(0);
            DownloadRequestEvent downloadEvent = new Gson().fromJson(data2.getDownloadEventPojo(), DownloadRequestEvent.class);
            // The title is the parent title, or "Parent (Episode)" when an episode title is set,
            // for example "Show (Pilot)".
            if (downloadEvent.getEpisodeTitle() == null || downloadEvent.getEpisodeTitle().equalsIgnoreCase("")) {
                notificationBuilder.setContentTitle(downloadEvent.getParentMediaTitle());
            } else {
                notificationBuilder.setContentTitle(downloadEvent.getParentMediaTitle() + " (" + downloadEvent.getEpisodeTitle() + ")");
            }
            // The count includes the entry about to start, so three entries show "3 In Queue".
            notificationBuilder.setContentText(queueBox.getAll().size() + " In Queue");
            // Shows an indeterminate bar until onProgress replaces it with the video's percent.
            notificationBuilder.setProgress(100, 0, true);
            notification = notificationBuilder.build();
            notificationManager.notify(1, notification);
            // The entry is saved as active before the request goes out, so a call arriving in the
            // meantime returns at the guard above.
            data2.setIsActive(true);
            queueBox.put(data2);

            // Reloads the list and takes index 0 again, which is the entry just saved as active.
            requestQueuedVideo(queueBox.getAll().get(0));

        } else {
            stopForeground(true);

        }
    }

    /**
     * Looks up the entry's group for still-active downloads, then enqueues the video in the
     * callback.
     */
    private void requestQueuedVideo(DownloadQueuePojo data2) {
        final List<Status> statuses = new ArrayList<>();
        statuses.add(Status.ADDED);
        statuses.add(Status.DOWNLOADING);
        statuses.add(Status.NONE);
        statuses.add(Status.QUEUED);
        downloader.getDownloadsInGroupWithStatus(data2.getGroup_ID(), statuses, data -> enqueueQueuedVideo(data2, data));
    }

    private static void ignoreQueuedList(List<?> list) {
        int size = list.size();


    }

    /**
     * Builds one request that downloads the queued video to its stored path. The request is tagged
     * with the entry's group, so pause, resume and cancel by group reach it.
     */
    private static void enqueueQueuedVideo(DownloadQueuePojo data, List<? extends Download> list) {
        final List<Request> requestList = new ArrayList<>();

        Request request = new Request(data.getDownloadUrl(), data.getDownloadFilePath());

        request.setGroupId(data.getGroup_ID());
        // HIGH ranks the video above requests left at Fetch's default priority, as the poster
        // requests are.
        request.setPriority(Priority.HIGH);
        MutableExtras extras = new MutableExtras();
        // These are the keys onCompleted and onProgress read back; the media type here is always
        // the video type.
        extras.putString("downloaded_file_path", data.getDownloadFilePath());
        extras.putBoolean("is_single_file", data.isIs_single_media());
        extras.putString("download_event_pojo", data.getDownloadEventPojo());
        extras.putBoolean("is_parent_first_time_attempt", data.isIs_parent_first_attempt());
        extras.putString("download_media_type", "download_video_type");
        extras.putBoolean("is_parent_media", data.isIs_parent_media());
        // Stores the queue entry id, so onCompleted can delete exactly this entry.
        extras.putLong("DataID", data.getId());
        request.setExtras(extras);
        requestList.add(request);
        downloader.enqueue(requestList, e -> ignoreQueuedList(e));

    }

    /**
     * Posts a sticky start event, then builds the request list. For a new item it adds the parent
     * record and its two poster requests, then either the video queue entry for single media or
     * the first episode for a series. For an episode of a stored parent it adds only the episode
     * part. All requests are enqueued together at the end.
     */
    private void startDownload(DownloadRequestEvent event, boolean isEpisodeDownload, io.objectbox.Box<DownloadParentPojo> parentBox, List<? extends Download> data) {


        final List<Request> requestList = new ArrayList<>();


        EventBus.getDefault().postSticky(new DownloadStartEvent());

        // The app-private files directory on internal storage, which Android removes on uninstall.
        File externalFilesDirectory = getApplicationContext().getFilesDir();
        String parentMediaId = event.getParentMediaId();
        String episodeId = event.getEpisodeId();
        // Serialized once and put into each parent poster request's extras, for the callbacks to
        // decode.
        String jsonString = new Gson().toJson(event);
        if (isEpisodeDownload) {

            enqueueEpisodeDownload(event.getEpisodeId(), event, requestList, isEpisodeDownload, parentBox);
        } else {
            DownloadParentPojo downloadParentPojo = new DownloadParentPojo();
            downloadParentPojo.setGroupDownloadId(groupId);
            downloadParentPojo.setDownloadRequestEventPojo(new Gson().toJson(event));
            downloadParentPojo.setParentMediaTitle(event.getParentMediaTitle());
            downloadParentPojo.setParentMediaId(event.getParentMediaId());
            downloadParentPojo.setSingleMedia(event.isSingleMedia());
            downloadParentPojo.setGenresList(new Gson().toJson(event.getGenreList()));
            try {
                downloadParentPojo.setUserId(event.getUserId());
                downloadParentPojo.setCanvasCode(event.getCanvasCode());
                downloadParentPojo.setMediaType(event.getMediaType());
            } catch (Exception e) {
            }
            try {
                downloadParentPojo.setMediaMainType(event.getMediaMainType());
            } catch (Exception e) {
            }
            try {
                downloadParentPojo.setMediaContentPojo(event.getMediaContentPojo());
            } catch (Exception e) {
            }
            // Poster names join the current millis and the parent id. At 1,700,000,000,000 ms with
            // id m1, the portrait is <filesDir>/1700000000000_m1_pot.jpg and the landscape is
            // <filesDir>/1700000000000_m1.jpg. The two clock reads can differ by a millisecond.
            String parentPortraitImageURLPath = externalFilesDirectory.getPath() + "/" + System.currentTimeMillis() + "_" + event.getParentMediaId() + "_" + "pot" + ".jpg";
            String parentLandscapeImageURLPath = externalFilesDirectory.getPath() + "/" + System.currentTimeMillis() + "_" + event.getParentMediaId() + ".jpg";
            downloadParentPojo.setParentLandscapePosterUrl(parentLandscapeImageURLPath);
            downloadParentPojo.setParentPortraitPosterUrl(parentPortraitImageURLPath);
            // The poster id field is used as the download URL.
            Request request = new Request(event.getParentLandScapePosterId(), parentLandscapeImageURLPath);
            request.setGroupId(groupId);
            MutableExtras extras = new MutableExtras();
            extras.putString("downloaded_file_path", parentLandscapeImageURLPath);
            extras.putBoolean("is_single_file", event.isSingleMedia());
            extras.putString("download_event_pojo", jsonString);
            // Marked as parent files, so onCompleted counts them toward the parent only for single
            // media; for a series they update no counter.
            extras.putBoolean("is_parent_first_time_attempt", true);
            extras.putString("download_media_type", "download_landscape_type");
            extras.putBoolean("is_parent_media", true);
            request.setExtras(extras);
            requestList.add(request);

            Request request2 = new Request(event.getParentPortraitPosterId(), parentPortraitImageURLPath);
            request2.setGroupId(groupId);
            MutableExtras extras2 = new MutableExtras();
            extras2.putString("downloaded_file_path", parentPortraitImageURLPath);
            extras2.putBoolean("is_single_file", event.isSingleMedia());
            extras2.putString("download_event_pojo", jsonString);
            extras2.putBoolean("is_parent_first_time_attempt", true);
            extras2.putString("download_media_type", "download_portrait_type");
            extras2.putBoolean("is_parent_media", true);
            request2.setExtras(extras2);
            requestList.add(request2);


            if (event.isSingleMedia()) {
                // The video path has no timestamp: id m1 gives <filesDir>/video_m1.mp4, one file
                // per parent id.
                String parentVideoURLPath = externalFilesDirectory.getPath() + "/" + "video" + "_" + event.getParentMediaId() + ".mp4";
                downloadParentPojo.setMediaFileUrl(parentVideoURLPath);
                downloadParentPojo.setDuration(event.getDuration());
                // The parent is stored before the queue entry, so a progress or completion
                // callback can find it.
                parentBox.put(downloadParentPojo);

                // The video is not enqueued here; it waits in the queue box until
                // processNextInQueue picks it up.
                io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);
                DownloadQueuePojo downloadQueuePojo = new DownloadQueuePojo();
                downloadQueuePojo.setGroup_ID(groupId);
                downloadQueuePojo.setDownload_media_type("download_video_type");
                downloadQueuePojo.setDownloadEventPojo(new Gson().toJson(event));
                downloadQueuePojo.setDownloadFilePath(parentVideoURLPath);
                downloadQueuePojo.setIs_parent_first_attempt(true);
                downloadQueuePojo.setIs_parent_media(true);
                downloadQueuePojo.setIs_single_media(event.isSingleMedia());
                downloadQueuePojo.setParentMediaId(event.getParentMediaId());
                // An empty episode id marks a parent video; cancelDownload matches single media by
                // parent id instead.
                downloadQueuePojo.setEpisodId("");
                downloadQueuePojo.setDownloadUrl(event.getMediaFileDownloadUrl());
                queueBox.put(downloadQueuePojo);
            } else {
                // A series parent has only its posters, so it is marked complete at once, and
                // completion is then tracked per episode.
                downloadParentPojo.setDownloadCompleted(true);
                parentBox.put(downloadParentPojo);
                enqueueEpisodeDownload(episodeId, event, requestList, isEpisodeDownload, parentBox);
            }

        }


        // Posters go to Fetch immediately and can run alongside a video, up to the limit of 10
        // downloads.
        downloader.enqueue(requestList, e -> ignoreEnqueuedList(e));
    }


    /**
     * Adds one episode: its two poster requests to the list, a queue entry for its video, a child
     * record with paths and metadata, and one more in the parent's episode count. trackName names
     * the video file and the queue entry's episode id; both callers pass the request's episode id.
     */
    private void enqueueEpisodeDownload(String trackName, DownloadRequestEvent event,
                                        List<Request> requestList, boolean isEpisodeDownload, io.objectbox.Box<DownloadParentPojo> parentBox) {
        io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);

        File externalFilesDirectory = getApplicationContext().getFilesDir();
        // Uses the same naming as the parent posters but with the episode id, for example
        // <filesDir>/1700000000000_e7_pot.jpg.
        String episodePortraitPath = externalFilesDirectory.getPath() + "/" + System.currentTimeMillis() + "_" + event.getEpisodeId() + "_" + "pot" + ".jpg";
        String episodeLandscapePath = externalFilesDirectory.getPath() + "/" + System.currentTimeMillis() + "_" + event.getEpisodeId() + ".jpg";
        // Each episode has a fixed video name, for example video_e7.mp4 for id e7.
        String episodeFilePath = externalFilesDirectory.getPath() + "/" + "video" + "_" + trackName + ".mp4";


        Request request2 = new Request(event.getLandScapePosterId(), episodeLandscapePath);
        request2.setGroupId(groupId);
        MutableExtras extras2 = new MutableExtras();
        extras2.putString("downloaded_file_path", episodeLandscapePath);
        extras2.putBoolean("is_single_file", event.isSingleMedia());
        extras2.putString("download_event_pojo", new Gson().toJson(event));
        // Not parent files and not a first attempt, so onCompleted routes them to the child
        // record's counter.
        extras2.putBoolean("is_parent_first_time_attempt", false);
        extras2.putString("download_media_type", "download_landscape_type");
        extras2.putBoolean("is_parent_media", false);
        request2.setExtras(extras2);
        requestList.add(request2);


        Request request = new Request(event.getPortraitPosterId(), episodePortraitPath);
        request.setGroupId(groupId);
        MutableExtras extras = new MutableExtras();
        extras.putString("downloaded_file_path", episodePortraitPath);
        extras.putBoolean("is_single_file", event.isSingleMedia());
        extras.putString("download_event_pojo", new Gson().toJson(event));
        extras.putBoolean("is_parent_first_time_attempt", false);
        extras.putString("download_media_type", "download_portrait_type");
        extras.putBoolean("is_parent_media", false);
        request.setExtras(extras);
        requestList.add(request);


        io.objectbox.Box<DownloadQueuePojo> queueBox = boxStore.boxFor(DownloadQueuePojo.class);
        DownloadQueuePojo downloadQueuePojo = new DownloadQueuePojo();
        downloadQueuePojo.setGroup_ID(groupId);
        downloadQueuePojo.setDownload_media_type("download_video_type");
        downloadQueuePojo.setDownloadEventPojo(new Gson().toJson(event));
        downloadQueuePojo.setDownloadFilePath(episodeFilePath);
        downloadQueuePojo.setIs_parent_first_attempt(false);
        downloadQueuePojo.setIs_parent_media(false);
        downloadQueuePojo.setIs_single_media(event.isSingleMedia());
        downloadQueuePojo.setEpisodId(trackName);
        downloadQueuePojo.setParentMediaId(event.getParentMediaId());
        downloadQueuePojo.setDownloadUrl(event.getMediaFileDownloadUrl());
        // Saved before the child record; processNextInQueue may pick it up as soon as no entry is
        // active.
        queueBox.put(downloadQueuePojo);


        DownloadChildPojo downloadChildPojo = new DownloadChildPojo();
        downloadChildPojo.setParentMediaId(event.getParentMediaId());
        downloadChildPojo.setEpisodeId(event.getEpisodeId());
        downloadChildPojo.setEpisodeTitle(event.getEpisodeTitle());
        // The season number is stored as text, so 2 becomes "2".
        downloadChildPojo.setSeasonNumber("" + event.getSeasonNumber());
        downloadChildPojo.setEpisodeNumber(event.getEpisodeNumber());
        downloadChildPojo.setLandScapeImageUrl(episodeLandscapePath);
        downloadChildPojo.setGroupId(groupId);
        downloadChildPojo.setDownloadRequestEventPojo(new Gson().toJson(event));
        downloadChildPojo.setPortraitPosterUrl(episodePortraitPath);
        downloadChildPojo.setEpisodeMediaUrl(episodeFilePath);
        downloadChildPojo.setParentMediaTitle(event.getParentMediaTitle());
        downloadChildPojo.setEpisodeDuration(event.getDuration());
        try {
            downloadChildPojo.setUserId(event.getUserId());
            downloadChildPojo.setCanvasCode(event.getCanvasCode());
            downloadChildPojo.setMediaType(event.getMediaType());

        } catch (Exception e) {
        }
        try {
            downloadChildPojo.setMediaMainType(event.getMediaMainType());
        } catch (Exception e) {
        }
        try {
            downloadChildPojo.setMediaContentPojo(event.getMediaContentPojo());
        } catch (Exception e) {
        }


        childBox.put(downloadChildPojo);

        try {
            // The counter is text: null or empty becomes "1", and "3" becomes "4". A non-number
            // makes parseInt throw; that is caught, and the count and refresh event are skipped.
            DownloadParentPojo data = parentBox.query().equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
            if (data != null) {
                if (data.getEpisodeCount() == null || data.getEpisodeCount().equalsIgnoreCase("")) {
                    data.setEpisodeCount("1");

                } else {
                    int episodeCount = Integer.parseInt(data.getEpisodeCount()) + 1;
                    data.setEpisodeCount(episodeCount + "");
                }
                parentBox.put(data);
                // Sticky, so a download screen that subscribes later still receives the refresh.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(data.getParentMediaId(), "", Boolean.FALSE));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Routes a finished file by its flags. Single-media files count toward the parent record and
     * episode files toward their child record. Parent posters of a series reach neither branch.
     */
    private void handleDownloadCompletion(boolean isParentAttempt, boolean isSingleFile, boolean isParentFile, String downloadFilePath, DownloadRequestEvent downloadEvent, String downloadMediaType, Download download) {
        Log.e("FetchDownloader", "onStore:" + isSingleFile + " .. " + downloadFilePath);

        io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
        io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder<DownloadParentPojo> parentPojoQueryBuilder = parentBox.query();
        QueryBuilder<DownloadChildPojo> childPojoQueryBuilder = childBox.query();

        parentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, downloadEvent.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
        DownloadParentPojo data = parentPojoQueryBuilder.build().findFirst();


        if (isSingleFile) {
            // The parent branch of updateDownloadCompletion never reads the child argument, so a
            // fresh empty object is passed.
            updateDownloadCompletion(data, new DownloadChildPojo(), true, parentBox, childBox, downloadFilePath);
        } else if (!isParentFile) {
            // The episode is matched by id, case-sensitive, like the other lookups.
            childPojoQueryBuilder.equal(DownloadChildPojo_.episodeId, downloadEvent.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
            DownloadChildPojo data1 = childPojoQueryBuilder.build().findFirst();
            updateDownloadCompletion(data, data1, false, parentBox, childBox, downloadFilePath);

        }
    }

    /**
     * Counts one finished file on the record and marks the item done when it is the last of
     * totalMediaCount. With 3, the counter goes from 0 to 1, then from 1 to 2, and the third file
     * finds 2, sets the item complete and posts a refresh carrying its path.
     */
    private void updateDownloadCompletion(DownloadParentPojo data, DownloadChildPojo childPojo, boolean isParent, io.objectbox.Box<DownloadParentPojo> parentBox, io.objectbox.Box<DownloadChildPojo> childBox, String downloadFilePath) {
        if (isParent) {
            if (data.getTotalDownloadMediaCountSingleMedia() == (totalMediaCount - 1)) {
                data.setDownloadCompleted(true);
                data.setCurrentlyDownloading(false);
                parentBox.put(data);

                // The refresh carries the path of the file that finished last, with the completed
                // flag true.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(data.getParentMediaId(), downloadFilePath, Boolean.TRUE));

            } else {
                data.setTotalDownloadMediaCountSingleMedia(data.getTotalDownloadMediaCountSingleMedia() + 1);
                data.setDownloadCompleted(false);
                parentBox.put(data);

            }


        } else {
            if (childPojo.getTotalDownloadedMedia() == (totalMediaCount - 1)) {
                // On an episode's last file, the parent's episode count is reset to the number of
                // child records for that parent; 4 stored episodes give "4".
                int updateEpisodeCount = childBox.query().equal(DownloadChildPojo_.parentMediaId, data.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().find().size();
                data.setEpisodeCount(updateEpisodeCount + "");
                childPojo.setAllDownloadCompleted(true);
                childPojo.setCurrentlyDownloading(false);
                parentBox.put(data);
                childBox.put(childPojo);
                // Sticky refresh for the episode screen, carrying the episode id.
                EventBus.getDefault().postSticky(new DownloadEpisodePageRefreshEvent(data.getParentMediaId(), "", false, childPojo.getEpisodeId()));

            } else {
                childPojo.setTotalDownloadedMedia(childPojo.getTotalDownloadedMedia() + 1);

                childBox.put(childPojo);


            }

            // Posted for every counted episode file, whether or not the episode is finished.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(data.getParentMediaId(), "", Boolean.FALSE));

        }


    }

    /**
     * Deletes an item's files and record after a failure. For single media it removes the parent's
     * video and two posters; otherwise it removes the episode's video and posters, then the parent
     * if no episodes remain. A missing record skips the deletes, and any exception is logged, in
     * which case the refresh is not posted.
     */
    private void deleteDownloadFiles(DownloadRequestEvent event) {
        try {

            if (event.isSingleMedia()) {
                io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
                QueryBuilder<DownloadParentPojo> parentPojoQueryBuilder = parentBox.query();

                parentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                DownloadParentPojo data = parentPojoQueryBuilder.build().findFirst();
                if (data != null) {
                    if (data.getMediaFileUrl() != null) {
                        File fVideo = new File(data.getMediaFileUrl());
                        if (fVideo.exists()) {
                            fVideo.delete();
                        }
                    }
                    if (data.getParentPortraitPosterUrl() != null) {
                        File fPortrait = new File(data.getParentPortraitPosterUrl());
                        if (fPortrait.exists()) {
                            fPortrait.delete();
                        }
                    }
                    if (data.getParentLandscapePosterUrl() != null) {
                        File fLand = new File(data.getParentLandscapePosterUrl());
                        if (fLand.exists()) {
                            fLand.delete();
                        }
                    }
                    parentBox.remove(data);
                }
            } else {
                io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
                QueryBuilder<DownloadChildPojo> childBoxBuilder = childBox.query();

                childBoxBuilder.equal(DownloadChildPojo_.episodeId, event.getEpisodeId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                DownloadChildPojo data = childBoxBuilder.build().findFirst();
                if (data != null) {
                    if (data.getEpisodeMediaUrl() != null) {
                        File fVideo = new File(data.getEpisodeMediaUrl());
                        if (fVideo.exists()) {
                            fVideo.delete();
                        }
                    }
                    if (data.getPortraitPosterUrl() != null) {
                        File fPortrait = new File(data.getPortraitPosterUrl());
                        if (fPortrait.exists()) {
                            fPortrait.delete();
                        }
                    }
                    if (data.getLandScapeImageUrl() != null) {
                        File fLand = new File(data.getLandScapeImageUrl());
                        if (fLand.exists()) {
                            fLand.delete();
                        }
                    }
                    childBox.remove(data);
                    // Must follow the child removal, because it counts the remaining children to
                    // decide whether the parent goes.
                    deleteParentIfEmpty(childBox, data);
                }
            }
            // Empty ids make this a general refresh, not tied to one item.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", Boolean.FALSE));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a series parent once its last episode is gone. If no child record has the parent id,
     * its two posters and its record are deleted; no video is deleted here.
     */
    private void deleteParentIfEmpty(io.objectbox.Box<DownloadChildPojo> childBox, DownloadChildPojo data) {
        List<DownloadChildPojo> childsData = childBox.query().equal(DownloadChildPojo_.parentMediaId, data.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();

        io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> parentBuilder = parentBox.query();

        if (childsData.size() == 0) {
            DownloadParentPojo parentPojo = parentBuilder.equal(DownloadParentPojo_.parentMediaId, data.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
            if (parentPojo != null) {
                try {
                    if (parentPojo.getParentLandscapePosterUrl() != null) {
                        File fLand = new File(parentPojo.getParentLandscapePosterUrl());
                        if (fLand.exists()) {
                            fLand.delete();
                        }
                    }
                    if (parentPojo.getParentPortraitPosterUrl() != null) {
                        File fPortrait = new File(parentPojo.getParentPortraitPosterUrl());
                        if (fPortrait.exists()) {
                            fPortrait.delete();
                        }
                    }
                } catch (Exception e) {

                }
                parentBox.remove(parentPojo);

            }

        }
    }


    /**
     * On a retry event, asks Fetch for all FAILED downloads and passes them to
     * retryFailedDownloads. The event is ignored while the downloader is missing or closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DownloadRetry event) {
        if (downloader != null && !downloader.isClosed()) {
            downloader.getDownloadsWithStatus(Status.FAILED, data -> retryFailedDownloads(data));
        }

    }

    /**
     * Cancels downloads. A logout cancel stops every queued group, then deletes each parent and
     * episode record not marked complete, along with its files. A normal cancel decodes the
     * request and cancels only its group and queue entry, leaving files and records in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCancelRequestEvent event) {
        if (event.isFromLogoutEvent()) {
            // Logout mode ignores the group id and the request, so an empty request is passed.
            cancelDownload(event.getGroupId(), new DownloadRequestEvent(), true);

            //here we have stored database copy so we are only deleting from that data inside our app's private storgae
            io.objectbox.Box<DownloadParentPojo> parentBox = boxStore.boxFor(DownloadParentPojo.class);
            // Series parents are marked complete when they are created, so only unfinished
            // single-media parents match here.
            List<DownloadParentPojo> parentPojoList = parentBox
                    .query()
                    .equal(DownloadParentPojo_.isDownloadCompleted, false)
                    .build().find();
            for (int i = 0; i < parentPojoList.size(); i++) {
                DownloadParentPojo parentPojoData = parentPojoList.get(i);
                // The record is removed first; the file paths come from the object already in
                // memory.
                parentBox.remove(parentPojoData);
                if (parentPojoData.getMediaFileUrl() != null) {
                    File fVideo = new File(parentPojoData.getMediaFileUrl());
                    if (fVideo.exists()) {
                        fVideo.delete();
                    }
                }
                if (parentPojoData.getParentPortraitPosterUrl() != null) {
                    File fPortrait = new File(parentPojoData.getParentPortraitPosterUrl());
                    if (fPortrait.exists()) {
                        fPortrait.delete();
                    }
                }
                if (parentPojoData.getParentLandscapePosterUrl() != null) {
                    File fLand = new File(parentPojoData.getParentLandscapePosterUrl());
                    if (fLand.exists()) {
                        fLand.delete();
                    }
                }

            }

            io.objectbox.Box<DownloadChildPojo> childBox = boxStore.boxFor(DownloadChildPojo.class);
            List<DownloadChildPojo> childPojoList = childBox
                    .query()
                    .equal(DownloadChildPojo_.isAllDownloadCompleted, false)
                    .build().find();
            for (int i = 0; i < childPojoList.size(); i++) {
                DownloadChildPojo data = childPojoList.get(i);
                childBox.remove(data);
                if (data.getEpisodeMediaUrl() != null) {
                    File fVideo = new File(data.getEpisodeMediaUrl());
                    if (fVideo.exists()) {
                        fVideo.delete();
                    }
                }
                if (data.getPortraitPosterUrl() != null) {
                    File fPortrait = new File(data.getPortraitPosterUrl());
                    if (fPortrait.exists()) {
                        fPortrait.delete();
                    }
                }
                if (data.getLandScapeImageUrl() != null) {
                    File fLand = new File(data.getLandScapeImageUrl());
                    if (fLand.exists()) {
                        fLand.delete();
                    }
                }

                // Each removed episode may leave its parent with no episodes; the parent and its
                // posters are then deleted too.
                deleteParentIfEmpty(childBox, data);

            }





        }else {
            // The request arrives as JSON and is needed to match the queue entry by parent id or
            // episode id.
            DownloadRequestEvent downloadEvent = new Gson().fromJson(event.getDownloadRequestEventPojo(), DownloadRequestEvent.class);
            cancelDownload(event.getGroupId(), downloadEvent, false);
        }

    }
}
