/*
 * Exposes the four views of a banner section, a RelativeLayout container, a SliderView and title
 * and subtitle texts, as final references that a concrete subclass supplies once through the
 * protected constructor. Callers read the fields directly, and no field can be pointed at another
 * view later.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class BannerSliderBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final SliderView slider;
    public final TextView titleText;
    public final TextView subtitleText;

    protected BannerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, SliderView slider, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.container = container;
        this.slider = slider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
