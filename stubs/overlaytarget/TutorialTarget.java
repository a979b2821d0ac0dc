// Stand-in for the tutorial-overlay widget's target (outside code that no registry serves): the
// anchor view to point at, the overlay view to show beside it, its shape, offsets and kinds.
package overlaytarget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import overlayshape.RoundedShape;

public class TutorialTarget {
    public final View anchor;
    public final View overlay;
    public final RoundedShape shape;
    public final int offsetX;
    public final int offsetY;
    public final List<?> types;

    private TutorialTarget(Builder b) {
        anchor = b.anchor;
        overlay = b.overlay;
        shape = b.shape;
        offsetX = b.offsetX;
        offsetY = b.offsetY;
        types = b.types;
    }

    public static class Builder {
        private View anchor;
        private View overlay;
        private RoundedShape shape;
        private int offsetX;
        private int offsetY;
        private List<?> types = new ArrayList<>();

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setShape(RoundedShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTypes(List<?> types) {
            this.types = types;
            return this;
        }

        public TutorialTarget build() {
            return new TutorialTarget(this);
        }
    }
}
