package in.priretec.app.nui2.downloadScreen.pojos;

/**
 * What the offline player should play: a downloaded file and the ObjectBox id of its record
 * (a DownloadParentPojo for single media, a DownloadChildPojo for an episode). Passed to
 * DownloadedPlayerActivity as Gson JSON.
 */
public class LocalMediaPlayerRequestPojo {

    /** Local path of the video. */
    private String mediaFileUrl;
    private long mediaDbId;
    /** True when mediaDbId is a DownloadParentPojo id, false for a DownloadChildPojo id. */
    private boolean singleMedia;
    private String mediaTitle;
    private String episodeTitle;
    /** Start position in ms. */
    private long seekTime;

    public LocalMediaPlayerRequestPojo(String mediaFileUrl, long mediaDbId, boolean singleMedia) {
        this.mediaFileUrl = mediaFileUrl;
        this.mediaDbId = mediaDbId;
        this.singleMedia = singleMedia;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public long getMediaDbId() {
        return mediaDbId;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }
}
