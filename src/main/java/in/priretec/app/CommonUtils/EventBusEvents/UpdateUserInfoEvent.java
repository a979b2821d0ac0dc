/*
 * Has no fields; its class type alone identifies the event.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

public class UpdateUserInfoEvent {

    public UpdateUserInfoEvent() {
    }
}
