/*
 * Drives the More side menu inside a fully set-up MainActivity. Signed out, it checks the sign-in
 * button and the login screen that button starts. Signed in through MoreTestSupport, it waits for
 * the user's name and number, clicks each row by its title and checks the activity it starts,
 * sends a low rating's feedback and finds it in the test server's support mails, and confirms
 * logout through its sheet. Started intents are read from Robolectric's queue rather than run, and
 * await polls wherever the app waits on the server.
 */
package in.priretec.app.nui2.moreScreen;

import static in.priretec.app.nui2.moreScreen.MoreTestSupport.await;
import static in.priretec.app.nui2.moreScreen.MoreTestSupport.clickRow;
import static in.priretec.app.nui2.moreScreen.MoreTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RatingDialog;
import backend.PartnerEndpoints;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.LegalScreen.LegalDetailsViewActivity;
import in.priretec.app.nui2.speedTestScreen.ui.SpeedTestActivity;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.appSettingScreen.AppSettingsActivity;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mySyriRo.SyriRoActivity;
import in.priretec.app.nui2.orderHistory.OrderHistoryActivity;
import in.priretec.app.nui2.profileSettings.ProfileSettingsActivity;
import in.priretec.app.nui2.supportScreen.SupportScreenNewActivity;
import in.priretec.app.nui2.watchHistory.WatchHistoryActivity;
import in.priretec.app.nui2.watchLaterList.WatchLaterListActivity;

/** The side menu that MainActivity's More tab slides open (NewMoreFragment in moreFragment). */
@RunWith(RobolectricTestRunner.class)
public class NewMoreFragmentTest {

    /**
     * The Robolectric application, used for string resources and for the preferences that the
     * sign-in helper writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static View menu(MainActivity main) {
        // requireView throws if the fragment in moreFragment has no view yet, so the activity must
        // be set up first.
        return main.getSupportFragmentManager().findFragmentById(R.id.moreFragment).requireView();
    }

    @Test
    public void signedOutOffersSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View signIn = menu(main).findViewById(R.id.btnSignIn);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, menu(main).findViewById(R.id.userDetailsContainer).getVisibility());

        signIn.performClick();
        // getNextStartedActivity pops the oldest recorded intent; it is null if the click started
        // nothing, which fails the test here.
        assertEquals(LoginOrRegistrationActivityNew.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsTheUserAndOpensEachEntry() throws Exception {
        MoreTestSupport.signIn(context, "9860000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = menu(main);
        assertEquals(View.GONE, menu.findViewById(R.id.btnSignIn).getVisibility());
        // The name appears asynchronously, so the check polls for up to 15 seconds rather than
        // reading the view at once.
        assertTrue(await(() -> findText(menu, "Test 9860000001") != null));
        assertEquals("+91 9860000001", findText(menu, "+91 9860000001").getText().toString());

        // Each pair is a row title from the string resources and the activity that row must start;
        // the title must match a TextView in the menu exactly, or clickRow fails.
        String[][] rows = {
                {context.getString(R.string.profile_Settings), ProfileSettingsActivity.class.getName()},
                {context.getString(R.string.application_settings), AppSettingsActivity.class.getName()},
                {context.getString(R.string.water_later), WatchLaterListActivity.class.getName()},
                {context.getString(R.string.history), WatchHistoryActivity.class.getName()},
                {context.getString(R.string.my_rented_movies), SyriRoActivity.class.getName()},
                {context.getString(R.string.past_orders), OrderHistoryActivity.class.getName()},
                {context.getString(R.string.ask_a_question), SupportScreenNewActivity.class.getName()},
                {context.getString(R.string.privacy_policy_exact), LegalDetailsViewActivity.class.getName()},
                {context.getString(R.string.speed_test), SpeedTestActivity.class.getName()},
        };
        // Each click's intent is popped right after the click, so every iteration checks only the
        // activity that row started; row[0] is the assertion message, naming the failing row.
        for (String[] row : rows) {
            clickRow(menu, row[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(row[0], row[1], next.getComponent().getClassName());
        }

        // the rating dialog (another of the main screen's dialogs may come up after it)
        clickRow(menu, context.getString(R.string.rate_us));
        // reduce((a, b) -> b) keeps the last RatingDialog shown, and orElse(null) turns no match
        // into the failed assertNotNull below.
        Dialog rating = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RatingDialog).reduce((a, b) -> b).orElse(null);
        assertNotNull(rating);
        assertTrue(rating.isShowing());

        // a low rating's feedback reaches the server, kept with the support mails
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2f);
        ((EditText) rating.findViewById(R.id.dialog_rating_feedback)).setText("Subtitles are out of sync");
        // SUPPORT_MAILS is static and may already hold mails from other tests, so the new mail is
        // found by the count taken just before the submit.
        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        rating.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        assertTrue(await(() -> PartnerEndpoints.SUPPORT_MAILS.size() > before));
        JsonObject mail = PartnerEndpoints.SUPPORT_MAILS.get(before);
        // The subject is the signed-in mobile joined to _RatingFeedback; the content only has to
        // start with the typed text.
        assertEquals("9860000001_RatingFeedback", mail.get("subject").getAsString());
        assertTrue(mail.get("mailContent").getAsString().startsWith("Subtitles are out of sync"));
    }

    @Test
    public void logoutAsksFirstThenSignsOut() throws Exception {
        MoreTestSupport.signIn(context, "9860000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(menu(main), context.getString(R.string.logout));
        // The logout sheet is a DialogFragment tagged Logout that appears after a fragment
        // transaction, so its lookup is polled before its button is read.
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentByTag("Logout") != null));
        View sheet = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("Logout")).getDialog().findViewById(R.id.btnContinue);
        sheet.performClick();

        // Confirming starts MainActivity anew, finishes the current one and clears the signed-in
        // state.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(false, in.priretec.app.CommonUtils.AppUtils.isLoggedIn(context));
    }
}
