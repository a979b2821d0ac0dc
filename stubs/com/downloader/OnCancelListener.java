// Stand-in for PRDownloader (com.mindorks.android:prdownloader; no Maven registry serves it); holds
// only the members this app uses. Written for this app: not the library's code.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
