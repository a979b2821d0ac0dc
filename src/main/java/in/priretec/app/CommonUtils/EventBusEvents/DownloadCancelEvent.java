/*
 * Carries no data; subscribers react to the class type alone.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

public class DownloadCancelEvent {
    public DownloadCancelEvent() {
    }
}
