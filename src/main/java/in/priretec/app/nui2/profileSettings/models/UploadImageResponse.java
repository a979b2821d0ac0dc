/*
 * Carries three strings from a JSON response. Gson maps the keys baseUrl, relativeUrl and
 * relativeUrlPath onto the fields through the no-argument constructor. @Expose keeps each field in
 * when Gson is set to skip unannotated ones, and the getters and setters only read and write those
 * fields.
 */
package in.priretec.app.nui2.profileSettings.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {

    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;
    @Expose
    @SerializedName("relativeUrl")
    private String relativeUrl;
    @Expose
    @SerializedName("relativeUrlPath")
    private String relativeUrlPath;

    public UploadImageResponse() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getRelativeUrlPath() {
        return relativeUrlPath;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public void setRelativeUrlPath(String relativeUrlPath) {
        this.relativeUrlPath = relativeUrlPath;
    }
}
