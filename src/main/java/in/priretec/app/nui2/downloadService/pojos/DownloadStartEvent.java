package in.priretec.app.nui2.downloadService.pojos;

/**
 * Posted (sticky) by the download service when it starts the requests of a new download.
 */
public class DownloadStartEvent {

    public DownloadStartEvent() {
    }
}
