package in.priretec.app.nui2.downloadService.pojos;

/**
 * Progress of one file of a single-media download, posted by the download service.
 */
public class ProgressPojo {

    /** Percent, 0 to 100. */
    private final int progress;
    private final DownloadRequestEvent downloadRequestEvent;
    /** True for the video, false for a poster. */
    private final boolean videoFile;
    /** fetch2 group id of the download. */
    private final int groupId;

    public ProgressPojo(int progress, DownloadRequestEvent downloadRequestEvent, boolean videoFile, int groupId) {
        this.progress = progress;
        this.downloadRequestEvent = downloadRequestEvent;
        this.videoFile = videoFile;
        this.groupId = groupId;
    }

    public int getProgress() {
        return progress;
    }

    public DownloadRequestEvent getDownloadRequestEvent() {
        return downloadRequestEvent;
    }

    public boolean isVideoFile() {
        return videoFile;
    }

    public int getGroupId() {
        return groupId;
    }
}
