package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A video waiting in the download service's queue. The service starts one row at a time (the row
 * marked active) and removes it when the video completes, fails or is cancelled.
 */
@Entity
public class DownloadQueuePojo {

    /** Assigned by ObjectBox on the first put; 0 means not stored yet. */
    @Id
    long id;
    String download_media_type;
    /** The DownloadRequestEvent as Gson JSON. */
    String downloadEventPojo;
    /** Local path the video is written to. */
    String downloadFilePath;
    String parentMediaId;
    /** Episode id; empty for single media. */
    String episodId;
    String downloadUrl;
    /** fetch2 group id of the request. */
    int group_ID;
    boolean is_parent_first_attempt;
    boolean is_parent_media;
    boolean is_single_media;
    /** True while this row's video is being downloaded. */
    boolean isActive;

    /**
     * ObjectBox and Gson create instances through this constructor. Fields are package-private
     * so the hand-written cursor in this package can read them.
     */
    public DownloadQueuePojo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDownload_media_type() {
        return download_media_type;
    }

    public void setDownload_media_type(String value) {
        this.download_media_type = value;
    }

    public String getDownloadEventPojo() {
        return downloadEventPojo;
    }

    public void setDownloadEventPojo(String value) {
        this.downloadEventPojo = value;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String value) {
        this.downloadFilePath = value;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String value) {
        this.parentMediaId = value;
    }

    public String getEpisodId() {
        return episodId;
    }

    public void setEpisodId(String value) {
        this.episodId = value;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String value) {
        this.downloadUrl = value;
    }

    public int getGroup_ID() {
        return group_ID;
    }

    public void setGroup_ID(int value) {
        this.group_ID = value;
    }

    public boolean isIs_parent_first_attempt() {
        return is_parent_first_attempt;
    }

    public void setIs_parent_first_attempt(boolean value) {
        this.is_parent_first_attempt = value;
    }

    public boolean isIs_parent_media() {
        return is_parent_media;
    }

    public void setIs_parent_media(boolean value) {
        this.is_parent_media = value;
    }

    public boolean isIs_single_media() {
        return is_single_media;
    }

    public void setIs_single_media(boolean value) {
        this.is_single_media = value;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean value) {
        this.isActive = value;
    }
}
