/*
 * Holds a circular avatar image and its RelativeLayout container as final references, set once by
 * a subclass through the protected constructor, so callers reach both views without looking them
 * up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final RelativeLayout container;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);




        this.avatar = avatar;
        this.container = container;
    }

}
