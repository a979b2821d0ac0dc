/*
 * Tests the screen that lists one series' watched episodes. It reuses WatchHistoryActivityTest's
 * helpers: signInWithHistory seeds a movie and two episodes of one series, and row lays a list
 * out. openSeries opens the history list, taps the series row and builds EpisodeHistoryActivity
 * from the intent that list recorded. Every history list opened here is added to the shared OPENED
 * list, and the @After method unregisters those screens from EventBus.
 */
package in.priretec.app.nui2.watchHistory;

import static in.priretec.app.nui2.watchHistory.WatchHistoryActivityTest.row;
import static in.priretec.app.nui2.watchHistory.WatchHistoryActivityTest.signInWithHistory;
import static home.Screens.onScreen;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.TestBackend;
import in.priretec.app.R;

/** A series' watched episodes: removing one, removing the last, and opening without a title. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeHistoryActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @After
    public void leaveEventBus() {
        // The default EventBus lives across tests. Without this, screens from earlier tests would
        // keep receiving events.
        WatchHistoryActivityTest.unregisterOpened();
    }

    /** The series entry as WatchHistoryActivity hands it over (the first row of the history list). */
    private static EpisodeHistoryActivity openSeries() throws InterruptedException {
        WatchHistoryActivity list = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        // The screen is added to OPENED before any wait, so it is cleaned up even if the wait
        // fails.
        WatchHistoryActivityTest.OPENED.add(list);
        waitFor(() -> list.adapter.getItemCount() > 0);
        // Row 0 is the series because the seeded history puts its two episodes first.
        row(list, R.id.recView, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The episode screen is built from the intent the list screen actually sent, so the test
        // depends on the real extras.
        return Robolectric.buildActivity(EpisodeHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void removingAnEpisodeDropsItOnTheServer() throws Exception {
        List<JsonObject> history = signInWithHistory("9870000011");
        EpisodeHistoryActivity screen = openSeries();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The second row and the remove button must both be showing, which checks the layout as
        // well as the data.
        assertTrue(onScreen(list) && onScreen(list.getChildAt(1)) && onScreen(screen.findViewById(R.id.removeButton)));

        // Row 0 holds e1009-1-2, the episode watched last. Its detailsButton removes it, so the
        // count drops from 2 to 1.
        row(screen, R.id.recyclerView, 0).findViewById(R.id.detailsButton).performClick();
        waitFor(() -> screen.adapter.getItemCount() == 1);

        assertEquals("Removed Watch History Successfully", ShadowToast.getTextOfLatestToast());
        // history is the server's own list, so this checks the removal reached the server, not
        // only the adapter.
        assertTrue(history.stream().noneMatch(h -> h.get("contentId").getAsString().equals("e1009-1-2")));
    }

    @Test
    public void backAfterARemovalRefreshesTheWatchHistory() throws Exception {
        signInWithHistory("9870000013");
        // The controller is kept so that the list's lifecycle can be driven by hand.
        ActivityController<WatchHistoryActivity> list = Robolectric.buildActivity(WatchHistoryActivity.class).setup();
        WatchHistoryActivityTest.OPENED.add(list.get());
        waitFor(() -> list.get().adapter.getItemCount() > 0);
        row(list.get(), R.id.recView, 0).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // Pausing and stopping the list mirrors it being covered by the episode screen.
        list.pause().stop();
        EpisodeHistoryActivity screen = Robolectric.buildActivity(EpisodeHistoryActivity.class, intent).setup().get();

        row(screen, R.id.recyclerView, 0).findViewById(R.id.detailsButton).performClick();
        waitFor(() -> screen.adapter.getItemCount() == 1);
        screen.onBackPressed();
        // Restarting and resuming the list should reload it. The wait passes only when the series
        // row reads "1 Episode", which is 2 episodes minus the one removed.
        list.restart().resume();

        waitFor(() -> list.get().adapter.getItemCount() > 0 && "1 Episode".equals(WatchHistoryActivityTest.text(row(list.get(), R.id.recView, 0), R.id.episodeCountText)));
    }

    @Test
    public void clearingTheSeriesReturnsToTheWatchHistory() throws Exception {
        List<JsonObject> history = signInWithHistory("9870000012");
        EpisodeHistoryActivity screen = openSeries();

        screen.findViewById(R.id.removeButton).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit before the lookup
        // by its " Warning" tag, leading space included.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(" Warning");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming makes the screen finish itself, which is the sign that the clear request has
        // been handled.
        waitFor(screen::isFinishing);

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(WatchHistoryActivity.class.getName(), back.getComponent().getClassName());
        // The check masks FLAG_ACTIVITY_CLEAR_TOP out of the flags, so other flags may be set
        // alongside it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Every entry of the series' media id must be gone from the server.
        assertTrue(history.stream().noneMatch(h -> h.get("mediaId").getAsString().equals("m1009")));
    }

    @Test
    public void withoutATitleTheScreenCloses() {
        // An intent with no extras carries no title, and the screen is expected to finish during
        // setup.
        EpisodeHistoryActivity screen = Robolectric.buildActivity(EpisodeHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EpisodeHistoryActivity.class)).setup().get();

        assertTrue(screen.isFinishing());
    }
}
