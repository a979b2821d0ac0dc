/*
 * Holds the views of a carousel section: a DiscreteScrollView, an icon, a LinearLayout, a
 * RelativeLayout container and title and subtitle texts. Only a subclass can build it, since the
 * constructor is protected. The subclass passes the views it found in the inflated layout, and
 * each is kept unchanged in a public final field for direct use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class CarouselBinding2 extends ViewDataBinding {

    public final DiscreteScrollView carousel;
    public final ImageView icon;
    public final LinearLayout itemsContainer;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    protected CarouselBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            DiscreteScrollView carousel, ImageView icon, LinearLayout itemsContainer,
            RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.carousel = carousel;
        this.icon = icon;
        this.itemsContainer = itemsContainer;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
