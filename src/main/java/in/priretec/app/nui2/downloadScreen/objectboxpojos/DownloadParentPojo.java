package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One downloaded title: a single media item (posters and video) or the parent of a series, which
 * holds only posters while its episodes are DownloadChildPojo rows with the same parentMediaId.
 * Stored in ObjectBox by the download service and read by the downloads screens.
 */
@Entity
public class DownloadParentPojo {

    /** Assigned by ObjectBox on the first put; 0 means not stored yet. */
    @Id
    long id;
    /** Media id of the title; the service looks records up by it. */
    String parentMediaId;
    String parentMediaTitle;
    /** Local path of the downloaded landscape poster. */
    String parentLandscapePosterUrl;
    /** Local path of the downloaded portrait poster. */
    String parentPortraitPosterUrl;
    /** Local path of the video (single media only). */
    String mediaFileUrl;
    /** Number of stored episodes, kept as text ("1", "2", ...). */
    String episodeCount;
    /** The DownloadRequestEvent that started the download, as Gson JSON. */
    String downloadRequestEventPojo;
    /** Genre names as a Gson JSON array. */
    String genresList;
    String userId;
    String canvasCode;
    String mediaType;
    String mediaMainType;
    String mediaContentPojo;
    /** fetch2 group id of the download requests. */
    int groupDownloadId;
    /** Video progress in percent. */
    int progress;
    /** Files finished so far for single media (posters and video). */
    int totalDownloadMediaCountSingleMedia;
    boolean isDownloadCompleted;
    boolean isPause;
    boolean currentlyDownloading;
    boolean singleMedia;
    /** Playback position in ms where the user stopped watching. */
    long seekTime;
    /** Length of the video in ms, as reported by the player. */
    long playTimeDuration;
    /** Duration from the catalog, in whole minutes. */
    double duration;

    /**
     * ObjectBox and Gson create instances through this constructor. Fields are package-private
     * so the hand-written cursor in this package can read them.
     */
    public DownloadParentPojo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String value) {
        this.parentMediaId = value;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String value) {
        this.parentMediaTitle = value;
    }

    public String getParentLandscapePosterUrl() {
        return parentLandscapePosterUrl;
    }

    public void setParentLandscapePosterUrl(String value) {
        this.parentLandscapePosterUrl = value;
    }

    public String getParentPortraitPosterUrl() {
        return parentPortraitPosterUrl;
    }

    public void setParentPortraitPosterUrl(String value) {
        this.parentPortraitPosterUrl = value;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public void setMediaFileUrl(String value) {
        this.mediaFileUrl = value;
    }

    public String getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(String value) {
        this.episodeCount = value;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public void setDownloadRequestEventPojo(String value) {
        this.downloadRequestEventPojo = value;
    }

    public String getGenresList() {
        return genresList;
    }

    public void setGenresList(String value) {
        this.genresList = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setCanvasCode(String value) {
        this.canvasCode = value;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String value) {
        this.mediaType = value;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public void setMediaMainType(String value) {
        this.mediaMainType = value;
    }

    public String getMediaContentPojo() {
        return mediaContentPojo;
    }

    public void setMediaContentPojo(String value) {
        this.mediaContentPojo = value;
    }

    public int getGroupDownloadId() {
        return groupDownloadId;
    }

    public void setGroupDownloadId(int value) {
        this.groupDownloadId = value;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        this.progress = value;
    }

    public int getTotalDownloadMediaCountSingleMedia() {
        return totalDownloadMediaCountSingleMedia;
    }

    public void setTotalDownloadMediaCountSingleMedia(int value) {
        this.totalDownloadMediaCountSingleMedia = value;
    }

    public boolean isDownloadCompleted() {
        return isDownloadCompleted;
    }

    public void setDownloadCompleted(boolean value) {
        this.isDownloadCompleted = value;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean value) {
        this.isPause = value;
    }

    public boolean isCurrentlyDownloading() {
        return currentlyDownloading;
    }

    public void setCurrentlyDownloading(boolean value) {
        this.currentlyDownloading = value;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setSingleMedia(boolean value) {
        this.singleMedia = value;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(long value) {
        this.seekTime = value;
    }

    public long getPlayTimeDuration() {
        return playTimeDuration;
    }

    public void setPlayTimeDuration(long value) {
        this.playTimeDuration = value;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double value) {
        this.duration = value;
    }
}
