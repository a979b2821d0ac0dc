/*
 * TextInputLayout that restyles itself as it is built, after the superclass has read any XML
 * attributes, so its settings win over the layout file. It redraws any start icon into a fixed
 * square bitmap and tints it, sets the hint colours and box background from colour resources, and
 * rounds the box with AppUtils.dpToPx(50) radii and no stroke.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

public class CTextInputLayout extends TextInputLayout {

    private Context context;

    public CTextInputLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        applyStyle();
    }

    public CTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyStyle();
    }

    public CTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStyle();
    }

    /**
     * Each of the three groups below sits in its own try block, so an exception in one is dropped
     * and the remaining groups still run.
     */
    private void applyStyle(){
        /** Apply start icon style */
        try {
            if(getStartIconDrawable() != null){
                // Any drawable, including vector drawables, is drawn into a bitmap first.
                Drawable icon = getStartIconDrawable();
                Bitmap bitmap = Bitmap.createBitmap(AppUtils.dpToPx(22), AppUtils.dpToPx(22), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Setting the bounds to the canvas size makes the icon fill the whole square, so
                // an icon with a different aspect ratio is stretched to fit.
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
                // The target size equals the size of the bitmap just created, so this step yields
                // a bitmap of the same dimensions.
                bitmap = Bitmap.createScaledBitmap(bitmap, AppUtils.dpToPx(22), AppUtils.dpToPx(22), true);
                setStartIconDrawable(new BitmapDrawable(getResources(), bitmap));
                setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_input_start_icon_color)));
            }
            int color = ContextCompat.getColor(context, R.color.text_input_hint_color);
            setDefaultHintTextColor(ColorStateList.valueOf(color));
            setHintTextColor(ColorStateList.valueOf(color));
        }catch (Exception e){

        }
        /** Apply box background */
        try {
            setBoxBackgroundColor(ContextCompat.getColor(context, R.color.text_input_layout_bg_color));
        }catch (Exception e){

        }
        try {
            setBoxCornerRadii(AppUtils.dpToPx(50), AppUtils.dpToPx(50), AppUtils.dpToPx(50), AppUtils.dpToPx(50));
            setBoxStrokeWidthFocused(0);
            setBoxStrokeWidth(0);
        }catch (Exception e){

        }
    }
}
