package in.priretec.app.nui2.mainScreen;

import android.os.Handler;

import dialogs.NotificationPromptDialog;
import permissions.PermissionRequest;

import in.priretec.app.CommonUtils.AppUtils;

class NotificationPromptListener implements NotificationPromptDialog.Listener {
    final MainActivity activity;

    NotificationPromptListener(MainActivity mainActivity) {
        activity = mainActivity;
    }


    private void requestNotificationPermission() {
        PermissionRequest.request(activity, "android.permission.POST_NOTIFICATIONS").callback(new PermissionResultCallback(this));
    }

    @Override
    public void onAllowClicked() {
        try {
            new Handler().postDelayed(this::requestNotificationPermission, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMaybeLaterClicked() {
        try {
            int count = Integer.parseInt(AppUtils.getPref("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", "0", activity));
            count++;
            AppUtils.putPref("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", "" + count, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
