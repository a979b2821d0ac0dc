package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * The partner home page (fragment_ullu_home): the top slider in its area, the continue watching
 * container and the sections container inside one scroll view, and a loading view.
 */
public abstract class FragmentUlluHomeBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final RelativeLayout sliderLayout;
    public final SliderView imageSlider;
    public final LinearLayout continueWatchingLayout;
    public final LinearLayout sectionsLayout;
    public final View loadingView;

    protected FragmentUlluHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView scrollView, RelativeLayout sliderLayout, SliderView imageSlider,
            LinearLayout continueWatchingLayout, LinearLayout sectionsLayout, View loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.sliderLayout = sliderLayout;
        this.imageSlider = imageSlider;
        this.continueWatchingLayout = continueWatchingLayout;
        this.sectionsLayout = sectionsLayout;
        this.loadingView = loadingView;
    }
}
