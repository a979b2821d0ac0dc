package in.priretec.app.nui2.downloadService.pojos;

import java.util.HashMap;
import java.util.List;

/**
 * Asks the download service to download one title (single media) or one episode of a series,
 * posted on the event bus by the media landing screens. The service also stores it as Gson JSON
 * in every fetch2 request and in the download records, so it can be read back later; field names
 * are therefore the JSON keys.
 */
public class DownloadRequestEvent {

    private String parentMediaId;
    private String parentMediaTitle;
    /** Poster URLs of the title (or of the series). */
    private String parentLandScapePosterId;
    private String parentPortraitPosterId;
    /** URL of the video file to download. */
    private String mediaFileDownloadUrl;
    private List<String> genreList;
    /** True for a single media item, false for an episode of a series. */
    private boolean singleMedia;
    /** Duration from the catalog, in whole minutes. */
    private double duration;
    private String userId;
    private String mediaType;
    private String mediaMainType;
    private String canvasCode;
    private String mediaContentPojo;
    /** Episode fields; unset for single media. */
    private String episodeId;
    private String episodeTitle;
    private int seasonNumber;
    private int episodeNumber;
    private String landScapePosterId;
    private String portraitPosterId;
    /** Analytics parameters sent with the download completed and failed events. */
    private HashMap<String, Object> velvirelEventData;

    public DownloadRequestEvent() {
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
    }

    public String getParentLandScapePosterId() {
        return parentLandScapePosterId;
    }

    public void setParentLandScapePosterId(String parentLandScapePosterId) {
        this.parentLandScapePosterId = parentLandScapePosterId;
    }

    public String getParentPortraitPosterId() {
        return parentPortraitPosterId;
    }

    public void setParentPortraitPosterId(String parentPortraitPosterId) {
        this.parentPortraitPosterId = parentPortraitPosterId;
    }

    public String getMediaFileDownloadUrl() {
        return mediaFileDownloadUrl;
    }

    public void setMediaFileDownloadUrl(String mediaFileDownloadUrl) {
        this.mediaFileDownloadUrl = mediaFileDownloadUrl;
    }

    public List<String> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<String> genreList) {
        this.genreList = genreList;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getMediaContentPojo() {
        return mediaContentPojo;
    }

    public void setMediaContentPojo(String mediaContentPojo) {
        this.mediaContentPojo = mediaContentPojo;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    /** A null number (the catalog gives Integer) is stored as 0. */
    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber == null ? 0 : seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    /** A null number (the catalog gives Integer) is stored as 0. */
    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber == null ? 0 : episodeNumber;
    }

    public String getLandScapePosterId() {
        return landScapePosterId;
    }

    public void setLandScapePosterId(String landScapePosterId) {
        this.landScapePosterId = landScapePosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public HashMap<String, Object> getVelvirelEventData() {
        return velvirelEventData;
    }

    public void setVelvirelEventData(HashMap<String, Object> velvirelEventData) {
        this.velvirelEventData = velvirelEventData;
    }
}
