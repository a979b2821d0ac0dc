package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Watch history of a title's episodes (answer of ApiConstants.watchHistoryMediaIdUrl). The list is
 * null when the key is absent.
 */
public class EpisodeContinueWatchingPojo {

    @SerializedName("episodeWatchHistoryList")
    @Expose
    private List<EpisodeWatchHistory> episodeWatchHistoryList;

    public List<EpisodeWatchHistory> getEpisodeWatchHistoryList() {
        return episodeWatchHistoryList;
    }
}
