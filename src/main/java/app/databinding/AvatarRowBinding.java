/*
 * Gives callers direct, final access to five views of one data-bound row: a rounded avatar, a
 * plain image, two relative layouts and a title text. A subclass passes them in once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarRowBinding extends ViewDataBinding {

    protected AvatarRowBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView avatarImage
        , ImageView imageView
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        // firstLayout and secondLayout have the same type, so swapping these two arguments in a
        // subclass call would compile but bind the wrong views.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView titleText;
}
