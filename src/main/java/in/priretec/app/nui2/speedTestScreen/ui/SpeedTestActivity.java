package in.priretec.app.nui2.speedTestScreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.SpeedTestBinding;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;

/**
 * Connection speed test, opened from the More menu. The first page picks the server (the app's
 * media files host) and starts the test; the test page measures the download speed by fetching
 * files from that host and the upload speed by posting data to it, each for a few seconds, and
 * shows both on gauges; at the end the results can be shared or the test run again.
 *
 * <p>The binding's field names do not follow the layout ids (R.layout.activity_speed_test):
 * shareButton is the start button (R.id.start), retryButton the share button (R.id.shareButton),
 * startButton the run-again button (R.id.LlScreenShot), resultsLayout the server page
 * (R.id.page_serverSelect), scrollContainer the test page (R.id.pageTest), layoutFirst the end
 * area (R.id.endTestArea), uploadLabel/footerLabel the download/upload values (R.id.dlText,
 * R.id.ulText), textSecond/textThird the result lines (R.id.txDown, R.id.txUpl).
 */
public class SpeedTestActivity extends AppCompatActivity {

    /** How long each half of the test runs. */
    static final long PHASE_MILLIS = 3000L;
    /** Size of one upload post. */
    static final int UPLOAD_CHUNK = 256 * 1024;
    /** Path under the media files host that the test fetches and posts to. */
    static final String TEST_FILE = "speedtest";

    private SpeedTestBinding binding;
    private volatile boolean running;
    private volatile Thread testThread;
    private double downloadMbps;
    private double uploadMbps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test);
        binding.toolbar.setTitle(getString(R.string.player2_speed_test));
        binding.toolbar.setOnBackPressedListener(this::finish);

        String host = Uri.parse(ApiConstants.mediaFilesHost).getHost();
        ArrayAdapter<String> servers = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                Collections.singletonList(host == null ? ApiConstants.mediaFilesHost : host));
        servers.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.serverSpinner.setAdapter(servers);
        binding.pingLabel.setText(getString(R.string.player2_speed_test_server, servers.getItem(0)));

        binding.shareButton.setOnClickListener(v -> startTest());
        binding.startButton.setOnClickListener(v -> startTest());
        binding.stopButton.setOnClickListener(v -> stopTest());
        binding.retryButton.setOnClickListener(v -> shareResults());
        showServerPage(getString(R.string.player2_speed_test_choose_server));
    }

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
    }

    private void showServerPage(String message) {
        binding.statusLabel.setText(message);
        binding.serverProgress.setVisibility(View.GONE);
        binding.resultsLayout.setVisibility(View.VISIBLE);
        binding.scrollContainer.setVisibility(View.GONE);
    }

    /** Resets the test page and runs both phases on a background thread. */
    void startTest() {
        if (running) {
            return;
        }
        running = true;
        downloadMbps = 0;
        uploadMbps = 0;
        binding.resultsLayout.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.VISIBLE);
        binding.layoutFirst.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.VISIBLE);
        showDownload(0, 0);
        showUpload(0, 0);
        binding.textSecond.setText("");
        binding.textThird.setText("");
        String url = ApiConstants.mediaFilesBaseUrl + TEST_FILE;
        testThread = new Thread(() -> runTest(url), "speed-test");
        testThread.start();
    }

    void stopTest() {
        running = false;
        showServerPage(getString(R.string.player2_speed_test_stopped));
    }

    /** True while the calling thread is the current test thread and the test is running. */
    private boolean active() {
        return running && testThread == Thread.currentThread();
    }

    private void runTest(String url) {
        try {
            double down = measureDownload(url);
            if (!active()) {
                return;
            }
            runOnUiThread(() -> {
                downloadMbps = down;
                showDownload(down, 100);
                binding.textSecond.setText(getString(R.string.player2_speed_test_download_result, format(down)));
            });
            double up = measureUpload(url);
            if (!active()) {
                return;
            }
            runOnUiThread(() -> {
                uploadMbps = up;
                showUpload(up, 100);
                binding.textThird.setText(getString(R.string.player2_speed_test_upload_result, format(up)));
                binding.stopButton.setVisibility(View.GONE);
                binding.layoutFirst.setVisibility(View.VISIBLE);
                running = false;
            });
        } catch (Exception e) {
            if (active()) {
                running = false;
                runOnUiThread(() -> showServerPage(getString(R.string.player2_speed_test_failed)));
            }
        }
    }

    /** Fetches the test file again and again for PHASE_MILLIS and returns the rate in Mbps. */
    private double measureDownload(String url) throws Exception {
        long start = System.currentTimeMillis();
        long bytes = 0;
        byte[] buffer = new byte[16 * 1024];
        while (active() && System.currentTimeMillis() - start < PHASE_MILLIS) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes += read;
                }
            } finally {
                connection.disconnect();
            }
            long elapsed = System.currentTimeMillis() - start;
            double mbps = toMbps(bytes, elapsed);
            int progress = (int) Math.min(100, elapsed * 100 / PHASE_MILLIS);
            runOnUiThread(() -> showDownload(mbps, progress));
        }
        return toMbps(bytes, System.currentTimeMillis() - start);
    }

    /** Posts UPLOAD_CHUNK bytes again and again for PHASE_MILLIS and returns the rate in Mbps. */
    private double measureUpload(String url) throws Exception {
        long start = System.currentTimeMillis();
        long bytes = 0;
        byte[] chunk = new byte[UPLOAD_CHUNK];
        while (active() && System.currentTimeMillis() - start < PHASE_MILLIS) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setFixedLengthStreamingMode(chunk.length);
            try {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(chunk);
                }
                // Any answer, even an error status, means the body went through.
                connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
            bytes += chunk.length;
            long elapsed = System.currentTimeMillis() - start;
            double mbps = toMbps(bytes, elapsed);
            int progress = (int) Math.min(100, elapsed * 100 / PHASE_MILLIS);
            runOnUiThread(() -> showUpload(mbps, progress));
        }
        return toMbps(bytes, System.currentTimeMillis() - start);
    }

    static double toMbps(long bytes, long millis) {
        if (millis <= 0) {
            return 0;
        }
        return bytes * 8.0 / (millis / 1000.0) / 1_000_000.0;
    }

    static String format(double mbps) {
        return String.format(Locale.US, "%.2f", mbps);
    }

    private void showDownload(double mbps, int progress) {
        binding.speedGauge.setValue((float) mbps);
        binding.uploadLabel.setText(format(mbps));
        binding.downloadProgress.setProgress(progress);
    }

    private void showUpload(double mbps, int progress) {
        binding.speedGaugeSecondary.setValue((float) mbps);
        binding.footerLabel.setText(format(mbps));
        binding.progressIndicator.setProgress(progress);
    }

    private void shareResults() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.player2_speed_test_share,
                format(downloadMbps), format(uploadMbps)));
        startActivity(Intent.createChooser(share, getString(R.string.player2_share)));
    }
}
