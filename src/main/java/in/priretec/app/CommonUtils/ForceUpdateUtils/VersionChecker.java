package in.priretec.app.CommonUtils.ForceUpdateUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.VolleySingleton;

/**
 * Asks the version service (ApiConstants.appVersionJsonUrl, with this install's versionCode) whether
 * a newer build is out. When one is, it tells the user with the release notes and an "Update"
 * button that opens the update URL; when this build is below the minimum supported one the update
 * is forced (the dialog cannot be dismissed). Any failure is silent: the app carries on.
 */
public class VersionChecker {
    private final Context context;

    public VersionChecker(Context context) {
        this.context = context;
    }

    public void check() {
        if (context == null) return;
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return;
        }
        String url = ApiConstants.appVersionJsonUrl + "?versionCode=" + versionCode;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                this::onVersion, error -> {
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request, "versionCheck");
    }

    private void onVersion(JSONObject version) {
        boolean update = version.optBoolean("updateAvailable", false);
        if (!update) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        boolean forced = version.optBoolean("forceUpdate", false);
        String updateUrl = version.optString("updateUrl", "");
        String latest = version.optString("latestVersionName", "");
        String notes = version.optString("releaseNotes", "");
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("Update available" + (latest.isEmpty() ? "" : ": " + latest))
                    .setMessage(notes)
                    .setCancelable(!forced)
                    .setPositiveButton("Update", (dialog, which) -> openUpdate(updateUrl));
            if (!forced) builder.setNegativeButton("Later", null);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openUpdate(String updateUrl) {
        if (updateUrl == null || updateUrl.isEmpty()) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
