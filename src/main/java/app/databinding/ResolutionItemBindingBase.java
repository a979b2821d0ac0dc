/*
 * Holds typed references to a video quality row's card and its two labels. Static factories
 * inflate layout_for_video_quality or bind an existing view of it, returning the subclass
 * generated for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of one row of the video quality sheet (R.layout.layout_for_video_quality, VideoQualityDialog): the card, the quality name and its resolution.
 */
public abstract class ResolutionItemBindingBase extends ViewDataBinding {

  /** The row's card; a tap on the root picks the quality. */
  public final CardView resolutionCard;
  /** "HD", "SD"... */
  public final TextView qualityText;
  /** "1280x720"... */
  public final TextView resolutionText;

  /**
   * qualityText and resolutionText are both TextView, so a subclass that passes them in swapped
   * order still compiles but shows each label in the other's place.
   */
  protected ResolutionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView resolutionCard,
      TextView qualityText,
      TextView resolutionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionCard = resolutionCard;
    this.qualityText = qualityText;
    this.resolutionText = resolutionText;
  }

  @NonNull
  public static ResolutionItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller attaches the
    // view later; with true the view is added to root at once.
    return DataBindingUtil.inflate(inflater, R.layout.layout_for_video_quality, root, attachToRoot);
  }

  @NonNull
  public static ResolutionItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_for_video_quality, null, false);
  }

  public static ResolutionItemBindingBase bind(@NonNull View view) {
    // Throws ClassCastException when the view's binding belongs to another layout.
    return (ResolutionItemBindingBase) DataBindingUtil.bind(view);
  }
}
