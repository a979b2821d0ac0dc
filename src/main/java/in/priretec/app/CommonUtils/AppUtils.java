/*
 * Collects static helpers used across the app: date reformatting, validation of phones, emails and
 * names, screen and status-bar measurements, network and storage probes, poster URL selection and
 * Volley request setup. Most user state lives in the default SharedPreferences as strings, read
 * through getPref and written through putPref, with flags stored as "yes" or "no" and the
 * signed-in user held as Gson JSON under the user-details key. isLoggedIn, isSubscribed,
 * getUserInfo and sendRatingFeedback all parse that same JSON, and isLoggedIn also requires an
 * unexpired OAuth token. Many helpers catch exceptions and fall back to a default value instead of
 * throwing. LatencyReportTask pings a server off the main thread, fetches location JSON and posts
 * both back through the shared Volley queue.
 */
package in.priretec.app.CommonUtils;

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
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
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
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import okhttp3.Response;

import org.json.JSONObject;

import app.analytics.AnalyticsEvents;
import app.dialog.RatingDialog;
import rating.RatingPrompter;
import tracking.AnalyticsParams;
import tracking.AnalyticsTracker;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

// Misc class for app level utilities

public class AppUtils {

    // Magnitude suffixes keyed by the lowest value they apply to
    private static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();

    static {
        // Each suffix is keyed by the smallest value it applies to, one step per factor of a
        // thousand, so a floor lookup on this map finds the suffix for a number: 1,500 falls under
        // the 1,000 key ("k") and 2,300,000 under the 1,000,000 key ("M").
        SUFFIXES.put(1_000L, "k");
        SUFFIXES.put(1_000_000L, "M");
        SUFFIXES.put(1_000_000_000L, "G");
        SUFFIXES.put(1_000_000_000_000L, "T");
        SUFFIXES.put(1_000_000_000_000_000L, "P");
        SUFFIXES.put(1_000_000_000_000_000_000L, "E");
    }

    public static boolean isListEligible(List<String> list) {
        return false;
    }

    /**
     * The DefaultRetryPolicy arguments are initial timeout in milliseconds, retry count and
     * backoff multiplier. With 40000, 1 and 1.0 the first attempt waits 40 seconds, and the single
     * retry waits 80 seconds because Volley adds timeout times multiplier before retrying. The
     * policy is set on the request itself, so call this before the request is queued.
     */
    public static void setRequestTimeout(com.android.volley.Request<?> request) {
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        40000,
                        1,
                        1.0F));
    }

    /**
     * Reads the input as "yyyy-MM-dd HH:mm" in UTC and writes it with targetFormat in the device's
     * time zone. With target "HH:mm" on a device at UTC+05:30, a time of 14:00 comes out as 19:30.
     * When the input cannot be parsed, or is null, the stack trace is printed and the input is
     * returned as given.
     */
    public static String formatUtcDate(String dateStr, String targetFormat) {
        DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        readFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat writeFormat = new SimpleDateFormat(targetFormat);
        writeFormat.setTimeZone(TimeZone.getDefault());
        Date date = null;
        String formattedDate = "";

        try {
            date = readFormat.parse(dateStr);
            formattedDate = writeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = dateStr;
        }

        return formattedDate;

    }

    /**
     * Same flow as formatUtcDate, but both formats use the device's default zone, so only the
     * layout changes and the clock time stays the same; unparseable input is returned unchanged.
     */
    public static String formatDate(String dateStr, String targetFormat) {
        DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        DateFormat writeFormat = new SimpleDateFormat(targetFormat);


        Date date = null;
        String formattedDate = "";

        try {
            date = readFormat.parse(dateStr);
            formattedDate = writeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = dateStr;
        }

        return formattedDate;

    }

    /**
     * Below API 33 there is no runtime notification permission, so the result stays true; from API
     * 33 it reflects whether POST_NOTIFICATIONS is granted.
     */
    public static boolean canPostNotifications(Context context) {
        boolean result = true;

        if (Build.VERSION.SDK_INT < 33) {

        } else {
            result = context.checkCallingOrSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }


        return result;
    }

    public static int measureHeight(View view) {

        // UNSPECIFIED specs let the view report its natural height with no parent limit; this
        // replaces whatever measured size the view held before.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return view.getMeasuredHeight();
    }

    /**
     * Splits the list into consecutive pages of at most pageMaxSize items keyed by a one-based
     * range label. With 25 items and a page size of 10, ceil(2.5) gives 3 pages keyed "1  to  10",
     * "11  to  20" and "21  to  25", with two spaces on each side of "to". LinkedHashMap keeps the
     * pages in order. Each value is a subList view of the input, so changing the input list's size
     * afterwards invalidates the pages. An empty list yields an empty map.
     */
    public static <T> LinkedHashMap<String, List<T>> splitVideosIntoPageWise(List<T> videos, int pageMaxSize) {
        LinkedHashMap<String, List<T>> linkedHashMap = new LinkedHashMap<>();


        int totalPages = (int) Math.ceil((double) (videos.size()) / pageMaxSize);


        for (int i = 0; i < totalPages; i++) {

            int startIndex = i * pageMaxSize;
            int endIndex = Math.min((startIndex + pageMaxSize), videos.size());
            List<T> subList = videos.subList(startIndex, endIndex);
            linkedHashMap.put((startIndex + 1) + "  to  " + endIndex, subList);
        }


        return linkedHashMap;

    }

    public static boolean isPictureInPictureAllowed(Context context) {

        // Picture-in-picture app ops only exist from API 26, so older devices always get false.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        boolean result = false;

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED for this app's uid and package counts; ignored, errored or default
            // modes, and a failed package lookup, all leave result false.
            int mode = appOpsManager.checkOpNoThrow("android:picture_in_picture",
                    applicationInfo.uid, applicationInfo.packageName);

            if (mode == AppOpsManager.MODE_ALLOWED) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {


        }


        return result;

    }

    /**
     * From API 31 every PendingIntent must state its mutability: API 33 and later add
     * FLAG_IMMUTABLE, API 31 and 32 add FLAG_MUTABLE, and older releases get the flags unchanged.
     * For example, FLAG_UPDATE_CURRENT passed on API 32 returns FLAG_UPDATE_CURRENT |
     * FLAG_MUTABLE.
     */
    public static int getPendingIntentFlags(int flags) {
        int resultFlags = flags;
        if (Build.VERSION.SDK_INT >= 33) {
            resultFlags = resultFlags | PendingIntent.FLAG_IMMUTABLE;
        } else if (Build.VERSION.SDK_INT >= 31) {
            resultFlags = resultFlags | PendingIntent.FLAG_MUTABLE;
        }
        return resultFlags;
    }

    //check service running or not
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {

        // A null context is reported as running, so a caller that starts the service only when it
        // is not running does nothing in that case.
        if (context == null)
            return true;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name of each service that getRunningServices
            // returns; on recent Android releases that list holds only the caller's own services.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void showRatingDialog(Context context) {


        // The Play Store link is built from this app's package name with the market scheme. The
        // rating listener sends an analytics event only when the dialog reports its threshold
        // cleared; the feedback listener thanks the user, mails the comments through
        // sendRatingFeedback and logs a feedback event.
        new RatingDialog.RatingDialogBuilder(context)
                .setDialogType(3)
                .setThreshold(4.0f)
                .setProgressColor(R.color.accent)
                .setPlayStoreUrl(Uri.parse("market://details?id=" + context.getPackageName()).toString())
                .setRatingChangedListener(new RatingDialog.RatingDialogBuilder.RatingChangedListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {

                        if (thresholdCleared) {
                            try {
                                // The plan label comes from isSubscribed and the rating is cut to
                                // an int, so 4.5 is recorded as 4; any analytics failure is
                                // dropped so it cannot break the dialog.
                                AnalyticsEvents.newBuilder(context).rateUsSubmitted(isSubscribed(context) ? "Subscribed" : "Free", "ANDROID_PLAY", (int) rating).build().sendEvent();
                            } catch (Exception e) {
                            }
                        }


                    }
                })
                .setFeedbackListener(new RatingDialog.RatingDialogBuilder.FeedbackListener() {

                    @Override
                    public void onFeedback(String comments, float ratingValue) {


                        try {


                            Toast.makeText(context, context.getString(R.string.thanks_for_your_response_we_will_work_on_it), Toast.LENGTH_SHORT).show();


                            // Truncates toward zero, so 3.5 becomes 3; this same value goes into
                            // both the support mail and the analytics event.
                            int rating = (int) ratingValue;


                            sendRatingFeedback(context, comments, rating);

                            AnalyticsEvents.newBuilder(context).rateUsFeedbackSubmitted(isSubscribed(context) ? "Subscribed" : "Free", "ANDROID_PLAY", rating).build().sendEvent();
                        } catch (Exception e) {
                        }


                    }
                })
                .build()
                .show();


        try {
            // Sent after show() returns; an analytics failure here is ignored.
            AnalyticsEvents.newBuilder(context).rateUsShown().build().sendEvent();
        } catch (Exception e) {
        }


    }

    /**
     * Builds the support-mail JSON and POSTs it through Volley. Logged-in users go to the secure
     * endpoint with their stored email, contact and username plus a bearer token; everyone else
     * goes to the unlogged endpoint with blank contact fields and different keys
     * (detailsOfConsumer, problemDescription, problemTitle). Both shapes put two HTML line breaks
     * and "Rating given by user  : N/5" after the message and attach device details under
     * extraInfo.
     */
    private static void sendRatingFeedback(Context context, String messageContent, int ratingValue) {


        boolean isLoggedIn = isLoggedIn(context);
        String emailSupportURL = isLoggedIn ? ApiConstants.mailSupport2SecureUrl : ApiConstants.mailSupport2UnloggedUrl;


        UserInfo userInfo = null;


        if (isLoggedIn) {
            // Parsed only when logged in, where isLoggedIn has already confirmed that this JSON
            // holds a user with an id.
            userInfo = new Gson().fromJson(getPref(ApiConstants.userDetailsHeaderName, "", context), UserInfo.class);
        }

        HashMap<String, String> extra = new HashMap<>();

        try {

            extra.put("Make", Build.MANUFACTURER);
            extra.put("Platform", "ANDROID");
            extra.put("Device", Build.DEVICE);
            extra.put("Model", Build.MODEL);
            extra.put("App Version", "2.0.25");
            extra.put("OS Version", "" + Build.VERSION.SDK_INT);

            // Carries the total data-partition size in decimal megabytes; if StatFs throws here,
            // the catch keeps the entries already added and skips only this one.
            extra.put("Parm 1", "" + getTotalStorageMb());
        } catch (Exception e) {


            e.printStackTrace();
        }

        JSONObject extraData = new JSONObject(extra);

        final UserInfo thisUserInfo = userInfo;


        JSONObject params = new JSONObject();

        try {


            if (thisUserInfo != null) {


                // Null or empty email and contact become "", so both keys are always present in
                // the body.
                if (thisUserInfo.getEmail() != null && !thisUserInfo.getEmail().equalsIgnoreCase("")) {
                    params.put("emailId", thisUserInfo.getEmail());
                } else {
                    params.put("emailId", "");
                }

                if (thisUserInfo.getContact() != null && !thisUserInfo.getContact().equalsIgnoreCase("")) {
                    params.put("contactNumber", thisUserInfo.getContact());
                } else {
                    params.put("contactNumber", "");
                }

                params.put("mailContent", messageContent + "<br /><br /> Rating given by user  : " + ratingValue + "/5");
                params.put("subject", thisUserInfo.getUsername() + "_RatingFeedback");
                params.put("extraInfo", extraData);

            } else {


                params.put("emailId", "");
                params.put("contactNumber", "");
                params.put("detailsOfConsumer", "NO DATA FOUND");
                params.put("problemDescription", messageContent + "<br /><br /> Rating given by user  : " + ratingValue + "/5");
                params.put("problemTitle", "Anonymous_RatingFeedback");
                params.put("extraInfo", extraData);

            }


        } catch (Exception e) {


            e.printStackTrace();
        }


        // Method 1 is Volley's POST. Responses are only logged; the error listener's try covers
        // failures with no networkResponse, where reading its data would throw.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, emailSupportURL, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("TAG", response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    Log.e("Tag", new String(error.networkResponse.data, "UTF-8"));
                } catch (Exception e) {
                }
            }

        }) {
            // Headers are built when Volley sends the request, so login is checked again at that
            // point: signed-in users send "authorization: bearer <access token>", others get
            // Volley's default headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                if (AppUtils.isLoggedIn(context)) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                    return headers;
                } else {
                    return super.getHeaders();
                }

            }
        };

        setRequestTimeout(jsonObjectRequest);
        // The "support_feedback" tag lets every queued request with that tag be cancelled
        // together.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, "support_feedback");


    }


    public static boolean isValidPhone(final String phoneNumber) {


        // Accepts exactly ten digits with a first digit of 6, 7, 8 or 9: "9876543210" passes,
        // while "5876543210" and a number with a leading "+91" fail. There is no trimming, and
        // null input throws from Pattern.matcher.
        String PHONE_PATTERN = "^([6789]\\d{9})$";
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(phoneNumber);

        return matcher.matches();
    }

    public static boolean isValidEmail(final String email) {

        String EMAIL_PATTERN = "^([a-zA-Z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,10})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * True for a valid email address or a valid ten-digit mobile number (see isValidEmail and
     * isValidPhone); the text is trimmed first. Null or empty text is not valid.
     */
    public static boolean isValidEmailOrMobile(final String emailOrMobile) {
        if (emailOrMobile == null || emailOrMobile.trim().isEmpty()) {
            return false;
        }
        String value = emailOrMobile.trim();
        return isValidEmail(value) || isValidPhone(value);
    }

    /**
     * True when the active network is connected. A missing connectivity service or any failure
     * counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cManager == null) {
                return false;
            }
            NetworkInfo info = cManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidName(final String name) {

        // Null input throws here, because trim is called before any check.
        String trimmedName = name.trim();
        // A name must start with letters; after that, each separator (apostrophe, comma, period,
        // space or hyphen) must be followed by a letter or a space. So "Ab Cd" and "Ab-Cd" match,
        // while "Ab--Cd" and "Ab-" fail. The possessive quantifiers and the atomic group stop the
        // engine from backtracking into parts it has already matched.
        String pattern = "^[a-zA-Z]++(?>([',. -][a-zA-Z ])?[a-zA-Z]*+)*+$";
        Pattern pattern1 = Pattern.compile(pattern);
        Matcher matcher = pattern1.matcher(trimmedName);

        return matcher.matches();
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than the context's, and the cast truncates: 10 dp
        // at density 2.75 gives 27.5, returned as 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isSubscribed(Context context) {

        boolean isSubscribed = false;
        Gson gson = new Gson();
        String userPref = getPref(ApiConstants.userDetailsHeaderName, "", context);
        UserInfo userInfo = gson.fromJson(userPref, UserInfo.class);
        // True only when the stored user has a consumer subscription whose status equals ACTIVE.
        // Gson parses the empty default to null, so signed-out users are not subscribed. Unlike
        // isLoggedIn, token expiry is not checked.
        isSubscribed = userInfo != null && userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.ACTIVE);
        return isSubscribed;
    }

    public static String readAssetAsString(Context context, String asset) {

        String json = null;
        try {
            InputStream is = context.getAssets().open(asset);

            // The buffer is sized from available() and filled with one read, then decoded as
            // UTF-8; an IOException returns null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;

        }
        return json;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's dimension by name; a resource id of 0 means it is not defined
        // and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void applyStatusBarStyle(Window window, Context context) {


        try {

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor below to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (AppUtils.isLightModeOn(context)) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each setSystemUiVisibility call replaces the whole flag set, so this second
                // call's pair of light flags is what remains: dark icons on both bars in light
                // mode. In dark mode the existing flags are left untouched.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }


            // Any failure, including a missing resource, is printed and ignored, so the window
            // keeps its previous styling.
            window.setStatusBarColor(context.getResources().getColor(R.color.customStatusBarColor));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as applyStatusBarStyle, but the color argument is a color resource id that
     * getColor resolves, not an ARGB value.
     */
    public static void applyStatusBarColor(Window window, Context context, int color) {


        try {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (AppUtils.isLightModeOn(context)) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }


            window.setStatusBarColor(context.getResources().getColor(color));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static long getTotalStorageMb() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        // Block size times block count is the whole data partition, not the free space. 30,000,000
        // blocks of 4096 bytes give 122,880,000,000 bytes, which divided by 1,000,000 returns
        // 122880.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getBlockCount();

        try {

            long result = bytesAvailable / 1000000;
            return result;
        } catch (Exception e) {
        }

        return 0;
    }

    public static int getContentRating(MediaDetailsResponse response) {
        try {
            // Keeps only the digits of the rating text, so "18+" gives 18 and "U/A 16+" gives 16.
            // Text with no digits, any null step in the chain, or a number too large for an int
            // all end in -1.
            String rawValue = response.getMainContent().getContentMetaData().getRating().replaceAll("[^0-9]", "");

            if (!rawValue.equalsIgnoreCase("")) {
                return Integer.parseInt(rawValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static String getPref(String key, String defValue, Context context) {
        // A null context returns the default without touching preferences; otherwise the value
        // comes from the app's default SharedPreferences.
        if (context == null)
            return defValue;

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, defValue);
    }

    public static void putPref(String key, String value, Context context) {
        if (context == null)
            return;

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getPref right after this already sees the new value.
        editor.apply();
    }

    public static void saveNotificationAskedTime(Activity context2) {
        try {
            SharedPreferences.Editor prefs3 = PreferenceManager
                    .getDefaultSharedPreferences(context2).edit();
            prefs3.putLong("KEY_NOTIFICATION_PERMISSION_ASKED_LAST_TIME", System.currentTimeMillis());
            // commit writes synchronously, so the timestamp is on disk before this returns;
            // failures are ignored.
            prefs3.commit();
        } catch (Exception e) {
        }
    }

    public static boolean shouldAskNotificationPermission(Context context2) {

        boolean result = false;
        try {

            // 172800000 ms is 48 hours. The default for a device that was never asked is 48 hours
            // and 5 seconds ago, so the first check always sees a gap of more than 48 hours and
            // returns true.
            long twoDaysTimeStamp = System.currentTimeMillis() - 172800000 - 5000;

            long lastTimeAskedStamp = PreferenceManager
                    .getDefaultSharedPreferences(context2).getLong("KEY_NOTIFICATION_PERMISSION_ASKED_LAST_TIME", twoDaysTimeStamp);


            // After saveNotificationAskedTime runs, this is true again only once more than 48
            // hours have passed: asked 47 hours ago gives false, 49 hours ago gives true.
            result = (System.currentTimeMillis() - lastTimeAskedStamp) > 172800000L;


        } catch (Exception e) {
        }
        return result;
    }

    public static boolean hasAcceptedUlluConsent(Context context) {
        try {

            // The default "no" and the case-insensitive "yes" test mean that a missing, cleared
            // ("") or any other stored value counts as not accepted.
            String pref = getPref("IS_USER_ACCEPT_ULLU_CONSENT", "no", context);

            return pref.equalsIgnoreCase("yes");
        } catch (Exception e) {
        }

        return false;
    }

    public static void setUlluConsent(Context context, boolean isUserAccepted) {
        try {

            putPref("IS_USER_ACCEPT_ULLU_CONSENT", isUserAccepted ? "yes" : "no", context);
        } catch (Exception e) {
        }
    }

    public static void clearUlluConsent(Context context) {
        // Writes "" rather than removing the key; hasAcceptedUlluConsent reads that the same as
        // "no".
        putPref("IS_USER_ACCEPT_ULLU_CONSENT", "", context);

    }

    public static boolean isLightModeOn(Context context) {
        // An unset key reads as "", so light mode is off until setLightMode stores "yes"; a null
        // context also yields "" through getPref.
        return getPref("isLightModeOn", "", context).equalsIgnoreCase("yes");
    }

    public static void setLightMode(Context context, boolean isOn) {
        putPref("isLightModeOn", isOn ? "yes" : "no", context);
    }

    public static boolean isAppLockEnabled(Context context) {
        return getPref("isAppLockEnable", "", context).equalsIgnoreCase("yes");
    }

    public static void setAppLockEnabled(Context context, boolean isEnabled) {
        putPref("isAppLockEnable", isEnabled ? "yes" : "no", context);
    }

    public static String getAppLockPin(Context context) {
        // Returns "" when no PIN has been saved.
        return getPref("appLockPIN", "", context);
    }

    public static void saveAppLockPin(Context context, String pin) {
        putPref("appLockPIN", pin, context);
    }

    public static String getFamilySafeStatus(Context context) {
        // Any stored value other than a case-insensitive "yes" is reported as "no", so callers
        // always get one of these two strings.
        if (getPref("isFamilySafeOn", "", context).equalsIgnoreCase("yes")) {
            return "yes";
        }
        return "no";
    }

    public static void setFamilySafe(Context context, boolean isOn) {
        putPref("isFamilySafeOn", isOn ? "yes" : "no", context);
    }

    public static boolean isLoggedIn(Context context) {


        // Three checks run in order, each returning false early: non-empty stored user JSON, a
        // parsed user with a non-null id, and a stored OAuth token that has not expired.
        String userData = getPref(ApiConstants.userDetailsHeaderName, "", context);

        if (userData.length() == 0) return false;


        Gson gson = new Gson();

        UserInfo userInfo = gson.fromJson(userData, UserInfo.class);

        boolean result = userInfo != null && userInfo.getId() != null;


        if (!result) return false;


        Token token = OauthTokenStore.getToken(context);

        // A missing token counts as logged out even when user details are stored.
        if (token == null) return false;


        return !token.isExpired();


    }

    public static void clearUserSession(Context context) {


        if (context == null) return;

        // Blanks the auth token, the user details and the upgrade-dialog flag with a synchronous
        // commit, so a following isLoggedIn sees the user signed out. Light mode, app lock, saved
        // location and tutorial flags are kept.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ApiConstants.authTokenName, "");
        editor.putString(ApiConstants.userDetailsHeaderName, "");
        editor.putString("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG", "");
        editor.commit();
    }

    public static void openMainScreen(Activity context) {
        if (context == null) return;


        // No intent flags are set, so earlier activities in the task stay; only the calling
        // activity is finished.
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
        context.finish();

    }

    public static void logout(Activity context) {
        if (context == null) return;

        try {
            // The tracker is reset first; a failure there is ignored so that the session and
            // consent are still cleared.
            AnalyticsTracker.getInstance(context).reset();
        } catch (Exception e) {
        }
        RatingPrompter.reset(context);

        clearUserSession(context);

        clearUlluConsent(context);

        // The main screen is opened only after preferences are cleared, so it starts in the
        // signed-out state.
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
        context.finish();

    }

    /**
     * Does nothing when the remote flag is off. Otherwise it sends an install event on the first
     * recorded run and an update event when the stored build differs, then stores the current
     * version in the separate "velvirel-android-" preferences file. An unchanged build sends nothing.
     * If an event call throws, the catch skips the write, so the same event is tried again on the
     * next run.
     */
    public static void reportAppVersion(Context context) {
        try {

            boolean enableVelvirel = FirebaseRemoteConfig.getInstance().getBoolean(ApiConstants.velvirelEnableKey);
            if (!enableVelvirel) return;


            final String PREFS_NAME = "velvirel-android-";
            final String APP_VERSION_KEY = "version";
            final String APP_VERSION_CODE_KEY = "build";

            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);

            String lastVersion = prefs.getString(APP_VERSION_KEY, null);
            // -1 is the marker for no stored build, which is how a first run is told apart from an
            // upgrade.
            int lastVersionCode = prefs.getInt(APP_VERSION_CODE_KEY, -1);
            String currentVersion = "2.0.25";
            int currentVersionCode = 57;


            // Check for first run or upgrade
            if (lastVersionCode == -1) {
                // First run of the app


                AnalyticsTracker.getInstance(context).track( "Application Installed V2",
                        new AnalyticsParams()
                                .put(APP_VERSION_KEY, currentVersion)
                                .put(APP_VERSION_CODE_KEY, currentVersionCode)
                );

            } else if (currentVersionCode != lastVersionCode) {
                // Upgrade

                AnalyticsTracker.getInstance(context).track("Application Updated V2",
                        new AnalyticsParams()
                                .put(APP_VERSION_KEY, currentVersion)
                                .put(APP_VERSION_CODE_KEY, currentVersionCode)
                                .put("previous_" + APP_VERSION_KEY, lastVersion)
                                .put("previous_" + APP_VERSION_CODE_KEY, lastVersionCode)
                );

            } else {
                Log.d("Velvirel", "Version already reported to velvirel. Ignore");
            }

            // Update latest version info in app's SharedPreferences
            prefs.edit()
                    .putString(APP_VERSION_KEY, currentVersion)
                    .putInt(APP_VERSION_CODE_KEY, currentVersionCode)
                    .apply();

        } catch (Exception e) {
        }

    }

    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        try {
            // False both when the permission is denied and when the check throws, for example with
            // a null context.
            hasPermission = (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public static boolean isFeatureDisabled(Context context) {
        // True when the remote banner-ads flag is false, which includes the case where no value
        // was fetched and no default set, since getBoolean then returns false.
        return !FirebaseRemoteConfig.getInstance().getBoolean(ApiConstants.showBannerAdsAndroidKey);
    }

    public static byte[] readFileBytes(File file) {
        byte[] bytesArray = null;

        // try-with-resources closes the stream; the file is copied in 1 KiB chunks. An empty file
        // gives an empty array, and a missing or unreadable file gives null.
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = fis.read(b)) != -1) {
                bos.write(b, 0, bytesRead);
            }

            bytesArray = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytesArray;
    }

    public static VolleyErrorPojo parseVolleyError(VolleyError error) {
        try {
            // Returns null when the error has no networkResponse, as with timeouts or no
            // connection, or when the body does not parse as VolleyErrorPojo.
            String responseBody = new String(error.networkResponse.data, "UTF-8");
            return new Gson().fromJson(responseBody, VolleyErrorPojo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFileSizeLabel(String path) {
        String fileSize = "";
        try {
            // A null or empty path returns "" without touching the file system.
            if (path == null || path.equalsIgnoreCase("")) return "";
            File file = new File(path);
            long fileSizeInBytes = file.length();
            // Each division truncates: 1,572,864 bytes becomes 1536 KB and then "1 MB". Anything
            // under 1 MiB gives "0 MB", as does a missing file, since File.length returns 0 for
            // it.
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            fileSize = fileSizeInMB + " MB";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;


    }

    public static UserInfo getUserInfo(Context context) {
        UserInfo userInfo = null;
        try {

            // The full login check, including token expiry, runs before parsing, so this returns
            // null whenever isLoggedIn would return false.
            if (!isLoggedIn(context)) return null;

            Gson gson = new Gson();
            String userData = getPref(ApiConstants.userDetailsHeaderName, "", context);
            userInfo = gson.fromJson(userData, UserInfo.class);
        } catch (Exception e) {

        }

        return userInfo;
    }

    public static String appendPromoCode(String url, String promoCode) {
        if (promoCode == null || promoCode.equalsIgnoreCase("")) return url;
        // The code is appended without URL encoding; a URL that already has a query gets
        // "&promoCode=X", otherwise "?promoCode=X". A null or empty code leaves the URL unchanged.
        if (url.contains("?")) {
            return url + "&promoCode=" + promoCode;
        } else {
            return url + "?promoCode=" + promoCode;
        }
    }

    /**
     * Keeps a Gson JSON list of tutorial ids under one preference key and acts as a show-once
     * gate. With ["a"] stored, a call with "b" saves ["a","b"] and returns true; a second call
     * with "b" returns false.
     */
    public static boolean tryMarkTutorialShown(Context context, String tutorialId) {
        try {


            String lastSavedData = getPref("TUTORIAL_CC_ALREADY_SHOWED", "", context);
            ArrayList<String> al = new ArrayList<>();

            try {

                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // An empty stored string parses to null and is replaced with an empty list below;
                // malformed JSON is caught and leaves the empty list from above, so the next save
                // overwrites it.
                al = new Gson().fromJson(lastSavedData, type);

            } catch (Exception e) {

            }

            if (al == null) {
                al = new ArrayList<>();
            }

            if (!al.contains(tutorialId)) {
                al.add(tutorialId);
                putPref("TUTORIAL_CC_ALREADY_SHOWED", new Gson().toJson(al), context);
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static Drawable getMediaRouteIcon(Context context) {

        Drawable icon;
        // Wrapping the context in the MediaRouter theme makes the styled attributes resolve
        // through that theme's mediaRouteButtonStyle.
        final TypedArray a = (new ContextThemeWrapper(context, R.style.Theme_MediaRouter)).obtainStyledAttributes(
                null,
                androidx.mediarouter.R.styleable.MediaRouteButton,
                R.attr.mediaRouteButtonStyle,
                0);
        icon = a.getDrawable(2);

        // The TypedArray must not be used after recycle; the drawable is read out first and stays
        // valid.
        a.recycle();

        return icon;
    }

    /**
     * Returns the first poster, in list order, whose orientation matches the requested one
     * case-insensitively, across three poster types, with the secondary CDN host put before its
     * file id. If none matches, the first element's file id is used when it is a Posters or
     * PostersNew; the third type gets no fallback. Otherwise, or for a null list, the result is
     * "".
     */
    public static <T> String getPosterUrl(List<T> posters, String imageOrientation) {
        String url = "";
        try {
            for (T object : posters) {
                if (object instanceof Posters) {

                    if (((Posters) object).getImageOrientation().equalsIgnoreCase(imageOrientation)) {
                        return ApiConstants.host("https://cdn-secondary.example") + ((Posters) object).getFileId();
                    }
                } else if (object instanceof PostersNew) {

                    if (((PostersNew) object).getImageOrientation().equalsIgnoreCase(imageOrientation)) {
                        return ApiConstants.host("https://cdn-secondary.example") + ((PostersNew) object).getFileId();
                    }
                } else if (object instanceof in.priretec.app.nui2.ullu.homeScreen.pojos.Posters) {

                    if (((in.priretec.app.nui2.ullu.homeScreen.pojos.Posters) object).getImageOrientation().equalsIgnoreCase(imageOrientation)) {
                        return ApiConstants.host("https://cdn-secondary.example") + ((in.priretec.app.nui2.ullu.homeScreen.pojos.Posters) object).getFileId();
                    }
                }

            }

            if (posters.size() > 0) {
                T object = posters.get(0);
                if (object instanceof Posters) {
                    return ApiConstants.host("https://cdn-secondary.example") + ((Posters) object).getFileId();
                } else if (object instanceof PostersNew) {
                    return ApiConstants.host("https://cdn-secondary.example") + ((PostersNew) object).getFileId();
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Same matching as getPosterUrl but prefixed with mediaFilesHost, and only Posters and
     * PostersNew are recognised; anything else, or a null list, gives "".
     */
    public static <T> String getPosterPath(List<T> posters, String imageOrientation) {
        String url = "";
        try {
            for (T object : posters) {
                if (object instanceof Posters) {

                    if (((Posters) object).getImageOrientation().equalsIgnoreCase(imageOrientation)) {
                        return ApiConstants.mediaFilesHost + ((Posters) object).getFileId();
                    }
                } else if (object instanceof PostersNew) {

                    if (((PostersNew) object).getImageOrientation().equalsIgnoreCase(imageOrientation)) {
                        return ApiConstants.mediaFilesHost + ((PostersNew) object).getFileId();
                    }
                }

            }

            if (posters.size() > 0) {
                T object = posters.get(0);
                if (object instanceof Posters) {
                    return ApiConstants.mediaFilesHost + ((Posters) object).getFileId();
                } else if (object instanceof PostersNew) {
                    return ApiConstants.mediaFilesHost + ((PostersNew) object).getFileId();
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    public static String getApplicablePlatform(Context context) {
        // A blank or whitespace-only stored value falls back to "ANDROID_PLAY"; any other value is
        // returned trimmed.
        String applicablePlatform = getPref("KEY_APPLICABLE_USER_PLATFORM", "", context);

        if (applicablePlatform == null) {
            applicablePlatform = "ANDROID_PLAY";
        } else if (applicablePlatform.trim().length() == 0) {
            applicablePlatform = "ANDROID_PLAY";
        } else {
            applicablePlatform = applicablePlatform.trim();
        }

        return applicablePlatform;
    }

    public static String pingLatency(String url, String count) {
        String ping = "";
        Process proc = null;
        BufferedReader reader = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Arguments go as an array, so no shell is involved; count is passed straight to -c.
            // This blocks the calling thread until ping's output has been read, which is why
            // LatencyReportTask calls it in the background.
            proc = runtime.exec(new String[]{"/system/bin/ping", "-c", count, url});
            reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

            // stop at the first summary line that carries the round-trip averages
            ping = reader.readLine();
            // If no output line contains "avg", ping ends as null, the substring below throws, and
            // the method returns null.
            while (ping != null && (ping.length() <= 0 || !ping.contains("avg"))) {
                ping = reader.readLine();
            }

            // Cuts a line such as "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" down to the
            // average: from "=" gives "= 10.1/12.3/15.0/1.2 ms", past the first "/" gives
            // "12.3/15.0/1.2 ms", and the text before the next "/" is "12.3". The caller still
            // receives the whole summary line, not this number.
            String stats = ping.substring(ping.indexOf("="), ping.length()).trim();
            stats = stats.substring(stats.indexOf("/") + 1, stats.length()).trim();
            // throws when the summary line is malformed
            Double.valueOf(stats.substring(0, stats.indexOf("/")));


        } catch (Exception e) {
            Log.v("LatencyTest", "getLatency: EXCEPTION");
            e.printStackTrace();
        } finally {
            // The reader is closed and the process destroyed whether or not parsing succeeded.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }

        return ping;
    }

    public static int getPosterPlaceholder(String screenName, String orientation) {

        // Portrait is the fallback for unknown screen names and for a null name or orientation,
        // which throws inside the try.
        int defaultPosterRes = R.drawable.portrait_poster_placeholder;

        try {
            // Screen names are compared case-insensitively with the enum names; any orientation
            // other than "LANDSCAPE" gets the portrait asset.
            if (screenName.equalsIgnoreCase(ScreenName.PRIRETEC.name())) {
                if (orientation.equalsIgnoreCase("LANDSCAPE")) {
                    return R.drawable.landscape_poster_placeholder;
                } else {
                    return R.drawable.portrait_poster_placeholder;
                }

            } else if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
                if (orientation.equalsIgnoreCase("LANDSCAPE")) {
                    return R.drawable.ullu_landscape_poster_placeholder;
                } else {
                    return R.drawable.ullu_portrait_poster_placeholder;
                }


            }


        } catch (Exception e) {
        }

        return defaultPosterRes;
    }

    public static String getMediaBaseUrl(String screenName) {


        try {
            // PRIRETEC and unknown or null screen names use mediaFilesHost; only ULLU switches to
            // the secondary CDN host.
            if (screenName.equalsIgnoreCase(ScreenName.PRIRETEC.name())) {

                return ApiConstants.mediaFilesHost;
            } else if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {

                return ApiConstants.host("https://cdn-secondary.example");
            }


        } catch (Exception e) {
        }

        return ApiConstants.mediaFilesHost;
    }

    public static Uri toDeepLinkUri(String link) {

        Uri uri = null;
        try {
            // Links containing "deeplink.example" in any case get "/V2.html" appended to the whole
            // string; others are parsed as given. A null link is caught and returns null.
            if (link.toLowerCase().contains("deeplink.example")) {
                uri = Uri.parse(link + "/V2.html");
            } else {
                uri = Uri.parse(link);
            }


        } catch (Exception e) {
        }

        return uri;
    }

    public void reportLatency(String recommendedServer, String recommendedServerLocation, String apiUrl, String pingCount, Context context) {
        // Unlike the other helpers this is an instance method. The thread-pool executor keeps the
        // task from waiting behind other AsyncTasks on the default serial executor; the ""
        // argument is not read by doInBackground.
        new LatencyReportTask(recommendedServer, recommendedServerLocation, apiUrl, pingCount, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing happens.
        View view = activity.getCurrentFocus();

        if (view != null) {


            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }


    }

    public static void openWhatsApp(Activity activity, String number) {


        if (activity == null) return;
        // A null activity or a null or empty number returns without doing anything; the number is
        // inserted into the link as given.
        if (number == null || number.equalsIgnoreCase("")) return;
        String url = "https://api.whatsapp.com/send?phone=" + number;

        try {
            PackageManager pm = activity.getPackageManager();
            // The package lookup only checks that WhatsApp is installed; if it is missing, a toast
            // is shown and no intent is started.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }

    }

    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // Set to true before the lookup; NameNotFoundException is what flips it to false.
            installed = true;
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static CountryPojo getSavedLocation(Context context) {

        try {

            String data = getPref("MY_LOCATION_DETAILS", "", context);
            CountryPojo pojo = new Gson().fromJson(data, CountryPojo.class);
            // A saved location counts only when it has a country slug; an empty preference parses
            // to null and also returns null.
            if (pojo == null || pojo.getCountrySlug() == null) return null;

            return pojo;

        } catch (Exception e) {
        }

        return null;
    }

    public static void saveLocation(Context context, CountryPojo pojo) {

        try {
            // Gson writes a null pojo as the text "null", which getSavedLocation later reads back
            // as null.
            String data = new Gson().toJson(pojo);

            putPref("MY_LOCATION_DETAILS", data, context);
        } catch (Exception e) {
        }
    }

    public static SpannableString createStyledTitle(Context context, String word) {
        Typeface quantico = TypefaceUtils.load(context.getAssets(),
                "fonts/Exo2-Medium.ttf");
        final SpannableString spannableString = new SpannableString(word);
        // Both the typeface span and the color span cover the whole word; a null word throws.
        spannableString.setSpan(new CalligraphyTypefaceSpan(quantico), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.newTextColor)), 0, word.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableString;
    }

    public static String getNetworkType2(Context context) {
        try {
            ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi is checked first; a connected Wi-Fi reports "mwifi" when the active network is
            // metered and "wifi" otherwise.
            NetworkInfo info = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info.isConnected()) {
                if (cManager.isActiveNetworkMetered()) {
                    return "mwifi";
                } else {
                    return "wifi";
                }
            } else {
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The mobile network type codes from TelephonyManager are grouped into the "4g",
                // "3g" and "2g" labels; any code not listed gives "na".
                switch (tManager.getNetworkType()) {
                    case 13:
                        return "4g";
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return "3g";
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return "2g";
                    default:
                        return "na";
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing system service, null network info or a denied
            // phone-state permission, gives "unknown".
            e.printStackTrace();
            return "unknown";
        }
    }

    /**
     * Fields are captured at construction; the task keeps the given context for its whole run.
     */
    private static class LatencyReportTask extends AsyncTask<String, String, String> {
        String recommendedServer;
        String recommendedServerLocation;
        String postUrl;
        String pingCount;
        Context context;

        public LatencyReportTask(String recommendedServer, String recommendedServerLocation, String postUrl, String pingCount, Context context) {
            this.recommendedServer = recommendedServer;
            this.recommendedServerLocation = recommendedServerLocation;
            this.pingCount = pingCount;
            this.context = context;
            this.postUrl = postUrl;
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject json = new JSONObject();

            try {
                String latency = pingLatency(recommendedServer, pingCount);
                String responseData = "";

                String url = recommendedServerLocation;

                // A null or empty location URL falls back to the ipapi.co JSON endpoint.
                if (url == null || url.isEmpty()) {
                    url = ApiConstants.host("https://ipapi.co") + "/json";
                }

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(url)
                        .build();

                // execute blocks until the response arrives, which is acceptable only because this
                // runs in the background.
                Response response = client.newCall(request).execute();
                responseData = response.body().string();

                json = new JSONObject(responseData);
                json.put("latencyData", latency);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return json.toString();
        }

        @Override
        protected void onPostExecute(String result) {

            com.android.volley.toolbox.StringRequest stringRequest = null;
            try {
                stringRequest = new com.android.volley.toolbox.StringRequest(1, postUrl, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> header = new HashMap<>();


                        // A bearer header is added only when both a token and its access token
                        // exist; otherwise the request goes without authorization.
                        if (OauthTokenStore.getToken(LatencyReportTask.this.context) != null && OauthTokenStore.getToken(LatencyReportTask.this.context).getAccessToken() != null) {
                            header.put("authorization", "bearer " + OauthTokenStore.getToken(LatencyReportTask.this.context).getAccessToken());
                        }

                        return header;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("platform", "android");
                        params.put("latencyResult", result);

                        return params;
                    }
                };
                // Uses the shared 40-second timeout with one retry, and the "latency_push" tag
                // lets these requests be cancelled as a group.
                AppUtils.setRequestTimeout(stringRequest);
                VolleySingleton.getInstance(context).addToRequestQueue(stringRequest, "latency_push");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
