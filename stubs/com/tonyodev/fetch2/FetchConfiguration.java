// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

/** Settings of a Fetch instance, made with its Builder. */
public class FetchConfiguration {

    final Context appContext;
    final String namespace;
    final int concurrentLimit;
    final boolean loggingEnabled;
    final boolean retryOnNetworkGain;
    final long progressReportingIntervalMillis;
    final NetworkType globalNetworkType;
    final Downloader<?, ?> httpDownloader;
    final FetchNotificationManager notificationManager;

    private FetchConfiguration(Builder b) {
        appContext = b.appContext;
        namespace = b.namespace;
        concurrentLimit = b.concurrentLimit;
        loggingEnabled = b.loggingEnabled;
        retryOnNetworkGain = b.retryOnNetworkGain;
        progressReportingIntervalMillis = b.progressReportingIntervalMillis;
        globalNetworkType = b.globalNetworkType;
        httpDownloader = b.httpDownloader != null ? b.httpDownloader
                : new OkHttpDownloader(null, Downloader.FileDownloaderType.SEQUENTIAL);
        notificationManager = b.notificationManager;
    }

    public String getNamespace() {
        return namespace;
    }

    public static class Builder {
        private final Context appContext;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private boolean loggingEnabled;
        private boolean retryOnNetworkGain;
        private long progressReportingIntervalMillis = 2000;
        private NetworkType globalNetworkType = NetworkType.ALL;
        private Downloader<?, ?> httpDownloader;
        private FetchNotificationManager notificationManager;

        public Builder(Context context) {
            Context app = context != null ? context.getApplicationContext() : null;
            this.appContext = app != null ? app : context;
        }

        /** How many downloads run at the same time (at least 1). */
        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        /** Logs download events to logcat under the tag "Fetch". */
        public Builder enableLogging(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        /**
         * Kept for fidelity; this stand-in does not watch the network, so failed downloads are
         * only retried through Fetch.retry.
         */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        /** Minimum time between two onProgress calls for one download. */
        public Builder setProgressReportingInterval(long intervalMillis) {
            this.progressReportingIntervalMillis = Math.max(0, intervalMillis);
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.globalNetworkType = networkType != null ? networkType : NetworkType.ALL;
            return this;
        }

        public Builder setHttpDownloader(Downloader<?, ?> downloader) {
            this.httpDownloader = downloader;
            return this;
        }

        /** Fetch instances with the same namespace share their downloads. */
        public Builder setNamespace(String namespace) {
            if (namespace != null && !namespace.isEmpty()) this.namespace = namespace;
            return this;
        }

        public Builder setNotificationManager(FetchNotificationManager notificationManager) {
            this.notificationManager = notificationManager;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
