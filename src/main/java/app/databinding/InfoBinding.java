/*
 * Holds the text views of an info block, namely title, subtitle, detail, amount and footer, plus a
 * RelativeLayout for content and a LinearLayout container. Five parameters share the TextView
 * type, so a subclass must pass them in the declared order, from title through footer. A swap
 * compiles, but it makes each field name a different view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RelativeLayout contentContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView amountText;
    public final TextView footerText;

    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RelativeLayout contentContainer, TextView titleText,
            TextView subtitleText, TextView detailText, TextView amountText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.container = container;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.footerText = footerText;
    }

}
