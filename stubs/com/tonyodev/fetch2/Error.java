// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

/** Why a download failed (NONE when it did not). */
public enum Error {
    UNKNOWN,
    NONE,
    FILE_NOT_CREATED,
    CONNECTION_TIMED_OUT,
    UNKNOWN_HOST,
    HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL,
    EMPTY_RESPONSE_FROM_SERVER,
    UNKNOWN_IO_ERROR
}
