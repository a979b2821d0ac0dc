package in.priretec.app.nui2.downloadService.pojos;

/**
 * Progress of one file of an episode download, posted by the download service.
 */
public class EpisodeProgressPojo {

    /** Percent, 0 to 100. */
    private final int progress;
    private final DownloadRequestEvent downloadRequestEvent;
    /** True for the video, false for a poster. */
    private final boolean videoFile;

    public EpisodeProgressPojo(int progress, DownloadRequestEvent downloadRequestEvent, boolean videoFile) {
        this.progress = progress;
        this.downloadRequestEvent = downloadRequestEvent;
        this.videoFile = videoFile;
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
}
