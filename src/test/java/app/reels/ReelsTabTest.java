/*
 * Drives MainActivity's bottom navigation to the Reels tab and checks three things: the reels the
 * server sends, playback of the reel in view, and likes. A second test opens the tab on a shared
 * reel. The main looper is idled by hand after each UI step, since Robolectric runs posted work
 * only when told to. A like is checked twice: on screen at once, then on the server by reading the
 * reel page with the user's token.
 */
package app.reels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** The Reels tab of the main screen's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class ReelsTabTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theReelsTabShowsTheReelsFromTheServerAndTheReelInViewCanBeLiked() throws Exception {
        // The token is kept so likedOnTheServer can query the server as this user.
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9876500301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.reels);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The assert message shows which fragment is there when it is not the reels one.
        assertTrue(String.valueOf(shown), shown instanceof ReelsFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.reelsRecycler);
        // Polls for up to 15 s for the first page; a count other than 3 after the deadline fails
        // the assert below.
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, list.getAdapter().getItemCount());

        // the reel in view plays (its poster gives way to the video) and keeps its like button on screen
        View first = playing(list, 0);
        assertTrue(first.findViewById(R.id.reelLikeContainer).isShown());
        assertTrue(first.findViewById(R.id.reelLikeContainer).getHeight() > 0);

        // Smooth scrolling moves only as the looper advances; playing() advances it in 50 ms steps
        // until row 1 rests at the top.
        list.smoothScrollToPosition(1);
        View second = playing(list, 1);
        View like = second.findViewById(R.id.reelLikeContainer);
        assertTrue(like.isShown());
        assertTrue(like.getHeight() > 0);

        TextView likes = second.findViewById(R.id.reelLikeCountText);
        int before = Integer.parseInt(likes.getText().toString());
        like.performClick();
        // The count changes before any server reply, so it is asserted without waiting; the
        // server's state is polled afterwards.
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        assertTrue(TestBackend.waitFor(() -> likedOnTheServer(token, 1)));
    }

    /** The item at the position once the list has come to rest on it and its poster has gone. */
    private static View playing(RecyclerView list, int position) throws InterruptedException {
        assertTrue(TestBackend.waitFor(() -> {
            // idleFor moves the looper's clock forward, so delayed work such as the scroll
            // animation and the hiding of the poster gets to run. idle() alone runs only what is
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // A top of 0 means the row has come to rest in place; a GONE poster means the video
            // has taken over.
            return h != null && h.itemView.getTop() == 0 && h.itemView.findViewById(R.id.reelPosterView).getVisibility() == View.GONE;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the server's reel page, asked with the user's token, says the user likes its reel at the index. */
    private static boolean likedOnTheServer(Token token, int index) {
        // The index counts from 0 within the first page of up to 10 reels, so index 1 is the
        // second reel, the one liked above.
        JsonObject reel = TestBackend.get("/r/api/ullu2/reel/page/cdiOpn?page=0&size=10", token)
                .getAsJsonArray("content").get(index).getAsJsonObject();
        return reel.getAsJsonObject("userStat").get("like").getAsBoolean();
    }

    @Test
    public void aSharedReelOpensFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There is no sign-in here. The shared reel id is passed straight in, and its row is
        // expected at position 0 with the server's view count text.
        main.showReelFragment("r2001");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = main.findViewById(R.id.reelsRecycler);
        long end = System.currentTimeMillis() + 15000;
        while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("48k", ((TextView) first.findViewById(R.id.reelViewCountText)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
