/*
 * Gson model summarising one media item for continue-watching. It carries ids, title, display
 * type, poster ids for both orientations, an external URL, season and episode ids and numbers,
 * platform, a single-file flag and a slug. The JSON keys match the field names, and the fields are
 * public, so direct field access and the getters and setters read and write the same values.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaContentSummaryContinueWatching {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("displayType")
    @Expose
    public String displayType;
    /**
     * Poster values are file id strings, not image data or URLs; portrait and landscape are
     * separate keys and either may be null.
     */
    @SerializedName("portraitPosterId")
    @Expose
    public String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose
    public String landscapePosterId;
    @SerializedName("externalUrl")
    @Expose
    public String externalUrl;
    @SerializedName("seasonId")
    @Expose
    public String seasonId;
    /**
     * Boxed Integer: a missing "seasonNumber" stays null, and unboxing it throws; episodeNumber
     * behaves the same way.
     */
    @SerializedName("seasonNumber")
    @Expose
    public Integer seasonNumber;
    /**
     * The episode is identified both by id and by number, and each is read from its own key with
     * no check that they agree.
     */
    @SerializedName("episodeId")
    @Expose
    public String episodeId;
    @SerializedName("episodeNumber")
    @Expose
    public Integer episodeNumber;
    @SerializedName("platform")
    @Expose
    public String platform;
    /**
     * Boxed Boolean, null when "singleFile" is absent.
     */
    @SerializedName("singleFile")
    @Expose
    public Boolean singleFile;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;

    public String getDisplayType() {
        return displayType;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getPlatform() {
        return platform;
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

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

}
