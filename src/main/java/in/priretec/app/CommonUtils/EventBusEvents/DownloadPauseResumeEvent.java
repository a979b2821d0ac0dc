/*
 * Mutable holder that pairs a group id with a request payload kept as a string and two flags, one
 * marking a pause request and one marking that a download is running. It can be built empty and
 * filled through setters, or built through the three-argument constructor.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

public class DownloadPauseResumeEvent {
    private int         groupId;
    /**
     * Stored as a plain String; nothing here parses it.
     */
    private String      downloadRequestEventPojo;
    private boolean     isDownloadInProgress;
    private boolean     isPauseRequest;

    public DownloadPauseResumeEvent() {
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isDownloadInProgress() {
        return isDownloadInProgress;
    }

    public boolean isPauseRequest() {
        return isPauseRequest;
    }

    public void setDownloadInProgress(boolean downloadInProgress) {
        isDownloadInProgress = downloadInProgress;
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setPauseRequest(boolean pauseRequest) {
        isPauseRequest = pauseRequest;
    }

    /**
     * Leaves isDownloadInProgress at its default false; call setDownloadInProgress afterwards when
     * it matters.
     */
    public DownloadPauseResumeEvent(int groupId, String downloadRequestEventPojo, boolean isPauseRequest) {
        this.groupId = groupId;
        this.isPauseRequest = isPauseRequest;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }
}
