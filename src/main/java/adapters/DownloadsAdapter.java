/*
 * Binds each row from the stored parent record, with two flags choosing its parts: whether it is a
 * single film and whether its download is complete. The status line is checked in the order
 * complete, paused, downloading, queued. A complete film shows its file size and a complete series
 * its episode count. Row taps and both button actions go to the listener, so all list changes
 * happen in the caller.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.DownloadParentItemBinding;

import in.priretec.app.R;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the Downloads tab, one per downloaded film or series. A film row plays the file once it
 * is complete; a series row opens its episodes. While a download runs the row shows its progress
 * and a cancel button, afterwards a delete button. The adapter shows the caller's list instance,
 * which the caller refills in place.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadViewHolder> {

    public interface OnDownloadActionListener {
        void onDeleteClicked(DownloadParentPojo selectedDownload, int position);

        void onCancelClicked(DownloadParentPojo selectedDownload, int position);

        /** isToPlay is true for a single film, false for a series (open its episodes). */
        void onItemClicked(boolean isToPlay, DownloadParentPojo selectedDownload);
    }

    /**
     * Read only, so the caller must notify the adapter after refilling it.
     */
    private final ArrayList<DownloadParentPojo> downloads;
    private final OnDownloadActionListener listener;

    public DownloadsAdapter(ArrayList<DownloadParentPojo> downloads, OnDownloadActionListener listener) {
        this.downloads = downloads;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(DownloadParentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        DownloadParentPojo pojo = downloads.get(position);
        DownloadParentItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();

        binding.titleText.setText(pojo.getParentMediaTitle());

        // Landscape path first, portrait as fallback; both are local files. With neither, Glide
        // receives a null model.
        String poster = pojo.getParentLandscapePosterUrl() != null ? pojo.getParentLandscapePosterUrl() : pojo.getParentPortraitPosterUrl();
        Glide.with(context).load(poster != null ? new File(poster) : null).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.thumbnail_placeholder)
                .into(binding.posterImage);

        boolean completed = pojo.isDownloadCompleted();
        if (completed) {
            // Episode count "1" gives "1 Episode" and "12" gives "12 Episodes". A film file of
            // 52,428,800 bytes gives "50 MB".
            binding.infoText.setText(pojo.isSingleMedia() ? formatFileSize(pojo.getMediaFileUrl()) : formatEpisodeCount(pojo.getEpisodeCount()));
        } else if (pojo.isPause()) {
            binding.infoText.setText(context.getString(R.string.downloads_paused));
        } else if (pojo.isCurrentlyDownloading()) {
            binding.infoText.setText(context.getString(R.string.downloads_downloading, pojo.getProgress()));
        } else {
            binding.infoText.setText(context.getString(R.string.downloads_queued));
        }

        // Only unfinished films show the bar. Series rows never do, even while their episodes
        // download.
        binding.downloadProgress.setVisibility(!completed && pojo.isSingleMedia() ? View.VISIBLE : View.GONE);
        binding.downloadProgress.setProgress(pojo.getProgress());

        // Watched part of a film, from the position the offline player saved (milliseconds).
        if (pojo.getSeekTime() > 0 && pojo.getPlayTimeDuration() > 0) {
            binding.watchProgress.setVisibility(View.VISIBLE);
            // Milliseconds become whole seconds before the int cast, so 5,400,000 ms gives a max
            // of 5400 without int overflow.
            binding.watchProgress.setMax((int) (pojo.getPlayTimeDuration() / 1000));
            binding.watchProgress.setProgress((int) (pojo.getSeekTime() / 1000));
        } else {
            binding.watchProgress.setVisibility(View.GONE);
        }

        // Only an unfinished film counts as running. A series row therefore always shows delete
        // and never cancel, whatever its state.
        boolean running = pojo.isSingleMedia() && !completed;
        binding.cancelButton.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.deleteButton.setVisibility(running ? View.GONE : View.VISIBLE);
        binding.playIcon.setVisibility(pojo.isSingleMedia() && completed ? View.VISIBLE : View.GONE);

        // isToPlay is just isSingleMedia, so every film row passes true, finished or not.
        binding.getRoot().setOnClickListener(v -> listener.onItemClicked(pojo.isSingleMedia(), pojo));
        // The position is read at click time and is -1 if the row is no longer bound.
        binding.cancelButton.setOnClickListener(v -> listener.onCancelClicked(pojo, holder.getBindingAdapterPosition()));
        binding.deleteButton.setOnClickListener(v -> listener.onDeleteClicked(pojo, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    /**
     * Null or empty text gives "", so the info line is blank.
     */
    private static String formatEpisodeCount(String count) {
        if (count == null || count.equalsIgnoreCase("")) return "";
        return count.equals("1") ? "1 Episode" : count + " Episodes";
    }

    /** Size of the downloaded file in whole MB, or "" when there is no file. */
    private static String formatFileSize(String path) {
        // The size is floored to whole MB, so a file under 1 MB shows "0 MB".
        if (path == null || path.equalsIgnoreCase("")) return "";
        File file = new File(path);
        return file.exists() ? (file.length() / 1024) / 1024 + " MB" : "";
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the views without lookups.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        final DownloadParentItemBinding binding;

        DownloadViewHolder(DownloadParentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
