/*
 * Creates each of the nine indicator animation types lazily, on its first request, and caches it
 * for later requests. Every animation is built with the single update listener given to the
 * constructor, so all of them report their values to the same place. Repeated calls to a getter
 * return the same object, which means callers reconfigure a shared instance rather than getting a
 * fresh one, and only the last settings applied to it are in effect.
 */
package app.pageindicator;

import animationvalue.AnimationValue;
import animation.ColorAnimation;
import animation.DropAnimation;
import animation.FillAnimation;
import animation.ScaleAnimation;
import animation.ScaleDownAnimation;
import animation.SlideAnimation;
import animation.SwapAnimation;
import animation.ThinWormAnimation;
import animation.WormAnimation;

public class AnimationProvider {

    private ColorAnimation colorAnimation;
    private ScaleAnimation scaleAnimation;
    private WormAnimation wormAnimation;
    private SlideAnimation slideAnimation;
    private FillAnimation fillAnimation;
    private ThinWormAnimation thinWormAnimation;
    private DropAnimation dropAnimation;
    private SwapAnimation swapAnimation;
    private ScaleDownAnimation scaleDownAnimation;
    /**
     * Passed to each animation when that animation is first built, and never replaced afterwards.
     */
    private ValueUpdateListener listener;

    public AnimationProvider(ValueUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Every getter follows the same pattern: build the animation on the first call if its field is
     * null, then return the cached field.
     */
    public ColorAnimation getColorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }

        return colorAnimation;
    }

    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(listener);
        }

        return dropAnimation;
    }

    public FillAnimation getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }

        return fillAnimation;
    }

    public ScaleAnimation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(listener);
        }

        return scaleAnimation;
    }

    public ScaleDownAnimation getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(listener);
        }

        return scaleDownAnimation;
    }

    public SlideAnimation getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }

        return slideAnimation;
    }

    public SwapAnimation getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimation(listener);
        }

        return swapAnimation;
    }

    public ThinWormAnimation getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimation(listener);
        }

        return thinWormAnimation;
    }

    public WormAnimation getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new WormAnimation(listener);
        }

        return wormAnimation;
    }

    /**
     * Implemented by the owner of this provider, which receives each value produced by whichever
     * animation is running.
     */
    public interface ValueUpdateListener {

        void onValueUpdate(AnimationValue value);
    }
}
