/*
 * Checks the active subscriptions screen for two signed-in users. For the first, a code is
 * redeemed directly at the server before the screen opens, so the list holds one auto-renewing
 * plan whose description, purchase date and renewal date are checked. Tapping Cancel opens a
 * confirmation sheet, and confirming there must give a success toast and remove the Cancel button.
 * For the second user, who has redeemed nothing, the screen must finish by itself.
 */
package in.priretec.app.nui2.subscriptionScreen;

import static home.Screens.onScreen;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.redeem;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.TestBackend;
import home.Screens;
import in.priretec.app.R;

/** The signed-in user's active subscriptions from the server, and cancelling an auto-renewal. */
@RunWith(RobolectricTestRunner.class)
public class ActiveSubscriptionsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Starts the activity with an explicit intent and runs it through setup, which takes it to the
     * resumed, visible state.
     */
    private static ActiveSubscriptionsActivity open() {
        return Robolectric.buildActivity(ActiveSubscriptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveSubscriptionsActivity.class)).setup().get();
    }

    @Test
    public void listsTheUsersSubscriptionsAndCancelsAnAutoRenewal() throws Exception {
        redeem(TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000031"), "AUTOGOLD");
        ActiveSubscriptionsActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // The list is loaded from the server after setup, so the plan name is polled for rather
        // than expected at once.
        assertTrue(waitFor(() -> findText(root, "Gold Monthly Auto-renew") != null));
        assertNotNull(findText(root, "Gold, renewed every month until cancelled."));
        // the server's dates read as dates
        String date = "\\d{2} \\w{3} \\d{4} at \\d{2}:\\d{2} [AP]M";
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Purchased On: " + date)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Renew On: " + date)));
        // findText needs an exact, visible match, so this picks the list's button and not any
        // longer text that begins with Cancel.
        findText(root, "Cancel").performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(onScreen(findText(sheet, "Keep plan")) && onScreen(findText(sheet, "Cancel the auto-renewal of this plan?")));
        assertTrue(onScreen(findText(sheet, "Cancel renewal")));
        findText(sheet, "Cancel renewal").performClick();

        assertTrue(waitFor(() -> "Your Auto Renewal has been cancelled successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // After the server accepts the cancellation, the Cancel button must be gone or hidden,
        // since findText skips views that are not visible.
        assertTrue(waitFor(() -> findText(root, "Cancel") == null));
    }

    @Test
    public void withoutSubscriptionsTheScreenCloses() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000032");
        ActiveSubscriptionsActivity activity = open();

        assertTrue(waitFor(activity::isFinishing));
    }
}
