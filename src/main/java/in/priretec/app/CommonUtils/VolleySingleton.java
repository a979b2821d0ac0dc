/*
 * Holds one Volley request queue and one image loader for the whole process, built on the first
 * getInstance call. Requests are tagged on entry so that all those sharing a tag can be cancelled
 * together, and images are cached in memory by URL.
 */
package in.priretec.app.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class VolleySingleton {

    private static VolleySingleton mInstance;
    private static Context mCtx;
    private RequestQueue mRequestQueue;
    private com.android.volley.toolbox.ImageLoader mImageLoader;

    private VolleySingleton(Context context) {
        // The application context is stored, so the static field does not keep any activity that
        // was passed in.
        mCtx = context.getApplicationContext();
        // mRequestQueue is still null here, so this call creates the queue.
        mRequestQueue = getRequestQueue();

        mImageLoader = new com.android.volley.toolbox.ImageLoader(mRequestQueue,
                new com.android.volley.toolbox.ImageLoader.ImageCache() {

                    // A single cache backs every image request, keyed by URL.
                    private final api.BitmapLruCache
                            cache = new api.BitmapLruCache(mCtx);

                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = com.android.volley.toolbox.Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The tag replaces any tag already set on the request.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            // Volley matches tags by identity, so pass the same object that was given to
            // addToRequestQueue.
            mRequestQueue.cancelAll(tag);
        }
    }

    public com.android.volley.toolbox.ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
