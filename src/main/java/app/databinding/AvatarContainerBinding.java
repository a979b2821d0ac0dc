/*
 * Holds fixed references to a rounded avatar image and its relative layout for one data-bound
 * view; a subclass passes both views to the protected constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarContainerBinding extends ViewDataBinding {

    protected AvatarContainerBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView avatarImage
        , RelativeLayout layout
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these assignments are the only place the view references can be
        // set.
        this.avatarImage = avatarImage;
        this.layout = layout;
    }

    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RelativeLayout layout;
}
