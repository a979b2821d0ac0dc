package io.stream;

import util.Buffer;

import java.io.IOException;

/**
 * A writable sink that also reports Metrics about what it has handled.
 */
public interface MeteredOutput {
    void write(Buffer source) throws IOException;

    void writeUtf8(String string) throws IOException;

    void flush() throws IOException;

    Metrics getMetrics();

    void write(int b) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;
}
