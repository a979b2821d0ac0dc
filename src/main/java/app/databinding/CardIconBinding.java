/*
 * Holds final references to a card, an icon image, a linear layout and a title text for one
 * data-bound view. A subclass hands all four to the protected constructor, which first initialises
 * the ViewDataBinding base and then stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardIconBinding extends ViewDataBinding {

    protected CardIconBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , ImageView icon
        , LinearLayout layout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.layout = layout;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleText;
}
