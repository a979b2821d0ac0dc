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
    long getKeepAliveDuration(org.apache.http.HttpResponse response, org.apache.http.protocol.HttpContext context);
}
