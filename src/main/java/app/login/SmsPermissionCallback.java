/*
 * Handles the answer to the SEND_SMS permission request in the login screen's SMS flow, reaching
 * LoginFragment through the dialog listener that created it.
 */
package app.login;

import java.util.List;

import permissions.PermissionRequest;

import permissions.PermissionCallback;

class SmsPermissionCallback implements PermissionCallback {
    final SmsPermissionDialogListener listener;

    SmsPermissionCallback(SmsPermissionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPermissionsDenied(PermissionRequest request, List<String> denied, List<String> all) {
        // A refusal falls back to the composer dialog, where the user sends the SMS by hand.
        this.listener.fragment.showSmsConfirmation();
    }

    @Override
    public void onPermissionsGranted(PermissionRequest request, List<String> granted) {
        // Once permission is granted, the SMS is sent directly and verification opens with the
        // stored smsRequest.
        this.listener.fragment.sendSmsDirectly();
        this.listener.fragment.verifySms(this.listener.fragment.smsRequest);
    }
}
