/*
 * Gson model for one upcoming-media entry, mapping short keys such as "cid", "desc", "pfi" and
 * "tt" onto readable fields. Only some of the fields are annotated: the annotated ones bind to
 * explicit keys, while the others depend on how the Gson instance is configured.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos.upcoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMediaResponse {
    @Expose
    @SerializedName("cid")
    private String contentId;
    @Expose
    @SerializedName("desc")
    private String description;
    private String displayType;
    private String externalUrl;
    @Expose
    @SerializedName("id")
    private String id;
    private List<String> platform;
    @Expose
    @SerializedName("pfi")
    private String posterFileId;
    /**
     * A primitive int, so when the key is absent it stays 0, and a real zero cannot be told apart
     * from a missing value.
     */
    @Expose
    @SerializedName("sortKey")
    private int sortKey;
    @Expose
    @SerializedName("tt")
    private String title;
    @Expose
    @SerializedName("titleSlug")
    private String titleSlug;

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }
}
