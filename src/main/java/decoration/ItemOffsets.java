/*
 * Computes pixel offsets and scroll positions for items laid out in a row or column described by a
 * LayoutConfig. getItemOffset picks the horizontal or vertical variant by orientation. Each
 * variant returns the position along the main axis from computeItemStart, or the cross-axis extent
 * from computeTotalExtent, plus the matching padding. computeScrollPosition turns a target index
 * and a fractional extent into the index and fraction to draw, and writes the new selected index
 * back into the config it was given.
 */
package decoration;

import android.util.Pair;

import blurconfig.LayoutConfig;
import indicator.Orientation;
import animation.EdgeEffect;

public class ItemOffsets {

    public static int getItemOffset(LayoutConfig layoutConfig, int index) {
        if (layoutConfig == null) return 0;
        if (layoutConfig.getOrientation() == Orientation.HORIZONTAL)
            return getHorizontalItemOffset(layoutConfig, index);
        return getVerticalItemOffset(layoutConfig, index);
    }

    /**
     * Walks the items from the start, adding half the spacing plus one item size to reach an
     * item's center, then the gap, another size and half the spacing to reach the next. With
     * spacing 10, size 20 and gap 5, index 1 gives 25, then 55, then 80.
     */
    private static int computeItemStart(LayoutConfig config, int index) {
        int count = config.getCount();
        int size = config.getItemSize();
        int spacing = config.getSpacing();
        int center = config.getItemGap();

        int offset = 0;
        for (int i = 0; i < count; i++) {
            // Move from spacing to the center of item
            offset += spacing / 2 + size;

            if (index == i) return offset;

            // Move center of item to spacing of next item
            offset += center + size + spacing / 2;
        }

        // Add what is missing based on the edge effect
        if (config.getEdgeEffect() == EdgeEffect.DROP) offset += size * 2;

        return offset;
    }

    public static Pair<Integer, Float> computeScrollPosition(LayoutConfig config, int index, float extent, boolean reverse) {
        final int count = config.getCount();
        int currentCenter = config.getSelectedIndex();

        // Reverse mode mirrors the index, so with count 5 index 1 becomes 3, before clamping into
        // 0..count-1.
        if (reverse) index = count - 1 - index;

        if (index < 0) index = 0;
        else if (index > count - 1) index = count - 1;

        boolean movingForward = index > currentCenter;
        // The selection moves when the target is ahead of it or more than one step behind it. With
        // count 5, selection 2, index 3 and extent 0.4, the selection becomes 3 and the result is
        // (4, 0.4).
        boolean notMovingForward = reverse ? (index - 1) < currentCenter : (index + 1) < currentCenter;
        if (movingForward || notMovingForward) {
            currentCenter = index;
            config.setSelectedIndex(currentCenter);
        }

        // When the target is the current center and partly scrolled, the next item in the scroll
        // direction is reported with the same fraction. Otherwise the fraction is flipped, e.g.
        // index 1, selection 2 and extent 0.3 gives (1, 0.7).
        if (currentCenter == index && extent != 0) {
            if (reverse) index--;
            else index++;
        } else extent = 1 - extent;

        if (extent > 1)
            extent = 1F;
        else if (extent < 0) extent = 0F;

        return new Pair<>(index, extent);
    }

    /**
     * Cross-axis size: one item size, or three sizes when the edge effect is DROP, matching the
     * extra two sizes computeItemStart adds.
     */
    private static int computeTotalExtent(LayoutConfig config) {
        int size = config.getItemSize();
        if (config.getEdgeEffect() == EdgeEffect.DROP) return size * 3;
        return size;
    }

    public static int getHorizontalItemOffset(LayoutConfig config, int index) {
        if (config == null) return 0;

        int offset = config.getOrientation() == Orientation.HORIZONTAL ? computeItemStart(config, index) : computeTotalExtent(config);

        return offset + config.getPaddingLeft();
    }

    public static int getVerticalItemOffset(LayoutConfig config, int index) {
        if (config == null) return 0;

        int offset = config.getOrientation() == Orientation.HORIZONTAL ? computeTotalExtent(config) : computeItemStart(config, index);

        return offset + config.getPaddingTop();
    }
}
