/*
 * Exposes the BlurView styleable array and overlay color attribute index.
 */
package app.blur.algorithm;

public final class BlurViewStyleable {
    public static final int BlurView_blurOverlayColor = 0;
    public static final int[] BlurView = in.priretec.app.R.styleable.BlurView;
}
