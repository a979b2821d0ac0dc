// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: start() queues it and returns its id. The file is written as NAME.temp in the
 * directory and renamed to NAME when complete; listeners are called on the main thread.
 */
public class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener; // accepted; the stand-in has no pause, so never called
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id (the same for the same url, folder and name). */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        status = Status.QUEUED;
        DownloadRequestQueue.getInstance().addRequest(downloadId, this, this::run);
        return downloadId;
    }

    /** Called by the queue: stops the download and reports onCancel. */
    public void cancel() {
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.CANCELLED;
            MAIN.post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        }
    }

    public Status getStatus() {
        return status;
    }

    private void run() {
        if (status != Status.QUEUED) {
            return;
        }
        status = Status.RUNNING;
        MAIN.post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error();
                error.setServerError(true);
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            long written = 0;
            long lastReport = 0;
            new File(dirPath).mkdirs();
            // The temp file is opened without append and no Range header is sent, so every start
            // downloads from the first byte and overwrites any earlier partial file; the library
            // instead resumes a partial download from the bytes already saved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status == Status.CANCELLED) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS || written == total) {
                        lastReport = now;
                        reportProgress(written, total);
                    }
                }
            }
            if (status == Status.CANCELLED) {
                temp.delete();
                return;
            }
            File target = new File(dirPath, fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            status = Status.COMPLETED;
            MAIN.post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            if (status != Status.CANCELLED) {
                Error error = new Error();
                error.setConnectionError(true);
                fail(error);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            DownloadRequestQueue.getInstance().finish(downloadId, this);
        }
    }

    private void reportProgress(long written, long total) {
        Progress progress = new Progress(written, total);
        MAIN.post(() -> {
            if (onProgressListener != null && status == Status.RUNNING) onProgressListener.onProgress(progress);
        });
    }

    private void fail(Error error) {
        status = Status.FAILED;
        MAIN.post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }
}
