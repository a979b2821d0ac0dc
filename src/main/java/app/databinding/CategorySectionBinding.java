/*
 * Holds the views of a titled horizontal-list section for a subclass that maps the layout. The
 * references are final, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A section with a title row (title and "more" button) over a horizontal list
 * (layout_title_with_horizontal_scroll_view).
 */
public abstract class CategorySectionBinding extends ViewDataBinding {

    public final RelativeLayout titleContainer;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView viewMoreButton;

    /**
     * titleText and viewMoreButton share the TextView type, so swapping those two arguments
     * compiles and stores the wrong view in each field.
     */
    protected CategorySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout titleContainer, RecyclerView recyclerView, TextView titleText, TextView viewMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleContainer = titleContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewMoreButton = viewMoreButton;
    }
}
