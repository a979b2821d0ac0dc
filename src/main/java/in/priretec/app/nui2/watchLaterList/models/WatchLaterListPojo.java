/*
 * Holds one watch-later entry as deserialized by Gson: each field is bound to the JSON key in its
 * @SerializedName, and @Expose only takes effect when the Gson instance is built to exclude fields
 * without that annotation. Nested media details arrive as a mediaSummary object, and the class
 * adds no logic beyond plain getters and setters.
 */
package in.priretec.app.nui2.watchLaterList.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchLaterListPojo {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Timestamps such as createAt, deletedAt and modifiedAt are kept as the raw JSON strings. No
     * format is parsed or checked here, so callers that compare or display them must parse them
     * themselves.
     */
    @SerializedName("createAt")
    @Expose
    private String createAt;
    /**
     * Boxed Boolean, so a missing or null "deleted" key stays null rather than false; unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("deletedAt")
    @Expose
    private String deletedAt;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: objects become maps,
     * arrays become lists, and every number becomes a Double.
     */
    @SerializedName("extraInfo")
    @Expose
    private Object extraInfo;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Gson reads this with an integer parse, so a fractional value such as 4.5 makes
     * deserialization fail instead of being rounded.
     */
    @SerializedName("internalRating")
    @Expose
    private Integer internalRating;
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;
    @SerializedName("mediaSummary")
    @Expose
    private mediaSummary mediaSummary;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Stays null, not an empty list, when the JSON has no "platform" key.
     */
    @SerializedName("platform")
    @Expose
    private List<String> platform = null;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateAt() {
        return createAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public in.priretec.app.nui2.watchLaterList.models.mediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMediaSummary(in.priretec.app.nui2.watchLaterList.models.mediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
