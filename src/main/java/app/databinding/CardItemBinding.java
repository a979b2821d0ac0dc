/*
 * Wraps a card layout's CardView, ImageView and RelativeLayout container in final fields. The
 * constructor hands the root view and field count to ViewDataBinding first, as Java requires, and
 * then stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView image;
    public final RelativeLayout container;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ImageView image, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);




        this.card = card;
        this.image = image;
        this.container = container;
    }

}
