/*
 * Keeps four views as public final fields, assigned once in the constructor after the
 * ViewDataBinding parent is built.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a section: a title row (wrapper: title and "more" button) over a RecyclerView.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final RelativeLayout wrapper;
  public final TextView titleText;
  public final TextView viewMoreButton;

  /**
   * titleText and viewMoreButton are both TextViews, so only their position tells them apart.
   * bindingFlags goes to the parent as its count of tracked observable fields.
   */
  protected RecyclerTextBinding(Object bindingComponent, View root, int bindingFlags,
      RelativeLayout wrapper, RecyclerView recyclerView, TextView titleText, TextView viewMoreButton) {
    super(bindingComponent, root, bindingFlags);
    this.wrapper = wrapper;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewMoreButton = viewMoreButton;
  }
}
