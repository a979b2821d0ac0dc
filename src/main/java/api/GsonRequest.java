/*
 * Volley request that sends an optional JSON string body and decodes the UTF-8 response with Gson
 * into the given Type, handing the result to the success listener on delivery. Caller headers are
 * merged with Volley's own. When a session is logged in, a bearer authorization header built from
 * the stored token is added. Malformed JSON becomes a ParseError, which Volley routes to the error
 * listener.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.google.common.base.Charsets;

import com.android.volley.toolbox.HttpHeaderParser;

public class GsonRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final Gson gson = new Gson();
    private final Type type;
    private final Map<String, String> headers;
    private Context context;
    private String body;
    private int method;

    public GsonRequest(Context context,int method, String url, Map<String, String> headers, String body,
                       Type type, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.method = method;
        this.headers = headers;
        this.listener = listener;
        this.context = context;
        this.type = type;
        this.body = body;
    }


    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {


        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    StandardCharsets.UTF_8);

            // Cache metadata comes from the response headers, so Volley stores and reuses the
            // result by its own cache rules.
            return Response.success(
                    gson.fromJson(json, type),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Volley's Request constructor calls this too, so every instance gets the fixed policy. That
     * policy is a 40000 ms timeout with one retry and multiplier 1, so the retry's timeout doubles
     * to 80000 ms.
     */
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // the passed policy is always replaced by a fixed one
        retryPolicy = new DefaultRetryPolicy(40000, 1, 1f);
        return super.setRetryPolicy(retryPolicy);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body means no payload. Otherwise the string goes out as UTF-8 bytes, matching the
        // JSON content type declared below.
        return body == null ? null : body.getBytes(Charsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        // Without a body, Volley's default form content type is kept.
        return body == null ? super.getBodyContentType() : "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Order matters: caller headers first, then Volley's, then authorization, so each later
        // put wins on a key clash. The headers map must be non-null, or putAll throws.
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.putAll(headers);
        mHeaders.putAll(super.getHeaders());
        if(in.priretec.app.CommonUtils.SessionChecker.isLoggedIn(context)){
            mHeaders.put("authorization", "bearer " + in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore.getToken(context).getAccessToken());
        }
        return mHeaders;
    }
}
