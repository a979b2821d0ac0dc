package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of one season row (R.layout.layout_season_with_horizontal_scroll_view) on the title details screen: the season title, a horizontal strip of page chips for long seasons and the episode list.
 */
public abstract class EpisodeChipsBinding extends ViewDataBinding {

  /** Holds the page chips; shown when a season has more than 20 episodes. */
  public final HorizontalScrollView paginationContainer;
  /** The page chips (EpisodePager). */
  public final LinearLayout paginationLayout;
  public final RecyclerView recyclerEpisodes;
  /** "Season N" or "Episodes". */
  public final TextView seasonTitle;

  protected EpisodeChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView paginationContainer,
      LinearLayout paginationLayout,
      RecyclerView recyclerEpisodes,
      TextView seasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paginationContainer = paginationContainer;
    this.paginationLayout = paginationLayout;
    this.recyclerEpisodes = recyclerEpisodes;
    this.seasonTitle = seasonTitle;
  }

  @NonNull
  public static EpisodeChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_season_with_horizontal_scroll_view, root, attachToRoot);
  }

  @NonNull
  public static EpisodeChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_season_with_horizontal_scroll_view, null, false);
  }

  public static EpisodeChipsBinding bind(@NonNull View view) {
    return (EpisodeChipsBinding) DataBindingUtil.bind(view);
  }
}
