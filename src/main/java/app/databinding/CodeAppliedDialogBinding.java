/*
 * Gives typed access to the views of the code-applied alert dialog layout and inflates that layout
 * detached from any parent. A one-argument form supplies the default binding component and
 * delegates to the two-argument form.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.priretec.app.R;

public abstract class CodeAppliedDialogBinding extends ViewDataBinding {

  // views
  public final LottieAnimationView animationView;
  public final RelativeLayout container;
  public final TextView titleText;
  public final TextView messageText;
  public final TextView actionText;
  public final View divider;

  protected CodeAppliedDialogBinding(Object bindingComponent,
      View root, int localFieldCount, LottieAnimationView animationView,
      RelativeLayout container, TextView titleText, TextView messageText, TextView actionText,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.animationView = animationView;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.divider = divider;
  }
  // inflate
  public static CodeAppliedDialogBinding inflate(android.view.LayoutInflater inflater) {
    // Delegates to the deprecated overload. The default component is whatever
    // DataBindingUtil.setDefaultComponent last stored, or null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CodeAppliedDialogBinding inflate(
      android.view.LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and attachToParent false leave placement of the returned root to the caller.
    // The cast relies on the layout's binding being this type.
    return (CodeAppliedDialogBinding) ViewDataBinding.inflateInternal
        (inflater, R.layout.alert_dialog_code_applied, null, false, bindingComponent);
  }
}
