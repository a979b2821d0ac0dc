/*
 * Gives typed access to the upcoming titles screen: a subclass passes the list, the empty-state
 * container and the ad slot to the protected constructor, and the static methods inflate
 * R.layout.fragment_upcoming or bind a view inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Views of fragment_upcoming: the paged list of upcoming titles, its empty state and the banner-ad slot.
 */
public abstract class UpcomingFragmentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * The binding only holds this view; showing or hiding it against recyclerView is left to the
   * caller.
   */
  public final LinearLayout emptyView;

  public final FrameLayout adContainer;

  protected UpcomingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout emptyView,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.adContainer = adContainer;
  }

  @NonNull
  public static UpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, root, attachToRoot);
  }

  @NonNull
  public static UpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the XML root are not applied until the
    // caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, null, false);
  }

  public static UpcomingFragmentBinding bind(@NonNull View view) {
    return (UpcomingFragmentBinding) DataBindingUtil.bind(view);
  }
}
