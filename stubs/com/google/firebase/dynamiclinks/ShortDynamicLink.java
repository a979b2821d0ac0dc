// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links); holds only the
// members this app uses. Written for this app: not the library's code.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The result of shortening a link. */
public interface ShortDynamicLink {
    Uri getShortLink();
}
