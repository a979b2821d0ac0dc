package app.blur.algorithm;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Contract for a blur backend. blur may return the same bitmap it was given (the RenderScript
 * implementation does), so the source should not be expected to stay unchanged.
 */
public interface BlurAlgorithm {
    /**
     * @return bitmap config this algorithm works with
     */
    Bitmap.Config getBitmapConfig();

    /**
     * Draws the blurred bitmap onto the given canvas.
     *
     * @param canvas target canvas
     * @param bitmap result of {@link #blur(Bitmap, float)}
     */
    void drawBitmap(Canvas canvas, Bitmap bitmap);

    /**
     * Blur bitmap.
     *
     * @param bitmapToBlur - bitmap to blur
     * @param blurRadius   current blur radius.
     * @return blurred bitmap.
     */
    Bitmap blur(Bitmap bitmapToBlur, float blurRadius);

    /**
     * Free any resources if needed
     */
    void destroy();

    /**
     * Check if algorithm is supported and can be used
     *
     * @return true if supported, false otherwise.
     */
    boolean isSupported();

    /**
     * @return scale factor for the image
     */
    float getScaleFactor();
}
