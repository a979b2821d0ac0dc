package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.priretec.app.R;

/**
 * The view binding ButterKnife's annotation processor writes for PaytmQrCodePaymentActivity's
 * {@code @BindView} fields (the processor does not run in this build), which ButterKnife.bind finds
 * by this name.
 */
public class PaytmQrCodePaymentActivity_ViewBinding implements Unbinder {
    private PaytmQrCodePaymentActivity target;

    public PaytmQrCodePaymentActivity_ViewBinding(PaytmQrCodePaymentActivity target, View source) {
        this.target = target;
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbol, "field 'tvCurrencySymbol'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
        target.tvSubscriptionDetails = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionDetails, "field 'tvSubscriptionDetails'", TextView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        PaytmQrCodePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivQrCode = null;
        target.tvTimer = null;
        target.tvCurrencySymbol = null;
        target.tvPrice = null;
        target.tvCurrencyCode = null;
        target.tvSubscriptionDetails = null;
        target.progressBar = null;
    }
}
