// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/** One download's state inside FetchImpl; listeners receive copies made with snapshot(). */
final class DownloadInfo implements Download {

    final int id;
    final String url;
    final String file;
    final long created;
    int group;
    Priority priority;
    Extras extras;
    Status status = Status.NONE;
    Error error = Error.NONE;
    long downloaded;
    long total = -1;
    /** Bumped for every run, so a worker that has been superseded stops quietly. */
    int runToken;
    /** Whether the next run continues the bytes already in the file. */
    boolean continueFile;
    /** Held by the worker writing the file, so a resumed run waits for the old one to stop. */
    final Object fileLock = new Object();

    DownloadInfo(Request request) {
        this.id = request.getId();
        this.url = request.getUrl();
        this.file = request.getFile();
        this.created = System.currentTimeMillis();
        update(request);
    }

    private DownloadInfo(DownloadInfo from) {
        this.id = from.id;
        this.url = from.url;
        this.file = from.file;
        this.created = from.created;
        this.group = from.group;
        this.priority = from.priority;
        this.extras = from.extras;
        this.status = from.status;
        this.error = from.error;
        this.downloaded = from.downloaded;
        this.total = from.total;
    }

    void update(Request request) {
        this.group = request.getGroupId();
        this.priority = request.getPriority();
        this.extras = request.getExtras();
    }

    DownloadInfo snapshot() {
        return new DownloadInfo(this);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getGroup() {
        return group;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        if (total < 1) return -1;
        if (downloaded >= total) return 100;
        return (int) (downloaded * 100 / total);
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public long getCreated() {
        return created;
    }

    @Override
    public Extras getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", group=" + group + ", status=" + status + ", progress=" + getProgress()
                + ", file=" + file + ")";
    }
}
