package j6;

/**
 * One coach-mark target (minified name kept from its caller): the anchor view's id, the tip
 * layout shown by it, the tip's margins, the highlight's corner radius and shape.
 */
public final class b_2 {

    public final int anchorId;
    public final int layoutRes;
    public final c_2 margins;
    public final float radius;
    public final k6.b_2 shape;

    private b_2(a_2 builder) {
        this.anchorId = builder.anchorId;
        this.layoutRes = builder.layoutRes;
        this.margins = builder.margins;
        this.radius = builder.radius;
        this.shape = builder.shape;
    }

    /** Builder of a target. */
    public static final class a_2 {
        private int anchorId;
        private int layoutRes;
        private c_2 margins;
        private float radius;
        private k6.b_2 shape;

        /** Anchor view id. */
        public a_2 g(int anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        /** Tip layout. */
        public a_2 j(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Tip margins. */
        public a_2 h(c_2 margins) {
            this.margins = margins;
            return this;
        }

        /** Highlight corner radius. */
        public a_2 e(float radius) {
            this.radius = radius;
            return this;
        }

        /** Highlight shape. */
        public a_2 d(k6.b_2 shape) {
            this.shape = shape;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
