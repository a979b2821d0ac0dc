/*
 * Exposes the two texts of the active-subscriptions row and the ways to get its binding. Both
 * inflate methods go through DataBindingUtil with current_subscription_plan_layout, and bind
 * checks a view that already exists against that same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import in.priretec.app.R;

/**
 * A tappable row telling how many subscriptions are active: a label and the count.
 */
public abstract class CurrentSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView activeCount;
    @NonNull
    public final TextView countText;

    /**
     * Both arguments are TextViews, so swapping them compiles and swaps the label and the count.
     */
    protected CurrentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView activeCount
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCount = activeCount;
        this.countText = countText;
    }

    @NonNull
    public static CurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.current_subscription_plan_layout, root, attachToRoot);
    }

    @NonNull
    public static CurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.current_subscription_plan_layout, null, false);
    }

    public static CurrentSubscriptionBinding bind(@NonNull View view) {
        // Passes the layout id explicitly with the default component, instead of relying on the
        // layout recorded on the view.
        return (CurrentSubscriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.current_subscription_plan_layout);
    }
}
