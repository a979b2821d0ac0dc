package app.http.connection;

import java.io.InterruptedIOException;

/**
 * Signals that a connection operation has been interrupted.
 */
public class InterruptedConnectionException
    extends InterruptedIOException {

    /**
     * Final and initialised inline, so it is null for every instance.
     */
    private final org.apache.http.HttpHost host = null;


    public InterruptedConnectionException(String message) {
        super(message);
    }

} // class InterruptedConnectionException
