/*
 * Opens MainActivity's Upcoming tab and checks that its three rows come from the server. It also
 * checks that tapping a row first shows a warning dialog, whose continue button starts
 * UpcomingPreviewActivity and whose cancel button starts nothing. Both tests go through
 * openUpcomingTab, which selects the tab, waits for the fragment tagged UpcomingFragment to fill,
 * and lays out its list so that each row has a holder.
 */
package app.upcoming;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;

/** The Upcoming tab of MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // This runs before any activity is built, so the app reads this server's address.
        TestBackend.start();
    }

    private static int count(RecyclerView list) {
        // A missing list or adapter counts as 0, so the condition can be checked before the list
        // is found or given its adapter.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens MainActivity's Upcoming tab and waits for its rows; returns the list, laid out. */
    private static RecyclerView openUpcomingTab(MainActivity activity) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.upcoming);
        // The fragment is looked up by its tag, and the list in its view must reach exactly 3 rows
        // within waitFor's 30 s.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpcomingFragment") != null
                && count(activity.getSupportFragmentManager().findFragmentByTag("UpcomingFragment").getView().findViewById(R.id.recyclerView)) == 3);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("UpcomingFragment").getView().findViewById(R.id.recyclerView);
        // A height of 8000 px leaves room for all three rows, so positions 0 to 2 all have
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void upcomingTabListsTheTitlesAndATapOpensThePreview() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openUpcomingTab(activity);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dust and Diamonds", ((TextView) first.findViewById(R.id.upcomingTitle)).getText().toString());
        assertEquals("Chai Stop", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.upcomingTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());

        first.performClick();
        // The tap shows a dialog rather than starting the preview; ShadowDialog.getLatestDialog
        // returns the last dialog shown.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.btnContinue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpcomingPreviewActivity.class.getName(), next.getComponent().getClassName());
        // CONTENT_ID and title carry the row's data to the preview screen.
        assertEquals("c2001t", next.getStringExtra("CONTENT_ID"));
        assertEquals("Dust and Diamonds", next.getStringExtra("title"));
    }

    @Test
    public void cancellingTheWarningOpensNoPreview() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openUpcomingTab(activity);
        // Drops activities queued during setup, so the null check below sees only what the cancel
        // could start.
        shadowOf(activity).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.btnCancel).performClick();
        assertFalse(warning.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
