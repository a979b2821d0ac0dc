package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class CarouselBinding extends ViewDataBinding {

  public final DiscreteScrollView carousel;

  public final ImageView navImage;

  public final LinearLayout indicatorContainer;

  public final RelativeLayout footerContainer;

  public final TextView nameText;

  public final TextView descriptionText;

  /**
   * nameText and descriptionText are adjacent TextViews. Swapping them in a subclass compiles but
   * shows each text in the other view.
   */
  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscreteScrollView carousel, ImageView navImage, LinearLayout indicatorContainer,
      RelativeLayout footerContainer, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.navImage = navImage;
    this.indicatorContainer = indicatorContainer;
    this.footerContainer = footerContainer;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
