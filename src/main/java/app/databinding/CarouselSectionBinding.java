/*
 * Binds a section built around a DiscreteScrollView, with a RelativeLayout container and title and
 * subtitle texts. Its fields match CarouselBinding2 except that it has no icon and no extra
 * LinearLayout, and its constructor takes the views in a different order, with the container
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class CarouselSectionBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final DiscreteScrollView carousel;
    public final TextView titleText;
    public final TextView subtitleText;

    protected CarouselSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, DiscreteScrollView carousel, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.container = container;
        this.carousel = carousel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
