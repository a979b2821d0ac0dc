package utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

/**
 * Layout sizes worked out from the screen width.
 */
public final class ScreenLayoutUtils {

    private ScreenLayoutUtils() {
    }

    /**
     * One cell of a two-column poster grid: half the screen width less 8 dp of margin on each side,
     * as tall as its content.
     */
    public static LinearLayout.LayoutParams getPosterLayoutParams(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int margin = Math.round(8 * metrics.density);
        int width = metrics.widthPixels / 2 - 2 * margin;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }
}
