/*
 * Holds two immutable integer limits, one for line length and one for header count. The limits are
 * built through the nested Builder, and any value not set on the builder is left at -1.
 */
package app.http.headers;

/**
 * Limits on the maximum line length and the maximum header count.
 *
 */
public class HeaderLimits implements Cloneable {

    /**
     * Built with no setters called, so both limits are -1.
     */
    public static final HeaderLimits DEFAULT = new Builder().build();
    private final int maxLineLength;
    private final int maxHeaderCount;

    HeaderLimits(int maxLineLength, int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A shallow Object clone. Both fields are final primitives, so the copy holds the same values.
     */
    @Override
    protected HeaderLimits clone() throws CloneNotSupportedException {
        return (HeaderLimits) super.clone();
    }

    public int getMaxHeaderCount() {
        return this.maxHeaderCount;
    }

    public int getMaxLineLength() {
        return this.maxLineLength;
    }

    @Override
    public String toString() {
        // For example, the default instance prints "[maxLineLength=-1, maxHeaderCount=-1]".
        return "[" +
                "maxLineLength=" + this.maxLineLength +
                ", maxHeaderCount=" + this.maxHeaderCount +
                "]";
    }

    public static class Builder {

        private int maxLineLength;
        private int maxHeaderCount;

        /**
         * Package-private, so outside code gets a builder from HeaderLimits.builder(). Both fields
         * start at -1 until a setter replaces them.
         */
        Builder() {
            super();
            this.maxLineLength = -1;
            this.maxHeaderCount = -1;
        }

        /**
         * Each call creates a new instance from the current values, so one builder can produce
         * several instances.
         */
        public HeaderLimits build() {
            return new HeaderLimits(this.maxLineLength, this.maxHeaderCount);
        }

        public Builder setMaxHeaderCount(final int maxHeaderCount) {
            this.maxHeaderCount = maxHeaderCount;
            return this;
        }

        public Builder setMaxLineLength(final int maxLineLength) {
            this.maxLineLength = maxLineLength;
            return this;
        }

    }

}
