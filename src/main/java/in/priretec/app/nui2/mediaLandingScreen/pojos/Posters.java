package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Poster image of a content (ContentMetaData.getPosters()); the image is at the media files host
 * plus fileId. Distinct from ullu.homeScreen.pojos.Posters: AppUtils and Utils test for both.
 */
public class Posters {

    @SerializedName("fileId")
    @Expose
    private String fileId;

    @SerializedName("imageOrientation")
    @Expose
    private String imageOrientation;

    public String getFileId() {
        return fileId;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }
}
