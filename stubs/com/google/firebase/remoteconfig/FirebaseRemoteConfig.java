// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves to this build; holds only the members this app uses. Written for this app: not the
// library's code. There is no server: every value comes from the defaults the app sets.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers from the defaults: {@link #setDefaults(int)} / {@link #setDefaultsAsync(int)} read an XML
 * resource of the form {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...}, and each
 * call replaces the previous defaults. Fetching succeeds and brings nothing new. An absent key
 * reads as "" or false.
 */
public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, String> defaults = new HashMap<>();
    /** A defaults resource set before the application existed; read on the next lookup. */
    private int pendingDefaultsId;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(int resourceId) {
        pendingDefaultsId = resourceId;
        loadPendingDefaults();
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        setDefaults(resourceId);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Returns false: there are no fetched values to activate. */
    public boolean activateFetched() {
        return false;
    }

    public synchronized String getString(String key) {
        loadPendingDefaults();
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** True for "true", "1", "yes", "y" or "on" (any case); false otherwise or when absent. */
    public boolean getBoolean(String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    private void loadPendingDefaults() {
        if (pendingDefaultsId == 0) {
            return;
        }
        Application app = currentApplication();
        if (app == null) {
            return;
        }
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = app.getResources().getXml(pendingDefaultsId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    } else if ("key".equals(parser.getName())) {
                        key = parser.nextText().trim();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())
                        && key != null) {
                    read.put(key, value == null ? "" : value);
                }
            }
        } catch (Exception e) {
            android.util.Log.w("FirebaseRemoteConfig", "Cannot read defaults " + pendingDefaultsId, e);
        }
        defaults = read;
        pendingDefaultsId = 0;
    }

    /** The running Application, found without a Context (getInstance() takes none). */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
