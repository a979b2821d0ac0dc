/*
 * Process-wide singleton owning one Volley RequestQueue and an ImageLoader backed by a
 * screen-sized BitmapLruCache. getInstance builds it on first use from any context and keeps only
 * the application context. addToRequestQueue tags requests and enqueues them on that single queue.
 */
package api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class RequestManager {

    private static RequestManager instance;
    private static Context context;

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;


    private RequestManager(Context context) {
        // The static field keeps the application context so it never pins an Activity. It must be
        // set before getRequestQueue, which reads it.
        RequestManager.context = context.getApplicationContext();

        requestQueue = getRequestQueue();

        imageLoader = new ImageLoader(requestQueue,
                new ImageLoader.ImageCache() {
                    private final LruCache<String, Bitmap>
                            cache = new BitmapLruCache(RequestManager.context);

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }
                });
    }


    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }


    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        // Going through getRequestQueue guarantees the queue exists before the add.
        getRequestQueue().add(req);
    }


    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return requestQueue;
    }

}
