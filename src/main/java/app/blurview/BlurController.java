/*
 * Front for a blur view that routes drawing, touch, callback and target calls to a BlurDrawer,
 * measurement to a BlurSizer, and attribute parsing to a BlurInitializer. The drawer and
 * initializer share the LayoutConfig made in the constructor, and the sizer is given it on each
 * call, so changes made to the object from getBlurView reach all three.
 */
package app.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import blurcore.BlurDrawer;
import blurcore.BlurInitializer;
import blurcore.BlurSizer;

import blurtarget.BlurTarget;

import blurconfig.LayoutConfig;

public class BlurController {
    private BlurDrawer drawer;
    private BlurSizer sizer;
    private BlurInitializer initializer;

    private LayoutConfig blurView;

    public BlurController() {
        blurView = new LayoutConfig();
        drawer = new BlurDrawer(blurView);
        sizer = new BlurSizer();
        initializer = new BlurInitializer(blurView);
    }

    public void draw(Canvas canvas) {
        drawer.draw(canvas);
    }

    public LayoutConfig getBlurView() {
        if (blurView == null) {
            blurView = new LayoutConfig();
        }
        return blurView;
    }

    public void init(Context context, AttributeSet attrs) {
        initializer.init(context, attrs);
    }

    /**
     * Size is computed from the shared config on each call, so it reflects settings changed since
     * the last measure.
     */
    public Pair<Integer, Integer> measure(int width, int height) {
        return sizer.calculate(blurView, width, height);
    }

    public void setCallback(BlurDrawer.Callback callback) {
        drawer.setCallback(callback);
    }

    public void dispatchTouch(MotionEvent event) {
        drawer.dispatchTouch(event);
    }

    public void setBlurTarget(final BlurTarget target) {

        drawer.setBlurTarget(target);
    }
}
