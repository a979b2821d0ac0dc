package logging;

import android.util.Log;

/**
 * Writes the current stack to the log under the tag "ErrorLogger", so a code path that should not
 * be reached leaves a trace without throwing. One shared instance.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    /** Logs where it was called from. */
    public void log() {
        Log.w(TAG, "reached", new Throwable());
    }
}
