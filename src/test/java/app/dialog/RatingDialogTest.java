/*
 * Robolectric tests of the rating prompt opened by AppUtils.showRatingDialog. Each test sets the
 * rating bar directly, then checks the result. A rating of 5 must start a market intent for this
 * app's package and close the dialog. A rating of 2 must reveal the feedback field and its submit
 * button. Submitting blank text must leave the dialog open. Submitting real text must close it,
 * toast a thanks and send a support mail to the backend started by TestBackend.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.PartnerEndpoints;
import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

/** The rating prompt (AppUtils.showRatingDialog): high ratings go to the store, low ones to a feedback form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingDialogTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Idles the main looper so the dialog is shown, then takes the latest dialog Robolectric
     * recorded. The cast assumes that this dialog is the RatingDialog just opened.
     */
    private static RatingDialog show(AppCompatActivity activity) {
        AppUtils.showRatingDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aHighRatingOpensTheStorePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RatingDialog dialog = show(activity);

        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(5f);

        // Setting the rating alone is expected to launch the store, with no button clicked. The
        // intent's data must be the market details URI of this package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLowRatingAsksForFeedbackAndRefusesAnEmptyOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RatingDialog dialog = show(activity);

        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(2f);
        // A low rating must make the feedback field visible straight away, before any idling.
        EditText feedback = dialog.findViewById(R.id.dialog_rating_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        // Idles so the newly visible views are laid out before the submit button's height is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        View submit = dialog.findViewById(R.id.dialog_rating_button_feedback_submit);
        assertTrue(submit.isShown() && submit.getHeight() > 0);

        // Text of only spaces must count as empty feedback, so submitting it leaves the dialog
        // showing.
        feedback.setText("   ");
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        assertTrue(dialog.isShowing());

        feedback.setText("Subtitles are out of sync");
        // Stores the count of support mails before submitting, so the new mail is found at index
        // before.
        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        // Valid feedback must close the dialog at once and toast the thanks string, before the
        // mail has reached the server.
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.thanks_for_your_response_we_will_work_on_it), ShadowToast.getTextOfLatestToast());
        // the signed-out user's feedback reaches the server, kept with the support mails
        assertTrue(TestBackend.waitFor(() -> PartnerEndpoints.SUPPORT_MAILS.size() > before));
        // Feedback from a signed-out user must arrive under the problem title
        // Anonymous_RatingFeedback.
        assertEquals("Anonymous_RatingFeedback", PartnerEndpoints.SUPPORT_MAILS.get(before).get("problemTitle").getAsString());
    }
}
