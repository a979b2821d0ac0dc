/*
 * Holds the metadata of one title or episode queued for download. Gson can fill the ten annotated
 * fields from JSON, or callers build it through the constructor and setters. The download URL,
 * duration, censor rating and language are set in code. getDownloadVideoId picks the key a
 * download is stored under, falling back from the episode id to the content id.
 */
package in.priretec.app.BackgroundServices.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaFileToBeDownloaded {
    /**
     * Gson reads this field from either "id" or "_id", so both payload shapes fill the same value.
     */
    @Expose
    @SerializedName(value = "id", alternate = "_id")
    private String id;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    @Expose
    @SerializedName("episodeId")
    private String episodeId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("episodeTitle")
    private String episodeTitle;
    @Expose
    @SerializedName("portraitPosterId")
    private String portraitPosterId;
    @Expose
    @SerializedName("landscapePosterId")
    private String landscapePosterId;
    /**
     * Boxed, so an absent JSON key leaves it null; callers that unbox it need a null check.
     */
    @Expose
    @SerializedName("seasonNumber")
    private Integer seasonNumber;
    @Expose
    @SerializedName("episodeNumber")
    private Integer episodeNumber;
    /**
     * Also boxed and may be null when the key is missing, so unboxing getSingleFile() directly can
     * throw.
     */
    @Expose
    @SerializedName("singleFile")
    private Boolean singleFile;
    private String downloadFileUrl;
    private double duration;
    private String censorRating,language;

    public MediaFileToBeDownloaded() {
    }

    /**
     * Sets everything except episodeTitle, duration and censorRating. Those keep null and 0.0
     * until their setters are called.
     */
    public MediaFileToBeDownloaded(String id, String seasonId, String episodeId, String title, String portraitPosterId, String landscapePosterId, Integer seasonNumber, Integer episodeNumber, Boolean singleFile, String downloadFileUrl, String language) {
        this.id = id;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.title = title;
        this.portraitPosterId = portraitPosterId;
        this.landscapePosterId = landscapePosterId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.singleFile = singleFile;
        this.downloadFileUrl = downloadFileUrl;
        this.language = language;
    }

    public String getCensorRating() {
        return censorRating;
    }

    public String getDownloadFileUrl() {
        return downloadFileUrl;
    }

    public double getDuration() {
        return duration;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getId() {
        return id;
    }

    /**
     * The id a download is stored and named under: the episode id when it is non-empty, otherwise
     * the content id.
     */
    public String getDownloadVideoId() {
        // Example: episodeId "" with id "abc" yields "abc", and episodeId "e7" yields "e7". Null
        // and empty are treated alike, so a blank episode id never becomes the key.
        return episodeId != null && episodeId.length() > 0 ? episodeId : id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getLanguage() {
        return language;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Boolean getSingleFile() {
        return singleFile;
    }

    public String getTitle() {
        return title;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDownloadFileUrl(String downloadFileUrl) {
        this.downloadFileUrl = downloadFileUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSingleFile(Boolean singleFile) {
        this.singleFile = singleFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
