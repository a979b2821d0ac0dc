/*
 * Gives activity_search an abstract binding that declares no view fields, so only the root is
 * reachable, through getRoot(). It offers inflate and bind entry points that DataBindingUtil
 * resolves to the layout's concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of activity_search, the screen that SearchActivity fills with the search fragment (in llMainContainer).
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  /**
   * The count is the number of observable fields the binding watches; the concrete subclass passes
   * 0.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Returns the binding of an already inflated activity_search root. The cast throws if the view
    // belongs to another layout's binding.
    return (ActivitySearchBinding) DataBindingUtil.bind(view);
  }
}
