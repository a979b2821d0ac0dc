package app.http.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * A wrapping entity that marks its managed connection reusable or closes it
 * once the content has been consumed, and releases it afterwards.
 */
@Deprecated
public class ManagedHttpEntity extends org.apache.http.entity.HttpEntityWrapper implements ConnectionReleaseTrigger, EofSensorWatcher {
    /** The connection to manage. */
    protected ManagedHttpConnection connection;

    /**
     * Fixed at construction; decides at every finish point whether the connection is marked
     * reusable or closed.
     */
    protected final boolean reusable;

    /**
     * Creates a new managed entity.
     * 
     * @param entity
     *                   the underlying entity to wrap
     * @param connection
     *                   the connection to manage
     * @param reusable   whether the managed connection should be kept alive
     */
    public ManagedHttpEntity(final org.apache.http.HttpEntity entity, final ManagedHttpConnection connection,
                             final boolean reusable) {
        super(entity);
        org.apache.http.util.Args.notNull(connection, "Connection");
        this.connection = connection;
        this.reusable = reusable;
    }

    /**
     * Runs after writeTo has copied the content. If the connection was already released or
     * detached, it does nothing. The finally block releases even when closing throws.
     */
    private void finishResponse() throws IOException {
        if (connection == null) {
            return;
        }

        try {
            if (reusable) {
                org.apache.http.util.EntityUtils.consume(wrappedEntity);
                // Reached only if the step above returns normally. If that step throws, the
                // connection is not marked reusable, but it is still released.
                connection.markReusable();
            } else {
                connection.closeConnection();
            }
        } finally {
            releaseConnection();
        }
    }

    /**
     * Returns false on every path, so ReleasingInputStream does not close the wrapped stream
     * again. Here the stream is closed only on the reusable path.
     */
    @Override
    public boolean eofDetected(final InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reusable) {
                    wrapped.close();
                    connection.markReusable();
                } else {
                    connection.closeConnection();
                }
            }
        } finally {
            releaseConnection();
        }
        return false;
    }

    @Override
    public boolean streamClosed(final InputStream wrapped) throws IOException {
        // Copied to a local so the null check and the release use the same reference. Unlike the
        // other callbacks, the field is not cleared here.
        final ConnectionReleaseTrigger connection = this.connection;
        if (connection != null) {
            connection.releaseConnection();
        }
        return false;
    }

    @Override
    public boolean streamAborted(final InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reusable) {
                    // Read before closing the stream, because the close can fail once the socket
                    // has gone.
                    final boolean open = connection.isOpen();
                    try {
                        wrapped.close();
                        connection.markReusable();
                    } catch (final SocketException ex) {
                        // only a connection that was still open reports the failure
                        if (open) {
                            throw ex;
                        }
                    }
                } else {
                    connection.closeConnection();
                }
            }
        } finally {
            releaseConnection();
        }
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    /**
     * Each call wraps in a new ReleasingInputStream with this entity as watcher, so stream events
     * reach the three callbacks above.
     */
    @Override
    public InputStream getContent() throws IOException {
        return new ReleasingInputStream(wrappedEntity.getContent(), this);
    }

    /**
     * The field is nulled even if the release throws, so a second call does nothing.
     */
    @Override
    public void releaseConnection() throws IOException {
        if (connection != null) {
            try {
                connection.releaseConnection();
            } finally {
                connection = null;
            }
        }
    }

    @Override
    public void abortConnection() throws IOException {
        detachConnection();
    }

    /**
     * Aborts the connection and then forgets it; the field is nulled even if abort throws, so
     * later calls do nothing.
     */
    protected void detachConnection() throws IOException {
        if (connection != null) {
            try {
                connection.abortConnection();
            } finally {
                connection = null;
            }
        }
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // The connection is finished only if writing completes without an exception.
        super.writeTo(outstream);
        finishResponse();
    }

}
