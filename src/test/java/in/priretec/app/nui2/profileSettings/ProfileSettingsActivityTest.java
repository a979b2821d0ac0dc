package in.priretec.app.nui2.profileSettings;

import static home.Screens.onScreen;
import static in.priretec.app.nui2.moreScreen.MoreTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.subscribe.SubscribeDialog;
import backend.ApiServer;
import backend.Store;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.deleteAccountScreen.DeleteAccountActivity;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.moreScreen.MoreTestSupport;

/** Profile settings: the user's name and picture, changed on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    /**
     * Gives direct access to the server's user store so server-side state can be checked after
     * each action.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Signs in first because the screen reads the stored user when it is created.
     */
    private ProfileSettingsActivity open(String mobile) {
        MoreTestSupport.signIn(context, mobile);
        return Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();
    }

    @Test
    public void showsAndChangesTheName() throws Exception {
        ProfileSettingsActivity a = open("9860000010");
        EditText name = a.findViewById(R.id.etFullName);
        assertEquals("Test 9860000010", name.getText().toString());
        assertTrue(onScreen(name) && onScreen(a.findViewById(R.id.btnSaveName)));

        name.setText("Asha Rao");
        a.findViewById(R.id.btnSaveName).performClick();
        String done = context.getString(R.string.Profile_Successfully_Updated);
        // The save is asynchronous, so the test waits for the success toast before reading the
        // server.
        assertTrue(await(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Asha Rao", server.store().user("9860000010").fullName);
        // The locally cached user details must carry the new name as well, not only the server.
        assertTrue(in.priretec.app.CommonUtils.AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", a).contains("Asha Rao"));
    }

    @Test
    public void uploadsTheCroppedPictureWhichTheServerServesBack() throws Exception {
        ProfileSettingsActivity a = open("9860000011");
        // Writes a 40x30 PNG into the cache directory to act as the gallery pick.
        File picked = new File(context.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);

        a.findViewById(R.id.btnChangePhoto).performClick();
        // Runs the queued work so the picker sheet, tagged "Warning", is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Warning");
        sheet.getDialog().findViewById(R.id.more_pick_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the picked file's Uri back as the pick result, which makes the activity start the
        // crop intent read next.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(a).getNextStartedActivity();
        // The real crop activity runs on that intent and finishes with RESULT_OK, and its result
        // intent is passed back unchanged.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper.get()).getResultIntent());

        Store.User user = server.store().user("9860000011");
        // The upload finishes in the background, so the test waits until the server records an
        // image id.
        assertTrue(await(() -> user.profileImageId != null));
        // The file the activity wrote under the DCIM directory is what it sent, so it must equal
        // byte for byte what the media host serves for the new id.
        byte[] sent = Files.readAllBytes(new File(a.getExternalFilesDir(Environment.DIRECTORY_DCIM), "img.jpg").toPath());
        try (InputStream in = new URL(ApiConstants.mediaFilesHost + user.profileImageId).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
        // Changing the picture must leave the name unchanged.
        assertEquals("Test 9860000011", user.fullName);
    }

    @Test
    public void refusesAnEmptyName() {
        // The empty name is refused on the click itself, so the error and the unchanged server
        // name are checked without waiting.
        ProfileSettingsActivity a = open("9860000012");
        ((EditText) a.findViewById(R.id.etFullName)).setText("");
        a.findViewById(R.id.btnSaveName).performClick();
        assertEquals(context.getString(R.string.Name_should_not_be_empty),
                ((TextInputLayout) a.findViewById(R.id.tilFullName)).getError().toString());
        assertEquals("Test 9860000012", server.store().user("9860000012").fullName);
    }

    @Test
    public void aRefusedTokenShowsTheErrorDialog() throws Exception {
        ProfileSettingsActivity a = open("9860000013");
        // Revoking the current access token on the server makes the next request fail as
        // unauthorised.
        server.store().revoke(OauthTokenStore.getToken(context).getAccessToken());
        ((EditText) a.findViewById(R.id.etFullName)).setText("Asha Rao");
        a.findViewById(R.id.btnSaveName).performClick();
        // A failed save shows SubscribeDialog, and the server name stays unchanged.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof SubscribeDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Test 9860000013", server.store().user("9860000013").fullName);
    }

    @Test
    public void deleteAccountOpensFromItsRow() {
        MoreTestSupport.signIn(context, "9860000014");
        // from the More menu, as a user does: the main screen sets the Remote Config defaults
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is found by its visible label in the More fragment's view, and the intent that
        // click starts is used to build the settings screen.
        MoreTestSupport.clickRow(main.getSupportFragmentManager().findFragmentById(R.id.moreFragment).requireView(),
                context.getString(R.string.profile_Settings));
        ProfileSettingsActivity a = Robolectric.buildActivity(ProfileSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The delete-account row must be visible on a screen opened this way.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.llDeleteAccount).getVisibility());

        a.findViewById(R.id.llDeleteAccount).performClick();
        assertEquals(DeleteAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closesWhenNoUserIsStored() {
        // A precondition: no user details are stored, since nothing signs in here.
        assertNull(in.priretec.app.CommonUtils.AppUtils.getPref(ApiConstants.userDetailsHeaderName, null, context));
        // Without stored user details the screen closes during setup.
        assertTrue(Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get().isFinishing());
    }
}
