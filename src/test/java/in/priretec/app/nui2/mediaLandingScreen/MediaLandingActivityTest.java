/*
 * Opens MediaLandingActivity for a title slug and checks what the backend's answers become on
 * screen: the details, seasons, trailers and similar titles, the share text, and the watch-later
 * buttons, which must match the backend's stored user. It also checks what tapping play leads to
 * for the different users and titles the backend serves. open and play are public static so
 * DownloadTitleTest can reuse them. open returns once the screen has either loaded or begun
 * finishing, and play returns once a dialog, a toast or a started screen appears. server is kept
 * to read the backend's URL and its user store.
 */
package in.priretec.app.nui2.mediaLandingScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.core.util.CensorWarningDialog;
import app.core.util.DownloadQualityDialog;
import app.core.util.LoginWarningSheet;
import app.core.util.SubscribeWarningDialog;
import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;

/** The title page against the stand-in backend: details, watch later, and the way to the player. */
@RunWith(RobolectricTestRunner.class)
public class MediaLandingActivityTest {

    /**
     * Set once per class; tests read its URL and its store of users.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    public static MediaLandingActivity open(String slug) throws InterruptedException {
        // The screen finds its title through the "TITLE_YEAR_SLUG" extra, for example
        // "the-night-shift-2023".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", slug);
        MediaLandingActivity a = Robolectric.buildActivity(MediaLandingActivity.class, intent).setup().get();
        // && binds tighter than ||, so the wait ends either when the screen is finishing, as for
        // an unknown slug, or when the title text and the similar-titles adapter are both set.
        waitFor(() -> a.isFinishing() || a.binding.mediaTitle.getText().length() > 0 && a.binding.similarToThis.getAdapter() != null);
        return a;
    }

    /** Taps play and waits for the server's answer: a dialog, a toast or the next screen. */
    public static void play(MediaLandingActivity a) throws InterruptedException {
        a.binding.playMediaButton.performClick();
        // Play can end in any of these three, so the wait accepts whichever comes first; the tests
        // then check which one it was.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null
                || shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void opensATitleWithItsDetailsSeasonsTrailersAndMoreLikeThis() throws Exception {
        MediaLandingActivity a = open("the-night-shift-2023");

        assertEquals("The Night Shift", a.binding.mediaTitle.getText().toString());
        assertTrue(a.binding.mediaDescription.getText().toString().startsWith("Inside a Mumbai police station"));
        assertEquals("Raghav Chauhan", a.binding.directorCast.getText().toString());
        assertEquals("Siddharth Jain, Pooja Bhalla, Imran Shaikh", a.binding.movieCast.getText().toString());
        assertEquals(2, a.binding.genreChipsLayout.getChildCount());
        // The title has two seasons, each inflated as a child view with its own title and episode
        // list.
        assertEquals(2, a.binding.seasonsContainer.getChildCount());
        assertEquals("Season 1", ((TextView) a.binding.seasonsContainer.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, a.binding.trailersRecycler.getAdapter().getItemCount());
        assertTrue(a.binding.similarToThis.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, a.binding.headerMoreLikeThis.getVisibility());
        // Each view must be both shown and laid out with a height, not merely set to VISIBLE.
        for (View v : new View[]{a.binding.mediaTitle, a.binding.playMediaButton, a.binding.mediaDescription, a.binding.seasonsContainer}) {
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        assertEquals(View.GONE, a.binding.containerMediaLanding.getVisibility());

        // Reaches the first episode row inside the first season's nested RecyclerView and takes
        // its icon view, which the next checks show to be the download control.
        View download = ((RecyclerView) a.binding.seasonsContainer.getChildAt(0).findViewById(R.id.recView)).getChildAt(0).findViewById(R.id.ivPlay);
        assertTrue(download.isShown() && download.getHeight() > 0);
        assertEquals(context.getString(R.string.player2_download), download.getContentDescription().toString());
        // Comparing constant states checks that the icon was loaded from the player2_download
        // drawable resource.
        assertEquals(context.getDrawable(R.drawable.player2_download).getConstantState(), ((ImageView) download).getDrawable().getConstantState());
        download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadQualityDialog);
    }

    @Test
    public void aRentTitlesMoreLikeThisListsTheOtherRentTitle() throws Exception {
        // A rent title's similar list holds only the one other rent title.
        MediaLandingActivity a = open("crimson-alibi-2024");
        assertEquals(1, a.binding.similarToThis.getAdapter().getItemCount());
        assertTrue(a.binding.headerMoreLikeThis.isShown());
    }

    @Test
    public void aRentTitleKeepsTheDownloadButtonHidden() throws Exception {
        MediaLandingActivity a = open("crimson-alibi-2024");
        // Idling lets any posted visibility changes run before the buttons are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.binding.playFirstEpisode.isShown());
        assertEquals(View.GONE, a.binding.downloadButton.getVisibility());
    }

    @Test
    public void sharesTheLinkBuiltFromTheTitle() throws Exception {
        MediaLandingActivity a = open("the-night-shift-2023");

        a.binding.shareAppButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The started intent is a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("( The Night Shift )"));
        // The slug is URL-encoded inside the link, so "titleYearSlug=the-night-shift-2023" appears
        // with "=" written as "%3D".
        assertTrue(text, text.contains("titleYearSlug%3Dthe-night-shift-2023"));
    }

    @Test
    public void addsToAndRemovesFromWatchLater() throws Exception {
        TestBackend.signIn(context, "9830000001");
        MediaLandingActivity a = open("monsoon-letters-2023");
        assertEquals(View.VISIBLE, a.binding.addToFavouritesButton.getVisibility());

        a.binding.addToFavouritesButton.performClick();
        // The add request completes asynchronously, and the buttons swap once it succeeds.
        waitFor(() -> a.binding.removeFavouritesButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.binding.addToFavouritesButton.getVisibility());
        // The backend's own record for the user must now list the title's media id first.
        assertEquals("m1001", server.store().user("9830000001").watchLater.get(0).get("id").getAsString());

        // A fresh screen must read the saved state back from the backend and show the remove
        // button.
        MediaLandingActivity again = open("monsoon-letters-2023");
        waitFor(() -> again.binding.removeFavouritesButton.getVisibility() == View.VISIBLE);
        again.binding.removeFavouritesButton.performClick();
        waitFor(() -> again.binding.addToFavouritesButton.getVisibility() == View.VISIBLE);
        // Removing must empty the user's watch-later list on the server as well.
        assertTrue(server.store().user("9830000001").watchLater.isEmpty());
    }

    @Test
    public void anAllowedUserGetsThePlayerWithTheItemTheServerNamed() throws Exception {
        // Opened signed out, yet this title still leads to the player.
        MediaLandingActivity a = open("paper-kites-2021");

        play(a);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1004", next.getStringExtra("MEDIA_ID"));
        assertEquals("c1004", next.getStringExtra("CONTENT_ID"));
        ResponseForAllowedToWatch allowed = (ResponseForAllowedToWatch) next.getSerializableExtra("ISALLOWED_POJO");
        // The file URL ends in a quality number such as "-q3", and replaceFirst rewrites it to
        // "-q0", so the check holds whichever quality the server chose.
        assertEquals(server.url() + "/video/mv-1004-main-hi-q0.mp4", allowed.getFileURL().replaceFirst("-q\\d+", "-q0"));
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() throws Exception {
        MediaLandingActivity a = open("monsoon-letters-2023");

        play(a);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof LoginWarningSheet);
        // The sign-in button on the sheet opens the login or registration screen.
        sheet.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAPlanIsAskedToSubscribe() throws Exception {
        TestBackend.signIn(context, "9830000002");
        MediaLandingActivity a = open("monsoon-letters-2023");

        play(a);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscribeWarningDialog);
        // The subscribe button leads to the subscription screen.
        dialog.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(NewSubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdultTitleWarnsBeforeAskingTheServer() throws Exception {
        MediaLandingActivity a = open("glass-houses-2024");

        // play() is not used because the warning appears before any request, so the test idles
        // once instead of waiting.
        a.binding.playMediaButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof CensorWarningDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Waits in real time and then runs queued main-looper work, so anything the cancel tap
        // scheduled has happened before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The censor dialog is still the latest and is no longer showing, so cancelling dismissed
        // it and opened nothing further.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CensorWarningDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTitleBlockedInTheCountryIsNotPlayed() throws Exception {
        MediaLandingActivity a = open("silent-harbour-2023");

        play(a);

        assertEquals(context.getString(R.string.Sorry_this_content_is_not_available_in_your_country), ShadowToast.getTextOfLatestToast());
        // No screen was started for a title blocked in the user's country.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anUnknownTitleClosesTheScreen() throws Exception {
        MediaLandingActivity a = open("no-such-title-1999");

        assertTrue(a.isFinishing());
        assertEquals("No media found", ShadowToast.getTextOfLatestToast());
        // The screen finishes after the toast, but its binding is still set, so views can be read
        // while it closes.
        assertNotNull(a.binding);
    }
}
