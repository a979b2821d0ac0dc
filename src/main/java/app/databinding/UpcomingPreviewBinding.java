/*
 * Exposes the views of the upcoming preview screen: a subclass passes the player view, the rating
 * and tags labels, their overlay container and the progress bar to the protected constructor in
 * that order, and the static methods inflate R.layout.activity_upcoming_preview_activty or bind an
 * already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Views of activity_upcoming_preview_activty: the trailer player, its buffering indicator and the rating and tags overlay.
 */
public abstract class UpcomingPreviewBinding extends ViewDataBinding {

  public final PlayerView playerView;

  public final TextView ratingLabel;

  public final LinearLayout infoOverlay;

  public final TextView tagsLabel;

  /**
   * Separate from playerView; the binding itself never shows or hides it.
   */
  public final ProgressBar progressBar;

  /**
   * Argument order must match the field order: the two TextView parameters sit apart, so swapping
   * ratingLabel and tagsLabel would still compile but put each text in the other view.
   */
  protected UpcomingPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      TextView ratingLabel,
      LinearLayout infoOverlay,
      TextView tagsLabel,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.ratingLabel = ratingLabel;
    this.infoOverlay = infoOverlay;
    this.tagsLabel = tagsLabel;
    this.progressBar = progressBar;
  }

  @NonNull
  public static UpcomingPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_upcoming_preview_activty, root, attachToRoot);
  }

  @NonNull
  public static UpcomingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_upcoming_preview_activty, null, false);
  }

  public static UpcomingPreviewBinding bind(@NonNull View view) {
    return (UpcomingPreviewBinding) DataBindingUtil.bind(view);
  }
}
