package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class LoginSuccessAndRefreshPageEvent {
    /**
     * No payload, so subscribers act on receiving this event type alone.
     */
    public LoginSuccessAndRefreshPageEvent() {
    }
}
