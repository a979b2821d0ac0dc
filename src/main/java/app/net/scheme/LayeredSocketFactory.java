package app.net.scheme;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Socket factory that can also create a socket layered on top of an existing one.
 *
 * @see SocketFactory
 */
@Deprecated
public interface LayeredSocketFactory extends SocketFactory {

    /**
     * Creates a socket layered over an existing socket.
     *
     * @param socket the existing socket
     * @param target the name or IP address of the target host
     * @param port   the port on the target host
     * @param autoClose whether closing the new socket also closes the underlying one
     * @return a new socket
     * @throws IOException on I/O errors
     * @throws UnknownHostException if the target host cannot be resolved
     */
    Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final boolean autoClose) throws IOException, UnknownHostException;

}
