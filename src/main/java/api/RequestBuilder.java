/*
 * Fluent builder that gathers method, URL, headers, optional body, response Type and listeners.
 * execute then wraps them in a GsonRequest and queues it on the shared RequestManager.
 */
package api;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

public class RequestBuilder<T> {

    /**
     * Zero is Volley's Request.Method.GET, used when setMethod is never called.
     */
    private int method = 0;
    /**
     * Sent to GsonRequest as headers, not query parameters. It starts empty so header merging has
     * a map unless setParams is given null.
     */
    private Map<String, String> params = new HashMap<>();
    private Type type;
    private Response.Listener<T> listener;
    private Response.ErrorListener errorListener;
    private String url;
    private String body = null;
    private final Context context;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public void execute() {

        GsonRequest request = new GsonRequest(context, method, url, params, body, type, listener, errorListener);

        // The tag is REQUEST followed by the current millisecond, such as REQUEST12345, so two
        // requests built in the same millisecond share a tag.
        String tag = "REQUEST".concat(System.currentTimeMillis()+"");
        RequestManager.getInstance(context).addToRequestQueue(request, tag);

    }

    public RequestBuilder<T> setBody(String body) {
        this.body = body;
        return this;
    }

    public RequestBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder<T> setListener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder<T> setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder<T> setType(Type type) {
        this.type = type;
        return this;
    }

    public RequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

}
