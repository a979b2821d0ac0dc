/*
 * Holds direct references to five views of one inflated layout so callers can reach them without
 * looking them up by id. The protected constructor hands the binding component, root view and
 * count to ViewDataBinding, then stores each view; a concrete subclass must supply them, and the
 * fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView imageView;

    public final LinearLayout layoutContainer;

    public final RelativeLayout rootLayout;

    public final TextView labelText;

    /**
     * Views are matched by position only, so a subclass passing them in another order would put
     * the wrong widget in each field; the int is passed through unchanged as ViewDataBinding's
     * count of observed fields.
     */
    protected ActionItemBinding(Object object, View view,
                                int i, Button button, ImageView imageView,
                                LinearLayout linearLayout, RelativeLayout relativeLayout,
                                TextView textView) {
        super(object, view, i);
        this.actionButton = button;
        this.imageView = imageView;
        this.layoutContainer = linearLayout;
        this.rootLayout = relativeLayout;
        this.labelText = textView;
    }

}
