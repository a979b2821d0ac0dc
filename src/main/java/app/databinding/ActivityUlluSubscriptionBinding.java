/*
 * Exposes the app bar of activity_ullu_susbscription as the toolbar field and provides inflate and
 * bind entry points. A concrete subclass finds the MyAppBar and passes it to the protected
 * constructor, which stores it.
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
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_ullu_susbscription (the spelling is the layout's), the partner section's plans screen: an app bar over the container (R.id.llMainContainer) that holds the subscription fragment.
 */
public abstract class ActivityUlluSubscriptionBinding extends ViewDataBinding {

  /**
   * The only exposed view. The container under it is not a field of this binding.
   */
  @NonNull
  public final MyAppBar toolbar;

  protected ActivityUlluSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUlluSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the parent. false uses the parent only for
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_ullu_susbscription, root, attachToRoot);
  }

  @NonNull
  public static ActivityUlluSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no layout params from a container and is not attached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_ullu_susbscription, null, false);
  }

  public static ActivityUlluSubscriptionBinding bind(@NonNull View view) {
    return (ActivityUlluSubscriptionBinding) DataBindingUtil.bind(view);
  }
}
