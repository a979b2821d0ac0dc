/*
 * Gson type token that captures the generic type ArrayList<String> and keeps a reference to an
 * episode view holder.
 */
package in.priretec.app.nui2.downloadScreen.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DownloadEpisodeAdapter$2 extends TypeToken<ArrayList<String>> {
    final DownloadEpisodeViewHolder outer;

    DownloadEpisodeAdapter$2(DownloadEpisodeViewHolder holder) {
        super();
        this.outer = holder;
    }
}
