package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * A home page's slider: the RelativeLayout root (layout) holding the auto-cycling SliderView
 * (slider).
 */
public abstract class SliderBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final SliderView slider;

    protected SliderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layout, SliderView slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.slider = slider;
    }
}
