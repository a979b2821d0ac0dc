package in.priretec.app.nui2.downloadService.pojos;

/**
 * Tells the downloads list to refresh. From the download service with fromBackgroundService true,
 * it marks one title complete with its video path; otherwise the list reloads from the store.
 */
public class DownloadPageRefreshEvent {

    private final String parentMediaId;
    /** Local path of the finished video; empty when not known. */
    private final String mediaUrl;
    private final boolean fromBackgroundService;
    /** Whether the mini download view goes back to the next queued item. */
    private final boolean needToResetMiniDownloadView;

    /** Resets the mini download view; the four-argument form is used where that is not wanted. */
    public DownloadPageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService) {
        this(parentMediaId, mediaUrl, fromBackgroundService, true);
    }

    public DownloadPageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService,
                                    boolean needToResetMiniDownloadView) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.fromBackgroundService = fromBackgroundService;
        this.needToResetMiniDownloadView = needToResetMiniDownloadView;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isFromBackgroundService() {
        return fromBackgroundService;
    }

    public boolean isNeedToResetMiniDownloadView() {
        return needToResetMiniDownloadView;
    }
}
