/*
 * Carries no fields; posting an instance is the entire signal.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

public class RegistrationSuccessEvent {

    public RegistrationSuccessEvent() {
    }
}
