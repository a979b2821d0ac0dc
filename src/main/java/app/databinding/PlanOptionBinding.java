/*
 * Abstract holder for eighteen views of one layout: two CardViews, two MaterialButtons, two
 * ImageViews, six LinearLayouts, two RelativeLayouts and four TextViews. A concrete subclass
 * passes them once to the protected constructor, which forwards the binding component, root and
 * count to ViewDataBinding and stores each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PlanOptionBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final androidx.cardview.widget.CardView primaryCard;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    public final LinearLayout layoutFifth;

    public final LinearLayout layoutSixth;

    public final androidx.cardview.widget.CardView secondaryCard;

    /**
     * Unlike layoutFirst to layoutSixth, this one is a RelativeLayout, so code treating it as a
     * LinearLayout fails its cast.
     */
    public final RelativeLayout layoutSeventh;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    /**
     * Same-typed parameters are assigned by position: linearLayout to linearLayout6 fill
     * layoutFirst to layoutSixth, cardView and cardView2 fill primaryCard and secondaryCard, and
     * relativeLayout becomes rootLayout while relativeLayout2 becomes layoutSeventh. Passing them
     * in another order compiles but binds the wrong views.
     */
    protected PlanOptionBinding(Object object, View view,
                                int i, RelativeLayout relativeLayout,
                                TextView textView, MaterialButton materialButton,
                                MaterialButton materialButton2, androidx.cardview.widget.CardView cardView,
                                ImageView imageView, ImageView imageView2, LinearLayout linearLayout,
                                LinearLayout linearLayout2, LinearLayout linearLayout3,
                                LinearLayout linearLayout4, LinearLayout linearLayout5,
                                LinearLayout linearLayout6, androidx.cardview.widget.CardView cardView2,
                                RelativeLayout relativeLayout2, TextView textView2, TextView textView3,
                                TextView textView4) {
        super(object, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.primaryCard = cardView;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.layoutThird = linearLayout3;
        this.layoutFourth = linearLayout4;
        this.layoutFifth = linearLayout5;
        this.layoutSixth = linearLayout6;
        this.secondaryCard = cardView2;
        this.layoutSeventh = relativeLayout2;
        this.textFirst = textView2;
        this.textSecond = textView3;
        this.textThird = textView4;
    }

}
