/*
 * Keeps the views of a form layout (two plain views, six LinearLayout rows and two RelativeLayout
 * panels) as public final fields, each assigned once by the constructor after ViewDataBinding is
 * built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GridFormBinding extends ViewDataBinding {

  public final LinearLayout fifthRow;
  public final LinearLayout firstRow;
  public final LinearLayout fourthRow;
  public final LinearLayout secondRow;
  public final LinearLayout sixthRow;
  public final LinearLayout thirdRow;
  public final RelativeLayout leftPanel;
  public final RelativeLayout rightPanel;
  public final View bottomDivider;
  public final View topDivider;

  /**
   * Arguments are matched by position, and six of them share the LinearLayout type, so swapping
   * two rows compiles but binds the wrong views. The third value goes to ViewDataBinding as its
   * count of tracked observable fields.
   */
  protected GridFormBinding(Object bindingComponent, View root, int bindingFlags,
      View topDivider, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, View bottomDivider,
      RelativeLayout leftPanel, RelativeLayout rightPanel) {
    super(bindingComponent, root, bindingFlags);
    this.topDivider = topDivider;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.bottomDivider = bottomDivider;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
