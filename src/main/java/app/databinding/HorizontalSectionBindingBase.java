package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A home row: its title, the "view more" link with its text and arrow, and the row's list.
 * viewMoreButton and viewAllButton are the "view more" link (viewMoreLayout) under the names other
 * callers use; accentText and accentIcon are its text and arrow, tinted with the tab's theme colour.
 */
public abstract class HorizontalSectionBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView viewMoreIcon;
    @NonNull
    public final LinearLayout viewMoreLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView viewMoreText;
    @NonNull
    public final View viewMoreButton;
    @NonNull
    public final View viewAllButton;
    @NonNull
    public final TextView accentText;
    @NonNull
    public final ImageView accentIcon;

    protected HorizontalSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView viewMoreIcon
            , LinearLayout viewMoreLayout
            , RecyclerView recyclerView
            , RelativeLayout titleLayout
            , TextView titleText
            , TextView viewMoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewMoreIcon = viewMoreIcon;
        this.viewMoreLayout = viewMoreLayout;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewMoreText = viewMoreText;
        this.viewMoreButton = viewMoreLayout;
        this.viewAllButton = viewMoreLayout;
        this.accentText = viewMoreText;
        this.accentIcon = viewMoreIcon;
    }
}
