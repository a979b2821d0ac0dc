/*
 * Abstract holder for four views of one layout, exposed as public final fields that a concrete
 * subclass fills once through the protected constructor. The first three arguments go straight to
 * ViewDataBinding; the views are stored in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Typed as the shapeimageview library's RoundedImageView, so the layout's view for this slot
     * must be that class.
     */
    public final RoundedImageView roundedImage;

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    protected AvatarItemBinding(Object object, View view,
                                int i, ImageView imageView,
                                RoundedImageView roundedImage,
                                RelativeLayout relativeLayout,
                                TextView textView) {
        super(object, view, i);
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.rootLayout = relativeLayout;
        this.titleText = textView;
    }

}
