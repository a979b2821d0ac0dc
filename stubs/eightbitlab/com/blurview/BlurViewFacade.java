// Stand-in for BlurView (com.eightbitlab:blurview; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** Settings of a BlurView, returned by setupWith so that they can be chained. */
public interface BlurViewFacade {

    /** The window background, drawn behind the blurred content. */
    BlurViewFacade setFrameClearDrawable(Drawable windowBackground);

    BlurViewFacade setBlurRadius(float radius);
}
