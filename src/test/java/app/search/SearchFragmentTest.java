/*
 * Opens SearchActivity for a canvas code and checks its lists against the server's data. It covers
 * popular titles and a paged results list before typing, matches grouped by section for typed
 * text, the empty state, clearing the text, family-safe filtering, and which screen a tap opens.
 * Typing goes through setText on the search input, and each check polls the main looper with
 * waitFor until the list reaches the count the reply should give. As the assertions show,
 * resultsList holds the popular titles, suggestionsList the paged results, historyList the
 * sections, and filterContainer the no-match state.
 */
package app.search;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.searchScreen.SearchActivity;

/** Search (SearchActivity hosting SearchFragment) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // On the first call from this class this also resets the EventBus and the app-state
        // monitor.
        TestBackend.start();
    }

    /** Opens search as MainActivity's search button does. */
    private static SearchActivity open(String canvasCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("CANVAS_CODE", canvasCode);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0 rows, so waitFor conditions can be checked before
        // the first reply.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so that its rows exist (the lists sit in gone containers at times). */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080 by 4000 px binds the rows that fit, so
        // findViewHolderForAdapterPosition returns a holder even when the list sits in a gone
        // container. A row beyond that height still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void beforeTypingShowsPopularTitlesAndResultsPageAfterPage() throws Exception {
        SearchActivity activity = open("DEFAULT");
        RecyclerView popular = activity.findViewById(R.id.resultsList);
        RecyclerView results = activity.findViewById(R.id.suggestionsList);
        waitFor(() -> count(popular) == 10 && count(results) >= 6);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultsContainer).getVisibility());
        // most popular first
        assertEquals("Crimson Alibi", ((TextView) row(results, 0).findViewById(R.id.titleText)).getText().toString());

        // Scrolling to row 5 and then 200 px further reaches the end of the loaded rows, which
        // makes the list ask for the next page. The count then grows to 10.
        results.scrollToPosition(5);
        results.scrollBy(0, 200);
        waitFor(() -> count(results) == 10);
        assertEquals("Paper Kites", ((TextView) row(results, 9).findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void typedTextShowsMatchesBySectionAndATapOpensTheTitle() throws Exception {
        SearchActivity activity = open("DEFAULT");
        RecyclerView sections = activity.findViewById(R.id.historyList);
        ((EditText) activity.findViewById(R.id.searchInput)).setText("the");
        // The text "the" matches four sections on the server.
        waitFor(() -> count(sections) == 4);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.headerContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.filterContainer).getVisibility());
        assertEquals("Movies", ((TextView) row(sections, 0).findViewById(R.id.nameText)).getText().toString());
        assertEquals("Web Series", ((TextView) row(sections, 2).findViewById(R.id.nameText)).getText().toString());

        // Each section row holds its own grid RecyclerView; the grid in section 1 has one title.
        RecyclerView grid = row(sections, 1).findViewById(R.id.recyclerView);
        assertEquals(1, count(grid));
        row(grid, 0).performClick();
        // There is no waitFor here, so the tap must start the activity within performClick itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the-last-ferry-2022", next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void scrollingTheSectionsWhileANewTextIsSearchedDoesNotCrash() throws Exception {
        SearchActivity activity = open("DEFAULT");
        RecyclerView sections = activity.findViewById(R.id.historyList);
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("the");
        waitFor(() -> count(sections) == 4);
        // a short list, so that not every section is on screen
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // A list 60 px tall lays out only the top of the sections, so the rest have no views.
        sections.layout(0, 0, 1080, 60);

        // the next keystroke empties the sections; the user scrolls before the new reply
        input.setText("th");
        // The scroll lands after the list has been emptied and before the reply for "th" arrives.
        // The test fails if this throws.
        sections.scrollBy(0, 3000);

        waitFor(() -> count(sections) > 0);
        assertEquals("Movies", ((TextView) row(sections, 0).findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void aTextWithNoMatchShowsTheEmptyState() throws Exception {
        SearchActivity activity = open("DEFAULT");
        ((EditText) activity.findViewById(R.id.searchInput)).setText("zzzz");
        View empty = activity.findViewById(R.id.filterContainer);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity.findViewById(R.id.historyList)));
    }

    @Test
    public void clearingTheTextShowsThePopularTitlesAgain() throws Exception {
        SearchActivity activity = open("DEFAULT");
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("kites");
        waitFor(() -> count(activity.findViewById(R.id.historyList)) == 2);
        input.setText("");
        // Checked at once, without waitFor, so clearing the text must switch the containers
        // straight away.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.headerContainer).getVisibility());
    }

    @Test
    public void familySafeLeavesOutAdultTitles() throws Exception {
        // Family-safe is set before the activity is built.
        in.priretec.app.CommonUtils.AppUtils.setFamilySafe(RuntimeEnvironment.getApplication(), true);
        SearchActivity activity = open("DEFAULT");
        RecyclerView popular = activity.findViewById(R.id.resultsList);
        waitFor(() -> count(popular) > 0);
        assertEquals(10, count(popular));
        // the one adult title is not among them
        for (int i = 0; i < count(popular); i++) {
            // scrollToPosition followed by row() lays the list out so that the row at i is bound.
            popular.scrollToPosition(i);
            row(popular, i).performClick();
            assertNotEquals("glass-houses-2024", shadowOf(activity).getNextStartedActivity().getStringExtra("TITLE_YEAR_SLUG"));
        }
    }

    @Test
    public void onTheAudioCanvasATapOpensTheAudioPlayer() throws Exception {
        // With the IMLI canvas code, the same kind of tap starts ImliPlayerActivity rather than
        // the landing screen.
        SearchActivity activity = open("IMLI");
        RecyclerView results = activity.findViewById(R.id.suggestionsList);
        waitFor(() -> count(results) >= 6);
        row(results, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImliPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("crimson-alibi-2024", next.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
