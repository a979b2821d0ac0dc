/*
 * Keeps five views (a CardView, a RelativeLayout, an ImageView, a RadioButton and a TextView) as
 * public final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioCardBinding extends ViewDataBinding {

  public final CardView cardContainer;
  public final RelativeLayout contentLayout;
  public final ImageView imageView;
  public final RadioButton radioButton;
  public final TextView titleText;

  /**
   * mediator and localFieldCount go straight to ViewDataBinding. RadioButton is a TextView
   * subclass, so the radio button also fits the titleText parameter, and only position keeps the
   * two apart.
   */
  protected RadioCardBinding(Object mediator, View root, int localFieldCount, CardView cardContainer,
      RelativeLayout contentLayout, ImageView imageView, RadioButton radioButton,
      TextView titleText) {
    super(mediator, root, localFieldCount);
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.radioButton = radioButton;
    this.titleText = titleText;
  }
}
