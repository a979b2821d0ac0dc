/*
 * Hosts QuavaVoFragment in a bare AppCompatActivity with a live-shows tab description and waits
 * for its list to fill from the server. It then checks that tapping the first show starts
 * LivePlayerActivity with the show's content id, the canvas code and an access object. The user is
 * signed in first, and waitFor drives the main looper until the server's reply is bound to the
 * list.
 */
package app.quavavo;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.liveMediaScreen.LivePlayerActivity;

/**
 * The live shows home tab (home.HomeFragment shows QuavaVoFragment for a tab of type H_LIVE_SHOWS,
 * with the tab's JSON under "DATA"), hosted here in a bare activity.
 */
@RunWith(RobolectricTestRunner.class)
public class QuavaVoFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theLiveShowsTabOpensTheLivePlayerForAShowTheUserMayWatch() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9850000020");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuavaVoFragment tab = new QuavaVoFragment();
        Bundle args = new Bundle();
        // The fragment reads its tab from the DATA argument; the canvasCode given here is what
        // later comes back as CANVAS_CODE in the player intent.
        args.putString("DATA", "{\"canvasCode\":\"QUAVAVO\",\"type\":\"H_LIVE_SHOWS\",\"colorTheme\":{\"appCode\":\"#FF5722\"}}");
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously, so requireView() works on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.listView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Priretec Live: Music Night",
                ((TextView) first.itemView.findViewById(R.id.liveMediaDescriptionText)).getText().toString());

        first.itemView.performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("lcc3001", player.getStringExtra("CONTENT_ID"));
        assertEquals("QUAVAVO", player.getStringExtra("CANVAS_CODE"));
        // Only the presence of ISALLOWED_POJO is checked, not its contents.
        assertTrue(player.getSerializableExtra("ISALLOWED_POJO") != null);
    }
}
