/*
 * Receives the outcome of the storage-permission request made on ProfileSettingsActivity's gallery
 * path below Android 10. When the permission is granted, it opens the system image picker on
 * external MediaStore images with the activity's galleryRequestCode. The pick then comes back
 * through the activity's onActivityResult and goes on to cropping. When it is denied, it only
 * shows an error toast.
 */
package in.priretec.app.nui2.profileSettings;

import android.content.Intent;
import android.provider.MediaStore;

import java.util.List;

import permissions.PermissionCallback;
import permissions.PermissionRequest;

import toast.ToastUtils;

class StoragePermissionCallback implements PermissionCallback {

    final ProfileSettingsActivity profileActivity;

    StoragePermissionCallback(ProfileSettingsActivity profileSettingsActivity) {
        this.profileActivity = profileSettingsActivity;
    }

    @Override
    public void onPermissionsGranted(PermissionRequest request, List<String> grantedPermissionList) {
        Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.profileActivity.startActivityForResult(photoPicker, this.profileActivity.galleryRequestCode);
    }

    @Override
    public void onPermissionsDenied(PermissionRequest request, List<String> permissionsDeniedList, List<String> containsPermanentlyDeniedPermissions) {
        ToastUtils.showError(this.profileActivity, "Storage permission needed to perform this action.");
    }
}
