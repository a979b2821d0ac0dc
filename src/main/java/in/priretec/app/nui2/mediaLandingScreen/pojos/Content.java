package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playable piece of a title: the main film, an episode, a trailer or an extra.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("contentMetaData")
    @Expose
    private ContentMetaData contentMetaData;

    @SerializedName("contentSource")
    @Expose
    private ContentSource contentSource;

    public String getId() {
        return id;
    }

    public ContentMetaData getContentMetaData() {
        return contentMetaData;
    }

    public ContentSource getContentSource() {
        return contentSource;
    }
}
