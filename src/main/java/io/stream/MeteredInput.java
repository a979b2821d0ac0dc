package io.stream;

import util.Buffer;

import java.io.IOException;

/**
 * A readable source that also reports Metrics about what it has handled.
 */
public interface MeteredInput {

    int readInto(Buffer sink) throws IOException;

    /**
     * Checks whether data is available to read.
     */
    @Deprecated
    boolean canRead(int byteCount) throws IOException;

    Metrics getMetrics();

    int read() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
