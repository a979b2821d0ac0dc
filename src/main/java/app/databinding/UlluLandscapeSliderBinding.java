package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * A partner home section with a title, a "more" button and a landscape slider under them
 * (ullu_layout_landscape_slider_view).
 */
public abstract class UlluLandscapeSliderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView viewMoreButton;
    public final SliderView sliderView;

    protected UlluLandscapeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView viewMoreButton, SliderView sliderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.viewMoreButton = viewMoreButton;
        this.sliderView = sliderView;
    }
}
