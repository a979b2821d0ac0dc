package telephony;

import calls.CallEventSink;

/**
 * Watches the phone's call state and tells a sink when a call rings. CallMonitorFactory picks the
 * implementation for the running Android version.
 */
public interface CallStateMonitor {
    /**
     * Starts forwarding ringing calls to sink. A second start replaces the first sink.
     */
    void start(CallEventSink sink);

    /**
     * Stops forwarding; calling it when not started does nothing.
     */
    void stop();
}
