/*
 * Binds each episode row from its stored record: the title, a poster read from a local file path,
 * a status line, a download bar, a watched bar, and either a cancel or a delete button. The
 * adapter only reads the list through get and size. Clicks and both button actions go to the
 * listener, with the row's position read at click time, so the listener must change the list and
 * notify the adapter itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.DownloadEpisodeItemBinding;

import in.priretec.app.R;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;

import java.io.File;
import java.util.ArrayList;

/**
 * Episodes of one downloaded series. A finished episode plays on click and can be deleted; one
 * still downloading shows its progress and a cancel button. The list instance is the caller's.
 */
public class DownloadEpisodesAdapter extends RecyclerView.Adapter<DownloadEpisodesAdapter.EpisodeViewHolder> {

    public interface OnEpisodeActionListener {
        void onEpisodeClick(DownloadChildPojo episode);

        void onCancelDownload(DownloadChildPojo episode, int position);

        void onDeleteEpisode(DownloadChildPojo episode, int position);
    }

    /**
     * Read only, so the rows match the list only after the caller changes it and sends the
     * matching notify call.
     */
    private final ArrayList<DownloadChildPojo> episodes;
    private final OnEpisodeActionListener listener;

    public DownloadEpisodesAdapter(ArrayList<DownloadChildPojo> episodes, OnEpisodeActionListener listener) {
        this.episodes = episodes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(DownloadEpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        DownloadChildPojo episode = episodes.get(position);
        DownloadEpisodeItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();

        binding.titleText.setText(episode.getEpisodeTitle());

        // Prefers the landscape path and falls back to the portrait one. Both are local file
        // paths, loaded as File objects. With neither path, Glide gets a null model.
        String poster = episode.getLandScapeImageUrl() != null ? episode.getLandScapeImageUrl() : episode.getPortraitPosterUrl();
        Glide.with(context).load(poster != null ? new File(poster) : null).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.thumbnail_placeholder)
                .into(binding.posterImage);

        // A completed episode shows its label and file size. An unfinished one shows paused,
        // downloading or queued, in that order of checks, so a paused episode that also reports
        // downloading reads as paused.
        boolean completed = episode.isAllDownloadCompleted();
        if (completed) {
            String size = "";
            if (episode.getEpisodeMediaUrl() != null) {
                File file = new File(episode.getEpisodeMediaUrl());
                // Integer division drops the fraction: 157,286,400 bytes / 1024 / 1024 gives "150
                // MB", and a file under 1 MB gives "0 MB". With no path or no file, size stays ""
                // and only the label shows.
                if (file.exists()) size = (file.length() / 1024) / 1024 + " MB";
            }
            // The label ends in two spaces, so season 2, episode 5 and that file read "S2 E5  150
            // MB".
            binding.infoText.setText(episodeLabel(episode) + size);
        } else if (episode.isPause()) {
            binding.infoText.setText(context.getString(R.string.downloads_paused));
        } else if (episode.isCurrentlyDownloading()) {
            binding.infoText.setText(context.getString(R.string.downloads_downloading, episode.getProgress()));
        } else {
            binding.infoText.setText(context.getString(R.string.downloads_queued));
        }

        binding.downloadProgress.setVisibility(completed ? View.GONE : View.VISIBLE);
        // The progress value is set even on completed rows, where the bar is hidden.
        binding.downloadProgress.setProgress(episode.getProgress());

        if (episode.getSeekTime() > 0 && episode.getPlayTimeDuration() > 0) {
            binding.watchProgress.setVisibility(View.VISIBLE);
            // Milliseconds become whole seconds before the int cast, so long durations cannot
            // overflow int. For example, 2,700,000 ms duration and 900,000 ms seek give max 2700
            // and progress 900, a third of the bar.
            binding.watchProgress.setMax((int) (episode.getPlayTimeDuration() / 1000));
            binding.watchProgress.setProgress((int) (episode.getSeekTime() / 1000));
        } else {
            binding.watchProgress.setVisibility(View.GONE);
        }

        binding.cancelButton.setVisibility(completed ? View.GONE : View.VISIBLE);
        binding.deleteButton.setVisibility(completed ? View.VISIBLE : View.GONE);

        // Listeners are reset on every bind because holders are recycled. Each lambda captures
        // this bind's episode, and getBindingAdapterPosition returns -1 once the row is no longer
        // bound.
        binding.getRoot().setOnClickListener(v -> listener.onEpisodeClick(episode));
        binding.cancelButton.setOnClickListener(v -> listener.onCancelDownload(episode, holder.getBindingAdapterPosition()));
        binding.deleteButton.setOnClickListener(v -> listener.onDeleteEpisode(episode, holder.getBindingAdapterPosition()));
    }

    /**
     * Season "2" and episode 5 give "S2 E5  ". An empty or null season and an episode number of 0
     * or less give "".
     */
    private static String episodeLabel(DownloadChildPojo episode) {
        String label = "";
        if (episode.getSeasonNumber() != null && !episode.getSeasonNumber().equalsIgnoreCase("")) {
            label += "S" + episode.getSeasonNumber() + " ";
        }
        if (episode.getEpisodeNumber() > 0) label += "E" + episode.getEpisodeNumber() + "  ";
        return label;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        final DownloadEpisodeItemBinding binding;

        EpisodeViewHolder(DownloadEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
