/*
 * Gives the rent sheet typed references to its seven views: poster frame and image, price, rent
 * period, and the pay, skip and close buttons. The inflate overloads and bind produce the concrete
 * binding of bottom_sheet_media_details through DataBindingUtil. The constructor only stores the
 * views it receives, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of the rent sheet of a title (R.layout.bottom_sheet_media_details, MediaDetailsBottomSheet): the poster, the price, the rent period and the pay, skip and close buttons.
 */
public abstract class MediaDetailsBinding extends ViewDataBinding {

  public final ImageView closeButton;
  public final TextView payButton;
  /** Sized in code to a 16:9 frame. */
  public final FrameLayout posterContainer;
  public final ImageView posterImage;
  public final TextView priceText;
  public final TextView skipButton;
  /** "2 Days", "48 Hours" or "NA". */
  public final TextView validityText;

  /**
   * Parameters follow field order, which is alphabetical here. A subclass must pass each view in
   * its matching position, because four share the TextView type and two the ImageView type, so a
   * swap would still compile.
   */
  protected MediaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView payButton,
      FrameLayout posterContainer,
      ImageView posterImage,
      TextView priceText,
      TextView skipButton,
      TextView validityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.payButton = payButton;
    this.posterContainer = posterContainer;
    this.posterImage = posterImage;
    this.priceText = priceText;
    this.skipButton = skipButton;
    this.validityText = validityText;
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_media_details, root, attachToRoot);
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_media_details, null, false);
  }

  /**
   * Works like the inflate methods but for a view inflated elsewhere; if the view already carries
   * a binding, DataBindingUtil returns that one.
   */
  public static MediaDetailsBinding bind(@NonNull View view) {
    return (MediaDetailsBinding) DataBindingUtil.bind(view);
  }
}
