/*
 * Gson model for one media item inside a home-screen category, mapping short JSON keys such as
 * "mid", "tt" and "ucs" onto readable field names. It nests a ContentWatchPermit read from "cwp"
 * and a PostersNew read from "ps", and UICategoriesParent holds a list of these items. All
 * fourteen fields carry @Expose, so Gson reads all of them even when it requires that annotation.
 * The accessors only store and return values; none of them copies, checks or defaults anything.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UICategoryMediaContent {
    /**
     * Decoded as a nested object, so its JSON value must be an object or null; any other shape
     * makes Gson fail to parse the whole item.
     */
    @Expose
    @SerializedName("cwp")
    public ContentWatchPermit contentWatchPermit;
    /**
     * Only displayType, externalUrl, nordeNixPriceTier and platform are private, so they can be
     * reached only through their accessors.
     */
    @Expose
    @SerializedName("dt")
    private String displayType;
    @Expose
    @SerializedName("eu")
    private String externalUrl;
    /**
     * Boxed, so an absent key gives null rather than 0.
     */
    @Expose
    @SerializedName("internalRating")
    public Integer internalRating;
    @Expose
    @SerializedName("mid")
    public String mediaId;
    /**
     * Boxed, so an absent "isNordeNix" yields null rather than false, and unboxing
     * getNordeNix() in a condition then throws NullPointerException. The accessors are named
     * getNordeNix and setNordeNix, not isNordeNix.
     */
    @Expose
    @SerializedName("isNordeNix")
    public Boolean isNordeNix;
    @Expose
    @SerializedName("ppvpt")
    private String nordeNixPriceTier;
    /**
     * For a List field, a default Gson builds an ArrayList. getPlatform returns that same list, so
     * a caller that changes it changes this item.
     */
    @Expose
    @SerializedName("platform")
    private List<String> platform;
    /**
     * Kept as a nested PostersNew, so a poster's file id is reached as getPosters().getFileId().
     * That call throws NullPointerException when "ps" is missing.
     */
    @Expose
    @SerializedName("ps")
    public PostersNew posters;
    @Expose
    @SerializedName("recordStatus")
    public String recordStatus;
    /**
     * Held as the raw JSON string; no date parsing happens here, so any format checks belong to
     * the reader.
     */
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;
    @Expose
    @SerializedName("tt")
    public String title;
    @Expose
    @SerializedName("tys")
    public String titleYearSlug;
    @Expose
    @SerializedName("ucs")
    public String uiCategorySlug;

    public ContentWatchPermit getContentWatchPermit() {
        return contentWatchPermit;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Boolean getNordeNix() {
        return isNordeNix;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public PostersNew getPosters() {
        return posters;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getUiCategorySlug() {
        return uiCategorySlug;
    }

    public void setContentWatchPermit(ContentWatchPermit contentWatchPermit) {
        this.contentWatchPermit = contentWatchPermit;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no "this." to reach
     * isNordeNix.
     */
    public void setNordeNix(Boolean nordeNix) {
        isNordeNix = nordeNix;
    }

    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosters(PostersNew posters) {
        this.posters = posters;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setUiCategorySlug(String uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }
}
