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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;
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
    public void theReelsTabShowsTheReelsFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.reels);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertTrue(String.valueOf(shown), shown instanceof ReelsFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.reelsRecycler);
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aSharedReelOpensFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
