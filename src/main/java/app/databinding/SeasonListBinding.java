/*
 * Declares the title and episode-list views of one season row and the ways to create it. Both
 * inflate overloads go through DataBindingUtil with the season layout, and bind wraps a view that
 * is already inflated. DataBindingUtil chooses the concrete subclass for that layout, and the
 * subclass passes its mapped views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;

/**
 * Views of layout_player_screen_season_with_horizontal_scroll_view (R.layout.layout_player_screen_season_with_horizontal_scroll_view), one titled list of episodes inside the player's episodes sheet.
 */
public abstract class SeasonListBinding extends ViewDataBinding {

  public final TextView titleText;

  public final RecyclerView episodesRecyclerView;

  protected SeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView episodesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.episodesRecyclerView = episodesRecyclerView;
  }

  @NonNull
  public static SeasonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_player_screen_season_with_horizontal_scroll_view, root, attachToRoot);
  }

  @NonNull
  public static SeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.inflate(inflater, R.layout.layout_player_screen_season_with_horizontal_scroll_view, null, false);
  }

  public static SeasonListBinding bind(@NonNull View view) {
    // Returns the binding already tagged on the view if there is one. The cast assumes the view
    // was inflated from the season layout.
    return (SeasonListBinding) DataBindingUtil.bind(view);
  }
}
