package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class UlluUpdateUserInfoEvent {
    /**
     * Separate type from UpdateUserInfoEvent, so each reaches only its own subscribers.
     */
    public UlluUpdateUserInfoEvent() {
    }
}
