package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.priretec.app.R;

/**
 * Playback speed picker for the video player: one choice per label of the options map (for
 * example "1.25x" -> 1.25f), with the current speed checked. Picking a speed tells the callback
 * and closes the dialog.
 */
public class SpeedSelectorDialog {

    public interface PlaybackSpeedCallback {
        void onPlaybackSpeedChanged(float speed);
    }

    private final AlertDialog dialog;

    public SpeedSelectorDialog(Context context, Map<String, Float> speedOptions, float currentSpeed,
                               PlaybackSpeedCallback callback) {
        final List<String> labels = new ArrayList<>(speedOptions.keySet());
        final List<Float> speeds = new ArrayList<>(speedOptions.values());
        int checked = -1;
        for (int i = 0; i < speeds.size(); i++) {
            if (Math.abs(speeds.get(i) - currentSpeed) < 0.001f) {
                checked = i;
                break;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.player_playback_speed)
                .setSingleChoiceItems(labels.toArray(new String[0]), checked, (d, which) -> {
                    if (callback != null) callback.onPlaybackSpeedChanged(speeds.get(which));
                    d.dismiss();
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
