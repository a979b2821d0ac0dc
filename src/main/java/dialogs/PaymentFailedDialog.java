/*
 * onCreate inflates the layout and wires both buttons. Each handler dismisses the dialog before it
 * calls the listener. The close button calls onClose and then onDismiss, and both default to doing
 * nothing, so a listener only overrides the name it uses.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import in.priretec.app.R;

/**
 * Dialog shown when a payment was not made. "Contact support" hands the user to support; the
 * close button only dismisses (callers name that step onClose or onDismiss).
 */
public class PaymentFailedDialog extends Dialog {

    private final PaymentFailedListener listener;

    public PaymentFailedDialog(Context context, PaymentFailedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payments_failed_dialog);
        findViewById(R.id.paymentsContactSupportButton).setOnClickListener(this::onContactSupportClicked);
        findViewById(R.id.paymentsCloseButton).setOnClickListener(this::onCloseClicked);
    }

    private void onContactSupportClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onContactSupport();
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onClose();
            // Both callbacks run in this order, so a listener that overrides both gets two calls
            // for one tap.
            listener.onDismiss();
        }
    }

    public interface PaymentFailedListener {
        void onContactSupport();

        default void onClose() {
        }

        default void onDismiss() {
        }
    }
}
