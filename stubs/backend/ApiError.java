// Stand-in for the app's backend (which cannot be had), written for this app: a failed request.
// The server answers it with its HTTP status and a JSON body in the shape the app's
// VolleyErrorPojo / ErrorResponse read: {"code", "message", "error": {"fieldName", "message"}, "id",
// "status", "path", "timestamp"}.
package backend;

/**
 * Thrown by a handler to fail its request. The codes are the ones the app reacts to (101 wrong
 * OTP, 103 OTP expired or never sent, 117 too many OTP requests) plus this server's own: 100 a
 * malformed body, 102 a missing or invalid field, 104 an unknown path or id, 105 a method the path
 * does not take, 106 no live bearer token, 500 a fault of the server.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;
    public final int code;
    public final String fieldName;

    public ApiError(int status, int code, String message, String fieldName) {
        super(message);
        this.status = status;
        this.code = code;
        this.fieldName = fieldName;
    }

    public ApiError(int status, int code, String message) {
        this(status, code, message, null);
    }

    public static ApiError badBody(String why) {
        return new ApiError(400, 100, "Malformed request body: " + why);
    }

    public static ApiError missing(String field) {
        return new ApiError(400, 102, "Missing or invalid field: " + field, field);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, 104, "Not found: " + what);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, 106, "Full authentication is required: send header authorization: bearer <access_token>");
    }
}
