package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One playable language track of a content's source.
 * Serializable because ContentSource, which holds it, travels in an Intent as part of
 * ResponseForAllowedToWatch.
 */
public class VideoSourceInfo implements Serializable {

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("languageCode")
    @Expose
    private String languageCode;

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
