/*
 * Holds typed references to the views of a profile layout: an app bar, an avatar image, three
 * linear layouts, a card and five text views. A subclass locates these views and passes them to
 * the protected constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a public final field, so callers read the
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.plugins.MyAppBar;

public abstract class ProfileContentBinding extends ViewDataBinding {

  // views
  public final MyAppBar appBar;
  public final ImageView avatarImage;
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;
  public final CardView cardView;
  public final LinearLayout bottomLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView nameText;
  public final TextView valueText;
  public final TextView actionText;

  protected ProfileContentBinding(Object bindingComponent, View root,
      int localFieldCount, MyAppBar appBar, ImageView avatarImage, LinearLayout leftLayout,
      LinearLayout rightLayout, CardView cardView, LinearLayout bottomLayout, TextView titleText,
      TextView subtitleText, TextView nameText, TextView valueText, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.cardView = cardView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.actionText = actionText;
  }
}
