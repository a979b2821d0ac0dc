package model;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's error body, read by ErrorResponseParser; it adds the HTTP status the body came with.
 */
public class ErrorResponse {

    @SerializedName("code")
    public int code;

    private int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
