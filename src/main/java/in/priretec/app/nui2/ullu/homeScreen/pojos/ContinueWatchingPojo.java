/*
 * Gson model of one continue-watching record. Short JSON keys such as "mid", "cid" and "st" are
 * mapped to readable field names through @SerializedName. The record carries user, media and
 * content ids, titles, season and episode numbers, playback position, progress, location,
 * timestamps and two poster lists. Only the annotation strings have to match the server's keys;
 * the Java field names can change freely.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContinueWatchingPojo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The JSON key "mid" fills mediaId and "cid" fills contentId; renaming the key string here
     * breaks parsing of that value.
     */
    @SerializedName("mid")
    @Expose
    private String mediaId;
    @SerializedName("cid")
    @Expose
    private String contentId;
    @SerializedName("mt")
    @Expose
    private String mediaTitle;
    @SerializedName("mtype")
    @Expose
    private String mediaType;
    /**
     * Primitive int: a missing "en" key leaves 0, so an absent episode number cannot be told apart
     * from episode 0; seasonNumber and seekTime behave the same way.
     */
    @SerializedName("en")
    @Expose
    private int episodeNumber;
    @SerializedName("sn")
    @Expose
    private int seasonNumber;
    @SerializedName("episodeTitle")
    @Expose
    private String episodeTitle;
    @SerializedName("st")
    @Expose
    private int seekTime;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives. A number becomes a
     * Double, a string a String and an object a map, so callers must check the type before use.
     */
    @SerializedName("tt")
    @Expose
    private Object totalTime;
    /**
     * Boxed Double, null when the key is absent, unlike the int fields above.
     */
    @SerializedName("percentComplete")
    @Expose
    private Double percentComplete;
    @SerializedName("lc")
    @Expose
    private String langCode;
    /**
     * The field and its key are both spelled "ipAdress"; the annotation string must keep matching
     * the JSON exactly.
     */
    @SerializedName("ipAdress")
    @Expose
    private String ipAdress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Also a raw Object, so its runtime type depends on the JSON it was read from.
     */
    @SerializedName("extraInfo")
    @Expose
    private Object extraInfo;
    /**
     * Boxed Boolean, so an absent key gives null, and unboxing it throws.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("mtys")
    @Expose
    private String mediaTitleYearSlug;
    @SerializedName("ctys")
    @Expose
    private String contentTitleYearSlug;
    /**
     * Timestamps stay as the raw strings from the JSON; nothing here parses them into dates.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * The annotations above apply to mediaPosters despite the blank line. The explicit null is the
     * field's default, and Gson replaces it when "mps" is present.
     */
    @SerializedName("mps")
    @Expose

    private List<Posters> mediaPosters = null;
    /**
     * Episode posters come from the "eps" key and use the same Posters shape as the media posters.
     */
    @SerializedName("eps")
    @Expose
    private List<Posters> episodePosters;

    public String getCity() {
        return city;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitleYearSlug() {
        return contentTitleYearSlug;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public List<Posters> getEpisodePosters() {
        return episodePosters;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public List<Posters> getMediaPosters() {
        return mediaPosters;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaTitleYearSlug() {
        return mediaTitleYearSlug;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public Double getPercentComplete() {
        return percentComplete;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * Returns the raw "st" value; this class applies no unit conversion.
     */
    public int getSeekTime() {
        return seekTime;
    }

    public Object getTotalTime() {
        return totalTime;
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

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitleYearSlug(String contentTitleYearSlug) {
        this.contentTitleYearSlug = contentTitleYearSlug;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodePosters(List<Posters> episodePosters) {
        this.episodePosters = episodePosters;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaPosters(List<Posters> mediaPosters) {
        this.mediaPosters = mediaPosters;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setMediaTitleYearSlug(String mediaTitleYearSlug) {
        this.mediaTitleYearSlug = mediaTitleYearSlug;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPercentComplete(Double percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public void setTotalTime(Object totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The title's main media type (a MediaMainType name: AUDIO opens the audio player).
     */
    @SerializedName("mainMediaType")
    @Expose
    private String mainMediaType;
    /**
     * The canvas the title belongs to (for example "IMLI"), which picks the screen it opens in.
     */
    @SerializedName("canvas")
    @Expose
    private String canvas;

    public String getMainMediaType() {
        return mainMediaType;
    }

    public void setMainMediaType(String mainMediaType) {
        this.mainMediaType = mainMediaType;
    }

    public String getCanvas() {
        return canvas;
    }

    public void setCanvas(String canvas) {
        this.canvas = canvas;
    }
}
