// Stand-in for com.github.aakira:expandable-layout (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.github.aakira.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A LinearLayout that opens and closes by animating its height; it starts closed. */
public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION_MS = 300;

    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to LinearLayout, so the library's ael_expanded, ael_duration and
     * ael_interpolator attributes are not read: every layout starts closed and animates for 300 ms
     * with the default interpolator.
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        setVisibility(View.VISIBLE);
        int width = getWidth() > 0 ? getWidth()
                : (getParent() instanceof View ? ((View) getParent()).getWidth() : 0);
        measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(0, getMeasuredHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        animateHeight(getHeight(), 0, -1);
    }

    /** Animates the height; at the end sets endHeight, or hides the layout when endHeight is -1. */
    private void animateHeight(int from, int to, int endHeight) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setHeight((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                if (endHeight == -1) {
                    setVisibility(View.GONE);
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    setHeight(endHeight);
                }
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
