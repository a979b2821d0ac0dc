/*
 * Answers the ConfirmationDialog shown before asking for SEND_SMS. Confirming requests the
 * permission and hands the result to SmsPermissionCallback, and cancelling shows the SMS composer
 * dialog instead.
 */
package app.login;

import android.Manifest;

import app.core.util.ConfirmationDialog;

import permissions.PermissionRequest;

class SmsPermissionDialogListener implements ConfirmationDialog.ConfirmationListener {
    final LoginFragment fragment;

    SmsPermissionDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    private void requestSmsPermission() {
        // The callback keeps this listener so it can reach the fragment.
        PermissionRequest.of(this.fragment.requireActivity(), Manifest.permission.SEND_SMS)
                .withCallback(new SmsPermissionCallback(this));
    }

    @Override
    public void onConfirm() {
        try {
            // The request runs 100 ms later, on a Handler bound to the current thread's Looper.
            new android.os.Handler().postDelayed(this::requestSmsPermission, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCancel() {
        try {
            this.fragment.showSmsConfirmation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
