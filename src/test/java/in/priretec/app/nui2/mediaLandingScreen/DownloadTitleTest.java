/*
 * Drives downloads end to end: a title page opened with MediaLandingActivityTest.open, the quality
 * dialog, and a DownloadBackgroundService built before each test and destroyed after it. Results
 * are read from the application's ObjectBox store and from the files written under app storage. A
 * DownloadParentPojo record describes a downloaded title, and no DownloadQueuePojo rows may remain
 * once a download has completed. download is the shared sequence of taps, while the failure test
 * skips the screen and posts a DownloadRequestEvent straight on the default EventBus.
 */
package in.priretec.app.nui2.mediaLandingScreen;

import static in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivityTest.open;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.core.util.DownloadQualityDialog;
import app.core.util.LoginWarningSheet;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import io.objectbox.BoxStore;

/** Job 1 of the downloads: from the title page's download button to a file in app storage. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTitleTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<DownloadBackgroundService> service;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The download service as MainActivity starts it. */
    @Before
    public void startService() {
        // create() and then startCommand with flags 0 and start id 1 take the service through
        // onCreate and onStartCommand.
        service = Robolectric.buildService(DownloadBackgroundService.class).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        // Destroying the service after each test means the next test starts with a new one.
        service.destroy();
    }

    private BoxStore box() {
        // The ObjectBox store is reached through the app's own Application class, so the context
        // must be cast to it.
        return ((Application) context).getBoxStore();
    }

    /** Taps download, picks a quality in the dialog and continues. */
    private static void download(MediaLandingActivity a, int quality) {
        a.binding.downloadButton.performClick();
        // Idling runs the click's main-thread work so the quality dialog is showing before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadQualityDialog);
        ((RadioGroup) dialog.findViewById(R.id.rgLanguages)).check(quality);
        // RadioGroup.check selects by view id, so the quality number is passed to it as the id of
        // the radio button to select.
        dialog.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void downloadsTheChosenQualityIntoAppStorage() throws Exception {
        TestBackend.signIn(context, "9811000001");
        MediaLandingActivity a = open("paper-kites-2021");

        download(a, 3);
        // The download runs off the main thread; the test polls the first parent record until it
        // reports completion.
        waitFor(() -> {
            DownloadParentPojo p = box().boxFor(DownloadParentPojo.class).query().build().findFirst();
            return p != null && p.isDownloadCompleted();
        });

        // The toast shown when the request was accepted.
        assertEquals(context.getString(R.string.added_to_queue), ShadowToast.getTextOfLatestToast());
        DownloadParentPojo p = box().boxFor(DownloadParentPojo.class).query().build().findFirst();
        assertEquals("Paper Kites", p.getParentMediaTitle());
        assertTrue(p.isDownloadCompleted());
        File video = new File(p.getMediaFileUrl());
        // The file must sit under the app's private files directory; the path is the failure
        // message.
        assertTrue(video.getPath(), video.getPath().startsWith(context.getFilesDir().getPath()));
        byte[] bytes = Files.readAllBytes(video.toPath());
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, so this checks that a real video
        // was saved rather than, for example, an error page.
        assertEquals("ftyp", new String(bytes, 4, 4, "US-ASCII"));
        // File.length is 0 for a missing file, so this checks that the poster exists and is not
        // empty.
        assertTrue(new File(p.getParentPortraitPosterUrl()).length() > 0);
        // The count must be 0 once the download has completed.
        assertEquals(0, box().boxFor(DownloadQueuePojo.class).count());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInAndNothingIsQueued() throws Exception {
        MediaLandingActivity a = open("paper-kites-2021");

        download(a, 1);
        // The sheet appears only after the request is handled, so the test polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginWarningSheet);

        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginWarningSheet);
        // A refused download leaves no parent record behind.
        assertEquals(0, box().boxFor(DownloadParentPojo.class).count());
    }

    @Test
    public void aQualityMustBeChosenFirst() throws Exception {
        MediaLandingActivity a = open("paper-kites-2021");
        a.binding.downloadButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Continue is tapped without checking any quality.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();

        assertEquals("Please select a quality first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFileIsReportedAndItsRecordRemoved() throws Exception {
        // Built by hand as a single-media request so the test can point every URL at a path the
        // backend does not serve.
        DownloadRequestEvent event = new DownloadRequestEvent();
        event.setSingleMedia(true);
        event.setParentMediaId("m1004");
        event.setParentMediaTitle("Paper Kites");
        event.setMediaFileDownloadUrl(TestBackend.start().url() + "/video/nothing-here-q1.mp4");
        event.setParentLandScapePosterId(TestBackend.start().url() + "/video/nothing-here-q1.mp4");
        event.setParentPortraitPosterId(TestBackend.start().url() + "/video/nothing-here-q1.mp4");

        // Posting on the default EventBus bypasses the screen and its sign-in and quality checks.
        EventBus.getDefault().post(event);
        // The failure toast is shown asynchronously; showedToast looks through every toast shown
        // in the test, not just the latest.
        waitFor(() -> ShadowToast.showedToast("Paper Kites - Download Failed"));

        assertTrue(ShadowToast.showedToast("Paper Kites - Download Failed"));
        // A failed file must not leave a parent record behind.
        assertNull(box().boxFor(DownloadParentPojo.class).query().build().findFirst());
    }
}
