package tracking;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of one event (or of one user) handed to {@link AnalyticsTracker}: key/value pairs
 * kept in the order they were put, with chained setters. Not the same class as
 * {@code app.analytics.AnalyticsParams}, whose static helpers fill a plain map that is then copied
 * in here with {@link #putAll(Map)}.
 */
public class AnalyticsParams {

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * Adds one property; a null or empty key is dropped, a later put of the same key wins.
     */
    public AnalyticsParams put(String key, Object value) {
        if (key != null && !key.isEmpty()) {
            values.put(key, value);
        }
        return this;
    }

    /**
     * Adds every entry of the map, with the same rules as {@link #put(String, Object)}.
     */
    public AnalyticsParams putAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** The properties put so far, read-only, in insertion order. */
    public Map<String, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }

    /**
     * The properties as analytics parameters: strings, whole numbers (as long), decimals (as
     * double) and booleans keep their type; maps, lists and other objects go as JSON text; null
     * values are left out.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof CharSequence || value instanceof Enum) {
                bundle.putString(key, value.toString());
            } else {
                bundle.putString(key, gson.toJson(value));
            }
        }
        return bundle;
    }
}
