/*
 * Robolectric tests of the category "more" screen against TestBackend, which is started once for
 * the class. Each test opens the activity through open() with the same extras the home rows send,
 * then polls with idleUntil until the screen settles, and checks the RecyclerView, the empty view
 * and the spinner. scrolledToEnd is chained before the item-count check, so every round of the
 * poll first moves the list to its last row. That keeps a list that loads more on scroll being
 * pushed until its count reaches the expected total.
 */
package in.priretec.app.nui2.viewMoreByCategory;

import static home.Screens.idleUntil;
import static home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;

/** View more by category against the stand-in server: pages as it scrolls, the empty state, a title opened. */
@RunWith(RobolectricTestRunner.class)
public class ViewMoreByCategoryActivityTest {

    /**
     * Runs once before any test of the class, so every test shares one server. The ApiServer that
     * start() returns is not kept, because these tests only read the screen.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Opened as the home rows' "more" opens it. */
    private static ViewMoreByCategoryActivity open(String slug, String title) {
        // All four extras are put as Strings, IS_PPV included, so the activity has to read each
        // one as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMoreByCategoryActivity.class)
                .putExtra("UI_CATEGORY", slug)
                .putExtra("UI_CATEGORY_TITLE", title)
                .putExtra("CANVAS_CODE", "DEFAULT")
                .putExtra("IS_PPV", "false");
        // setup() takes the activity through create, start and resume and makes it visible, so
        // findViewById works as soon as open returns.
        return Robolectric.buildActivity(ViewMoreByCategoryActivity.class, intent).setup().get();
    }

    /** Scrolls to the last title shown, as a user reading on does; false while nothing is shown. */
    private static boolean scrolledToEnd(RecyclerView list) {
        // Returning false while there is no adapter or no item keeps the poll going. It also
        // avoids scrolling to position -1 on an empty list.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
        // Moves to the last loaded index. With 6 items loaded this scrolls to position 5, which is
        // where a paging list would ask for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    @Test
    public void listsTheWholeCategoryPageAfterPage() throws Exception {
        ViewMoreByCategoryActivity activity = open("top-10-this-week", "Top 10 This Week");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The && runs the scroll first, and the condition holds only once exactly 10 items are
        // loaded. A count that stopped at 9 or went past 10 would never satisfy it.
        idleUntil(() -> scrolledToEnd(list) && list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // texts reads the rows the list is showing, so the list goes back to the top before
        // looking for a title near the start.
        list.scrollToPosition(0);
        idleUntil(() -> texts(list).contains("Crimson Alibi"));
        assertTrue(texts(list).contains("Crimson Alibi"));
        // With items loaded, the empty view must stay GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyState() throws Exception {
        ViewMoreByCategoryActivity activity = open("coming-soon", "Coming Soon");
        View empty = activity.findViewById(R.id.emptyView);
        // The empty state is shown once the load finishes with no items. Polling on it avoids a
        // fixed sleep.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty state replaces the list instead of appearing on top of it.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void familySafeLeavesOutAdultTitles() throws Exception {
        // Family-safe mode is switched on before the screen opens, so the first request already
        // filters. The same category that gives 10 items unfiltered is expected to give 9.
        AppUtils.setFamilySafe(RuntimeEnvironment.getApplication(), true);
        ViewMoreByCategoryActivity activity = open("top-10-this-week", "Top 10 This Week");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> scrolledToEnd(list) && list.getAdapter().getItemCount() == 9);
        // After the count first reaches 9, the looper runs one more second. A late page or a
        // second unfiltered load would then raise the count before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestHidesTheSpinnerAndShowsTheEmptyState() throws Exception {
        ViewMoreByCategoryActivity activity = open("no-such-category", "Nothing");
        View spinner = activity.findViewById(R.id.progressBar);
        // The test waits out a wall-clock window instead of a view state, so that the assertions
        // below see where the screen came to rest and not an in-between state.
        long end = System.currentTimeMillis() + 2000; // the server's 404 arrives well within this
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // The adapter has to exist even after a failed request, or this line would throw instead
        // of reading 0.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tappingATitleOpensItsDetails() throws Exception {
        ViewMoreByCategoryActivity activity = open("binge-worthy-series", "Binge-worthy Series");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A child count above zero means at least one row has been laid out and can be clicked.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Robolectric records the intent instead of starting the next activity. So the test can
        // read its target class and extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        // The first row of this category must hand this slug to the title page.
        assertEquals("the-night-shift-2023", next.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
