package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class RestartAppEvent {
    /**
     * Holds no state, so separate instances look the same to subscribers.
     */
    public RestartAppEvent() {
    }
}
