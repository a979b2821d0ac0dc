package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class UpdateNotificationCountEvent {
    /**
     * Carries no count itself, so handlers must get the number elsewhere.
     */
    public UpdateNotificationCountEvent() {
    }
}
