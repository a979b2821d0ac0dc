package app.http.connection;

/**
 * Signals that no connection could be obtained for a request.
 */
public class ConnectionAbortedException extends InterruptedConnectionException {

    /**
     * Protected and without a message, so only subclasses and this package can create it.
     */
    protected ConnectionAbortedException() {
        super(null);
    }
} // class ConnectionAbortedException
