// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

/** Shows notifications for downloads; Fetch hands it every change, on the main thread. */
public interface FetchNotificationManager {

    /** Returns whether a notification was posted or updated. */
    boolean postDownloadUpdate(Download download);
}
