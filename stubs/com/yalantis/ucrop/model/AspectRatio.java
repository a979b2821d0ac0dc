// Stand-in for uCrop (com.github.yalantis:ucrop; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yalantis.ucrop.model;

import java.io.Serializable;

/** A named width:height ratio offered on the crop screen. */
public class AspectRatio implements Serializable {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        title = aspectRatioTitle;
        x = aspectRatioX;
        y = aspectRatioY;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}
