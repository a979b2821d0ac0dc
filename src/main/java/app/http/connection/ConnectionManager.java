package app.http.connection;

import java.util.concurrent.TimeUnit;

/**
 * Hands out managed connections and takes them back.
 */
@Deprecated
public interface ConnectionManager {

    /**
     * The caller either obtains the connection with awaitConnection or cancels the request.
     */
    ConnectionRequest requestConnection(org.apache.http.conn.routing.HttpRoute route,
                                        Object state);

    void releaseConnection(ManagedHttpConnection conn,
                           long validDuration, TimeUnit timeUnit);

    org.apache.http.conn.scheme.SchemeRegistry getParams();


    /**
     * Releases all allocated resources.
     */
    void shutdown();

}
