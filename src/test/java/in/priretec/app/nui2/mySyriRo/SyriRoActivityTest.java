/*
 * Tests the rented-titles list. Each test signs a mobile in on the shared test server and creates
 * rentals by calling the server's order and success endpoints over HTTP. It then opens
 * SyriRoActivity and waits for its progress bar to hide before checking the rows, the paging at 20
 * rows, the empty view and the tap that opens a title.
 */
package in.priretec.app.nui2.mySyriRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.ApiServer;
import backend.TestBackend;
import home.Screens;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;

@RunWith(RobolectricTestRunner.class)
public class SyriRoActivityTest {

    /**
     * Set once per class by TestBackend.start; post uses it for its base URL.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Rents the title through the server's Google Play order and success calls, as the app does when paid. */
    private static void rent(Token token, String mediaId) throws Exception {
        JsonObject order = post(token, "/r/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/" + mediaId, "{}");
        // The order id returned by prepareOrder ties the success call to that order; the product
        // id and purchase token are fixed test values.
        post(token, "/r/api/v1/payments/rentMedia/google/inapp/success/secure", "{\"rentOrderId\":\"" + order.get("id").getAsString()
                + "\",\"productId\":\"ppv_tier_49\",\"userPurchaseToken\":\"test-token\"}");
    }

    /**
     * Sends the body as JSON with the token as a bearer authorization header and parses the reply
     * as a JSON object; on an error status getInputStream throws, so a refused call fails the
     * test.
     */
    private static JsonObject post(Token token, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private SyriRoActivity open() throws Exception {
        SyriRoActivity a = Robolectric.buildActivity(SyriRoActivity.class).setup().get();
        // The progress bar going to GONE marks the end of the first load; rows may still attach
        // later, hence the further wait in the first test.
        Screens.idleUntil(() -> a.binding.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void listsTheUsersRentalsWithTheirExpiryAndOpensOne() throws Exception {
        rent(TestBackend.signIn(context, "9812000011"), "m1003");

        SyriRoActivity a = open();
        Screens.idleUntil(() -> a.binding.recyclerView.getChildCount() > 0);

        List<String> texts = Screens.texts(a.binding.recyclerView);
        // A single rental must give a single row.
        assertEquals(1, a.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("Crimson Alibi"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Expiring on: ")));
        assertEquals(View.GONE, a.binding.emptyView.getVisibility());
        a.binding.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), next.getComponent().getClassName());
        // The rental was made for m1003, but the title opens by its slug.
        assertEquals("crimson-alibi-2024", next.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Token token = TestBackend.signIn(context, "9812000013");
        // 21 rentals is one more than the first page of 20, so the last one can arrive only
        // through paging.
        for (int i = 0; i < 21; i++) rent(token, "m1003");

        SyriRoActivity a = open();
        assertEquals(20, a.binding.recyclerView.getAdapter().getItemCount());
        // Jumping to the last loaded row and then nudging by 10 pixels produces a scroll while the
        // end is in view, after which the count is polled until it reaches 21.
        a.binding.recyclerView.scrollToPosition(19);
        a.binding.recyclerView.scrollBy(0, 10);
        Screens.idleUntil(() -> a.binding.recyclerView.getAdapter().getItemCount() == 21);

        assertEquals(21, a.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutRentalsSeesTheEmptyState() throws Exception {
        TestBackend.signIn(context, "9812000012");

        SyriRoActivity a = open();

        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());
        assertEquals(0, a.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSignedOutUserIsRefusedAndSeesTheEmptyState() throws Exception {
        // No sign-in here, so the list request carries no user; the screen must still settle on
        // the empty view.
        SyriRoActivity a = open();

        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());
    }
}
