/*
 * Exposes the app bar, list, empty-state text and progress bar of activity_syriro_list as public
 * final fields, and offers inflate and bind entry points. A concrete subclass finds the views and
 * hands them to the protected constructor in a fixed order. DataBindingUtil returns that subclass
 * for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_syriro_list (SyriRoActivity): the app bar, the list of the user's rented
 * titles, the empty state and the loading spinner.
 */
public abstract class ActivitySyriRoBinding extends ViewDataBinding {

    public final MyAppBar appBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;

    /**
     * The four parameters each have a distinct type (MyAppBar, RecyclerView, TextView,
     * ProgressBar), so the compiler rejects a subclass call that passes them in the wrong order.
     */
    protected ActivitySyriRoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MyAppBar appBar,
            RecyclerView recyclerView,
            TextView emptyView,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    public static ActivitySyriRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated root to the given parent. With false, the
        // parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_syriro_list, root, attachToRoot);
    }

    public static ActivitySyriRoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller adds getRoot() to the screen itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_syriro_list, null, false);
    }

    public static ActivitySyriRoBinding bind(@NonNull View view) {
        // The cast throws if the view was inflated from a layout bound to a different class.
        return (ActivitySyriRoBinding) DataBindingUtil.bind(view);
    }
}
