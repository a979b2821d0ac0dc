/*
 * Turns a Volley error into an ErrorResponse. For a response whose status is not 500, 401, 405 or
 * 404, the body is decoded as UTF-8 JSON with Gson and stamped with the status code. Otherwise, or
 * when decoding throws, an empty ErrorResponse is returned, carrying the status code when there
 * was a network response.
 */
package api;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import model.ErrorResponse;
import com.android.volley.VolleyError;

import com.google.common.base.Charsets;

public class ErrorResponseParser {
    public static ErrorResponse parseError(VolleyError error) {
        try {
            if (error != null &&
                    error.networkResponse != null &&
                    error.networkResponse.statusCode != HttpURLConnection.HTTP_INTERNAL_ERROR &&
                    error.networkResponse.statusCode != HttpURLConnection.HTTP_UNAUTHORIZED &&
                    error.networkResponse.statusCode != HttpURLConnection.HTTP_BAD_METHOD &&
                    error.networkResponse.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                String json = new String(
                        error.networkResponse.data,
                        Charsets.UTF_8);
                ErrorResponse errorResponse = new Gson().fromJson(json, ErrorResponse.class);
                // Gson yields null for an empty body, and that null is returned as is rather than
                // the fallback object.
                if(errorResponse != null) {
                    errorResponse.setStatusCode(error.networkResponse.statusCode);
                }
                return errorResponse;
            }
        } catch (Exception e) {
            // Any decoding or JSON failure falls through to the fallback built below.
            e.printStackTrace();
        }
        ErrorResponse response = new ErrorResponse();

        if(error != null && error.networkResponse != null) {
            response.setStatusCode(error.networkResponse.statusCode);
        }

        return response;
    }
}
