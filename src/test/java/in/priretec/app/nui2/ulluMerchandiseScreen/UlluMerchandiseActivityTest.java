/*
 * Tests that the merchandise page shows its title from a string resource and finishes when its
 * logo image is clicked.
 */
package in.priretec.app.nui2.ulluMerchandiseScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;
import in.priretec.app.R;

/** The merchandise page: a static screen with its title; the close button leaves it. */
@RunWith(RobolectricTestRunner.class)
public class UlluMerchandiseActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void thePageShowsItsTitleAndCloses() {
        UlluMerchandiseActivity activity = Robolectric.buildActivity(UlluMerchandiseActivity.class).setup().get();
        // The title must equal the R.string.partner_merchandise text.
        assertEquals(activity.getString(R.string.partner_merchandise), activity.binding.titleText.getText().toString());

        // The logo image acts as the close button.
        activity.binding.logoImage.performClick();

        assertTrue(activity.isFinishing());
    }
}
