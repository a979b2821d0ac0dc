/*
 * Declares the list view of one search result section, plus static factories that inflate or bind
 * adapter_search_result through DataBindingUtil. A concrete subclass finds the RecyclerView in the
 * inflated tree and passes it to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Views of adapter_search_result: one section of search results, a nested grid of titles.
 */
public abstract class AdapterSearchResultBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass shown passes 0.
   */
  protected AdapterSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AdapterSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_search_result, root, attachToRoot);
  }

  @NonNull
  public static AdapterSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_search_result, null, false);
  }

  public static AdapterSearchResultBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an adapter_search_result layout.
    return (AdapterSearchResultBinding) DataBindingUtil.bind(view);
  }
}
