package iconfont;

/**
 * The app's small icon set, drawn by icons.IconDrawable. Each icon names its glyph.
 */
public class IconFont {

    private IconFont() {
    }

    public enum Icon {
        /** A person: a round head above rounded shoulders. */
        mdf_person
    }
}
