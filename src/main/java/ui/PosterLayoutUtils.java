package ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

/**
 * Poster card sizes worked out from the screen width.
 */
public final class PosterLayoutUtils {

    private PosterLayoutUtils() {
    }

    /**
     * A portrait poster card of the centred slider: 60% of the screen width and half as tall again
     * (a 2:3 poster), with 4 dp of margin on each side. The card sits in a LinearLayout.
     */
    public static LinearLayout.LayoutParams portraitLayoutParams(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int margin = Math.round(4 * metrics.density);
        int width = (int) (metrics.widthPixels * 0.6f);
        int height = width * 3 / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }
}
