/*
 * Holds a CardView, two ImageViews and a LinearLayout of a data-bound item in final public fields.
 * A subclass constructor sets them once, passing them in that order after the three
 * ViewDataBinding arguments. The two ImageViews are told apart only by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final LinearLayout llContainer;

    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView imageOne, ImageView imageTwo, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.llContainer = llContainer;
    }
}
