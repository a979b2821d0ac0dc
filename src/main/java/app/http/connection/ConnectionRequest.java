package app.http.connection;

import java.util.concurrent.TimeUnit;

/**
 * A pending request for a managed connection.
 */
@Deprecated
public interface ConnectionRequest {

    /**
     * Obtains a connection within a timeout.
     *
     * @param timeout the timeout
     * @param tunit   the unit for the <code>timeout</code>
     *
     * @return connection that can be used for request execution
     * @throws ConnectionAbortedException if no connection could be obtained
     *
     * @throws InterruptedException if the calling thread is interrupted
     */
    ManagedHttpConnection awaitConnection(long timeout, TimeUnit tunit)
            throws InterruptedException, ConnectionAbortedException;

    /**
     * Cancels this connection request.
     */
    void cancel();

} // interface ConnectionRequest
