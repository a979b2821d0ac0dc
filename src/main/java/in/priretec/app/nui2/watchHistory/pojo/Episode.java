/*
 * Holds one watched-episode record as Gson maps it from JSON: each field is filled from the JSON
 * key named in its @SerializedName annotation. Fields are read and replaced only through plain
 * getters and setters, with no checks or derived values. WatchHistoryPojo carries a list of these
 * for each media item.
 */
package in.priretec.app.nui2.watchHistory.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an Episode also writes episodePosters, so that list and its Posters
 * elements must be serializable or writing throws NotSerializableException.
 */
public class Episode implements Serializable {

    @SerializedName("contentId")
    @Expose
    private String contentId;

    @SerializedName("contentTitleYearSlug")
    @Expose
    private String contentTitleYearSlug;

    /**
     * createdAt and modifiedAt stay as the raw JSON strings; nothing here parses them, so any date
     * handling happens in the caller.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    /**
     * Boxed so that a missing key stays null; unboxing a null episodeNumber or seasonNumber into
     * an int throws NullPointerException.
     */
    @SerializedName("episodeNumber")
    @Expose
    private Integer episodeNumber;

    /**
     * Stays null, not empty, when the JSON has no episodePosters key, so readers must null-check
     * before iterating.
     */
    @SerializedName("episodePosters")
    @Expose
    private List<Posters> episodePosters = null;

    @SerializedName("episodeTitle")
    @Expose
    private String episodeTitle;

    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;

    @SerializedName("seasonNumber")
    @Expose
    private Integer seasonNumber;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * A missing deleted key yields null, which is neither true nor false, so compare with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Gson matches the JSON key exactly as written, ipAdress; changing that string would stop this
     * field being filled.
     */
    @SerializedName("ipAdress")
    @Expose
    private String ipAdress;

    /**
     * Uses the same JSON key as the media-level slug on WatchHistoryPojo, and is kept separate
     * from this record's contentTitleYearSlug.
     */
    @SerializedName("mediaTitleYearSlug")
    @Expose
    private String mediaTitleYearSlug;

    public String getCity() {
        return city;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitleYearSlug() {
        return contentTitleYearSlug;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public List<Posters> getEpisodePosters() {
        return episodePosters;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public String getMediaTitleYearSlug() {
        return mediaTitleYearSlug;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitleYearSlug(String contentTitleYearSlug) {
        this.contentTitleYearSlug = contentTitleYearSlug;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodePosters(List<Posters> posters) {
        this.episodePosters = posters;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setMediaTitleYearSlug(String mediaTitleYearSlug) {
        this.mediaTitleYearSlug = mediaTitleYearSlug;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
