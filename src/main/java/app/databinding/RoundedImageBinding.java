/*
 * Holds a rounded image view and its container for one data-bound layout. A subclass passes both
 * views in, and the constructor stores them after calling ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {

  // views
  public final RoundedImageView image;
  public final RelativeLayout container;

  protected RoundedImageBinding(Object bindingComponent, View root,
      int localFieldCount, RoundedImageView image, RelativeLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.container = container;
  }
}
