package calls;

/**
 * Receives the phone-call events a call-state monitor forwards. Only ringing is reported.
 */
public interface CallEventSink {
    /**
     * An incoming call is ringing. The number is passed on as the platform gave it and may be
     * null or empty when the app may not read it.
     */
    void onRinging(String number);
}
