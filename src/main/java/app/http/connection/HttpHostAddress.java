package app.http.connection;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * A socket address that also keeps the host it belongs to.
 */
@Deprecated
public class HttpHostAddress extends InetSocketAddress {

    /**
     * Kept beside the resolved address from super; getHost returns it unchanged.
     */
    private final org.apache.http.HttpHost host;


    /**
     * Creates a new host/address combination.
     *
     * @param host the HTTP host.
     * @param address the address pointing to the host.
     * @param port port number
     */
    public HttpHostAddress(final org.apache.http.HttpHost host,
                           final InetAddress address, int port) {
        super(address, port);
        org.apache.http.util.Args.notNull(host, "HTTP host");
        this.host = host;
    }


    public org.apache.http.HttpHost getHost() {
        return this.host;
    }


    @Override
    public String toString() {
        // Built from the host's b() value and the socket port, not from the resolved address. A
        // port of 443 ends the text with ":443".
        return host.getHostName() + ":" + getPort();
    } // toString

} // class HttpHostAddress
