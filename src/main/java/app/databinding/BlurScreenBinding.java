/*
 * Holds references to the views of a screen built around a BlurView, a NestedScrollView and seven
 * LinearLayouts, so callers reach each view through a field. The class is abstract: a subclass
 * constructor supplies every view. Arguments are matched to fields only by position, so two
 * LinearLayouts swapped in a call would land in each other's fields without any compile error.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class BlurScreenBinding extends ViewDataBinding {
    public final BlurView blurView;
    public final ImageView imageView;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final LinearLayout llFourth;
    public final LinearLayout llFifth;
    public final LinearLayout llSixth;
    public final LinearLayout llSeventh;
    public final NestedScrollView scrollView;
    public final View divider;
    public final RelativeLayout rlContainer;

    protected BlurScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blurView, ImageView imageView, LinearLayout llFirst, LinearLayout llSecond,
            LinearLayout llThird, LinearLayout llFourth, LinearLayout llFifth, LinearLayout llSixth,
            LinearLayout llSeventh, NestedScrollView scrollView, View divider,
            RelativeLayout rlContainer) {
        // ViewDataBinding is set up before any view is stored. The count sizes the set of
        // observable fields the base class can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.imageView = imageView;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.llFifth = llFifth;
        this.llSixth = llSixth;
        this.llSeventh = llSeventh;
        this.scrollView = scrollView;
        this.divider = divider;
        this.rlContainer = rlContainer;
    }
}
