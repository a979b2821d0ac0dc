// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.Pair;

/**
 * Downloads requests on background threads, keeps each download's status and progress, and
 * reports to listeners on the main thread. Calls take effect at once; their results arrive
 * through the given Func on the main thread. Downloads live in memory only: they are not kept
 * across close() or a restart of the process.
 */
public interface Fetch {

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    /**
     * Adds the requests and starts them in priority order. A request whose download (same URL and
     * file) is still active updates that download instead; a finished one is downloaded again.
     * func gets each request with Error.NONE.
     */
    Fetch enqueue(List<Request> requests, Func<List<Pair<Request, Error>>> func);

    Fetch pauseGroup(int groupId);

    Fetch resumeGroup(int groupId);

    Fetch cancelGroup(int groupId);

    /** Removes the group's downloads from Fetch; their files stay. */
    Fetch removeGroup(int groupId);

    /** Removes one download from Fetch; its file stays. */
    Fetch remove(int id);

    /** Queues a failed or cancelled download again, continuing its partial file. */
    Fetch retry(int id);

    Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func);

    Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func);

    boolean isClosed();

    /** Stops all running downloads and releases the threads; the instance cannot be used again. */
    void close();

    /** Creates Fetch instances. */
    final class Impl {
        private Impl() {
        }

        /** The open instance of the configuration's namespace, or a new one. */
        public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
            return FetchImpl.getInstance(fetchConfiguration);
        }
    }
}
