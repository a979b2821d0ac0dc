/*
 * Exposes twelve views of a detail header as final public fields: an action button, the header
 * card, a cover image, an info container and eight text views. The views arrive only through the
 * protected constructor, so a subclass must pass them in this parameter order. Because eight of
 * them share the TextView type, a swapped pair still compiles and fills the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailHeaderBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final CardView headerCard;

  public final ImageView coverImage;

  public final LinearLayout infoContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView ratingText;

  public final TextView yearText;

  public final TextView genreText;

  public final TextView durationText;

  public final TextView castText;

  public final TextView synopsisText;

  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, CardView headerCard, ImageView coverImage,
      LinearLayout infoContainer, TextView titleText, TextView subtitleText, TextView ratingText,
      TextView yearText, TextView genreText, TextView durationText, TextView castText,
      TextView synopsisText) {
    // Only the component, root and local field count go to ViewDataBinding; the view fields are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerCard = headerCard;
    this.coverImage = coverImage;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.yearText = yearText;
    this.genreText = genreText;
    this.durationText = durationText;
    this.castText = castText;
    this.synopsisText = synopsisText;
  }
}
