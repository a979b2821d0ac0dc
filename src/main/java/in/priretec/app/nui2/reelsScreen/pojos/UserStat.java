/*
 * Gson model of three per-user boolean flags for a reel, keyed like, reelId and report. As
 * primitives, they read false whenever the JSON omits a key, so absence and an explicit false look
 * the same.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStat {

    @SerializedName("like")
    @Expose
    private boolean like;
    /**
     * Typed boolean like its neighbours, so this key is read as a flag rather than an id string.
     */
    @SerializedName("reelId")
    @Expose
    private boolean reelId;
    @SerializedName("report")
    @Expose
    private boolean report;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isReelId() {
        return reelId;
    }

    public void setReelId(boolean reelId) {
        this.reelId = reelId;
    }

    public boolean isReport() {
        return report;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

}
