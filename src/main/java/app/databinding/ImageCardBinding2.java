/*
 * Holds a RoundedImageView and its RelativeLayout container as final public fields. A subclass
 * passes both views to the protected constructor, which forwards the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

  public final RoundedImageView cardImage;

  public final RelativeLayout container;

  protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cardImage, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.container = container;
  }
}
