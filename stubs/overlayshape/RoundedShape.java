// Stand-in for the tutorial-overlay widget's rounded highlight shape (outside code that no registry
// serves): only what the app calls. Keeps the extra width/height around the anchor and the corner
// radius; the stand-in overlay draws no cut-out.
package overlayshape;

public class RoundedShape {
    public final int extraWidth;
    public final int extraHeight;
    public final float cornerRadius;

    public RoundedShape(int extraWidth, int extraHeight, float cornerRadius) {
        this.extraWidth = extraWidth;
        this.extraHeight = extraHeight;
        this.cornerRadius = cornerRadius;
    }
}
