/*
 * Writing side of an HTTP transport. It takes single bytes, byte ranges, char buffers or strings,
 * with flush pushing pending data out and HttpTransportMetrics reporting traffic.
 */
package io.stream;

import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

public interface MeteredOutput {
    void write(CharArrayBuffer source) throws IOException;

    void writeUtf8(String string) throws IOException;

    void flush() throws IOException;

    HttpTransportMetrics getMetrics();

    void write(int b) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;
}
