/*
 * Holds the views of a titled carousel section for a subclass that maps the layout. Each reference
 * is set once in the constructor and stays final, and _localFieldCount passes unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * A section with a title row (title and "more" button) over a centring carousel
 * (ullu_layout_title_with_discrete_scroll_view).
 */
public abstract class CategoryCarouselBindingBase extends ViewDataBinding {

    public final RelativeLayout titleContainer;
    public final DiscreteScrollView discreteScrollView;
    public final TextView titleText;
    public final TextView viewMoreButton;

    /**
     * titleText and viewMoreButton are both TextViews, so swapping those two arguments compiles
     * and stores each under the other's name.
     */
    protected CategoryCarouselBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout titleContainer, DiscreteScrollView discreteScrollView, TextView titleText, TextView viewMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleContainer = titleContainer;
        this.discreteScrollView = discreteScrollView;
        this.titleText = titleText;
        this.viewMoreButton = viewMoreButton;
    }
}
