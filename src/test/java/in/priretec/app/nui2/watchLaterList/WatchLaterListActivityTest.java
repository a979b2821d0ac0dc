/*
 * Tests the watch later list against TestBackend. signInWithList signs a number in and puts copies
 * of catalogue media into that user's server-side list, adding each new one at the front. row lays
 * the list out so that a holder exists. The tests check the titles and tapping one, a removal made
 * while the screen is paused, the empty state, and family-safe filtering. Each test uses its own
 * number, so lists left from earlier tests do not mix in.
 */
package in.priretec.app.nui2.watchLaterList;

import static home.Screens.onScreen;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;

/** The watch later list from the stand-in server: the titles, opening one, a removal, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class WatchLaterListActivityTest {

    /**
     * Gives signInWithList direct access to the server's store.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Signs the number in with these titles on its list, latest added first, as the title page adds them. */
    private static List<JsonObject> signInWithList(String mobile, String... mediaIds) {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        List<JsonObject> list = server.store().user(mobile).watchLater;
        for (String id : mediaIds) {
            // The media record is deep-copied, so adding addedAt changes only the list entry and
            // not the catalogue record.
            JsonObject copy = server.store().find("media", "id", id).deepCopy();
            copy.addProperty("addedAt", System.currentTimeMillis());
            // Inserting at index 0 puts the last id first. For ("m1003", "m1009") the list becomes
            // [m1009, m1003].
            list.add(0, copy);
        }
        // The server's live list is returned, so a test can change it behind the screen.
        return list;
    }

    private static View row(WatchLaterListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This is the same forced layout as WatchHistoryActivityTest.row. Without it, there would
        // be no holder at the position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheUsersTitlesAndATapOpensTheTitlePage() throws Exception {
        signInWithList("9870000021", "m1003", "m1009");
        WatchLaterListActivity activity = Robolectric.buildActivity(WatchLaterListActivity.class).setup().get();
        // Two ids were seeded, so the screen is loaded once it has two items.
        waitFor(() -> activity.adapter.getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(onScreen(list) && onScreen(list.getChildAt(1)));

        View first = row(activity, 0);
        // Row 0 is m1009, the last id passed. Its titleText shows the slug here.
        assertEquals("the-night-shift-2023", ((TextView) first.findViewById(R.id.titleText)).getText().toString());
        first.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        // The tap sends the same slug to the title page that the row shows.
        assertEquals("the-night-shift-2023", next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void aTitleRemovedOnItsPageIsGoneWhenTheListComesBack() throws Exception {
        List<JsonObject> list = signInWithList("9870000022", "m1003", "m1009");
        ActivityController<WatchLaterListActivity> controller = Robolectric.buildActivity(WatchLaterListActivity.class).setup();
        waitFor(() -> controller.get().adapter.getItemCount() == 2);

        // Removing index 0 (m1009) while the screen is paused mimics a removal made on the title
        // page. Only resume can bring the change in.
        controller.pause();
        list.remove(0);
        controller.resume();

        waitFor(() -> controller.get().adapter.getItemCount() == 1);
        // Only m1003 is left, so row 0 now shows its slug.
        assertEquals("crimson-alibi-2024", ((TextView) row(controller.get(), 0).findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        // With no ids, the varargs array is empty and the user's list stays empty.
        signInWithList("9870000023");
        WatchLaterListActivity activity = Robolectric.buildActivity(WatchLaterListActivity.class).setup().get();

        // The spinner is hidden when the load finishes. The test then expects the empty view to
        // take the list's place.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void familySafeLeavesOutAdultTitles() throws Exception {
        // The list becomes [m1003, m1006]. Family-safe mode is set before the screen opens, so
        // only one of the two is expected to show.
        signInWithList("9870000024", "m1006", "m1003");
        AppUtils.setFamilySafe(RuntimeEnvironment.getApplication(), true);
        WatchLaterListActivity activity = Robolectric.buildActivity(WatchLaterListActivity.class).setup().get();

        waitFor(() -> activity.adapter.getItemCount() == 1);
        // The title that remains is crimson-alibi-2024, which is m1003.
        assertEquals("crimson-alibi-2024", ((TextView) row(activity, 0).findViewById(R.id.titleText)).getText().toString());
    }
}
