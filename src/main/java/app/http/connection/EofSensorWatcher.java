package app.http.connection;

import java.io.IOException;
import java.io.InputStream;

/**
 * A listener that a {@link ReleasingInputStream} notifies about
 * events on the stream it wraps.
 */
public interface EofSensorWatcher {

    /**
     * Indicates that EOF of the wrapped stream was detected.
     *
     * @param wrapped the wrapped stream that has reached EOF
     *
     * @return  <code>true</code> if the wrapped stream should be closed
     *          by the caller,
     *          <code>false</code> if it should be left alone
     *
     * @throws IOException          in case of an IO problem
     */
    boolean eofDetected(InputStream wrapped) throws IOException;


    /**
     * Indicates that reading the wrapped stream failed or that
     * the connection is being released.
     *
     * @param wrapped the wrapped stream
     *
     * @return  <code>true</code> if the wrapped stream should be closed
     *          by the caller,
     *          <code>false</code> if it should be left alone
     *
     * @throws IOException          in case of an IO problem
     */
    boolean streamClosed(InputStream wrapped) throws IOException;


    /**
     * Indicates that the wrapping stream is being closed.
     *
     * @param wrapped the wrapped stream
     *
     * @return  <code>true</code> if the wrapped stream should be closed
     *          by the caller,
     *          <code>false</code> if it should be left alone
     *
     * @throws IOException          in case of an IO problem
     */
    boolean streamAborted(InputStream wrapped) throws IOException;

}
