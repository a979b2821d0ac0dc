/*
 * Keeps one TextView as a public final field, set once in the constructor after the
 * ViewDataBinding parent is built.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

  public final TextView label;

  protected TitleTextBinding(Object bindingComponent, View root, int bindingFlags, TextView label) {
    super(bindingComponent, root, bindingFlags);
    this.label = label;
  }
}
