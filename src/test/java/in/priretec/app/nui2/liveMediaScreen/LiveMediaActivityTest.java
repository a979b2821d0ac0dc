/*
 * Runs LiveMediaActivity and LivePlayerActivity under Robolectric against the backend that
 * TestBackend starts. The tests drive both screens through taps and read back views, started
 * intents, dialogs and toasts. openLiveShows builds the list screen and waits for its first row.
 * row scrolls a position into view before returning its item view, so openLiveShows must run
 * before row or title. Each test first signs in a user or none, because the account decides what a
 * tap leads to: the player, the subscribe dialog, the sign-in sheet or a toast. qualityOf checks
 * TrackFormatter's label for a bare video track without any screen.
 */
package in.priretec.app.nui2.liveMediaScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.core.util.LoginWarningSheet;
import app.core.util.SubscribeWarningDialog;
import app.track.TrackFormatter;
import backend.TestBackend;
import in.priretec.app.R;

/** The live shows list (LiveMediaActivity) and the live player against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test so the screens' requests have a server to reach; the other
        // test classes call the same start.
        TestBackend.start();
    }

    /**
     * Both fields are set by openLiveShows; JUnit makes a new instance per test, so they start
     * null in each test.
     */
    private LiveMediaActivity activity;
    private RecyclerView list;

    private void openLiveShows() throws InterruptedException {
        activity = Robolectric.buildActivity(LiveMediaActivity.class).setup().get();
        list = activity.findViewById(R.id.liveMediaRecyclerView);
        // Waits until the adapter has items and row 0 has a view holder, meaning the list has been
        // laid out as well as filled, so row(0) will not get a null holder.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
    }

    private View row(int position) {
        // Scrolling and then idling the main looper lets RecyclerView lay out the row; a row that
        // is off screen has no view holder, and itemView would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        // Reads the row's description text view, which holds the show's title.
        return ((TextView) row.findViewById(R.id.liveMediaDescriptionText)).getText().toString();
    }

    @Test
    public void listsTheLiveShowsAndPlaysTheStreamOfOne() throws Exception {
        // The number names an account in the backend; signing in before the screen opens lets the
        // screen see the session.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9850000010");
        openLiveShows();
        // The backend lists three live shows; row 0 is live and playable, row 1 needs a plan and
        // row 2 is not yet live, as the other tests use them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Priretec Live: Music Night", title(row(0)));

        row(0).performClick();
        // The click's outcome arrives asynchronously, so the test polls with peek, which leaves
        // the intent in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The content id in the extra is what the player screen uses, so the same intent is handed
        // to LivePlayerActivity below.
        assertEquals("lcc3001", intent.getStringExtra("CONTENT_ID"));

        LivePlayerActivity playerScreen = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        // Idling lets the player screen finish posted setup work before the PlayerView is asked
        // for its player.
        shadowOf(Looper.getMainLooper()).idle();
        Player player = ((PlayerView) playerScreen.findViewById(R.id.livePlayerView)).getPlayer();
        assertNotNull(player);
        // start() is called again here for the server's base URL; the media item's URI must be
        // that URL plus the show's playlist path.
        assertEquals(TestBackend.start().url() + "/lv-3001.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // the stream (an HLS playlist on the media host) loads and plays
        assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getPlayerError() == null));
        View brightness = playerScreen.findViewById(R.id.brightnessSeekBar);
        // The brightness slider must be visible, laid out with a height, and rotated away from the
        // default rotation of 0.
        assertTrue(brightness.isShown() && brightness.getHeight() > 0 && brightness.getRotation() != 0);
    }

    @Test
    public void aUserWithoutAPlanGetsTheSubscribePrompt() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9850000011");
        openLiveShows();
        assertEquals("Crimson Alibi: Live Premiere", title(row(1)));

        row(1).performClick();
        // The dialog appears only after the server answers, so the test polls until ShadowDialog
        // has recorded one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof SubscribeWarningDialog);
        assertTrue(prompt.isShowing());
        // null means the tap started no screen: the prompt replaced the player.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() throws Exception {
        // No signIn call, so the tap on a live show meets a signed-out session.
        openLiveShows();
        row(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginWarningSheet);
    }

    @Test
    public void aShowNotYetLiveIsNotChecked() throws Exception {
        openLiveShows();
        assertEquals("Kitchen Wars: Live Cook-off", title(row(2)));
        row(2).performClick();
        // A show that is not yet live gets this toast, and no dialog follows, so no sign-in or
        // plan check runs for it even when signed out.
        assertEquals("This content is yet to go live. Stay tuned!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private static String qualityOf(int width, int height) {
        // Builds an ExoPlayer Format carrying only an H.264 mime type and a size, then passes it
        // through describe and qualityLabel, as the player would for a track.
        Format track = new Format.Builder().setSampleMimeType("video/avc").setWidth(width).setHeight(height).build();
        return TrackFormatter.qualityLabel(TrackFormatter.describe(track));
    }

    @Test
    public void aQhdTrackIsNotOfferedAsTheLowest2GQuality() {
        // 256x144 must map to "2G", while 2560x1440 must map to some other label.
        assertEquals("2G", qualityOf(256, 144));
        assertNotEquals("2G", qualityOf(2560, 1440));
    }
}
