/*
 * Collects helpers that screens call for preferences, login and subscription state, formatting,
 * input checks, window styling and a few network reports. Most settings are strings in the default
 * SharedPreferences, written by putPref and read by getPref, which both tolerate a null context;
 * flags such as light mode, family safe and app lock are stored as "yes" or "no". Login state
 * combines the stored user JSON with SessionManager's token, and the feedback and logout paths
 * build on it. Requests go through the shared Volley queue with applyRetryPolicy; the latency
 * report first pings and fetches geo data on an AsyncTask.
 */
package in.priretec.app.CommonUtils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsEvents;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import tracking.AnalyticsParams;
import tracking.AnalyticsTracker;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.CountryPojo;
import in.priretec.app.nui2.ullu.homeScreen.pojos.PostersNew;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Posters;
import in.priretec.app.nui2.searchScreen.pojos.ScreenName;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import app.dialog.RatingDialog;
import rating.RatingPrompter;
import session.SessionManager;

/**
 * Every member is static except measureLatencyAsync, which needs an instance.
 */
public class Utils {

    /**
     * Ascending keys from one thousand to 10^18 pair each power of 1000 with a unit letter. The
     * TreeMap keeps them sorted, so range lookups such as floorEntry can find the largest unit
     * that is not above a value.
     */
    private static final NavigableMap<Long, String> unitSuffixes = new TreeMap<>();

    static {
        unitSuffixes.put(1_000L, "k");
        unitSuffixes.put(1_000_000L, "M");
        unitSuffixes.put(1_000_000_000L, "G");
        unitSuffixes.put(1_000_000_000_000L, "T");
        unitSuffixes.put(1_000_000_000_000_000L, "P");
        unitSuffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Appends the promo code as a query parameter without URL-encoding it. A null or empty promo
     * returns url untouched; otherwise url must be non-null. Example: "a/b" with "X1" gives
     * "a/b?promoCode=X1", and "a/b?x=1" gives "a/b?x=1&promoCode=X1".
     */
    public static String appendPromoCode(String url, String promoCode) {

        if (promoCode == null || promoCode.equalsIgnoreCase("")) {
        } else {

            if (!url.contains("?")) {

                url = "" + url + "?promoCode=" + promoCode;

            } else {

                url = "" + url + "&promoCode=" + promoCode;

            }
        }

        return url;
    }


    public static int getScreenHeight(Context context) {

        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {

        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Looks up the platform's own "status_bar_height" dimension by name. getIdentifier returns 0
     * when no such resource exists, and in that case the method returns 0 instead of throwing.
     */
    public static int getStatusBarHeight(Context context) {

        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Runs a LatencyTask on the shared thread-pool executor, so it runs in parallel instead of
     * queueing behind other tasks on the serial default executor. The "" argument reaches
     * doInBackground but is ignored.
     */
    public void measureLatencyAsync(String host, String geoUrl, String postUrl, String pingCount, Context context) {

        new LatencyTask(host, geoUrl, postUrl, pingCount, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

    }

    /**
     * The ping and the geo lookup run on a background thread. The combined JSON is then posted
     * from the main thread in onPostExecute. The task holds the caller's context for the auth
     * header and the Volley queue until the post is queued.
     */
    private static class LatencyTask extends AsyncTask<String, Void, String> {
        String host, postUrl, geoUrl, pingCount;
        Context context;

        public LatencyTask(String host, String geoUrl, String postUrl, String pingCount, Context context) {
            this.host = host;
            this.pingCount = pingCount;
            this.context = context;
            this.geoUrl = geoUrl;
            this.postUrl = postUrl;
        }

        /**
         * Pings first, then fetches the geo JSON and adds the ping summary under "latencyData". If
         * the geo request, the body read or the JSON parse throws, the catch leaves the empty
         * object. The result is then "{}" and the ping summary is not included.
         */
        protected String fetchGeoWithLatency(String... param) {

            JSONObject jsonObject = new JSONObject();

            try {

                String latencyData = pingLatency(host, pingCount);

                // A null or empty geoUrl falls back to a default geolocation endpoint resolved
                // through ApiConstants.host.
                if (geoUrl == null || geoUrl.isEmpty()) {
                    geoUrl = ApiConstants.host("https://ipapi.co") + "/json";
                }

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder().url(geoUrl).build();

                // execute() blocks until the response arrives, which is possible here only because
                // this runs inside doInBackground.
                okhttp3.Response response = client.newCall(request).execute();

                String result = response.body().string();

                jsonObject = new JSONObject(result);

                jsonObject.put("latencyData", latencyData);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonObject.toString();
        }

        /**
         * Posts the JSON string as a form field; method 1 is Volley's POST. Both listeners are
         * empty, so success and failure are both silent.
         */
        protected void reportLatency(String result) {

            try {

                StringRequest stringRequest = new StringRequest(1, postUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() {

                        HashMap<String, String> headers = new HashMap<>();

                        // The authorization header is added only when a token with an access token
                        // exists; otherwise the request goes out without it.
                        if (SessionManager.getToken(context) != null && SessionManager.getToken(context).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + SessionManager.getToken(context).getAccessToken());
                        }

                        return headers;
                    }

                    @Override
                    protected Map<String, String> getParams() {

                        HashMap<String, String> headers = new HashMap<>();

                        headers.put("platform", "android");

                        headers.put("latencyResult", result);

                        return headers;
                    }
                };

                applyRetryPolicy(stringRequest);

                // The "latency_push" tag lets the queue cancel these requests by tag.
                VolleySingleton.getInstance(context).addToRequestQueue(stringRequest, "latency_push");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            return fetchGeoWithLatency(strings);
        }

        @Override
        protected void onPostExecute(String result) {
            reportLatency(result);
        }
    }


    /**
     * Runs the system ping binary with -c count and returns the whole summary line containing
     * "avg", not the parsed average. It returns null when the output has no such line, because the
     * substring then throws and is logged. It returns "" when the process cannot start.
     */
    public static String pingLatency(String host, String count) {

        String pingLine = "";

        Process p = null;

        try {

            p = Runtime.getRuntime().exec(new String[]{"/system/bin/ping", "-c", count, host});

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            pingLine = in.readLine();

            // Find the first line with round-trip values
            while (pingLine != null && !(pingLine.length() > 0 && pingLine.contains("avg"))) {

                pingLine = in.readLine();
            }

            // Worked example for "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms". This step keeps
            // "= 10.1/12.3/15.0/1.2 ms", the next keeps "12.3/15.0/1.2 ms", and strAvg becomes
            // "12.3".
            String pingEquals = pingLine.substring(pingLine.indexOf("="), pingLine.length()).trim(); // Take everything to the right of the equals

            String pingSlash = pingEquals.substring(pingEquals.indexOf('/') + 1, pingEquals.length()).trim(); // Take everything to the right of 1st slash

            String strAvg = pingSlash.substring(0, pingSlash.indexOf('/')); // Take everything up to the next slash

            Double.valueOf(strAvg).doubleValue(); // Fails if the average is not a number

        } catch (Exception e) {

            Log.v("LatencyTest", "getLatency: EXCEPTION");

            e.printStackTrace();
        } finally {

            // Destroying the process in finally releases the child process on every path,
            // including when parsing throws.
            if (p != null) {
                p.destroy();
            }
        }

        return pingLine;
    }


    /**
     * Returns true once more than two days have passed since saveNotificationAskTime last ran.
     * With no stored time the default is now minus 172,805,000 ms. That is 5,000 ms past the
     * 172,800,000 ms threshold, so a first call answers true.
     */
    public static boolean shouldAskNotificationPermission(Context context) {

        try {

            long defaultValue = System.currentTimeMillis() - 172805000L;

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            long lastTime = prefs.getLong("KEY_NOTIFICATION_PERMISSION_ASKED_LAST_TIME", defaultValue);

            long timeDiff = System.currentTimeMillis() - lastTime;

            if (timeDiff > 172800000L) { // 2days
                // time to ask
                return true;

            } else {

                return false;

            }

        } catch (Exception e) {

        }

        return false;
    }

    public static void saveNotificationAskTime(Activity context) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putLong("KEY_NOTIFICATION_PERMISSION_ASKED_LAST_TIME", System.currentTimeMillis());
            // commit blocks until the write reaches disk, unlike the apply used by putPref.
            prefEditor.commit();

        } catch (Exception e) {

        }
    }

    /**
     * Reports the total size of the data partition, not the free space: block size times block
     * count, divided by 1,000,000, so in decimal megabytes. Example: 31,250,000 blocks of 4,096
     * bytes is 128,000,000,000 bytes, giving 128000.
     */
    public static long getTotalStorageMb() {

        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        // Both factors are cast to long before multiplying, so large partitions do not overflow
        // int.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getBlockCount();

        long megAvailable=0L;

        try {

            megAvailable = bytesAvailable / (1000 * 1000);

        } catch (Exception e) {

        }

        return megAvailable;
    }

    /**
     * Measuring with UNSPECIFIED in both directions lets the view report its natural height even
     * if it is hidden or laid out at zero size. The view must not be null.
     */
    public static int measureHeight(final View hideMe) {
        hideMe.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return hideMe.getMeasuredHeight();
    }

    /**
     * Builds the rating dialog with threshold 4.0. The builder passes thresholdCleared to the
     * rating listener, and the feedback listener handles the text path. Each analytics call has
     * its own try, so an analytics failure cannot stop the dialog or the feedback submission.
     */
    public static void showRatingDialog(Context context) {

        RatingDialog dialog = new RatingDialog.RatingDialogBuilder(context).setDialogType(3).setThreshold(4.0f).setProgressColor(R.color.accent).setPlayStoreUrl(Uri.parse("market://details?id=" + context.getPackageName()).toString()).setRatingChangedListener(new RatingDialog.RatingDialogBuilder.RatingChangedListener() {
            @Override
            public void onRatingSelected(float rating, boolean thresholdCleared) {

                // Only a rating that clears the threshold logs the submitted event. The subscriber
                // label comes from hasActiveSubscription, and "ANDROID_PLAY" is sent as the
                // platform.
                if (thresholdCleared) {

                    try {

                        AnalyticsEvents.newBuilder(context).rateUsSubmitted(Utils.hasActiveSubscription(context) ? "Subscribed" : "Free", "ANDROID_PLAY", (int) rating).build().sendEvent();

                    } catch (Exception e) {

                    }

                }

            }
        }).setFeedbackListener(new RatingDialog.RatingDialogBuilder.FeedbackListener() {
            @Override
            public void onFeedback(String feedback, float rating) {

                try {
                    // The thank-you toast shows before the network call, so it appears whether or
                    // not the feedback post later succeeds.
                    Toast.makeText(context, context.getString(R.string.thank_you_feedback), Toast.LENGTH_SHORT).show();

                    // Feedback goes through submitRating to sendRatingFeedbackRequest, which picks
                    // the endpoint by login state. The rating is truncated to int, so 3.5 becomes
                    // 3.
                    Utils.submitRating(context, feedback, (int) rating);

                    try {
                        AnalyticsEvents.newBuilder(context).rateUsFeedbackSubmitted(Utils.hasActiveSubscription(context) ? "Subscribed" : "Free", "ANDROID_PLAY", (int) rating).build().sendEvent();

                    } catch (Exception e) {

                    }
                } catch (Exception e) {

                }
            }
        }).build();

        dialog.show();

        try {

            // The shown event is sent after show() returns, once per call.
            AnalyticsEvents.newBuilder(context).rateUsShown().build().sendEvent();

        } catch (Exception e) {

        }

    }

    /**
     * Package-private entry used by the feedback listener; it only forwards to the private request
     * builder.
     */
    static void submitRating(Context context, String s, int rating) {
        sendRatingFeedbackRequest(context, s, rating);
    }

    /**
     * When not inside an IPC call, checkCallingOrSelfPermission also counts the app's own grants.
     * Any exception is printed and yields false.
     */
    public static boolean hasPermission(Context context, String name) {

        boolean allowed = false;

        try {

            allowed = context.checkCallingOrSelfPermission(name) == PackageManager.PERMISSION_GRANTED;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return allowed;
    }

    /**
     * Integer division by 1024 twice truncates to whole mebibytes labelled "MB": 1,572,864 bytes
     * gives "1 MB", and anything under 1,048,576 gives "0 MB". A missing file reports "0 MB"
     * because File.length returns 0. A null or empty path returns "".
     */
    public static String getFileSizeMb(String filePath) {

        try {

            if (filePath != null && !filePath.equalsIgnoreCase("")) {

                File file = new File(filePath);

                return (file.length() / 1024) / 1024 + " MB";

            } else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" as UTC and formats it in the device's zone with the caller's
     * pattern. Example: 18:30 UTC on a device at UTC+5:30 comes out as 00:00 of the next day.
     * Unparseable input is returned unchanged. An invalid pattern throws from the SimpleDateFormat
     * constructor, before the try.
     */
    public static String formatUtcDate(String inputDate, String formatter) {

        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat outputSdf = new SimpleDateFormat(formatter);
        outputSdf.setTimeZone(TimeZone.getDefault());

        try {
            return outputSdf.format(inputSdf.parse(inputDate));
        } catch (Exception e) {
            e.printStackTrace();

            return inputDate;
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException when the hard-coded package is not installed, so
     * reaching the return means it is present.
     */
    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    public static boolean isListEligible(List list) {


        return false;

    }

    /**
     * Same parse-and-format as formatUtcDate, but both formatters use the default zone, so only
     * the layout changes, not the clock time.
     */
    public static String formatLocalDate(String inputDate, String formatter) {

        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SimpleDateFormat outputSdf = new SimpleDateFormat(formatter);

        try {
            return outputSdf.format(inputSdf.parse(inputDate));
        } catch (Exception e) {
            e.printStackTrace();

            return inputDate;
        }

    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. color is
     * a resource id and is resolved through getColor.
     */
    public static void setStatusBarColor(Window window, Context context, int color) {

        try {

             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            // In light mode the light-bar flags ask for dark status and navigation icons, so the
            // icons stay visible on a light background.
            if (Utils.isLightModeOn(context)) {

                // for light mode yes

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }

          window.setStatusBarColor(context.getResources().getColor(color));


        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Same steps as setStatusBarColor, using the transparent color resource.
     */
    public static void setTransparentStatusBar(Window window, Context context) {

        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Utils.isLightModeOn(context)) {

                // for light mode yes

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }

            window.setStatusBarColor(context.getResources().getColor(R.color.transparent));

        } catch (Exception e) {

            e.printStackTrace();


        }
    }

    /**
     * Runs only on API 35 and above. On older versions nothing changes: neither the insets
     * handling nor the toolbar color.
     */
    public static void applyEdgeToEdgeInsets(Context context, View rootLayout, View toolbar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            rootLayout.setOnApplyWindowInsetsListener((view, insets) -> {
                return applyInsets(toolbar, view, insets);
            });

            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_700));
        }

    }

    /**
     * Splits the system-bar insets. The toolbar takes the top inset as padding; the root takes
     * left, right and bottom, so the top gap is not applied twice. Example: top 96 and bottom 48
     * give the toolbar a top padding of 96 and the root a bottom padding of 48 with a top padding
     * of 0. Returning the insets unconsumed lets child views still receive them.
     */
    private static WindowInsets applyInsets(View toolbar, View view, WindowInsets insets) {

        Insets systemInsets = insets.getInsets(WindowInsets.Type.systemBars());

        toolbar.setPadding(0, systemInsets.top, 0, 0);

        view.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom);

        return insets;
    }

    /**
     * Gated by a remote-config boolean; when it is false nothing is tracked or stored. Otherwise
     * the stored build is compared with the hard-coded 65. No stored build (-1) sends an install
     * event, a different build sends an update event with the previous values, and an equal build
     * only logs. Example: a stored build of 60 sends previous_build 60. The current values are
     * then written, so the next launch only logs.
     */
    public static void reportAppVersionToVelvirel(Context context) {

        try {

            boolean shouldEnaableVelvirel = FirebaseRemoteConfig.getInstance().getBoolean(ApiEndpoints.VELVIREL_ENABLED_KEY);

            if (!shouldEnaableVelvirel) {
                return;
            }

            SharedPreferences preferences = context.getSharedPreferences("velvirel-android-", Context.MODE_PRIVATE);

            String version = preferences.getString("version", null);

            int build = preferences.getInt("build", -1);

            if (build == -1) {

                AnalyticsTracker.getInstance(context)
                        .track("Application Installed V2",
                                new AnalyticsParams()
                                        .put("version", "2.0.29")
                                        .put("build", 65));

            } else if (65 != build) {

                AnalyticsTracker.getInstance(context)
                        .track("Application Updated V2",
                                new AnalyticsParams()
                                        .put("version", "2.0.29")
                                        .put("build", 65)
                                        .put("previous_" + "version", version)
                                        .put("previous_" + "build", build));
            } else {

                Log.d("Velvirel", "Version already reported to velvirel. Ignore");
            }

            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("version", "2.0.29");
            editor.putInt("build", 65);
            editor.apply();

        } catch (Exception ignore) {

        }

    }


    /**
     * A null context returns true, so callers treat the service as running and do not start it.
     * Otherwise the class name is compared with getRunningServices, which on newer Android
     * versions lists only the caller's own services.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {

        if (context == null) {

            return true; // dont start
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records tutorial ids as a Gson string list under one preference key. Returns true only the
     * first time an id is seen, after storing it; returns false when the id is already listed or
     * anything throws. Example: stored ["a"] with id "b" stores ["a","b"] and returns true; a
     * second call with "b" returns false.
     */
    public static boolean markTutorialShown(Context context, String id) {

        try {

            String asString = getPref("TUTORIAL_CC_ALREADY_SHOWED", "", context);

            ArrayList<String> jsonArray = null;

            try {
                Gson gson = new Gson();

                // Gson returns null for the empty default, and a parse failure also sets null. The
                // next check replaces null with an empty list, and the first save overwrites the
                // unreadable value.
                jsonArray = gson.fromJson(asString, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception ignore) {
                jsonArray = null;
            }

            if (jsonArray == null) {

                jsonArray = new ArrayList<>();
            }

            if (jsonArray.contains(id)) {

                return false; // return false if already shown

            } else {

                jsonArray.add(id);

                Gson gson = new Gson();
                String hisString = gson.toJson(jsonArray);

                putPref("TUTORIAL_CC_ALREADY_SHOWED", hisString, context);

                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * After trimming, the name must start with a letter. Each separator (apostrophe, comma,
     * period, space or hyphen) must be followed by a letter or a space. The possessive quantifiers
     * and the atomic group prevent backtracking, so long input that does not match fails quickly.
     * "Mary-Jane" and "O'Neil" match; "John2", "-Ann" and "Ann." do not. Empty input fails, and
     * null throws.
     */
    public static boolean isValidName(final String name) {

        String nm = name.trim();

        String regx = "^[a-zA-Z]++(?>([',. -][a-zA-Z ])?[a-zA-Z]*+)*+$";

        Pattern pattern = Pattern.compile(regx);

        Matcher matcher = pattern.matcher(nm);

        return matcher.matches();
    }

    /**
     * The runtime notification permission exists only from API 33 (TIRAMISU); below that, posting
     * counts as allowed.
     */
    public static boolean canPostNotifications(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkCallingOrSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                return true; // has permission
            } else {
                return false;
            }
        } else {
            return true; // android 12 and below can post always
        }
    }

    /**
     * Logged in requires all of these: a non-empty stored user JSON, a parsed UserInfo with an id,
     * and a SessionManager token that is not expired. The empty string is checked before parsing;
     * malformed JSON is not caught here, so Gson's exception propagates.
     */
    public static boolean isLoggedIn(Context context) {

        String myObj = Utils.getPref(ApiEndpoints.USER_INFO_KEY, "", context);

        if (myObj.length() == 0) {

            return false;
        } else {

            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(myObj, UserInfo.class);

            if (userInfo == null || userInfo.getId() == null) {

                return false;

            } else {

                Token token = SessionManager.getToken(context);

                if (token == null) {

                    return false;

                } else {

                    if (token.isExpired()) {

                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

    }

    /**
     * Gson returns null for the empty default, so a missing user gives false. Otherwise the result
     * is true only when the consumer subscription's status equals SubscriptionStatus.ACTIVE.
     */
    public static boolean hasActiveSubscription(Context context) {

        Gson gson = new Gson();

        String myObj = Utils.getPref(ApiEndpoints.USER_INFO_KEY, "", context);

        UserInfo userInfo = gson.fromJson(myObj, UserInfo.class);

        return (userInfo != null && userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.ACTIVE));
    }

    /**
     * Teardown runs in this order: the analytics identity is reset (failures ignored), the rating
     * prompter is reset, and the session and consent are cleared. Only then is MainActivity
     * started and this activity finished, so the new screen reads the logged-out state.
     */
    public static void logoutAndRestart(Activity activity) {

        if (activity == null) {

            return; // dont open
        }

        try {

            AnalyticsTracker.getInstance(activity).reset();

        } catch (Exception e) {

        }


        RatingPrompter.reset(activity);

        clearUserSession(activity);
        clearUlluConsent(activity); // remove ullu consent

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Opens the send link for phoneNo with a plain ACTION_VIEW, but only after confirming the
     * hard-coded messaging package is installed; if it is missing, a toast asks the user to
     * install it. The number is concatenated as-is, without cleaning or encoding. A null activity
     * or an empty number returns silently.
     */
    public static void openWhatsApp(Activity activity, String phoneNo) {

        if (activity == null) {

            return; // dont show toast
        }

        if (phoneNo==null || phoneNo.equalsIgnoreCase("")) {

            return; // dont show toast
        }

        String smsNumber = phoneNo;
        Intent intent = null;
        String url = "https://api.whatsapp.com/send?phone=" + smsNumber;
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, R.string.please_install_whatsapp, Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Same restart as logoutAndRestart, without clearing any state.
     */
    public static void restartToMain(Activity activity) {


        if (activity == null) {

            return; // dont open
        }

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Keys are overwritten with "" rather than removed, and isLoggedIn treats an empty stored
     * string as no user. commit makes the write synchronous.
     */
    public static void clearUserSession(Context context) {

        if (context == null) {
            return;
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(ApiEndpoints.SESSION_DATA_KEY, "");
        prefEditor.putString(ApiEndpoints.USER_INFO_KEY, "");
        prefEditor.putString("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG", "");
        prefEditor.commit();


    }


    /**
     * The local part allows letters, digits and ._%+-. The domain and the 2–10 letter top-level
     * part must be lowercase, so uppercase after "@" fails. A null target throws.
     */
    public static boolean isValidEmail(String target) {
        Pattern EMAIL_PATTERN = Pattern.compile("^([a-zA-Z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,10})$");
        return EMAIL_PATTERN.matcher(target).matches();
    }

    /**
     * Uses the system resources' density, not an activity's, and truncates: 10 dp at density 2.75
     * gives 27 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Below API 31 (S) the flags come back unchanged. Example: 0 on API 33 yields FLAG_IMMUTABLE.
     */
    public static int addPendingIntentFlags(int flags) {

        // Android 13+ gets FLAG_IMMUTABLE, Android 12 gets FLAG_MUTABLE
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        } else if (sdk >= Build.VERSION_CODES.S) {
            return flags | PendingIntent.FLAG_MUTABLE;
        }

        return flags;
    }

    /**
     * Reads the whole asset in one read sized by available(), then decodes it as UTF-8. Returns
     * null on IOException, for example when the asset is missing.
     */
    public static String readAssetAsString(Context context, String filePath) {
        try {
            InputStream is = context.getAssets().open(filePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Appends "/V2.html" when the url contains the hard-coded host fragment, compared
     * case-insensitively; other urls are parsed unchanged. A null url throws inside the try and
     * yields null.
     */
    public static Uri toUriWithV2(String url) {

        Uri uri = null;

        try {

            if (url.toLowerCase().contains("pro.app.example")) {

                uri = Uri.parse(url + "/V2.html");

            } else {

                uri = Uri.parse(url);
            }

        } catch (Exception e) {

        }

        return uri;
    }

    /**
     * ULLU maps to a separate media host through ApiConstants.host. PRIRETEC, any other name, and
     * a null name (its exception is caught) keep MEDIA_BASE_URL.
     */
    public static String getMediaBaseUrl(String screenName) {

        String url = ApiEndpoints.MEDIA_BASE_URL;

        try {

            if (screenName.equalsIgnoreCase(ScreenName.PRIRETEC.name())) {

                url = ApiEndpoints.MEDIA_BASE_URL;
            } else if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {

                url = ApiConstants.host("https://media-files-b.example");
            } else {

                url = ApiEndpoints.MEDIA_BASE_URL;
            }
        } catch (Exception e) {

        }

        return url;

    }


    /**
     * Stores the location as Gson JSON under "MY_LOCATION_DETAILS". A serialization error is
     * ignored and the previous value stays.
     */
    public static void saveMyLocation(Context context, CountryPojo myLocation) {

        try {

            Gson gson = new Gson();

            String myLocationStr = gson.toJson(myLocation);

            putPref("MY_LOCATION_DETAILS", myLocationStr, context);


        } catch (Exception ignore) {

        }

    }

    /**
     * Returns null when nothing is cached (Gson yields null for ""), when parsing fails, or when
     * the stored object has no country slug.
     */
    public static CountryPojo getMyLocation(Context context) {

        try {

            String cachedValue = Utils.getPref("MY_LOCATION_DETAILS", "", context);

            Gson gson = new Gson();

            CountryPojo countryPojo = gson.fromJson(cachedValue, CountryPojo.class);

            if (countryPojo != null && countryPojo.getCountrySlug() != null) {

                return countryPojo;

            }

        } catch (Exception ignore) {

        }

        return null;
    }

    /**
     * Starts from the launcher icon, so an unknown screen name, or a null argument that throws,
     * keeps it. For PRIRETEC and ULLU, "LANDSCAPE" in any case selects the landscape splash logo
     * and anything else selects the portrait one.
     */
    public static int getLogoResId(String screenName, String logoOrientation) {

        int resId = R.mipmap.ic_launcher;


        try {

            if (screenName.equalsIgnoreCase(ScreenName.PRIRETEC.name())) {

                if (logoOrientation.equalsIgnoreCase("LANDSCAPE")) {

                    resId = R.mipmap.ic_splash_logo_1;

                } else {

                    resId = R.mipmap.ic_launcher;

                }


            } else if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {

                if (logoOrientation.equalsIgnoreCase("LANDSCAPE")) {

                    resId = R.mipmap.ull_splash_logo_landscape;

                } else {

                    resId = R.mipmap.ullu_splash_logo;
                }

            }

        } catch (Exception e) {
        }

        return resId;
    }


    /**
     * Sets a 40,000 ms first timeout, one retry and backoff 1.0. Volley grows the timeout by
     * timeout times multiplier, so the retry waits 80,000 ms. Both requests built in this class
     * use this policy.
     */
    public static void applyRetryPolicy(com.android.volley.Request request) {

        request.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1.0f));
    }

    /**
     * Only a stored "yes", in any case, counts as accepted. The "no" default and the "" written by
     * clearUlluConsent both read as false.
     */
    public static boolean isUlluConsentAccepted(Context context) {

        try {

            return Utils.getPref("IS_USER_ACCEPT_ULLU_CONSENT", "no", context).equalsIgnoreCase("yes");

        } catch (Exception e) {

        }

        return false;
    }

    public static void setUlluConsent(Context context, boolean isAccepted) {

        try {

            Utils.putPref("IS_USER_ACCEPT_ULLU_CONSENT", isAccepted ? "yes" : "no", context);

        } catch (Exception e) {

        }

    }

    /**
     * Called from logoutAndRestart; afterwards isUlluConsentAccepted reads false.
     */
    public static void clearUlluConsent(Context context) {

        Utils.putPref("IS_USER_ACCEPT_ULLU_CONSENT", "", context);

    }


    public static void setLightModeOn(Context context, boolean isLightMode) {

        Utils.putPref("isLightModeOn", isLightMode ? "yes" : "no", context);

    }

    /**
     * Unset defaults to "" and so to false. setStatusBarColor and setTransparentStatusBar use this
     * flag to choose dark bar icons.
     */
    public static boolean isLightModeOn(Context context) {

        if (Utils.getPref("isLightModeOn", "", context).equalsIgnoreCase("yes")) {

            return true;
        }

        return false;
    }

    /**
     * context is not used. Remote Config returns false for a key with no value, so an unset flag
     * counts as disabled.
     */
    public static boolean isRemoteFlagDisabled(Context context) {

        return !FirebaseRemoteConfig.getInstance().getBoolean(ApiEndpoints.REMOTE_FLAG_KEY);

    }

    /**
     * Below API 26 (O) the answer is false without checking. Otherwise the method reads the
     * picture-in-picture app-op for this app's uid and package. Only MODE_ALLOWED counts, so
     * turning the feature off in system settings gives false. Only NameNotFoundException is
     * caught.
     */
    public static boolean isPictureInPictureAllowed(Context context) {

        boolean allowed = false;

        try {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                return false; // not supported
            }

            final ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            final AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);


            if (manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, info.uid, info.packageName) == AppOpsManager.MODE_ALLOWED) {
                allowed = true;
            }


        } catch (PackageManager.NameNotFoundException e) {

        }

        return allowed;
    }

    /**
     * Copies the file in 1,024-byte chunks into a growing buffer, so a file of any size is read
     * whole. An empty file gives an empty array, and any failure gives null. try-with-resources
     * closes the stream on every path.
     */
    public static byte[] readFileBytes(File file) {

        byte[] buffer = null;

        try (FileInputStream inputStream = new FileInputStream(file)) {

            ByteArrayOutputStream byteBuff = new ByteArrayOutputStream();

            int buffSize = 1024;
            buffer = new byte[buffSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuff.write(buffer, 0, len);
            }

            buffer = byteBuff.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return buffer;
    }

    public static void setFamilySafeOn(Context context, boolean isFamilySafe) {

        Utils.putPref("isFamilySafeOn", isFamilySafe ? "yes" : "no", context);

    }

    /**
     * Collapses the stored value to exactly "yes" or "no". Anything other than a case-insensitive
     * "yes", including unset, gives "no".
     */
    public static String getFamilySafeValue(Context context) {

        String value = "no";

        if (getPref("isFamilySafeOn", "", context).equalsIgnoreCase("yes")) {

            value = "yes";

        } else {

            value = "no";

        }

        return value;

    }

    public static void setAppLockEnabled(Context context, boolean isEnabled) {

        Utils.putPref("isAppLockEnable", isEnabled ? "yes" : "no", context);

    }


    /**
     * Unset reads as disabled.
     */
    public static boolean isAppLockEnabled(Context context) {

        return Utils.getPref("isAppLockEnable", "", context).equalsIgnoreCase("yes");

    }


    public static void setAppLockPin(Context context, String pin) {

        Utils.putPref("appLockPIN", pin, context);

    }

    /**
     * Returns "" when no PIN was stored.
     */
    public static String getAppLockPin(Context context) {

        return Utils.getPref("appLockPIN", "", context);
    }

    /**
     * The stored value is trimmed. An empty or whitespace-only value, including the unset default,
     * falls back to "ANDROID_PLAY".
     */
    public static String getApplicablePlatform(Context context) {
        String finalValue = Utils.getPref("KEY_APPLICABLE_USER_PLATFORM", "", context);
        if (finalValue == null) {
            return "ANDROID_PLAY";
        } else if (finalValue.trim().length() == 0) {
            return "ANDROID_PLAY";
        } else {
            return finalValue.trim();
        }
    }

    /**
     * Matches exactly ten digits with the first in 6–9. A country prefix, spaces or an eleventh
     * digit fail, and null throws.
     */
    public static boolean isValidMobileNumber(String s) {

        final Pattern MOBILE_PATTERN = Pattern.compile("^([6789]\\d{9})$");

        return MOBILE_PATTERN.matcher(s).matches();
    }

    /**
     * A null context returns defValue instead of throwing, so callers holding no context get their
     * defaults.
     */
    public static String getPref(String key, String defValue, Context context) {

        if (context == null) {
            return defValue;
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
        }
    }

    /**
     * A null context skips the write silently. apply updates the in-memory map at once and writes
     * to disk in the background, so a getPref right after sees the new value.
     */
    public static void putPref(String key, String val, Context context) {

        if (context == null) {
            return;
        }

        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * Hides the keyboard through the focused view's window token; with nothing focused, the
     * keyboard is left as it is.
     */
    public static void hideKeyboard(Activity activity) {

        if (activity == null) {
            return;
        }

        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Decodes the error body as UTF-8 JSON into VolleyErrorPojo. With no networkResponse, as on a
     * timeout or with no connection, the dereference throws and the method returns null. A body
     * that is not valid JSON also returns null.
     */
    public static VolleyErrorPojo parseVolleyError(VolleyError error) {

        try {

            String responseBody = new String(error.networkResponse.data, "UTF-8");

            Gson cg = new Gson();

            VolleyErrorPojo myErrorMessage = cg.fromJson(responseBody, VolleyErrorPojo.class);

            return myErrorMessage;

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }

    }

    /**
     * Re-reads and re-parses the stored user JSON after isLoggedIn has already parsed it once; any
     * exception gives null.
     */
    public static UserInfo getCurrentUser(Context context) {

        UserInfo userInfo;
        Gson gson = new Gson();

        try {

            // Returns null whenever the user is not logged in (see isLoggedIn).
            if (!isLoggedIn(context)) {
                return null;

            } else {

                String myObj = Utils.getPref(ApiEndpoints.USER_INFO_KEY, "", context);

                userInfo = gson.fromJson(myObj, UserInfo.class);

                return userInfo;

            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both spans cover 0 to text.length(), so the whole string gets the medium font loaded from
     * assets and the text_color2 color. Empty text gives zero-length spans, and null throws.
     */
    public static SpannableString buildStyledText(Context context, String text) {

        Typeface boldTypeface = TypefaceUtils.load(context.getAssets(), "fonts/Exo2-Medium.ttf");

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.text_color2));
        spannableString.setSpan(fcsRed, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Splits items into consecutive slices, keyed by 1-based labels in insertion order. Example:
     * 25 items with chunkSize 10 give ceil(2.5) = 3 chunks keyed "1  to  10", "11  to  20" and "21
     * to  25". The values are subList views backed by items, so changing the size of items
     * afterwards invalidates them. An empty list yields an empty map; chunkSize must be positive.
     */
    public static LinkedHashMap chunkIntoRanges(List items, int chunkSize) {

        LinkedHashMap rangeMap = new LinkedHashMap();

        int noOfChunks = (int) Math.ceil((double) items.size() / (double) chunkSize);

        for (int i = 0; i < noOfChunks; i++) {

            int start = i * chunkSize;
            int end = Math.min(start + chunkSize, items.size());

            List subItems = items.subList(start, end);

            rangeMap.put("" + (start + 1) + "  to  " + end, subItems);
        }

        return rangeMap;
    }

    /**
     * A connected Wi-Fi wins, reported as "mwifi" or "wifi" depending on whether the active
     * network is metered. Otherwise the telephony network type is bucketed into "2g", "3g" or
     * "4g"; any other type, including NR, gives "na". Any exception, for example a null Wi-Fi
     * NetworkInfo, leaves "unknown".
     */
    public static String getNetworkType2(Context context) {

        String networkStatus = "unknown";

        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiOnly = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWifiOnly = wifiOnly.isConnected();

            if (isWifiOnly) {
                if (connectivityManager.isActiveNetworkMetered()) {
                    networkStatus = "mwifi"; /*Metered wifi*/
                } else {
                    networkStatus = "wifi";
                }
            } else {
                TelephonyManager mTelephonyManager = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = mTelephonyManager.getNetworkType();
                switch (networkType) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkStatus = "2g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkStatus = "3g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkStatus = "4g";
                        break;
                    default:
                        networkStatus = "na";
                        break;

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkStatus;

    }


    /**
     * Returns MEDIA_BASE_URL plus the file id of the first Posters or PostersNew whose orientation
     * matches, compared case-insensitively. Without a match, the first element's file id is used
     * if it is one of those two types. An empty list, other types, or an exception during the
     * search give "".
     */
    public static String getPosterUrlForOrientation(List arrayList,String orientation){

        String foundPoster="";

        try {

            for (int i = 0; i < arrayList.size();i++){
                if(arrayList.get(i) instanceof Posters){

                    Posters poster=(Posters)arrayList.get(i);
                    if(poster.getImageOrientation().equalsIgnoreCase(orientation)){
                        return ApiEndpoints.MEDIA_BASE_URL+poster.getFileId();
                    }


                }else if(arrayList.get(i) instanceof PostersNew) {

                    PostersNew poster=(PostersNew)arrayList.get(i);
                    if(poster.getImageOrientation().equalsIgnoreCase(orientation)){
                        return ApiEndpoints.MEDIA_BASE_URL+poster.getFileId();
                    }

                }
            }

            if(arrayList.size()>0){

                if(arrayList.get(0) instanceof Posters){
                    Posters poster=(Posters)arrayList.get(0);
                    foundPoster=ApiEndpoints.MEDIA_BASE_URL+poster.getFileId();
                }else if(arrayList.get(0) instanceof PostersNew){
                    PostersNew poster=(PostersNew) arrayList.get(0);
                    foundPoster=ApiEndpoints.MEDIA_BASE_URL+poster.getFileId();
                }

            }


        }catch (Exception ignore){

        }

        return foundPoster;
    }

    /**
     * Same search as getPosterUrlForOrientation, but against the separate media host, and the
     * match loop also accepts the ullu homeScreen Posters type. The fallback to the first element
     * checks only Posters and PostersNew.
     */
    public static String getUlluPosterUrl(List arrayList,String orientation){

        String foundPoster="";

        try {

            for (int i = 0; i < arrayList.size();i++){
                if(arrayList.get(i) instanceof Posters){

                    Posters poster=(Posters)arrayList.get(i);
                    if(poster.getImageOrientation().equalsIgnoreCase(orientation)){
                        return ApiConstants.host("https://media-files-b.example")+poster.getFileId();
                    }


                }else if(arrayList.get(i) instanceof PostersNew) {

                    PostersNew poster=(PostersNew)arrayList.get(i);
                    if(poster.getImageOrientation().equalsIgnoreCase(orientation)){
                        return ApiConstants.host("https://media-files-b.example")+poster.getFileId();
                    }

                }else if(arrayList.get(i) instanceof in.priretec.app.nui2.ullu.homeScreen.pojos.Posters) {

                    in.priretec.app.nui2.ullu.homeScreen.pojos.Posters poster=(in.priretec.app.nui2.ullu.homeScreen.pojos.Posters)arrayList.get(i);
                    if(poster.getImageOrientation().equalsIgnoreCase(orientation)){
                        return ApiConstants.host("https://media-files-b.example")+poster.getFileId();
                    }

                }
            }

            if(arrayList.size()>0){

                if(arrayList.get(0) instanceof Posters){
                    Posters poster=(Posters)arrayList.get(0);
                    foundPoster=ApiConstants.host("https://media-files-b.example")+poster.getFileId();
                }else if(arrayList.get(0) instanceof PostersNew){
                    PostersNew poster=(PostersNew) arrayList.get(0);
                    foundPoster=ApiConstants.host("https://media-files-b.example")+poster.getFileId();
                }

            }


        }catch (Exception ignore){

        }

        return foundPoster;
    }


    /**
     * Strips every non-digit from the content rating and parses the rest, so "U/A 13+" gives 13.
     * Returns -1 when no digits remain or any part of the chain is null.
     */
    public static int parseRating(MediaDetailsResponse mediaDetailsResponse){

        int rating=-1;

        try{

            String ratingStr=mediaDetailsResponse.getMainContent().getContentMetaData().getRating().replaceAll("[^0-9]","");

            if(!ratingStr.equalsIgnoreCase("")){

                rating= Integer.parseInt(ratingStr);
            }
        }catch (Exception e){

            e.printStackTrace();
        }

        return rating;
    }


    /**
     * Logged-in users go to USER_FEEDBACK_URL, with their contact fields and a subject built from
     * the username. Others go to ANONYMOUS_FEEDBACK_URL, with problemTitle and problemDescription
     * keys. Both bodies carry the message, two HTML line breaks and "rating/5", plus device
     * details as extraInfo.
     */
    private static void sendRatingFeedbackRequest(Context context, String message, int rating){

        UserInfo userInfo = null;

        String serverUrl = ApiEndpoints.ANONYMOUS_FEEDBACK_URL;

        if (Utils.isLoggedIn(context)) {

            serverUrl = ApiEndpoints.USER_FEEDBACK_URL;

            Gson gson = new Gson();

            userInfo = gson.fromJson(Utils.getPref(ApiEndpoints.USER_INFO_KEY,"",context), UserInfo.class);

        }

        //Before sending the request, preparing extra info
        HashMap<String, String> extraInfoMap = new HashMap<>();
        // Device details are stored as strings. "Parm 1" carries the total data storage in decimal
        // megabytes from getTotalStorageMb.
        try {

            extraInfoMap.put("Make", Build.MANUFACTURER);
            extraInfoMap.put("Platform", "ANDROID");
            extraInfoMap.put("Device", Build.DEVICE);
            extraInfoMap.put("Model", Build.MODEL);
            extraInfoMap.put("App Version", "2.0.29");
            extraInfoMap.put("OS Version", Build.VERSION.SDK_INT+"");
            extraInfoMap.put("Parm 1", Utils.getTotalStorageMb()+"");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wrapping the map in a JSONObject nests extraInfo in the body as a JSON object rather
        // than a string.
        JSONObject extraInfoJsonObject = new JSONObject(extraInfoMap);

        JSONObject jsonObject = new JSONObject();

        if(userInfo != null){

            try {

                if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")){

                    jsonObject.put("emailId", userInfo.getEmail());

                } else {

                    jsonObject.put("emailId", "");

                }

                if (userInfo.getContact() != null && !userInfo.getContact().equalsIgnoreCase("")) {

                    jsonObject.put("contactNumber", ""+userInfo.getContact());

                } else {

                    jsonObject.put("contactNumber", "");
                }

                jsonObject.put("mailContent", message+"<br /><br /> Rating given by user  : "+rating+"/5");
                jsonObject.put("subject", userInfo.getUsername() + "_RatingFeedback");
                jsonObject.put("extraInfo", extraInfoJsonObject);

            } catch (Exception e){
                e.printStackTrace();
            }

        } else {
            // for non-logged in user
            try {
                jsonObject.put("emailId", "");
                jsonObject.put("contactNumber", "");
                jsonObject.put("detailsOfConsumer", "NO DATA FOUND");
                jsonObject.put("problemDescription", message+"<br /><br /> Rating given by user  : "+rating+"/5");
                jsonObject.put("problemTitle", "Anonymous_RatingFeedback");
                jsonObject.put("extraInfo", extraInfoJsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Method 1 is Volley's POST. The response and the error bodies are only logged.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(1, serverUrl, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("TAG", response.toString());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    String responseBody = new String(error.networkResponse.data, "UTF-8");
                    Log.e("Tag", responseBody);
                } catch (Exception e) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Login is checked again when Volley asks for headers, which can happen later than
                // when the body was built. When logged out, the request falls back to Volley's
                // default headers.
                if (Utils.isLoggedIn(context)) {

                    HashMap<String, String> params = new HashMap<String, String>();

                    Token sToken = SessionManager.getToken(context);

                    params.put("authorization", "bearer " +sToken.getAccessToken());

                    return params;
                }

                return super.getHeaders();
            }
        };

        applyRetryPolicy(jsObjRequest);

        VolleySingleton.getInstance(context).addToRequestQueue(jsObjRequest, "support_feedback");
    }

    /**
     * Wraps the context in R.style.DarkTheme and reads the MediaRouteButton styleable, with
     * mediaRouteButtonStyle as the default style attribute. It returns the drawable at index 2 of
     * that array. recycle must come after the read, because the TypedArray goes back to a shared
     * pool.
     */
    public static Drawable getThemedDrawable(Context context) {

        TypedArray typedArray = new ContextThemeWrapper(context, R.style.DarkTheme).obtainStyledAttributes(null, androidx.mediarouter.R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);

        Drawable drawable = typedArray.getDrawable(2);

        typedArray.recycle();

        return drawable;
    }

}
