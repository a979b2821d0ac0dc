package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One downloaded episode of a series, linked to its DownloadParentPojo by parentMediaId. Sorted by
 * season and episode number (DownloadedEpisodesActivity sorts the list with Collections.sort).
 */
@Entity
public class DownloadChildPojo implements Comparable<DownloadChildPojo> {

    /** Assigned by ObjectBox on the first put; 0 means not stored yet. */
    @Id
    long id;
    String parentMediaId;
    String episodeId;
    String episodeTitle;
    /** Season number as text. */
    String seasonNumber;
    /** Local path of the downloaded landscape poster. */
    String landScapeImageUrl;
    /** Local path of the downloaded portrait poster. */
    String portraitPosterUrl;
    /** Local path of the episode video. */
    String episodeMediaUrl;
    String parentMediaTitle;
    /** The DownloadRequestEvent that started the download, as Gson JSON. */
    String downloadRequestEventPojo;
    String userId;
    String canvasCode;
    String mediaType;
    String mediaMainType;
    String mediaContentPojo;
    int episodeNumber;
    /** fetch2 group id of the download requests. */
    int groupId;
    /** Video progress in percent. */
    int progress;
    /** Files finished so far (posters and video). */
    int totalDownloadedMedia;
    boolean isAllDownloadCompleted;
    boolean isPause;
    boolean currentlyDownloading;
    /** Playback position in ms where the user stopped watching. */
    long seekTime;
    /** Length of the video in ms, as reported by the player. */
    long playTimeDuration;
    /** Duration from the catalog, in whole minutes. */
    double episodeDuration;

    /**
     * ObjectBox and Gson create instances through this constructor. Fields are package-private
     * so the hand-written cursor in this package can read them.
     */
    public DownloadChildPojo() {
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

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String value) {
        this.episodeId = value;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String value) {
        this.episodeTitle = value;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String value) {
        this.seasonNumber = value;
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public void setLandScapeImageUrl(String value) {
        this.landScapeImageUrl = value;
    }

    public String getPortraitPosterUrl() {
        return portraitPosterUrl;
    }

    public void setPortraitPosterUrl(String value) {
        this.portraitPosterUrl = value;
    }

    public String getEpisodeMediaUrl() {
        return episodeMediaUrl;
    }

    public void setEpisodeMediaUrl(String value) {
        this.episodeMediaUrl = value;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String value) {
        this.parentMediaTitle = value;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public void setDownloadRequestEventPojo(String value) {
        this.downloadRequestEventPojo = value;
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

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int value) {
        this.episodeNumber = value;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int value) {
        this.groupId = value;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        this.progress = value;
    }

    public int getTotalDownloadedMedia() {
        return totalDownloadedMedia;
    }

    public void setTotalDownloadedMedia(int value) {
        this.totalDownloadedMedia = value;
    }

    public boolean isAllDownloadCompleted() {
        return isAllDownloadCompleted;
    }

    public void setAllDownloadCompleted(boolean value) {
        this.isAllDownloadCompleted = value;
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

    public double getEpisodeDuration() {
        return episodeDuration;
    }

    public void setEpisodeDuration(double value) {
        this.episodeDuration = value;
    }

    /**
     * Orders by season number, then episode number. A season that is not a number sorts as 0.
     */
    @Override
    public int compareTo(DownloadChildPojo other) {
        int bySeason = Integer.compare(seasonAsInt(seasonNumber), seasonAsInt(other.seasonNumber));
        return bySeason != 0 ? bySeason : Integer.compare(episodeNumber, other.episodeNumber);
    }

    private static int seasonAsInt(String season) {
        try {
            return season == null ? 0 : Integer.parseInt(season.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
