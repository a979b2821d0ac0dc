/*
 * Holds the views of the payment status bottom sheet, namely a CardView, a
 * CircularProgressIndicator, two RelativeLayouts and title, message and amount texts, and also
 * inflates that sheet's layout. inflate forwards to inflateWithComponent with the default binding
 * component. That method inflates with no parent and without attaching, so the caller must add the
 * returned root to a container or dialog itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.priretec.app.R;

public abstract class PhonePePaymentStatusBinding extends ViewDataBinding {

    public final CardView card;
    public final CircularProgressIndicator progressIndicator;
    public final RelativeLayout statusContainer;
    public final RelativeLayout contentContainer;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView amountText;

    protected PhonePePaymentStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView card, CircularProgressIndicator progressIndicator,
            RelativeLayout statusContainer, RelativeLayout contentContainer, TextView titleText,
            TextView messageText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.card = card;
        this.progressIndicator = progressIndicator;
        this.statusContainer = statusContainer;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.amountText = amountText;
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static PhonePePaymentStatusBinding inflateWithComponent(
            LayoutInflater inflater, Object bindingComponent) {
        // inflateInternal is typed as ViewDataBinding, hence the cast, which fails with
        // ClassCastException if the layout's binding is of another type.
        return (PhonePePaymentStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_for_phone_pe_payment_status, null, false, bindingComponent);
    }

    public static PhonePePaymentStatusBinding inflate(LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was last set on DataBindingUtil, or null
        // if none was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
