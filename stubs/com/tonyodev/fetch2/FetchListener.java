// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

/** Download events, called on the main thread. */
public interface FetchListener {

    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
