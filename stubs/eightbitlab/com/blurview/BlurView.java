// Stand-in for BlurView (com.eightbitlab:blurview; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code. Blurring is rendering and
// is not rebuilt: the view is a plain FrameLayout that keeps the settings it is given.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A FrameLayout over the content it would blur (the root given to setupWith). */
public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable windowBackground) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float blurRadius) {
                return this;
            }
        };
    }
}
