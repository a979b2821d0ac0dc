/*
 * Gson model for one poster entry. Each of its six fields is bound to a JSON key by
 * @SerializedName and marked with @Expose, so a Gson instance that requires that annotation still
 * reads and writes all of them. Plain getters and setters are the only access, and nothing is
 * validated or defaulted.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostersNew {
    @Expose
    @SerializedName("fid")
    private String fileId;
    /**
     * height and width are boxed Integer, so a missing JSON key leaves them null rather than 0,
     * and unboxing either into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("imageDescription")
    private String imageDescription;
    /**
     * Read from the short key "io" and stored exactly as received, with no check of which values
     * are allowed.
     */
    @Expose
    @SerializedName("io")
    private String imageOrientation;
    @Expose
    @SerializedName("languageCode")
    private String languageCode;
    @Expose
    @SerializedName("width")
    private Integer width;

    public String getFileId() {
        return fileId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getWidth() {
        return width;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
