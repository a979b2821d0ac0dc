package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import in.priretec.app.CommonUtils.Utils;

/**
 * Asks for a store rating once the home screen has been opened often enough: every call of
 * {@link #maybeShow(Context)} counts one visit, and on the {@value #VISITS_BEFORE_PROMPT}th the
 * rating dialog is shown, once. {@link #reset(Context)} (on logout) starts the count again.
 */
public class RatingPrompter {

    static final String PREFS_NAME = "rating-prompter";
    static final String VISITS_KEY = "visits";
    static final String SHOWN_KEY = "shown";
    static final int VISITS_BEFORE_PROMPT = 5;

    /**
     * Counts this visit and shows the rating dialog when the threshold is reached and it was not
     * shown before. Does nothing for a null or finishing activity.
     */
    public void maybeShow(Context context) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(SHOWN_KEY, false)) return;
        int visits = prefs.getInt(VISITS_KEY, 0) + 1;
        boolean show = visits >= VISITS_BEFORE_PROMPT;
        prefs.edit().putInt(VISITS_KEY, visits).putBoolean(SHOWN_KEY, show).apply();
        if (show) {
            try {
                Utils.showRatingDialog(context);
            } catch (Exception ignored) {
                // A dialog that cannot be shown (no window) is not retried.
            }
        }
    }

    /** Forgets the visit count and whether the dialog was shown. */
    public static void reset(Context context) {
        if (context == null) return;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
