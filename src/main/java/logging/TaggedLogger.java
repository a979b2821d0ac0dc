/*
 * Wraps android.util.Log behind one tag, with a separate on/off flag for each level. Each logging
 * method checks its level's flag before calling Log, so message.toString() runs only when that
 * level is on. The constructor sets every flag to false.
 */
package logging;

import android.util.Log;

public class TaggedLogger {

    private String tag;
    private boolean debugEnabled, errorEnabled, verboseEnabled, warnEnabled, infoEnabled;

    public TaggedLogger(Object klass) {
        // The tag is whatever toString gives, e.g. a Class object yields "class " plus its full
        // name.
        this.tag = klass.toString();
        this.debugEnabled = false;
        this.errorEnabled = false;
        this.verboseEnabled = false;
        this.warnEnabled = false;
        this.infoEnabled = false;
    }

    public void debug(Object message) {
        if(isDebugEnabled())
            Log.d(tag, message.toString());
    }

    /**
     * Same check as debug(Object), but passes the throwable through so Log prints its stack trace.
     */
    public void debug(Object message, Throwable e) {
        if(isDebugEnabled())
            Log.d(tag, message.toString(), e);
    }

    public void error(Object message) {
        if(isErrorEnabled())
            Log.e(tag, message.toString());
    }

    public void info(Object message) {
        if(isInfoEnabled())
            Log.i(tag, message.toString());
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isInfoEnabled() {
        return infoEnabled;
    }

    public boolean isWarnEnabled() {
        return warnEnabled;
    }

    public void warn(Object message) {
        if(isWarnEnabled())
            Log.w(tag, message.toString());
    }

    public void warn(Object message, Throwable e) {
        if(isWarnEnabled())
            Log.w(tag, message.toString(), e);
    }
}
