/*
 * Turns touches on this view into player commands: a double tap seeks back or forward by side, a
 * vertical drag steps volume, a confirmed single tap toggles playback, and a long press holds a
 * speed-up until release. A GestureDetectorCompat built in the constructor recognises gestures,
 * and a touch listener feeds it every event, then watches for the release that ends a long press.
 * Every action goes to the MediaControlCallbacks set through setCallbackListener, each call
 * wrapped so an exception from it is dropped.
 */
package in.priretec.app.nui2.playerScreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import in.priretec.app.CommonUtils.AppUtils;

public class MediaControlView extends View {

    /**
     * onLongPress sets this and ACTION_UP or ACTION_CANCEL clears it. So stopHoldSpeed fires once per long press
     * and never after a plain tap.
     */
    boolean longPressActive = false;
    /**
     * Set after construction; until setCallbackListener is called, each gesture's call throws
     * inside its try block and the gesture does nothing.
     */
    private MediaControlCallbacks callbackListener;

    public MediaControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestures(context);
    }

    private void setupGestures(Context context) {

        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(
                context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {

                        float x = e.getX();
                        float width = AppUtils.getScreenWidth(context);

                        try {
                            // A tap at or left of half the screen width seeks backward; with a
                            // 1080-pixel screen, x = 540 goes backward and x = 541 forward.
                            if (x <= width / 2) callbackListener.seekBackward();
                            else callbackListener.seekForward();
                        } catch (Exception e1) {
                        }

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Set before the callback so the release check below still stops hold
                        // speed even if startHoldSpeed throws.
                        longPressActive = true;
                        try {
                            callbackListener.startHoldSpeed();
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public boolean onScroll(
                            MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY
                    ) {

                        try {
                            // distanceY is the previous y minus the current one, so dragging up
                            // gives a positive value and raises volume, dragging down lowers it,
                            // and zero does nothing; this fires on each scroll step, so one long
                            // drag calls the callback many times.
                            if (distanceY > 0) callbackListener.increaseVolume();
                            else if (distanceY < 0) callbackListener.decreaseVolume();
                        } catch (Exception e) {
                        }

                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        try {
                            // Fires only once the detector has ruled out a double tap, so the
                            // first tap of a double tap does not also toggle playback.
                            callbackListener.togglePlayback();
                        } catch (Exception e1) {
                        }
                        return true;
                    }
                }
        );

        setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every event goes to the detector first so it sees the whole sequence.
                        // The ACTION_UP / ACTION_CANCEL check below then ends any hold-speed press.
                        gestureDetector.onTouchEvent(event);

                        if (event.getAction() == MotionEvent.ACTION_UP
                                || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (longPressActive) {
                                longPressActive = false;
                                try {
                                    callbackListener.stopHoldSpeed();
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Returning true keeps this view receiving the rest of the gesture's
                        // events, which the detector needs to see the matching ACTION_UP.
                        return true;
                    }
                }
        );
    }

    public void setCallbackListener(MediaControlCallbacks listener) {
        this.callbackListener = listener;
    }

    public interface MediaControlCallbacks {
        void seekForward();

        void seekBackward();

        void decreaseVolume();

        void increaseVolume();

        void togglePlayback();

        void startHoldSpeed();

        void stopHoldSpeed();
    }

}
