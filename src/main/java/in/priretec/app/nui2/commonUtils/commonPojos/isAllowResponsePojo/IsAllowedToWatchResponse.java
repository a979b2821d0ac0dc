/*
 * Gson model of a watch-permission reply, mapping the JSON keys mediaSummary and videoUrl onto
 * fields. Both carry @Expose, so they are kept even by a Gson set to exclude unexposed fields. A
 * key absent from the JSON leaves its field null.
 */
package in.priretec.app.nui2.commonUtils.commonPojos.isAllowResponsePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.playerScreen.pojos.MediaSummaryIsAllowed;

public class IsAllowedToWatchResponse {
    @SerializedName("mediaSummary")
    @Expose
    private MediaSummaryIsAllowed mediaSummary;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    public MediaSummaryIsAllowed getMediaSummary() {
        return mediaSummary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMediaSummary(MediaSummaryIsAllowed mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
