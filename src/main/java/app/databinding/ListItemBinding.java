/*
 * Keeps six views (an ImageView, a LinearLayout, a RecyclerView, a RelativeLayout and two
 * TextViews) as public final fields, each assigned once after ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

  public final ImageView thumbnail;
  public final LinearLayout infoContainer;
  public final RecyclerView tagList;
  public final RelativeLayout actionBar;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Position decides which field gets which view. titleText and subtitleText share a type, so
   * passing them in reverse compiles but swaps the two texts.
   */
  protected ListItemBinding(Object bindingComponent, View root, int bindingFlags,
      ImageView thumbnail, LinearLayout infoContainer, RecyclerView tagList,
      RelativeLayout actionBar, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, bindingFlags);
    this.thumbnail = thumbnail;
    this.infoContainer = infoContainer;
    this.tagList = tagList;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
