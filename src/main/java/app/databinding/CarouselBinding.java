package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * A large-poster row of the flaunt tab (discrete_scroll_view_with_title_flaunt_fragment): the
 * title, the "view more" link with its text and arrow, and the snapping carousel.
 */
public abstract class CarouselBinding extends ViewDataBinding {

  public final DiscreteScrollView carousel;

  public final ImageView viewMoreIcon;

  public final LinearLayout viewMoreButton;

  public final RelativeLayout titleContainer;

  public final TextView titleText;

  public final TextView viewMoreText;

  /**
   * titleText and viewMoreText are adjacent TextViews. Swapping them in a subclass compiles but
   * shows each text in the other view.
   */
  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscreteScrollView carousel, ImageView viewMoreIcon, LinearLayout viewMoreButton,
      RelativeLayout titleContainer, TextView titleText, TextView viewMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.viewMoreIcon = viewMoreIcon;
    this.viewMoreButton = viewMoreButton;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }
}
