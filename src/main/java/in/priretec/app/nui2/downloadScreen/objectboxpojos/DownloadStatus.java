package in.priretec.app.nui2.downloadScreen.objectboxpojos;

/**
 * State of the active download, as shown by the mini download view of the downloads screen.
 */
public enum DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSE,
    COMPLETED
}
