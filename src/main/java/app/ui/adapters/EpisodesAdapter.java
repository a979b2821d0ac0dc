/*
 * Shows a list of episodes in a RecyclerView, with a landscape poster, an episode label, a
 * duration and a remove button on each row. onCreateViewHolder inflates the row and records the
 * parent's context, which the holder constructor and later image loads read. onBindViewHolder
 * fills the row from the episode's main content and sends poster and remove taps to the
 * EpisodeClickListener given at construction. The list is held by reference, so getItemCount
 * follows the caller's list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;
import imaging.ImageLoader;
import app.layout.LayoutParamsFactory;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {

    public interface EpisodeClickListener {
        void onItemClick(Episodes episode);
        void onRemoveClick(Episodes episode);
    }

    private List<Episodes> episodes;
    private Context context;
    private EpisodeClickListener listener;
    /**
     * Unboxed on every bind. A null value throws at the visibility step, and the outer catch then
     * skips the click wiring for that row.
     */
    private final Boolean hideActions;

    public EpisodesAdapter(List<Episodes> episodes, Boolean hideActions, EpisodeClickListener listener) {
        this.episodes = episodes;
        this.listener = listener;
        this.hideActions = hideActions;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be assigned before the holder is built, because the EpisodeViewHolder constructor
        // reads this field for its layout params.
        context = parent.getContext();
        EpisodeItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_ullu_episodes_rec_view_layout,
                parent,
                false
        );
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        try {
            Episodes episode = episodes.get(position);
            Content content = episode.getMainContent();

            // Image loading has its own catch, so a missing poster list or a load failure does not
            // stop the text and click wiring below.
            try {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"))
                        .applyDefaults()
                        .placeholder(R.drawable.ullu_landscape_poster_placeholder).into(holder.binding.poster);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Bind episode data and duration
            holder.binding.episodeNumber.setText("Episode " + episode.getEpisodeNumber());
            // A null duration gives an empty label, and a duration of 45 gives 45 min.
            holder.binding.duration.setText(content.getContentMetaData().getDurationInMinutes() != null ? content.getContentMetaData().getDurationInMinutes() + " min" : "");
            holder.binding.removeButton.setVisibility(hideActions ? View.GONE : View.VISIBLE);

            holder.binding.poster.setOnClickListener(v -> {
                // Taps on a poster whose content has no id are ignored instead of being passed to
                // the listener.
                if (content != null && content.getId() != null) {
                    listener.onItemClick(episode);
                }
            });

            // Handle click on the remove button
            holder.binding.removeButton.setOnClickListener(v -> listener.onRemoveClick(episode));
        } catch (NullPointerException e) {
            // Any null along the episode or content chain ends binding for this row here, and
            // views not yet set keep what an earlier bind left.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        EpisodeItemBinding binding;

        public EpisodeViewHolder(@NonNull EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The poster is sized by the factory using the adapter context captured in
            // onCreateViewHolder.
            binding.poster.setLayoutParams(LayoutParamsFactory.relativeWideOneSixSecondParams(context));
        }
    }
}
