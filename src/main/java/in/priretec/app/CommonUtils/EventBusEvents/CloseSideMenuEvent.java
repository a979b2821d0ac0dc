package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class CloseSideMenuEvent {
    /**
     * Holds no state, so any instance is as good as another.
     */
    public CloseSideMenuEvent(){
    }
}
