package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.UUID;

/**
 * The app's analytics client: one per process, it hands each tracked event to Firebase Analytics
 * and keeps an anonymous id and the push token in its own preferences file. {@link #reset()} (on
 * logout) forgets both, so the next session gets a fresh anonymous id.
 */
public class AnalyticsTracker {

    private static final String PREFS_NAME = "analytics-tracker";
    private static final String ANON_ID_KEY = "anonId";
    private static final String PUSH_TOKEN_KEY = "pushToken";

    private static AnalyticsTracker instance;

    private final Context context;

    /** Set from Remote Config by the home screen: while true, track() logs nothing. */
    private volatile boolean disabled;

    private AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Logs one event with its properties. A null or empty name is ignored.
     */
    public void track(String eventName, AnalyticsParams params) {
        if (disabled || eventName == null || eventName.isEmpty()) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params == null ? null : params.toBundle());
    }

    /**
     * Identifies the signed-in user and records their traits as user properties (values as text).
     */
    public void trackUser(String userId, AnalyticsParams traits) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserId(userId);
        if (traits != null) {
            for (Map.Entry<String, Object> entry : traits.asMap().entrySet()) {
                analytics.setUserProperty(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
    }

    /** Stores the messaging token of this device. */
    public void setPushToken(String token) {
        prefs().edit().putString(PUSH_TOKEN_KEY, token).apply();
    }

    /**
     * The anonymous id of this install, made (a random UUID) and stored on first use.
     */
    public synchronized String getAnonId() {
        String anonId = prefs().getString(ANON_ID_KEY, null);
        if (anonId == null) {
            anonId = UUID.randomUUID().toString();
            prefs().edit().putString(ANON_ID_KEY, anonId).apply();
        }
        return anonId;
    }

    /**
     * Forgets the user: clears the stored anonymous id and push token and the analytics user id.
     */
    public synchronized void reset() {
        prefs().edit().clear().apply();
        FirebaseAnalytics.getInstance(context).setUserId(null);
    }

    /** Turns event tracking off (true) or back on (false); user identification is unaffected. */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Shows the interstitial campaign popup due on this screen, if any. No campaign service is
     * reachable from this build, so none is ever due: the callback hears onError and nothing is
     * shown.
     */
    public void showInterstitial(android.app.Activity activity,
            com.velvirel.android.interstitialDialog.pojos.config.InterstitialPopupDialogConfig config,
            interstitial.InterstitialCallback callback) {
        if (callback != null) {
            callback.onError(new IllegalStateException("no interstitial campaign"), "no interstitial campaign");
        }
    }
}
