package app.http.connection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A routed connection handed out by a {@link ConnectionManager}
 * that can be released or aborted.
 */
@Deprecated
public interface ManagedHttpConnection extends org.apache.http.HttpClientConnection, RoutedConnection,
        SecureConnection, ConnectionReleaseTrigger {

    /**
     * open takes a single host and a secure flag, while connect takes a whole route.
     */
    void open(org.apache.http.HttpHost host, boolean secure, org.apache.http.params.HttpParams params) throws IOException;

    void sendRequest(org.apache.http.protocol.HttpContext context,
                     org.apache.http.params.HttpParams params)
    throws IOException;


    void flushRequest(boolean enableStreaming,
                      org.apache.http.params.HttpParams params)
    throws IOException;


    void connect(org.apache.http.conn.routing.HttpRoute route,
                 org.apache.http.protocol.HttpContext context,
                 org.apache.http.params.HttpParams params)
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
    org.apache.http.conn.routing.HttpRoute getRoute();
}
