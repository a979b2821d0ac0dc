/*
 * Gson-read season: its number, boxed and so null when absent, and its episodes, a list that is
 * null when absent.
 */
package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One season of a multi-part title.
 */
public class Seasons {

    @SerializedName("seasonNumber")
    @Expose
    private Integer seasonNumber;

    @SerializedName("episodes")
    @Expose
    private List<Episodes> episodes;

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public List<Episodes> getEpisodes() {
        return episodes;
    }
}
