package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * How a content relates to its title (main content, episode, trailer ...).
 * Serializable for the same reason as ContentSource.
 */
public class ContentRelation implements Serializable {

    @SerializedName("contentType")
    @Expose
    private String contentType;

    public String getContentType() {
        return contentType;
    }
}
