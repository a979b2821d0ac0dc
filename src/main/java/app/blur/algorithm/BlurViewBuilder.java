/*
 * Fluent setter contract for a blur view; each setter returns the builder for chaining.
 */
package app.blur.algorithm;

import android.graphics.drawable.Drawable;

public interface BlurViewBuilder {

    BlurViewBuilder setOverlayDrawable(Drawable overlayDrawable);

    BlurViewBuilder setBlurEnabled(boolean enabled);

    /**
     * Radius of blur.
     */
    BlurViewBuilder setBlurRadius(float radius);

}
