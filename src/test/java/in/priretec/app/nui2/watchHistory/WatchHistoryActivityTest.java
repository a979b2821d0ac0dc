/*
 * Tests the watch history list against TestBackend, and holds static helpers that
 * EpisodeHistoryActivityTest also uses. signInWithHistory signs a number in and replaces its
 * server-side history with three known entries. row forces a layout so that a view holder exists
 * for a position. openLoaded opens the screen and waits for data. Every screen a test opens goes
 * into OPENED, and unregisterOpened, run after each test here and in EpisodeHistoryActivityTest,
 * takes them off the default EventBus and empties the list.
 */
package in.priretec.app.nui2.watchHistory;

import static home.Screens.onScreen;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;

/** Watch history and a series' episodes from the stand-in server: list, open, remove, clear. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {

    private static ApiServer server;

    /** Watch history screens opened by a test; they stay on the EventBus (which outlives the test) until stopped. */
    static final List<Object> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    @After
    public void leaveEventBus() {
        // Runs after each test, whether it passed or failed.
        unregisterOpened();
    }

    static void unregisterOpened() {
        // The isRegistered check skips screens that are no longer registered. Clearing the list
        // afterwards means the next test starts from nothing.
        for (Object screen : OPENED) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        OPENED.clear();
    }

    /** Signs the number in and gives it a history: Monsoon Letters, then two episodes of The Night Shift (latest first). */
    static List<JsonObject> signInWithHistory(String mobile) {
        // Sign-in is on the application context, so any screen opened afterwards in the same test
        // runs as this user.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        // The store is reached through TestBackend.start() rather than server, because this helper
        // is also called from EpisodeHistoryActivityTest, where server is never set. The returned
        // list is the server's own, so later server-side removals show up in it.
        List<JsonObject> history = TestBackend.start().store().user(mobile).watchHistory;
        // Clearing first means the user has exactly these three entries, whatever an earlier test
        // left behind.
        history.clear();
        // Appending c1001 and then inserting two entries at index 0 gives the order e1009-1-2,
        // e1009-1-1, c1001. The updatedAt values of now-1000, now-2000 and now-3000 ms match that
        // newest-first order.
        history.add(entry("m1001", "c1001", System.currentTimeMillis() - 3000));
        history.add(0, entry("m1009", "e1009-1-1", System.currentTimeMillis() - 2000));
        history.add(0, entry("m1009", "e1009-1-2", System.currentTimeMillis() - 1000));
        return history;
    }

    private static JsonObject entry(String mediaId, String contentId, long updatedAt) {
        JsonObject h = new JsonObject();
        // The id is built from the content id, for example "wh-c1001".
        h.addProperty("id", "wh-" + contentId);
        h.addProperty("mediaId", mediaId);
        h.addProperty("contentId", contentId);
        h.addProperty("updatedAt", updatedAt);
        return h;
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // With no layout pass, RecyclerView has created no holders, and
        // findViewHolderForAdapterPosition would return null. A fixed 1080x1920 layout is enough
        // for the few seeded rows to bind.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // Throws if the id is missing in the row or is not a TextView. That makes a wrong id fail
        // loudly.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static WatchHistoryActivity openLoaded() throws InterruptedException {
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        // The screen is recorded before the wait, so @After unregisters it even on a timeout.
        OPENED.add(activity);
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void showsTheUsersTitlesLatestFirstWithTheEpisodeCountOfASeries() throws Exception {
        signInWithHistory("9870000001");

        WatchHistoryActivity activity = openLoaded();

        // Three entries become two rows, because the two episodes of m1009 are grouped into one
        // series row.
        assertEquals(2, activity.adapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.recView);
        assertTrue(onScreen(list) && onScreen(list.getChildAt(1)) && onScreen(activity.findViewById(R.id.cvDelete)));
        View series = row(activity, R.id.recView, 0);
        assertEquals("The Night Shift", text(series, R.id.titleText));
        // The plural label comes from the two grouped episodes.
        assertEquals("2 Episodes", text(series, R.id.episodeCountText));
        assertEquals("Monsoon Letters", text(row(activity, R.id.recView, 1), R.id.titleText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvDelete).getVisibility());
    }

    @Test
    public void aSeriesOpensItsEpisodesAndAMovieItsTitlePage() throws Exception {
        signInWithHistory("9870000002");
        WatchHistoryActivity activity = openLoaded();

        row(activity, R.id.recView, 0).performClick();
        // The series row opens the episode screen and not a title page.
        Intent episodes = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodeHistoryActivity.class.getName(), episodes.getComponent().getClassName());
        EpisodeHistoryActivity screen = Robolectric.buildActivity(EpisodeHistoryActivity.class, episodes).setup().get();
        View first = row(screen, R.id.recyclerView, 0);
        assertEquals("Red Light", text(first, R.id.titleText));
        // The first episode row is episode 2, the one watched last.
        assertEquals("Season 1 | Episode 2", text(first, R.id.episodeInfoText));

        // Each getNextStartedActivity call consumes one recorded intent, so this one returns the
        // movie row's.
        row(activity, R.id.recView, 1).performClick();
        Intent title = shadowOf(activity).getNextStartedActivity();
        // The movie row goes straight to its title page, identified by slug.
        assertEquals("monsoon-letters-2023", title.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void removingAnEntryDropsItOnTheServerAndFromTheList() throws Exception {
        List<JsonObject> history = signInWithHistory("9870000003");
        WatchHistoryActivity activity = openLoaded();

        // Row 1 is the movie, and its action button removes it.
        row(activity, R.id.recView, 1).findViewById(R.id.itemActionButton).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 1);

        assertEquals("Removed successfully", ShadowToast.getTextOfLatestToast());
        // Only the two series episodes remain on the server.
        assertEquals(2, history.size());
        assertTrue(history.stream().noneMatch(h -> h.get("mediaId").getAsString().equals("m1001")));
    }

    @Test
    public void clearAllEmptiesTheHistoryAfterConfirming() throws Exception {
        List<JsonObject> history = signInWithHistory("9870000004");
        WatchHistoryActivity activity = openLoaded();

        // The clear card opens the same " Warning" confirmation dialog. Idling commits it before
        // the lookup.
        activity.findViewById(R.id.cvDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(" Warning");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The no-record view appearing marks the end of the clear.
        waitFor(() -> activity.findViewById(R.id.llNoRecordFound).getVisibility() == View.VISIBLE);

        assertTrue(history.isEmpty());
        assertEquals("Watch history cleared", ShadowToast.getTextOfLatestToast());
        // With nothing left, the clear card hides itself.
        assertEquals(View.GONE, activity.findViewById(R.id.cvDelete).getVisibility());
    }

    @Test
    public void withoutASignedInUserTheServerRefusesAndTheEmptyStateShows() throws Exception {
        // There is no signIn call here. The test expects the server's refusal to end in the empty
        // state rather than an error screen.
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        OPENED.add(activity);

        // A hidden spinner means the request has finished, whatever its outcome.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
