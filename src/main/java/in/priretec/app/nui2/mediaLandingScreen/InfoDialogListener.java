/*
 * Holds the media landing activity that opens a media details dialog, and is passed to that dialog
 * as its listener.
 */
package in.priretec.app.nui2.mediaLandingScreen;

import app.core.util.MediaDetailsDialog;

class InfoDialogListener implements MediaDetailsDialog.MediaDetailsListener {

    final MediaLandingActivity outerActivity;

    InfoDialogListener(MediaLandingActivity mediaLandingActivity) {
        this.outerActivity = mediaLandingActivity;
    }
}
