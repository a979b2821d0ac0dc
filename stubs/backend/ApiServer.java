// Stand-in for the app's backend (which cannot be had), written for this app: a small HTTP server
// on the JDK's com.sun.net.httpserver that answers, on 127.0.0.1, every host the app reaches when
// the system property "priretec.server" names it (see ApiConstants.host). The endpoints are in
// Endpoints, the data in Store (catalog.json plus in-memory state).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 picks a free port), point the app at {@link #url()} with
 * {@code System.setProperty("priretec.server", server.url())} before ApiConstants loads, and
 * {@link #stop()} when done. No SMS is sent: {@link #otpFor(String)} gives the code last issued.
 *
 * <p>Paths containing "/secure" (and segments ending in "secure", e.g. "cdisecure", "cdiSecure")
 * need header {@code authorization: bearer <access_token>} of a live token, else 401.
 */
public final class ApiServer {
    /** Handles one request: returns the JSON answer (any Gson-serialisable object) or a Call.Raw. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final List<String> methods;
        final String pattern;
        final Handler handler;

        Route(String methods, String pattern, Handler handler) {
            this.methods = Arrays.asList(methods.split(","));
            this.pattern = pattern;
            this.handler = handler;
        }

        /**
         * The part matched by a trailing "*" (one segment, no "/") or "**" (the rest of the path);
         * "" for an exact pattern; null when the path does not match.
         */
        String match(String path) {
            if (!pattern.endsWith("*")) return path.equals(pattern) ? "" : null;
            boolean rest = pattern.endsWith("**");
            String prefix = pattern.substring(0, pattern.length() - (rest ? 2 : 1));
            if (!path.startsWith(prefix)) return null;
            String tail = path.substring(prefix.length());
            return rest || tail.indexOf('/') < 0 ? tail : null;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for the system property priretec.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The live OTP code last issued for the mobile number (as sent), or null. */
    public String otpFor(String mobile) {
        return store.otpFor(mobile);
    }

    /** The catalog and the in-memory state (users, tokens, events, ...). */
    public Store store() {
        return store;
    }

    /**
     * Adds a route: methods like "GET" or "GET,POST"; pattern an exact path, or a prefix ending in
     * "*" (one more path segment) or "**" (the rest of the path), which the handler reads as
     * call.tail (e.g. "/r/api/v1/media/getMediaById/*"). Routes are tried in the order added.
     */
    public ApiServer route(String methods, String pattern, Handler handler) {
        routes.add(new Route(methods, pattern, handler));
        return this;
    }

    static String pathOf(HttpExchange ex) {
        String path = ex.getRequestURI().getRawPath();
        return path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
    }

    static boolean needsToken(String path) {
        for (String segment : path.split("/")) {
            if (segment.toLowerCase(Locale.ROOT).endsWith("secure")) return true;
        }
        return false;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = pathOf(ex);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object answer = dispatch(ex, path);
            if (answer instanceof Call.Raw) {
                Call.Raw raw = (Call.Raw) answer;
                status = raw.status;
                type = raw.contentType;
                body = raw.body;
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = GSON.toJson(errorBody(e, path)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception | Error e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(errorBody(new ApiError(500, 500, "Internal server error: " + e), path))
                    .getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex, String path) throws Exception {
        path = path.replaceFirst("^/+", "/"); // the app writes both host + "/id" and host + "/" + "/id"
        String method = "HEAD".equals(ex.getRequestMethod()) ? "GET" : ex.getRequestMethod();
        boolean pathKnown = false;
        for (Route r : routes) {
            String tail = r.match(path);
            if (tail == null) continue;
            pathKnown = true;
            if (!r.methods.contains(method)) continue;
            Call call = new Call(ex, store, tail);
            if (needsToken(path)) call.user();
            return r.handler.handle(call);
        }
        if (pathKnown) throw new ApiError(405, 105, "Method " + method + " not allowed on " + path);
        throw ApiError.notFound("no endpoint " + method + " " + path);
    }

    /** The error answer, shaped as the app's VolleyErrorPojo / ErrorResponse read it. */
    static JsonObject errorBody(ApiError e, String path) {
        JsonObject detail = new JsonObject();
        detail.addProperty("fieldName", e.fieldName);
        detail.addProperty("message", e.getMessage());
        JsonObject o = new JsonObject();
        o.addProperty("code", e.code);
        o.addProperty("message", e.getMessage());
        o.add("error", detail);
        o.addProperty("status", e.status);
        o.addProperty("path", path);
        o.addProperty("timestamp", Instant.now().toString());
        return o;
    }

    /** The start command: port from args[0] (default 8080); runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("backend stand-in listening on " + s.url() + "  (-Dpriretec.server=" + s.url() + ")");
    }
}
