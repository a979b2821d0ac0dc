/*
 * Declares the single poster view of a popular search item, plus static factories that inflate or
 * bind adapter_search_popular_rec_view_layout through DataBindingUtil. A concrete subclass finds
 * the image in the inflated tree and passes it to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Views of adapter_search_popular_rec_view_layout: one popular title's landscape poster.
 */
public abstract class AdapterSearchPopularRecViewBinding extends ViewDataBinding {

  public final ImageView image;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected AdapterSearchPopularRecViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static AdapterSearchPopularRecViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_search_popular_rec_view_layout, root, attachToRoot);
  }

  @NonNull
  public static AdapterSearchPopularRecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_search_popular_rec_view_layout, null, false);
  }

  public static AdapterSearchPopularRecViewBinding bind(@NonNull View view) {
    // The cast assumes view is the root of this layout; any other binding type fails here.
    return (AdapterSearchPopularRecViewBinding) DataBindingUtil.bind(view);
  }
}
