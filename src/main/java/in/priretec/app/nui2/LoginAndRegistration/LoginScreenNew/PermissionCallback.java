/*
 * Handles the answer to the explanation dialog shown before the SEND_SMS permission request. Allow
 * schedules the system request 100 ms later on a Handler, with the result going to
 * PermissionResultListener, which reaches the fragment through this class's fragment field; Deny
 * goes straight to the manual send sheet.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew;

import android.Manifest;
import android.os.Handler;

import dialogs.SmsPermissionDialog;

import permissions.PermissionRequester;

class PermissionCallback implements SmsPermissionDialog.Callback {
    final LoginScreenFragmentNew fragment;

    PermissionCallback(LoginScreenFragmentNew lsfn) {
        this.fragment = lsfn;
    }

    private void requestSmsPermission() {
        PermissionRequester
                .with(
                        this.fragment.requireActivity(),
                        Manifest.permission.SEND_SMS
                )
                .request(
                        new PermissionResultListener(
                                PermissionCallback.this
                        )
                );
    }

    @Override
    public void onAllow() {
        try {
            // new Handler() binds to the current thread's Looper, so onAllow must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(
                    PermissionCallback.this::requestSmsPermission,
                    100
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeny() {
        try {
            fragment.showSmsConfirmSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
