/*
 * Gson model of one poster image: its file id, pixel size, orientation, description and language
 * code. It implements Serializable, so lists of posters can go into a Bundle or Intent through
 * putSerializable. No serialVersionUID is declared, so Java derives one from the class shape, and
 * changing the fields changes it.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Posters implements Serializable {

    @SerializedName("fileId")
    @Expose
    private String fileId;
    /**
     * Width and height are boxed Integers and stay null when the JSON omits them, so a ratio such
     * as width / height needs a null check first.
     */
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("imageOrientation")
    @Expose
    private String imageOrientation;
    @SerializedName("imageDescription")
    @Expose
    private String imageDescription;
    /**
     * Language code is kept as the raw JSON string, with no validation here.
     */
    @SerializedName("languageCode")
    @Expose
    private String languageCode;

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
