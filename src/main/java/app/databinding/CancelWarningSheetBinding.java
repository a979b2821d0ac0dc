/*
 * Gives typed access to the views of the subscription-cancel warning bottom sheet layout and
 * inflates that layout. The one-argument inflate fills in the default binding component and
 * delegates to the two-argument form, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

public abstract class CancelWarningSheetBinding extends ViewDataBinding {

  // views
  public final MaterialButton confirmButton;
  public final MaterialButton cancelButton;
  public final CardView cardView;
  public final ImageView imageViewOne;
  public final ImageView imageViewTwo;
  public final TextView messageText;

  protected CancelWarningSheetBinding(Object bindingComponent,
      View root, int localFieldCount, MaterialButton confirmButton,
      MaterialButton cancelButton, CardView cardView, ImageView imageViewOne,
      ImageView imageViewTwo, TextView messageText) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.messageText = messageText;
  }
  // inflate
  public static CancelWarningSheetBinding inflate(android.view.LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and stays
    // null if none was ever set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CancelWarningSheetBinding inflate(
      android.view.LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false returns the root detached, so the caller must add it
    // to a sheet or window itself. The cast assumes the binding generated for this layout id is a
    // subclass of this class.
    return (CancelWarningSheetBinding) ViewDataBinding.inflateInternal
        (inflater, R.layout.bottom_sheet_for_subscription_cancel_warning, null, false, bindingComponent);
  }
}
