/*
 * Abstract holder for nine views of a card layout: one CardView, two LinearLayouts and six
 * TextViews, kept in public final fields. A concrete subclass supplies them once through the
 * protected constructor, which passes the binding component, root and count to ViewDataBinding
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardContainer;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    /**
     * TextViews are stored strictly by position, so the fourth to sixth text arguments fill
     * textFourth to textSixth whatever their parameter names; a subclass must pass all six in this
     * order.
     */
    protected InfoCardBinding(Object object, View view,
                              int i, androidx.cardview.widget.CardView cardView,
                              LinearLayout linearLayout, LinearLayout linearLayout2,
                              TextView textView, TextView textView2, TextView textView3,
                              TextView textView5, TextView textView6, TextView textView7) {
        super(object, view, i);
        this.cardContainer = cardView;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView5;
        this.textFifth = textView6;
        this.textSixth = textView7;
    }

}
