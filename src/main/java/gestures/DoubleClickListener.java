package gestures;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that tells single taps from double taps. A first tap is held back for
 * DOUBLE_CLICK_INTERVAL ms; a second tap on the same view within that time cancels it and is
 * reported as one double click. Otherwise the held tap is reported as a single click.
 */
public class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_INTERVAL = 300L;

    private final DoubleClickCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSingleClick;

    public DoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        if (pendingSingleClick != null) {
            handler.removeCallbacks(pendingSingleClick);
            pendingSingleClick = null;
            callback.onDoubleClick(view);
            return;
        }
        pendingSingleClick = new Runnable() {
            @Override
            public void run() {
                pendingSingleClick = null;
                callback.onSingleClick(view);
            }
        };
        handler.postDelayed(pendingSingleClick, DOUBLE_CLICK_INTERVAL);
    }
}
