// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

/** Order in which queued downloads start: HIGH first, then NORMAL, then LOW. */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
