// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Fetches files with the given OkHttp client (its timeouts apply). */
public class OkHttpDownloader implements Downloader<OkHttpClient, Request> {

    private static final int BUFFER_SIZE = 8192;

    private final OkHttpClient client;
    private final FileDownloaderType fileDownloaderType;

    /** The file downloader type is kept; every file is fetched in one sequential stream. */
    public OkHttpDownloader(OkHttpClient okHttpClient, FileDownloaderType fileDownloaderType) {
        this.client = okHttpClient != null ? okHttpClient : new OkHttpClient();
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public void transfer(String url, File file, long offset, TransferMonitor monitor) throws IOException {
        boolean resume = offset > 0 && file.length() == offset;
        Request.Builder builder = new Request.Builder().url(url);
        if (resume) builder.header("Range", "bytes=" + offset + "-");
        Call call = client.newCall(builder.build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new ResponseException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty response body");
            // 206 continues the partial file; a 200 means the server sent everything again.
            boolean append = resume && response.code() == 206;
            long start = append ? offset : 0;
            long length = body.contentLength();
            long total = length >= 0 ? start + length : -1;
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
                throw new IOException("cannot create " + parent);
            }
            long done = start;
            monitor.onProgress(done, total);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (monitor.isInterrupted()) {
                        call.cancel();
                        throw new InterruptedIOException("interrupted");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    monitor.onProgress(done, total);
                }
            }
            if (monitor.isInterrupted()) throw new InterruptedIOException("interrupted");
            if (total >= 0 && done < total) throw new IOException("connection closed at " + done + " of " + total);
            monitor.onProgress(done, total >= 0 ? total : done);
        }
    }

    @Override
    public void close() {
        // The client belongs to the app, which may share it; nothing to release here.
    }
}
