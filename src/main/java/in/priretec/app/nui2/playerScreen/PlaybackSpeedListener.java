/*
 * Applies a speed chosen in SpeedSelectorDialog to PlayerActivity: it stores the value, updates
 * the speed label and sets the player's playback parameters.
 */
package in.priretec.app.nui2.playerScreen;

import dialogs.SpeedSelectorDialog;

import com.google.android.exoplayer2.PlaybackParameters;

class PlaybackSpeedListener implements SpeedSelectorDialog.PlaybackSpeedCallback {
    final PlayerActivity activity;

    PlaybackSpeedListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackSpeedChanged(float speed) {
        try {
            activity.playbackSpeed = speed;
            // Float concatenation gives labels such as 1.5x or 1.0x.
            activity.speedLabel.setText(speed + "x");

            PlaybackParameters params = new PlaybackParameters(speed);
            activity.player.setPlaybackParameters(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
