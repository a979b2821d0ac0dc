/*
 * Checks PaytmQrCodePaymentActivity, which shows the plan name, currency, server amount and a QR
 * image, then polls the order's status. The first test moves the main looper's clock by hand.
 * After five seconds a poll is answered 422 "not paid" and logged under "ERROR PAYTM QR 1". After
 * three more minutes the activity finishes unpaid and checkout shows the failure. The second test
 * checks that the price shown is the server's amount after a promo code.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.stream.IntStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan by Paytm QR code (PAYTM_QR_CODE): the screen shows the server's QR and amount and polls the order, which is never paid. */
@RunWith(RobolectricTestRunner.class)
public class PaytmQrCodePaymentActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Reads the text of the view with this id; the cast fails if that view is not a TextView.
     */
    private static String text(PaytmQrCodePaymentActivity qr, int id) {
        return ((TextView) qr.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrIsShownPolledAsUnpaidAndAfterThreeMinutesCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000031");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        ShadowActivity.IntentForResult started = tapRow(checkout, "QR CODE");
        PaytmQrCodePaymentActivity qr = Robolectric.buildActivity(PaytmQrCodePaymentActivity.class, started.intent).setup().get();
        // The plan name and currency come from the plan extra and are shown at once, before the
        // server answers.
        assertEquals("Gold Monthly subscription plan", text(qr, R.id.tvSubscriptionDetails));
        assertEquals("( INR )", text(qr, R.id.tvCurrencyCode));
        // The price is only filled in after the server answers; the progress bar going away marks
        // that point.
        assertTrue(waitFor(() -> qr.findViewById(R.id.progressBar).getVisibility() == View.GONE));
        // The price is the plan's 149, shown as a decimal.
        assertEquals("149.0", text(qr, R.id.tvPrice));
        assertTrue(waitFor(() -> ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable() != null));
        // a QR to scan, not a plain square: dark and light modules
        Drawable code = ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable();
        // The bitmap takes the drawable's own width and height, so the drawable is drawn at its
        // natural size.
        Bitmap picture = Bitmap.createBitmap(code.getIntrinsicWidth(), code.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        code.setBounds(0, 0, picture.getWidth(), picture.getHeight());
        code.draw(new Canvas(picture));
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // More than one distinct colour rules out a blank or single-colour image; the code itself
        // is not read.
        assertTrue(IntStream.of(pixels).distinct().count() > 1);
        View price = qr.findViewById(R.id.tvPrice);
        assertTrue(price.isShown() && price.getHeight() > 0);

        // a status poll every 5 s, answered "not paid"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The poll is scheduled on the looper but answered by the server, so the log line is
        // waited for rather than asserted at once.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("ERROR PAYTM QR 1").stream().anyMatch(l -> l.msg.contains("422")
                && l.msg.contains("No payment received for order"))));
        // While unpaid, the timer text turns to a verifying message and the activity stays open.
        assertTrue(text(qr, R.id.tvTimer).startsWith("Verifying transaction"));
        assertFalse(qr.isFinishing());

        // Three more minutes of looper time make the activity give up and finish with no further
        // input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(qr.isFinishing());
        // The unpaid result handed back to checkout is what shows PaymentFailedDialog.
        assertFalse(handBack(checkout, started, qr).isPaymentSucceeded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void thePriceShownIsTheServersAmountAfterThePromoCode() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000032");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytmQrCodePaymentActivity.class)
                .putExtra("subscriptionDetails", plan("gold-30", "GOLD50"));
        PaytmQrCodePaymentActivity qr = Robolectric.buildActivity(PaytmQrCodePaymentActivity.class, intent).setup().get();

        assertTrue(waitFor(() -> qr.findViewById(R.id.progressBar).getVisibility() == View.GONE));
        // GOLD50 halves 149 to 74.5. The code is set in the plan JSON, so seeing 74.5 shows that
        // the screen displays the server's amount rather than the plan's price.
        assertEquals("74.5", text(qr, R.id.tvPrice));
    }
}
