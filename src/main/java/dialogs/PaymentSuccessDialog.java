package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import in.priretec.app.R;

/**
 * Dialog shown once the server has confirmed a payment. Its one button dismisses it and then
 * tells the listener, which moves the screen on (each caller overrides the one callback it
 * knows).
 */
public class PaymentSuccessDialog extends Dialog {

    private final Object listener;

    public PaymentSuccessDialog(Context context, PaymentSuccessListener listener) {
        super(context);
        this.listener = listener;
    }

    public PaymentSuccessDialog(Context context, PaymentSucceededListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payments_success_dialog);
        findViewById(R.id.paymentsSuccessButton).setOnClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View view) {
        dismiss();
        if (listener instanceof PaymentSuccessListener) {
            PaymentSuccessListener l = (PaymentSuccessListener) listener;
            l.onConfirm();
            l.onContinue();
            l.onSuccess();
        } else if (listener instanceof PaymentSucceededListener) {
            ((PaymentSucceededListener) listener).onDismiss();
        }
    }

    /** Callers override the one step they need; the others do nothing. */
    public interface PaymentSuccessListener {
        default void onConfirm() {
        }

        default void onContinue() {
        }

        default void onSuccess() {
        }
    }

    public interface PaymentSucceededListener {
        void onDismiss();
    }
}
