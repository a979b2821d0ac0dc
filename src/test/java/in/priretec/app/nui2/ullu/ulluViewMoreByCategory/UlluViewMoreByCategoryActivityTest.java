/*
 * Tests the partner view-more grid. The test opens it with a category key and display title, polls
 * until the progress bar hides, lays out the list, checks the items, and clicks the first to reach
 * its title page. The expected title and slug come from the media record in the backend store.
 */
package in.priretec.app.nui2.ullu.ulluViewMoreByCategory;

import static home.Screens.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.databinding.AppBarProgressListBinding;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;

/** The partner section's "view more" grid: a category's titles from the server; a title opens its page. */
@RunWith(RobolectricTestRunner.class)
public class UlluViewMoreByCategoryActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * All three extras are strings, IS_PPV included.
     */
    private static UlluViewMoreByCategoryActivity open(String category) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UlluViewMoreByCategoryActivity.class)
                .putExtra("UI_CATEGORY", category).putExtra("UI_CATEGORY_TITLE", "Binge-worthy").putExtra("IS_PPV", "false");
        UlluViewMoreByCategoryActivity activity = Robolectric.buildActivity(UlluViewMoreByCategoryActivity.class, intent).setup().get();
        AppBarProgressListBinding binding = binding(activity);
        // Polls up to 500 times, about ten milliseconds apart, while the progress bar is visible.
        // If it never hides, the loop simply ends and the assertion below fails instead.
        for (int i = 0; i < 500 && binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getChildAt(1) needs at least two items to be on screen, which matches the count checked
        // in the test.
        assertTrue(onScreen(binding.recyclerView) && onScreen(binding.recyclerView.getChildAt(1)));
        // Laid out by hand at 1080 by 1920 so the item views exist for clicking.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Looks the field up on the activity class named here, not on the runtime class.
     */
    private static AppBarProgressListBinding binding(UlluViewMoreByCategoryActivity activity) throws Exception {
        Field f = UlluViewMoreByCategoryActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (AppBarProgressListBinding) f.get(activity);
    }

    @Test
    public void theCategoryShowsItsTitlesAndATitleOpensItsPage() throws Exception {
        UlluViewMoreByCategoryActivity activity = open("binge-worthy-series");
        AppBarProgressListBinding binding = binding(activity);
        // The toolbar shows the UI_CATEGORY_TITLE extra given in open, not a title from the
        // server.
        assertEquals("Binge-worthy", binding.appBar.getTitle());
        // The binge-worthy-series category is expected to hold two titles.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        View first = binding.recyclerView.getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.titleText)).getText().toString();
        // The first item is expected to be the media record with id m1009.
        assertEquals(TestBackend.start().store().find("media", "id", "m1009").get("title").getAsString(), title);

        first.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UlluMediaLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestBackend.start().store().find("media", "id", "m1009").get("titleYearSlug").getAsString(), next.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
