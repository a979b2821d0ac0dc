package i6;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Coach-mark overlay (minified name kept from its caller, app/subscription3/SubscriptionFragment):
 * dims the screen with a colour and shows each target's tip layout just below its anchor view,
 * offset by the target's margins. A tap anywhere takes the overlay away.
 */
public final class a_2 {

    private a_2() {
    }

    /** The overlay builder for one fragment's screen. */
    public static final class b {

        private final Fragment fragment;
        private final List<j6.b_2> targets = new ArrayList<>();
        private int overlayColor = 0x99000000;

        private b(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Starts an overlay over the fragment's activity. */
        public static b a(Fragment fragment) {
            return new b(fragment);
        }

        /** Sets the targets, shown together. */
        public b d(List<j6.b_2> targets) {
            this.targets.clear();
            if (targets != null) {
                this.targets.addAll(targets);
            }
            return this;
        }

        /** Sets the dimming colour. */
        public b c(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        /** Shows the overlay; nothing happens when the fragment has no activity or view. */
        public void e() {
            Activity activity = fragment.getActivity();
            View fragmentView = fragment.getView();
            if (activity == null || fragmentView == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            FrameLayout overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(overlayColor);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> content.removeView(overlay));
            int[] contentPos = new int[2];
            content.getLocationInWindow(contentPos);
            for (j6.b_2 target : targets) {
                View anchor = fragmentView.findViewById(target.anchorId);
                if (anchor == null || target.layoutRes == 0) {
                    continue;
                }
                int[] anchorPos = new int[2];
                anchor.getLocationInWindow(anchorPos);
                View tip = LayoutInflater.from(activity).inflate(target.layoutRes, overlay, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                j6.c_2 margins = target.margins;
                params.leftMargin = anchorPos[0] - contentPos[0] + (margins == null ? 0 : margins.left);
                params.topMargin = anchorPos[1] - contentPos[1] + anchor.getHeight()
                        + (margins == null ? 0 : margins.top);
                params.rightMargin = margins == null ? 0 : margins.right;
                params.bottomMargin = margins == null ? 0 : margins.bottom;
                overlay.addView(tip, params);
            }
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
