/*
 * Builds a multipart/form-data body in memory, sends it through Volley and hands the untouched
 * NetworkResponse to the caller. Subclasses supply the text fields through getParams and the files
 * through getMultipartFiles. getBody writes each one as a part between boundary lines and ends
 * with the closing boundary. getBodyContentType announces the same boundary string, so both
 * methods read one field.
 */
package in.priretec.app.CommonUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Volley request that posts a multipart/form-data body: the text fields of getParams followed by
 * the files of getMultipartFiles (part name to file). The raw NetworkResponse is delivered to the
 * listener, which reads the body itself. The progress listener is told the body size once the
 * body is built.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    /** Told how many bytes of body are ready to be sent. */
    public interface ProgressListener {
        /**
         * Receives the full length of the built body in bytes, once for each getBody call.
         */
        void onProgress(long transferred);
    }

    /** One file part: its file name, its bytes and its MIME type (octet-stream when null). */
    public static class MultipartFile {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public MultipartFile(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed for each request, so the header and every delimiter in the body use the same value;
     * the multipart format needs it not to appear inside any part's content.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private final ProgressListener progressListener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
            Response.ErrorListener errorListener, ProgressListener progressListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.progressListener = progressListener;
    }

    /** The files to send, by part name. None by default. */
    protected Map<String, MultipartFile> getMultipartFiles() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, and then no text parts are written.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // A null value becomes an empty field, so a part is still sent under that
                    // name.
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            // Text parts always come before file parts, and when getMultipartFiles returns null
            // the body holds only the fields.
            Map<String, MultipartFile> files = getMultipartFiles();
            if (files != null) {
                for (Map.Entry<String, MultipartFile> entry : files.entrySet()) {
                    MultipartFile file = entry.getValue();
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getFileName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + (file.getType() == null ? "application/octet-stream" : file.getType())
                            + LINE_END + LINE_END);
                    // Null content still gives a part with its headers and an empty payload.
                    if (file.getContent() != null) {
                        out.write(file.getContent());
                    }
                    // This line break ends the binary payload before the next delimiter.
                    write(out, LINE_END);
                }
            }
            // The closing delimiter, for example --apiclient-123--, is the form the multipart
            // format needs to end a body.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onProgress gets the total size in one call, for example 2048 for a 2048-byte body, while
        // getBody builds the bytes. It reports nothing more during sending.
        byte[] body = out.toByteArray();
        if (progressListener != null) {
            progressListener.onProgress(body.length);
        }
        return body;
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole response is passed through as the result, with cache data parsed from its
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
