/*
 * Holds one row of the paged live channel response, which Gson fills through the field
 * annotations; Gson does not need the setters. The live screen reads channelType to decide whether
 * a tap is allowed, sends contentId to the watch check, and passes id and title to the player.
 */
package in.priretec.app.nui2.liveMediaScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one live channel entry, mapped by SerializedName keys, with the getters and
 * setters the list screens call. A missing internalRating becomes 0.
 */
public class LiveMediaResponse
{
    /**
     * Kept as raw strings; nothing in this class parses or checks the date values.
     */
    @SerializedName("autoLiveDateTime")

    @Expose
    private String autoLiveDateTime;
    @SerializedName("autoStopDateTime")

    @Expose
    private String autoStopDateTime;
    /**
     * The live screen compares this with ONLY_POSTER, ignoring case, and only shows a toast for
     * those entries; a null value counts as playable.
     */
    @SerializedName("channelType")

    @Expose
    private String channelType;
    /**
     * Sent as the content id in the is-allowed request and passed to the player as CONTENT_ID.
     */
    @SerializedName("contentId")

    @Expose
    private String contentId;
    @SerializedName("createdAt")

    @Expose
    private String createdAt;
    @SerializedName("description")

    @Expose
    private String description;
    /**
     * Passed to the player as MEDIA_ID; the is-allowed request sends an empty media id instead.
     */
    @SerializedName("id")

    @Expose
    private String id;
    @SerializedName("internalRating")

    @Expose
    private int internalRating;
    @SerializedName("modifiedAt")

    @Expose
    private String modifiedAt;
    @SerializedName("posterFileId")

    @Expose
    private String posterFileId;
    @SerializedName("subTitle")

    @Expose
    private String subTitle;
    /**
     * Passed to the player as MEDIA_TITLE; may be null if the server omits it.
     */
    @SerializedName("title")

    @Expose
    private String title;
    @SerializedName("titleDateSlug")

    @Expose
    private String titleDateSlug;

    public String getAutoLiveDateTime() {
        return autoLiveDateTime;
    }

    public void setAutoLiveDateTime(String autoLiveDateTime) {
        this.autoLiveDateTime = autoLiveDateTime;
    }

    public String getAutoStopDateTime() {
        return autoStopDateTime;
    }

    public void setAutoStopDateTime(String autoStopDateTime) {
        this.autoStopDateTime = autoStopDateTime;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInternalRating() {
        return internalRating;
    }

    public void setInternalRating(int internalRating) {
        this.internalRating = internalRating;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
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

    public String getTitleDateSlug() {
        return titleDateSlug;
    }

    public void setTitleDateSlug(String titleDateSlug) {
        this.titleDateSlug = titleDateSlug;
    }

}
