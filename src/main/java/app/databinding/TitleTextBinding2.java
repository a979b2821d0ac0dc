/*
 * Holds one TextView as a final public field, set by the protected constructor after the binding
 * arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {

  public final TextView titleText;

  protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
