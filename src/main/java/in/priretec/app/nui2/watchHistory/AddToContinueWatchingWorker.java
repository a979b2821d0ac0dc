/*
 * Background WorkManager job that posts a playback position to the watch-time API. doWork takes
 * the JSON body and the authorization value from its input data and hands them to
 * postWatchHistory. postWatchHistory picks the endpoint from the canvas code, posts the body and
 * signals AppStateMonitor on HTTP 200. Every exception inside the post is caught, so doWork
 * reports success whatever the outcome.
 */
package in.priretec.app.nui2.watchHistory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import appstate.AppStateMonitor;

public class AddToContinueWatchingWorker extends Worker {

    public AddToContinueWatchingWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The auth string is sent as the authorization header exactly as given; no prefix is added
     * here.
     */
    private void postWatchHistory(String movieSeekTimeString, String auth) {
        HttpURLConnection conn = null;
        try {
            String urlString = ApiConstants.updateWatchTimeUrl;
            try {
                String canvasCode = getInputData().getString("CanvasCode");
                if (canvasCode != null && !canvasCode.equalsIgnoreCase("")) {
                    // Only the ULLU canvas code, compared ignoring case, switches to the
                    // integration endpoint; a missing, empty or other code keeps
                    // updateWatchTimeUrl.
                    if (canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                        urlString = ApiConstants.integrationUpdateTimeUrl;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("authorization", auth);
            conn.setRequestProperty("Content-Type", "application/json; utf-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setDoOutput(true);
            try (OutputStream os = conn.getOutputStream()) {
                // A missing MovieSeekTimePojo makes getBytes throw here; the outer catch absorbs
                // it and nothing is sent.
                byte[] input = movieSeekTimeString.getBytes("utf-8");
                os.write(input, 0, input.length);
            }
            int responseCode = conn.getResponseCode();
            // Only exactly 200 notifies listeners; other success codes such as 201 do not.
            if (responseCode == 200) {
                try {
                    AppStateMonitor.getInstance().notifyUpdated();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // HttpURLConnection's getInputStream throws for error status codes, which ends the
            // method through the outer catch; on success the body is read to the end, trimmed line
            // by line.
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "utf-8"))) {
                StringBuilder response = new StringBuilder();
                String responseLine = null;
                while ((responseLine = br.readLine()) != null) {
                    response.append(responseLine.trim());
                }
                response.length();
            }
        } catch (Exception e) {

        } finally {
            // The connection is released on every path, including after a swallowed exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        String movieSeekTimePojo = getInputData().getString("MovieSeekTimePojo");
        String authToken = getInputData().getString("auth");

        // Runs synchronously on the worker's background thread, so the blocking HTTP calls are
        // allowed here.
        postWatchHistory(movieSeekTimePojo, authToken);

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
