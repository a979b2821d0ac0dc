/*
 * Inflates each row with data binding and binds it from the entry's media summary.
 * onBindViewHolder passes the context saved in onCreateViewHolder to Glide, so binding relies on a
 * holder having been created first. Rows without a summary are cleared and left inert. The rest
 * load a square poster URL chosen by AppUtils.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.watchLaterList.models.WatchLaterListPojo;
import in.priretec.app.nui2.watchLaterList.models.mediaSummary;

import java.util.ArrayList;

import app.databinding.WatchLaterItemBinding;

/**
 * Lists the user's watch later entries: each row shows the media's poster and its title slug, and
 * a tap hands the entry's media summary to the listener, which opens it.
 */
public class WatchLaterAdapter extends RecyclerView.Adapter<WatchLaterAdapter.WatchLaterViewHolder> {

    private final ArrayList<WatchLaterListPojo> items;
    private final OnItemClickListener listener;
    /**
     * Null until the first onCreateViewHolder call, then the parent's context for every later
     * bind.
     */
    private Context context;

    public WatchLaterAdapter(ArrayList<WatchLaterListPojo> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(mediaSummary obj);
    }

    @Override
    public WatchLaterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context is used for poster loading in onBindViewHolder.
        this.context = parent.getContext();
        WatchLaterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_watch_later_list, parent, false);
        return new WatchLaterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WatchLaterViewHolder holder, int position) {
        // An entry without a media summary shows an empty row that does nothing on a tap.
        final mediaSummary media = items.get(position).getMediaSummary();
        if (media == null) {
            holder.binding.titleText.setText("");
            // Cancels any pending load meant for this recycled view before its drawable is
            // emptied, so a late image cannot fill the cleared row.
            Glide.with(context).clear(holder.binding.posterImage);
            holder.binding.posterImage.setImageDrawable(null);
            // Removing the listener keeps a recycled row from opening the media it showed before.
            holder.binding.getRoot().setOnClickListener(null);
            return;
        }
        // The row shows the title slug, and a null slug shows as empty text.
        holder.binding.titleText.setText(media.getTitleSlug() != null ? media.getTitleSlug() : "");
        try {
            Glide.with(context)
                    .load(AppUtils.getPosterUrl(media.getPosters(), "SQUARE"))
                    .centerCrop()
                    .placeholder(R.drawable.landscape_poster_placeholder)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            // An exception while building the request is only printed, and the row still gets its
            // title and tap handler.
            e.printStackTrace();
        }
        // The lambda captures this bind's summary, so a tap opens what the row shows now.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(media));
    }

    @Override
    public int getItemCount() {
        // The list is used directly, so it must not be null.
        return items.size();
    }

    public static class WatchLaterViewHolder extends RecyclerView.ViewHolder {

        final WatchLaterItemBinding binding;

        public WatchLaterViewHolder(WatchLaterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
