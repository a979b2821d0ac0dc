/*
 * Drives ImliPlayerActivity and ImliAudioService together. It covers play, pause, skip, seek and
 * speed from the player screen, the compact player on MainActivity after the player closes, the
 * service's play-toggle and stop actions, and the sign-in prompt for a signed-out user. Before
 * each test a service instance is created and started, its binder is registered with the shadow
 * Application for bindService, and the shadow ActivityManager lists it as running. After each test
 * it is stopped and TestBackend.freshAppState is called. Tests read the service directly to
 * confirm that UI actions reach it, and use waitFor because playback and progress updates happen
 * off the main thread.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import app.core.util.LoginWarningSheet;
import backend.TestBackend;
import in.priretec.app.BackgroundServices.imli.ImliAudioService;
import in.priretec.app.R;
import io.reactivex.rxjava3.disposables.Disposable;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;

/** Job 3: the Imli audio player plays a title through ImliAudioService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ImliPlayerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the per-test setup, the tests and the teardown, and replaced before every test.
     */
    private ServiceController<ImliAudioService> service;
    /**
     * Set by open() so a test can later run the player activity's pause, stop and destroy steps.
     */
    private ActivityController<ImliPlayerActivity> player;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The started service, reported running and handed to every bindService as the system would. */
    @Before
    public void startService() {
        Intent intent = new Intent(context, ImliAudioService.class);
        // startCommand(0, 1) passes flags 0 and start id 1. The stop-action test sends start id 2
        // as the second command.
        service = Robolectric.buildService(ImliAudioService.class, intent).create().startCommand(0, 1);
        ComponentName name = new ComponentName(context, ImliAudioService.class);
        // Every bindService for this component gets the binder of this one instance, so the
        // activity and MainActivity talk to the same service.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(name, service.get().onBind(intent));
        reportRunning();
    }

    /**
     * Replaces the shadow ActivityManager's list with a single entry, so a running-services query
     * returns just ImliAudioService.
     */
    private void reportRunning() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, ImliAudioService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    /** Stops playback within the test, so its player is released on this test's clock; the compact player stays behind. */
    @After
    public void stopService() {
        // Idling after stop lets work posted by the stop run before the next test begins.
        service.get().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears app state so sign-in and stored values do not carry into the next test.
        TestBackend.freshAppState();
    }

    private ImliPlayerActivity open(String slug) throws InterruptedException {
        // TITLE_YEAR_SLUG chooses the title the player loads.
        Intent intent = new Intent(context, ImliPlayerActivity.class).putExtra("TITLE_YEAR_SLUG", slug);
        ImliPlayerActivity a = (player = Robolectric.buildActivity(ImliPlayerActivity.class, intent).setup()).get();
        // currencyText holds the title once loaded, so a non-empty text means the title has
        // arrived.
        waitFor(() -> a.binding.currencyText.getText().length() > 0);
        // A new title stops the running service; from then on it is no longer reported running.
        Intent stopped = shadowOf((Application) context).getNextStoppedService();
        // getNextStoppedService returns null when nothing was stopped, so both the null case and
        // other services are ignored.
        if (stopped != null && ImliAudioService.class.getName().equals(stopped.getComponent().getClassName())) {
            shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        }
        return a;
    }

    @Test
    public void playsPausesAndChangesSpeedThroughTheAudioService() throws Exception {
        // Signs in first. The signed-out case at the end of the class gets a login sheet instead
        // of playback.
        TestBackend.signIn(context, "9811000002");
        ImliPlayerActivity a = open("paper-kites-2021");
        assertEquals("Paper Kites", a.binding.currencyText.getText().toString());

        // A click on imageSixth starts playback. imageFifth then becomes visible and pauses it.
        a.binding.imageSixth.performClick();
        waitFor(() -> service.get().isPlaying());
        assertTrue(service.get().isPlaying());
        assertEquals("Paper Kites", service.get().getMediaContent().getContentMetaData().getTitle());
        assertEquals(View.VISIBLE, a.binding.imageFifth.getVisibility());

        a.binding.imageFifth.performClick();
        waitFor(() -> !service.get().isPlaying());
        assertFalse(service.get().isPlaying());
        assertEquals(View.VISIBLE, a.binding.imageSixth.getVisibility());

        // layoutSeventh opens PlaybackSpeedDialog. Idling the looper shows it before it is read.
        a.binding.layoutSeventh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlaybackSpeedDialog);
        // Reset brings the label to 1.0x and the service's speed to 1.0.
        dialog.findViewById(R.id.btnReset).performClick();
        assertEquals("1.0x", a.binding.priceText.getText().toString());
        assertEquals(1.0f, service.get().getPlaybackSpeed(), 0.001f);
    }

    @Test
    public void skipButtonsSeekBarAndSpeedSliderMoveThePlayback() throws Exception {
        TestBackend.signIn(context, "9811000003");
        ImliPlayerActivity a = open("paper-kites-2021");
        a.binding.imageSixth.performClick();
        // the seek bar takes the length from the service's progress ticks (once a second, on a timer thread)
        waitFor(() -> service.get().isPlaying() && service.get().getDuration() > 0
                && a.binding.seekBar.getMax() == service.get().getDuration());

        // Playback has just started near 0, so imageQuaternary should land about 15000 ms in,
        // within 1000 ms.
        a.binding.imageQuaternary.performClick();
        assertEquals(15000, service.get().getPosition(), 1000);
        // imageSecondary from about 15000 ms should bring the position back near 0.
        a.binding.imageSecondary.performClick();
        assertEquals(0, service.get().getPosition(), 1000);

        // Half the duration from the service, for example 100000 ms gives 50000.
        int middle = (int) service.get().getDuration() / 2;
        a.binding.seekBar.setProgress(middle);
        // Calls the listener's onStopTrackingTouch directly, as releasing the thumb would. The
        // position must then be within 100 ms of the middle.
        shadowOf(a.binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.binding.seekBar);
        assertEquals(middle, service.get().getPosition(), 100);

        a.binding.layoutSeventh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Slider slider = ShadowDialog.getLatestDialog().findViewById(R.id.speedSlider);
        // Dragging to the far end of the slider gives 2.0x on the label and 2.0 in the service.
        drag(slider, 1f);
        assertEquals("2.0x", a.binding.priceText.getText().toString());
        assertEquals(2.0f, service.get().getPlaybackSpeed(), 0.001f);
    }

    /** Touches the slider and lets go at the given fraction of its width, as a finger would. */
    private static void drag(Slider slider, float fraction) {
        // Measures and lays the slider out at 600 by 100 so the touch coordinates below fall on
        // its track. An unlaid-out view has zero width.
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 100);
        long t = SystemClock.uptimeMillis();
        // The touch goes down at the centre (300, 50), moves and lifts at 600 times fraction,
        // which is x 600 for fraction 1. Event times are t, t+50 and t+100.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 600 * fraction, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 600 * fraction, 50, 0));
    }

    @Test
    public void theCompactPlayerOnTheMainScreenFollowsTheAudioServiceOnceThePlayerCloses() throws Exception {
        TestBackend.signIn(context, "9811000004");
        // Play is clicked on the activity that open() returns.
        open("paper-kites-2021").binding.imageSixth.performClick();
        waitFor(() -> service.get().isPlaying());
        // Lists the service as running again, because open() clears that list when it sees the
        // service stopped.
        reportRunning();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The compact player is looked up in MainActivity's view tree before the player
            // activity closes.
            ImliCompactPlayer compact = find(main.get().getWindow().getDecorView(), ImliCompactPlayer.class);
            // Closing the player activity through pause, stop and destroy is what the compact
            // player waits for before it shows.
            player.pause().stop().destroy();
            waitFor(() -> compact.getVisibility() == View.VISIBLE);
            assertEquals("Paper Kites", ((TextView) compact.findViewById(R.id.tvMovieTitle)).getText().toString());

            compact.findViewById(R.id.btnPause).performClick();
            waitFor(() -> !service.get().isPlaying());
            assertFalse(service.get().isPlaying());

            // Stop hides the compact player at once and stops ImliAudioService, which is the next
            // stopped service recorded.
            compact.findViewById(R.id.btnStop).performClick();
            assertEquals(View.GONE, compact.getVisibility());
            assertEquals(ImliAudioService.class.getName(), shadowOf((Application) context).getNextStoppedService().getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so MainActivity is paused and stopped in every
            // case.
            main.pause().stop();
        }
    }

    /**
     * Depth-first search that returns the first match in pre-order, the root included.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        // Only ViewGroups have children to search.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Returns null when no view in the tree is of the type.
        return null;
    }

    /** The notification's play toggle can be the command that starts the service. */
    @Test
    public void aPlayToggleAsTheFirstCommandIsHandled() {
        // This service instance is built only with the PLAY_TOGGLE action and is separate from the
        // shared one.
        Intent toggle = new Intent(context, ImliAudioService.class).setAction("in.priretec.app.ACTION.PLAY_TOGGLE");
        ServiceController<ImliAudioService> first = Robolectric.buildService(ImliAudioService.class, toggle).create().startCommand(0, 1);
        // A play toggle as the first command leaves the service not playing.
        assertFalse(first.get().isPlaying());
        // Destroyed here because the teardown only stops the shared service.
        first.destroy();
    }

    /** The stop action, a second start command, stops the service, and the first command's play-state subscription ends with it. */
    @Test
    public void theStopActionStopsTheServiceAndEveryPlayStateSubscription() throws Exception {
        // Reads the private playerSubscription field by reflection before the stop command, so the
        // first subscription can be checked afterwards. Renaming the field breaks this test.
        Field subscription = ImliAudioService.class.getDeclaredField("playerSubscription");
        subscription.setAccessible(true);
        Disposable first = (Disposable) subscription.get(service.get());
        // withIntent swaps the controller's intent for the stop action, which is delivered as
        // start id 2.
        service.withIntent(new Intent(context, ImliAudioService.class).setAction("in.priretec.app.ACTION.STOP_SERVICE")).startCommand(0, 2);
        // The service stops itself in response to the stop action.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Destroying the service disposes the subscription taken before the stop.
        assertTrue(first.isDisposed());
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() throws Exception {
        // No sign-in happens first, so the user is signed out when play is clicked.
        ImliPlayerActivity a = open("monsoon-letters-2023");

        a.binding.imageSixth.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginWarningSheet);

        // The login button on LoginWarningSheet starts LoginOrRegistrationActivityNew.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The signed-out play attempt never starts the service playing.
        assertFalse(service.get().isPlaying());
    }
}
