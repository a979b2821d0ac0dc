package app.http.connection;

import javax.net.ssl.SSLSession;

/**
 * A connection that exposes its SSL session.
 */
public interface SecureConnection extends h9.i_2, h9.o_2 {

    /**
     * The only member added; everything else comes from the two extended interfaces.
     */
    SSLSession getSslSession();

}
