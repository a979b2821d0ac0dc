// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links); holds only the
// members this app uses. Written for this app: not the library's code.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link a dynamic link opened the app with. The stand-in never makes one itself. */
public class PendingDynamicLinkData {

    private final Uri link;

    /** Stand-in's own constructor, for tests that want a pending link. */
    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
