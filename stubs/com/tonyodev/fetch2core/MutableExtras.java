// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2core;

import java.util.HashMap;

/** Extras that can be filled in; values are kept as text. */
public class MutableExtras extends Extras {

    public MutableExtras() {
        super(new HashMap<>());
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, Boolean.toString(value));
    }

    public void putLong(String key, long value) {
        data.put(key, Long.toString(value));
    }

    /** An immutable copy, as a download keeps it. */
    public Extras toExtras() {
        return new Extras(asMap());
    }
}
