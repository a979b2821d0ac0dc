/*
 * Wraps a LayeredSocketFactory so it can be used where a ParamsLayeredSocketFactory is expected.
 * Each call is forwarded to the wrapped factory unchanged, except the layered call, which adapts
 * its arguments.
 */
package app.net.scheme;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.params.HttpParams;

import app.http.connection.InterruptedConnectionException;

/**
 * Adapts {@link LayeredSocketFactory} to
 * {@link ParamsLayeredSocketFactory}.
 */
@Deprecated
class SocketFactoryAdapter implements ParamsLayeredSocketFactory {

    /**
     * The adapted factory; all four methods delegate to it.
     */
    private final LayeredSocketFactory layeredFactory;

    SocketFactoryAdapter(final LayeredSocketFactory layeredFactory) {
        super();
        this.layeredFactory = layeredFactory;
    }

    @Override
    public boolean isSecure(final Socket sock) throws IllegalArgumentException {
        return layeredFactory.isSecure(sock);
    }

    @Override
    public Socket connectSocket(
            final Socket sock,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpParams params) throws IOException, UnknownHostException, InterruptedConnectionException {
        return layeredFactory.connectSocket(sock, remoteAddress, localAddress, params);
    }

    @Override
    public Socket createSocket(final HttpParams params)
            throws IOException {
        return layeredFactory.createSocket(params);
    }

    @Override
    public Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final HttpParams params) throws IOException, UnknownHostException {
        // The params argument is dropped and autoClose is always true, so closing the layered
        // socket also closes the underlying one, per the wrapped factory's contract.
        return layeredFactory.createLayeredSocket(socket, target, port, true);
    }

}
