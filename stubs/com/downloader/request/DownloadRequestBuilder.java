// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader.request;

/** What PRDownloader.download returns: build() makes the request. */
public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
