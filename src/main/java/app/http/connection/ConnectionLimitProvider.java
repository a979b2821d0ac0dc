package app.http.connection;

/**
 * Provides a number for a host.
 */
public interface ConnectionLimitProvider {

    /**
     * @throws ConnectionProtocolException if no value can be given for the host
     */
    int getMaxPerRoute(org.apache.http.HttpHost host)
            throws ConnectionProtocolException;
}
