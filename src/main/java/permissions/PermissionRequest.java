package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for one or more runtime permissions and reports the answer to a PermissionCallback:
 * {@code PermissionRequest.of(activity, Manifest.permission.SEND_SMS).withCallback(callback)}.
 * Permissions already held are reported granted at once; otherwise the system prompt is shown from
 * a small headless fragment added to the activity, which removes itself when the answer comes.
 */
public class PermissionRequest {

    private static final String FRAGMENT_TAG = "permissions.PermissionRequest";
    private static final int REQUEST_CODE = 4711;

    private final Context context;
    private final String[] permissions;
    private PermissionCallback callback;

    private PermissionRequest(Context context, String... permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public static PermissionRequest of(Context context, String... permissions) {
        return new PermissionRequest(context, permissions);
    }

    public static PermissionRequest with(Context context, String... permissions) {
        return new PermissionRequest(context, permissions);
    }

    public static PermissionRequest request(Context context, String... permissions) {
        return new PermissionRequest(context, permissions);
    }

    public String[] getPermissions() {
        return permissions.clone();
    }

    /**
     * Same as withCallback.
     */
    public void callback(PermissionCallback callback) {
        withCallback(callback);
    }

    /**
     * Starts the request; the callback hears the answer on the main thread.
     */
    public void withCallback(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(this, new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            // Without an activity there is no prompt to show: whatever is missing stays refused.
            callback.onPermissionsDenied(this, missing, new ArrayList<>());
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = this;
        fragment.missing = missing.toArray(new String[0]);
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    void deliver(Fragment fragment, String[] asked, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> permanentlyDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A refusal the system will no longer explain means "don't ask again" was chosen.
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied.add(permission);
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(this, granted);
        } else {
            callback.onPermissionsDenied(this, denied, permanentlyDenied);
        }
    }

    /**
     * Shows the system prompt once and hands the answer back to its request. A fragment restored
     * after the process died has no request any more and just removes itself.
     */
    public static class PermissionFragment extends Fragment {

        PermissionRequest request;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null || missing == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            PermissionRequest done = request;
            request = null;
            done.deliver(this, permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
