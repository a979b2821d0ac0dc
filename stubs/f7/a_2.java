/*
 * Stand-in for the minified UPI intent payment helper the app bundled (package f7, class a_2 with
 * its builder b_2; its real name is not known), written for this app and holding only the members
 * the app calls. Payments are not rebuilt: no UPI payment is ever made or reported as paid. With no
 * UPI app installed the callback hears that none was found; otherwise it hears that the payment
 * was cancelled.
 */
package f7;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import h7.c_2;

public class a_2 {

    private final b_2 request;

    private a_2(b_2 request) {
        this.request = request;
    }

    /** Starts the UPI payment from the activity; reports through the builder's callback. */
    public void d(Activity activity) {
        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", request.payeeVpa)
                .appendQueryParameter("pn", request.payeeName)
                .appendQueryParameter("mc", request.merchantCode)
                .appendQueryParameter("tr", request.transactionId)
                .appendQueryParameter("am", request.amount)
                .appendQueryParameter("cu", "INR")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean hasUpiApp = activity != null && intent.resolveActivity(activity.getPackageManager()) != null;
        final h7.a_2 error = hasUpiApp ? h7.a_2.TRANSACTION_CANCELLED : h7.a_2.NO_UPI_APP_FOUND;
        final String message = hasUpiApp ? "UPI payment cancelled" : "No UPI app found on this device";
        if (request.callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> request.callback.b(error, message));
        }
    }

    /** The payment request: payee VPA and name, merchant code, transaction id and amount. */
    public static class b_2 {
        final String payeeVpa;
        final String payeeName;
        final String merchantCode;
        final String transactionId;
        final String amount;
        final c_2 callback;

        public b_2(String payeeVpa, String payeeName, String merchantCode, String transactionId, String amount, c_2 callback) {
            this.payeeVpa = payeeVpa;
            this.payeeName = payeeName;
            this.merchantCode = merchantCode;
            this.transactionId = transactionId;
            this.amount = amount;
            this.callback = callback;
        }

        /** Builds the payment. */
        public a_2 m() {
            return new a_2(this);
        }
    }
}
