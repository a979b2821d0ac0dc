/*
 * Typed access to the watch later screen's views (app bar, progress bar, empty text and list),
 * obtained either by inflating the screen layout or by binding an already inflated root through
 * DataBindingUtil. All four fields are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of activity_watch_later_list (R.layout.activity_watch_later_list), the watch later screen: the header, progress, the list and its empty state.
 */
public abstract class WatchLaterListBinding extends ViewDataBinding {

  public final MyAppBar header;

  public final ProgressBar progressBar;

  public final TextView emptyView;

  public final RecyclerView recyclerView;

  /**
   * Abstract, so only a subclass calls this; it forwards the first three arguments to
   * ViewDataBinding and stores the four views as given.
   */
  protected WatchLaterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar header,
      ProgressBar progressBar,
      TextView emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WatchLaterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the screen to root right away; getRoot() on the result gives its top
    // view either way.
    return DataBindingUtil.inflate(inflater, R.layout.activity_watch_later_list, root, attachToRoot);
  }

  @NonNull
  public static WatchLaterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's params are not applied and the view stays detached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_watch_later_list, null, false);
  }

  public static WatchLaterListBinding bind(@NonNull View view) {
    // The cast holds only for a root view inflated from this screen layout.
    return (WatchLaterListBinding) DataBindingUtil.bind(view);
  }
}
