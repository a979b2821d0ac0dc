// Stand-in for com.github.smarteist:autoimageslider (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the page indicator animates between pages (the stand-in draws plain dots). */
public enum IndicatorAnimationType {
    WORM
}
