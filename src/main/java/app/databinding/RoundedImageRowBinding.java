/*
 * Holds a RoundedImageView and a RelativeLayout as final public fields. A subclass passes both to
 * the protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageRowBinding extends ViewDataBinding {

  public final RoundedImageView avatarImage;

  public final RelativeLayout container;

  protected RoundedImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
  }
}
