/*
 * Blurs an ARGB_8888 bitmap in place with the RenderScript intrinsic blur and draws the result
 * with bitmap filtering. One RenderScript context and blur script live for the whole object. Each
 * blur call copies the bitmap into a fresh input allocation, runs the script into an output
 * allocation that is reused while the size matches, and copies the result back. destroy releases
 * the context, the script and the output allocation.
 */
package app.blur.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur algorithm backed by RenderScript's intrinsic blur.
 */
@Deprecated
public class RenderScriptBlurAlgorithm implements BlurAlgorithm{

    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Allocation outputAllocation;
    /**
     * Size of the current output allocation; -1 means none exists yet, so the first blur call
     * always allocates.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;


    public RenderScriptBlurAlgorithm(Context context) {
        renderScript = RenderScript.create(context);

        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    private boolean matchesSize(Bitmap bitmap) {
        return (bitmap.getHeight() == lastHeight) && (bitmap.getWidth() == lastWidth);
    }

    @Override
    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public float getScaleFactor() {
        // Fixed downscale factor reported to callers; nothing in this class scales the bitmap
        // itself.
        return 6f;
    }

    @Override
    public final void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation is reused while the bitmap size stays the same
        if (!matchesSize(bitmap)) {
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }

            outputAllocation = Allocation.createTyped(renderScript, input.getType());
            lastWidth = bitmap.getWidth();
            lastHeight = bitmap.getHeight();
        }
        blurScript.setRadius(blurRadius);
        blurScript.setInput(input);
        blurScript.forEach(outputAllocation);
        // The result overwrites the caller's bitmap, so the returned bitmap is the same object
        // that was passed in.
        outputAllocation.copyTo(bitmap);
        input.destroy();
        return bitmap;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
