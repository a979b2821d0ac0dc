package app.styles;

public final class CircleImageAttrs {
    /**
     * aapt v1 cannot pin attr ids, so the attribute ids come from the declare-styleable of the same
     * name (circleimageview's res), in the same order.
     */
    public static final int[] CircleImageView = in.priretec.app.R.styleable.CircleImageView;
    /**
     * Each constant is a position in the CircleImageView array, not an attribute id itself.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
}
