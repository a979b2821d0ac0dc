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
    private final h9.n_2 host = null;


    public InterruptedConnectionException(String message) {
        super(message);
    }

} // class InterruptedConnectionException
