/*
 * Holds a RecyclerView and a TextView of a list layout in final fields. A subclass constructor
 * supplies both after the three ViewDataBinding arguments, and callers fill the list or show the
 * text through them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
