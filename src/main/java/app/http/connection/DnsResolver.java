package app.http.connection;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves host names to IP addresses.
 */
public interface DnsResolver {

    /**
     * Resolves the given host name to an array of {@link java.net.InetAddress IP addresses}.
     *
     * @param host the host name to resolve
     * @return the resolved IP addresses
     * @throws java.net.UnknownHostException if the given host name cannot be resolved.
     */
    InetAddress[] resolve(final String host) throws UnknownHostException;

}
