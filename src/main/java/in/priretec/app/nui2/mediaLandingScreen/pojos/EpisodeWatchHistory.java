package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Watch-history entry of one episode. The JSON keys are the server's short ones, as in
 * ContinueWatchingPojo (sn, en, st, tt). A missing key reads 0.
 */
public class EpisodeWatchHistory {

    @SerializedName("sn")
    @Expose
    private int seasonNumber;

    @SerializedName("en")
    @Expose
    private int episodeNumber;

    /**
     * Seconds. Kept as double so that a fractional value still parses; the getters truncate to
     * whole seconds, which is what the progress bars and the player position need.
     */
    @SerializedName("st")
    @Expose
    private double seekTime;

    @SerializedName("tt")
    @Expose
    private double totalTime;

    @SerializedName("percentComplete")
    @Expose
    private double percentComplete;

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getSeekTime() {
        return (int) seekTime;
    }

    public int getTotalTime() {
        return (int) totalTime;
    }

    public double getPercentComplete() {
        return percentComplete;
    }
}
