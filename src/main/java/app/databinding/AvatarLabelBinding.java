/*
 * Keeps final references to a rounded avatar image, its relative layout and a text label for one
 * data-bound view. A subclass supplies all three once through the protected constructor, after the
 * ViewDataBinding base has been set up.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarLabelBinding extends ViewDataBinding {

    protected AvatarLabelBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView avatarImage
        , RelativeLayout layout
        , TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.layout = layout;
        this.labelText = labelText;
    }

    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView labelText;
}
