/*
 * Holds typed references to the sixteen named views of one reel item, plus static factories that
 * inflate adapter_reels_item_view or bind an existing view of it. The constructor stores the views
 * in a fixed parameter order that the generated subclass must follow. One object then gives a
 * caller the player, poster, title block, like, watchlist, details and display controls, and the
 * like animation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import in.priretec.app.R;

/**
 * Views of adapter_reels_item_view (R.layout.adapter_reels_item_view), one full-screen reel: the player, the poster shown until it plays, the title block, the like, watchlist, details and display actions with their counts, and the like animation.
 */
public abstract class ReelItemBinding extends ViewDataBinding {

  /**
   * An ExoPlayer UI view; this binding never attaches a player to it, so caller code must.
   */
  public final PlayerView playerView;

  public final ImageView posterView;

  public final LinearLayout infoView;

  public final LinearLayout movieTitleGroup;

  public final ImageView titlePosterView;

  public final TextView viewCountText;

  public final LinearLayout likeContainer;

  public final ImageView likeIcon;

  public final TextView likeCountText;

  public final LinearLayout watchlistButton;

  public final ImageView watchlistIcon;

  public final LinearLayout detailsButton;

  public final LinearLayout displayButton;

  public final ImageView actionIcon;

  public final TextView actionLabel;

  /**
   * A Lottie view; nothing in this binding starts or stops its animation.
   */
  public final LottieAnimationView likeAnimation;

  /**
   * Argument order must match the subclass call. likeIcon and watchlistIcon are both ImageView,
   * and detailsButton and displayButton are both LinearLayout, so a swap compiles yet wires the
   * wrong view.
   */
  protected ReelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      ImageView posterView,
      LinearLayout infoView,
      LinearLayout movieTitleGroup,
      ImageView titlePosterView,
      TextView viewCountText,
      LinearLayout likeContainer,
      ImageView likeIcon,
      TextView likeCountText,
      LinearLayout watchlistButton,
      ImageView watchlistIcon,
      LinearLayout detailsButton,
      LinearLayout displayButton,
      ImageView actionIcon,
      TextView actionLabel,
      LottieAnimationView likeAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.posterView = posterView;
    this.infoView = infoView;
    this.movieTitleGroup = movieTitleGroup;
    this.titlePosterView = titlePosterView;
    this.viewCountText = viewCountText;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeCountText = likeCountText;
    this.watchlistButton = watchlistButton;
    this.watchlistIcon = watchlistIcon;
    this.detailsButton = detailsButton;
    this.displayButton = displayButton;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.likeAnimation = likeAnimation;
  }

  @NonNull
  public static ReelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params, which is what
    // a RecyclerView item needs.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_reels_item_view, root, attachToRoot);
  }

  @NonNull
  public static ReelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_reels_item_view, null, false);
  }

  public static ReelItemBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException when the view's binding belongs to another layout.
    return (ReelItemBinding) DataBindingUtil.bind(view);
  }
}
