/*
 * Holds direct references to the four views of a titled slider section so callers reach them
 * without lookups. The constructor only passes the component, root and observed-field count to
 * ViewDataBinding and stores the views. A concrete subclass must find the views and hand them in.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * A titled slider section: the title row with its "view more" button, and the slider.
 */
public abstract class LandscapeSliderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llCategoryTitleContainer;
    @NonNull
    public final SliderView sliderView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewMoreBtn;

    /**
     * _localFieldCount is the number of observable fields the binding watches and goes straight to
     * ViewDataBinding; the four views are stored exactly as given.
     */
    protected LandscapeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout llCategoryTitleContainer
            , SliderView sliderView
            , TextView tvTitle
            , TextView tvViewMoreBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCategoryTitleContainer = llCategoryTitleContainer;
        this.sliderView = sliderView;
        this.tvTitle = tvTitle;
        this.tvViewMoreBtn = tvViewMoreBtn;
    }
}
