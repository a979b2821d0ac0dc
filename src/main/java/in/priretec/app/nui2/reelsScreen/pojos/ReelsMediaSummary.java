/*
 * Gson model for the summary nested in ReelsResponse as mediaSummary. It holds a display type, an
 * external URL, an id, an integer rating, a list of platform names, a list of Posters from the
 * home screen package, and a title slug. Fields are public and also wrapped by getters and
 * setters, and none of them is validated or defaulted beyond what Gson reads.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;

import java.util.List;

public class ReelsMediaSummary {

    @SerializedName("displayType")
    @Expose
    public String displayType;
    @SerializedName("externalUrl")
    @Expose
    public String externalUrl;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Integer, so an absent rating is null rather than 0.
     */
    @SerializedName("internalRating")
    @Expose
    public Integer internalRating;
    /**
     * The explicit null initialiser means a missing key yields null, not an empty list, so loops
     * over platform or posters need a null check first.
     */
    @SerializedName("platform")
    @Expose
    public List<String> platform = null;
    @SerializedName("posters")
    @Expose
    public List<Posters> posters = null;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * Returned exactly as parsed, with no checks on format or emptiness.
     */
    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

}
