package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;
import in.priretec.app.R;

/**
 * Views of one episode card (R.layout.adapter_episodes_rec_view_layout, and the partner copy
 * R.layout.adapter_ullu_episodes_rec_view_layout with the same ids): the poster, episode number,
 * title, duration, description, watch progress, and the two buttons over the poster.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {

  /** Watch progress of the episode (R.id.ProgressBar). */
  public final ProgressBar progressBar;
  /** The card's root. */
  public final RelativeLayout episodeRoot;
  /** Episode title (R.id.epName). */
  public final TextView title;
  /** "E3" or "Episode 3" (R.id.episode). */
  public final TextView episodeNumber;
  /** Landscape poster (R.id.ivPoster). */
  public final RoundedImageView poster;
  public final RelativeLayout progressLayout;
  public final RelativeLayout rLayout;
  public final RelativeLayout rlFreeTag;
  /** "42 min" (R.id.tvDuration). */
  public final TextView duration;
  /** Episode description (R.id.tvDescription). */
  public final TextView description;
  /** Button over the poster (R.id.ivPlay): download on the title page, a play mark in the partner copy. */
  public final ImageView playButton;
  /** Corner button, hidden where the list has no actions (R.id.ivRemove): download in the partner copy. */
  public final ImageView removeButton;

  protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout episodeRoot, TextView title, TextView episodeNumber,
      RoundedImageView poster, RelativeLayout progressLayout, RelativeLayout rLayout,
      RelativeLayout rlFreeTag, TextView duration, TextView description, ImageView playButton,
      ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.episodeRoot = episodeRoot;
    this.title = title;
    this.episodeNumber = episodeNumber;
    this.poster = poster;
    this.progressLayout = progressLayout;
    this.rLayout = rLayout;
    this.rlFreeTag = rlFreeTag;
    this.duration = duration;
    this.description = description;
    this.playButton = playButton;
    this.removeButton = removeButton;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_episodes_rec_view_layout, root, attachToRoot);
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_episodes_rec_view_layout, null, false);
  }

  public static EpisodeItemBinding bind(@NonNull View view) {
    return (EpisodeItemBinding) DataBindingUtil.bind(view);
  }
}
