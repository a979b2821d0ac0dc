package app.net.scheme;

import java.util.Locale;

import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

/**
 * Describes a protocol scheme by its lowercase name, its default port and the socket factory used for it.
 */
@Deprecated
public final class Scheme {

    /** The name of this scheme, in lowercase. */
    private final String schemeName;

    /** The socket factory for this scheme */
    private final SocketFactory socketFactory;

    /** The default port for this scheme */
    private final int port;

    /** Indicates whether this scheme allows for layered connections */
    private final boolean layered;

    /** Cached string representation */
    private String cachedString;

    /**
     * Creates a new scheme.
     *
     * @param name the scheme name. The name will be converted to lowercase.
     * @param port the default port for this scheme, between 1 and 65535
     * @param factory the factory for creating sockets for this scheme
     */
    public Scheme(final String name, final int port, final SocketFactory factory) {
        Args.notNull(name,"Scheme name");
        // Rejects 0, negatives and anything above 65535 (0xffff).
        Args.check(port > 0 && port <= 0xffff, "Port is invalid");
        Args.notNull(factory,"Socket factory");
        // Lowercased with a fixed locale so the result does not depend on the device locale.
        // equals compares this form, so "HTTP" and "http" match.
        this.schemeName = name.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // ParamsLayeredSocketFactory is checked first, so a factory that implements both
        // interfaces is kept as it is. A factory that is only a LayeredSocketFactory is wrapped,
        // so callers always get the params variant.
        if (factory instanceof ParamsLayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = factory;
        } else if (factory instanceof LayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = new SocketFactoryAdapter((LayeredSocketFactory) factory);
        } else {
            this.layered = false;
            this.socketFactory = factory;
        }
    }

    /**
     * Obtains the default port.
     *
     * @return the scheme's default port
     */
    public final int getPort() {
        return port;
    }

    /**
     * Obtains the scheme name.
     *
     * @return the name of this scheme, in lowercase
     */
    public final String getSchemeName() {
        return schemeName;
    }

    /**
     * Obtains the socket factory. A factory that only implements {@link LayeredSocketFactory} is returned wrapped in a
     * {@link SocketFactoryAdapter}.
     *
     * @return the socket factory for this scheme
     */
    public final SocketFactory getSocketFactory() {
        return socketFactory;
    }

    /**
     * Indicates whether this scheme allows for layered connections.
     *
     * @return <code>true</code> if layered connections are possible, <code>false</code> otherwise
     */
    public final boolean isLayered() {
        return layered;
    }

    /**
     * Resolves the correct port for this scheme. Returns the given port if it is positive, the default port otherwise.
     *
     * @param port the port to be resolved, <code>0</code> or negative for default
     * @return the given port or the defaultPort
     */
    public final int resolvePort(final int port) {
        // Example: with a default of 443, resolvePort(0) and resolvePort(-1) give 443, and
        // resolvePort(8443) gives 8443.
        return port <= 0 ? this.port : port;
    }

    /**
     * Checks whether or not two schemes are equal.
     *
     * @param obj the object to test against
     * @return <code>true</code> if the argument is equal to this scheme, <code>false</code> otherwise.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Scheme) {
            final Scheme that = (Scheme) obj;
            // The socket factory is not compared. Schemes with different factories but the same
            // name, port and layering are equal. hashCode uses the same three fields to stay
            // consistent.
            return this.schemeName.equals(that.schemeName)
                    && this.port == that.port
                    && this.layered == that.layered;
        } else {
            return false;
        }
    }

    /**
     * Obtains a hash code for this scheme.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int hash = LangUtils.hashCode(17, this.port);
        hash = LangUtils.hashCode(hash, this.schemeName);
        hash = LangUtils.hashCode(hash, this.layered);
        return hash;
    }

    /**
     * Obtains a description of this scheme in the form <code>name:port</code>.
     *
     * @return a description of this scheme
     */
    @Override
    public final String toString() {
        // Built on first use and cached. The fields it reads are final, so the value never goes
        // stale. Concurrent callers may each build an equal string.
        if (this.cachedString == null) {
           this.cachedString = this.schemeName + ':' + Integer.toString(this.port);
        }
        return this.cachedString;
    }

}
