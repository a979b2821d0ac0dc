/*
 * Checks that ImliOfflinePlayerActivity plays a local file through ImliOfflinePlayerService, and
 * that it refuses to open without one. The playing test first downloads a video from the backend
 * into the app's files directory. It then creates the service and registers its binder with the
 * shadow Application, so the activity's bindService reaches that instance. Finally it starts the
 * activity with the media JSON and file path as extras, and polls until the progress bar is gone
 * before checking the controls and the service.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import in.priretec.app.BackgroundServices.imli.ImliOfflinePlayerService;

/** Job 3: the offline audio player plays a downloaded file through ImliOfflinePlayerService. */
@RunWith(RobolectricTestRunner.class)
public class ImliOfflinePlayerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void playsTheDownloadedFile() throws Exception {
        // The served file is copied into filesDir, replacing any earlier copy, so the path passed
        // to the activity points to an existing file.
        File file = new File(context.getFilesDir(), "m1004.mp4");
        try (InputStream in = new URL(TestBackend.start().url() + "/video/mv-1004-main-hi-q1.mp4").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Only create() is run on the service. The binder from its onBind is what bindService
        // returns for that component.
        ServiceController<ImliOfflinePlayerService> service = Robolectric.buildService(ImliOfflinePlayerService.class).create();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, ImliOfflinePlayerService.class), service.get().onBind(new Intent()));
        // The media JSON carries only an id and a title. DOWNLOAD_FILE_URL is the local path of
        // the copy.
        Intent intent = new Intent(context, ImliOfflinePlayerActivity.class)
                .putExtra("MEDIA_CONTENT", "{\"id\":\"c1004\",\"contentMetaData\":{\"title\":\"Paper Kites\"}}")
                .putExtra("DOWNLOAD_FILE_URL", file.getPath());

        ImliOfflinePlayerActivity a = Robolectric.buildActivity(ImliOfflinePlayerActivity.class, intent).setup().get();
        // The wait is limited to 15000 ms of wall-clock time. Each round idles the main looper for
        // 20 ms of its clock.
        long end = System.currentTimeMillis() + 15000;
        while (a.binding.progressBar.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            // The player's own thread waits on the clock, which moves on as the main looper idles for a while.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The short real sleep gives the player's background thread time to run between
            // rounds.
            Thread.sleep(10);
        }

        // If the deadline passed with the progress bar still shown, the check fails here.
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, a.binding.controlsLayout.getVisibility());
        assertTrue(service.get().isPlaying());
    }

    @Test
    public void aMissingFileIsRefused() {
        // No DOWNLOAD_FILE_URL extra is given, so the activity has no file to play.
        Intent intent = new Intent(context, ImliOfflinePlayerActivity.class)
                .putExtra("MEDIA_CONTENT", "{\"id\":\"c1004\"}");

        ImliOfflinePlayerActivity a = Robolectric.buildActivity(ImliOfflinePlayerActivity.class, intent).setup().get();

        // Without a file the screen finishes during setup and reports the problem with a toast.
        assertTrue(a.isFinishing());
        assertEquals("Unable to play !! Download file corrupted", ShadowToast.getTextOfLatestToast());
    }
}
