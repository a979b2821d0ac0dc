package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** The Home tab of MainActivity: the tabs and the default tab's page from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void homeShowsTabsAndRowsOfTheDefaultTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> {
            TabLayout tabs = root.findViewById(R.id.tabLayout);
            return tabs != null && tabs.getTabCount() > 1 && texts(root).contains("Top 10 This Week");
        });
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getTabCount());
        assertEquals("Premium", tabs.getTabAt(0).getText().toString());
        assertEquals("Originals", tabs.getTabAt(1).getText().toString());
        List<String> seen = texts(root);
        assertTrue(seen.toString(), seen.contains("Trending Now"));
        assertTrue(seen.toString(), seen.contains("New Releases"));
        assertTrue(seen.toString(), seen.contains("Top 10 This Week"));
    }
}
