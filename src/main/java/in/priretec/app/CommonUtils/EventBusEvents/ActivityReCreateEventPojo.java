package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class ActivityReCreateEventPojo {

    /**
     * Carries no fields, so subscribers act on the event type alone.
     */
    public ActivityReCreateEventPojo () {

    }
}
