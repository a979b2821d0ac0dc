// Stand-in for momentz (com.github.bolaware:momentz; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.bolaware.viewstimerstory;

import android.view.View;

/** One story page: a view and how many seconds it stays on screen. */
public class MomentzView {
    final View view;
    int durationInSeconds;

    public MomentzView(View view, int durationInSeconds) {
        this.view = view;
        this.durationInSeconds = durationInSeconds;
    }
}
