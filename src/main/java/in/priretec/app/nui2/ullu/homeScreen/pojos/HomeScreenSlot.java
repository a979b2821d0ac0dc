/*
 * Gson model of one section of the home screen: its category slug, render type, title, title slug,
 * position and image orientation. Every value is kept as a String under a two- or three-letter
 * JSON key. Nothing here interprets them, so any meaning comes from the code that reads the slot.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScreenSlot {

    @SerializedName("ucs")
    @Expose
    private String uiCategorySlug;
    @SerializedName("urt")
    @Expose
    private String uiRenderType;
    @SerializedName("ti")
    @Expose
    private String title;
    @SerializedName("tis")
    @Expose
    private String titleSlug;
    /**
     * Position is a String, so a text comparison puts "10" before "9"; numeric ordering needs
     * parsing first.
     */
    @SerializedName("po")
    @Expose
    private String position;
    /**
     * Orientation is a free string from "io" and is not checked against any fixed set here.
     */
    @SerializedName("io")
    @Expose
    private String imageOrientation;

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public String getUiCategorySlug() {
        return uiCategorySlug;
    }

    public String getUiRenderType() {
        return uiRenderType;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public void setUiCategorySlug(String uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }

    public void setUiRenderType(String uiRenderType) {
        this.uiRenderType = uiRenderType;
    }

}
