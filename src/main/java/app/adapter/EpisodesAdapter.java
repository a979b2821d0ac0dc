/*
 * Binds a list of episodes to RecyclerView rows showing a landscape poster, episode number, title,
 * duration, description, watch progress and a play button. Poster taps ask for details only when
 * the episode's main content has an id. Play taps always go to the listener. Each field is set in
 * its own try block, so a missing piece of metadata blanks only that field rather than the whole
 * row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;
import app.layout.LayoutParamsFactory;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {

    private List<Episodes> episodes;
    private EpisodeClickListener listener;
    private Context context;
    private final Boolean playable;

    /**
     * The holder constructor reads the adapter's context field, so it relies on onCreateViewHolder
     * assigning that field before building it.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        EpisodeItemBinding binding;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.poster.setLayoutParams(LayoutParamsFactory.relativeWideOneSixSecondParams(context));
        }
    }

    public interface EpisodeClickListener {
        void onPlayEpisode(Episodes episode);
        void onShowEpisodeDetails(Episodes episode);
    }

    public EpisodesAdapter(List<Episodes> episodes, Boolean playable, EpisodeClickListener listener) {
        this.episodes = episodes;
        this.listener = listener;
        this.playable = playable;
    }

    @Override
    public EpisodesAdapter.EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned before the holder is built, because the holder constructor and every later bind
        // read this field.
        context = parent.getContext();
        EpisodeItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_episodes_rec_view_layout, parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EpisodesAdapter.EpisodeViewHolder holder, int position) {
        // Only NullPointerException is caught at this level; other exceptions, such as a bad
        // position in get, propagate to the RecyclerView.
        try {
            final Episodes episode = episodes.get(position);
            final Content content = episode.getMainContent();
            try {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterPath(content.getContentMetaData().getPosters(), "LANDSCAPE"))
                        .centerCrop()
                        .placeholder(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.poster);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Episode number 3 is shown as E3.
                holder.binding.episodeNumber.setText("E" + episode.getEpisodeNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.binding.title.setText(episode.getMainContent().getContentMetaData().getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A duration of 42 is shown as 42 min, and a null duration leaves the text empty.
                holder.binding.duration.setText(content.getContentMetaData().getDurationInMinutes() != null ? content.getContentMetaData().getDurationInMinutes() + " min" : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.binding.description.setText(episode.getMainContent().getContentMetaData().getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The bar shows only for partly watched episodes: 0 or anything above 99 hides it,
                // so 50.0 shows and 99.5 hides. Max and progress come from total and seek time,
                // not the percentage.
                if ((episode.getPercentComplete() != 0d) && !(episode.getPercentComplete() > 99.0)) {
                    holder.binding.progressBar.setVisibility(View.VISIBLE);
                    holder.binding.progressBar.setMax(episode.getTotalTime());
                    holder.binding.progressBar.setProgress(episode.getSeekTime());
                } else {
                    // INVISIBLE rather than GONE keeps the bar's space, so row layout stays the
                    // same.
                    holder.binding.progressBar.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // the play button is shown whether or not the list is playable
                holder.binding.playButton.setVisibility(playable ? View.VISIBLE : View.VISIBLE);

                // Listeners are reassigned on every bind because holders are recycled and would
                // otherwise fire for a previously bound episode.
                holder.binding.poster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Content and episode are captured at bind time; a null content or id
                        // makes the tap do nothing.
                        if(content != null && content.getId() != null) {
                            listener.onShowEpisodeDetails(episode);
                        }
                    }
                });

                holder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPlayEpisode(episode);
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The episodes list must be non-null. It is held by reference, so outside changes need a
        // notify call.
        return episodes.size();
    }
}
