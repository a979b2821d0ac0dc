// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry serves
// to this build; holds only the members this app uses. Written for this app: not the library's code.
// Nothing is sent anywhere: the events are kept in memory for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the events it is given, in order; see {@link #loggedEvents()}. */
public final class FirebaseAnalytics {

    /** Event names the app uses. */
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    /** Parameter names the app uses. */
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SIGN_UP_METHOD = "sign_up_method";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** Stand-in's own: one logged event, its name and a copy of its parameters (never null). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Stand-in's own accessor: every event logged since start (or since a test cleared it), oldest
     * first. The list is live and synchronized; a test may clear() it.
     */
    public static List<LoggedEvent> loggedEvents() {
        return EVENTS;
    }

    public void logEvent(String name, Bundle params) {
        EVENTS.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** Accepted and dropped, like {@link #setUserProperty}: nothing reads them back. */
    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }
}
