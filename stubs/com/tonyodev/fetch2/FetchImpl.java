// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;

/**
 * The Fetch behind Fetch.Impl. State changes happen under one lock on the calling thread;
 * transfers run on a pool of concurrentLimit threads, highest priority first; listener
 * callbacks and query results are posted to the main thread.
 */
final class FetchImpl implements Fetch {

    private static final String TAG = "Fetch";
    private static final Map<String, FetchImpl> OPEN = new HashMap<>();

    private final FetchConfiguration config;
    private final Downloader<?, ?> downloader;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    private final CopyOnWriteArraySet<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final ThreadPoolExecutor executor;
    private final AtomicLong sequence = new AtomicLong();
    private volatile boolean closed;

    static Fetch getInstance(FetchConfiguration config) {
        synchronized (OPEN) {
            FetchImpl fetch = OPEN.get(config.namespace);
            if (fetch == null || fetch.closed) {
                fetch = new FetchImpl(config);
                OPEN.put(config.namespace, fetch);
            }
            return fetch;
        }
    }

    private FetchImpl(FetchConfiguration config) {
        this.config = config;
        this.downloader = config.httpDownloader;
        AtomicInteger threadCount = new AtomicInteger();
        this.executor = new ThreadPoolExecutor(config.concurrentLimit, config.concurrentLimit, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "fetch-" + config.namespace + "-" + threadCount.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        this.executor.allowCoreThreadTimeOut(true);
    }

    // ---- listeners ----

    @Override
    public Fetch addListener(FetchListener listener) {
        checkOpen();
        if (listener != null) listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    // ---- requests ----

    @Override
    public Fetch enqueue(List<Request> requests, Func<List<Pair<Request, Error>>> func) {
        checkOpen();
        List<Pair<Request, Error>> results = new ArrayList<>();
        synchronized (lock) {
            for (Request request : requests) {
                DownloadInfo existing = downloads.get(request.getId());
                if (existing != null && isActive(existing.status)) {
                    existing.update(request);
                    results.add(new Pair<>(request, Error.NONE));
                    continue;
                }
                DownloadInfo d = new DownloadInfo(request);
                downloads.put(d.id, d);
                d.status = Status.ADDED;
                DownloadInfo added = d.snapshot();
                dispatch(added, l -> l.onAdded(added));
                queue(d, false);
                results.add(new Pair<>(request, Error.NONE));
            }
        }
        deliver(func, results);
        return this;
    }

    @Override
    public Fetch pauseGroup(int groupId) {
        checkOpen();
        synchronized (lock) {
            for (DownloadInfo d : inGroup(groupId)) {
                if (d.status == Status.QUEUED || d.status == Status.DOWNLOADING || d.status == Status.ADDED) {
                    d.status = Status.PAUSED;
                    d.runToken++;
                    DownloadInfo s = d.snapshot();
                    dispatch(s, l -> l.onPaused(s));
                }
            }
        }
        return this;
    }

    @Override
    public Fetch resumeGroup(int groupId) {
        checkOpen();
        synchronized (lock) {
            for (DownloadInfo d : inGroup(groupId)) {
                if (d.status == Status.PAUSED) {
                    d.status = Status.QUEUED;
                    DownloadInfo s = d.snapshot();
                    dispatch(s, l -> l.onResumed(s));
                    queue(d, true);
                }
            }
        }
        return this;
    }

    @Override
    public Fetch cancelGroup(int groupId) {
        checkOpen();
        synchronized (lock) {
            for (DownloadInfo d : inGroup(groupId)) {
                if (isActive(d.status)) {
                    d.status = Status.CANCELLED;
                    d.runToken++;
                    DownloadInfo s = d.snapshot();
                    dispatch(s, l -> l.onCancelled(s));
                }
            }
        }
        return this;
    }

    @Override
    public Fetch removeGroup(int groupId) {
        checkOpen();
        synchronized (lock) {
            for (DownloadInfo d : inGroup(groupId)) removeLocked(d);
        }
        return this;
    }

    @Override
    public Fetch remove(int id) {
        checkOpen();
        synchronized (lock) {
            DownloadInfo d = downloads.get(id);
            if (d != null) removeLocked(d);
        }
        return this;
    }

    @Override
    public Fetch retry(int id) {
        checkOpen();
        synchronized (lock) {
            DownloadInfo d = downloads.get(id);
            if (d != null && (d.status == Status.FAILED || d.status == Status.CANCELLED)) {
                d.error = Error.NONE;
                queue(d, true);
            }
        }
        return this;
    }

    // ---- queries ----

    @Override
    public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
        checkOpen();
        List<Download> result = new ArrayList<>();
        synchronized (lock) {
            for (DownloadInfo d : downloads.values()) if (d.status == status) result.add(d.snapshot());
        }
        deliver(func, result);
        return this;
    }

    @Override
    public Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func) {
        checkOpen();
        List<Download> result = new ArrayList<>();
        synchronized (lock) {
            for (DownloadInfo d : inGroup(groupId)) if (statuses.contains(d.status)) result.add(d.snapshot());
        }
        deliver(func, result);
        return this;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        synchronized (lock) {
            // Running workers see their token change and stop; no callbacks follow.
            for (DownloadInfo d : downloads.values()) d.runToken++;
        }
        executor.shutdownNow();
        listeners.clear();
        synchronized (OPEN) {
            if (OPEN.get(config.namespace) == this) OPEN.remove(config.namespace);
        }
        try {
            downloader.close();
        } catch (IOException ignored) {
        }
    }

    // ---- internals ----

    private void checkOpen() {
        // Using a closed instance throws IllegalStateException in this stub, while fetch2 throws
        // its own FetchException, a RuntimeException, so code that catches FetchException will not
        // see this one.
        if (closed) throw new IllegalStateException("This fetch instance has been closed. Create a new instance.");
    }

    private static boolean isActive(Status s) {
        return s == Status.ADDED || s == Status.QUEUED || s == Status.DOWNLOADING || s == Status.PAUSED;
    }

    private List<DownloadInfo> inGroup(int groupId) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo d : downloads.values()) if (d.group == groupId) list.add(d);
        return list;
    }

    private void removeLocked(DownloadInfo d) {
        downloads.remove(d.id);
        d.runToken++;
        d.status = Status.REMOVED;
        DownloadInfo s = d.snapshot();
        dispatch(s, l -> l.onRemoved(s));
    }

    /** Marks d queued, tells the listeners, and hands it to the pool. Call under lock. */
    private void queue(DownloadInfo d, boolean continueFile) {
        d.status = Status.QUEUED;
        d.continueFile = continueFile;
        int token = ++d.runToken;
        DownloadInfo s = d.snapshot();
        // In this stub the waitingOnNetwork argument is always false, because it never holds a
        // download back for a network. fetch2 passes true when a download is queued to wait for an
        // allowed network.
        dispatch(s, l -> l.onQueued(s, false));
        executor.execute(new Task(d, token, d.priority, sequence.incrementAndGet()));
    }

    private boolean isCurrent(DownloadInfo d, int token) {
        return !closed && d.runToken == token && downloads.get(d.id) == d;
    }

    private void run(DownloadInfo d, int token) {
        synchronized (d.fileLock) {
            synchronized (lock) {
                if (!isCurrent(d, token) || d.status != Status.QUEUED) return;
                d.status = Status.DOWNLOADING;
            }
            File file = new File(d.file);
            long offset = d.continueFile && file.exists() ? file.length() : 0;
            final long[] lastReport = {0L};
            final long startedAt = System.currentTimeMillis();
            try {
                downloader.transfer(d.url, file, offset, new Downloader.TransferMonitor() {
                    @Override
                    public boolean isInterrupted() {
                        synchronized (lock) {
                            return !isCurrent(d, token) || d.status != Status.DOWNLOADING;
                        }
                    }

                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        long now = System.currentTimeMillis();
                        synchronized (lock) {
                            if (!isCurrent(d, token) || d.status != Status.DOWNLOADING) return;
                            d.downloaded = downloadedBytes;
                            d.total = totalBytes;
                            if (now - lastReport[0] < config.progressReportingIntervalMillis) return;
                            long elapsed = Math.max(1, now - startedAt);
                            long perSecond = (downloadedBytes - offset) * 1000 / elapsed;
                            long eta = totalBytes > 0 && perSecond > 0 ? (totalBytes - downloadedBytes) * 1000 / perSecond : -1;
                            lastReport[0] = now;
                            DownloadInfo s = d.snapshot();
                            FetchImpl.this.dispatch(s, l -> l.onProgress(s, eta, perSecond));
                        }
                    }
                });
                synchronized (lock) {
                    if (!isCurrent(d, token) || d.status != Status.DOWNLOADING) return;
                    d.status = Status.COMPLETED;
                    if (d.total < 0) d.total = d.downloaded;
                    d.downloaded = d.total;
                    DownloadInfo s = d.snapshot();
                    dispatch(s, l -> l.onCompleted(s));
                }
            } catch (Throwable t) {
                synchronized (lock) {
                    if (!isCurrent(d, token) || d.status != Status.DOWNLOADING) return;
                    d.status = Status.FAILED;
                    d.error = errorOf(t);
                    DownloadInfo s = d.snapshot();
                    Error error = d.error;
                    dispatch(s, l -> l.onError(s, error, t));
                }
            }
        }
    }

    private static Error errorOf(Throwable t) {
        if (t instanceof SocketTimeoutException) return Error.CONNECTION_TIMED_OUT;
        if (t instanceof UnknownHostException) return Error.UNKNOWN_HOST;
        if (t instanceof Downloader.ResponseException) {
            return ((Downloader.ResponseException) t).getCode() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
        }
        if (t instanceof FileNotFoundException) return Error.FILE_NOT_CREATED;
        if (t instanceof IOException) {
            return "empty response body".equals(t.getMessage()) ? Error.EMPTY_RESPONSE_FROM_SERVER : Error.UNKNOWN_IO_ERROR;
        }
        return Error.UNKNOWN;
    }

    private interface Call {
        void on(FetchListener listener);
    }

    /** Posts one event to the notification manager and every listener, on the main thread. */
    private void dispatch(DownloadInfo snapshot, Call call) {
        if (config.loggingEnabled) Log.d(TAG, snapshot.toString());
        mainHandler.post(() -> {
            if (closed) return;
            if (config.notificationManager != null) {
                try {
                    config.notificationManager.postDownloadUpdate(snapshot);
                } catch (RuntimeException e) {
                    Log.w(TAG, "notification update failed", e);
                }
            }
            for (FetchListener listener : listeners) call.on(listener);
        });
    }

    private <R> void deliver(Func<R> func, R result) {
        if (func != null) mainHandler.post(() -> func.call(result));
    }

    /** A pool task ordered by priority (HIGH first), then by the order it was queued. */
    private final class Task implements Runnable, Comparable<Task> {
        private final DownloadInfo download;
        private final int token;
        private final int priority;
        private final long order;

        Task(DownloadInfo download, int token, Priority priority, long order) {
            this.download = download;
            this.token = token;
            this.priority = priority.ordinal();
            this.order = order;
        }

        @Override
        public void run() {
            FetchImpl.this.run(download, token);
        }

        @Override
        public int compareTo(Task other) {
            if (priority != other.priority) return other.priority - priority;
            return Long.compare(order, other.order);
        }
    }
}
