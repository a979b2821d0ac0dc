/*
 * Caches decoded bitmaps by URL for Volley's image loader, evicting least recently used entries
 * once the summed byte size of stored bitmaps passes a limit derived from the screen size.
 */
package api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    /**
     * Example: a 1080 by 1920 screen gives 8,294,400 bytes per screen and a limit of 24,883,200.
     */
    public static int calculateCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // bytes of one full screen at 4 bytes per pixel
        final int screenBytes = screenWidth * screenHeight * 4;

        // room for three screens
        return screenBytes * 3;
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }



    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = get(url);

        return bitmap;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Row bytes times height counts each bitmap in bytes, the same unit calculateCacheSize
        // uses, so eviction tracks real pixel memory.
        final int bitmapBytes = value.getRowBytes() * value.getHeight();

        return bitmapBytes;
    }

    public BitmapLruCache(Context context) {
        this(calculateCacheSize(context));
    }
}
