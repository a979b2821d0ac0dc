package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class UpdateHomeScreenWithCategoryEvent {
    private String canvasCode;

    /**
     * Only this constructor assigns canvasCode, and a null argument is kept as null.
     */
    public UpdateHomeScreenWithCategoryEvent(String canvasCode) {
        this.canvasCode=canvasCode;
    }

    public String getCanvasCode() {
        return canvasCode;
    }
}
