/*
 * Runs the pay-per-view rent flow end to end against the test server: a signed-in user opens a
 * title, taps play, pays in the rent sheet and lands on the gateways screen. Each gateway screen
 * is then built by hand from the intent it was started with and run until it finishes. Its result
 * is handed back to the gateways screen, which shows the success or failure dialog. A billing
 * client installed per test decides whether Google Play reports a purchase, and afterwards the
 * title is opened again to see whether play starts the player or shows the rent sheet.
 */
package in.priretec.app.nui2.nordeNixScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.RentPaidBillingClient;

import app.media.sheet.MediaDetailsBottomSheet;
import backend.ApiServer;
import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;
import home.Screens;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivityTest;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.PPVGoogleInAppPurchaseActivity;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.PhonePeQr.PPVPhonePeQrActivity;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.PPVPhonePeActivity;
import in.priretec.app.nui2.playerScreen.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class NordeNixActivityTest {

    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    @After
    public void unpaid() {
        // Removes any billing client a test installed, so the next test starts unpaid.
        RentPaidBillingClient.uninstall();
    }

    @Test
    public void theRentTabShowsItsRowsWithThePricesOfTheTiers() throws Exception {
        NordeNixActivity a = Robolectric.buildActivity(NordeNixActivity.class).setup().get();
        View root = a.findViewById(R.id.mainContainer);
        // Both the heading and the tier price come from the server, so the texts are polled until
        // both show.
        Screens.idleUntil(() -> Screens.texts(root).contains("Rent Now") && Screens.texts(root).contains("₹49.0"));

        List<String> texts = Screens.texts(root);
        // The rent tab must not show the Trending Now row.
        assertTrue(texts.toString(), texts.contains("Rent Now") && !texts.contains("Trending Now"));
        assertTrue(texts.toString(), texts.contains("₹49.0"));
    }

    /** Play on a pay-per-view title, pay in the sheet, the gateways screen lists the tier's gateways. */
    private NordeNixPaymentGatewaysActivity openGateways(String mobile) throws Exception {
        TestBackend.signIn(context, mobile);
        MediaLandingActivity title = MediaLandingActivityTest.open("crimson-alibi-2024");
        // the rent sheet needs the title's price tier, which comes by a request of its own
        TestBackend.waitFor(() -> ((TextView) title.findViewById(R.id.tvPrice)).getText().length() > 0);
        // The price must be on screen with a real height, not only set on the view.
        assertTrue(title.findViewById(R.id.tvPrice).isShown() && title.findViewById(R.id.tvPrice).getHeight() > 0);
        MediaLandingActivityTest.play(title);
        // The latest dialog after play is the rent sheet; its pay button starts the gateways
        // screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.tvPay).performClick();
        Intent next = shadowOf(title).getNextStartedActivity();
        assertEquals(NordeNixPaymentGatewaysActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities without running them, so the gateways screen is
        // built from the recorded intent.
        return Robolectric.buildActivity(NordeNixPaymentGatewaysActivity.class, next).setup().get();
    }

    /** Taps the gateway row that holds the label; returns the screen it starts, which must be the expected one. */
    private static Intent tapRow(NordeNixPaymentGatewaysActivity gateways, String label, Class<?> expected) {
        ((View) Screens.withText(gateways.getWindow().getDecorView(), label).getParent()).performClick();
        // The label's parent is the row that gets clicked; gateway screens are started for a
        // result, so their intents sit in the for-result queue.
        Intent pay = shadowOf(gateways).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), pay.getComponent().getClassName());
        return pay;
    }

    /** Taps Google In App, runs its screen until it ends and hands its result back. */
    private void rentWithGoogle(NordeNixPaymentGatewaysActivity gateways) throws Exception {
        Intent pay = tapRow(gateways, "Google In App", PPVGoogleInAppPurchaseActivity.class);
        PPVGoogleInAppPurchaseActivity google2 = Robolectric.buildActivity(PPVGoogleInAppPurchaseActivity.class, pay).setup().get();
        Screens.idleUntil(google2::isFinishing);
        assertTrue(google2.isFinishing());
        // receiveResult delivers the Google screen's result code and data to the gateways screen
        // as if that screen had returned, and the dialog the tests check follows from it.
        shadowOf(gateways).receiveResult(pay, shadowOf(google2).getResultCode(), shadowOf(google2).getResultIntent());
    }

    /** Opens the title anew and taps play (earlier screens and dialogs forgotten). */
    private MediaLandingActivity playAgain() throws Exception {
        MediaLandingActivity again = MediaLandingActivityTest.open("crimson-alibi-2024");
        TestBackend.waitFor(() -> ((TextView) again.findViewById(R.id.tvPrice)).getText().length() > 0);
        while (shadowOf(again).getNextStartedActivity() != null) ;
        // With the intents queued so far drained by the loop above, resetting the dialog record
        // means the checks after play see only what play itself starts or shows.
        ShadowDialog.reset();
        MediaLandingActivityTest.play(again);
        return again;
    }

    @Test
    public void unpaidTheRentEndsOnTheFailureDialog() throws Exception {
        NordeNixPaymentGatewaysActivity gateways = openGateways("9812000002");
        List<String> texts = Screens.texts(gateways.getWindow().getDecorView());
        // The gateways screen lists the tier price, the title and the QR gateway.
        assertTrue(texts.toString(), texts.contains("₹49.0") && texts.contains("Crimson Alibi") && texts.contains("Pay using QR"));

        rentWithGoogle(gateways);

        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        MediaLandingActivity again = playAgain();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MediaDetailsBottomSheet);
        // Still unpaid, play shows the rent sheet again and starts no screen.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void paidTheServerRecordsTheRentalAndTheTitlePlays() throws Exception {
        // The billing client reports a purchase of ppv_tier_49, the same product id the rental
        // helper in SyriRoActivityTest sends for this title.
        RentPaidBillingClient.install("ppv_tier_49");
        NordeNixPaymentGatewaysActivity gateways = openGateways("9812000003");

        rentWithGoogle(gateways);

        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof PaymentSuccessDialog);
        // The success button closes the gateways screen.
        success.findViewById(R.id.paymentsSuccessButton).performClick();
        assertTrue(gateways.isFinishing());
        MediaLandingActivity again = playAgain();
        Intent player = shadowOf(again).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the media id m1003, although the title was opened by its slug.
        assertEquals("m1003", player.getStringExtra("MEDIA_ID"));
    }

    @Test
    public void aPurchaseOfAnotherProductIsRefusedByTheServerAndEndsOnTheFailureDialog() throws Exception {
        // A purchase is reported, but of a product other than the tier's.
        RentPaidBillingClient.install("ppv_tier_other");
        NordeNixPaymentGatewaysActivity gateways = openGateways("9812000004");

        rentWithGoogle(gateways);

        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        playAgain();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MediaDetailsBottomSheet);
    }

    @Test
    public void thePhonePePageEndsUnpaidAndOnTheFailureDialog() throws Exception {
        NordeNixPaymentGatewaysActivity gateways = openGateways("9812000005");
        Intent pay = tapRow(gateways, "UPI / CARDS / NETBANKING", PPVPhonePeActivity.class);

        // The controller is kept so that the screen's lifecycle can be driven after the page
        // opens.
        ActivityController<PPVPhonePeActivity> phonePe = Robolectric.buildActivity(PPVPhonePeActivity.class, pay).setup();
        // The page opened, among whatever screens earlier test classes left running may start.
        List<Intent> started = new ArrayList<>();
        Screens.idleUntil(() -> {
            for (Intent i; (i = shadowOf(phonePe.get()).getNextStartedActivity()) != null; ) started.add(i);
            // The page is a started intent whose data URL points at the test server's PhonePe pay
            // path for an order.
            return started.stream().anyMatch(i -> String.valueOf(i.getDataString()).startsWith(server.url() + "/phonepe/pay/ro-"));
        });
        assertTrue(started.toString(), started.stream().anyMatch(i -> String.valueOf(i.getDataString()).startsWith(server.url() + "/phonepe/pay/ro-")));
        // Pausing and resuming acts out leaving for the page and coming back; the screen is then
        // left to finish by itself.
        phonePe.pause().resume();
        Screens.idleUntil(phonePe.get()::isFinishing);
        shadowOf(gateways).receiveResult(pay, shadowOf(phonePe.get()).getResultCode(), shadowOf(phonePe.get()).getResultIntent());

        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
    }

    @Test
    public void thePhonePeQrShowsTheTiersAmountStaysUnpaidAndEndsOnTheFailureDialog() throws Exception {
        NordeNixPaymentGatewaysActivity gateways = openGateways("9812000006");
        Intent pay = tapRow(gateways, "Pay using QR", PPVPhonePeQrActivity.class);
        PPVPhonePeQrActivity qr = Robolectric.buildActivity(PPVPhonePeQrActivity.class, pay).setup().get();

        // the order's amount is the title's rent tier, its QR the order's picture
        assertTrue(TestBackend.waitFor(() -> "49.0".equals(((TextView) qr.findViewById(R.id.tvAmount)).getText().toString())));
        assertTrue(TestBackend.waitFor(() -> ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable() != null));
        // the countdown asks the server to confirm the order; it has no payment, so the QR stays up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Waits half a second for the server thread to answer the status call; the false result is
        // ignored.
        TestBackend.waitFor(() -> false, 500);
        assertFalse(qr.isFinishing());
        // Only after a further three minutes of looper time does the QR screen finish by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(qr.isFinishing());
        shadowOf(gateways).receiveResult(pay, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());

        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
    }
}
