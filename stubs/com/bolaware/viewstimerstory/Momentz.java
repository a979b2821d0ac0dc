// Stand-in for momentz (com.github.bolaware:momentz; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.bolaware.viewstimerstory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of views one after another in a container, like stories: a row of progress bars on
 * top fills while each view's time runs; pause and editDurationAndResume control the clock.
 */
public class Momentz {

    private static final int TICK_MS = 50;

    private final List<MomentzView> views;
    private final MomentzCallback callback;
    private final FrameLayout content;
    private final List<ProgressBar> bars = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private int index = -1;
    private long elapsedMs;
    private boolean running;

    public Momentz(Context context, List<MomentzView> momentzViewList, ViewGroup passedInContainerView,
            MomentzCallback momentzCallback, int mProgressDrawable) {
        views = momentzViewList;
        callback = momentzCallback;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout barRow = new LinearLayout(context);
        int gap = Math.round(2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < views.size(); i++) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressDrawable(context.getDrawable(mProgressDrawable));
            bar.setMax(1000);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, gap * 2, 1f);
            params.setMargins(gap, gap, gap, gap);
            barRow.addView(bar, params);
            bars.add(bar);
        }
        content = new FrameLayout(context);
        layout.addView(barRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        passedInContainerView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the first view and starts its clock. */
    public void start() {
        show(0);
    }

    /** Stops the clock; withLoader is accepted as in the library (no loader is shown). */
    public void pause(boolean withLoader) {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Gives view number index a new length and runs the clock again. */
    public void editDurationAndResume(int index, int newDurationInSecons) {
        if (index >= 0 && index < views.size()) {
            views.get(index).durationInSeconds = newDurationInSecons;
        }
        resume();
    }

    private void resume() {
        if (!running && index >= 0 && index < views.size()) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void show(int position) {
        pause(false);
        if (position >= views.size()) {
            callback.done();
            return;
        }
        index = position;
        elapsedMs = 0;
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < position ? 1000 : 0);
        }
        View view = views.get(position).view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        resume();
        callback.onNextCalled(view, this, position);
    }

    private void tick() {
        if (!running) {
            return;
        }
        elapsedMs += TICK_MS;
        long duration = Math.max(1, views.get(index).durationInSeconds) * 1000L;
        bars.get(index).setProgress((int) Math.min(1000, elapsedMs * 1000 / duration));
        if (elapsedMs >= duration) {
            show(index + 1);
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }
}
