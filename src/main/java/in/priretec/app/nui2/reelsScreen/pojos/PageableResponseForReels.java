package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the reels feed: the reels of the page and the extra block that carries the signed
 * cookie values the player needs to fetch their streams.
 */
public class PageableResponseForReels {

    @SerializedName("content")
    @Expose
    private List<ReelsResponse> content;
    @SerializedName("extra")
    @Expose
    private ReelExtra extra;

    public List<ReelsResponse> getContent() {
        return content;
    }

    public void setContent(List<ReelsResponse> content) {
        this.content = content;
    }

    public ReelExtra getExtra() {
        return extra;
    }

    public void setExtra(ReelExtra extra) {
        this.extra = extra;
    }

}
