package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Where a content can be played from: its language tracks and subtitle files.
 * Serializable because MediaSummaryIsAllowed (inside ResponseForAllowedToWatch) is passed as a
 * Serializable Intent extra.
 */
public class ContentSource implements Serializable {

    @SerializedName("videoSourceInfo")
    @Expose
    private List<VideoSourceInfo> videoSourceInfo;

    @SerializedName("subtitles")
    @Expose
    private List<Subtitles> subtitles;

    public List<VideoSourceInfo> getVideoSourceInfo() {
        return videoSourceInfo;
    }

    public List<Subtitles> getSubtitles() {
        return subtitles;
    }
}
