package app.styles;

public final class CircleImageAttrs {
    public static final int[] CircleImageView =   new int[]{
            2130968888,
            2130968889,
            2130968890,
            2130968891
    };
    /**
     * Each constant is a position in the CircleImageView array, not an attribute id itself.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
}
