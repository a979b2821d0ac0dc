package telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import calls.CallEventSink;

/**
 * Call-state monitor for Android before 9: a CallStateListener registered with the
 * TelephonyManager. Without a telephony service (a device with no phone) it does nothing.
 */
public class LegacyCallStateMonitor implements CallStateMonitor {
    private final TelephonyManager telephonyManager;
    private CallStateListener listener;

    public LegacyCallStateMonitor(Context context) {
        this.telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public void start(CallEventSink sink) {
        stop();
        if (telephonyManager == null) return;
        listener = new CallStateListener(sink);
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void stop() {
        if (telephonyManager != null && listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = null;
    }
}
