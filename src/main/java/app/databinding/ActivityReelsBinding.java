/*
 * Exposes the activity_reels views through an abstract binding and offers three ways to get one:
 * inflating with a parent, inflating without one, or binding a view that is already inflated. A
 * concrete subclass finds the close button and passes it to the protected constructor, and
 * DataBindingUtil creates that subclass for this layout.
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
 * Views of activity_reels (R.layout.activity_reels), the stand-alone reels screen: a container that holds ReelsFragment (R.id.mainContainer) and a close button over it.
 */
public abstract class ActivityReelsBinding extends ViewDataBinding {

  public final ImageView closeButton;

  protected ActivityReelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params. When it is true, the
    // inflated root is also added to the parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_reels, root, attachToRoot);
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller must attach
    // getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_reels, null, false);
  }

  public static ActivityReelsBinding bind(@NonNull View view) {
    return (ActivityReelsBinding) DataBindingUtil.bind(view);
  }
}
