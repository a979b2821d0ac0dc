package app.io;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Reads in 1024-byte chunks until end of stream, returning an empty array for an empty stream;
     * the caller still owns the stream.
     */
    public static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int read = 0;
        while ((read = is.read(data)) != -1) {
            bos.write(data, 0, read);
        }

        return bos.toByteArray();
    }

    public static byte[] readUri(Context context, Uri uri) {
        byte[] bytes = null;
        // Returns null when opening or reading fails, so callers must check. The stream opened
        // here is closed here.
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            bytes = readAll(is);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bytes;
    }
}
