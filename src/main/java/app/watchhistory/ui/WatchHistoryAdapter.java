/*
 * Renders watch-history entries as cards with a title and a square poster, then picks the visible
 * action by media type. "MULTI" entries show the series button and an episode count, and all
 * others show the item action button. A root tap dispatches by media type to onSeriesClicked or
 * onMovieClicked. The series button always calls onSeriesClicked, and the action button calls
 * onItemClicked with the live adapter position. An inner try keeps a title or poster failure from
 * stopping the rest of the setup, and the outer catch prints and swallows everything else.
 */
package app.watchhistory.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.watchHistory.pojo.WatchHistoryPojo;

import java.util.List;

import app.databinding.ItemCardBinding;
import app.layout.LayoutParamsFactory;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.WatchHistoryViewHolder> {

    /**
     * Held by reference. The action button handler reads from this list at click time, so it must
     * match what the adapter was last notified of.
     */
    private List<WatchHistoryPojo> items;
    private Context context;
    private WatchHistoryListener listener;

    public WatchHistoryAdapter(List<WatchHistoryPojo> items,WatchHistoryListener listener) {
        this.items = items;
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(WatchHistoryViewHolder holder, int position) {
        try {
            WatchHistoryPojo item = items.get(position);

            // Contained failures here still let the visibility changes and listeners below be
            // applied to this row.
            try {
                if (item.getMediaTitle()!= null)
                    holder.binding.titleText.setText(item.getMediaTitle());
                else
                    holder.binding.titleText.setText("");


                // Uses the context saved in onCreateViewHolder and shows the landscape placeholder
                // while the square poster loads.
                Glide.with(context)
                        .load(AppUtils.getPosterUrl(item.getMediaPosters(),"SQUARE"))
                        .centerCrop()
                        .placeholder(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.posterImage);
            }catch (Exception e){
                e.printStackTrace();
            }

            if (position == items.size()-1){
                holder.binding.itemActionButton.setVisibility(View.GONE);
                holder.binding.seriesButton.setVisibility(View.VISIBLE);
            }

            // The media type is compared case-insensitively. A null media type is treated as a
            // non-series entry.
            if ("MULTI".equalsIgnoreCase(item.getMediaType())) {
                holder.binding.seriesButton.setVisibility(View.VISIBLE);
                holder.binding.itemActionButton.setVisibility(View.GONE);
                holder.binding.episodeCountText.setVisibility(View.VISIBLE);

                // Three episodes give "3 Episodes" and one gives "1 Episode". A null episode list
                // throws here, and the outer catch then skips all the listener setup below for
                // this bind.
                holder.binding.episodeCountText.setText(item.getEpisodeList().size()+""+(item.getEpisodeList().size()>1?" Episodes":" Episode"));
            }
            else {
                // These views are reset explicitly because a recycled holder may still carry the
                // series layout from an earlier "MULTI" item.
                holder.binding.seriesButton.setVisibility(View.GONE);
                holder.binding.itemActionButton.setVisibility(View.VISIBLE);
                holder.binding.episodeCountText.setVisibility(View.GONE);
            }

            // Re-checks the media type on the item captured at bind time, using the same
            // case-insensitive test as the layout branch.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ("MULTI".equalsIgnoreCase(item.getMediaType()))
                        listener.onSeriesClicked(item);
                    else
                        listener.onMovieClicked(item);

                }
            });

            // Uses the captured item directly, with no position check.
            holder.binding.seriesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeriesClicked(item);
                }
            });

            holder.binding.itemActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the holder's current adapter position at click time.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION occurs when the holder has been removed or its position is not
                    // yet settled, and the tap is then dropped.
                    if (currentPosition == RecyclerView.NO_POSITION)
                        return;
                    // Unlike the other two handlers, this one reads the item from the list again
                    // at the current position instead of using the one captured at bind.
                    listener.onItemClicked(currentPosition,items.get(currentPosition));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface WatchHistoryListener {

        void onItemClicked(int pos, WatchHistoryPojo watchHistoryPojo);

        void onSeriesClicked(WatchHistoryPojo watchHistoryPojo);

        void onMovieClicked(WatchHistoryPojo watchHistoryPojo);
    }


    @Override
    public WatchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        ItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_watch_history, parent, false);
        return new WatchHistoryViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A static nested class, so the holder holds no adapter reference.
     */
    public static class WatchHistoryViewHolder extends RecyclerView.ViewHolder {

        ItemCardBinding binding;

        public WatchHistoryViewHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The poster's layout params are applied once per holder at construction, not on each
            // bind.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativeSquareQuarterSecondParams(binding.getRoot().getContext()));
        }
    }
}
