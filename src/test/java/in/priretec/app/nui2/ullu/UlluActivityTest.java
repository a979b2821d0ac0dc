/*
 * Tests the partner section's home screen in a Robolectric activity, with a backend started once
 * per class and its data store read for expected values. Most tests call open, which builds the
 * activity and waits until the home fragment has its six rows and a visible slider. Private views
 * are reached through each fragment's or activity's "binding" field by reflection. Lists and
 * pagers are measured and laid out by hand so their item views exist and can be clicked. Clicks
 * are checked by the intent left in the activity's queue of started activities.
 */
package in.priretec.app.nui2.ullu;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.databinding.CategorySectionBinding;
import app.databinding.ControlBarBinding;
import app.databinding.FragmentUlluHomeBinding;
import app.databinding.RecyclerTextBinding;
import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.moreScreen.MoreTestSupport;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import in.priretec.app.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;
import in.priretec.app.nui2.ullu.ulluViewMoreByCategory.UlluViewMoreByCategoryActivity;

/** The partner section: its home page from the server (slider, rows), a title's page, a row's "more", its plans. */
@RunWith(RobolectricTestRunner.class)
public class UlluActivityTest {

    /**
     * Static so slugOf can read the backend's store; set once in startBackend before any test
     * runs.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the field
     * must be declared there. A missing name throws NoSuchFieldException, and a wrong T fails with
     * ClassCastException at the caller's assignment, not here.
     */
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T t = (T) f.get(o);
        return t;
    }

    /**
     * The home page is whatever fragment sits in R.id.llMainContainer. If none is there, field
     * throws NullPointerException on o.getClass().
     */
    private static FragmentUlluHomeBinding home(UlluActivity activity) throws Exception {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.llMainContainer);
        return field(page, "binding");
    }

    /**
     * Every test that needs loaded home content starts here. The rows and slider arrive from the
     * server after setup returns, so the method blocks on them.
     */
    private static UlluActivity open() throws Exception {
        UlluActivity activity = Robolectric.buildActivity(UlluActivity.class).setup().get();
        FragmentUlluHomeBinding home = home(activity);
        // Six matches the row list asserted in the home-page test. Both conditions are needed,
        // since rows and slider can show up at different times.
        waitFor(() -> home.sectionsLayout.getChildCount() == 6 && home.sliderLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Depth-first and parent first, children in index order, so element 0 of a row is its topmost
     * text, the row title. A view with no text anywhere gives an empty list, and get(0) on it
     * throws.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * A RecyclerView creates its item views only on layout, so without this getChildAt returns
     * null. 1080 by 600 is enough to lay out at least the first item. Returns the same list so
     * calls can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }

    /**
     * Reads the expected slug from the media record in the store, so the test does not hard-code
     * it.
     */
    private static String slugOf(String mediaId) {
        return server.store().find("media", "id", mediaId).get("titleYearSlug").getAsString();
    }

    @Test
    public void theMoreMenuOpensThePartnerSection() {
        // The menu reads the remote config switch when it is built; its defaults are set by the home
        // page, which the first start shows after the menu: the next start has them.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.moreFragment).requireView();

        // Finds the menu row by its visible text.
        MoreTestSupport.clickRow(menu, "Ullu");

        // getNextStartedActivity removes and returns the oldest queued intent, so each check sees
        // the activity started by the click just before it.
        assertEquals(UlluActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomePageShowsTheSliderAndRowsAndAPosterOpensItsTitlePage() throws Exception {
        UlluActivity activity = open();
        FragmentUlluHomeBinding home = home(activity);

        // The slider's first child is its ViewPager. Two slides are expected.
        assertEquals(2, ((ViewPager) home.imageSlider.getChildAt(0)).getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        // One title per row: the first text under each row view.
        for (int i = 0; i < home.sectionsLayout.getChildCount(); i++) titles.add(texts(home.sectionsLayout.getChildAt(i)).get(0));
        // The duplicate "Binge-worthy Series" is expected. The home page keeps two rows with the
        // same title as separate rows.
        assertEquals(List.of("Trending Now", "New Releases", "Top 10 This Week", "Binge-worthy Series", "Watch Free", "Binge-worthy Series"), titles);

        // Row index 1 is New Releases, which the previous assertion fixed. getBinding returns the
        // binding already attached to that row view.
        RecyclerTextBinding newReleases = DataBindingUtil.getBinding(home.sectionsLayout.getChildAt(1));
        assertEquals(4, laidOut(newReleases.recyclerView).getAdapter().getItemCount());
        // The first poster of New Releases is expected to be the title with id m1008, as the slug
        // check below shows.
        newReleases.recyclerView.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UlluMediaLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(slugOf("m1008"), next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void aRowsMoreOpensItsViewMoreList() throws Exception {
        UlluActivity activity = open();
        RecyclerTextBinding top10 = DataBindingUtil.getBinding(home(activity).sectionsLayout.getChildAt(2));
        // In the Top 10 row, the first item's topmost text is its rank, "1".
        assertEquals("1", texts(laidOut(top10.recyclerView).getChildAt(0)).get(0));

        top10.viewMoreButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UlluViewMoreByCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The view-more screen gets both the category key and the row's display title as extras.
        assertEquals("top-10-this-week", next.getStringExtra("UI_CATEGORY"));
        assertEquals("Top 10 This Week", next.getStringExtra("UI_CATEGORY_TITLE"));
    }

    @Test
    public void aSlideOpensItsTitlePage() throws Exception {
        UlluActivity activity = open();
        ViewPager pager = (ViewPager) home(activity).imageSlider.getChildAt(0);
        // The pager is laid out as a 1080 square so that its first slide view exists to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1080);

        pager.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UlluMediaLandingActivity.class.getName(), next.getComponent().getClassName());
        // The first slide is expected to be the title with id m1009.
        assertEquals(slugOf("m1009"), next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void aSignedInUserGetsContinueWatchingAndThePlansButton() throws Exception {
        // Signing in and adding the history entry come before open, so the home page sees both
        // when it loads. seekTime 90 is in seconds.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9890000101");
        JsonObject watched = new JsonObject();
        watched.addProperty("mediaId", "m1006");
        watched.addProperty("seekTime", 90);
        server.store().user("9890000101").watchHistory.add(watched);
        UlluActivity activity = open();
        FragmentUlluHomeBinding home = home(activity);
        // The activity's own binding is the control bar, and its third icon is the plans button.
        ControlBarBinding bar = field(activity, "binding");
        // open does not wait for these two signed-in extras, so this second wait is needed. One
        // history entry gives exactly one continue-watching row.
        waitFor(() -> home.continueWatchingLayout.getChildCount() == 1 && bar.iconThird.getVisibility() == View.VISIBLE);

        CategorySectionBinding row = DataBindingUtil.getBinding(home.continueWatchingLayout.getChildAt(0));
        RecyclerView list = laidOut(row.recyclerView);
        // m1006 is expected to show the title "Glass Houses".
        assertTrue(texts(list.getChildAt(0)).contains("Glass Houses"));
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The 90-second seekTime becomes 90000 ms in the player intent. A missing extra reads as
        // the default 0 and fails the check.
        assertEquals(90000L, play.getLongExtra("PLAYER_POSITION", 0));

        bar.iconThird.performClick();
        assertEquals(UlluSubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutUserGetsNeitherContinueWatchingNorThePlansButton() throws Exception {
        UlluActivity activity = open();
        ControlBarBinding bar = field(activity, "binding");
        // No extra wait is needed here. Once open has waited for the full home page, the
        // signed-out case should still have no continue-watching row and a GONE plans button.
        assertEquals(0, home(activity).continueWatchingLayout.getChildCount());
        assertEquals(View.GONE, bar.iconThird.getVisibility());
    }
}
