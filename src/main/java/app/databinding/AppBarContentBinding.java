/*
 * Holds direct references to an app bar and a content layout inside one data-bound layout;
 * subclasses pass both views, already found, into the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.plugins.MyAppBar;

public abstract class AppBarContentBinding extends ViewDataBinding {

  // views
  public final MyAppBar appBar;
  public final LinearLayout contentLayout;

  protected AppBarContentBinding(Object bindingComponent, View root,
      int localFieldCount, MyAppBar appBar, LinearLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
  }
}
