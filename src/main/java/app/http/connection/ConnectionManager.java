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
    ConnectionRequest requestConnection(u9.b_2 route,
                                        Object state);

    void releaseConnection(ManagedHttpConnection conn,
                           long validDuration, TimeUnit timeUnit);

    v9.f_2 getParams();


    /**
     * Releases all allocated resources.
     */
    void shutdown();

}
