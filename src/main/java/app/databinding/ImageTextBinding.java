/*
 * Holds final references to an image view and a title text for one data-bound view; a subclass
 * passes both once through the protected constructor, after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
}
