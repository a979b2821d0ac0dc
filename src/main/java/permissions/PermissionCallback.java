package permissions;

import java.util.List;

/**
 * Receives the outcome of a PermissionRequest: every permission granted, or the ones refused and,
 * among them, the ones refused for good ("don't ask again"), which only the system settings can
 * still grant.
 */
public interface PermissionCallback {

    void onPermissionsGranted(PermissionRequest request, List<String> grantedPermissions);

    void onPermissionsDenied(PermissionRequest request, List<String> deniedPermissions,
            List<String> permanentlyDeniedPermissions);
}
