// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader.internal;

import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Internal to the stand-in: the running downloads by id and the threads that run them. */
public final class DownloadRequestQueue {

    private static DownloadRequestQueue instance;

    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) {
            instance = new DownloadRequestQueue();
        }
        return instance;
    }

    public synchronized void addRequest(int id, DownloadRequest request, Runnable work) {
        requests.put(id, request);
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(3);
        }
        executor.execute(work);
    }

    public void finish(int id, DownloadRequest request) {
        requests.remove(id, request);
    }

    public void cancel(int id) {
        DownloadRequest request = requests.remove(id);
        if (request != null) {
            request.cancel();
        }
    }

    public Status getStatus(int id) {
        DownloadRequest request = requests.get(id);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public synchronized void shutDown() {
        for (Integer id : requests.keySet()) {
            cancel(id);
        }
        executor.shutdown();
    }
}
