package in.priretec.app.nui2.playerScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivityTest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

/** The video player against the stand-in backend: the item it plays, quality, speed, languages, subtitles, episodes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Kept so tests can build the expected stream URLs from the server's base URL.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Opens the player as the program does for the intent and waits until it is prepared (or has left). */
    static PlayerActivity start(Intent intent) throws InterruptedException {
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Waiting on isFinishing as well lets the error-path tests return instead of timing out.
        // Because && binds tighter, the player is checked for null before its state is read.
        waitFor(() -> a.isFinishing() || a.player != null && a.player.getPlaybackState() == Player.STATE_READY);
        return a;
    }

    static Intent playerIntent(String mediaId, String contentId) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("MEDIA_ID", mediaId).putExtra("CONTENT_ID", contentId);
    }

    private static String uriOf(PlayerActivity a) {
        // Throws if the player or its current item is missing, so callers use it only after start
        // has returned a ready player.
        return a.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static RadioGroup settingsGroup(PlayerActivity a, int id) {
        return a.findViewById(R.id.bottomSheetPlayerSettings).findViewById(id);
    }

    /**
     * Matches the option by its exact visible text and fails with the missing label rather than a
     * null pointer.
     */
    private static RadioButton button(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().equals(text)) return b;
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void playsTheMediaItemTheTitlePageWasGiven() throws Exception {
        // The intent comes from the title page's play action, so the player is started exactly as
        // the program starts it, with the pre-fetched playback response.
        MediaLandingActivity landing = MediaLandingActivityTest.open("paper-kites-2021");
        MediaLandingActivityTest.play(landing);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        String fileUrl = ((ResponseForAllowedToWatch) intent.getSerializableExtra("ISALLOWED_POJO")).getFileURL();

        PlayerActivity a = start(intent);

        MediaItem item = a.player.getCurrentMediaItem();
        assertEquals(fileUrl, item.playbackProperties.uri.toString());
        assertTrue(fileUrl.startsWith(server.url() + "/video/mv-1004-main-"));
        assertEquals(2, item.playbackProperties.subtitles.size());
        assertEquals(Player.STATE_READY, a.player.getPlaybackState());
        assertEquals("Paper Kites", ((TextView) a.findViewById(R.id.exoContentTitle)).getText().toString());
    }

    @Test
    public void theChosenSpeedIsAppliedToThePlayer() throws Exception {
        PlayerActivity a = start(playerIntent("m1004", "c1004"));
        View speed = a.findViewById(R.id.exo_speed_icon);
        // Requires the speed control to be shown with a real height, so it is reachable on screen
        // and not merely present.
        assertTrue(speed.isShown() && speed.getHeight() > 0);

        a.findViewById(R.id.exo_speed_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 6 of the speed list is the 2.0x entry, which the player's speed and the label
        // below confirm.
        dialog.getListView().performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2.0f, a.player.getPlaybackParameters().speed, 0.001f);
        assertEquals("2.0x", a.speedLabel.getText().toString());
    }

    @Test
    public void aChosenQualityAsksTheServerForThatStream() throws Exception {
        PlayerActivity a = start(playerIntent("m1004", "c1004"));
        // Before any choice the stream name ends with the default quality level.
        assertTrue(uriOf(a), uriOf(a).endsWith("-q" + VideoQualityUtils.DEFAULT_QUALITY + ".mp4"));
        View settings = a.findViewById(R.id.exo_settings_icon);
        assertTrue(settings.isShown() && settings.getHeight() > 0);

        button(settingsGroup(a, R.id.radioGroupForQualitySelector), "HD+").performClick();
        // Picking HD+ stores quality 5 in the intent and drops the cached playback response, so
        // the relaunch below has to ask the server again.
        assertEquals(5, a.getIntent().getIntExtra("VIDEO_QUALITY", -1));
        assertNull(a.getIntent().getSerializableExtra("ISALLOWED_POJO"));

        PlayerActivity again = start(a.getIntent());
        assertTrue(uriOf(again), uriOf(again).endsWith("-q5.mp4"));
    }

    @Test
    public void offersTheItemsAudioLanguagesAndSubtitles() throws Exception {
        PlayerActivity a = start(playerIntent("m1004", "c1004"));

        TabLayout tabs = a.findViewById(R.id.bottomSheetPlayerSettings).findViewById(R.id.tabSettings);
        // Each tab is selected before its radio group is read, subtitles on tab 0 and languages on
        // tab 1.
        tabs.getTabAt(0).select();
        RadioGroup subtitles = settingsGroup(a, R.id.radioGroupSubtitleSelector);
        tabs.getTabAt(1).select();
        RadioGroup languages = settingsGroup(a, R.id.radioGroupForLanguageSelector);
        assertEquals(3, subtitles.getChildCount());
        // The subtitle group holds the item's two tracks and then a last entry for turning
        // subtitles off.
        assertEquals("Disable subtitles", ((RadioButton) subtitles.getChildAt(2)).getText().toString());
        assertEquals(2, languages.getChildCount());

        button(languages, "English").performClick();
        // The chosen language goes into the intent as LANG_CODE, and the relaunched stream name
        // carries it before the quality part.
        assertEquals("en", a.getIntent().getStringExtra("LANG_CODE"));
        PlayerActivity again = start(a.getIntent());
        assertTrue(uriOf(again), uriOf(again).contains("-en-q"));
    }

    @Test
    public void theNextEpisodeIsPickedFromTheEpisodeList() throws Exception {
        // This test signs in before opening the episode, while the signed-out test below opens an
        // episode of the same title and is sent to sign-in.
        TestBackend.signIn(context, "9830000011");
        PlayerActivity a = start(playerIntent("m1010", "e1010-1-1"));
        // The episodes button becomes visible only after the episode list has loaded, so it is
        // waited for before the click.
        waitFor(() -> a.findViewById(R.id.exo_episodes_btn).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.exo_episodes_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.getListView().getCount());
        // Position 1 of the four-entry list is the next episode, and the choice replaces
        // CONTENT_ID in the intent.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("e1010-1-2", a.getIntent().getStringExtra("CONTENT_ID"));

        PlayerActivity next = start(a.getIntent());
        assertEquals("Street Food Week", ((TextView) next.findViewById(R.id.exoContentTitle)).getText().toString());
        assertTrue(uriOf(next), uriOf(next).contains("/video/mv-1010-1-2-"));
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() throws Exception {
        PlayerActivity a = start(playerIntent("m1010", "e1010-1-3"));

        assertTrue(a.isFinishing());
        assertEquals("Kindly Login to continue..", ShadowToast.getTextOfLatestToast());
        // The sign-in screen is the next activity started, and the player closes with a toast.
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrailerOffersNoLanguagesOrSubtitles() throws Exception {
        PlayerActivity a = start(playerIntent("m1007", "c1007t"));
        TabLayout tabs = a.findViewById(R.id.bottomSheetPlayerSettings).findViewById(R.id.tabSettings);
        tabs.getTabAt(1).select();

        assertTrue(a.player.getCurrentMediaItem().playbackProperties.subtitles.isEmpty());
        // With no languages the group is tagged CONTENT_NOT_AVAILABLE instead of holding options.
        assertEquals("CONTENT_NOT_AVAILABLE", settingsGroup(a, R.id.radioGroupForLanguageSelector).getTag());
        // The tab layout's first child holds the tab views, and its first tab, subtitles, is
        // hidden for a trailer.
        assertEquals(View.GONE, ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).getVisibility());
    }

    @Test
    public void anUnknownItemClosesThePlayerWithAMessage() throws Exception {
        PlayerActivity a = start(playerIntent("m1007", "no-such-content"));

        assertTrue(a.isFinishing());
        // Unknown content ends with the generic error toast and the player closing.
        assertEquals(context.getString(R.string.Something_went_wrong_please_try_again_after_some_time), ShadowToast.getTextOfLatestToast());
    }
}
