/*
 * Holds the arrow, icon and title views of a row layout for a subclass that maps them; the
 * constructor only stores each view and passes the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A menu row: icon, title and arrow.
 */
public abstract class IconTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;

    protected IconTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivArrow
            , ImageView ivIcon
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
