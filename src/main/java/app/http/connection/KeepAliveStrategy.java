package app.http.connection;

/**
 * A strategy for determining the keep-alive period of a persistent connection.
 */
public interface KeepAliveStrategy {

    /**
     * Returns the keep-alive duration for a response.
     * @param response the response
     * @param context the context
     * @return the duration for which the connection can be kept idle
     */
    long getKeepAliveDuration(h9.s_2 response, ma.e_2 context);
}
