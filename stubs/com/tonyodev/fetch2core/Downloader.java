// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Fetches a URL's bytes for Fetch. T and R are the client and request types of the HTTP library
 * behind it (fetch2's own type parameters).
 */
public interface Downloader<T, R> extends Closeable {

    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    /**
     * Stand-in plumbing (fetch2's Downloader has execute(ServerRequest, InterruptMonitor) instead):
     * writes url into file. With offset above 0 and a matching file, asks for the rest of the
     * bytes and appends them when the server answers with a range; otherwise writes the whole file
     * again. Reports progress and stops (throwing InterruptedIOException) once the monitor says
     * it is interrupted.
     */
    void transfer(String url, File file, long offset, TransferMonitor monitor) throws IOException;

    /** Stand-in plumbing: how a transfer reports back to Fetch. */
    interface TransferMonitor {
        boolean isInterrupted();

        /** totalBytes is -1 while the length is unknown. */
        void onProgress(long downloadedBytes, long totalBytes);
    }

    /** Stand-in plumbing: the server answered with an unsuccessful HTTP status. */
    class ResponseException extends IOException {
        private final int code;

        public ResponseException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
