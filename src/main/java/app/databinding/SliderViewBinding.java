/*
 * Holds the single SliderView of the slider layout. A subclass assigns it once through the
 * protected constructor, which passes component, root and local field count unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * The home slider: one auto-cycling SliderView of the tab's featured titles.
 */
public abstract class SliderViewBinding extends ViewDataBinding {

    @NonNull
    public final SliderView sliderView;

    protected SliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SliderView sliderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderView = sliderView;
    }
}
