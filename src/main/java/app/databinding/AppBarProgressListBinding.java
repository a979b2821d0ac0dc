package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.plugins.MyAppBar;

/**
 * Base for a list screen with an app bar and a progress bar. All five views are required and set
 * once in the constructor.
 */
public abstract class AppBarProgressListBinding extends ViewDataBinding {

    protected AppBarProgressListBinding(Object bindingComponent, View root, int localFieldCount
        , MyAppBar appBar
        , LinearLayout layout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , View emptyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    // views
    @NonNull
    public final MyAppBar appBar;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /** Shown instead of the list when the category has no media. */
    @NonNull
    public final View emptyView;
}
