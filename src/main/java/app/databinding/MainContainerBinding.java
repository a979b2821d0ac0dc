/*
 * Holds one RelativeLayout as a final public field. A subclass supplies it, and the constructor
 * forwards the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainContainerBinding extends ViewDataBinding {

  public final RelativeLayout mainContainer;

  protected MainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }
}
