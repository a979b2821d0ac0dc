package theme;

import android.graphics.Color;

/**
 * The app's theme colours as plain ARGB values, for drawing outside resources: the same values as
 * R.color.accent and R.color.primaryColor.
 */
public final class ThemeColors {

    public static final int accent = Color.parseColor("#E50914");
    public static final int primary = Color.parseColor("#000000");

    private ThemeColors() {
    }
}
