/*
 * Exposes a rounded image view and its surrounding RelativeLayout from a data-bound section
 * layout. The constructor receives both views from a subclass and keeps them in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageSectionBinding extends ViewDataBinding {

  // views
  public final RoundedImageView image;
  public final RelativeLayout container;

  protected RoundedImageSectionBinding(Object bindingComponent,
      View root, int localFieldCount, RoundedImageView image, RelativeLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.container = container;
  }
}
