/*
 * Abstract binding base that holds a toolbar screen's views: an AppBarLayout, a Toolbar, title and
 * subtitle texts, an icon, header and footer LinearLayouts and a main RelativeLayout. Subclasses
 * locate the views and pass them to the constructor, which hands the component, root and field
 * count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;
    public final RelativeLayout mainContainer;
    public final Toolbar toolbar;
    public final TextView subtitleView;

    /**
     * Stores each argument in the field of the same name; the fields are final, so these
     * references are fixed once the binding is built.
     */
    protected ToolbarScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, TextView titleView, ImageView iconView, LinearLayout headerContainer, LinearLayout footerContainer, RelativeLayout mainContainer, Toolbar toolbar, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }
}
