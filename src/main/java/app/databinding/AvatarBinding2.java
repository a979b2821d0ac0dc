/*
 * Holds the CircleImageView of a data-bound layout for subclasses. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding, then stores the view once
 * in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding2 extends ViewDataBinding {
    public final CircleImageView avatarImage;

    protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }
}
