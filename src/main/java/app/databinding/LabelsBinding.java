/*
 * Holds typed references to a container and three text views inside one data-bound layout. A
 * subclass finds the views and passes them to the constructor, which stores each one in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

  // views
  public final RelativeLayout container;
  public final TextView textOne;
  public final TextView textTwo;
  public final TextView textThree;

  protected LabelsBinding(Object bindingComponent, View root,
      int localFieldCount, RelativeLayout container, TextView textOne, TextView textTwo,
      TextView textThree) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
