/*
 * Holds typed references to an AppBarLayout, a logo image, a Toolbar and a title text from one
 * data-bound layout. A subclass finds these views and passes them, with the binding component and
 * root, to this constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

  // views
  public final AppBarLayout appBarLayout;
  public final ImageView logoImage;
  public final Toolbar toolbar;
  public final TextView titleText;

  protected ToolbarBinding(Object bindingComponent, View root,
      int localFieldCount, AppBarLayout appBarLayout, ImageView logoImage, Toolbar toolbar,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
