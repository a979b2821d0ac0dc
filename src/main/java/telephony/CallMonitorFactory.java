package telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * Picks how to watch phone call state by platform level.
 */
public class CallMonitorFactory {
    /**
     * Lint's NewApi warning is silenced because the SDK check below guards the newer class.
     */
    @SuppressLint("NewApi")
    public static CallStateMonitor create(Context context) {
        // API 28 (Android P) and above get ModernCallStateMonitor; anything older falls back to
        // LegacyCallStateMonitor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new ModernCallStateMonitor(context);
        }
        return new LegacyCallStateMonitor(context);
    }
}
