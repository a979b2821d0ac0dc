package in.priretec.app.nui2.reelsScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import in.priretec.app.R;

/** The reels feed (ReelsActivity hosting ReelsFragment) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReelsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    @Test
    public void showsTheReelsOnePerPageAndPlaysTheFirst() throws Exception {
        ActivityController<ReelsActivity> c = Robolectric.buildActivity(ReelsActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.reelsRecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && item(list, 0) != null);

        View first = item(list, 0);
        assertEquals("240", ((TextView) first.findViewById(R.id.reelViewCountText)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.reelLikeCountText)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Player player = ((PlayerView) first.findViewById(R.id.reelPlayerView)).getPlayer();
        assertNotNull(player);
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString()
                .endsWith("/rv-2003.mp4"));
    }
}
