// Stand-in for the app's backend (which cannot be had), written for this app: one request as a
// handler sees it (path, query, headers, body, signed-in user) and the helpers to answer it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    /** A raw answer (an image, for one); handlers return any other object to answer it as JSON. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    final HttpExchange exchange;
    final Store store;
    /** What the route's trailing "*" or "**" matched ("" when the route has none). */
    public final String tail;
    private final Map<String, String> query = new HashMap<>();
    private String body;
    private JsonObject json;

    Call(HttpExchange exchange, Store store, String tail) {
        this.exchange = exchange;
        this.store = store;
        this.tail = tail;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) parseForm(raw, query);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return ApiServer.pathOf(exchange);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String remoteIp() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int fallback) {
        String v = query(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.missing(name);
        }
    }

    public String body() {
        if (body == null) {
            try {
                body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw ApiError.badBody(e.getMessage());
            }
        }
        return body;
    }

    /** The body as a JSON object ({} when empty, 400 when it is not a JSON object). */
    public JsonObject json() {
        if (json == null) {
            String text = body().trim();
            if (text.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw ApiError.badBody("expected a JSON object");
                json = e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw ApiError.badBody("not JSON");
            }
        }
        return json;
    }

    /**
     * A request value by name: the query parameter, else the JSON body's field, else a form field
     * (application/x-www-form-urlencoded). Null when absent or blank.
     */
    public String param(String name) {
        String v = query(name);
        if (v == null) {
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(body(), form);
                v = form.get(name);
            } else {
                JsonElement e = json().get(name);
                v = e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    public String required(String name) {
        String v = param(name);
        if (v == null) throw ApiError.missing(name);
        return v;
    }

    /** The bearer token of the request, or null. */
    public String bearer() {
        String h = header("authorization");
        if (h == null) return null;
        h = h.trim();
        return h.regionMatches(true, 0, "bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    /** The signed-in user (a live bearer token), else 401. */
    public Store.User user() {
        Store.User u = store.userForToken(bearer());
        if (u == null) throw ApiError.unauthorized();
        return u;
    }

    /**
     * A Spring-style page of items: page (0-based) and size from the query (defaults 0 and
     * defaultSize), answered as {content, number, size, totalElements, totalPages, first, last,
     * numberOfElements, empty}.
     */
    public JsonObject page(List<? extends JsonElement> items, int defaultSize) {
        int page = Math.max(0, queryInt("page", 0));
        int size = queryInt("size", defaultSize);
        if (size <= 0) throw ApiError.missing("size");
        int total = items.size();
        int from = (int) Math.min((long) page * size, total);
        int to = Math.min(from + size, total);
        JsonArray content = new JsonArray();
        for (JsonElement e : items.subList(from, to)) content.add(e);
        int pages = (total + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("number", page);
        o.addProperty("size", size);
        o.addProperty("totalElements", total);
        o.addProperty("totalPages", pages);
        o.addProperty("first", page == 0);
        o.addProperty("last", page >= pages - 1);
        o.addProperty("numberOfElements", to - from);
        o.addProperty("empty", to == from);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.putIfAbsent(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                throw ApiError.missing(k);
            }
        }
    }
}
