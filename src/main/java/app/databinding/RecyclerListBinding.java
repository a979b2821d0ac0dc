/*
 * Holds a RecyclerView together with two icons, header and footer LinearLayouts and a
 * RelativeLayout container. Only the view references live here, and this class sets no adapter or
 * layout manager on recyclerView. A subclass must pass the constructor's two ImageView and two
 * LinearLayout parameters in their declared order, because a swap of either pair still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout container;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconFirst, ImageView iconSecond, LinearLayout headerLayout,
            LinearLayout footerLayout, RecyclerView recyclerView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);




        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.container = container;
    }

}
