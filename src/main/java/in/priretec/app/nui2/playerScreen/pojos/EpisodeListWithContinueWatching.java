/*
 * Gson model pairing the content summary of an episode with a watch-history record for it; both
 * are read and written through plain accessors.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.mediaLandingScreen.pojos.EpisodeWatchHistory;

public class EpisodeListWithContinueWatching
{

    /**
     * SerializedName fixes the JSON key, and Expose only has effect when Gson is built to exclude
     * fields that lack it.
     */
    @SerializedName("contentSummaryForEpMedia")
    @Expose
    private NextEpisode contentSummaryForEpMedia;
    @SerializedName("watchHistory")
    @Expose
    private EpisodeWatchHistory watchHistory;

    public NextEpisode getContentSummaryForEpMedia() {
        return contentSummaryForEpMedia;
    }

    public EpisodeWatchHistory getWatchHistory() {
        return watchHistory;
    }

    public void setContentSummaryForEpMedia(NextEpisode contentSummaryForEpMedia) {
        this.contentSummaryForEpMedia = contentSummaryForEpMedia;
    }

    public void setWatchHistory(EpisodeWatchHistory watchHistory) {
        this.watchHistory = watchHistory;
    }
}
