/*
 * Abstract binding type for activity_episode_history that holds five views as final fields: the
 * app bar, remove button, progress bar, empty view and list. A concrete subclass fills them once
 * from its constructor, in that order. The static inflate and bind methods let callers obtain that
 * subclass through DataBindingUtil without naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_episode_history (R.layout.activity_episode_history), the watched episodes of one series: the app bar titled with the series, a remove button, progress, the list and its empty state.
 */
public abstract class ActivityEpisodeHistoryBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final Button removeButton;

  public final ProgressBar progressBar;

  public final TextView emptyView;

  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views in this order, and each is stored as given, with no null check.
   */
  protected ActivityEpisodeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar,
      Button removeButton,
      ProgressBar progressBar,
      TextView emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.removeButton = removeButton;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEpisodeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.activity_episode_history, root, attachToRoot);
  }

  @NonNull
  public static ActivityEpisodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_episode_history, null, false);
  }

  public static ActivityEpisodeHistoryBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an activity_episode_history layout.
    return (ActivityEpisodeHistoryBinding) DataBindingUtil.bind(view);
  }
}
