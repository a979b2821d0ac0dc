package app.viewpump;

/**
 * Resource ids used by ViewPump.
 */

public final class ViewPumpResIds {

    /**
     * These are literal ids, not R references, so regenerating resources will not update them.
     */
    public static final int viewpump_tag_id = 2131363926;

    public static final int viewpump_layout_res = 2131363925;
}
