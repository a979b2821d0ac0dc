/*
 * Keeps eight views, among them a NestedScrollView and four LinearLayouts, as public final fields,
 * each set once by the constructor after ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollDetailBinding extends ViewDataBinding {

  public final LinearLayout actionLayout;
  public final LinearLayout footerLayout;
  public final LinearLayout infoLayout;
  public final LinearLayout priceLayout;
  public final RelativeLayout containerLayout;
  public final NestedScrollView scrollView;
  public final View divider;
  public final ImageView headerImage;

  /**
   * The four LinearLayout parameters sit side by side, so swapping any two compiles but binds the
   * wrong layouts. bindingFlags goes to ViewDataBinding as its count of tracked observable fields.
   */
  protected ScrollDetailBinding(Object bindingComponent, View root, int bindingFlags,
      ImageView headerImage, LinearLayout infoLayout, LinearLayout actionLayout,
      LinearLayout priceLayout, LinearLayout footerLayout, NestedScrollView scrollView,
      View divider, RelativeLayout containerLayout) {
    super(bindingComponent, root, bindingFlags);
    this.headerImage = headerImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.priceLayout = priceLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.containerLayout = containerLayout;
  }
}
