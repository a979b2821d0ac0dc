package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class DownloadPauseEvent {
    /**
     * Empty marker, unlike DownloadPauseResumeEvent, which carries a group id and flags.
     */
    public DownloadPauseEvent() {
    }
}
