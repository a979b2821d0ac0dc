package app.http.connection;

import javax.net.ssl.SSLSession;

/**
 * A connection that exposes its SSL session.
 */
public interface SecureConnection extends org.apache.http.HttpClientConnection, org.apache.http.HttpInetConnection {

    /**
     * The only member added; everything else comes from the two extended interfaces.
     */
    SSLSession getSslSession();

}
