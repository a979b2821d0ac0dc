/*
 * Tests the upcoming story view. It is opened with a chosen content id and a list of ids, and the
 * test watches which trailer URI the PlayerView plays. One test waits for the chosen trailer,
 * shortens the story's length, advances the main looper's clock and expects the next item to play.
 * Others check that a missing id closes the screen, and that an access reply after destroy builds
 * no player, using the preview test's helper.
 */
package in.priretec.app.nui2.upcomingPreviewScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bolaware.viewstimerstory.Momentz;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.TestBackend;
import in.priretec.app.R;

/** The story view of upcoming trailers against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingStoryViewActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Gives an empty string while there is no player or no current item, so endsWith checks fail
     * instead of throwing.
     */
    private static String playing(PlayerView view) {
        Player p = view.getPlayer();
        return p == null || p.getCurrentMediaItem() == null ? "" : p.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void startsWithTheChosenTrailerAndStepsToTheNextItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingStoryViewActivity.class);
        // The chosen id is the second of the three in the list.
        intent.putExtra("CONTENT_ID", "c2002t");
        intent.putStringArrayListExtra("CONTENT_IDS", new ArrayList<>(Arrays.asList("c2001t", "c2002t", "c2003t")));
        UpcomingStoryViewActivity activity = Robolectric.buildActivity(UpcomingStoryViewActivity.class, intent).setup().get();
        PlayerView view = activity.findViewById(R.id.mPlayerView);
        // The first trailer to play is the chosen one, c2002t.
        waitFor(() -> playing(view).endsWith("/mv-2002-trailer.m3u8"));

        // No video decodes here, so the player never gets ready: do what the screen does when it
        // is ready with a trailer of 1 s (give the story that length), then the story runs out and
        // the next item plays.
        java.lang.reflect.Field story = UpcomingStoryViewActivity.class.getDeclaredField("storyView");
        story.setAccessible(true);
        ((Momentz) story.get(activity)).editDurationAndResume(0, 1);
        // Moves the main looper's clock 2 s ahead, past the 1 s story length, so the story ends
        // and advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the chosen trailer, the next item expected is the 2001 trailer, whose media item
        // id is "1".
        waitFor(() -> playing(view).endsWith("/mv-2001-trailer.m3u8"));
        assertEquals("1", view.getPlayer().getCurrentMediaItem().mediaId);
    }

    @Test
    public void anAccessReplyAfterTheScreenIsClosedStartsNoPlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingStoryViewActivity.class);
        intent.putExtra("CONTENT_ID", "c2001t");
        intent.putStringArrayListExtra("CONTENT_IDS", new ArrayList<>(Arrays.asList("c2001t", "c2002t")));
        ActivityController<UpcomingStoryViewActivity> controller =
                Robolectric.buildActivity(UpcomingStoryViewActivity.class, intent).create();
        controller.destroy();
        // Reuses the helper from the preview test, which is package-private static in the same
        // package.
        assertFalse(UpcomingPreviewActivityTest.aPlayerIsBuiltWithin3s(controller.get()));
    }

    @Test
    public void withoutAContentIdTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingStoryViewActivity.class);
        // Without CONTENT_ID the screen finishes during setup.
        UpcomingStoryViewActivity activity = Robolectric.buildActivity(UpcomingStoryViewActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
