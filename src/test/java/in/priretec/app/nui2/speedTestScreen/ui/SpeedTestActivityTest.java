/*
 * Drives the speed test screen through one full run against the backend started once for the
 * class. The test taps Start, waits until the end-of-test area becomes visible, then checks that
 * both result labels are on screen. It also checks that the download and upload texts each carry a
 * number with exactly two decimals, and that the server-selection page stays hidden.
 */
package in.priretec.app.nui2.speedTestScreen.ui;

import static home.Screens.onScreen;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.TestBackend;
import in.priretec.app.R;

/** The More menu's speed test: download and upload measured against the media files host. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void measuresDownloadThenUploadAndOffersTheResults() throws Exception {
        ActivityController<SpeedTestActivity> controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        SpeedTestActivity test = controller.get();

        assertTrue(onScreen(test.findViewById(R.id.start)));
        test.findViewById(R.id.start).performClick();
        // The measurement finishes asynchronously, so the result area is polled through waitFor
        // rather than checked right after the click.
        assertTrue(waitFor(() -> test.findViewById(R.id.endTestArea).getVisibility() == View.VISIBLE));
        assertTrue(onScreen(test.findViewById(R.id.dlText)) && onScreen(test.findViewById(R.id.ulText)));

        assertTrue(((TextView) test.findViewById(R.id.txDown)).getText().toString().matches("Download: \\d+\\.\\d\\d Mbps"));
        assertTrue(((TextView) test.findViewById(R.id.txUpl)).getText().toString().matches("Upload: \\d+\\.\\d\\d Mbps"));
        assertEquals(View.GONE, test.findViewById(R.id.page_serverSelect).getVisibility());
        controller.destroy();
    }
}
