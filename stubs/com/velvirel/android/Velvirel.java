package com.velvirel.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Velvirel engagement SDK's client (com.velvirel.android.Velvirel), whose service
 * is not served. One instance per process; it sends nothing anywhere: while enabled it keeps each
 * tracked event (name and payload) in memory, where {@link #getTrackedEvents()} hands them out;
 * while disabled it drops them.
 */
public class Velvirel {

    /** One event handed to {@link #trackEvent(String, Map)}. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> payload;

        TrackedEvent(String name, Map<String, Object> payload) {
            this.name = name;
            this.payload = payload;
        }
    }

    private static Velvirel instance;

    private final List<TrackedEvent> trackedEvents = new ArrayList<>();
    private volatile boolean enabled = true;

    private Velvirel() {
    }

    public static synchronized Velvirel getInstance(Context context) {
        if (instance == null) {
            instance = new Velvirel();
        }
        return instance;
    }

    /** Turns tracking on or off (the home screen sets it from Remote Config). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Records the event while enabled; a null payload is kept as an empty one. */
    public void trackEvent(String eventName, Map<String, Object> payload) {
        if (!enabled || eventName == null) {
            return;
        }
        synchronized (trackedEvents) {
            trackedEvents.add(new TrackedEvent(eventName,
                    payload == null ? new HashMap<>() : new HashMap<>(payload)));
        }
    }

    /** The events tracked so far, oldest first. */
    public List<TrackedEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
        }
    }
}
