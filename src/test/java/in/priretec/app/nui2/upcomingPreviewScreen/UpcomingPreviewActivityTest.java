/*
 * Tests the upcoming preview player. The screen is opened with a title and a content id, and the
 * test waits for a player on the PlayerView. It checks the trailer URI, autoplay and the shown
 * title. Other tests check that a failed or unplayable reply shows an error toast and finishes,
 * that a missing id finishes at once, and that a reply arriving after destroy builds no player.
 * The shared helper aPlayerIsBuiltWithin3s is also used by the story view test.
 */
package in.priretec.app.nui2.upcomingPreviewScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.TestBackend;
import in.priretec.app.R;

/** The upcoming preview player against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingPreviewActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Opens the preview as the Upcoming tab does. */
    private static UpcomingPreviewActivity open(String contentId) {
        return Robolectric.buildActivity(UpcomingPreviewActivity.class, intentFor(contentId)).setup().get();
    }

    /**
     * The title extra is what the screen shows as the movie title. CONTENT_ID selects the trailer
     * to request.
     */
    private static Intent intentFor(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingPreviewActivity.class);
        intent.putExtra("title", "Dust and Diamonds");
        intent.putExtra("CONTENT_ID", contentId);
        return intent;
    }

    @Test
    public void playsTheTrailerOfTheUpcomingTitle() throws Exception {
        UpcomingPreviewActivity activity = open("c2001t");
        PlayerView playerView = activity.findViewById(R.id.playerView);
        // The player is attached only after the access reply, which comes after setup.
        waitFor(() -> playerView.getPlayer() != null);

        Player player = playerView.getPlayer();
        assertNotNull(player.getCurrentMediaItem());
        // For c2001t, the media item's URI must end with this trailer file name.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/mv-2001-trailer.m3u8"));
        // Playback is expected to start on its own, without a tap.
        assertTrue(player.getPlayWhenReady());
        assertEquals("Dust and Diamonds", ((TextView) activity.findViewById(R.id.exoMovieTitle)).getText().toString());
    }

    @Test
    public void anAccessReplyAfterTheScreenIsClosedStartsNoPlayer() throws Exception {
        // create only, then destroy before the access reply arrives. The helper then checks that a
        // late reply does not build a player for the destroyed screen.
        ActivityController<UpcomingPreviewActivity> controller =
                Robolectric.buildActivity(UpcomingPreviewActivity.class, intentFor("c2001t")).create();
        controller.destroy();
        assertFalse(aPlayerIsBuiltWithin3s(controller.get()));
    }

    /** Whether the screen's player field is set within 3 s, while the main looper runs. */
    static boolean aPlayerIsBuiltWithin3s(Activity screen) throws Exception {
        // The field is looked up on the runtime class, so each screen passed in must declare a
        // field named "player".
        Field player = screen.getClass().getDeclaredField("player");
        player.setAccessible(true);
        // waitFor with a 3000 ms limit returns false if the field stays null, which is the result
        // these tests expect. IllegalAccessException cannot be thrown from the lambda as a checked
        // exception, so it is rethrown as an AssertionError.
        return waitFor(() -> {
            try {
                return player.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 3000);
    }

    /** A refusal, and a reply without a file to play (a live channel's, signed out). */
    @Test
    public void aRefusedOrUnplayableContentShowsAnErrorAndCloses() throws Exception {
        // Both ids must lead to the same generic error and close.
        for (String contentId : new String[]{"no-such-content", "lcc3001"}) {
            // Reset so that the latest toast belongs to this iteration, not the previous one.
            ShadowToast.reset();
            UpcomingPreviewActivity activity = open(contentId);
            // The content id is the failure message, naming the case that did not close.
            assertTrue(contentId, waitFor(activity::isFinishing));
            assertEquals(activity.getString(R.string.Something_went_wrong_please_try_again_after_some_time), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutAContentIdTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingPreviewActivity.class);
        // Without CONTENT_ID the screen finishes during setup, so no wait is needed.
        UpcomingPreviewActivity activity = Robolectric.buildActivity(UpcomingPreviewActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
