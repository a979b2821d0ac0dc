package in.priretec.app.nui2.downloadService.pojos;

/**
 * Posted by the download service when all files of an episode are downloaded, so the episode
 * list marks that episode complete.
 */
public class DownloadEpisodePageRefreshEvent {

    private final String parentMediaId;
    private final String mediaUrl;
    private final boolean fromBackgroundService;
    /** Episode id of the finished episode. */
    private final String episodeMediaId;

    public DownloadEpisodePageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService,
                                           String episodeMediaId) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.fromBackgroundService = fromBackgroundService;
        this.episodeMediaId = episodeMediaId;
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

    public String getEpisodeMediaId() {
        return episodeMediaId;
    }
}
