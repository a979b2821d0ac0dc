package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Exposes the views of an item card. All fields are set once here.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

  public final CardView itemCard;

  public final ImageView badgeImage;

  public final RoundedImageView thumbnailImage;

  public final ImageView favoriteIcon;

  public final ImageView shareIcon;

  public final LinearLayout detailsContainer;

  public final RelativeLayout overlayContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * badgeImage, favoriteIcon and shareIcon share the ImageView type, and titleText and
   * subtitleText are adjacent TextViews. Swapping either group compiles but binds the wrong views.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, ImageView badgeImage, RoundedImageView thumbnailImage,
      ImageView favoriteIcon, ImageView shareIcon, LinearLayout detailsContainer,
      RelativeLayout overlayContainer, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.detailsContainer = detailsContainer;
    this.overlayContainer = overlayContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
