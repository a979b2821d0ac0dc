/*
 * Gives callers the row's views as final fields, plus three static factories. Both inflate
 * overloads go through DataBindingUtil with the watch history layout, and bind wraps a view that
 * was already inflated. DataBindingUtil picks the concrete subclass, so callers only ever see this
 * abstract type.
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
 * Views of adapter_watch_history (R.layout.adapter_watch_history), one watch history row: the poster, the title, the episode count of a series, the remove button and the series arrow.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

  public final ImageView posterImage;

  public final TextView titleText;

  public final TextView episodeCountText;

  public final ImageView itemActionButton;

  public final ImageView seriesButton;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage,
      TextView titleText,
      TextView episodeCountText,
      ImageView itemActionButton,
      ImageView seriesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.episodeCountText = episodeCountText;
    this.itemActionButton = itemActionButton;
    this.seriesButton = seriesButton;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only the layout parameters and the row is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_history, root, attachToRoot);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the row's root are not turned into
    // layout parameters until the row is added to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_history, null, false);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    // If the view already has a binding, DataBindingUtil returns that binding instead of creating
    // a new one. The cast fails if that binding belongs to another layout.
    return (ItemCardBinding) DataBindingUtil.bind(view);
  }
}
