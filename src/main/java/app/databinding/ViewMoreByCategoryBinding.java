/*
 * Gives typed access to a category's view-more screen: a subclass hands the app bar, empty state,
 * spinner and list to the protected constructor, and the static methods inflate
 * R.layout.activity_view_more_by_category or bind an existing view to it; the class itself never
 * changes what any of these views shows.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * The "view more" screen of one UI category: the app bar, the empty state, the loading spinner
 * and the list of the category's media.
 */
public abstract class ViewMoreByCategoryBinding extends ViewDataBinding {

    @NonNull
    public final MyAppBar appBar;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the alphabetical order of the field names, which a subclass must keep when
     * passing the views it found.
     */
    protected ViewMoreByCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyAppBar appBar
            , LinearLayout emptyView
            , ProgressBar progressBar
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewMoreByCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_more_by_category, root, attachToRoot);
    }

    @NonNull
    public static ViewMoreByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_more_by_category, null, false);
    }

    public static ViewMoreByCategoryBinding bind(@NonNull View view) {
        // DataBindingUtil finds the binding class from the view's tag; the inferred return type
        // makes the compiler cast the result to ViewMoreByCategoryBinding.
        return DataBindingUtil.bind(view);
    }
}
