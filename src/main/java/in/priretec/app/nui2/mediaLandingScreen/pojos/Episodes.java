package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One episode of a season. episodeNumber is boxed (callers unbox it with intValue()).
 * seekTime, totalTime (seconds) and percentComplete are not sent with the media details: the landing
 * screen copies them in from the episode watch history, so they are primitives that read 0 until then.
 */
public class Episodes {

    @SerializedName("mainContent")
    @Expose
    private Content mainContent;

    @SerializedName("episodeNumber")
    @Expose
    private Integer episodeNumber;

    @SerializedName("percentComplete")
    @Expose
    private double percentComplete;

    @SerializedName("seekTime")
    @Expose
    private int seekTime;

    @SerializedName("totalTime")
    @Expose
    private int totalTime;

    public Content getMainContent() {
        return mainContent;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public double getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(double percentComplete) {
        this.percentComplete = percentComplete;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
