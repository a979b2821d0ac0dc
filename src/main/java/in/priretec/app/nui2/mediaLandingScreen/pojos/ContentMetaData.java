/*
 * Gson fills every field from the JSON key in its @SerializedName; there are no setters, so the
 * metadata stays as parsed.
 */
package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Descriptive metadata of one piece of content. durationInMinutes is boxed and stays null when
 * absent; callers unbox it with intValue().
 */
public class ContentMetaData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("titleYearSlug")
    @Expose
    private String titleYearSlug;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Null, not empty, when the key is absent, as with every list here, so loops over cast,
     * ratingTags or posters must check for null first.
     */
    @SerializedName("cast")
    @Expose
    private List<String> cast;

    @SerializedName("director")
    @Expose
    private String director;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("ratingTags")
    @Expose
    private List<String> ratingTags;

    @SerializedName("durationInMinutes")
    @Expose
    private Integer durationInMinutes;

    /**
     * These are the mediaLandingScreen Posters, not the ullu.homeScreen ones; each image is at the
     * media files host plus its fileId.
     */
    @SerializedName("posters")
    @Expose
    private List<Posters> posters;

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getRating() {
        return rating;
    }

    public List<String> getRatingTags() {
        return ratingTags;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public List<Posters> getPosters() {
        return posters;
    }
}
