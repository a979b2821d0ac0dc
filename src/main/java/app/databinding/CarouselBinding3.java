package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The flaunt tab's slider (flaunt_slider_view): a snapping carousel of portrait posters under a
 * RelativeLayout root.
 */
public abstract class CarouselBinding3 extends ViewDataBinding {

  public final DiscreteScrollView carousel;

  public final RelativeLayout carouselRoot;

  protected CarouselBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DiscreteScrollView carousel, RelativeLayout carouselRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.carouselRoot = carouselRoot;
  }
}
