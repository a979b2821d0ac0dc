/*
 * Groups four ImageViews and a LinearLayout inside a RelativeLayout container into final fields. A
 * subclass must pass the views in the constructor's order, with the container first and iconLast
 * after actionsLayout. Swapping two ImageView arguments would still compile, but the fields would
 * then name the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ControlBarBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout actionsLayout;
    public final ImageView iconLast;

    protected ControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
            LinearLayout actionsLayout, ImageView iconLast) {
        super(_bindingComponent, _root, _localFieldCount);




        this.container = container;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.actionsLayout = actionsLayout;
        this.iconLast = iconLast;
    }

}
