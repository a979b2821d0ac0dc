/*
 * The dialog keeps the response it was built with and reads it only in onCreate, once the layout
 * is inflated, to fill its two texts.
 */
package paymentdialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.promoCode.PromoCodeResponsePojo;

/**
 * Tells the user that a promo code was applied: the code as the server echoed it and the amount
 * it takes off. "OK" dismisses.
 */
public class PromoCodeAppliedDialog extends Dialog {

    private final PromoCodeResponsePojo pojo;

    public PromoCodeAppliedDialog(Context context, PromoCodeResponsePojo pojo) {
        super(context);
        this.pojo = pojo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the framework refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payments_promo_code_applied_dialog);
        TextView codeText = findViewById(R.id.paymentsPromoCodeText);
        TextView savedText = findViewById(R.id.paymentsPromoSavedText);
        // If any link in the response chain is missing, the call throws here and the texts keep
        // whatever the layout defines. The OK button is still wired below, so the dialog can
        // always be dismissed.
        try {
            codeText.setText(getContext().getString(R.string.payments_promo_code_applied, pojo.getSummary().getCode()));
            savedText.setText(getContext().getString(R.string.payments_promo_code_saved, String.valueOf(pojo.getSummary().getDiscountSummary().getDiscountAmount())));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        findViewById(R.id.paymentsPromoOkButton).setOnClickListener(v -> dismiss());
    }
}
