/*
 * Gson model of a reel's metadata record: string ids and a modification time, plus three Counts
 * objects for likes, reports and views. Every field is public and also wrapped by a plain getter
 * and setter, so both routes read the same value.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Any of the three Counts objects can be null when its key is absent, so reading
     * likeCounts.count needs a null check on each step.
     */
    @SerializedName("likeCounts")
    @Expose
    public Counts likeCounts;
    /**
     * Kept as the raw JSON string; nothing here parses it as a date.
     */
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    /**
     * reelId and reelMetaId are separate fields from id, and nothing in this class relates them.
     */
    @SerializedName("reelId")
    @Expose
    public String reelId;
    @SerializedName("reelMetaId")
    @Expose
    public String reelMetaId;
    @SerializedName("reportCounts")
    @Expose
    public Counts reportCounts;
    @SerializedName("viewCounts")
    @Expose
    public Counts viewCounts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Counts getLikeCounts() {
        return likeCounts;
    }

    public void setLikeCounts(Counts likeCounts) {
        this.likeCounts = likeCounts;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getReelId() {
        return reelId;
    }

    public void setReelId(String reelId) {
        this.reelId = reelId;
    }

    public String getReelMetaId() {
        return reelMetaId;
    }

    public void setReelMetaId(String reelMetaId) {
        this.reelMetaId = reelMetaId;
    }

    public Counts getReportCounts() {
        return reportCounts;
    }

    public void setReportCounts(Counts reportCounts) {
        this.reportCounts = reportCounts;
    }

    public Counts getViewCounts() {
        return viewCounts;
    }

    public void setViewCounts(Counts viewCounts) {
        this.viewCounts = viewCounts;
    }


}
