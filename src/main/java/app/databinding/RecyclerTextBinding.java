package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that pairs a RecyclerView with two text views inside a wrapper layout.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {

  public final RecyclerView recyclerList;
  public final RelativeLayout wrapper;
  public final TextView primaryText;
  public final TextView secondaryText;

  /**
   * wrapper is the first parameter even though it is declared second among the fields.
   */
  protected RecyclerTextBinding(Object bindingComponent, View root, int bindingFlags,
      RelativeLayout wrapper, RecyclerView recyclerList, TextView primaryText, TextView secondaryText) {
    super(bindingComponent, root, bindingFlags);
    this.wrapper = wrapper;
    this.recyclerList = recyclerList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
