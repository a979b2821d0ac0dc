/*
 * Holds four ad settings that Gson maps from JSON, with each field's @SerializedName matching its
 * own name. @Expose keeps each field included when Gson is built to handle only exposed fields.
 * All types are boxed, so a key missing from the JSON leaves its field null.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalAdsPojo {
    @Expose
    @SerializedName("defaultZoneId")
    private String defaultZoneId;
    /**
     * Stored as an Integer, unlike the String defaultZoneId, so this value is read as a number
     * while the default zone stays text.
     */
    @Expose
    @SerializedName("noAdZoneId")
    private Integer noAdZoneId;
    @Expose
    @SerializedName("vastBaseURL")
    private String vastBaseURL;
    @Expose
    @SerializedName("vastServerEnabled")
    private Boolean vastServerEnabled;

    public String getDefaultZoneId() {
        return defaultZoneId;
    }

    public Integer getNoAdZoneId() {
        return noAdZoneId;
    }

    public String getVastBaseURL() {
        return vastBaseURL;
    }

    public Boolean getVastServerEnabled() {
        return vastServerEnabled;
    }

    public void setDefaultZoneId(String defaultZoneId) {
        this.defaultZoneId = defaultZoneId;
    }

    public void setNoAdZoneId(Integer noAdZoneId) {
        this.noAdZoneId = noAdZoneId;
    }

    public void setVastBaseURL(String vastBaseURL) {
        this.vastBaseURL = vastBaseURL;
    }

    public void setVastServerEnabled(Boolean vastServerEnabled) {
        this.vastServerEnabled = vastServerEnabled;
    }
}
