/*
 * Holds the episode text and rounded poster views of
 * R.layout.adapter_play_screen_episode_or_season_view_layout, which the constructor passes in
 * once. inflate and bind build or look up the binding through DataBindingUtil, which returns the
 * concrete class for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of one episode in the player's episode list (R.layout.adapter_play_screen_episode_or_season_view_layout): its poster and "Episode N".
 */
public abstract class EpisodeBinding extends ViewDataBinding {

  /** "Episode N". */
  public final TextView episodeText;
  /** Landscape poster; a tap plays the episode. */
  public final RoundedImageView posterImage;

  /**
   * Parameters come in the order of the fields, text first and then poster. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected EpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeText,
      RoundedImageView posterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeText = episodeText;
    this.posterImage = posterImage;
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_play_screen_episode_or_season_view_layout, root, attachToRoot);
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_play_screen_episode_or_season_view_layout, null, false);
  }

  public static EpisodeBinding bind(@NonNull View view) {
    return (EpisodeBinding) DataBindingUtil.bind(view);
  }
}
