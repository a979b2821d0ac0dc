package j6;

/** Margins of a coach-mark tip (minified name kept from its caller): left, top, right, bottom in px. */
public final class c_2 {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public c_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
