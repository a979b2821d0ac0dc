/*
 * Models one media item in the watch history as Gson reads it: the media's id, title, slug, type
 * and posters, plus the Episode records listed under it. Fields map to the JSON keys in their
 * annotations and are reached only through plain getters and setters.
 */
package in.priretec.app.nui2.watchHistory.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;

import java.io.Serializable;
import java.util.List;

public class WatchHistoryPojo implements Serializable {
    /**
     * Null rather than empty when the key is absent, as with mediaPosters, so callers must
     * null-check before looping.
     */
    @SerializedName("episodeList")
    @Expose
    private List<Episode> episodeList = null;

    @SerializedName("mediaId")
    @Expose
    private String mediaId;

    @SerializedName("mediaPosters")
    @Expose
    private List<Posters> mediaPosters = null;

    @SerializedName("mediaTitle")
    @Expose
    private String mediaTitle;

    @SerializedName("mediaTitleYearSlug")
    @Expose
    private String mediaTitleYearSlug;

    /**
     * Kept as a free string; nothing here limits it to a fixed set of values.
     */
    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    public List<Episode> getEpisodeList() {
        return episodeList;
    }

    public String getMediaId() {
        return mediaId;
    }

    public List<Posters> getMediaPosters() {
        return mediaPosters;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaTitleYearSlug() {
        return mediaTitleYearSlug;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setEpisodeList(List<Episode> list) {
        this.episodeList = list;
    }

    public void setMediaId(String str) {
        this.mediaId = str;
    }

    public void setMediaPosters(List<Posters> list) {
        this.mediaPosters = list;
    }

    public void setMediaTitle(String str) {
        this.mediaTitle = str;
    }

    public void setMediaTitleYearSlug(String str) {
        this.mediaTitleYearSlug = str;
    }

    public void setMediaType(String str) {
        this.mediaType = str;
    }
}
