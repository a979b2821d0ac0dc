/*
 * Holds references to the views of an item built around a RoundedImageView inside a CardView, with
 * three ImageViews, a ProgressBar, three RelativeLayouts, a title TextView and a divider. The
 * class is abstract. A subclass constructor supplies the twelve views by position, so same-typed
 * views such as the three ImageViews or the three RelativeLayouts are told apart only by argument
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ShapeImageItemBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final LinearLayout llContainer;
    public final RoundedImageView shapeImage;
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlSecond;
    public final RelativeLayout rlThird;
    public final TextView titleText;
    public final View divider;

    protected ShapeImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree, ProgressBar progressBar,
            CardView cardView, LinearLayout llContainer, RoundedImageView shapeImage,
            RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout rlThird,
            TextView titleText, View divider) {
        // ViewDataBinding is set up first. The field count sets how many observable fields it can
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.llContainer = llContainer;
        this.shapeImage = shapeImage;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.titleText = titleText;
        this.divider = divider;
    }
}
