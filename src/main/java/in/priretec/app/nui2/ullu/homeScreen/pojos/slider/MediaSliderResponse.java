/*
 * Gson model for one element of the home-screen media slider. It carries a media id, a title, a
 * title slug, a description, a URL and three separate poster ids, each bound to its JSON key by
 * @SerializedName and included through @Expose. Every field is a String, so absent keys come back
 * as null, and the accessors return values unchanged.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaSliderResponse {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("mediaId")
    private String mediaId;
    /**
     * portraitPosterId, posterFileId and squarePosterId are filled independently of one another,
     * so any one of them may be present while the others are null.
     */
    @Expose
    @SerializedName("portraitPosterId")
    private String portraitPosterId;
    @Expose
    @SerializedName("posterFileId")
    private String posterFileId;
    /**
     * Kept as a free-form string rather than an enum, so an unexpected value from the server
     * passes through without failing deserialization.
     */
    @Expose
    @SerializedName("sliderElementType")
    private String sliderElementType;
    @Expose
    @SerializedName("squarePosterId")
    private String squarePosterId;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The JSON key "titleYearSlug" differs from the field name, so renaming the field is harmless,
     * but changing the annotation stops the value from being read.
     */
    @Expose
    @SerializedName("titleYearSlug")
    private String titleSlug;
    @Expose
    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public String getSliderElementType() {
        return sliderElementType;
    }

    public String getSquarePosterId() {
        return squarePosterId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
    }

    public void setSliderElementType(String sliderElementType) {
        this.sliderElementType = sliderElementType;
    }

    public void setSquarePosterId(String squarePosterId) {
        this.squarePosterId = squarePosterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
