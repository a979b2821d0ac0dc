/*
 * Tests the partner title page: it opens the page with a slug extra and checks what it shows once
 * the server replies. For a known title the text fields must equal that media record in the
 * backend store. An unknown slug must close the page with a toast.
 */
package in.priretec.app.nui2.ullu.mediaLandingScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.TestBackend;

/** The partner title page: the title's details and similar titles from the server; an unknown title closes it. */
@RunWith(RobolectricTestRunner.class)
public class UlluMediaLandingActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * TITLE_YEAR_SLUG is the only extra the page is given. It identifies the title the page looks
     * up.
     */
    private static UlluMediaLandingActivity open(String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UlluMediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", slug);
        return Robolectric.buildActivity(UlluMediaLandingActivity.class, intent).setup().get();
    }

    @Test
    public void theTitlePageShowsTheTitleAndSimilarTitles() throws Exception {
        // start is called here for its store, to read the record whose fields the page must show.
        JsonObject media = TestBackend.start().store().find("media", "id", "m1009");
        UlluMediaLandingActivity activity = open(media.get("titleYearSlug").getAsString());
        // The similar-titles list fills last, so waiting on its item count also covers the details
        // that load before it.
        waitFor(() -> activity.binding.moreLikeThisList.getAdapter() != null && activity.binding.moreLikeThisList.getAdapter().getItemCount() > 0);

        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(media.get("title").getAsString(), activity.binding.titleText.getText().toString());
        assertEquals(media.get("description").getAsString(), activity.binding.descriptionText.getText().toString());
        assertTrue(activity.binding.moreLikeThisList.getAdapter().getItemCount() > 0);
        // The list must be shown and have a height above zero, not only hold items in its adapter.
        assertTrue(activity.binding.moreLikeThisList.isShown() && activity.binding.moreLikeThisList.getHeight() > 0);
    }

    @Test
    public void anUnknownTitleSaysNoMediaFoundAndCloses() throws Exception {
        // This slug matches no record, so the lookup must fail.
        UlluMediaLandingActivity activity = open("no-such-title-1999");
        // Closing comes after the server's reply, so the test waits for it.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("No media found", ShadowToast.getTextOfLatestToast());
    }
}
