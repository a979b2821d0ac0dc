package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class ClosePIPEvent {
    /**
     * Has no payload, so receiving this type is the whole message.
     */
    public ClosePIPEvent(){
    }
}
