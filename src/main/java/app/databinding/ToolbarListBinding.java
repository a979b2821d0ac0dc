/*
 * Abstract holder for six views of one layout: the app's MyAppBar, a CardView, an ImageView, a
 * LinearLayout, a ProgressBar and a RecyclerView. A concrete subclass supplies them once through
 * the protected constructor, which forwards the binding component, root and count to
 * ViewDataBinding before storing each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.plugins.MyAppBar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final MyAppBar toolbar;

    public final androidx.cardview.widget.CardView cardContainer;

    public final ImageView imageView;

    public final LinearLayout layoutContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * The int i reaches ViewDataBinding as its count of observed fields; the six views follow in
     * the same order as the fields they fill.
     */
    protected ToolbarListBinding(Object object, View view,
                                 int i, MyAppBar myAppBar,
                                 androidx.cardview.widget.CardView cardView, ImageView imageView,
                                 LinearLayout linearLayout, ProgressBar progressBar,
                                 RecyclerView recyclerView) {
        super(object, view, i);
        this.toolbar = myAppBar;
        this.cardContainer = cardView;
        this.imageView = imageView;
        this.layoutContainer = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
