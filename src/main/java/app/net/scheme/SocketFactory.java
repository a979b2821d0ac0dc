package app.net.scheme;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.params.HttpParams;

import app.http.connection.InterruptedConnectionException;

/**
 * A factory for creating and connecting sockets.
 */
@Deprecated
public interface SocketFactory {

    /**
     * Creates a new, unconnected socket.
     *
     * @param params the parameters
     * @return a new socket
     * @throws IOException if an I/O error occurs while creating the socket
     */
    Socket createSocket(HttpParams params) throws IOException;

    /**
     * Connects a socket to the target host.
     *
     * @param sock the socket to connect
     * @param remoteAddress the remote address to connect to
     * @param localAddress the local address to bind the socket to
     * @param params additional parameters for connecting
     *
     * @return the connected socket
     * @throws UnknownHostException if the IP address of the host cannot be determined
     * @throws IOException if an I/O error occurs while connecting the socket
     * @throws InterruptedConnectionException if the connection cannot be completed
     */
    Socket connectSocket(
            final Socket sock,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpParams params) throws IOException, UnknownHostException, InterruptedConnectionException;

    /**
     * Checks whether the socket provides a secure connection.
     *
     * @param sock the connected socket to check
     *
     * @return <code>true</code> if the connection of the socket is considered secure, or
     *         <code>false</code> if it is not
     *
     * @throws IllegalArgumentException if the argument is invalid
     */
    boolean isSecure(Socket sock) throws IllegalArgumentException;

}
