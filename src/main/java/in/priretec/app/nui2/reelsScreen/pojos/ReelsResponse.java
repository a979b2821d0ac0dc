/*
 * Top-level Gson model for one reel. It gathers id, timing, display and category strings, the
 * fileURL string with its cookie values in ReelExtra, a Content summary, a ReelsMediaSummary, a
 * Meta record of counts and the user's UserStat. Most fields are public, but contentId, extra and
 * fileURL are private and reachable only through their accessors. Nested objects and lists stay
 * null when the JSON omits them, so a chain like getMeta().getLikeCounts().getCount() can meet
 * null at every step.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;

import java.util.List;

public class ReelsResponse {

    /**
     * Private, unlike most neighbours, so getContentId is the only way to read it from outside.
     */
    @SerializedName("contentId")
    @Expose
    private String contentId;
    /**
     * Uses the Content type from the media landing screen package, so changes to that class also
     * change how this key is parsed.
     */
    @SerializedName("contentSummary")
    @Expose
    public Content contentSummary;
    /**
     * createdAt and modifiedAt stay raw strings; no ordering or date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    public String createdAt;
    @SerializedName("displayLink")
    @Expose
    public String displayLink;
    @SerializedName("displayType")
    @Expose
    public String displayType;
    /**
     * The cookie values live apart from fileURL, so code that needs both must read getFileURL and
     * getExtra separately and handle either being null.
     */
    @SerializedName("extra")
    @Expose
    private ReelExtra extra;
    @SerializedName("fileURL")
    @Expose
    private String fileURL;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("genreTags")
    @Expose
    public List<String> genreTags = null;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Integer, so a missing rating stays null instead of 0.
     */
    @SerializedName("internalRating")
    @Expose
    public Integer internalRating;
    @SerializedName("mediaOwner")
    @Expose
    public String mediaOwner;
    /**
     * This nested summary has its own id, displayType, platform, posters and titleYearSlug, which
     * share names with fields on this class; the two sets are parsed independently and nothing
     * keeps them equal.
     */
    @SerializedName("mediaSummary")
    @Expose
    public ReelsMediaSummary mediaSummary;
    /**
     * Source of the like, report and view counters through Meta and Counts.
     */
    @SerializedName("meta")
    @Expose
    public Meta meta;
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    @SerializedName("platform")
    @Expose
    public List<String> platform = null;
    /**
     * Uses the Posters type from the home screen package, as ReelsMediaSummary does.
     */
    @SerializedName("posters")
    @Expose
    public List<Posters> posters = null;
    @SerializedName("recordStatus")
    @Expose
    public String recordStatus;
    @SerializedName("reelCategory")
    @Expose
    public String reelCategory;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;
    /**
     * Holds a list of strings despite the singular-looking key, and is null when absent.
     */
    @SerializedName("uiCategorySlug")
    @Expose
    public List<String> uiCategorySlug = null;
    /**
     * Null when the key is missing; only once present do its flags default to false.
     */
    @SerializedName("userStat")
    @Expose
    public UserStat userStat;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Content getContentSummary() {
        return contentSummary;
    }

    public void setContentSummary(Content contentSummary) {
        this.contentSummary = contentSummary;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisplayLink() {
        return displayLink;
    }

    public void setDisplayLink(String displayLink) {
        this.displayLink = displayLink;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public ReelExtra getExtra() {
        return extra;
    }

    public void setExtra(ReelExtra extra) {
        this.extra = extra;
    }

    /**
     * The sole public route to the private fileURL field.
     */
    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public List<String> getGenreTags() {
        return genreTags;
    }

    public void setGenreTags(List<String> genreTags) {
        this.genreTags = genreTags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public String getMediaOwner() {
        return mediaOwner;
    }

    public void setMediaOwner(String mediaOwner) {
        this.mediaOwner = mediaOwner;
    }

    public ReelsMediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public void setMediaSummary(ReelsMediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getReelCategory() {
        return reelCategory;
    }

    public void setReelCategory(String reelCategory) {
        this.reelCategory = reelCategory;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public List<String> getUiCategorySlug() {
        return uiCategorySlug;
    }

    public void setUiCategorySlug(List<String> uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }

    /**
     * May return null, so check it before calling isLike or isReport.
     */
    public UserStat getUserStat() {
        return userStat;
    }

    public void setUserStat(UserStat userStat) {
        this.userStat = userStat;
    }


}
