/*
 * Keeps seven views of a screen layout as public final fields, each set once by the constructor
 * after the ViewDataBinding parent is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

  public final RelativeLayout bottomBar;
    public final ImageView coverImage;
    public final ImageView badgeImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
  public final RecyclerView itemList;
    public final TextView statusText;

  /**
   * Parameters run in a different order from the field declarations. coverImage and badgeImage
   * share a type, as do leftLayout and rightLayout, so reordering them compiles yet binds the
   * wrong views.
   */
  protected ListScreenBinding(Object bindingComponent, View root, int bindingFlags, ImageView coverImage, ImageView badgeImage, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView itemList, RelativeLayout bottomBar, TextView statusText) {
    super(bindingComponent, root, bindingFlags);
      this.coverImage = coverImage;
      this. badgeImage = badgeImage;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
    this.itemList  = itemList;
      this.bottomBar = bottomBar;
    this.statusText = statusText;
  }
}
