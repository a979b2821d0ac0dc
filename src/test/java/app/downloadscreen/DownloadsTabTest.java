/*
 * Robolectric tests of the Downloads tab, the downloaded-episodes screen and the offline player,
 * run against the Application's own ObjectBox store. Each test seeds DownloadParentPojo rows, and
 * some also DownloadChildPojo or DownloadQueuePojo rows. Their media paths point at mp4 files
 * copied from the backend into app storage. Each test then opens MainActivity on the Downloads tab
 * and clicks rows or icons. A DownloadBackgroundService is created and started before every test
 * and destroyed after it. Results are checked in the store, on disk, in toasts and in the intents
 * the screens start.
 */
package app.downloadscreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.DownloadedEpisodesActivity;
import in.priretec.app.nui2.downloadScreen.DownloadedPlayerActivity;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.nui2.mainScreen.MainActivity;
import io.objectbox.BoxStore;

/** Job 2 of the downloads: the Downloads tab, a series' episodes, deleting, and the offline player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt for each test, so every test starts with a freshly created service.
     */
    private ServiceController<DownloadBackgroundService> service;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void startService() {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(DownloadBackgroundService.class).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /**
     * The app's own store, so rows put here are the rows the screens read.
     */
    private BoxStore box() {
        return ((Application) context).getBoxStore();
    }

    /** A video of the stand-in server, saved in app storage as the download service saves it. */
    private File videoFile(String name) throws Exception {
        // Every seeded item gets a copy of the same served video under its own file name,
        // replacing any earlier copy. The host comes from the ApiServer that TestBackend.start()
        // returns.
        File f = new File(context.getFilesDir(), name);
        try (InputStream in = new URL(TestBackend.start().url() + "/video/mv-1004-main-hi-q1.mp4").openStream()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }

    /**
     * Seeds one movie. The parent id, title and single-media flag are set both on the parent row
     * and on the DownloadRequestEvent stored in it as JSON. The completed flag decides whether the
     * download counts as finished or still running.
     */
    private DownloadParentPojo movie(boolean completed) throws Exception {
        DownloadRequestEvent event = new DownloadRequestEvent();
        event.setSingleMedia(true);
        event.setParentMediaId("m1004");
        event.setParentMediaTitle("Paper Kites");
        DownloadParentPojo p = new DownloadParentPojo();
        p.setParentMediaId("m1004");
        p.setParentMediaTitle("Paper Kites");
        p.setSingleMedia(true);
        // Group id 7 matches the queue rows built in the pause and cancel tests.
        p.setGroupDownloadId(7);
        p.setDownloadRequestEventPojo(new Gson().toJson(event));
        // The path is kept on the row, so later checks can compare it with the player's URI and
        // confirm the file's deletion.
        p.setMediaFileUrl(videoFile("m1004.mp4").getPath());
        p.setDownloadCompleted(completed);
        box().boxFor(DownloadParentPojo.class).put(p);
        return p;
    }

    /**
     * Seeds a completed two-episode series. It puts one parent row, whose episode count is the
     * string "2", and one child row per episode. The children are numbered 1 and 2 in season "1",
     * and each has its own copied video file.
     */
    private void series() throws Exception {
        DownloadParentPojo p = new DownloadParentPojo();
        p.setParentMediaId("m1009");
        p.setParentMediaTitle("The Night Shift");
        p.setEpisodeCount("2");
        p.setDownloadCompleted(true);
        box().boxFor(DownloadParentPojo.class).put(p);
        String[][] episodes = {{"e1009-1-1", "Graveyard Hours"}, {"e1009-1-2", "Red Light"}};
        for (int i = 0; i < episodes.length; i++) {
            DownloadChildPojo c = new DownloadChildPojo();
            c.setParentMediaId("m1009");
            c.setParentMediaTitle("The Night Shift");
            c.setEpisodeId(episodes[i][0]);
            c.setEpisodeTitle(episodes[i][1]);
            c.setEpisodeNumber(i + 1);
            c.setSeasonNumber("1");
            c.setEpisodeMediaUrl(videoFile(episodes[i][0] + ".mp4").getPath());
            c.setAllDownloadCompleted(true);
            box().boxFor(DownloadChildPojo.class).put(c);
        }
    }

    /** MainActivity with its Downloads tab selected, as the bottom navigation opens it. */
    private MainActivity openTab() throws InterruptedException {
        // Selecting the download item on the bottom navigation opens the tab as a tap would. The
        // wait then ends once the list has an adapter and at least one laid-out row.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.download);
        waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getChildCount() > 0);
        return a;
    }

    /**
     * Looked up again on every call, so it returns whatever list view the activity holds at that
     * moment.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recViewDownloads);
    }

    /**
     * Finds a row by its title in either a parent row's title view or an episode row's, so the
     * same helper serves both lists. Only attached children are searched; it returns null when
     * none matches.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvDownloadParentTitle);
            if (t == null) t = list.getChildAt(i).findViewById(R.id.tvEpisodeTitle);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void listsDownloadedTitlesAndPlaysOneOffline() throws Exception {
        DownloadParentPojo p = movie(true);
        series();
        MainActivity a = openTab();

        assertNotNull(row(list(a), "Paper Kites"));
        assertNotNull(row(list(a), "The Night Shift"));
        // Clicking a completed movie is expected to start DownloadedPlayerActivity. Robolectric
        // only records started activities, so the test builds the player itself from the recorded
        // intent.
        row(list(a), "Paper Kites").performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadedPlayerActivity.class.getName(), play.getComponent().getClassName());

        DownloadedPlayerActivity player = Robolectric.buildActivity(DownloadedPlayerActivity.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.mPlayerView);
        // The player must reach STATE_READY on the copied mp4, and its current item's URI path
        // must equal the stored file path.
        waitFor(() -> view.getPlayer() != null && view.getPlayer().getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, view.getPlayer().getPlaybackState());
        assertEquals(p.getMediaFileUrl(), view.getPlayer().getCurrentMediaItem().playbackProperties.uri.getPath());
    }

    @Test
    public void deletingADownloadRemovesItsFile() throws Exception {
        DownloadParentPojo p = movie(true);
        MainActivity a = openTab();

        // The delete icon must remove the parent row, delete its file and toast the title followed
        // by " deleted.".
        row(list(a), "Paper Kites").findViewById(R.id.ivDeleteDownload).performClick();
        // The store is polled, because the test does not assume the deletion finishes within the
        // click.
        waitFor(() -> box().boxFor(DownloadParentPojo.class).count() == 0);

        assertFalse(new File(p.getMediaFileUrl()).exists());
        assertEquals("Paper Kites deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, box().boxFor(DownloadParentPojo.class).count());
    }

    @Test
    public void aSeriesOpensItsEpisodesAndDeletingTheLastClosesIt() throws Exception {
        series();
        MainActivity a = openTab();
        // A series row must open DownloadedEpisodesActivity instead of the player.
        row(list(a), "The Night Shift").performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadedEpisodesActivity.class.getName(), intent.getComponent().getClassName());

        DownloadedEpisodesActivity episodes = Robolectric.buildActivity(DownloadedEpisodesActivity.class, intent).setup().get();
        RecyclerView eps = episodes.findViewById(R.id.recViewEpisodes);
        waitFor(() -> eps.getChildCount() == 2);
        assertNotNull(row(eps, "Graveyard Hours"));
        // Reads the first child row's file path before any deletion, since that row is removed
        // along with its file.
        File first = new File(box().boxFor(DownloadChildPojo.class).getAll().get(0).getEpisodeMediaUrl());

        row(eps, "Graveyard Hours").findViewById(R.id.ivDeleteEpisode).performClick();
        waitFor(() -> eps.getChildCount() == 1);
        assertFalse(first.exists());
        // Deleting one of two episodes must lower the parent's count string from "2" to "1".
        assertEquals("1", box().boxFor(DownloadParentPojo.class).getAll().get(0).getEpisodeCount());

        // Deleting the remaining episode must finish the episodes screen and remove the parent row
        // as well. Idling the looper lets the finish take effect before the checks.
        eps.getChildAt(0).findViewById(R.id.ivDeleteEpisode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(episodes.isFinishing());
        assertEquals(0, box().boxFor(DownloadParentPojo.class).count());
    }

    @Test
    public void theMiniViewPausesAndResumesTheRunningDownload() throws Exception {
        // An unfinished movie plus an active queue row for group 7 must make the mini download
        // view visible, as asserted below.
        DownloadParentPojo p = movie(false);
        DownloadQueuePojo q = new DownloadQueuePojo();
        q.setGroup_ID(7);
        q.setIsActive(true);
        q.setIs_single_media(true);
        q.setDownloadEventPojo(p.getDownloadRequestEventPojo());
        box().boxFor(DownloadQueuePojo.class).put(q);
        MainActivity a = openTab();
        View mini = a.findViewById(R.id.llMiniDownload);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlMiniDownloadView).getVisibility());

        // Each click on the mini view must flip the parent's pause flag, first to paused and then
        // back. Both states are polled in the store.
        mini.performClick();
        waitFor(() -> box().boxFor(DownloadParentPojo.class).get(p.getId()).isPause());
        assertTrue(box().boxFor(DownloadParentPojo.class).get(p.getId()).isPause());

        mini.performClick();
        waitFor(() -> !box().boxFor(DownloadParentPojo.class).get(p.getId()).isPause());
        assertFalse(box().boxFor(DownloadParentPojo.class).get(p.getId()).isPause());
    }

    @Test
    public void cancellingARunningDownloadEmptiesTheQueue() throws Exception {
        DownloadParentPojo p = movie(false);
        DownloadQueuePojo q = new DownloadQueuePojo();
        q.setGroup_ID(7);
        q.setIsActive(true);
        q.setIs_single_media(true);
        // Unlike the pause test's queue row, this one also carries the parent media id.
        q.setParentMediaId("m1004");
        q.setDownloadEventPojo(p.getDownloadRequestEventPojo());
        box().boxFor(DownloadQueuePojo.class).put(q);
        MainActivity a = openTab();

        // The cancel icon must empty the queue, remove the parent row and delete the partly
        // downloaded file.
        row(list(a), "Paper Kites").findViewById(R.id.ivCancelDownload).performClick();
        waitFor(() -> box().boxFor(DownloadQueuePojo.class).count() == 0);

        assertEquals(0, box().boxFor(DownloadQueuePojo.class).count());
        assertEquals(0, box().boxFor(DownloadParentPojo.class).count());
        assertFalse(new File(p.getMediaFileUrl()).exists());
    }
}
