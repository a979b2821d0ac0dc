/*
 * Holds the views of a poster item as final public fields: an icon ImageView, a RoundedImageView,
 * a RelativeLayout container and a title TextView. A subclass passes the views in this parameter
 * order, and the constructor forwards the binding arguments to ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class PosterItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final RoundedImageView posterImage;

  public final RelativeLayout container;

  public final TextView titleText;

  protected PosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RoundedImageView posterImage, RelativeLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.posterImage = posterImage;
    this.container = container;
    this.titleText = titleText;
  }
}
