/*
 * Gson model for the media nested inside a watch-later entry: an id, a main type, a title slug and
 * a list of Posters, each bound to the JSON key named in its @SerializedName.
 */
package in.priretec.app.nui2.watchLaterList.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;

import java.util.List;

public class mediaSummary {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    /**
     * Field declaration order does not matter to Gson, which binds these by annotation name even
     * though they appear after the accessors.
     */
    @SerializedName("mediaMainType")
    @Expose
    private String mediaMainType;

    @SerializedName("posters")
    @Expose
    private List<Posters> posters;

    @SerializedName("titleSlug")
    @Expose
    private String titleSlug;

}
