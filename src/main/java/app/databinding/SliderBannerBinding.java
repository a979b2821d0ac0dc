/*
 * Keeps a RelativeLayout, a SliderView from the auto image slider library and two TextViews as
 * public final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class SliderBannerBinding extends ViewDataBinding {

  public final TextView captionText;
  public final TextView counterText;
  public final SliderView sliderView;
  public final RelativeLayout rootLayout;

  /**
   * captionText and counterText share a type, so their order in a call decides which field gets
   * which view.
   */
  protected SliderBannerBinding(Object bindingComponent, View root, int bindingFlags,
      RelativeLayout rootLayout, SliderView sliderView, TextView captionText, TextView counterText) {
    super(bindingComponent, root, bindingFlags);
    this.rootLayout = rootLayout;
    this.sliderView = sliderView;
    this.captionText = captionText;
    this.counterText = counterText;
  }
}
