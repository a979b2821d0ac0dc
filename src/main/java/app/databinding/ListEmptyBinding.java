/*
 * Keeps final references to a list layout's views: an image, a recycler view, the emptyText text
 * view and two plain views. A subclass passes all five once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListEmptyBinding extends ViewDataBinding {

    protected ListEmptyBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView emptyText
        , View firstView
        , View secondView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        // firstView and secondView are both typed View, so any View subclass fits and a swapped
        // call still compiles.
        this.firstView = firstView;
        this.secondView = secondView;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
}
