/*
 * Launches MainActivity under Robolectric against the ApiServer started once for the class, and
 * checks the Home tab's tabs, each tab type's page, the screens a tap opens, the push intents that
 * pick a tab, and the web tab. Screens.idleUntil runs the main looper until the expected texts
 * appear under the page container. Each test launches through launch(), which records the
 * controller so stop() can pause and stop every screen after the test. Tests that open other
 * screens read the intent Robolectric recorded, and nothing is actually launched.
 */
package home;

import static home.Screens.find;
import static home.Screens.idleUntil;
import static home.Screens.texts;
import static home.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;

/** The Home tab of MainActivity: its tabs, each tab type's page and push intents, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Kept so tests can reach the server's store and base URL.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Static, because the launch helpers are static. stop() empties it after each test.
     */
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    private static MainActivity launch(Intent intent) {
        // setup() drives the activity to a resumed, visible state before the test reads its views.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Stops the screens, as leaving them does: they leave the EventBus, which outlives the test. */
    @After
    public void stop() {
        // Pause then stop, the order an activity goes through when it is left.
        for (ActivityController<MainActivity> controller : launched) controller.pause().stop();
        launched.clear();
    }

    private static TabLayout tabs(MainActivity activity) {
        return activity.findViewById(R.id.tabLayout);
    }

    private static View page(MainActivity activity) {
        return activity.findViewById(R.id.llFragmentContainer);
    }

    /** Launches MainActivity and waits for the server's tabs and the default tab's rows. */
    private static MainActivity launchHome() throws InterruptedException {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // More than one tab means the tab list has arrived. The "Top 10 This Week" row means the
        // default tab's page has loaded.
        idleUntil(() -> tabs(activity) != null && tabs(activity).getTabCount() > 1
                && texts(page(activity)).contains("Top 10 This Week"));
        return activity;
    }

    /**
     * Selects every tab whose text equals title. If none matches, nothing changes. A null shown
     * ends the wait at once, apart from the final idle. A shown text that never appears returns
     * after idleUntil's 20 s without failing here.
     */
    private static void select(MainActivity activity, String title, String shown) throws InterruptedException {
        TabLayout tabs = tabs(activity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        idleUntil(() -> shown == null || texts(page(activity)).contains(shown));
    }

    @Test
    public void homeShowsTabsAndRowsOfTheDefaultTab() throws Exception {
        MainActivity activity = launchHome();
        TabLayout tabs = tabs(activity);
        // The server defines seven tabs. Premium is first and is the default, and Rent is last, at
        // index 6.
        assertEquals(7, tabs.getTabCount());
        assertEquals("Premium", tabs.getTabAt(0).getText().toString());
        assertEquals("Originals", tabs.getTabAt(1).getText().toString());
        assertEquals("Rent", tabs.getTabAt(6).getText().toString());
        assertTrue(texts(page(activity)).containsAll(java.util.Arrays.asList(
                "Trending Now", "New Releases", "Top 10 This Week", "Binge-worthy Series", "Watch Free")));
    }

    @Test
    public void eachTabTypeShowsItsPage() throws Exception {
        MainActivity activity = launchHome();
        select(activity, "Originals", "Binge-worthy Series");
        // The Originals page replaces the default page, so the default page's rows are gone.
        assertFalse(texts(page(activity)).contains("Top 10 This Week"));
        select(activity, "Imli", "Stories to Listen");
        select(activity, "Live", "Priretec Live: Music Night");
        select(activity, "Rent", "Rent Now");
        // Flaunt first opens a warning dialog, so there is no page text to wait for.
        select(activity, "Flaunt", null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // Continuing past the warning loads the Flaunt page, which shows a New Releases row.
        warning.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> texts(page(activity)).contains("New Releases"));
        assertTrue(texts(page(activity)).contains("New Releases"));
    }

    @Test
    public void flauntWarningDeclinedGoesBackToTheFirstTab() throws Exception {
        MainActivity activity = launchHome();
        select(activity, "Flaunt", null);
        // Cancelling the warning moves the selection back to tab 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idleUntil(() -> tabs(activity).getSelectedTabPosition() == 0);
        assertEquals(0, tabs(activity).getSelectedTabPosition());
    }

    @Test
    public void tappingAPosterOpensTheTitlesDetails() throws Exception {
        MainActivity activity = launchHome();
        // The row root is the grandparent of its title text view, the same layout depth the
        // see-all test relies on.
        View row = (View) withText(page(activity), "New Releases").getParent().getParent();
        RecyclerView list = find(row, RecyclerView.class);
        // The posters are bound after the row appears, so the test waits for the list to have
        // children before tapping.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        // The slug of the first New Releases item.
        assertEquals("desert-static-2025", next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void aRowsMoreOpensViewMoreOfItsCategory() throws Exception {
        MainActivity activity = launchHome();
        View row = (View) withText(page(activity), "Top 10 This Week").getParent().getParent();
        row.findViewById(R.id.llSeeAllBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewMoreByCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The see-all button passes both the category slug and its shown title.
        assertEquals("top-10-this-week", next.getStringExtra("UI_CATEGORY"));
        assertEquals("Top 10 This Week", next.getStringExtra("UI_CATEGORY_TITLE"));
    }

    @Test
    public void signedInUserSeesContinueWatching() throws Exception {
        // Signs in before launch, so the home screen starts signed in.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9820000001");
        JsonObject watched = new JsonObject();
        watched.addProperty("mediaId", "m1009");
        watched.addProperty("seekTime", 120);
        // The watch history is added to the server's store before launch, so it is already in
        // place when the signed-in home screen loads.
        server.store().user("9820000001").watchHistory.add(watched);
        MainActivity activity = launchHome();
        idleUntil(() -> texts(page(activity)).contains("Continue Watching"));
        assertTrue(texts(page(activity)).contains("Continue Watching"));
    }

    @Test
    public void signedOutUserSeesNoContinueWatching() throws Exception {
        MainActivity activity = launchHome();
        // launchHome has already waited for the default rows, so the page has loaded when the row
        // is checked.
        assertFalse(texts(page(activity)).contains("Continue Watching"));
    }

    /**
     * Builds an intent like one from a push notification: fromPush plus the data map under
     * dataFromFCM. canvasCode is added only when it is given.
     */
    private static Intent push(String type, String canvasCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("type", type);
        if (canvasCode != null) data.put("canvasCode", canvasCode);
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fromPush", true).putExtra("dataFromFCM", data);
    }

    private static String selectedTab(MainActivity activity) {
        TabLayout tabs = tabs(activity);
        // Returns null when the tab layout is not yet inflated or no tab is selected, which is
        // position -1.
        return tabs == null || tabs.getSelectedTabPosition() < 0 ? null
                : String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void pushTabLandingSelectsTheTabOfItsCanvas() throws Exception {
        // TAB_LANDING uses the canvas code to choose the tab. IMLI leads to the Imli tab.
        MainActivity activity = launch(push("TAB_LANDING", "IMLI"));
        idleUntil(() -> "Imli".equals(selectedTab(activity)) && texts(page(activity)).contains("Stories to Listen"));
        assertEquals("Imli", selectedTab(activity));
        assertTrue(texts(page(activity)).contains("Stories to Listen"));
    }

    @Test
    public void pushLivePageSelectsTheLiveTab() throws Exception {
        // LIVE_PAGE chooses the Live tab without a canvas code.
        MainActivity activity = launch(push("LIVE_PAGE", null));
        idleUntil(() -> "Live".equals(selectedTab(activity)) && texts(page(activity)).contains("Priretec Live: Music Night"));
        assertEquals("Live", selectedTab(activity));
    }

    @Test
    public void webTabShowsTheServersPage() throws Exception {
        MainActivity activity = launchHome();
        // The U99 tab hosts a WebView, so the test waits until the WebView exists and has a loaded
        // URL.
        select(activity, "U99", null);
        idleUntil(() -> find(page(activity), WebView.class) != null
                && shadowOf(find(page(activity), WebView.class)).getLastLoadedUrl() != null);
        String url = shadowOf(find(page(activity), WebView.class)).getLastLoadedUrl();
        assertEquals(server.url() + "/u99/index.html", url);
        // Fetches the same URL over HTTP to check that the server really serves the page's
        // heading. try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>U99 Shorts</h1>"));
        }
    }
}
