/*
 * A Canvas subclass that draws directly into the supplied bitmap.
 */
package app.blur.algorithm;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
