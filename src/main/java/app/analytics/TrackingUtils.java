/*
 * Gives a fresh random UUID string per call, and the application's cache map by casting the
 * application context to the app's Application class.
 */
package app.analytics;

import android.content.Context;

import in.priretec.app.application.Application;

import java.util.HashMap;
import java.util.UUID;

public class TrackingUtils {

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static HashMap<String, Object> getAnalyticsMap(Context context) {
        return  ((Application) context.getApplicationContext()).getCache();
    }
}
