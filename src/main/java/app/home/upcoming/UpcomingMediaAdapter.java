package app.home.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import imaging.ImageLoader;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;

/**
 * Rows of the Upcoming tab: each upcoming title's landscape poster, title and description. A tap
 * hands the row's item to the listener. The list is read in place, so the fragment appends pages
 * to it and calls notifyDataSetChanged.
 */
public class UpcomingMediaAdapter extends RecyclerView.Adapter<UpcomingMediaAdapter.UpcomingViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(UpcomingMediaResponse media);
    }

    private final ArrayList<UpcomingMediaResponse> items;
    private final OnItemClickListener listener;
    private Context context;

    public UpcomingMediaAdapter(ArrayList<UpcomingMediaResponse> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;
        final TextView description;

        UpcomingViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.upcomingPoster);
            title = itemView.findViewById(R.id.upcomingTitle);
            description = itemView.findViewById(R.id.upcomingDescription);
        }
    }

    @NonNull
    @Override
    public UpcomingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_upcoming_media_item, parent, false);
        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingViewHolder holder, int position) {
        final UpcomingMediaResponse item = items.get(position);

        // Each field has its own try, so one bad field still leaves the others bound.
        try {
            holder.title.setText(item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String description = item.getDescription();
            holder.description.setText(description);
            holder.description.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ImageLoader.with(context)
                    .load(ApiConstants.mediaFilesHost + item.getPosterFileId())
                    .centerCrop()
                    .placeholder(R.drawable.landscape_poster_placeholder)
                    .into(holder.poster);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on every bind, so a recycled holder reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
