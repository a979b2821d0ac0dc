package in.priretec.app.nui2.homeScreen.newHome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. When it is on, a touch reaches ViewPager only if
 * isLeftSwipe accepts that event, so only swipes to the left page on.
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    private float initialXValue;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // true for the touch down, and then only when the touch lies more than 100px to the left of
    // where it went down
    public boolean isLeftSwipe(MotionEvent event) {
        boolean xMove = false;
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                initialXValue = event.getX();
                return true;
            }
            float currentX = event.getX();
            // For example, with the touch down at x = 300, x = 150 passes, while x = 250 or
            // x = 450 does not.
            float xDiff = (currentX - initialXValue);

            if (Math.abs(xDiff) > 100 && !(xDiff > 0)) {
                xMove = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return xMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, returning false from both methods means the pager neither takes touches
        // from its children nor handles them itself.
        if (this.pagingEnabled) {
            return isLeftSwipe(event) && super.onInterceptTouchEvent(event);
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            // The && short-circuits, so ViewPager never sees an event that isLeftSwipe rejects.
            return isLeftSwipe(event) && super.onTouchEvent(event);
        } else {
            return false;
        }

    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

}
