/*
 * Posts a resource-owner password grant as a URL-encoded form to site + "/oauth/token" and turns
 * the JSON reply into a Token. The five credential fields are fixed at construction.
 * getAccessToken builds the form with encode, writes it, checks the status code, reads the body
 * with read and parses it. Every failure, whether a thrown exception or a non-2xx status, returns
 * null, and the connection is disconnected in all cases.
 */
package in.priretec.app.CommonUtils.OauthUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Gets an OAuth token with the resource-owner password grant: the user's name and password and the
 * app's client id and secret are posted to {@code site + "/oauth/token"}. It blocks, so callers run
 * it off the main thread.
 */
public class OAuth2Client {

    private final String username;
    private final String password;
    private final String clientId;
    private final String clientSecret;
    private final String site;

    public OAuth2Client(String username, String password, String clientId, String clientSecret, String site) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.site = site;
    }

    /**
     * The token the server granted, or null when the request failed or was refused.
     */
    public Token getAccessToken() {
        HttpURLConnection connection = null;
        try {
            // Each value goes through encode, so a null credential is sent as an empty value
            // rather than the text "null".
            String form = "grant_type=password"
                    + "&username=" + encode(username)
                    + "&password=" + encode(password)
                    + "&client_id=" + encode(clientId)
                    + "&client_secret=" + encode(clientSecret);
            connection = (HttpURLConnection) new URL(site + "/oauth/token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A connect or read that exceeds 15 seconds throws, and the catch below turns that
            // into a null result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Try-with-resources closes the stream, which finishes sending the body before
            // getResponseCode is asked.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Integer division keeps 200–299 as 2. For example, 401 / 100 = 4 returns null without
            // reading the error body.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            // A missing expires_in gives 0, so the Token expires the moment it is made. A missing
            // access_token makes getString throw, which ends in null.
            return new Token(json.optLong("expires_in"), json.optString("token_type", "bearer"),
                    json.optString("refresh_token", null), json.getString("access_token"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Null here means the URL or openConnection failed before a connection existed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // Reads until end of stream (-1), appending only the n bytes actually filled in each
        // chunk.
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Decodes all bytes at once, so a multi-byte UTF-8 character split across two chunks still
        // comes out whole.
        return buffer.toString("UTF-8");
    }
}
