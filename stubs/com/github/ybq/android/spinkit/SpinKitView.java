// Stand-in for com.github.ybq:Android-SpinKit (no Maven registry serves it); holds only the members
// this app uses. Written for this app: not the library's code.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading spinner: an indeterminate ProgressBar. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
