/*
 * Holds typed references to a section layout with a container, a RecyclerView, a title text and a
 * view-more text. A subclass supplies the views already found, and the constructor forwards the
 * rest to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

  // views
  public final RelativeLayout container;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  public final TextView viewMoreText;

  protected RecyclerSectionBinding(Object bindingComponent,
      View root, int localFieldCount, RelativeLayout container,
      RecyclerView recyclerView, TextView titleText, TextView viewMoreText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }
}
