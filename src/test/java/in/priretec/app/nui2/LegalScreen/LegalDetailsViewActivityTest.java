/*
 * Opens LegalDetailsViewActivity with a legal type in its extra and waits until the progress view
 * is gone, which marks the page's request as answered. It then checks the title, the HTML loaded
 * into the WebView, or the error view. The missing-page test edits the catalog's "clientContents"
 * array in place, so the backend serves it without the refund page. It restores the entry in a
 * finally block so the other test still finds it.
 */
package in.priretec.app.nui2.LegalScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import in.priretec.app.R;

/** The More menu's legal pages: the server's HTML for the chosen page, or the error when it has none. */
@RunWith(RobolectricTestRunner.class)
public class LegalDetailsViewActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The page as the More menu opens it, once its request has answered. */
    private static LegalDetailsViewActivity open(String legalType) throws InterruptedException {
        // The legal type is passed by string, such as "PRIVACY_POLICY" or "REFUND_POLICY".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDetailsViewActivity.class)
                .putExtra(LegalDetailsViewActivity.EXTRA_LEGAL_TYPE, legalType);
        LegalDetailsViewActivity page = Robolectric.buildActivity(LegalDetailsViewActivity.class, intent).setup().get();
        // The wait's boolean result is ignored, so on timeout the page is returned anyway and the
        // caller's assertions report the failure.
        waitFor(() -> page.findViewById(R.id.more_legal_progress).getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void showsTheServersPageOfTheChosenType() throws Exception {
        LegalDetailsViewActivity page = open("PRIVACY_POLICY");

        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.more_legal_title)).getText().toString());
        WebView web = page.findViewById(R.id.more_legal_web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The HTML is loaded with loadDataWithBaseURL, so the shadow's record of that call is
        // checked for a phrase from the server's text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("watch history"));

        // A second activity is built in the same test, showing that the type extra, not earlier
        // state, selects the page.
        LegalDetailsViewActivity refund = open("REFUND_POLICY");
        assertEquals("Refund Policy", ((TextView) refund.findViewById(R.id.more_legal_title)).getText().toString());
        assertEquals(View.VISIBLE, refund.findViewById(R.id.more_legal_web_view).getVisibility());
        assertTrue(shadowOf((WebView) refund.findViewById(R.id.more_legal_web_view)).getLastLoadDataWithBaseURL().data.contains("refunded"));
    }

    @Test
    public void aPageTheServerDoesNotHaveShowsTheError() throws Exception {
        // the server without its refund page for the while
        JsonArray pages = TestBackend.start().store().catalog.getAsJsonArray("clientContents");
        JsonElement refund = null;
        // Keeps the last element whose type is REFUND_POLICY.
        for (JsonElement e : pages) if (e.getAsJsonObject().get("type").getAsString().equals("REFUND_POLICY")) refund = e;
        // The JsonArray is changed in place rather than copied, so the backend's answers reflect
        // the removal while the test runs.
        pages.remove(refund);
        try {
            LegalDetailsViewActivity page = open("REFUND_POLICY");

            assertEquals(View.VISIBLE, page.findViewById(R.id.more_legal_error).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.more_legal_web_view).getVisibility());
        } finally {
            // Runs even when an assertion fails. The entry is appended at the end, so its position
            // in clientContents can differ from before.
            pages.add(refund);
        }
    }
}
