package in.priretec.app.nui2.liveMediaScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Gson model for one live channel entry, mapped by SerializedName keys. Lombok generates the
 * getters and setters the list screen calls. A missing internalRating becomes 0.
 */
@Setter
@Getter
public class LiveMediaResponse
{
    @SerializedName("autoLiveDateTime")

    @Expose
    private String autoLiveDateTime;
    @SerializedName("autoStopDateTime")

    @Expose
    private String autoStopDateTime;
    /**
     * The value ONLY_POSTER marks an item as not yet playable.
     */
    @SerializedName("channelType")

    @Expose
    private String channelType;
    @SerializedName("contentId")

    @Expose
    private String contentId;
    @SerializedName("createdAt")

    @Expose
    private String createdAt;
    @SerializedName("description")

    @Expose
    private String description;
    @SerializedName("id")

    @Expose
    private String id;
    @SerializedName("internalRating")

    @Expose
    private int internalRating;
    @SerializedName("modifiedAt")

    @Expose
    private String modifiedAt;
    @SerializedName("posterFileId")

    @Expose
    private String posterFileId;
    @SerializedName("subTitle")

    @Expose
    private String subTitle;
    @SerializedName("title")

    @Expose
    private String title;
    @SerializedName("titleDateSlug")

    @Expose
    private String titleDateSlug;

}
