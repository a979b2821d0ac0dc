/*
 * Collects the details sent to ask whether a media item may be watched: user, content and media
 * ids, location, IP address, language, platform, size code and the query string. Fields are set
 * one by one through setters, and toString renders the whole object as JSON with Gson.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization needs nothing else from them.
 */
public class IsAllowedToWatchRequest implements Serializable
{

    private String city;
    private String contentId;
    private String countryCode;
    private String ipAddress;
    private String languageCode;
    private String mediaId;
    private String originalQueryString;
    private String platform;
    private String sizeCode;
    private String userId;
    /**
     * The accessors are named getnType and setnType; Gson serializes by field, so the JSON key
     * stays nType whatever the accessors are called.
     */
    private String  nType;


    public String getCity() {
        return city;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getOriginalQueryString() {
        return originalQueryString;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getnType() {
        return nType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOriginalQueryString(String originalQueryString) {
        this.originalQueryString = originalQueryString;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setnType(String nType) {
        this.nType = nType;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and, by Gson's default, leaves out null fields, so an
        // unfilled request prints as an empty JSON object.
        return new Gson().toJson(this);
    }
}
