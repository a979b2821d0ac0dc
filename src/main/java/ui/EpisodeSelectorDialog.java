package ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import in.priretec.app.R;
import in.priretec.app.nui2.playerScreen.pojos.EpisodeListWithContinueWatching;
import in.priretec.app.nui2.playerScreen.pojos.NextEpisode;

/**
 * Episode picker shown from the player: one row per episode ("E3 · Title"), the playing one
 * (contentId) checked. Picking another episode tells the listener and closes the dialog; picking
 * the playing one only closes it.
 */
public class EpisodeSelectorDialog {

    public interface OnEpisodeClickListener {
        void onEpisodeSelected(EpisodeListWithContinueWatching episode);
    }

    private final AlertDialog dialog;

    public EpisodeSelectorDialog(Context context, ArrayList<EpisodeListWithContinueWatching> episodes,
                                 String canvasCode, String contentId, int orientation,
                                 OnEpisodeClickListener listener) {
        final ArrayList<EpisodeListWithContinueWatching> items =
                episodes != null ? episodes : new ArrayList<>();
        String[] labels = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            NextEpisode summary = items.get(i).getContentSummaryForEpMedia();
            String label = "";
            if (summary != null) {
                label = (summary.getEpisodeNumber() != null ? "E" + summary.getEpisodeNumber() + " · " : "")
                        + (summary.getContentTitle() != null ? summary.getContentTitle() : "");
                if (contentId != null && contentId.equals(summary.getContentId())) checked = i;
            }
            labels[i] = label;
        }
        final int playing = checked;
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.player_episodes)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    if (which != playing && listener != null) listener.onEpisodeSelected(items.get(which));
                })
                .create();
        // In landscape the list is kept short enough to leave the video visible around it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.3f);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
