package backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the stand-in backend once for the test run and points the app at it. Tests that talk to
 * it call start() before they touch ApiConstants, which reads the address when it loads.
 */
public final class TestBackend {

    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("priretec.server", server.url());
        }
        return server;
    }

    private TestBackend() {
    }
}
