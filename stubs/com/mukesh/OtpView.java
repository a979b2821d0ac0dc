// Stand-in for com.github.mukeshsolanki:android-otpview-pinview 2.x (no Maven registry serves it);
// holds only the members this app uses. Written for this app: not the library's code.
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for a short code drawn as a row of boxes, one character per box; when every box is
 * filled the completion listener gets the code.
 */
public class OtpView extends AppCompatEditText {

    /** The number of boxes: the layout's app:OtpItemCount (declared by the app), else 4. */
    private final int ITEM_COUNT;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemWidth;
    private int itemHeight;
    private final int itemSpacing;
    private OnOtpCompletionListener completionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int countAttr = context.getResources().getIdentifier("OtpItemCount", "attr", context.getPackageName());
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{countAttr});
        ITEM_COUNT = countAttr == 0 ? 4 : a.getInt(0, 4);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        itemWidth = Math.round(48 * density);
        itemHeight = Math.round(48 * density);
        itemSpacing = Math.round(8 * density);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == ITEM_COUNT && completionListener != null) {
                    completionListener.onOtpCompleted(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        requestLayout();
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        requestLayout();
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        completionListener = otpCompletionListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ITEM_COUNT * itemWidth + (ITEM_COUNT - 1) * itemSpacing + getPaddingLeft() + getPaddingRight();
        int height = itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setColor(getCurrentTextColor());
        float top = getPaddingTop();
        for (int i = 0; i < ITEM_COUNT; i++) {
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            canvas.drawRect(left, top, left + itemWidth, top + itemHeight, boxPaint);
            if (i < text.length()) {
                float baseline = top + itemHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(text, i, i + 1, left + itemWidth / 2f, baseline, textPaint);
            }
        }
    }
}
