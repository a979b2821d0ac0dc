package app.http.connection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A routed connection handed out by a {@link ConnectionManager}
 * that can be released or aborted.
 */
@Deprecated
public interface ManagedHttpConnection extends h9.i_2, RoutedConnection,
        SecureConnection, ConnectionReleaseTrigger {

    /**
     * open takes a single host and a secure flag, while connect takes a whole route.
     */
    void open(h9.n_2 host, boolean secure, ka.e_2 params) throws IOException;

    void sendRequest(ma.e_2 context,
                     ka.e_2 params)
    throws IOException;


    void flushRequest(boolean enableStreaming,
                      ka.e_2 params)
    throws IOException;


    void connect(u9.b_2 route,
                 ma.e_2 context,
                 ka.e_2 params)
    throws IOException;


    /**
     * Marks this connection as reusable.
     */
    void markReusable();

    /**
     * Sets the state object for this connection.
     *
     * @param state The state object.
     */
    void setState(Object state);

    /**
     * The timeout is read in the given unit. For example, 30 with SECONDS means thirty seconds.
     */
    void setTimeout(long timeout, TimeUnit unit);

    /**
     * Closes this connection.
     */
    void closeConnection();


    /**
     * Returns the route of this managed connection.
     */
    @Override
    u9.b_2 getRoute();
}
