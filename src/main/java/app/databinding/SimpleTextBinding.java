/*
 * Abstract holder for a RelativeLayout and a TextView of one layout; the protected constructor
 * passes the first three arguments to ViewDataBinding and stores both views in public final fields
 * for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView textView;

    protected SimpleTextBinding(Object object, View view,
                                int i, RelativeLayout relativeLayout, TextView textView) {
        super(object, view, i);
        this.rootLayout = relativeLayout;
        this.textView = textView;
    }

}
