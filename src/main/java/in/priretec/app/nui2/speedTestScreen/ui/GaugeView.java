/*
 * Draws a speed gauge as two arcs in the same square bounds: the full track, then the value arc
 * over it. setValue and setMaxValue keep the value between 0 and the maximum and trigger a redraw,
 * and onDraw turns value / maxValue into a fraction of the sweep.
 */
package in.priretec.app.nui2.speedTestScreen.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import in.priretec.app.R;

/**
 * Speed gauge of the speed test screen: a 270-degree track with an arc filled in proportion to
 * the current value (in Mbps) against the gauge's maximum.
 */
public class GaugeView extends View {

    /**
     * Angles are degrees clockwise from three o'clock: starting at 135 and sweeping 270 ends at
     * 45, leaving a 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float maxValue = 100f;
    private float value = 0f;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 10 dp in pixels; at density 3.0 both arcs get a 30 px stroke.
        float stroke = getResources().getDisplayMetrics().density * 10f;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.player2_gauge_track));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(stroke);
        valuePaint.setColor(ContextCompat.getColor(context, R.color.player2_gauge_value));
    }

    /** Sets the shown value, clamped to 0..maximum, and redraws. */
    public void setValue(float value) {
        // With maxValue 100, 150 becomes 100 and -5 becomes 0, so the value arc never runs past
        // the track.
        this.value = Math.max(0f, Math.min(value, maxValue));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** Sets the value of a full gauge; non-positive maxima are ignored. */
    public void setMaxValue(float maxValue) {
        // Keeps maxValue positive, so the division in onDraw never divides by zero.
        if (maxValue > 0f) {
            this.maxValue = maxValue;
            // Re-clamps the current value to the new maximum: a value of 80 becomes 50 when the
            // maximum is set to 50.
            setValue(value);
        }
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the bounds are inset by half the stroke width;
        // without it, the outer half of the arc would be clipped at the view's edge.
        float inset = trackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // This centres a square on the smaller side. For a 400x300 px view with a 30 px stroke,
        // the bounds run from 65,15 to 335,285.
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // A value of 25 out of 100 sweeps 67.5 degrees. The track is drawn first, so this arc sits
        // on top of it.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * (value / maxValue), false, valuePaint);
    }
}
