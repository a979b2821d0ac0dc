package app.net.scheme;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.params.HttpParams;

/**
 * Socket factory that can also create a socket layered over an existing one, configured by parameters.
 *
 * @see SocketFactory
 */
@Deprecated
public interface ParamsLayeredSocketFactory extends SocketFactory {

    /**
     * @param socket the existing socket
     * @param target the name or IP address of the target host
     * @param port the port on the target host
     * @param params additional parameters for configuring the socket
     * @return a new socket
     * @throws IOException on I/O errors
     * @throws UnknownHostException if the target host cannot be resolved
     */
    Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final HttpParams params) throws IOException, UnknownHostException;
}
