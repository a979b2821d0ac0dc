// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader;

/** Bytes written so far and the expected total (-1 when the server does not say). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
