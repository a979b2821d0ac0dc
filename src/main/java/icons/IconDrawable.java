/*
 * Draws one icon as shapes on a Canvas. It first fills the whole bounds with the background
 * colour, then draws the glyph inside the bounds shrunk by the padding on every side. The dp
 * setters turn dp into pixels with the display density, which the constructor reads once. sizeDp
 * also sets square bounds, so the bounds match the intrinsic size until a host changes them.
 */
package icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import iconfont.IconFont;

/**
 * Draws one IconFont icon in a colour over an optional background colour, at a size and padding
 * given in dp. The setters return the drawable, so calls chain.
 */
public class IconDrawable extends Drawable {

    private final IconFont.Icon icon;
    private final float density;
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays -1 until sizeDp runs, and Drawable reads -1 as having no intrinsic width or height.
     */
    private int sizePx = -1;
    private int paddingPx;
    /**
     * Kept apart from backgroundPaint so that setAlpha scales the colour's own alpha instead of
     * the last alpha it applied.
     */
    private int backgroundColor = Color.TRANSPARENT;

    public IconDrawable(Context context, IconFont.Icon icon) {
        this.icon = icon;
        this.density = context.getResources().getDisplayMetrics().density;
        iconPaint.setColor(Color.BLACK);
        iconPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);
    }

    public IconDrawable color(int color) {
        iconPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    public IconDrawable backgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    public IconDrawable sizeDp(int sizeDp) {
        // Example: 24 dp at density 2.75 gives round(66.0) = 66 px.
        sizePx = Math.round(sizeDp * density);
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    public IconDrawable paddingDp(int paddingDp) {
        paddingPx = Math.round(paddingDp * density);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, backgroundPaint);
        RectF area = new RectF(bounds.left + paddingPx, bounds.top + paddingPx,
                bounds.right - paddingPx, bounds.bottom - paddingPx);
        // When the padding is half the side or more, the area is empty and only the background is
        // drawn.
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        if (icon == IconFont.Icon.mdf_person) {
            float cx = area.centerX();
            float headRadius = area.width() / 4f;
            canvas.drawCircle(cx, area.top + headRadius, headRadius, iconPaint);
            // In a 100 px area starting at top 0, the head is a circle of radius 25 filling y 0 to
            // 50. This oval runs from y 55 to 145 and is centred on the area's bottom, so the clip
            // keeps exactly its upper half as the shoulders.
            RectF shoulders = new RectF(area.left, area.top + area.height() * 0.55f,
                    area.right, area.bottom + area.height() * 0.45f);
            // save and restore stop the clip from limiting whatever the host draws after this
            // drawable.
            canvas.save();
            canvas.clipRect(area);
            canvas.drawOval(shoulders, iconPaint);
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        iconPaint.setAlpha(alpha);
        // Example: a background alpha of 128 with alpha 128 gives 128*128/255 = 64, while the icon
        // paint takes the new alpha outright.
        backgroundPaint.setAlpha(Color.alpha(backgroundColor) * alpha / 255);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        iconPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
