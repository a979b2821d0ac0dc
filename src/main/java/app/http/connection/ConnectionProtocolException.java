package app.http.connection;

import java.io.IOException;

/**
 * Thrown to indicate a connection management error has occurred.
 */
public class ConnectionProtocolException extends IOException {

    /**
     * Message only; a cause has to be attached with initCause.
     */
    public ConnectionProtocolException(String message) {
        super(message);
    }
}
