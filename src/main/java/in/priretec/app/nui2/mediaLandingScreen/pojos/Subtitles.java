package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One subtitle file of a content's source; the file lives at mediaFilesHost + fileId.
 * Serializable because ContentSource, which holds it, travels in an Intent as part of
 * ResponseForAllowedToWatch.
 */
public class Subtitles implements Serializable {

    @SerializedName("fileId")
    @Expose
    private String fileId;

    @SerializedName("languageCode")
    @Expose
    private String languageCode;

    public String getFileId() {
        return fileId;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
