/*
 * Abstract binding type for activity_downloaded_episodes that exposes the app bar and the list as
 * final fields, set once by a concrete subclass's constructor. Its static inflate and bind methods
 * go through DataBindingUtil, which builds the concrete binding for the layout and returns it cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.plugins.MyAppBar;

import in.priretec.app.R;

/**
 * Views of the downloaded episodes screen: its app bar and the episode list.
 */
public abstract class ActivityDownloadedEpisodesBinding extends ViewDataBinding {

  @NonNull
  public final MyAppBar appBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityDownloadedEpisodesBinding(Object bindingComponent, View root, int localFieldCount, MyAppBar appBar, RecyclerView recyclerView) {
    // localFieldCount is the number of observable fields the base class tracks for this binding.
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityDownloadedEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_downloaded_episodes, root, attachToRoot);
  }

  @NonNull
  public static ActivityDownloadedEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_downloaded_episodes, null, false);
  }

  public static ActivityDownloadedEpisodesBinding bind(@NonNull View view) {
    return (ActivityDownloadedEpisodesBinding) DataBindingUtil.bind(view);
  }
}
