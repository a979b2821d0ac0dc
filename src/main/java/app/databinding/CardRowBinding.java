/*
 * Holds four views of a card row as final public fields for callers to read directly: a CardView,
 * an icon ImageView, a RelativeLayout container and a label TextView. A subclass supplies the
 * views, and the constructor passes the component, root and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardRowBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ImageView iconImage;

  public final RelativeLayout rowContainer;

  public final TextView labelText;

  protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconImage, RelativeLayout rowContainer, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.rowContainer = rowContainer;
    this.labelText = labelText;
  }
}
