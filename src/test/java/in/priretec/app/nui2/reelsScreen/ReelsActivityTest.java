package in.priretec.app.nui2.reelsScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;

/** The reels feed (ReelsActivity hosting ReelsFragment) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReelsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Returns null while the item has no bound view holder, for example before layout or after it
     * scrolls out.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static RecyclerView openReels() throws InterruptedException {
        ActivityController<ReelsActivity> c = Robolectric.buildActivity(ReelsActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.reelsRecycler);
        // Waits for exactly three items and a bound first item, so a partly loaded feed is never
        // returned.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && item(list, 0) != null);
        return list;
    }

    private static String mediaUri(View item) {
        Player player = ((PlayerView) item.findViewById(R.id.reelPlayerView)).getPlayer();
        // A null result means the item holds no player, which the tests use to see where playback
        // moved.
        return player == null ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static String likes(RecyclerView list) {
        // Always reads the first item, which the tests assume is bound.
        return ((TextView) item(list, 0).findViewById(R.id.reelLikeCountText)).getText().toString();
    }

    @Test
    public void showsTheReelsOnePerPageSwipingPlaysTheNextAndItsTitleOpens() throws Exception {
        // the second reel's views so far (other tests' plays count too)
        String views = TestBackend.get("/r/api/ullu2/reel/page/cdiOpn?page=0&size=10&reelId=r2002", null).getAsJsonArray("content")
                .get(0).getAsJsonObject().getAsJsonObject("meta").getAsJsonObject("viewCounts").get("count").getAsString();
        RecyclerView list = openReels();
        View first = item(list, 0);

        // Advances 1600 ms of main-looper time, past the first reel's 1.5-second delayed start, so
        // the first item holds a player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(TestBackend.start().url() + "/rv-2003.mp4", mediaUri(first));

        list.smoothScrollToPosition(1);
        // Each poll advances the looper by 100 ms so the scroll and the player handover can
        // finish.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return item(list, 1) != null && mediaUri(item(list, 1)) != null;
        });
        assertEquals(TestBackend.start().url() + "/rv-2002.mp4", mediaUri(item(list, 1)));
        // The view count shown must equal the count read from the server before the screen opened.
        assertEquals(views, ((TextView) item(list, 1).findViewById(R.id.reelViewCountText)).getText().toString());

        item(list, 1).findViewById(R.id.reelDisplayButton).performClick();
        // The title button starts the media landing screen with the reel's slug in
        // TITLE_YEAR_SLUG.
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("crimson-alibi-2024", next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void swipingOnBeforeTheFirstReelStartsLeavesThePlayerOnTheReelInView() throws Exception {
        RecyclerView list = openReels();
        PlayerView first = item(list, 0).findViewById(R.id.reelPlayerView);

        // the user swipes before the first reel's delayed start (1.5 s) has run
        list.smoothScrollToPosition(1);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return item(list, 1) != null && mediaUri(item(list, 1)) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertEquals(TestBackend.start().url() + "/rv-2002.mp4", mediaUri(item(list, 1)));
        // The first item's view holds no player afterwards, so the delayed start did not attach
        // one to it after the swipe.
        assertNull(first.getPlayer());
    }

    @Test
    public void aLikeOfASignedInUserIsKeptByTheServer() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9850000001");
        RecyclerView list = openReels();
        int before = Integer.parseInt(likes(list));

        item(list, 0).findViewById(R.id.reelLikeContainer).performClick();
        // The like shows on screen at once, before any server reply.
        assertEquals(String.valueOf(before + 1), likes(list));

        // the server counts it: a fresh screen shows the new count once the like has arrived
        long end = System.currentTimeMillis() + 15000;
        // Each new screen reloads the counts, so reopening until the count shows or 15 seconds
        // pass gives the like time to reach the server.
        RecyclerView again = openReels();
        while (!likes(again).equals(String.valueOf(before + 1)) && System.currentTimeMillis() < end) {
            again = openReels();
        }
        assertEquals(String.valueOf(before + 1), likes(again));
    }

    @Test
    public void aLikeWithoutSignInIsNotCountedByTheServer() throws Exception {
        RecyclerView list = openReels();
        String before = likes(list);
        item(list, 0).findViewById(R.id.reelLikeContainer).performClick();

        // Pumps the main looper for a full wall-clock second so any request the like would send
        // has had time to go out before a fresh screen is read.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before, likes(openReels()));
    }

    @Test
    public void sharingAReelOffersItsLinkToOtherApps() throws Exception {
        RecyclerView list = openReels();
        item(list, 0).findViewById(R.id.reelDetailsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Sharing starts a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text holds the reel's title and a link whose query is URL-encoded, so the
        // reel id shows as reelId%3Dr2003.
        assertTrue(text, text.contains("Behind the scenes: Kitchen Wars") && text.contains("reelId%3Dr2003"));
    }
}
