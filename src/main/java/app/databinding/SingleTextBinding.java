/*
 * Wraps the single TextView of one data-bound layout in a public final field, set by the
 * constructor that a subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

  // views
  public final TextView text;

  protected SingleTextBinding(Object bindingComponent, View root,
      int localFieldCount, TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }
}
