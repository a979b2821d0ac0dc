/*
 * Holds a CircleImageView and a RelativeLayout as final public fields. A subclass supplies both
 * through the protected constructor, which first passes the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileAvatarBinding extends ViewDataBinding {

  public final CircleImageView avatarImage;

  public final RelativeLayout container;

  protected ProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
  }
}
