package app.http.connection;

import java.io.IOException;
import java.net.Socket;

/**
 * A connection bound to a socket.
 */
@Deprecated
public interface SocketConnection
    extends org.apache.http.HttpClientConnection, org.apache.http.HttpInetConnection {

    /**
     * Obtains the socket underlying a connection.
     *
     * @return the underlying socket
     */
    Socket getSocket();


    /**
     * Indicates whether this connection is secure.
     */
    boolean isSecure();


    /**
     * Binds the connection to a socket.
     *
     * @param socket    the socket to bind the connection to
     * @param target    the host to which that socket is connected
     *
     * @throws IOException      in case of a problem
     */
    void bind(Socket socket, org.apache.http.HttpHost target)
        throws IOException
    ;


    /**
     * Updates the secure flag of the connection.
     *
     * @param secure    <code>true</code> if the socket is secure,
     *                  <code>false</code> otherwise
     * @param params    the parameters
     *
     * @throws IOException      in case of a problem
     */
    void setSecure(boolean secure, org.apache.http.params.HttpParams params)
        throws IOException;


    /**
     * Binds the connection to a socket and sets its secure flag.
     *
     * @param socket    the socket to bind the connection to
     * @param target    the host to which that socket is connected
     *
     * @throws IOException      in case of a problem
     */
    void bindSecure(Socket socket, org.apache.http.HttpHost target,
                    boolean secure, org.apache.http.params.HttpParams params)
        throws IOException
    ;

} // interface SocketConnection
