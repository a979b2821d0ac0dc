/*
 * Shows episodes in a RecyclerView, each row with a title, a season and episode label, and a
 * square poster loaded through Glide. Taps are forwarded to an EpisodeListener: a row tap as play
 * and the details button as details. The context used by Glide is captured in onCreateViewHolder.
 * Each holder sizes its poster once, when it is constructed. Any exception during binding is
 * printed and swallowed.
 */
package app.watchhistory.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.watchHistory.pojo.Episode;

import java.util.ArrayList;

import app.databinding.ListItemBinding2;
import app.layout.LayoutParamsFactory;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>{

    private ArrayList<Episode> episodes;
    private Context context;
    private EpisodeListener listener;

    public EpisodeAdapter(ArrayList<Episode> episodes,EpisodeListener listener){
        this.episodes = episodes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // If something throws, for example a null episode, the exception is only printed, and
        // views not yet reached keep whatever their previous bind left in them.
        try {
            Episode episode =episodes.get(position);
            // A null title is replaced by an empty string so a recycled row does not keep showing
            // the previous title.
            if (episode.getEpisodeTitle()!=null)
                holder.binding.titleText.setText(episode.getEpisodeTitle());
            else
                holder.binding.titleText.setText("");

            // Season 2, episode 5 gives "Season 2 | Episode 5". A season number of 0 or below
            // drops the season part, giving "Episode 5".
            if (episode.getSeasonNumber() > 0)
                holder.binding.episodeInfoText.setText("Season "+episode.getSeasonNumber()+" | Episode "+episode.getEpisodeNumber());
            else
                holder.binding.episodeInfoText.setText("Episode "+episode.getEpisodeNumber());

            // Requests the "SQUARE" poster URL from AppUtils and shows the portrait placeholder
            // until the image loads.
            Glide.with(context)
                    .load(AppUtils.getPosterUrl(episode.getEpisodePosters(),"SQUARE"))
                    .centerCrop()
                    .placeholder(R.drawable.portrait_poster_placeholder)
                    .into(holder.binding.posterImage);


            // Both handlers capture the episode object from this bind, not its position. The
            // listener is called without a null check, so it must be non-null whenever a click
            // happens.
            holder.binding.getRoot().setOnClickListener(view -> EpisodeAdapter.this.onItemClick(episode,view));
            holder.binding.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEpisodeDetailsClicked(episode);
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Turns a row tap into a play request for the episode that was bound.
     */
    private void onItemClick(Episode episode, View view) {
        listener.onEpisodePlayClicked(episode);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public interface EpisodeListener{
        void onEpisodePlayClicked(Episode episode);
        void onEpisodeDetailsClicked(Episode episode);
    }


    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        ListItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_watch_history_episode, parent, false);
        return new EpisodeViewHolder(binding);
    }

    /**
     * A static nested class, so the holder keeps no reference to the adapter.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder{

        ListItemBinding2 binding;

        public EpisodeViewHolder(ListItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Layout params are set once per holder, and recycled holders keep them across binds.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativeSquareQuarterSecondParams(binding.getRoot().getContext()));
        }
    }
}
