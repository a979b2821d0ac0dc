/*
 * Builds InterstitialPopupDialog from campaign JSON in a Robolectric activity, then checks its
 * views, the listener calls and the tracked analytics events. show() parses the JSON with Gson,
 * sets colours from the app's resources, registers a listener that records each callback in heard
 * as a short string, then shows the dialog and runs the main looper. tracked() counts events by
 * name. Each test reads a count before a tap and compares it after, so events recorded earlier do
 * not change the result.
 */
package com.velvirel.android.interstitialDialog.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velvirel.android.R;
import com.velvirel.android.Velvirel;
import com.velvirel.android.interstitialDialog.pojos.InterstitialPopupPojo;
import com.velvirel.android.interstitialDialog.pojos.config.InterstitialPopupDialogConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.TestBackend;
import callbacks.InterstitialPopupListener;

/** The interstitial campaign popup with MainActivity's config: image, texts, buttons; a button's action runs and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialPopupDialogTest {

    /**
     * Format string with one %s, the base of the poster URL, filled in by String.format in the
     * first test. Its cohort_id k3 should come back through onShown, and its single deeplink
     * button through onActionClicked.
     */
    private static final String CAMPAIGN = "{\"campaign_id\":\"c7\",\"campaign_name\":\"Winter offer\",\"cohort_id\":\"k3\","
            + "\"campaignData\":{\"title\":\"Winter offer\",\"subTitle\":\"Gold plan at half price\",\"description\":\"This week only\","
            + "\"imageUrl\":\"%s/mf-1001-landscape\",\"buttons\":[{\"title\":\"Subscribe\",\"type\":\"deeplink\",\"payload\":\"priretec://plans\","
            + "\"bgColor\":\"#C62828\",\"textColor\":\"#FFFFFF\",\"cornerRadius\":4.0}]}}";

    /**
     * Runs once before any test in the class, so every test shares the one backend.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    private InterstitialPopupDialog show(String json) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterstitialPopupDialogConfig config = new InterstitialPopupDialogConfig();
        // Colour ids come from the app module's R, while the view ids looked up in the tests come
        // from this library's R.
        config.setHeaderBgColor(in.priretec.app.R.color.secondaryColor);
        config.setBackgroundColor(in.priretec.app.R.color.primaryColor);
        config.setCloseIconTint(in.priretec.app.R.color.colorAccent);
        InterstitialPopupDialog dialog = new InterstitialPopupDialog(activity, new Gson().fromJson(json, InterstitialPopupPojo.class), config);
        // Set before show(), so the onShown call made while showing is recorded. Entries read
        // "shown <cohort>", "<type> <payload>" or "dismissed".
        dialog.setListener(new InterstitialPopupListener() {
            @Override
            public void onShown(String cohortId) {
                heard.add("shown " + cohortId);
            }

            @Override
            public void onActionClicked(Dialog d, String type, String payload, HashMap<String, Object> button) {
                heard.add(type + " " + payload);
            }

            @Override
            public void onDismissed() {
                heard.add("dismissed");
            }
        });
        dialog.show();
        // Runs the work the dialog posted to the main looper, so its views are filled before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static int tracked(String name) {
        int n = 0;
        // Velvirel.getInstance(null) is called on each count. Only events whose name matches
        // exactly are counted.
        for (Velvirel.TrackedEvent e : Velvirel.getInstance(null).getTrackedEvents()) if (e.name.equals(name)) n++;
        return n;
    }

    @Test
    public void theCampaignShowsAndItsButtonRunsItsActionAndCloses() throws Exception {
        // With priretec.server set to a base URL B, the poster is fetched from
        // B/mf-1001-landscape.
        InterstitialPopupDialog dialog = show(String.format(CAMPAIGN, System.getProperty("priretec.server")));
        // Compares identity, which proves the dialog shown last is this one and not another.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        assertEquals("Winter offer", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Gold plan at half price", ((TextView) dialog.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals("This week only", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        ImageView poster = dialog.findViewById(R.id.ivPoster);
        // The poster arrives asynchronously. This loop makes at most 300 passes of idle plus a 10
        // ms sleep, about 3 s, and stops as soon as a drawable is set.
        for (int i = 0; i < 300 && poster.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(poster.getDrawable());

        int clicked = tracked("InApp Dialog CTA Clicked");
        int closed = tracked("InApp Dialog Closed");
        LinearLayout buttons = dialog.findViewById(R.id.llActionButtonsContainer);
        // Each button is a child view inflated into the container. The first child's btn view
        // carries the title from the JSON.
        TextView subscribe = buttons.getChildAt(0).findViewById(R.id.btn);
        assertEquals("Subscribe", subscribe.getText().toString());
        subscribe.performClick();

        // A button click closes the dialog and reports the button's type and payload. It adds one
        // CTA event and no close event, so only the close icon counts as a close.
        assertFalse(dialog.isShowing());
        assertTrue(heard.contains("shown k3"));
        assertTrue(heard.contains("deeplink priretec://plans"));
        assertEquals(clicked + 1, tracked("InApp Dialog CTA Clicked"));
        assertEquals(closed, tracked("InApp Dialog Closed"));
    }

    @Test
    public void closingReportsOneCloseAndMissingFieldsStayHidden() {
        // Holds only a title. There is no subTitle, description, imageUrl or buttons.
        InterstitialPopupDialog dialog = show("{\"campaign_id\":\"c8\",\"cohort_id\":\"k4\",\"campaignData\":{\"title\":\"Just a title\"}}");
        assertEquals(View.GONE, dialog.findViewById(R.id.tvSubTitle).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvDescription).getVisibility());
        // With no imageUrl, the whole poster card is hidden, not just left empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.cardPosterContainer).getVisibility());
        assertEquals(0, ((LinearLayout) dialog.findViewById(R.id.llActionButtonsContainer)).getChildCount());

        int closed = tracked("InApp Dialog Closed");
        dialog.findViewById(R.id.ivCloseBtn).performClick();

        assertFalse(dialog.isShowing());
        // The close icon adds exactly one close event and calls onDismissed.
        assertEquals(closed + 1, tracked("InApp Dialog Closed"));
        assertTrue(heard.contains("dismissed"));
    }
}
