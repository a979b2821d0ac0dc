package app.upload.callbacks;

/**
 * Every read and append locks this instance, so concurrent appends never interleave.
 */
public class LogBuffer {
    private String log = "";

    public String getLog() {
        synchronized (this) {
            return log;
        }
    }

    // Appends one line prefixed with the current time in milliseconds
    public void appendLog(String msg) {
        synchronized (this) {
            log += System.currentTimeMillis() + " " + msg + "\n";
        }
    }
}
