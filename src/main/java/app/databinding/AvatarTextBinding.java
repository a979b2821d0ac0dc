/*
 * Holds final references to a plain image, a rounded avatar image, a relative layout and a title
 * text for one data-bound view, all set once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarTextBinding extends ViewDataBinding {

    protected AvatarTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RoundedImageView avatarImage
        , RelativeLayout layout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // The plain ImageView comes first in the parameter list and the RoundedImageView second,
        // and subclasses must keep that order when calling this constructor.
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.layout = layout;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView titleText;
}
