/*
 * Bottom sheet shown during a payment. It takes a listener of either interface, wires both buttons
 * in onCreateView, and on "Cancel payment" picks the callback by checking the listener's type.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.priretec.app.R;

/**
 * Bottom sheet asking the user to confirm leaving a payment in progress. "Cancel payment" dismisses
 * and tells the listener (the subscription flow names that step onWarningConfirmed, pay-per-view
 * onCancelConfirmed); "Continue payment" only dismisses.
 */
public class PaymentWarningDialog extends BottomSheetDialogFragment {

    /**
     * Typed as Object so one field can hold either interface. If it is neither, or null,
     * cancelling only dismisses the sheet.
     */
    private final Object listener;

    public PaymentWarningDialog(Listener listener) {
        this.listener = listener;
    }

    public PaymentWarningDialog(OnWarningListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payments_payment_warning_sheet, container, false);
        view.findViewById(R.id.paymentsWarningCancelPaymentButton).setOnClickListener(this::onCancelPaymentClicked);
        // Continuing just closes the sheet; the listener is never told.
        view.findViewById(R.id.paymentsWarningContinueButton).setOnClickListener(v -> dismiss());
        return view;
    }

    private void onCancelPaymentClicked(View view) {
        // Dismissal is requested before the callback, so the sheet is already closing when the
        // listener reacts.
        dismiss();
        // instanceof is false for null, so a null listener gets no callback and does not throw.
        if (listener instanceof Listener) {
            ((Listener) listener).onWarningConfirmed();
        } else if (listener instanceof OnWarningListener) {
            ((OnWarningListener) listener).onCancelConfirmed();
        }
    }

    public interface Listener {
        void onWarningConfirmed();
    }

    public interface OnWarningListener {
        void onCancelConfirmed();
    }
}
