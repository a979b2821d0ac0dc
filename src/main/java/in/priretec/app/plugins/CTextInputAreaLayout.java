/*
 * TextInputLayout that restyles itself right after construction. Once the superclass has applied
 * any XML attributes, applyStyle rescales a bitmap start icon and sets the hint colours, the box
 * background, corner radii from AppUtils.dpToPx(20) and zero stroke widths. Because it runs last,
 * these values override the same settings given in layout XML.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

public class CTextInputAreaLayout extends TextInputLayout {

    private Context context;

    public CTextInputAreaLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        applyStyle();
    }

    public CTextInputAreaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyStyle();
    }

    public CTextInputAreaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStyle();
    }

    /**
     * Split into three try blocks so that a failure in one group, for example a missing colour
     * resource, is swallowed without skipping the groups after it.
     */
    private void applyStyle(){
        /** Apply start icon style */
        try {
            if(getStartIconDrawable() instanceof BitmapDrawable){
                // Only bitmap icons are rescaled and tinted here. Non-bitmap icons such as vector
                // drawables are left as they are, and the hint colours below still apply.
                Bitmap bitmap = ((BitmapDrawable) getStartIconDrawable()).getBitmap();
                // Scales the bitmap to a square of AppUtils.dpToPx(22) on each side with
                // filtering, so a wider source icon is squeezed rather than cropped.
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
            setBoxCornerRadii(AppUtils.dpToPx(20), AppUtils.dpToPx(20), AppUtils.dpToPx(20), AppUtils.dpToPx(20));
            // Zero stroke width in both focused and unfocused states leaves no outline, so only
            // the background colour marks the box.
            setBoxStrokeWidthFocused(0);
            setBoxStrokeWidth(0);
        }catch (Exception e){

        }
    }
}
