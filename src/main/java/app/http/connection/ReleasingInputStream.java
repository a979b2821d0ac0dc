package app.http.connection;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream wrapper that reports end of stream, read errors and close
 * to an {@link EofSensorWatcher}, which decides whether the wrapped
 * stream gets closed. After any such event the wrapped stream is dropped.
 */
public class ReleasingInputStream extends InputStream implements ConnectionReleaseTrigger {

    /** The wrapped low-level stream, or <code>null</code> once it has been dropped. */
    protected InputStream wrapped;

    /** Indicates whether this stream has been closed. */
    private boolean closed;

    /** The watcher to be notified about events. */
    private final EofSensorWatcher watcher;

    /**
     * Creates a new releasing input stream.
     *
     * @param wrapped   the stream to wrap
     * @param watcher   the watcher for events, or
     *                  <code>null</code> for no notifications
     */
    public ReleasingInputStream(final InputStream wrapped,
                                final EofSensorWatcher watcher) {
        super();
        org.apache.http.util.Args.notNull(wrapped, "Wrapped stream");
        this.wrapped = wrapped;
        this.closed = false;
        // May be null; then every event closes the wrapped stream directly.
        this.watcher = watcher;
    }

    /**
     * Returns 0 once the wrapped stream has been dropped, for example after EOF. It throws only
     * after close.
     */
    @Override
    public int available() throws IOException {
        int available = 0;
        if (ensureOpen()) {
            try {
                available = wrapped.available();
            } catch (final IOException ex) {
                releaseOnError();
                throw ex;
            }
        }
        return available;
    }

    /**
     * Reads a single byte from the stream.
     *
     * @return      the byte read, or -1 for EOF
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    @Override
    public int read() throws IOException {
        // Stays -1 when the wrapped stream was dropped, so reads after EOF keep reporting EOF.
        int l = -1;
        if (ensureOpen()) {
            try {
                l = wrapped.read();
                releaseOnEof(l);
            } catch (final IOException ex) {
                // The watcher learns of the failure before the caller gets the exception.
                releaseOnError();
                throw ex;
            }
        }
        return l;
    }

    /**
     * Reads a byte array from the stream.
     *
     * @return      the number of bytes read, or -1 for EOF
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    @Override
    public int read(byte[] b, final int off, final int len) throws IOException {
        int l = -1;
        if (ensureOpen()) {
            try {
                // A read with len 0 returns 0, which is not EOF, so nothing is released.
                l = wrapped.read(b, off, len);
                releaseOnEof(l);
            } catch (final IOException ex) {
                releaseOnError();
                throw ex;
            }
        }
        return l;
    }

    /**
     * Reads a byte array from the stream.
     *
     * @return      the number of bytes read, or -1 for EOF
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    @Override
    public int read(byte[] b) throws IOException {
        // Delegates so EOF and error handling stay in one place.
        return read(b, 0, b.length);
    }

    /**
     * Closes this stream. The watcher decides whether the wrapped
     * stream is closed as well.
     *
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    @Override
    public void close() throws IOException {
        // Set before releasing, so later reads throw even if the release throws.
        closed = true;
        releaseOnClose();
    }


    /**
     * Handles the end of the wrapped stream. The watcher decides whether
     * the wrapped stream is closed; afterwards it is dropped.
     *
     * @param eof   the result of the last read, negative at end of stream
     *
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    protected void releaseOnEof(final int eof) throws IOException {
        // Only a negative result counts as EOF; a read of 0 bytes keeps the stream.
        if ((wrapped != null) && (eof < 0)) {
            try {
                boolean scws = true;
                if (watcher != null) {
                    scws = watcher.eofDetected(wrapped);
                }

                if (scws) {
                    wrapped.close();
                }
            } finally {
                // Dropped even if the watcher or close throws, so each release happens at most
                // once.
                wrapped = null;
            }
        }

    }


    /**
     * Handles a close of this stream. The watcher decides whether
     * the wrapped stream is closed; afterwards it is dropped.
     *
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    protected void releaseOnClose() throws IOException {
        if (wrapped != null) {
            try {
                boolean scws = true;
                if (watcher != null) {
                    // A close of this stream is reported as streamAborted, not streamClosed.
                    scws = watcher.streamAborted(wrapped);
                }

                if (scws) {
                    wrapped.close();
                }
            } finally {
                wrapped = null;
            }
        }
    }


    /**
     * Handles a read error or a release. The watcher decides whether
     * the wrapped stream is closed; afterwards it is dropped.
     *
     * @throws IOException   in case of an IO problem on the wrapped stream
     */
    protected void releaseOnError() throws IOException {
        if (wrapped != null) {
            try {
                boolean scws = true;
                if (watcher != null) {
                    // Read errors and releases go to streamClosed.
                    scws = watcher.streamClosed(wrapped);
                }

                if (scws) {
                    wrapped.close();
                }
            } finally {
                wrapped = null;
            }
        }
    }


    /**
     * Ensures that this stream has not been closed.
     *
     * @return  <code>true</code> if the wrapped stream is still present,
     *          <code>false</code> if it has been dropped
     *
     * @throws IOException if close has been called
     */
    protected boolean ensureOpen() throws IOException {
        // A closed stream throws here. A dropped one, after EOF or an error, only returns false.
        if (closed) {
            throw new IOException("Attempted read on closed stream.");
        }
        return wrapped != null;
    }

    @Override
    public void releaseConnection() throws IOException {
        // Marked closed first, so reads after a release throw. The watcher is told through the
        // same path as a read error.
        this.closed = true;
        this.releaseOnError();
    }

    @Override
    public void abortConnection() throws IOException {
        // Goes through close, so the watcher receives streamAborted.
        close();
    }
} // class ReleasingInputStream
