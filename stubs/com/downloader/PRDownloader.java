// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader;

import android.content.Context;

import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequestBuilder;

/** Downloads URLs to files on background threads and reports to listeners on the main thread. */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        DownloadRequestQueue.getInstance();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }

    public static Status getStatus(int downloadId) {
        return DownloadRequestQueue.getInstance().getStatus(downloadId);
    }

    /** Cancels every download and stops the worker threads. */
    public static void shutDown() {
        DownloadRequestQueue.getInstance().shutDown();
    }
}
