package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.PhonePeTesting.settle;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.redeem;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.ActiveSubscriptionsActivity;

/** The sheet the active subscriptions screen asks with before cancelling an auto-renewal: its other button keeps it. */
@RunWith(RobolectricTestRunner.class)
public class PhonePeOptionSheetTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theOtherOptionClosesTheSheetAndKeepsTheAutoRenewal() throws Exception {
        redeem(TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100031"), "AUTOGOLD");
        ActiveSubscriptionsActivity activity = Robolectric.buildActivity(ActiveSubscriptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveSubscriptionsActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "Cancel") != null));

        findText(root, "Cancel").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PhonePeOptionSheet);
        sheet.findViewById(R.id.btnCancel).performClick();
        settle();

        assertFalse(sheet.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(root, "Cancel"));
    }
}
