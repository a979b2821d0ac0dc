/*
 * Drives a page indicator's transition animation from a LayoutConfig. The config's animation type
 * picks one play method. That method reads colors, radius, duration and positions from the config,
 * configures the matching cached animation from the AnimationProvider, and then either starts it
 * or sets it to a stored progress. start() and setProgress() differ only in the mode flag they set
 * before this dispatch. Each play records the animation it used so that stop() can end it. The
 * config is read again on every call, so changes made to it between calls take effect on the next
 * play.
 */
package app.pageindicator;

import decoration.ItemOffsets;
import animation.BaseAnimation;
import animation.EdgeEffect;
import indicator.LayoutConfig;
import indicator.Orientation;

public class PageAnimationController {
    private AnimationProvider animations;
    private LayoutConfig attributes;
    /**
     * Chooses between the two modes. False means the animation is started and runs for its
     * duration. True means it is given the stored progress instead. Only start and setProgress
     * change it.
     */
    private boolean hasProgress;
    private float progress;

    /**
     * The most recent animation configured by a play method. It is null until the first one, and
     * the NONE type leaves it unchanged.
     */
    private BaseAnimation currentAnimation;
    private AnimationProvider.ValueUpdateListener listener;

    public PageAnimationController(LayoutConfig attributes, AnimationProvider.ValueUpdateListener listener) {
        this.animations = new AnimationProvider(listener);
        this.attributes = attributes;
        this.listener = listener;
    }

    private void playAnimation() {

        EdgeEffect animatonType =attributes.getAnimationType();

        switch (animatonType) {

            case NONE:
                // With no animation type, the listener receives a null value and nothing is
                // started.
                listener.onValueUpdate(null);
                break;

            case COLOR:
                playColorAnimation();
                break;

            case SCALE:
                playScaleAnimation();
                break;

            case WORM:
                playWormAnimation();
                break;

            case FILL:
                playFillAnimation();
                break;

            case SLIDE:
                playSlideAnimation();
                break;

            case THIN_WORM:
                playThinWormAnimation();
                break;

            case DROP:
                playDropAnimation();
                break;

            case SWAP:
                playSwapAnimation();
                break;

            case SCALE_DOWN:
                playScaleDownAnimation();
                break;
        }
    }

    private void playColorAnimation() {

        int selectedColor = attributes.getSelectedColor();
        int unselectedColor = attributes.getUnselectedColor();
        long duration = attributes.getAnimationDuration();

        // The colors are passed unselected first, then selected.
        BaseAnimation animation = animations.getColorAnimation()
                .setColors(unselectedColor, selectedColor)
                .setDuration(duration);

        // Every play method ends with the same branch: in progress mode, the stored fraction is
        // applied; otherwise, a timed run starts.
        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playDropAnimation() {

        // In interactive mode, the move goes from the current selection to the position being
        // selected. Otherwise it goes from the last selection to the current one. For example,
        // after a non-interactive change from page 1 to page 3, position is 1 and
        // selectingPosition is 3. The slide, swap, worm and thin-worm methods pick their positions
        // the same way.
        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectingPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int coordinateX = ItemOffsets.getItemOffset(attributes, position);
        int selectingCoordinateX = ItemOffsets.getItemOffset(attributes, selectingPosition);

        int paddingTop = attributes.getPaddingTop();
        int paddingLeft = attributes.getPaddingLeft();

        boolean isHorizontal = attributes.getOrientation() == Orientation.HORIZONTAL;
        // The cross-axis base is the top padding for a horizontal indicator and the left padding
        // for any other orientation.
        int selectedCoordinateY = isHorizontal ? paddingTop : paddingLeft;

        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        // With radius 6 and a base of 10, the drop runs between offsets coordinateX and
        // selectingCoordinateX, with vertical values 28 (3r plus base) and 16 (r plus base), and
        // radius 6.
        BaseAnimation animation = animations.getDropAnimation()
                .setDropDuration(duration)
                .setDropValues(coordinateX, selectingCoordinateX, radius * 3 + selectedCoordinateY, radius + selectedCoordinateY, radius);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playFillAnimation() {

        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        int stroke = attributes.getStroke();
        long anim = attributes.getAnimationDuration();

        // Radius and stroke are passed along with the two colors, in the order unselected,
        // selected, radius, stroke.
        BaseAnimation animation = animations.getFillAnimation()
                .setFillValues(unselectedColor, selectedColor, radius, stroke)
                .setDuration(anim);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playScaleAnimation() {

        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        float scaleFactor = attributes.getScaleFactor();
        long anim = attributes.getAnimationDuration();

        // The scale and scale-down methods take the same four inputs and differ only in the cached
        // animation they configure.
        BaseAnimation animation = animations.getScaleAnimation()
                .setScaleValues(unselectedColor, selectedColor, radius, scaleFactor)
                .setDuration(anim);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playScaleDownAnimation() {

        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        float scaleFactor = attributes.getScaleFactor();
        long anim = attributes.getAnimationDuration();

        BaseAnimation animation = animations.getScaleDownAnimation()
                .setScaleDownValues(unselectedColor, selectedColor, radius, scaleFactor)
                .setDuration(anim);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playSlideAnimation() {

        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectingPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        // Both offsets come from ItemOffsets for the two chosen positions, so the slide runs
        // between the item slots and not between page indices.
        int coordinateX = ItemOffsets.getItemOffset(attributes, position);
        int selectingCoordinateX = ItemOffsets.getItemOffset(attributes, selectingPosition);
        long duration = attributes.getAnimationDuration();

        BaseAnimation animation = animations.getSlideAnimation()
                .setSlideCoordinates(coordinateX, selectingCoordinateX)
                .setDuration(duration);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playSwapAnimation() {

        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectingPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        // The offsets of the old and new positions become the two coordinates that swap places.
        int unselectedCoordinateX = ItemOffsets.getItemOffset(attributes, position);
        int selectedCoordinateX = ItemOffsets.getItemOffset(attributes, selectingPosition);
        long duration = attributes.getAnimationDuration();

        BaseAnimation animation = animations.getSwapAnimation()
                .setSwapCoordinates(unselectedCoordinateX, selectedCoordinateX)
                .setDuration(duration);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playThinWormAnimation() {

        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectingPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int rectStart = ItemOffsets.getItemOffset(attributes, position);
        int rectEnd = ItemOffsets.getItemOffset(attributes, selectingPosition);

        // The reverse flag is true only when moving to a higher index. A move from 2 to 0 gives
        // false, and a zero-length move from 2 to 2 also gives false.
        boolean isRightSide = selectingPosition > position;
        boolean isReverse = isRightSide;

        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        BaseAnimation animation = animations.getThinWormAnimation()
                .setThinWormValues(rectStart, rectEnd, radius, isReverse)
                .setThinWormDuration(duration);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void playWormAnimation() {

        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectingPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        // Start and end are the item offsets of the old and new positions. They are passed without
        // reordering, and the direction is carried by the reverse flag.
        int rectStart = ItemOffsets.getItemOffset(attributes, position);
        int rectEnd = ItemOffsets.getItemOffset(attributes, selectingPosition);

        boolean isRightSide = selectingPosition > position;
        boolean isReverse = isRightSide;
        int radius = attributes.getRadius();

        long duration = attributes.getAnimationDuration();

        BaseAnimation animation = animations.getWormAnimation()
                .setWormValues(rectStart, rectEnd, radius, isReverse)
                .setWormDuration(duration);

        if (hasProgress) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    public void start() {
        hasProgress = false;
        // Clears any stored progress, so a later play starts a timed run rather than reusing an
        // old fraction.
        progress = 0;
        playAnimation();
    }

    public void stop() {
        // Ends only the animation played most recently. If nothing has been played yet, this does
        // nothing.
        if (currentAnimation != null) {
            currentAnimation.end();
        }
    }

    public void setProgress(float progress) {
        // Each call rebuilds the chosen animation's values from the config before applying the
        // fraction. A call with 0.5 sets progress mode, stores 0.5 and plays it.
        hasProgress = true;
        this.progress = progress;
        playAnimation();
    }
}
