package app.http.connection;

import java.io.IOException;

/**
 * Lets code that does not manage a connection release or abort it.
 */
public interface ConnectionReleaseTrigger {

    /**
     * Lets the connection be released.
     */
    void releaseConnection() throws IOException;

    /**
     * Aborts the connection.
     */
    void abortConnection() throws IOException;

} // interface ConnectionReleaseTrigger
