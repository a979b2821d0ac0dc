package in.priretec.app.CommonUtils;

import com.google.gson.Gson;

import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadStatus;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Reads the download service's state from ObjectBox for the Downloads screen. The queue is the
 * DownloadQueuePojo box (one row per video still to download, the running one marked active); a
 * download is identified by its fetch group id, the "index" the screen passes back here and in
 * DownloadPauseResumeEvent. Pause flags and progress live on the parent record (single media) or
 * on the episode's child record.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /** Number of videos in the queue, the running one included. */
    public static long getQueueCount(BoxStore boxStore) {
        return boxStore.boxFor(DownloadQueuePojo.class).count();
    }

    public static boolean hasPendingDownloads(BoxStore boxStore) {
        return getQueueCount(boxStore) > 0;
    }

    /** Group id of the running download, or 0 when no queue row is active. */
    public static int getCurrentDownloadIndex(BoxStore boxStore) {
        DownloadQueuePojo active = boxStore.boxFor(DownloadQueuePojo.class).query()
                .equal(DownloadQueuePojo_.isActive, true).build().findFirst();
        return active == null ? 0 : active.getGroup_ID();
    }

    /** The request of the first row in the queue, or null when the queue is empty. */
    public static DownloadRequestEvent getQueuedDownloadRequestEvent(BoxStore boxStore) {
        List<DownloadQueuePojo> rows = boxStore.boxFor(DownloadQueuePojo.class).getAll();
        if (rows.isEmpty()) return null;
        return parse(rows.get(0));
    }

    /** The request of the queue row with this group id, or null. */
    public static DownloadRequestEvent getDownloadRequestEvent(BoxStore boxStore, int groupId) {
        return parse(findRow(boxStore, groupId));
    }

    /**
     * PAUSE when the record of this group's download is paused, DOWNLOADING otherwise, and null
     * when no queue row has this group id.
     */
    public static DownloadStatus getDownloadStatus(BoxStore boxStore, int groupId) {
        DownloadRequestEvent event = getDownloadRequestEvent(boxStore, groupId);
        if (event == null) return null;
        if (event.isSingleMedia()) {
            DownloadParentPojo parent = findParent(boxStore, event);
            return parent != null && parent.isPause() ? DownloadStatus.PAUSE : DownloadStatus.DOWNLOADING;
        }
        DownloadChildPojo child = findChild(boxStore, event);
        return child != null && child.isPause() ? DownloadStatus.PAUSE : DownloadStatus.DOWNLOADING;
    }

    /** Last stored progress (0 to 100) of this group's download; 0 when unknown. */
    public static int getDownloadProgress(BoxStore boxStore, int groupId) {
        DownloadRequestEvent event = getDownloadRequestEvent(boxStore, groupId);
        if (event == null) return 0;
        if (event.isSingleMedia()) {
            DownloadParentPojo parent = findParent(boxStore, event);
            return parent == null ? 0 : parent.getProgress();
        }
        DownloadChildPojo child = findChild(boxStore, event);
        return child == null ? 0 : child.getProgress();
    }

    private static DownloadQueuePojo findRow(BoxStore boxStore, int groupId) {
        for (DownloadQueuePojo row : boxStore.boxFor(DownloadQueuePojo.class).getAll()) {
            if (row.getGroup_ID() == groupId) return row;
        }
        return null;
    }

    private static DownloadRequestEvent parse(DownloadQueuePojo row) {
        if (row == null || row.getDownloadEventPojo() == null) return null;
        try {
            return new Gson().fromJson(row.getDownloadEventPojo(), DownloadRequestEvent.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static DownloadParentPojo findParent(BoxStore boxStore, DownloadRequestEvent event) {
        if (event.getParentMediaId() == null) return null;
        Box<DownloadParentPojo> box = boxStore.boxFor(DownloadParentPojo.class);
        return box.query().equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(),
                QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
    }

    private static DownloadChildPojo findChild(BoxStore boxStore, DownloadRequestEvent event) {
        if (event.getEpisodeId() == null) return null;
        Box<DownloadChildPojo> box = boxStore.boxFor(DownloadChildPojo.class);
        return box.query().equal(DownloadChildPojo_.episodeId, event.getEpisodeId(),
                QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
    }
}
