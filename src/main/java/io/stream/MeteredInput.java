/*
 * Reading side of an HTTP transport. It offers single bytes, byte ranges, or characters appended
 * to a CharArrayBuffer, with HttpTransportMetrics reporting the traffic read.
 */
package io.stream;

import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

public interface MeteredInput {

    int readInto(CharArrayBuffer sink) throws IOException;

    /**
     * Checks whether data is available to read.
     */
    @Deprecated
    boolean canRead(int byteCount) throws IOException;

    HttpTransportMetrics getMetrics();

    int read() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
