// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** String key/value data carried by a request and its download. */
public class Extras {

    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = data.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    /** Falls back to defaultValue when the stored text is missing or not a number. */
    public long getLong(String key, long defaultValue) {
        String value = data.get(key);
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A read-only view of the stored values (stand-in plumbing, used to copy extras). */
    Map<String, String> asMap() {
        return Collections.unmodifiableMap(data);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
