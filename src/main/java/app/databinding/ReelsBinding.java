/*
 * Holds typed references to the reels screen's list, loader, mute and pause icons and empty-state
 * text. Static factories inflate fragment_reels or bind a view of it, and a generated subclass
 * supplies the five views in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;

/**
 * Views of fragment_reels (R.layout.fragment_reels), the reels feed: the full-screen vertical list of reels, a loader, the mute toggle, the paused icon and the empty state.
 */
public abstract class ReelsBinding extends ViewDataBinding {

  public final RecyclerView reelsRecycler;

  public final ProgressBar loader;

  public final ImageView muteButton;

  public final ImageView pauseIcon;

  public final TextView emptyView;

  /**
   * muteButton and pauseIcon are both ImageView, so swapping them in a subclass call compiles yet
   * wires the wrong view.
   */
  protected ReelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reelsRecycler,
      ProgressBar loader,
      ImageView muteButton,
      ImageView pauseIcon,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reelsRecycler = reelsRecycler;
    this.loader = loader;
    this.muteButton = muteButton;
    this.pauseIcon = pauseIcon;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ReelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_reels, root, attachToRoot);
  }

  @NonNull
  public static ReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must return or attach getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_reels, null, false);
  }

  public static ReelsBinding bind(@NonNull View view) {
    // Throws ClassCastException if the view belongs to another layout's binding.
    return (ReelsBinding) DataBindingUtil.bind(view);
  }
}
