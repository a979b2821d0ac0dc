/*
 * Adapts the platform PhoneStateListener to a CallEventSink, forwarding only the ringing state
 * along with the number the system supplies.
 */
package telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import calls.CallEventSink;

public class CallStateListener extends PhoneStateListener {
    private final CallEventSink callback;

    public CallStateListener(CallEventSink callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        super.onCallStateChanged(state, number);
        // Idle and off-hook changes are ignored; only ringing reaches the sink.
        if (state == TelephonyManager.CALL_STATE_RINGING) callback.onRinging(number);
    }
}
