package in.priretec.app.nui2.downloadService.pojos;

/**
 * Asks the download service to cancel the fetch2 group of one download, or, on logout, every
 * queued download together with the unfinished records.
 */
public class DownloadCancelRequestEvent {

    private final int groupId;
    /** The DownloadRequestEvent of the download, as Gson JSON (empty on logout). */
    private final String downloadRequestEventPojo;
    private final boolean fromLogoutEvent;

    public DownloadCancelRequestEvent(int groupId, String downloadRequestEventPojo, boolean fromLogoutEvent) {
        this.groupId = groupId;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        this.fromLogoutEvent = fromLogoutEvent;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public boolean isFromLogoutEvent() {
        return fromLogoutEvent;
    }
}
