/*
 * Gives typed access to the support screen's layout, which exposes no child views, so the class
 * carries only the constructor chain and factory methods that inflate or bind
 * R.layout.activity_support_screen_new through DataBindingUtil.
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
 * Views of activity_support_screen_new (R.layout.activity_support_screen_new), the support screen hosting the navigation fragment (found by id, not bound).
 */
public abstract class SupportScreenNewBinding extends ViewDataBinding {

  protected SupportScreenNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SupportScreenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_support_screen_new, root, attachToRoot);
  }

  @NonNull
  public static SupportScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_support_screen_new, null, false);
  }

  public static SupportScreenNewBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (SupportScreenNewBinding) DataBindingUtil.bind(view);
  }
}
