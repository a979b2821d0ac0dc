/*
 * Exposes the views of a details screen, each in a final field: a NestedScrollView, a CardView, a
 * MaterialButton, two icons, a LinearLayout for links, and title and description texts, all
 * alongside a RelativeLayout container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailsBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final MaterialButton actionButton;
    public final CardView card;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final LinearLayout linksLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView descriptionText;

    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, MaterialButton actionButton, CardView card,
            ImageView iconFirst, ImageView iconSecond, LinearLayout linksLayout,
            NestedScrollView scrollView, TextView titleText, TextView descriptionText) {
        // Most parameters have distinct types, but iconFirst and iconSecond are both ImageView,
        // and titleText and descriptionText are both TextView. A subclass must therefore pass
        // those pairs in this exact order, because swapping either pair still compiles.
        super(_bindingComponent, _root, _localFieldCount);




        this.container = container;
        this.actionButton = actionButton;
        this.card = card;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.linksLayout = linksLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
