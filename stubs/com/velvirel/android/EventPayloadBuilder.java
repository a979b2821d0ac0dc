package com.velvirel.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Velvirel engagement SDK's payload builder (com.velvirel.android.EventPayloadBuilder):
 * turns the caller's map into the payload that {@link Velvirel#trackEvent(String, Map)} takes, a
 * copy with string keys that leaves out null keys and null values.
 */
public class EventPayloadBuilder {

    public Map<String, Object> build(Map<?, ?> properties) {
        Map<String, Object> payload = new HashMap<>();
        if (properties == null) {
            return payload;
        }
        for (Map.Entry<?, ?> entry : properties.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                payload.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return payload;
    }
}
