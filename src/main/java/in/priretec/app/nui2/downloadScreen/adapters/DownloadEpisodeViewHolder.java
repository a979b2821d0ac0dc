package in.priretec.app.nui2.downloadScreen.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.databinding.DownloadEpisodeItemBinding;

import java.util.ArrayList;

/**
 * Row holder of a downloaded episode. Stored string lists (such as a title's genres) are JSON
 * arrays; the holder reads them through its TypeToken, DownloadEpisodeAdapter$2.
 */
public class DownloadEpisodeViewHolder extends RecyclerView.ViewHolder {

    final DownloadEpisodeItemBinding binding;

    public DownloadEpisodeViewHolder(DownloadEpisodeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Joins a stored JSON array such as ["a","b"] into "a , b"; "" for null or bad input. */
    public String formatList(String arrayString) {
        if (arrayString == null || arrayString.equalsIgnoreCase("")) return "";
        try {
            ArrayList<String> items = new Gson().fromJson(arrayString, new DownloadEpisodeAdapter$2(this).getType());
            return items == null ? "" : String.join(" , ", items);
        } catch (Exception e) {
            return "";
        }
    }
}
