// Stand-in for com.github.smarteist:autoimageslider (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the pages of a SliderViewAdapter in a ViewPager with a row of indicator dots, and after
 * startAutoCycle() moves to the next page every scroll-time seconds.
 */
public class SliderView extends FrameLayout {

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    private static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    private final ViewPager pager;
    private final Dots dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::showNextPage;
    private OnSliderPageListener pageListener;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeMillis = 2000;
    private boolean cycling;
    private boolean goingBack;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(12);
        addView(dots, dotParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    /**
     * The adapter goes to the pager as it is, so paging stops at both ends and a rightward
     * auto-cycle scrolls from the last page back to page 0. By default the library wraps the
     * adapter in an infinite adapter, so it keeps paging forward instead.
     */
    public void setSliderAdapter(SliderViewAdapter<?> pagerAdapter) {
        pager.setAdapter(pagerAdapter);
        dots.requestLayout();
        pagerAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                dots.requestLayout();
                dots.invalidate();
            }
        });
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        pageListener = listener;
    }

    /**
     * The animation type is only stored and never read, so the dots change colour at once. In the
     * library the page indicator animates the change in the chosen style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
        pager.setPageTransformer(false, null); // SIMPLETRANSFORMATION: the pager's own slide
    }

    public void setIndicatorMarginCustom(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) dots.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        dots.setLayoutParams(params);
    }

    public void setIndicatorSelectedColor(int color) {
        dots.selectedColor = color;
        dots.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        dots.unselectedColor = color;
        dots.invalidate();
    }

    /** 0 = to the right, 1 = to the left, 2 = back and forth. */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeMillis = time * 1000;
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    private void showNextPage() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT) {
                next = (current + 1) % count;
            } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                next = (current - 1 + count) % count;
            } else {
                if (current == count - 1) {
                    goingBack = true;
                } else if (current == 0) {
                    goingBack = false;
                }
                next = goingBack ? current - 1 : current + 1;
            }
            pager.setCurrentItem(next, true);
        }
        if (cycling) {
            handler.postDelayed(cycle, scrollTimeMillis);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One dot per page; the current page's dot in the selected colour. */
    private final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int selectedColor = Color.WHITE;
        int unselectedColor = Color.parseColor("#33FFFFFF");

        Dots(Context context) {
            super(context);
        }

        private int count() {
            PagerAdapter adapter = pager.getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = count();
            setMeasuredDimension(n == 0 ? 0 : n * dp(6) + (n - 1) * dp(6), dp(6));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = dp(3);
            for (int i = 0; i < count(); i++) {
                paint.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
                canvas.drawCircle(radius + i * dp(12), radius, radius, paint);
            }
        }
    }
}
