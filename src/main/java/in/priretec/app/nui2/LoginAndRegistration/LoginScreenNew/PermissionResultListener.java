/*
 * Routes the SEND_SMS permission result: a grant sends the stored SMS request directly and shows
 * the verify sheet, matching the fragment's already-granted path, while a denial falls back to the
 * manual send sheet.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew;

import java.util.List;

import permissionlistener.PermissionListener;

import permissions.PermissionRequest;

class PermissionResultListener implements PermissionListener {
    final PermissionCallback callback;

    PermissionResultListener(PermissionCallback f1) {
        callback = f1;
    }

    @Override
    public void onGranted(PermissionRequest request, List grantedPermissions) {
        callback.fragment.sendSmsDirectly();
        callback.fragment.showVerifySmsSheet(callback.fragment.smsResponse);
    }

    @Override
    public void onDenied(PermissionRequest request, List grantedPermissions, List deniedPermissions) {
        callback.fragment.showSmsConfirmSheet();
    }
}
