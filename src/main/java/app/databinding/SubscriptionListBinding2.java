/*
 * Exposes a plan list section's header image, header row, title and RecyclerView, and creates the
 * binding from subscription_image_title_with_recycler_view_layout through DataBindingUtil. A
 * layout-specific subclass passes its mapped views to the protected constructor, which stores each
 * in a final field. Component, root and local field count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

/**
 * Binding of subscription_image_title_with_recycler_view_layout: a titled list of plans (special,
 * base or combo) with an optional header image.
 */
public abstract class SubscriptionListBinding2 extends ViewDataBinding {

    public final ImageView headerImage;
    public final RecyclerView recyclerView;
    public final LinearLayout headerRow;
    public final TextView title;

    protected SubscriptionListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView headerImage, RecyclerView recyclerView, LinearLayout headerRow, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.headerRow = headerRow;
        this.title = title;
    }

    public static SubscriptionListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params for the root; attach only when the parent should hold
        // the view at once.
        return DataBindingUtil.inflate(inflater, R.layout.subscription_image_title_with_recycler_view_layout, root, attachToRoot);
    }

    public static SubscriptionListBinding2 bind(View view) {
        // The inferred return type makes this call cast the result, so a view from another layout
        // throws ClassCastException here.
        return DataBindingUtil.bind(view);
    }
}
