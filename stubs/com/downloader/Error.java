// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader;

/** Why a download failed: the server answered with an error, or the connection failed. */
public class Error {
    private boolean serverError;
    private boolean connectionError;

    public void setServerError(boolean serverError) {
        this.serverError = serverError;
    }

    public void setConnectionError(boolean connectionError) {
        this.connectionError = connectionError;
    }

    @Override
    public String toString() {
        return "Error{serverError=" + serverError + ", connectionError=" + connectionError + '}';
    }
}
