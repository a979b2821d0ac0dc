/*
 * Gson model for an episode: its content id, title, description, season and episode numbers,
 * poster, main media title and nested MediaSummery. Fields are public and also have getters and
 * setters, so code may read them either way with the same result.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextEpisode
{

    /**
     * Each SerializedName matches its field name, so the keys would map the same without it;
     * Expose matters only when Gson is built to require it.
     */
    @SerializedName("contentDescription")
    @Expose
    public String contentDescription;
    @SerializedName("contentId")
    @Expose
    public String contentId;
    @SerializedName("contentTitle")
    @Expose
    public String contentTitle;
    /**
     * Boxed Integer, null when the JSON lacks the key, so unboxing without a check throws.
     */
    @SerializedName("episodeNumber")
    @Expose
    public Integer episodeNumber;
    @SerializedName("mainMediaTitle")
    @Expose
    public String mainMediaTitle;
    /**
     * Nested object that Gson leaves null when the key is missing, so check it before calling
     * getMainContentSummary.
     */
    @SerializedName("mediaSummary")
    @Expose
    public MediaSummery mediaSummary;
    @SerializedName("poster")
    @Expose
    public String poster;
    @SerializedName("seasonNumber")
    @Expose
    public Integer seasonNumber;

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getMainMediaTitle() {
        return mainMediaTitle;
    }

    public MediaSummery getMediaSummary() {
        return mediaSummary;
    }

    public String getPoster() {
        return poster;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setMainMediaTitle(String mainMediaTitle) {
        this.mainMediaTitle = mainMediaTitle;
    }

    public void setMediaSummary(MediaSummery mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
