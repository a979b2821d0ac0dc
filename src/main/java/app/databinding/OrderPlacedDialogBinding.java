/*
 * Abstract holder for the views of the alert_dialog_order_placed_successfully layout, including a
 * LottieAnimationView, plus static factories that inflate that layout. inflate() delegates to
 * inflateWithComponent(), which calls ViewDataBinding.inflateInternal and casts the returned
 * binding to this type; a concrete subclass fills the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.priretec.app.R;

public abstract class OrderPlacedDialogBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LottieAnimationView animationView;

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Stores views by position; the two TextViews go to titleText then messageText in that order.
     */
    protected OrderPlacedDialogBinding(Object object, View view,
                                       int i, ImageView imageView,
                                       LottieAnimationView animationView,
                                       RelativeLayout relativeLayout,
                                       TextView textView, TextView textView2) {
        super(object, view, i);
        this.imageView = imageView;
        this.animationView = animationView;
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.messageText = textView2;
    }

    /**
     * Inflates with the default component from androidx.databinding.DataBindingUtil.getDefaultComponent(); the result is not
     * attached to any parent.
     */
    public static OrderPlacedDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderPlacedDialogBinding inflateWithComponent(LayoutInflater layoutInflater,
                                                                Object object) {
        return (OrderPlacedDialogBinding) ViewDataBinding.inflateInternal(
                layoutInflater,
                R.layout.alert_dialog_order_placed_successfully,
                null,
                false,
                object);
    }

}
