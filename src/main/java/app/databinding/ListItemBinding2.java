/*
 * Ties its row layout to a binding with four view fields and offers static factories that either
 * inflate the layout or attach to a view that is already inflated. Each factory goes through
 * DataBindingUtil, which finds the concrete subclass registered for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of adapter_watch_history_episode (R.layout.adapter_watch_history_episode), one watched episode row: the poster, the title, the season and episode line and the details button.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {

  public final ImageView posterImage;

  public final TextView titleText;

  public final TextView episodeInfoText;

  public final ImageView detailsButton;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage,
      TextView titleText,
      TextView episodeInfoText,
      ImageView detailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.episodeInfoText = episodeInfoText;
    this.detailsButton = detailsButton;
  }

  /**
   * Even with attachToRoot false, a non-null root still supplies layout parameters for the row's
   * outer view without adding the row to it.
   */
  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_history_episode, root, attachToRoot);
  }

  /**
   * With a null parent, the layout_ attributes on the row's outer view are ignored, since there is
   * no parent to build layout parameters from.
   */
  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_history_episode, null, false);
  }

  /**
   * The cast throws ClassCastException if the view carries the binding of some other layout.
   */
  public static ListItemBinding2 bind(@NonNull View view) {
    return (ListItemBinding2) DataBindingUtil.bind(view);
  }
}
