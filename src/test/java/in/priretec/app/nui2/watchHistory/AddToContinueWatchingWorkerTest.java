/*
 * Checks the continue-watching report from start to end. The test signs a user in and opens the
 * title page of kitchen-wars-2024. It taps play to get the watch-history id the server gave. It
 * then calls AddToContinueWatchingWorker.doWork directly with the input Data the test builds. The
 * static server handle lets the test read the user's stored history afterwards.
 * firstEpisodeProgress rebinds the first episode row on each call, so the progress bar the page
 * shows can be polled until it catches up.
 */
package in.priretec.app.nui2.watchHistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivityTest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

/**
 * The continue-watching report: the worker posts the position the player saves to the server,
 * and the open title page shows it. androidx.work.testing is not on the class path and
 * WorkManager's store needs native SQLite, so the worker runs directly, with the input data the
 * player builds (PlayerActivity.saveWatchProgress).
 */
@RunWith(RobolectricTestRunner.class)
public class AddToContinueWatchingWorkerTest {

    private static ApiServer server;
    /**
     * The application context is used both for signing in and as the worker's context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Plays the first episode of the title from its page; answers the watch-history id the server gave. */
    private static String playFirstEpisode(MediaLandingActivity page) throws InterruptedException {
        page.findViewById(R.id.tvPlayFirstEpisode).performClick();
        // peekNextStartedActivity leaves the recorded intent in place, so the
        // getNextStartedActivity call on the next line still returns it.
        TestBackend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent player = shadowOf(page).getNextStartedActivity();
        // The player's intent carries the serialized ResponseForAllowedToWatch. Its watch-history
        // id is the record the worker has to update.
        return ((ResponseForAllowedToWatch) player.getSerializableExtra("ISALLOWED_POJO")).getWatchHistoryId();
    }

    /**
     * Builds the worker's input the way the player does. The position goes in as a JSON string
     * under MovieSeekTimePojo, next to the canvas code and the authorization header value. The
     * worker then runs synchronously on the test thread.
     */
    private ListenableWorker.Result report(String watchHistoryId, long seekTime, long totalTime, String auth) {
        JsonObject seek = new JsonObject();
        seek.addProperty("id", watchHistoryId);
        seek.addProperty("seekTime", seekTime);
        seek.addProperty("totalTime", totalTime);
        Data input = new Data.Builder()
                .putString("MovieSeekTimePojo", seek.toString())
                .putString("CanvasCode", "DEFAULT")
                .putString("auth", auth)
                .build();
        // Uses a random work id, no tags and run attempt 0. Runnable::run as the background
        // executor runs any task handed to it inline, so doWork does not depend on a real
        // WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // doWork is called directly and its Result is returned, so the test sees exactly what
        // WorkManager would get.
        return new AddToContinueWatchingWorker(context, params).doWork();
    }

    /** The progress bar of the first episode row, bound as the page's list binds it. */
    private static ProgressBar firstEpisodeProgress(MediaLandingActivity page) {
        // The first child of the seasons container is the first season's view. Its recView holds
        // that season's episode rows.
        ViewGroup season = (ViewGroup) ((ViewGroup) page.findViewById(R.id.llSeasonsContainer)).getChildAt(0);
        RecyclerView list = season.findViewById(R.id.recView);
        // A fresh holder of view type 0 is created and bound to position 0 on each call. The bar
        // therefore reflects the adapter's current data without needing a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        return row.itemView.findViewById(R.id.ProgressBar);
    }

    @Test
    public void postsThePlayersPositionAndTheOpenTitlePageShowsIt() throws Exception {
        // The header value has the form "bearer <token>", built from the access token of the user
        // who was just signed in.
        String auth = "bearer " + TestBackend.signIn(context, "9830000021").getAccessToken();
        MediaLandingActivity page = MediaLandingActivityTest.open("kitchen-wars-2024");
        String watchHistoryId = playFirstEpisode(page);
        // Before any report, the first episode shows no progress.
        assertEquals(View.INVISIBLE, firstEpisodeProgress(page).getVisibility());

        // The worker has to report success once the server accepts the position.
        assertEquals(ListenableWorker.Result.success(), report(watchHistoryId, 570, 2280, auth));

        // The first stored entry is the one created when play was tapped. For 570 of 2280 seconds,
        // the server stores 570 / 2280 = 0.25, which is 25.0 percent.
        JsonObject saved = server.store().user("9830000021").watchHistory.get(0);
        assertEquals(570, saved.get("seekTime").getAsInt());
        assertEquals(25.0, saved.get("percentComplete").getAsDouble(), 0.01);
        // The open page picks up the new position without the test acting, so the test waits until
        // the bar turns visible.
        TestBackend.waitFor(() -> firstEpisodeProgress(page).getVisibility() == View.VISIBLE);
        // The bar shows the raw seconds as progress and the total as max, not a percentage.
        assertEquals(570, firstEpisodeProgress(page).getProgress());
        assertEquals(2280, firstEpisodeProgress(page).getMax());
    }

    @Test
    public void aRefusedTokenSavesNothingAndIsNotRetried() throws Exception {
        // The user is signed in so that playing creates a history entry, but the worker is then
        // given a different token.
        TestBackend.signIn(context, "9830000022");
        MediaLandingActivity page = MediaLandingActivityTest.open("kitchen-wars-2024");
        String watchHistoryId = playFirstEpisode(page);

        // A refused token still yields success, so WorkManager would not schedule a retry.
        assertEquals(ListenableWorker.Result.success(), report(watchHistoryId, 600, 2280, "bearer not-a-live-token"));

        // The entry keeps the seekTime of 0 it had when play was tapped, so nothing from the
        // refused report was stored.
        assertEquals(0, server.store().user("9830000022").watchHistory.get(0).get("seekTime").getAsInt());
    }
}
