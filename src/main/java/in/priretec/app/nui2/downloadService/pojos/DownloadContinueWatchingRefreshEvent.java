package in.priretec.app.nui2.downloadService.pojos;

/**
 * Posted by the offline player when it closes: where the user stopped in a downloaded title or
 * episode, so the download lists can show and resume from it.
 */
public class DownloadContinueWatchingRefreshEvent {

    /** Parent media id for single media, episode id for an episode. */
    private final String mediaId;
    /** Position in ms. */
    private final long seekTime;
    /** Length of the video in ms. */
    private final long duration;

    public DownloadContinueWatchingRefreshEvent(String mediaId, long seekTime, long duration) {
        this.mediaId = mediaId;
        this.seekTime = seekTime;
        this.duration = duration;
    }

    public String getMediaId() {
        return mediaId;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public long getDuration() {
        return duration;
    }
}
