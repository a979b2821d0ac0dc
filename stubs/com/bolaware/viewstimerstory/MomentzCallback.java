// Stand-in for momentz (com.github.bolaware:momentz; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.bolaware.viewstimerstory;

import android.view.View;

public interface MomentzCallback {
    /** A page has just been shown. */
    void onNextCalled(View view, Momentz momentz, int index);

    /** The last page has run out. */
    void done();
}
