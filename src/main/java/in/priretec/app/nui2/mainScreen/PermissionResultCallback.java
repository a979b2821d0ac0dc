package in.priretec.app.nui2.mainScreen;

import permissions.PermissionCallback;
import permissions.PermissionRequest;

import in.priretec.app.CommonUtils.AppUtils;

import java.util.Iterator;
import java.util.List;

class PermissionResultCallback implements PermissionCallback {
    final NotificationPromptListener notificationPromptListener;

    PermissionResultCallback(NotificationPromptListener listener) {
        notificationPromptListener = listener;
    }

    @Override
    public void onPermissionsDenied(PermissionRequest request, List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
        if (!deniedPermissions.isEmpty()) {
            Iterator<String> iterator = deniedPermissions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().toLowerCase().contains("POST_NOTIFICATIONS".toLowerCase())) {
                    try {
                        if (notificationPromptListener.activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            AppUtils.putPref("NOTIFICATION_DENIED_TAP_COUNT", "1", notificationPromptListener.activity);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
            }
        } else if (!permanentlyDeniedPermissions.isEmpty()) {
            Iterator<String> iterator = permanentlyDeniedPermissions.iterator();
            while (true) {
                if (!iterator.hasNext())
                    return;
                if (iterator.next().toLowerCase().contains("POST_NOTIFICATIONS".toLowerCase())) {
                    try {
                        int i = Integer.parseInt(AppUtils.getPref("NOTIFICATION_DENIED_TAP_COUNT", "0", notificationPromptListener.activity));
                        if (i == 1) {
                            AppUtils.putPref("NOTIFICATION_DENIED_TAP_COUNT", "2", notificationPromptListener.activity);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(PermissionRequest request, List<String> grantedPermissions) {
    }
}
