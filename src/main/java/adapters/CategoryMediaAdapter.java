/*
 * Each cell is inflated from a plain layout, and the holder looks up its two views once. The
 * poster URL is the media files host joined with the poster's file id. Failures while the image
 * loads show the error drawable. Any exception thrown while building the request, such as one from
 * a missing poster object, falls to the catch, which loads the placeholder drawable directly.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The partner section's "view more" grid: one portrait poster with its title per cell. The list is
 * the caller's own, which appends each page and then calls notifyDataSetChanged. A tap hands the
 * item's title slug to the listener.
 */
public class CategoryMediaAdapter extends RecyclerView.Adapter<CategoryMediaAdapter.MediaViewHolder> {

    public interface OnMediaClickListener {
        void onMediaClick(String slug);
    }

    private final ArrayList<UICategoryMediaContent> mediaList;
    private final OnMediaClickListener listener;

    public CategoryMediaAdapter(ArrayList<UICategoryMediaContent> mediaList, OnMediaClickListener listener) {
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home2_view_more_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        final UICategoryMediaContent media = mediaList.get(position);
        Context context = holder.itemView.getContext();
        // A null title is set as empty text so a recycled cell never keeps the previous title.
        holder.titleText.setText(media.getTitle() != null ? media.getTitle() : "");
        try {
            ImageLoader.with(context)
                    .load(ApiConstants.mediaFilesHost + media.getPosters().getFileId())
                    .centerCrop()
                    .error(R.drawable.portrait_poster_placeholder)
                    .into(holder.posterImage);
        } catch (Exception e) {
            // No poster: the placeholder alone.
            ImageLoader.with(context).load(R.drawable.portrait_poster_placeholder).centerCrop().into(holder.posterImage);
        }
        // A null listener makes taps do nothing. A null slug is passed on as it is.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMediaClick(media.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder is never reached with it.
        return mediaList == null ? 0 : mediaList.size();
    }

    /**
     * Holds the two views found once at creation, so binding does no lookups.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView posterImage;
        final TextView titleText;

        MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }
}
