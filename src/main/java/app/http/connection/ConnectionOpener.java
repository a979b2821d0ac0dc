package app.http.connection;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Creates socket connections and connects them to hosts.
 */
@Deprecated
public interface ConnectionOpener {

    /**
     * Creates a SocketConnection.
     *
     * @return  new SocketConnection
     */
    SocketConnection getConnection();


    /**
     * Connects to a target host, optionally from a local address.
     *
     * @param conn      the connection to use
     * @param target    the destination host
     * @param local     the local address to bind to
     * @param context   the context to use for connecting
     * @param params    the parameters for connecting
     *
     * @throws IOException      in case of a problem
     */
    void connectToAddress(SocketConnection conn,
                          org.apache.http.HttpHost target,
                          InetAddress local,
                          org.apache.http.protocol.HttpContext context,
                          org.apache.http.params.HttpParams params)
        throws IOException;


    /**
     * Opens a connection to a target host.
     *
     * @param conn      the connection to open
     * @param target    the host to contact
     * @param context   the context to use for connecting
     * @param params    the parameters for connecting
     *
     * @throws IOException      in case of a problem
     */
    void openConnection(SocketConnection conn,
                        org.apache.http.HttpHost target,
                        org.apache.http.protocol.HttpContext context,
                        org.apache.http.params.HttpParams params)
        throws IOException;

} // interface ConnectionOpener
