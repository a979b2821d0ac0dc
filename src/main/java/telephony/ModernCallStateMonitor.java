package telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import calls.CallEventSink;

/**
 * Call-state monitor for Android 9 and up: listens to the phone-state broadcast
 * (TelephonyManager.ACTION_PHONE_STATE_CHANGED) and forwards its ringing state, with the incoming
 * number the broadcast carries (null when the app may not read it).
 */
public class ModernCallStateMonitor implements CallStateMonitor {
    private final Context context;
    private BroadcastReceiver receiver;

    public ModernCallStateMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void start(final CallEventSink sink) {
        stop();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    sink.onRinging(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
