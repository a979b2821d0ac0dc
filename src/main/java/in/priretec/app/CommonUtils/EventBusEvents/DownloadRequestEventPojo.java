/*
 * Plain data holder describing one media item to download: its file URL, poster ids for itself and
 * its parent, duration, season and episode positions and counts, titles, genres and a single-media
 * flag. Only the id field carries Gson annotations, so under Gson's default naming every other
 * field maps to a JSON key spelled exactly like the field name, odd spellings included. Every
 * field is read and written through plain accessors with no validation.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRequestEventPojo {

    /**
     * Null until set; the holder neither builds nor checks the URL.
     */
    private String          mediaFileDownloadUrl;
    private String          landScapePosterId;
    private String          parentLandScapePosterId;
    /**
     * Plain int; it stays 0 when the JSON lacks the key or the setter is never called.
     */
    private int             duration;
    private String          parentMediaId;
    /**
     * seasonNumber and seasonCount are independent ints, and nothing here checks that the number
     * stays within the count.
     */
    private int             seasonNumber;
    /**
     * Likewise, nothing ties epidodeNumber to episodCoint.
     */
    private int             epidodeNumber;
    private int             seasonCount;
    private int             episodCoint;
    private String          episodTitle;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made by a caller show through; it stays null unless set.
     */
    private List<String>    genreList;
    private String          parentMediaTitle;
    @Expose
    @SerializedName(value = "id", alternate = {"_id"})
    private String          id;
    /**
     * Defaults to false when absent from the JSON or never set.
     */
    private boolean         singleMedia;
    private String          portraitPosterId;
    private String          parentPortraitPosterId;
    private String          episodeId;

    public int getDuration() {
        return duration;
    }

    public int getEpidodeNumber() {
        return epidodeNumber;
    }

    public int getEpisodCoint() {
        return episodCoint;
    }

    public String getEpisodTitle() {
        return episodTitle;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public List<String> getGenreList() {
        return genreList;
    }

    public String getId() {
        return id;
    }

    public String getLandScapePosterId() {
        return landScapePosterId;
    }

    public String getMediaFileDownloadUrl() {
        return mediaFileDownloadUrl;
    }

    public String getParentLandScapePosterId() {
        return parentLandScapePosterId;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public String getParentPortraitPosterId() {
        return parentPortraitPosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpidodeNumber(int epidodeNumber) {
        this.epidodeNumber = epidodeNumber;
    }

    public void setEpisodCoint(int episodCoint) {
        this.episodCoint = episodCoint;
    }

    public void setEpisodTitle(String episodTitle) {
        this.episodTitle = episodTitle;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setGenreList(List<String> genreList) {
        this.genreList = genreList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandScapePosterId(String landScapePosterId) {
        this.landScapePosterId = landScapePosterId;
    }

    public void setMediaFileDownloadUrl(String mediaFileDownloadUrl) {
        this.mediaFileDownloadUrl = mediaFileDownloadUrl;
    }

    public void setParentLandScapePosterId(String parentLandScapePosterId) {
        this.parentLandScapePosterId = parentLandScapePosterId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
    }

    public void setParentPortraitPosterId(String parentPortraitPosterId) {
        this.parentPortraitPosterId = parentPortraitPosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }
}
