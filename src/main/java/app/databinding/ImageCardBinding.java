/*
 * Abstract holder for a RoundedImageView and a RelativeLayout of one layout; a concrete subclass
 * passes them to the protected constructor, which forwards the first three arguments to
 * ViewDataBinding and stores both views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final RoundedImageView roundedImage;

    public final RelativeLayout rootLayout;

    protected ImageCardBinding(Object object, View view,
                               int i, RoundedImageView roundedImage,
                               RelativeLayout relativeLayout) {
        super(object, view, i);
        this.roundedImage = roundedImage;
        this.rootLayout = relativeLayout;
    }

}
