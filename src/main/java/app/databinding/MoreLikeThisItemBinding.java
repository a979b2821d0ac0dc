/*
 * Gives typed access to the single poster ImageView of a "more like this" item. The static methods
 * either inflate the item layout or bind an existing view through DataBindingUtil. The subclass
 * they return has filled the field through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of adapter_imli_more_like_this_rec_view_layout: one square poster of the "more like this" row.
 */
public abstract class MoreLikeThisItemBinding extends ViewDataBinding {

    public final android.widget.ImageView ivPoster;

    protected MoreLikeThisItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivPoster) {
        super(bindingComponent, root, localFieldCount);
        this.ivPoster = ivPoster;
    }

    /**
     * DataBindingUtil returns a generic binding, so a layout bound to another class surfaces as a
     * ClassCastException at this return.
     */
    public static MoreLikeThisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_imli_more_like_this_rec_view_layout, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes yield no layout params until the caller adds
     * the view somewhere.
     */
    public static MoreLikeThisItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_imli_more_like_this_rec_view_layout, null, false);
    }

    public static MoreLikeThisItemBinding bind(@NonNull View view) {
        return (MoreLikeThisItemBinding) DataBindingUtil.bind(view);
    }
}
