// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/** A snapshot of one download, as handed to listeners and query callbacks. */
public interface Download {

    int getId();

    /** Group id of the request. */
    int getGroup();

    Status getStatus();

    /** Percent downloaded, 0 to 100; -1 while the file size is unknown. */
    int getProgress();

    /** File size in bytes; -1 while unknown. */
    long getTotal();

    /** When the download was added, in ms since the epoch. */
    long getCreated();

    Extras getExtras();
}
