/*
 * Holds a back button ImageView and a ProgressBar as final public fields. A subclass passes both
 * views to the protected constructor, which first forwards the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BackProgressBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final ProgressBar progressBar;

  protected BackProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
  }
}
