/*
 * Typed access to the two views of a watch later row, created through the data binding library
 * either by inflating the row layout or by binding a view already inflated from it. Both fields
 * are set once in the constructor and never change.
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
 * Views of adapter_watch_later_list (R.layout.adapter_watch_later_list), one watch later row: the poster and the title.
 */
public abstract class WatchLaterItemBinding extends ViewDataBinding {

  public final ImageView posterImage;

  public final TextView titleText;

  /**
   * Only a subclass can call this, since the class is abstract; the first three arguments pass
   * straight to ViewDataBinding and the two views are kept as given.
   */
  protected WatchLaterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
  }

  @NonNull
  public static WatchLaterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false it is only sized for
    // root and left detached.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_later_list, root, attachToRoot);
  }

  @NonNull
  public static WatchLaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params are not applied and nothing is attached.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_watch_later_list, null, false);
  }

  public static WatchLaterItemBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a view inflated from this row layout.
    return (WatchLaterItemBinding) DataBindingUtil.bind(view);
  }
}
