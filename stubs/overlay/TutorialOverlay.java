// Stand-in for the tutorial-overlay widget (outside code that no registry serves): only what the app
// calls. show() lays a dimmed full-screen layer over the activity with each target's overlay view
// placed under its anchor; dismiss() (or a tap on the layer, when cancelable) removes it. No
// cut-out is drawn around the anchor.
package overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import overlaytarget.TutorialTarget;

public class TutorialOverlay {

    /** The widget's Kotlin companion: TutorialOverlay.Companion.with(fragment). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public TutorialOverlay with(Fragment fragment) {
            return new TutorialOverlay(fragment.requireActivity());
        }

        public TutorialOverlay with(Activity activity) {
            return new TutorialOverlay(activity);
        }
    }

    private final Activity activity;
    private final List<TutorialTarget> targets = new ArrayList<>();
    private boolean cancelable;
    private int backgroundColor = 0xCC000000;
    private FrameLayout layer;

    private TutorialOverlay(Activity activity) {
        this.activity = activity;
    }

    public TutorialOverlay setTargets(List<TutorialTarget> targets) {
        this.targets.clear();
        this.targets.addAll(targets);
        return this;
    }

    public TutorialOverlay setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TutorialOverlay setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public boolean isShowing() {
        return layer != null;
    }

    public void show() {
        if (layer != null || activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        if (cancelable) layer.setOnClickListener(v -> dismiss());
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (TutorialTarget target : targets) {
            if (target.overlay == null) continue;
            ViewParent parent = target.overlay.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(target.overlay);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (target.anchor != null) {
                int[] at = new int[2];
                target.anchor.getLocationInWindow(at);
                lp.topMargin = Math.max(0, at[1] - origin[1] + target.anchor.getHeight() + target.offsetY);
            }
            layer.addView(target.overlay, lp);
        }
        content.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer == null) return;
        ViewParent parent = layer.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(layer);
        layer = null;
    }
}
