package in.priretec.app.nui2.downloadService.pojos;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Seasons;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

/**
 * What the user chose to download on a media landing screen, kept while the quality dialog and
 * the allowed-to-watch check run. The screen then turns it into a DownloadRequestEvent.
 */
public class DownloadCurrentSelected {

    private final boolean singleMedia;
    private String mediaId;
    private String contentId;
    /** Episode and season, for an episode of a series only. */
    private Episodes episode;
    private Seasons seasons;
    /** Answer of the allowed-to-watch check; its file URL is what gets downloaded. */
    private ResponseForAllowedToWatch responseForAllowedToWatch;

    public DownloadCurrentSelected(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Episodes getEpisode() {
        return episode;
    }

    public void setEpisode(Episodes episode) {
        this.episode = episode;
    }

    public Seasons getSeasons() {
        return seasons;
    }

    public void setSeasons(Seasons seasons) {
        this.seasons = seasons;
    }

    public ResponseForAllowedToWatch getResponseForAllowedToWatch() {
        return responseForAllowedToWatch;
    }

    public void setResponseForAllowedToWatch(ResponseForAllowedToWatch responseForAllowedToWatch) {
        this.responseForAllowedToWatch = responseForAllowedToWatch;
    }
}
